package app.ide;

import java.io.File;
import java.io.IOException;

import app.core.AppContext;
import app.util.Logger;

/**
 * IntelliJ IDEA, whose plug-in carries copies of the application's libraries.
 */
public class IntelliJIntegration implements IdeIntegration {

    /**
     * Every IDE integration reports the modeler family's licence name, not a name of its own.
     */
    public String getName() {
        return "VP-UML";
    }

    public String getType() {
        return "intellij";
    }

    public String getIdeName() {
        return "IntelliJ";
    }

    /**
     * Copies every jar of the install's lib folder into the plug-in's lib folder.
     */
    public static void copyLibraries(File appInstallDir, String ideLibDir) {
        // listFiles returns null when lib is missing or cannot be read, and the loop guard then
        // copies nothing.
        File[] files = new File(appInstallDir, "lib").listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].getName().endsWith(".jar")) {
                // A failed copy is logged and the remaining jars are still copied. An existing jar
                // of the same name in the plug-in folder is replaced.
                try {
                    AppContext.getInstance().copyFile(files[i], new File(ideLibDir, files[i].getName()));
                }
                catch (IOException e) {
                    Logger.log(e);
                }
            }
        }
    }
}
