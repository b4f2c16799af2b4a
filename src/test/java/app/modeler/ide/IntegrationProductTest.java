/*
 * Checks where copyFloatingLicense puts the install's bin/floatinglicense.config. The fixture's
 * marker file names the IDE folder in its target attribute.
 */
package app.modeler.ide;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import app.core.InstallFixture;
import app.modeler.ModelerProduct;
import app.selvebex.DbvaEclipseProduct;

class IntegrationProductTest extends InstallFixture {

    @Test
    void floatingLicenseGoesIntoTheIntegrationsIdeFolder() throws Exception {
        start("a", "Linux");
        write(inst, "bin/floatinglicense.config", "<LicenseServer/>");
        write(inst, "resources/product_edition.properties", "product=VP-UML\nedition=Standard\n");
        // The marker under bin/vpumlec makes the Eclipse integration node selected; the node's
        // edition comes from product_edition.properties.
        installed("bin/vpumlec/vpumlecinstalled.xml", ide);
        EclipseIntegration ec = new EclipseIntegration(new ModelerProduct().getInstallContext());
        assertTrue(ec.getNode().isSelected());
        assertEquals("Standard", ec.getNode().getEdition(), "the modeler's edition");
        ec.copyFloatingLicense();
        // The copy lands unchanged in a vpumlec subfolder of the IDE folder.
        File copy = new File(ide, "vpumlec/floatinglicense.config");
        assertEquals("<LicenseServer/>", new String(Files.readAllBytes(copy.toPath()), "UTF-8"));
    }

    @Test
    void dbvaIdeProductHasNoFolderToCopyTo() throws Exception {
        start("a", "Linux");
        write(inst, "bin/floatinglicense.config", "<LicenseServer/>");
        // With only the sde marker present, DbvaEclipseProduct writes nothing, so the IDE folder
        // stays empty.
        installed("sde/vpproductmd5.xml", ide);
        new DbvaEclipseProduct().copyFloatingLicense();
        assertEquals(0, ide.list().length);
    }
}
