package app.ide;

import java.io.File;

/**
 * Eclipse, and the Eclipse-based IDEs that need their own plug-in build.
 */
public class EclipseIntegration implements IdeIntegration {

    public String getName() {
        return "VP-UML";
    }

    public String getType() {
        return "eclipse";
    }

    public String getIdeName() {
        return "Eclipse";
    }

    /**
     * A WSAP (WebSphere Studio) install is one whose folder holds its wsappdev.ini.
     */
    public boolean isWsapInstall(File ideDir) {
        // Only the file's presence is checked. Its content is not read.
        return new File(ideDir, "wsappdev.ini").exists();
    }

    /**
     * 98 (MyEclipse 7.5) when the folder holds MyEclipse's myeclipse.ini, else 0 (plain Eclipse).
     */
    public static int detectVariant(File ideDir) {
        // Only the presence of myeclipse.ini decides the result. The file is not read.
        return new File(ideDir, "myeclipse.ini").exists() ? 98 : 0;
    }
}
