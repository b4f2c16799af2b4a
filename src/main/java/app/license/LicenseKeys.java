package app.license;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import app.util.UserDirectory;

/**
 * The product_edition.properties keys that hold a product's installed edition. The file in the
 * user's settings folder keys the edition per product (userEditionKey, e.g. "AGedition"); the one
 * in the install folder holds one product family under productKey and its edition under
 * editionKey. With familyKeys the user key is the family name + "edition" (e.g.
 * "VP-UMLedition"). The user file's product key is not needed to read the edition.
 */
public class LicenseKeys {

    private static final String EDITION_FILE = "product_edition.properties";

    private final boolean familyKeys;
    private final String userEditionKey;
    private final String productKey;
    private final String editionKey;

    public LicenseKeys(boolean familyKeys) {
        // Uses the install-folder keys "product" and "edition", with no user keys.
        this(familyKeys, null, null, "product", "edition");
    }

    public LicenseKeys(boolean familyKeys, String userProductKey, String userEditionKey,
            String productKey, String editionKey) {
        this.familyKeys = familyKeys;
        this.userEditionKey = userEditionKey;
        this.productKey = productKey;
        this.editionKey = editionKey;
    }

    /**
     * Reads the edition from the file the update task reads too: the user's settings folder, else
     * the install folder's resources, else its bin. The install folder's file counts only when its
     * product is this family. Null when there is no file or it names no edition for the product.
     */
    public String readEdition(File installDir, String family) {
        File f = UserDirectory.getFile(EDITION_FILE);
        // When the user file exists it is the only one read, even if it names no edition for this
        // product.
        boolean fromUserDir = f.exists();
        if (!fromUserDir) {
            f = new File(new File(installDir, "resources"), EDITION_FILE);
            if (!f.exists()) {
                // bin is tried last. If that file is absent too, the open below fails and the
                // result is null.
                f = new File(new File(installDir, "bin"), EDITION_FILE);
            }
        }
        Properties props = new Properties();
        try {
            InputStream in = new FileInputStream(f);
            try {
                props.load(in);
            }
            finally {
                in.close();
            }
        }
        catch (IOException e) {
            // A missing or unreadable file means no edition.
            return null;
        }
        if (fromUserDir) {
            // With familyKeys, family "X" reads the key "Xedition". Otherwise the fixed
            // userEditionKey is read.
            return props.getProperty(familyKeys ? family + "edition" : userEditionKey);
        }
        // The install file holds one family, so another family's edition is never returned.
        return family.equals(props.getProperty(productKey)) ? props.getProperty(editionKey) : null;
    }
}
