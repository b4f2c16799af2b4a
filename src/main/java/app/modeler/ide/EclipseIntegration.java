/*
 * Ties the Eclipse integration to the modeler node with its launcher path, and offers it only
 * while the Eclipse feature flag is on.
 */
package app.modeler.ide;

import java.io.File;

import app.config.Features;
import app.tree.ProductNode;

/**
 * The modeler's Eclipse integration.
 */
public class EclipseIntegration extends IntegrationProduct
{
    public EclipseIntegration(final ProductNode modeler) {
        super("ec", new app.ide.EclipseIntegration(), "launcher" + File.separator + "run_vpuml_integration_ec", modeler);
    }
    
    @Override
    public boolean isAvailable() {
        return Features.eclipseSupported;
    }
}
