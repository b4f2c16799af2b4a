package app.registry;

import java.io.File;

import app.product2.LauncherRegistrations;
import app.product2.ProductDefinition;

/**
 * Which product definition an installation uses, by its product code (the edition char).
 */
public class ProductRegistry {

    /**
     * 'b' Quatevio, 'e' Lordara, 'c' the community set, 'd' FenriLix, anything else ('a'
     * included) the UML suite. Every install folder uses the same table.
     */
    public static ProductDefinition find(File installDir, String productCode) {
        char code = productCode == null || productCode.length() == 0 ? 'a' : productCode.charAt(0);
        switch (code) {
            case 'b':
                return LauncherRegistrations.quatevioLaunchers;
            case 'e':
                return LauncherRegistrations.lordaraLaunchers;
            case 'c':
                return LauncherRegistrations.umlCommunityLaunchers;
            case 'd':
                return LauncherRegistrations.fenrilixLaunchers;
            default:
                return LauncherRegistrations.suiteLaunchers;
        }
    }
}
