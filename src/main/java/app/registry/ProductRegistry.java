package app.registry;

import java.io.File;

import app.product2.LauncherRegistrations;
import app.product2.ProductDefinition;
import app.update.ProductUpdateTask;

/**
 * Which product definition an installation uses, by its product code (the edition char).
 */
public class ProductRegistry {

    /**
     * 'b' Quatevio, 'e' Lordara, 'c' the community set, 'd' FenriLix, anything else ('a'
     * included) the UML suite. Every install folder uses the same table.
     */
    public static ProductDefinition find(File installDir, String productCode) {
        // A null or empty code falls back to MODE_A. Only the first character is read; the rest is
        // ignored.
        char code = productCode == null || productCode.length() == 0 ? ProductUpdateTask.MODE_A : productCode.charAt(0);
        switch (code) {
            case ProductUpdateTask.MODE_B:
                return LauncherRegistrations.quatevioLaunchers;
            case ProductUpdateTask.MODE_E:
                return LauncherRegistrations.lordaraLaunchers;
            case ProductUpdateTask.MODE_C:
                return LauncherRegistrations.umlCommunityLaunchers;
            case ProductUpdateTask.MODE_D:
                return LauncherRegistrations.fenrilixLaunchers;
            // Every code without a case, MODE_A included, lands on the suite set.
            default:
                return LauncherRegistrations.suiteLaunchers;
        }
    }
}
