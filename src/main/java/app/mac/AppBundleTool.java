package app.mac;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Changes the name a macOS application bundle shows.
 */
public class AppBundleTool {

    /**
     * Sets the CFBundleName of the bundle's Contents/Info.plist to newName where it is
     * currentName; a missing Info.plist throws.
     */
    public static void rename(File appBundle, String currentName, String newName)
            throws IOException {
        File plist = new File(appBundle, "Contents" + File.separator + "Info.plist");
        String text = new String(Files.readAllBytes(plist.toPath()), "UTF-8");
        // The current name is quoted so it matches literally. Any whitespace between the key and
        // the string is allowed.
        Matcher m = Pattern.compile("(<key>CFBundleName</key>\\s*<string>)"
                + Pattern.quote(currentName) + "(</string>)").matcher(text);
        // When the bundle name is not currentName, the file is not rewritten.
        if (m.find()) {
            // quoteReplacement keeps a $ or \ in the new name from being read as a group
            // reference. Only the first match changes.
            text = m.replaceFirst("$1" + Matcher.quoteReplacement(newName) + "$2");
            Files.write(plist.toPath(), text.getBytes("UTF-8"));
        }
    }
}
