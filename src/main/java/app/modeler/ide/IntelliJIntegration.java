/*
 * Creates the modeler's IntelliJ integration product, started through its own launcher.
 */
package app.modeler.ide;

import java.io.File;

import app.tree.ProductNode;

/**
 * The modeler's IntelliJ integration.
 */
public class IntelliJIntegration extends IntegrationProduct
{
    public IntelliJIntegration(final ProductNode modeler) {
        // Code "ij" yields id "vpumlij" and name "VP-UML-IJ".
        super("ij", new app.ide.IntelliJIntegration(), "launcher" + File.separator + "run_vpuml_integration_ij", modeler);
    }
}
