/*
 * Runs a product update. registerSteps builds the product tree: one shared category per product
 * family, an install target for each product, and IDE-integration and language-module child nodes.
 * The edition char fixed at construction decides which product, if any, starts selected and
 * locked. runUpdate then prepares the environment before handing off to the inherited update:
 * community marker, build info, server locator, update status, launchers and shortcuts, and path
 * moves when upgrading from an older version. processProduct installs and configures a selected
 * node and then recurses into its children. cleanUp saves and closes the build info.
 */
package app.update;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import app.lordara.LordaraCategory;
import app.lordara.LordaraProduct;
import app.autoupdate.AutoUpdateState;
import app.core.AppContext;
import app.core.BuildInfo;
import app.core.UpdateConfig;
import app.selvebex.DbvaCategory;
import app.selvebex.DbvaEclipseProduct;
import app.selvebex.DbvaEmbeddedProduct;
import app.selvebex.DbvaIntelliJProduct;
import app.selvebex.DbvaNetBeansProduct;
import app.selvebex.DbvaProduct;
import app.selvebex.module.DbvaJavaModule;
import app.selvebex.module.DbvaNetModule;
import app.selvebex.module.DbvaPhpModule;
import app.fenrilix.FenriLixCategory;
import app.fenrilix.FenriLixProduct;
import app.install.InstallInfo;
import app.install.InstalledBuild;
import app.install.LauncherInstaller;
import app.install.ProductConfigurator;
import app.install.ProductLinker;
import app.install.ProductRegistrar;
import app.install.ShortcutInstaller;
import app.install.UpdateStatus;
import app.product2.LauncherConfig;
import app.quatevio.QuatevioCategory;
import app.quatevio.QuatevioProduct;
import app.modeler.ModelerCategory;
import app.modeler.ModelerProduct;
import app.modeler.ide.EclipseIntegration;
import app.modeler.ide.IntelliJIntegration;
import app.modeler.ide.JDeveloperIntegration;
import app.modeler.ide.NetBeansIntegration;
import app.product3.Product;
import app.licenseserver.ProxySettings;
import app.server.ServerFileLocator;
import app.shortcut.ShortcutEntry;
import app.target.InstallTarget;
import app.tree.ProductNode;
import app.util.LaunchMode;
import app.util.Logger;
import app.util.UserDirectory;
import app.viewer.ViewerCategory;
import app.viewer.ViewerProduct;
import app.visualstudio.VisualStudio2005Product;
import app.visualstudio.VisualStudio2008Product;
import app.visualstudio.VisualStudio2010Product;
import app.visualstudio.VisualStudio2012Product;
import app.visualstudio.VisualStudioCategory;

public class ProductUpdateTask extends UpdateTask {
    /**
     * Of these mode chars, only MODE_A, MODE_B and MODE_E are compared with an edition in this
     * class.
     */
    public static final char MODE_A = 'a';
    public static final char MODE_B = 'b';
    public static final char MODE_C = 'c';
    public static final char MODE_D = 'd';
    public static final char MODE_E = 'e';
    /**
     * This is set once from the update config. registerSteps reads it to choose which product is
     * locked.
     */
    private final char edition;

    public ProductUpdateTask(UpdateConfig updateConfig) {
        super(updateConfig.getTitle(), "icon/ProductUpdate_size48.png",
                "icon/ProductUpdateIcon.png");
        // It is assigned before initialize() because registerSteps reads this field. A step
        // registration run during initialize would otherwise see the default '\0' and lock
        // nothing.
        edition = updateConfig.getEdition();
        initialize();
    }

    public char getEdition() {
        return edition;
    }

