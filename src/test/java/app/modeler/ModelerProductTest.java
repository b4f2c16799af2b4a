/*
 * Checks the launcher ModelerProduct returns for several editions and os.name values, and the
 * label and bin target of its first shortcut on Linux. Edition "e" has no modeler launcher, so
 * getLauncher returns null.
 */
package app.modeler;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import app.core.InstallFixture;
import app.product2.ProductConstants;
import app.product2.UmlProductCatalog;
import app.shortcut.Shortcut;

class ModelerProductTest extends InstallFixture {

    @Test
    void launcherFollowsTheInstalledSuite() {
        start("a", "Linux");
        assertSame(UmlProductCatalog.vpumlUnderscoreShortcut, new ModelerProduct().getLauncher());
        Shortcut s = new ModelerProduct().getShortcuts()[0];
        assertEquals("Northwind Design for UML 10.2", s.getLabel());
        assertEquals("bin/Northwind_Design_for_UML", s.getTarget());
        start("c", "Windows 7");
        assertSame(ProductConstants.vpumlLauncher, new ModelerProduct().getLauncher());
        start("e", "Linux");
        assertNull(new ModelerProduct().getLauncher());
    }
}
