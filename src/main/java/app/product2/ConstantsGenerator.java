/*
 * Generates one Java constants class per install4j project file, then checks launcher definitions
 * for shortcut-id consistency in a second process. main calls generateConstants once per project
 * file. generateConstants parses the XML, gathers variables into an ordered list and a name map,
 * and resolves ${compiler:...} references in names through resolveExpression against that map. It
 * then prints the class source straight to a PrintStream. findElement walks a fixed element path
 * to locate the uninstaller's link name. Variables must be fully gathered before any application,
 * link or executable name is resolved, because resolution only sees what the map holds at that
 * moment.
 */
package app.product2;

import java.awt.Robot;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import app.util.Logger;
import app.process.OutputListener;
import app.process.ProcessRunner;
import app.process.RunnerFactory;
import app.xml.XmlElement;
import app.xml.XmlParser;

/**
 * Holds only static members and no shared fields; each generateConstants call builds its own map
 * and lists, so calls do not affect one another.
 */
public class ConstantsGenerator {

    /**
     * With a first argument of validate, only the shortcut check runs. Any other start generates
     * all seven constants classes in order, sends a key sequence, and then launches this same
     * class in a child process with validate.
     */
    public static void main(final String[] args) {
        Logger.setEnabled(true);

        if (args.length > 0 && "validate".equals(args[0])) {
            validateShortcuts();
        } else {
            // Paths are relative to the working directory, which generateConstants requires to be
            // named SuiteInstaller; from any other folder all seven calls log and write nothing. A
            // failure inside one call is caught and logged there, so the later calls still run.
            generateConstants(new File("../SuiteDeploy/VPSuite/suite.install4j"), "VPUMLConstants");
            generateConstants(new File("../SuiteDeploy/VPUMLCE/vpumlce.install4j"), "VPUMLCEConstants");
            generateConstants(new File("../SuiteDeploy/VPViewer/vpviewer.install4j"), "VPUMLVEConstants");
            generateConstants(new File("../SuiteDeploy/Lordara/suite.install4j"), "AGConstants");
            generateConstants(new File("../SuiteDeploy/BPVA/suite.install4j"), "BPVAConstants");
            generateConstants(new File("../SuiteDeploy/FenriLix/fenrilix.install4j"), "EVConstants");
            generateConstants(new File("../SuiteDeploy/BPVAForWFM/suite.install4j"), "BPVAWFConstants");

            try {
                Logger.info("" + "\n\n\n\n");
                Logger.info("refresh eclipse...");
                // Robot needs a display; on a headless system its constructor throws, and the
                // catch below logs that so the child validation process is still started.
                Robot robot = new Robot();
                // Presses Alt+Shift+Q and releases the keys in reverse order, then taps P,
                // Backspace and F5 one after another; the keys go to whichever window has focus at
                // that moment.
                robot.keyPress(java.awt.event.KeyEvent.VK_ALT);
                robot.keyPress(java.awt.event.KeyEvent.VK_SHIFT);
                robot.keyPress(java.awt.event.KeyEvent.VK_Q);
                robot.keyRelease(java.awt.event.KeyEvent.VK_Q);
                robot.keyRelease(java.awt.event.KeyEvent.VK_SHIFT);
                robot.keyRelease(java.awt.event.KeyEvent.VK_ALT);
                robot.keyPress(java.awt.event.KeyEvent.VK_P);
                robot.keyRelease(java.awt.event.KeyEvent.VK_P);
                robot.keyPress(java.awt.event.KeyEvent.VK_BACK_SPACE);
                robot.keyRelease(java.awt.event.KeyEvent.VK_BACK_SPACE);

                robot.keyPress(java.awt.event.KeyEvent.VK_F5);
                robot.keyRelease(java.awt.event.KeyEvent.VK_F5);
                // Waits 300 ms after the last key before the child process is set up.
                Thread.sleep(300);
            } catch (Exception e) {
                Logger.info(e);
            }

            // run this class again in a separate process to validate the shortcuts
            final Class<?> VALIDATE_MAIN_CLASS = ConstantsGenerator.class;

            OutputListener listener;
            ProcessRunner runner = RunnerFactory.getInstance().createRunner();

            runner.reset();
            runner.setMainClass(VALIDATE_MAIN_CLASS);
            // The validate argument sends the child into the first branch of main, so it runs
            // validateShortcuts only and neither rewrites files nor starts another child.
            runner.setArguments(new String[]{"validate"});

            // Child output lines are relayed through ValidationListener, which tags them with a
            // prefix in this process's log.
            listener = new ValidationListener();
            runner.addOutputListener(listener);
            runner.execute(true);
        }
    }

