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

/**
 * Update task for the main product bundle. Which product is preselected and locked in
 * registerSteps depends on the edition char read from the settings.
 */
public class ProductUpdateTask extends UpdateTask {
    public static final char MODE_A = 'a';
    public static final char MODE_B = 'b';
    public static final char MODE_C = 'c';
    public static final char MODE_D = 'd';
    public static final char MODE_E = 'e';
    private final char edition;

    /**
     * The edition is stored before initialize() runs, because registerSteps() reads it to choose
     * the locked product.
     */
    public ProductUpdateTask(UpdateConfig rtcxt) {
        super(rtcxt.getTitle(), "icon/ProductUpdate_size48.png",
                "icon/ProductUpdateIcon.png");
        edition = rtcxt.getEdition();
        initialize();
    }

    public char getEdition() {
        return edition;
    }

    @Override
    protected final void registerSteps() {

        // Each category instance is shared by every product assigned to it, so products in one
        // group share a single category object.
        ModelerCategory sd = new ModelerCategory();
        VisualStudioCategory devContext = new VisualStudioCategory();
        DbvaCategory dbvaEdition = new DbvaCategory();
        ViewerCategory modelerEdition = new ViewerCategory();
        QuatevioCategory java = new QuatevioCategory();
        LordaraCategory net = new LordaraCategory();
        FenriLixCategory demo = new FenriLixCategory();

        Product product = new ModelerProduct();
        assignCategory(product, sd);
        addTarget(product, new InstallTarget());
        ProductNode group = product.getNode();
        // The IDE integrations become children of the modeler node, and processProduct visits them
        // through that node's children.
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

        VisualStudio2012Product vsViewerStep = new VisualStudio2012Product();
        assignCategory(vsViewerStep, devContext);
        addTarget(vsViewerStep, new InstallTarget());

        VisualStudio2010Product vsViewerStep4Viewer = new VisualStudio2010Product();
        assignCategory(vsViewerStep4Viewer, devContext);
        addTarget(vsViewerStep4Viewer, new InstallTarget());

        VisualStudio2008Product vsViewerStep08 = new VisualStudio2008Product();
        assignCategory(vsViewerStep08, devContext);
        addTarget(vsViewerStep08, new InstallTarget());

        VisualStudio2005Product vsViewerStep05 = new VisualStudio2005Product();
        assignCategory(vsViewerStep05, devContext);
        addTarget(vsViewerStep05, new InstallTarget());

        Product dbva = new DbvaProduct();
        assignCategory(dbva, dbvaEdition);
        addTarget(dbva, new InstallTarget());
        ProductNode dbvaGroup = dbva.getNode();
        dbvaGroup.addChild(new DbvaJavaModule());
        dbvaGroup.addChild(new DbvaNetModule());
        dbvaGroup.addChild(new DbvaPhpModule());

        DbvaEclipseProduct dbvaEclipse = new DbvaEclipseProduct();
        assignCategory(dbvaEclipse, dbvaEdition);
        addTarget(dbvaEclipse, new InstallTarget());
        DbvaNetBeansProduct dbvaNetBeans = new DbvaNetBeansProduct();
        assignCategory(dbvaNetBeans, dbvaEdition);
        addTarget(dbvaNetBeans, new InstallTarget());
        DbvaIntelliJProduct dbvaIntelliJ = new DbvaIntelliJProduct();
        assignCategory(dbvaIntelliJ, dbvaEdition);
        addTarget(dbvaIntelliJ, new InstallTarget());

        DbvaEmbeddedProduct dbvaEmbeddedStep = new DbvaEmbeddedProduct();
        assignCategory(dbvaEmbeddedStep, dbvaEdition);
        addTarget(dbvaEmbeddedStep, new InstallTarget());

        /* Viewer */
        ViewerProduct viewerStep = new ViewerProduct();
        assignCategory(viewerStep, modelerEdition);
        // The viewer and FenriLix products use InstallTarget(false), unlike every other product
        // here, which uses the no-argument target.
        addTarget(viewerStep, new InstallTarget(false));

        Product javaModeler = new QuatevioProduct();
        assignCategory(javaModeler, java);
        addTarget(javaModeler, new InstallTarget());

        if (edition == MODE_B) {
            javaModeler.getNode().setSelected(true);
            javaModeler.getNode().setLocked(true);
        }

        Product netModeler = new LordaraProduct();
        assignCategory(netModeler, net);
        addTarget(netModeler, new InstallTarget());

        if (edition == MODE_E) {
            netModeler.getNode().setSelected(true);
            netModeler.getNode().setLocked(true);
        }

        FenriLixProduct demoProductStep = new FenriLixProduct();
        assignCategory(demoProductStep, demo);
        addTarget(demoProductStep, new InstallTarget(false));
    }

