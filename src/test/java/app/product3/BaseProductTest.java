/*
 * Checks how LordaraProduct reads its state from the install folder the fixture sets up. A marker
 * file turns on selection and sets the install dir. A product_edition.properties file supplies the
 * edition only when its product key matches, and an edition file under the user's application
 * folder takes precedence over the install-folder one.
 */
package app.product3;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import app.core.InstallFixture;
import app.licenseserver.LocalLicenseConfig;
import app.lordara.LordaraProduct;
import app.tree.ProductNode;

/**
 * Selection, edition and target folder come from the install folder.
 */
class BaseProductTest extends InstallFixture {

    @Test
    void installedMarkerSelectsAndLockKeepsSelection() throws Exception {
        start("a", "Linux");
        assertFalse(new LordaraProduct().getNode().isSelected());
        // Once the marker exists, a freshly built product reports itself selected with inst as its
        // install dir; the instance checked before the marker is not reused.
        installed("bin/ag/aginstalled.xml", null);
        ProductNode node = new LordaraProduct().getNode();
        assertTrue(node.isSelected());
        assertEquals(inst, node.getInstallDir());
        // Locking first makes the later setSelected(false) have no effect, so the node stays
        // selected.
        node.setLocked(true);
        node.setSelected(false);
        assertTrue(node.isSelected());
    }

    @Test
    void editionFromTheInstallFolderOnlyForItsProduct() throws Exception {
        start("e", "Linux");
        write(inst, "bin/product_edition.properties", "product=Lordara\nedition=Standard\n");
        assertEquals("Lordara Standard", new LordaraProduct().getFullName());
        // The resources file sits alongside the earlier bin file, yet the full name falls back to
        // the default edition, so this file is the one read and its foreign product key is
        // ignored.
        write(inst, "resources/product_edition.properties", "product=VP-UML\nedition=Viewer\n");
        assertEquals("Lordara Enterprise", new LordaraProduct().getFullName(),
                "another product's file: the default edition");
        assertTrue(new LordaraProduct().isEditable());
    }

    @Test
    void userFolderEditionWins() throws Exception {
        start("e", "Linux");
        write(inst, "resources/product_edition.properties", "product=Lordara\nedition=Standard\n");
        // An edition in the user's home application folder overrides the matching install-folder
        // file, and that edition makes the product not editable.
        write(tmp, "home/" + LocalLicenseConfig.APP_DIR_NAME + "/product_edition.properties", "AGedition=Viewer\n");
        assertFalse(new LordaraProduct().isEditable());
    }
}