    /**
     * Applies one rule to every launcher of every registered product: a launcher shown in the menu
     * must have a shortcut id, and one kept out of the menu must not. Violations are only logged
     * as warnings giving the product class, id, link name and executable path; nothing is thrown,
     * and the loop always visits every launcher.
     */
    private static void validateShortcuts() {
        Logger.info("" + "\n\n\n\n");
        Logger.info("=== Validation Start ===");

        for (ProductDefinition def : LauncherRegistrations.allLaunchers) {
            for (LauncherConfig launcher : def.getLaunchers()) {
                if (launcher.isInMenu()) {
                    if (!launcher.hasShortcutId()) {
                        Logger.warn("xxx Missing shortcut id: "
                                + def.getClass().getSimpleName()
                                + ", " + launcher.getId()
                                + ", " + launcher.getLinkName()
                                + ", " + launcher.getExecutablePath());
                    }
                } else {
                    if (launcher.hasShortcutId()) {
                        Logger.warn("xxx Wrongly have shortcut id: "
                                + def.getClass().getSimpleName()
                                + ", " + launcher.getId()
                                + ", " + launcher.getLinkName()
                                + ", " + launcher.getExecutablePath());
                    }
                }
            }
        }

        Logger.info("--- Validation Done ---");
    }

    /**
     * Writes src/platform/constants/<className>.java under the working directory. The generated
     * class has one VariableIntf per variable, the uninstaller plus one LauncherIntf per launcher
     * element, arrays of both in declaration order, and getters for the application name and both
     * arrays. Variables are read and written first because the application, link and executable
     * names are resolved against the map they fill.
     */
    public static void generateConstants(File install4jFile, String className) {
        try {
            File workingDir = (new File(".")).getCanonicalFile();

            // getCanonicalFile turns '.' into the real folder, so the name compared is the actual
            // directory name. On a mismatch the method returns before the output file is opened,
            // so nothing is overwritten.
            if (!"SuiteInstaller".equals(workingDir.getName())) {
                Logger.severe("WRONG WORKING DIR, it should be SuiteInstaller project folder. "
                        + workingDir.getAbsolutePath()
                        + ", " + workingDir.getName());
                return;
            }

            // Maps a variable name to its entry. A later entry with the same name replaces the
            // earlier one here, while the ordered list still keeps both.
            Map<String, ConstantEntry> variablesByName = new HashMap<String, ConstantEntry>();

            // 1. create file
            File javaFile = new File(workingDir.getAbsolutePath()
                    + File.separator + "src"
                    + File.separator + "platform"
                    + File.separator + "constants"
                    + File.separator + className + ".java");

            // FileOutputStream truncates an existing file as soon as it opens, so an exception
            // later in this method leaves only what was printed up to that point.
            OutputStream os = new FileOutputStream(javaFile);

            try {
                PrintStream stream = new PrintStream(os);

                try {
                    stream.print("// This class is generated by LauncherConstantsGenerator. Please DON'T modify this file.");
                    stream.println();
                    stream.print("package platform.constants;");
                    stream.println();
                    stream.println();
                    stream.println("import vpumlinfo.*;");
                    stream.println();

                    stream.print("public class " + className + " implements LauncherConstantsIntf {");
                    stream.println();

                    // Only the first application element is used; its variables child and its name
                    // attribute feed the rest of this method.
                    XmlElement rootElement = new XmlParser().parse(install4jFile).getRoot();
                    XmlElement applicationE = rootElement.getChild("application", 0);
                    {
                        Collection<ConstantEntry> allVariables = new ArrayList<>();

                        // 2. all variables
                        Iterator<XmlElement> iterator;

                        // Each variable supplies a name and a raw value. The raw value is never
                        // resolved against other variables; it is either quoted or swapped for the
                        // version constant.
                        iterator = applicationE.getChild("variables", 0).getChildren("variable");
                        while (iterator.hasNext()) {
                            XmlElement e = iterator.next();
                            String name = e.getAttribute("name", null);
                            String rawValue = e.getAttribute("value", null);

                            // Variables valued _BUILD_NUMBER are dropped entirely: they get no
                            // constant and no map entry, so a ${compiler:...} reference to one
                            // later stays literal text and triggers a warning.
                            if(rawValue.equals("_BUILD_NUMBER")) {
                                continue;
                            }

                            String value;
                            boolean dynamic;
                            // Any of these placeholder values becomes a reference to the platform
                            // version constant instead of a string literal, and is marked dynamic.
                            // For example, a variable VPUML_VERSION with value _VPUML_VERSION is
                            // emitted with the value PlatformConstants.VPUML_VERSION.
                            if (rawValue.equals("_PRODUCT_VERSION")
                                    || rawValue.equals("_VPUML_VERSION")
                                    || rawValue.equals("_VPVIEWER_VERSION")
                                    || rawValue.equals("_AG_VERSION")
                                    || rawValue.equals("_BPVA_VERSION")
                                    || rawValue.equals("_BPVAWFM_VERSION")
                                    || rawValue.equals("_FENRILIX_VERSION")) {
                                // version variables refer to the platform version constant
                                value = "PlatformConstants.VPUML_VERSION";
                                dynamic = true;
                            } else {
                                // Other values that start with an underscore are still written as
                                // plain strings, only with a warning.
                                if (rawValue.startsWith("_")) {
                                    Logger.warn("Variable Value may not be 'converted'? " + name + " = " + rawValue);
                                }
                                // Example: the raw value My App becomes the Java literal "My App"
                                // with its quotes, and that quoted form is what later expressions
                                // embed.
                                value = "\"" + rawValue + "\"";
                                dynamic = false;
                            }
                            ConstantEntry variable = new ConstantEntry(name, value, dynamic);
                            allVariables.add(variable);
                            variablesByName.put(variable.name, variable);
                        }

                        // extra variables
                        {
                            // 3. system version
                            {
                                // sys.version and sys.fullName are always appended after the
                                // file's own variables, so they come last in AllVariables. A file
                                // variable with either name is replaced in the map by these
                                // entries.
                                String name = "sys.version";

                                String value = "PlatformConstants.VPUML_VERSION";
                                boolean dynamic = true;
                                ConstantEntry variable = new ConstantEntry(name, value, dynamic);
                                allVariables.add(variable);
                                variablesByName.put(name, variable);
                            }

                            // 4. system full name
                            {
                                String name = "sys.fullName";
                                // Needs a PRODUCT_NAME variable, otherwise variablesByName.get
                                // returns null and the generation aborts. For example, a
                                // PRODUCT_NAME value of "\"Example Studio\"" gives the expression
                                // "Example Studio" + " " + PlatformConstants.VPUML_VERSION.
                                final String sysFullNameValue = variablesByName.get("PRODUCT_NAME").value + " + \" \" + " + "PlatformConstants.VPUML_VERSION";

                                ConstantEntry variable = new ConstantEntry(name, sysFullNameValue, true);
                                allVariables.add(variable);
                                variablesByName.put(name, variable);
                            }
                        }

                        // AllVariables is declared without a value and filled in a static block
                        // printed after the individual fields. Java runs static initialisers in
                        // text order, so each field exists before the array lists it.
                        String indent = "\t";
                        stream.print(indent);
                        stream.print("public static final VariableIntf[] AllVariables;");
                        stream.println();
                        for (ConstantEntry variable : allVariables) {
                            stream.print(indent);
                            stream.print("public static final VariableIntf ");
                            // Example: name PRODUCT_NAME with value "My App" prints a field
                            // initialised as new VariableIntf("PRODUCT_NAME", "My App"). The
                            // dynamic flag is not printed; it only matters when this entry is
                            // referenced through resolveExpression.
                            stream.print(variable.fieldName + " = new VariableIntf(" + "\"" + variable.name + "\"" + ", " + variable.value + ");");
                            stream.println();
                        }
                        stream.print(indent);
                        stream.print("static {");
                        stream.println();
                        {
                            stream.print(indent);
                            stream.print(indent);
                            stream.print("AllVariables = new VariableIntf[] {");
                            stream.println();
                            {
                                for (ConstantEntry variable : allVariables) {
                                    stream.print(indent);
                                    stream.print(indent);
                                    stream.print(indent);
                                    stream.print(indent);
                                    // Every element, including the last, is followed by a comma,
                                    // which Java accepts in an array initializer.
                                    stream.print(variable.fieldName + ", ");
                                    stream.println();
                                }
                            }
                            stream.print(indent);
                            stream.print(indent);
                            stream.print("};");
                            stream.println();
                        }
                        stream.print(indent);
                        stream.print("}");
                        stream.println();
                        stream.println();
                    }


                    // element: application
                    String appName;
                    {
                        // The application name may contain references, so it is turned into a Java
                        // expression rather than quoted directly. A missing name resolves to null,
                        // and the generated method then reads return null.
                        String rawName = applicationE.getAttribute("name", null);
                        ResolvedExpression pair = resolveExpression(rawName, variablesByName);
                        appName = pair.expression;
                    }

                    String indent = "\t";
                    stream.print(indent);
                    stream.print("@Override");
                    stream.println();
                    stream.print(indent);
                    stream.print("public final String getApplicationName() {");
                    stream.println();
                    {
                        stream.print(indent);
                        stream.print(indent);
                        stream.print("return " + appName + ";");
                        stream.println();
                    }
                    stream.print(indent);
                    stream.print("}");
                    stream.println();
                    stream.println();

                    // 1. uninstaller
                    // element: uninstaller
                    Collection<LauncherEntry> allEntries = new ArrayList<>();
                    {
                        // Fixed at false, so the uninstaller's link name is always printed in its
                        // generated constructor call.
                        boolean excludeFromMenu = false;
                        // Each step takes the first child with that element name, filtered by
                        // attribute value where one is given. The last step reaches the first
                        // string element under the serialized bean of that action, whose text
                        // becomes the link name.
                        XmlPathStep[] xpath = new XmlPathStep[]{
                                new XmlPathStep("installerGui"),
                                new XmlPathStep("applications"),
                                new XmlPathStep("application", "id", "installer"),
                                new XmlPathStep("screens"),
                                new XmlPathStep("screen", "beanClass", "com.install4j.runtime.beans.screens.InstallationScreen"),
                                new XmlPathStep("actions"),
                                new XmlPathStep("action", "beanClass", "com.install4j.runtime.beans.actions.desktop.CreateProgramGroupAction"),
                                new XmlPathStep("serializedBean"),
                                new XmlPathStep("java"),
                                new XmlPathStep("object"),
                                new XmlPathStep("void"),
                                new XmlPathStep("string")
                        };
                        XmlElement linkNameElement;
                        String linkName, exeDirName, exeName;
                        boolean linkDynamic, exeDynamic;

                        linkNameElement = findElement(rootElement, xpath);
                        if (null != linkNameElement) {
                            // Uses the text of the first content node of that string element.
                            linkName = linkNameElement.getContent(0).getText();
                        } else {
                            // have to construct linkName manually
                            linkName = applicationE.getAttribute("name", null) + " Uninstaller";
                        }
                        {
                            ResolvedExpression pair = resolveExpression(linkName, variablesByName);
                            linkName = pair.expression;
                            linkDynamic = pair.dynamic;
                        }
                        // Directory . with name uninstall makes the generated path expression "./"
                        // + "uninstall".
                        exeDirName = ".";
                        {
                            // A fixed name with no ${compiler: key, so this always yields the
                            // quoted literal "uninstall" and is never dynamic.
                            ResolvedExpression pair = resolveExpression("uninstall", variablesByName);
                            exeName = pair.expression;
                            exeDynamic = pair.dynamic;
                        }

                        // No icon is passed, so the generated icon argument becomes an empty
                        // string.
                        allEntries.add(new LauncherEntry(
                                "uninstaller", "uninstaller", excludeFromMenu,
                                linkName, linkDynamic,
                                exeDirName, exeName, exeDynamic,
                                null
                        ));
                    }


                    // element: launchers
                    Iterator<XmlElement> iterator = rootElement.getChild("launchers", 0).getChildren("launcher");
                    while (iterator.hasNext()) {
                        String name, id;
                        String linkName, exeDirName, exeName, exeIconPath;
                        boolean excludeFromMenu, linkDynamic, exeDynamic;
                        XmlElement launcherE, executableE;

                        // Only the first executable child of each launcher is read.
                        launcherE = iterator.next();
                        executableE = launcherE.getChild("executable", 0);

                        name = launcherE.getAttribute("name", null);
                        // Spaces become underscores, and hyphens and parentheses are removed;
                        // other characters pass through unchanged. For example, Run App-Tool (x64)
                        // becomes Run_App-Tool_(x64), then Run_AppTool_(x64), and finally
                        // Run_AppTool_x64.
                        name = name.replace(" ", "_");
                        name = name.replace("-", "");
                        name = name.replace("(", "");
                        name = name.replace(")", "");

                        id = launcherE.getAttribute("id", null);
                        excludeFromMenu = launcherE.getBooleanAttribute("excludeFromMenu", true);

                        // link name
                        {
                            ResolvedExpression pair;
                            // A missing menuName resolves to a null expression, which would print
                            // as the word null in the generated call.
                            pair = resolveExpression(launcherE.getAttribute("menuName", null), variablesByName);
                            linkName = pair.expression;
                            linkDynamic = pair.dynamic;
                        }

                        // executable name
                        exeDirName = executableE.getAttribute("executableDir", null);
                        {
                            ResolvedExpression pair;
                            pair = resolveExpression(executableE.getAttribute("name", null), variablesByName);
                            exeName = pair.expression;
                            exeDynamic = pair.dynamic;
                        }
                        // executable icon path
                        exeIconPath = executableE.getAttribute("iconFile", null);

                        allEntries.add(new LauncherEntry(
                                name, id, excludeFromMenu,
                                linkName, linkDynamic,
                                exeDirName, exeName, exeDynamic,
                                exeIconPath
                        ));
                    }

                    stream.print(indent);
                    stream.print("public static final LauncherIntf[] AllLaunchers;");
                    stream.println();
                    for (LauncherEntry e : allEntries) {
                        stream.print(indent);
                        stream.print("public static final LauncherIntf ");
                        // Example: id 17, excluded from the menu, directory launcher and name
                        // run_x print new LauncherIntf("17", null, false, "run_x", "launcher/" +
                        // "run_x", false, ""). An excluded launcher always gets null, false, even
                        // if it has a menu name. The executable expression appears twice: alone,
                        // and appended to the directory.
                        stream.print(e.fieldName + " = new LauncherIntf("
                                + "\"" + e.id + "\"" + ", "
                                + (e.excludeFromMenu
                                ? "null, false"
                                : e.linkName + ", " + e.linkDynamic)
                                + ", " + e.exeName + ", "
                                + "\"" + e.exeDirName + "/" + "\"" + " + " + e.exeName + ", "
                                + e.exeDynamic + ", "
                                + "\"" + (e.iconPath != null ? e.iconPath : "") + "\"" + ");"
                        );
                        stream.println();
                    }
                    stream.print(indent);
                    // As with AllVariables, the array is filled in a static block printed after
                    // the fields it lists.
                    stream.print("static {");
                    stream.println();
                    {
                        stream.print(indent);
                        stream.print(indent);
                        stream.print("AllLaunchers = new LauncherIntf[] {");
                        stream.println();
                        {
                            for (LauncherEntry e : allEntries) {
                                stream.print(indent);
                                stream.print(indent);
                                stream.print(indent);
                                stream.print(indent);
                                stream.print(e.fieldName + ", ");
                                stream.println();
                            }
                        }
                        stream.print(indent);
                        stream.print(indent);
                        stream.print("};");
                        stream.println();
                    }
                    stream.print(indent);
                    stream.print("}");
                    stream.println();
                    stream.println();


                    stream.print(indent);
                    stream.print("@Override");
                    stream.println();
                    stream.print(indent);
                    stream.print("public LauncherIntf[] getAllLaunchers() {");
                    stream.println();
                    {
                        stream.print(indent);
                        stream.print(indent);
                        stream.print("return AllLaunchers;");
                        stream.println();
                    }
                    stream.print(indent);
                    stream.print("}");
                    stream.println();
                    stream.println();
                    stream.print(indent);
                    stream.print("@Override");
                    stream.println();
                    stream.print(indent);
                    stream.print("public VariableIntf[] getAllVariables() {");
                    stream.println();
                    {
                        stream.print(indent);
                        stream.print(indent);
                        stream.print("return AllVariables;");
                        stream.println();
                    }
                    stream.print(indent);
                    stream.print("}");
                    stream.println();
                    stream.println();

                    stream.print("}");
                } finally {
                    stream.close();
                }

            } finally {
                os.close();
            }

            // Reached only when all writing finished without an exception; the message gives the
            // canonical path of the file just written.
            Logger.error("Generate Done. " + javaFile.getCanonicalPath());

        } catch (Exception e) {
            // Any exception, whether from parsing, navigating the XML or file I/O, ends generation
            // for this class name and is only logged, so main continues with the next project
            // file.
            Logger.error(e);
        }
    }

