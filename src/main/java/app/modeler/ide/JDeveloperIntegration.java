package app.modeler.ide;

import app.tree.ProductNode;

/**
 * The modeler's JDeveloper integration; it has no launcher.
 */
public class JDeveloperIntegration extends IntegrationProduct
{
    public JDeveloperIntegration(final ProductNode modeler) {
        // Passing a null launcher path makes getLauncherPath() return null for this integration.
        super("jd", new app.ide.JDeveloperIntegration(), null, modeler);
    }
}
