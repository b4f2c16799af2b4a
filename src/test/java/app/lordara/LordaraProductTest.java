/*
 * Checks that with os.name set to Mac OS X, postInstall rewrites the bundle's Info.plist so that
 * CFBundleName loses its " 10.2" suffix, and the rest of the file stays as it was.
 */
package app.lordara;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import app.core.InstallFixture;

class LordaraProductTest extends InstallFixture {

    @Test
    void macPostInstallRenamesTheBundle() throws Exception {
        start("e", "Mac OS X");
        File plist = write(inst, "Lordara.app/Contents/Info.plist",
                "<dict>\n<key>CFBundleName</key>\n<string>Lordara 10.2</string>\n</dict>");
        new LordaraProduct().postInstall();
        assertEquals("<dict>\n<key>CFBundleName</key>\n<string>Lordara</string>\n</dict>",
                new String(Files.readAllBytes(plist.toPath()), "UTF-8"));
    }
}