    /**
     * Turns text containing ${compiler:NAME} placeholders into a Java expression. Literal pieces
     * become quoted strings, known names become their stored value, and the pieces are joined with
     * +. The result is dynamic if any referenced entry is. Example: ${compiler:PRODUCT_NAME}
     * Uninstaller, with PRODUCT_NAME holding "My App", gives "My App" + " Uninstaller", not
     * dynamic.
     */
    private static ResolvedExpression resolveExpression(final String rawExpression, Map<String, ConstantEntry> dictionary) {
        String key = "${compiler:";

        // Null stays null. Empty text becomes "", and text with no key becomes one quoted literal,
        // for example uninstall becomes "uninstall".
        if ((rawExpression == null) || (rawExpression.length() == 0) || (rawExpression.indexOf(key) == -1)) {
            return new ResolvedExpression(rawExpression == null ? null : "\"" + rawExpression + "\"", false);
        }

        StringBuffer sb = new StringBuffer();
        boolean dynamic = false;

        int startPos = 0;
        int nextPos;
        nextPos = rawExpression.indexOf(key, startPos);
        while (nextPos > -1) {
            // constant
            if (nextPos > startPos) {
                if (sb.length() > 0) {
                    sb.append(" + ");
                }
                sb.append("\"" + rawExpression.substring(startPos, nextPos) + "\""); // example: expression
            }

            // check def
            int endPos = rawExpression.indexOf("}", nextPos);
            if (endPos > -1) {
                String varName = rawExpression.substring(nextPos + key.length(), endPos); // example: com.xx.xx.xx
                ConstantEntry c = dictionary.get(varName);
                if (c != null) {
                    dynamic |= c.dynamic;
                    if (sb.length() > 0) {
                        sb.append(" + ");
                    }
                    sb.append(c.value);
                } else {
                    // An unknown name keeps its whole placeholder, braces included, as literal
                    // text, for example "${compiler:MISSING}".
                    Logger.warn("Failed to find the variable: " + varName);
                    if (sb.length() > 0) {
                        sb.append(" + ");
                    }
                    sb.append("\"" + rawExpression.substring(nextPos, endPos + 1) + "\""); // example: ${xxxx}
                }
                // Scanning resumes just past the closing brace.
                startPos = endPos + 1;
                nextPos = rawExpression.indexOf(key, startPos);

            } else {
                // A key with no closing brace stops the scan; the text from startPos on, key
                // included, is then added below as one literal.
                nextPos = -1;
            }
        }

        // Adds the text after the last placeholder; when the input ends with a placeholder,
        // nothing is added.
        if (startPos < rawExpression.length()) {
            if (sb.length() > 0) {
                sb.append(" + ");
            }
            sb.append("\"" + rawExpression.substring(startPos) + "\""); // example: expression
        }

        return new ResolvedExpression(sb.toString(), dynamic);
    }