    @Override
    protected final void registerSteps() {

        // Each category object is shared by every product assigned to it. For example, all four
        // Visual Studio products use the one visualStudioCategory.
        ModelerCategory modelerCategory = new ModelerCategory();
        VisualStudioCategory visualStudioCategory = new VisualStudioCategory();
        DbvaCategory dbvaCategory = new DbvaCategory();
        ViewerCategory viewerCategory = new ViewerCategory();
        QuatevioCategory quatevioCategory = new QuatevioCategory();
        LordaraCategory lordaraCategory = new LordaraCategory();
        FenriLixCategory fenriLixCategory = new FenriLixCategory();

        Product product = new ModelerProduct();
        assignCategory(product, modelerCategory);
        addTarget(product, new InstallTarget());
        // The four IDE integrations are children of the modeler's node, so processProduct reaches
        // them when it recurses from the modeler.
        ProductNode group = product.getNode();
        group.addChild(new EclipseIntegration(product.getInstallContext()));
        group.addChild(new NetBeansIntegration(product.getInstallContext()));
        group.addChild(new IntelliJIntegration(product.getInstallContext()));
        group.addChild(new JDeveloperIntegration(product.getInstallContext()));

        // In MODE_A the modeler is selected and locked so the user cannot deselect it. MODE_B does
        // the same for the Quatevio product and MODE_E for the Lordara product; MODE_C and MODE_D
        // lock nothing.
        if (edition == MODE_A) {
            product.getNode().setSelected(true);
            product.getNode().setLocked(true);
        }

        // Each Visual Studio product gets its own category assignment and its own new install
        // target, registered newest first.
        VisualStudio2012Product vs2012Product = new VisualStudio2012Product();
        assignCategory(vs2012Product, visualStudioCategory);
        addTarget(vs2012Product, new InstallTarget());

        VisualStudio2010Product vs2010Product = new VisualStudio2010Product();
        assignCategory(vs2010Product, visualStudioCategory);
        addTarget(vs2010Product, new InstallTarget());

        VisualStudio2008Product vs2008Product = new VisualStudio2008Product();
        assignCategory(vs2008Product, visualStudioCategory);
        addTarget(vs2008Product, new InstallTarget());

        VisualStudio2005Product vs2005Product = new VisualStudio2005Product();
        assignCategory(vs2005Product, visualStudioCategory);
        addTarget(vs2005Product, new InstallTarget());

        Product dbva = new DbvaProduct();
        assignCategory(dbva, dbvaCategory);
        addTarget(dbva, new InstallTarget());
        // The three language modules become children of the dbva node, and processProduct's
        // recursion visits them after the dbva node itself.
        ProductNode dbvaGroup = dbva.getNode();
        dbvaGroup.addChild(new DbvaJavaModule());
        dbvaGroup.addChild(new DbvaNetModule());
        dbvaGroup.addChild(new DbvaPhpModule());

        DbvaEclipseProduct dbvaEclipse = new DbvaEclipseProduct();
        assignCategory(dbvaEclipse, dbvaCategory);
        addTarget(dbvaEclipse, new InstallTarget());
        DbvaNetBeansProduct dbvaNetBeans = new DbvaNetBeansProduct();
        assignCategory(dbvaNetBeans, dbvaCategory);
        addTarget(dbvaNetBeans, new InstallTarget());
        DbvaIntelliJProduct dbvaIntelliJ = new DbvaIntelliJProduct();
        assignCategory(dbvaIntelliJ, dbvaCategory);
        addTarget(dbvaIntelliJ, new InstallTarget());

        DbvaEmbeddedProduct dbvaEmbeddedProduct = new DbvaEmbeddedProduct();
        assignCategory(dbvaEmbeddedProduct, dbvaCategory);
        addTarget(dbvaEmbeddedProduct, new InstallTarget());

        /* Viewer */
        ViewerProduct viewerProduct = new ViewerProduct();
        assignCategory(viewerProduct, viewerCategory);
        // The viewer and FenriLix products use InstallTarget(false), unlike every other product
        // here, which uses the no-argument target.
        addTarget(viewerProduct, new InstallTarget(false));

        Product quatevioProduct = new QuatevioProduct();
        assignCategory(quatevioProduct, quatevioCategory);
        addTarget(quatevioProduct, new InstallTarget());

        if (edition == MODE_B) {
            quatevioProduct.getNode().setSelected(true);
            quatevioProduct.getNode().setLocked(true);
        }

        Product lordaraProduct = new LordaraProduct();
        assignCategory(lordaraProduct, lordaraCategory);
        addTarget(lordaraProduct, new InstallTarget());

        if (edition == MODE_E) {
            lordaraProduct.getNode().setSelected(true);
            lordaraProduct.getNode().setLocked(true);
        }

        FenriLixProduct fenriLixProduct = new FenriLixProduct();
        assignCategory(fenriLixProduct, fenriLixCategory);
        addTarget(fenriLixProduct, new InstallTarget(false));
    }

