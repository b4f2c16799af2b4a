package app.update;

import java.io.File;

/**
 * The product edition properties file found, and whether it came from the user folder.
 */
class ProductEditionFile {

    final File file;
    final boolean fromUserDir;

    /**
     * fromUserDir tells the user-folder copy apart from one found elsewhere.
     */
    ProductEditionFile(File file, boolean fromUserDir) {
        this.file = file;
        this.fromUserDir = fromUserDir;
    }
}
