/*
 * Checks which launcher constant FenriLixProduct picks for each -edition value and os.name, using
 * the fixture's start to set os.name and re-init AppContext between cases. assertSame shows that
 * the product returns the shared constant objects themselves.
 */
package app.fenrilix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import app.core.InstallFixture;
import app.product2.FenriLixDefinition;
import app.product2.LordaraDefinition;
import app.product2.ProductConstants;
import app.product2.QuatevioDefinition;
import app.product2.UmlProductCatalog;

class FenriLixProductTest extends InstallFixture {

    @Test
    void launcherFollowsTheRunningSuiteAndPlatform() {
        start("d", "Linux");
        assertSame(FenriLixDefinition.fenrilixUnderscore, new FenriLixProduct().getLauncher());
        start("d", "Mac OS X");
        assertSame(FenriLixDefinition.fenrilixSpace, new FenriLixProduct().getLauncher());
        // Edition "a" on Windows resolves to a launcher from UmlProductCatalog, not from
        // FenriLixDefinition.
        start("a", "Windows 10");
        assertSame(UmlProductCatalog.fenrilixLauncher, new FenriLixProduct().getLauncher());
        start("c", "Mac OS X");
        assertSame(ProductConstants.fenrilixMenuSpaced, new FenriLixProduct().getLauncher());
        start("b", "Linux");
        assertSame(QuatevioDefinition.fenrilixUnderscore, new FenriLixProduct().getLauncher());
        start("e", "SunOS");
        assertSame(LordaraDefinition.runFenrilixLauncher, new FenriLixProduct().getLauncher());
    }
}