    @Override
    public void runUpdate() {
        AppContext runtimeContext = AppContext.getInstance();
        BuildInfo buildInfo = runtimeContext.getBuildInfo();
        {
            // The marker goes into the install's resources directory and is skipped when
            // community.txt already exists there.
            writeCommunityMarker(new File(runtimeContext.getInstallDir(), "resources"));
        }

        // Build info must be loaded before its proxy, locale, product id and version are read
        // below.
        buildInfo.load();

        File vpupdateLog = new File(new File(AppContext.getInstance().getInstallDir(), "bin"), "vpupdate.log");
        // The existing update log is registered with the file registry only when it is present.
        if (vpupdateLog.exists()) {
            AppContext.getInstance().getUpdateTask().getFileRegistry().register(vpupdateLog);
        }

        {
            ProxySettings proxySettings = buildInfo.getProxySettings();
            // Configures the server locator from the loaded build info: product id and version,
            // all seven proxy settings, and the locale language.
            ServerFileLocator.configure(
                    buildInfo.getProductId(),
                    buildInfo.getProductVersion(),
                    proxySettings.getType(),
                    proxySettings.getHost(),
                    proxySettings.getPort(),
                    proxySettings.getUsername(),
                    proxySettings.getPassword(), 
                    proxySettings.getDomain(), 
                    proxySettings.getWorkstation(),
                    buildInfo.getLocaleSettings().getLanguage());
        }

        /**
         * initialize update state.
         */
        UpdateStatus.store(UpdateStatus.load());
        // Saved auto-update state is deleted after the update status has been rewritten.
        AutoUpdateState.deleteState();

        // This comes from the application context, not from this task's edition field. It selects
        // the launcher set and the path mappings below.
        final char EDITION = AppContext.getInstance().getEdition();
        File baseDir = AppContext.getInstance().getInstallDir();

        // build launcher shortcut entries
        ShortcutEntry[] rows = null;
        // Launchers and shortcuts are handled only on Windows and Linux. On any other platform
        // this whole block is skipped and rows stays null.
        if (LaunchMode.isWindows() || LaunchMode.isLinux()) {
            String suffix = "";
            String[] shares;
            if (LaunchMode.isWindows()) {
                suffix = ".exe";
                shares = new String[] { "" }; // don't check shares for
                                              // windows
            } else {
                // On Linux each named launcher yields one entry per share. The empty share gives
                // the plain name and a null share argument.
                shares = new String[] { "", "|all-share", "|local-share",
                        "|user-share" };
            }
            {
                Collection entries = new ArrayList();
                for (LauncherConfig lc : InstallInfo.getLauncherSet(baseDir, EDITION).getLaunchers()) {
                    String name = lc.getName();
                    // Launchers with a null name are skipped entirely.
                    if (name != null) {
                        for (int t = 0; t < shares.length; t++) {
                            // Example: a launcher named "x" on Linux yields entries "x",
                            // "x|all-share", "x|local-share" and "x|user-share", and the last
                            // three carry their share string. On Windows it yields only "x", with
                            // ".exe" appended to the executable.
                            ShortcutEntry row = new ShortcutEntry(lc.getName() + shares[t],
                                    lc.getTitle(), lc.getExecutable() + suffix, lc.getIcon(),
                                    "".equals(shares[t]) ? null : shares[t]);
                            entries.add(row);
                        }
                    }
                }
                rows = (entries == null ? null : (ShortcutEntry[]) entries
                        .toArray(new ShortcutEntry[entries.size()]));
            }

            if ((rows == null ? 0 : rows.length) > 0) {
                // After the launchers are installed for all rows, only rows whose getPath is
                // non-empty are collected for shortcuts.
                LauncherInstaller.installLaunchers(baseDir.getAbsolutePath(), rows);

                ArrayList withPath = new ArrayList();
                for (int l = 0; rows != null && l < rows.length; l++) {
                    if (rows[l].getPath() != null) {
                        if (rows[l].getPath() != null && rows[l].getPath().length() > 0) {
                            withPath.add(rows[l]);
                        }
                    }
                }
                ShortcutEntry[] valRows = new ShortcutEntry[withPath.size()];
                withPath.toArray(valRows);

                int cnt = valRows == null ? 0 : valRows.length;
                if (cnt > 0) {
                    // Each shortcut's path is registered with the file registry after all
                    // shortcuts are created.
                    ShortcutInstaller.createShortcuts(valRows);
                    for (int l = 0; l < cnt; l++) {
                        if (valRows[l].getPath() != null) {
                            AppContext.getInstance().getUpdateTask().getFileRegistry()
                                    .register(new File(valRows[l].getPath()));
                        }
                    }
                }
            }
        }

        // Paths are moved only when both the installed and the new version parse as numbers and
        // the installed one is smaller. For example, an installed "10.1" parses to 10.1, which is
        // below 10.2.
        boolean upgradeExisting = false;
        // A null result, meaning no recorded installed build, leaves oldVer null, so no upgrade
        // move happens.
        InstalledBuild oldBuildInfo = InstallInfo.getInstalledBuild(baseDir);
        final String newVer = "10.2";
        {
            String oldVer = oldBuildInfo == null ? null : oldBuildInfo.version;
            try {
                if (oldVer != null && newVer != null) {
                    double oldDVer = -1.0;
                    try {
                        oldDVer = Double.parseDouble(oldVer);
                    }
                    catch (Exception ep) {
                        Logger.log(ep);
                    }
                    double newDVer = -1.0;
                    try {
                        newDVer = Double.parseDouble(newVer);
                    }
                    catch (Exception ep) {
                        Logger.log(ep);
                    }
                    // -1.0 marks a version that failed to parse. If either version failed, the
                    // comparison is skipped and upgradeExisting stays false.
                    if (oldDVer != -1.0 && newDVer != -1.0) {
                        if (oldDVer < newDVer) {
                            upgradeExisting = true;
                        }
                    }
                }
            }
            catch (Exception ep) {
                Logger.log(ep);
            }

            String oldDisplayName = oldBuildInfo == null ? null : oldBuildInfo.displayName;
            if (!upgradeExisting && EDITION == ProductUpdateTask.MODE_B
                    && "10.1".equals(newVer)
                    && "Business Process Visual ARCHITECT 10.1".equals(oldDisplayName)) {
                upgradeExisting = true;
            }
        }
        if (upgradeExisting) {
            // Each mapping names a source and a target relative to the install directory. Only
            // sources that exist are moved, and only successful moves are registered.
            Collection mappings = InstallInfo.getPathMappings(baseDir, EDITION, newVer);
            if (mappings != null) {
                Iterator itr = mappings.iterator();
                PathMapping mapping;
                File src, tgt;
                UpdateTask updateTask = AppContext.getInstance().getUpdateTask();
                while (itr.hasNext()) {
                    mapping = (PathMapping) itr.next();

                    src = new File(baseDir, mapping.source);
                    tgt = new File(baseDir, mapping.target);
                    if (src.exists()) {
                        if (AppContext.getInstance()
                                .moveFile(src, tgt)) {
                            // The whole moved tree is registered as type 2, each child before its
                            // parent.
                            markTree(tgt, 2, updateTask);
                        }
                    }
                }
            }
        }

        // The inherited update runs only after launchers, shortcuts and path moves are done.
        super.runUpdate();

    }