    /**
     * Walks down from src one step at a time, each step picking the first matching child, and
     * returns the element reached by the last step. If a step finds nothing, it logs that step
     * and, for attribute steps, every candidate's value of that attribute, then returns null.
     */
    private static XmlElement findElement(XmlElement src, XmlPathStep[] xpath) {
        for (XmlPathStep step : xpath) {
            XmlElement out = null;
            {
                if (step.attributeName != null) {
                    Iterator<XmlElement> it = src.getChildren(step.elementName);
                    while (it.hasNext()) {
                        XmlElement child = it.next();
                        String value = child.getAttribute(step.attributeName, null);
                        // equals is called on the step's expected value, so a child lacking the
                        // attribute simply does not match.
                        if (step.attributeValue.equals(value)) {
                            out = child;
                            break;
                        }
                    }
                } else {
                    out = src.getChild(step.elementName, 0);
                }
            }
            if (null == out) {
                Logger.info(">>> failed to retrieve xml element: " + src + ", " + step.elementName + ", " + step.attributeName + ", " + step.attributeValue);
                if (step.attributeName != null) {
                    Iterator<XmlElement> it = src.getChildren(step.elementName);
                    while (it.hasNext()) {
                        XmlElement child = it.next();
                        String value = child.getAttribute(step.attributeName, null);
                        Logger.info(">> " + step.attributeName + " = " + value);
                    }
                }
                return null;
            }
            // The match becomes the parent searched by the next step.
            src = out;
        }
        return src;
    }
}
