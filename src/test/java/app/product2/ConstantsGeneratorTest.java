/*
 * Runs ConstantsGenerator's main in a child JVM against a small installer project file. The test
 * checks the generated VPUMLConstants.java source and the console output, including the validation
 * pass the generator prints. The child gets its own working folder, which main checks, since a
 * running JVM cannot change its own. The last test reads launcher names from LauncherRegistrations
 * under several os.name values.
 */
package app.product2;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConstantsGeneratorTest {

    /**
     * The project has variables, two launchers and an uninstall action whose text uses
     * sys.fullName. BUILD and the undefined NONE reference show how skipped and unresolved values
     * come out.
     */
    private static final String PROJECT = "<install4j><application name='Demo Suite'><variables>"
            + "<variable name='PRODUCT_NAME' value='Demo Suite'/>"
            + "<variable name='PRODUCT_VERSION' value='_PRODUCT_VERSION'/>"
            + "<variable name='BUILD' value='_BUILD_NUMBER'/>"
            + "<variable name='RUN_UPDATE' value='Demo Update'/>"
            + "</variables></application><launchers>"
            + "<launcher name='Demo Suite (main)' id='3' excludeFromMenu='false' menuName='${compiler:PRODUCT_NAME} ${compiler:sys.version}'>"
            + "<executable name='${compiler:PRODUCT_NAME}' executableDir='bin' iconFile='./resources/demo.ico'/></launcher>"
            + "<launcher name='Demo-Update' id='50'><executable name='${compiler:RUN_UPDATE}${compiler:NONE}' executableDir='bin'/></launcher>"
            + "</launchers><installerGui><applications><application id='installer'><screens>"
            + "<screen beanClass='com.install4j.runtime.beans.screens.InstallationScreen'><actions>"
            + "<action beanClass='com.install4j.runtime.beans.actions.desktop.CreateProgramGroupAction'><serializedBean>"
            + "<java><object><void><string>Uninstall ${compiler:sys.fullName}</string></void></object></java>"
            + "</serializedBean></action></actions></screen></screens></application></applications></installerGui></install4j>";

    /** Runs the generator's main in a child JVM in workDir, next to ../SuiteDeploy/VPSuite/suite.install4j. */
    private static String runMain(Path workDir) throws Exception {
        // The project file goes in SuiteDeploy/VPSuite beside workDir, and the output folder
        // src/platform/constants is created under workDir beforehand.
        Path deploy = workDir.resolveSibling("SuiteDeploy").resolve("VPSuite");
        Files.createDirectories(deploy);
        Files.writeString(deploy.resolve("suite.install4j"), PROJECT);
        Files.createDirectories(workDir.resolve("src/platform/constants"));
        // Uses the test JVM's own java binary and classpath, headless so no display is needed,
        // with stderr merged into the one stream read below.
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
                ConstantsGenerator.class.getName()).directory(workDir.toFile()).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot block on a full pipe buffer.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The child must exit with 0; its output serves as the failure message.
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    @Test
    void generatesConstantsAndValidatesInChild(@TempDir Path tmp) throws Exception {
        // The work folder is named SuiteInstaller, unlike the "Elsewhere" folder of the next test,
        // where nothing is written.
        Path work = tmp.resolve("SuiteInstaller");
        String out = runMain(work);
        String java = Files.readString(work.resolve("src/platform/constants/VPUMLConstants.java"));
        assertTrue(java.contains("public class VPUMLConstants implements LauncherConstantsIntf {"));
        assertTrue(java.contains("PRODUCT_NAME = new VariableIntf(\"PRODUCT_NAME\", \"Demo Suite\");"));
        // The _PRODUCT_VERSION placeholder becomes a reference to PlatformConstants.VPUML_VERSION,
        // and BUILD is left out entirely.
        assertTrue(java.contains("PRODUCT_VERSION = new VariableIntf(\"PRODUCT_VERSION\", PlatformConstants.VPUML_VERSION);"));
        assertFalse(java.contains("BUILD"));
        assertTrue(java.contains("sys_fullName = new VariableIntf(\"sys.fullName\", \"Demo Suite\" + \" \" + PlatformConstants.VPUML_VERSION);"));
        assertTrue(java.contains("uninstaller = new LauncherIntf(\"uninstaller\", \"Uninstall \" + \"Demo Suite\" + \" \" + PlatformConstants.VPUML_VERSION, true, \"uninstall\", \"./\" + \"uninstall\", false, \"\");"));
        // Field names come from launcher names with spaces turned into underscores and other
        // symbols dropped: "Demo Suite (main)" becomes Demo_Suite_main and "Demo-Update" becomes
        // DemoUpdate. Menu text is expanded, and the executable path is prefixed with its
        // executableDir.
        assertTrue(java.contains("Demo_Suite_main = new LauncherIntf(\"3\", \"Demo Suite\" + \" \" + PlatformConstants.VPUML_VERSION, true, \"Demo Suite\", \"bin/\" + \"Demo Suite\", false, \"./resources/demo.ico\");"));
        // The undefined NONE reference stays as literal text and is reported in the output. With
        // no menuName, the launcher gets null and false.
        assertTrue(java.contains("DemoUpdate = new LauncherIntf(\"50\", null, false, \"Demo Update\" + \"${compiler:NONE}\", \"bin/\" + \"Demo Update\" + \"${compiler:NONE}\", false, \"\");"));
        assertTrue(out.contains("Failed to find the variable: NONE"));
        assertTrue(out.contains("Generate Done. "));
        assertTrue(out.contains("[validate- in] === Validation Start ==="), out);
        assertTrue(out.contains("[validate- in] --- Validation Done ---"), out);
        assertFalse(out.contains("xxx"), out);
    }

    @Test
    void wrongWorkingFolderWritesNothing(@TempDir Path tmp) throws Exception {
        Path work = tmp.resolve("Elsewhere");
        String out = runMain(work);
        // A work folder not named SuiteInstaller makes main report the wrong folder and leaves the
        // output folder empty.
        assertTrue(out.contains("WRONG WORKING DIR"), out);
        assertEquals(0, work.resolve("src/platform/constants").toFile().list().length);
    }

    @Test
    void registrationsNameLaunchersForRunningPlatform() {
        assertEquals(7, LauncherRegistrations.allLaunchers.length);
        String os = System.getProperty("os.name");
        try {
            // getName reads os.name at call time, so the property is switched between calls and
            // restored in finally. A null means there is no name on that platform: lordaraIcon has
            // none on Linux but "ag_launcher" on Windows 10.
            System.setProperty("os.name", "Linux");
            assertEquals("ag_launcher", LordaraDefinition.lordaraUnderscore.getName());
            assertNull(LordaraDefinition.lordaraIcon.getName());
            assertEquals("vpupdate", ProductConstants.productUpdateMenuNoSpace.getName());
            assertEquals("ag_uninstall", LordaraDefinition.uninstaller.getName());
            assertNull(ProductConstants.runVpumlEcLauncher.getName());
            System.setProperty("os.name", "Windows 10");
            assertEquals("ag_launcher", LordaraDefinition.lordaraIcon.getName());
            assertNull(LordaraDefinition.lordaraSpace.getName());
            System.setProperty("os.name", "Mac OS X");
            assertEquals("vpumlij_launcher", ProductConstants.runVpumlIjMenuSpaced.getName());
        } finally {
            System.setProperty("os.name", os);
        }
    }
}
