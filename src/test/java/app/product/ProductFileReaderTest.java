/*
 * Checks that ProductFileReader.readCopyModels reads copymodel entries from vpupdate.xml inside
 * the product's model folder, which is found through getModelDirName.
 */
package app.product;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import app.product3.ProductInterface;

class ProductFileReaderTest {

    /**
     * Only a name and the model folder name "demo" are supplied.
     */
    private static final ProductInterface PRODUCT = new ProductInterface() {
        public String getName() {
            return "Demo";
        }

        public String getModelDirName() {
            return "demo";
        }
    };

    @Test
    void readsCopyModelsOfFirstModel(@TempDir Path models) throws Exception {
        File dir = models.resolve("demo").toFile();
        // Before the folder exists, the reader returns null.
        assertNull(ProductFileReader.readCopyModels(models.toFile(), PRODUCT));
        dir.mkdirs();
        Files.writeString(new File(dir, "vpupdate.xml").toPath(), "<update><model>"
                + "<copymodel from='a.vpp' to='b.vpp'/><copymodel from='c.vpp'/></model>"
                + "<model><copymodel from='x' to='y'/></model></update>");
        // Only the first model element is read, so the entry in the second one is left out; a
        // copymodel without a to attribute gives a null to.
        CopyModel[] copies = ProductFileReader.readCopyModels(models.toFile(), PRODUCT);
        assertEquals(2, copies.length);
        assertEquals("a.vpp", copies[0].from);
        assertEquals("b.vpp", copies[0].to);
        assertNull(copies[1].to);
        // A file with no model element also gives null, not an empty array.
        Files.writeString(new File(dir, "vpupdate.xml").toPath(), "<update/>");
        assertNull(ProductFileReader.readCopyModels(models.toFile(), PRODUCT));
    }
}
