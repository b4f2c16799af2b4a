package app.ide;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;

import app.core.AppContext;
import app.product3.BaseProduct;
import app.util.Logger;

/**
 * NetBeans, which loads the plug-in from its own cluster folder.
 */
public class NetBeansIntegration implements IdeIntegration {

    /**
     * The cluster line appended to etc/netbeans.clusters, and also the line configure checks for.
     */
    private static final String CLUSTER = "vpsdenb";

    // The version clusters, oldest first; the version code is 'a' for the first, 'b' next...
    private static final String[] VERSION_CLUSTERS = { "nb3.6", "nb4.0", "nb4.1", "nb5.0",
            "nb5.5", "nb6.0", "nb6.1", "nb6.5", "nb6.7", "nb6.8", "nb6.9" };

    public String getName() {
        return "VP-UML";
    }

    public String getType() {
        return "netbeans";
    }

    public String getIdeName() {
        return "NetBeans";
    }

    /**
     * The code of the newest nb<version> cluster folder in the IDE folder (nb6.5 gives 'h'); 0
     * when there is none.
     */
    public static char detectVersion(File ideDir) {
        // The scan runs newest first, so the newest cluster present wins. For example, nb6.9 gives
        // 'k' even if nb6.5 is also there.
        for (int i = VERSION_CLUSTERS.length - 1; i >= 0; i--) {
            if (new File(ideDir, VERSION_CLUSTERS[i]).isDirectory()) {
                return (char) ('a' + i);
            }
        }
        // This is the char value 0, not '0', so callers must test for it before using the code.
        return 0;
    }

    /**
     * Copies the jar from the product's first product folder in the install into the module's
     * cluster, <ideDir>/<module>/modules/docs/<jarName>.
     */
    public static void installHelpJar(String ideDir, String module, String jarName,
            BaseProduct product) {
        AppContext context = AppContext.getInstance();
        // Only the first product folder is used, so the order of getProductDirs matters here.
        File jar = new File(new File(context.getInstallDir(), product.getProductDirs()[0]), jarName);
        try {
            context.copyFile(jar, new File(ideDir, module + File.separator + "modules"
                    + File.separator + "docs" + File.separator + jarName));
        }
        catch (IOException e) {
            Logger.log(e);
        }
    }

    /**
     * Adds the plug-in's cluster to the IDE's etc/netbeans.clusters when the file does not list it.
     */
    public static void configure(String ideDir) {
        File clusters = new File(ideDir, "etc" + File.separator + "netbeans.clusters");
        try {
            // A missing clusters file throws and is only logged, and the IDE's configuration stays
            // as it was.
            List<String> lines = Files.readAllLines(clusters.toPath());
            // The match is on whole lines, so a line with extra spaces around the name does not
            // count as listed.
            if (!lines.contains(CLUSTER)) {
                // The leading separator keeps the entry off the last line when the file does not
                // end in a newline.
                Files.write(clusters.toPath(), (System.lineSeparator() + CLUSTER
                        + System.lineSeparator()).getBytes("UTF-8"), StandardOpenOption.APPEND);
            }
        }
        catch (IOException e) {
            Logger.log(e);
        }
    }
}
