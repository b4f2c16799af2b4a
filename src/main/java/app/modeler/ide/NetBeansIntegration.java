/*
 * Creates the modeler's NetBeans integration product, started through its own launcher.
 */
package app.modeler.ide;

import java.io.File;

import app.tree.ProductNode;

/**
 * The modeler's NetBeans integration.
 */
public class NetBeansIntegration extends IntegrationProduct
{
    public NetBeansIntegration(final ProductNode modeler) {
        // Code "nb" yields id "vpumlnb" and name "VP-UML-NB".
        super("nb", new app.ide.NetBeansIntegration(), "launcher" + File.separator + "run_vpuml_integration_nb", modeler);
    }
}