    // registers every file below path first, then path itself
    private void markTree(File path, int type, UpdateTask updateTask) {
        // listFiles returns null for a plain file or an unreadable directory. The recursion stops
        // there, and only the path itself is registered.
        File[] list = path.listFiles();
        if (list != null) {
            for (File f : list) {
                markTree(f, type, updateTask);
            }
        }
        updateTask.getFileRegistry().registerAs(path, type);
    }

    @Override
    protected void processProduct(Product product) {
        // An unselected node is not installed, but its children are still visited below. A
        // selected child under an unselected parent is therefore still processed.
        if (product.getNode().isSelected()) {
            LauncherInstaller.installProduct(product);
            product.prepare();
            ProductConfigurator.configure(product);
            ProductRegistrar.register(product);
            ShortcutInstaller.createProductShortcuts(product);
            ProductLinker.link(product);
            // The floating-license copy follows linking. The community marker is written last, and
            // only for the four IDE integration types.
            product.copyFloatingLicense();
            if (product instanceof EclipseIntegration
                    || product instanceof IntelliJIntegration
                    || product instanceof JDeveloperIntegration
                    || product instanceof NetBeansIntegration) {
                // The marker goes into the first relative path under the node's install directory.
                writeCommunityMarker(new File(product.getNode().getInstallDir(),
                        product.getRelativePaths()[0]));
            }
        }
        // Each child is cast to Product, so every child node added in registerSteps must be a
        // Product.
        Iterator children = product.getNode().children();
        if (children != null) {
            while (children.hasNext()) {
                processProduct((Product) children.next());
            }
        }
    }