    @Override
    public void runUpdate() {
        AppContext runtimeContext = AppContext.getInstance();
        BuildInfo buildInfo = runtimeContext.getBuildInfo();
        {
            // The community marker is written into resources before buildInfo.load(), so a load
            // failure cannot stop it. Failures inside writeCommunityMarker are logged, not thrown.
            File bin = new File(runtimeContext.getInstallDir(), "resources");
            writeCommunityMarker(bin);
        }

        buildInfo.load();

        // vpupdate.log is registered only when it already exists, so a missing log is not tracked.
        File vpupdateLog = new File(new File(AppContext.getInstance().getInstallDir(), "bin"), "vpupdate.log");
        if (vpupdateLog.exists()) {
            AppContext.getInstance().getUpdateTask().getFileRegistry().register(vpupdateLog);
        }

        {
            ProxySettings serverCfg = buildInfo.getProxySettings();
            // The server locator must be configured from the loaded build info before
            // super.runUpdate() does any server access.
            ServerFileLocator.configure(
                    buildInfo.getProductId(),
                    buildInfo.getProductVersion(),
                    serverCfg.getType(),
                    serverCfg.getHost(),
                    serverCfg.getPort(),
                    serverCfg.getUsername(),
                    serverCfg.getPassword(), 
                    serverCfg.getDomain(), 
                    serverCfg.getWorkstation(),
                    buildInfo.getLocaleSettings().getLanguage());
        }

        /**
         * initialize update state.
         */
        UpdateStatus.store(UpdateStatus.load());
        // The stored update status is reloaded and saved again, and any previous auto-update state
        // is dropped, so this run starts fresh.
        AutoUpdateState.deleteState();

        final char EDITION = AppContext.getInstance().getEdition();
        File baseDir = AppContext.getInstance().getInstallDir();

        // build launcher shortcut entries
        ShortcutEntry[] rows = null;
        // Launchers are built only on Windows and Linux. On other platforms rows stays null and
        // this whole block is skipped.
        if (LaunchMode.isWindows() || LaunchMode.isLinux()) {
            String suffix = "";
            String[] shares;
            if (LaunchMode.isWindows()) {
                suffix = ".exe";
                shares = new String[] { "" }; // don't check shares for
                                              // windows
            } else {
                // On Linux each launcher gets four entries: one plain and three with a share
                // suffix. For example, a launcher named "app" yields "app", "app|all-share",
                // "app|local-share" and "app|user-share".
                shares = new String[] { "", "|all-share", "|local-share",
                        "|user-share" };
            }
            {
                Collection rnv = new ArrayList();
                for (LauncherConfig lc : InstallInfo.getLauncherSet(baseDir, EDITION).getLaunchers()) {
                    String tmp = lc.getName();
                    // Launchers with no name are skipped, so a launcher set with only unnamed
                    // entries produces no rows.
                    if (tmp != null) {
                        for (int t = 0; t < shares.length; t++) {
                            ShortcutEntry row = new ShortcutEntry(lc.getName() + shares[t],
                                    lc.getTitle(), lc.getExecutable() + suffix, lc.getIcon(),
                                    "".equals(shares[t]) ? null : shares[t]);
                            rnv.add(row);
                        }
                    }
                }
                rows = (rnv == null ? null : (ShortcutEntry[]) rnv
                        .toArray(new ShortcutEntry[rnv.size()]));
            }

            if ((rows == null ? 0 : rows.length) > 0) {
                LauncherInstaller.installLaunchers(baseDir.getAbsolutePath(), rows);

                // Only entries with a non-empty path after installLaunchers are given shortcuts
                // and registered. Entries whose path is null or "" are dropped.
                ArrayList r = new ArrayList();
                for (int l = 0; rows != null && l < rows.length; l++) {
                    if (rows[l].getPath() != null) {
                        if (rows[l].getPath() != null && rows[l].getPath().length() > 0) {
                            r.add(rows[l]);
                        }
                    }
                }
                ShortcutEntry[] valRows = new ShortcutEntry[r.size()];
                r.toArray(valRows);

                int cnt = valRows == null ? 0 : valRows.length;
                if (cnt > 0) {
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

        boolean upgradeExisting = false;
        InstalledBuild oldBuildInfo = InstallInfo.getInstalledBuild(baseDir);
        // The version is compared numerically, so "10.10" parses to 10.1 and would count as lower
        // than "10.2". Any parse failure leaves the value at -1.0, and then no upgrade is
        // detected.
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

            String oldBdn = oldBuildInfo == null ? null : oldBuildInfo.displayName;
            // This is a second route to upgradeExisting, by display name, for MODE_B. It can only
            // apply when newVer is "10.1", so with newVer fixed at "10.2" it never fires.
            if (!upgradeExisting && EDITION == ProductUpdateTask.MODE_B
                    && "10.1".equals(newVer)
                    && "Business Process Visual ARCHITECT 10.1".equals(oldBdn)) {
                upgradeExisting = true;
            }
        }
        if (upgradeExisting) {
            // Each mapping moves a source path to a target path under the install dir. Sources
            // that do not exist are skipped, and only successful moves are registered.
            Collection modes = InstallInfo.getPathMappings(baseDir, EDITION, "10.2");
            if (modes != null) {
                Iterator itr = modes.iterator();
                PathMapping mode;
                File src, tgt;
                UpdateTask ut = AppContext.getInstance().getUpdateTask();
                while (itr.hasNext()) {
                    mode = (PathMapping) itr.next();

                    src = new File(baseDir, mode.source);
                    tgt = new File(baseDir, mode.target);
                    if (src.exists()) {
                        if (AppContext.getInstance()
                                .moveFile(src, tgt)) {
                            // The moved tree is registered with type 2, children before their
                            // parent.
                            markTree(tgt, 2, ut);
                        }
                    }
                }
            }
        }

        super.runUpdate();

    }

    // registers every file below path first, then path itself
    private void markTree(File path, int ztype, UpdateTask ut) {
        File[] list = path.listFiles();
        if (list != null) {
            for (File f : list) {
                markTree(f, ztype, ut);
            }
        }
        ut.getFileRegistry().registerAs(path, ztype);
    }

    @Override
    protected void processProduct(Product product) {
        // Children are visited even when the parent is not selected, so an integration can be
        // installed without its parent product.
        if (product.getNode().isSelected()) {
            // These steps run in order: launcher install, prepare, configure, register, shortcuts,
            // link, then the license copy.
            LauncherInstaller.installProduct(product);
            product.prepare();
            ProductConfigurator.configure(product);
            ProductRegistrar.register(product);
            ShortcutInstaller.createProductShortcuts(product);
            ProductLinker.link(product);
            product.copyFloatingLicense();
            if (product instanceof EclipseIntegration
                    || product instanceof IntelliJIntegration
                    || product instanceof JDeveloperIntegration
                    || product instanceof NetBeansIntegration) {
                // IDE integrations get their own community marker in their first relative path, so
                // getRelativePaths() must return at least one entry for them.
                writeCommunityMarker(new File(product.getNode().getInstallDir(),
                        product.getRelativePaths()[0]));
            }
        }
        Iterator chds = product.getNode().children();
        if (chds != null) {
            while (chds.hasNext()) {
                processProduct((Product) chds.next());
            }
        }
    }

    @Override
    protected void cleanUp() {
        // The build info is saved and closed only after the base cleanup has finished. A missing
        // context or build info is tolerated.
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
        try {
            File f = new File(assignedResDir, "community.txt");
            if (f.exists()) {
                return;
            }

            ProductEditionFile pef = loadEditionConfig();
            Properties props = new Properties();

            try {
                InputStream in = new FileInputStream(pef.file);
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
            // A user-directory file uses the single key VP-UMLedition. Install-dir files need
            // product=VP-UML together with edition=Community.
            if (pef.fromUserDir) {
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
     * The search order is user dir, then install resources, then install bin. If none exists, the
     * bin path is still returned, and opening it later fails inside the caller's try.
     */
    private static ProductEditionFile loadEditionConfig() {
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
