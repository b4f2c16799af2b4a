/*
 * Exercises the Eclipse, NetBeans and IntelliJ products: the shortcut they build, how the sde
 * subfolder is chosen from files in the IDE folder, and what prepare and postInstall copy or
 * change there. Each test starts the fixture and places an install marker under ide, so that
 * folder becomes the install dir. The results are then checked through the file system.
 */
package app.selvebex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import app.core.InstallFixture;
import app.shortcut.Shortcut;

class DbvaIdeProductsTest extends InstallFixture {

    /**
     * Expected paths are joined with the platform separator so the assertions hold on both Windows
     * and Unix.
     */
    private static final String SEP = File.separator;

    @Test
    void shortcutLabelPutsEditionAfterDbva() throws Exception {
        start("a", "Linux");
        // The slash in the edition becomes "and" in the label, placed after the leading name; the
        // file name and the target under launcher do not depend on the edition.
        write(inst, "resources/product_edition.properties", "product=VP-UML\nedition=Modeler/Viewer\n");
        Shortcut s = new DbvaEclipseProduct().getShortcuts()[0];
        assertEquals("DBVA Modeler and Viewer for Eclipse", s.getLabel());
        assertEquals("DB_Visual_ARCHITECT_for_Eclipse_10.2.desktop", s.getFileName());
        assertEquals("launcher" + SEP + "run_sdeec", s.getTarget());
    }

    @Test
    void eclipseSdeDirFollowsTheIdeFolder() throws Exception {
        start("a", "Linux");
        installed("sde/vpproductmd5.xml", ide);
        DbvaEclipseProduct p = new DbvaEclipseProduct();
        assertEquals(ide, p.getNode().getInstallDir());
        // With no marker ini file in the IDE folder the default sdeec folder is used. Each ini
        // written next changes the result, and wsappdev.ini wins over the myeclipse.ini written
        // before it.
        assertEquals("sde" + SEP + "sdeec", p.getSdeDir());
        write(ide, "myeclipse.ini", "");
        assertEquals("sde" + SEP + "sdeecmyeclipse75", p.getSdeDir());
        write(ide, "wsappdev.ini", "");
        assertEquals("sde" + SEP + "sdeecwsap", p.getSdeDir());
    }

    @Test
    void netBeansSdeDirFollowsTheNewestCluster() throws Exception {
        start("a", "Linux");
        installed("bin/sde/vpproductmd5.xml", ide);
        DbvaNetBeansProduct p = new DbvaNetBeansProduct();
        assertEquals("sde" + SEP + "sdenb4", p.getSdeDir());
        // Each nbX.Y folder added raises the chosen version, so the sde folder follows the highest
        // cluster present, written as its digits without the dot; for example, nb6.9 gives
        // sdenb69.
        new File(ide, "nb4.1").mkdir();
        assertEquals("sde" + SEP + "sdenb41", p.getSdeDir());
        new File(ide, "nb6.5").mkdir();
        assertEquals("sde" + SEP + "sdenb65", p.getSdeDir());
        new File(ide, "nb6.9").mkdir();
        assertEquals("sde" + SEP + "sdenb69", p.getSdeDir());
    }

    @Test
    void netBeansGetsHelpJarAndCluster() throws Exception {
        start("a", "Linux");
        installed("bin/sde/vpproductmd5.xml", ide);
        write(inst, "bin/sde/vpuml-help.jar", "help");
        File clusters = write(ide, "etc/netbeans.clusters", "platform\nide\n");
        DbvaNetBeansProduct p = new DbvaNetBeansProduct();
        // prepare copies the help jar from the install's bin/sde into the docs folder of the IDE's
        // vpsdenb module.
        p.prepare();
        assertTrue(new File(ide, "vpsdenb/modules/docs/vpuml-help.jar").exists());
        // postInstall runs twice to show that the vpsdenb cluster line is appended only once. The
        // comparison trims the text and uses the platform line separator, so only line content and
        // order count.
        p.postInstall();
        p.postInstall();
        assertEquals("platform\nide\n\nvpsdenb\n".replace("\n", System.lineSeparator()).trim(),
                new String(Files.readAllBytes(clusters.toPath()), "UTF-8").trim());
    }

    @Test
    void intelliJDropsOrmJarThenCopiesLibraries() throws Exception {
        start("a", "Linux");
        installed("bin/sde/vpproductmd5.xml", ide);
        write(inst, "lib/orm.jar", "new");
        write(inst, "lib/app.jar", "app");
        write(inst, "lib/readme.txt", "");
        File lib = new File(ide, "plugins/sdeIJ/lib");
        write(lib, "orm.jar", "old");
        DbvaIntelliJProduct p = new DbvaIntelliJProduct();
        // prepare deletes the old orm.jar from the plugin lib before anything is copied.
        p.prepare();
        assertFalse(new File(lib, "orm.jar").exists());
        // postInstall then copies only the jar files from the install's lib, so the new orm.jar
        // and app.jar arrive but readme.txt does not.
        p.postInstall();
        assertEquals("app", new String(Files.readAllBytes(new File(lib, "app.jar").toPath())));
        assertEquals("new", new String(Files.readAllBytes(new File(lib, "orm.jar").toPath())));
        assertFalse(new File(lib, "readme.txt").exists());
    }
}