    @Override
    protected void cleanUp() {
        // The inherited cleanup runs first. Build info is then saved and closed, which is skipped
        // when the context or its build info is null.
        super.cleanUp();
        final AppContext runtimeContext = AppContext.getInstance();
        if (runtimeContext != null) {
            BuildInfo bi = runtimeContext.getBuildInfo();

            if (bi != null) {
                bi.save();
                bi.close();
            }
        }
    }

    @Override
    protected void onPostProcess(Product product) {
    }

    /**
     * Writes community.txt into the given directory when the product
     * edition properties name the Community edition.
     */
    private static void writeCommunityMarker(File assignedResDir) {
        // Any failure is logged and swallowed, so the caller carries on whether or not the marker
        // was written.
        try {
            File f = new File(assignedResDir, "community.txt");
            if (f.exists()) {
                return;
            }

            ProductEditionFile editionFile = findEditionFile();
            Properties props = new Properties();

            // A read failure is logged and leaves props empty. isCommunity then ends up false and
            // nothing is written.
            try {
                InputStream in = new FileInputStream(editionFile.file);
                try {
                    props.load(in);
                }
                finally {
                    in.close();
                }
            }
            catch (Exception ep) {
                Logger.severe("failed on read product edition properties...");
                Logger.error(ep);
            }
            boolean isCommunity = false;
            // A file from the user directory is judged by a single combined edition key. A file
            // from the install directory needs both its product and edition keys to match.
            if (editionFile.fromUserDir) {
                isCommunity = "Community"
                        .equals(props.getProperty("VP-UMLedition"));
            }
            else {
                String product = props.getProperty("product");
                String edition = props.getProperty("edition");
                isCommunity = "VP-UML".equals(product)
                        && "Community".equals(edition);
            }
            if (isCommunity) {
                try {
                    OutputStream out = new FileOutputStream(f);
                    try {
                        // getBytes here uses the platform default charset.
                        out.write("Acme Modeler for UML Community Edition"
                                .getBytes());
                        out.flush();
                    }
                    finally {
                        out.close();
                    }
                }
                catch (Exception ep) {
                    Logger.log(ep);
                }
            }
        }
        catch (Throwable t) {
            Logger.log(t);
        }
    }

    /**
     * Searches the user directory, then install resources, then install bin, and only the first
     * counts as coming from the user directory. If none exists, it still returns the bin path;
     * reading that then fails in writeCommunityMarker and is logged.
     */
    private static ProductEditionFile findEditionFile() {
        final String ProductEditionFileName = "product_edition.properties";
        File f = UserDirectory.getFile(ProductEditionFileName);
        if (f.exists()) {
            return new ProductEditionFile(f, true);
        }
        File installDir = AppContext.getInstance().getInstallDir();
        f = new File(new File(installDir, "resources"), ProductEditionFileName);
        if (f.exists()) {
            return new ProductEditionFile(f, false);
        }
        f = new File(new File(installDir, "bin"), ProductEditionFileName);
        if (f.exists()) {
            return new ProductEditionFile(f, false);
        }
        return new ProductEditionFile(f, false);
    }
}
