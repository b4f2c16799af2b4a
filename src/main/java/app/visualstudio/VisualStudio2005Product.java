/*
 * Passes the 2005 edition constant and the label "2005" to its parent, adding no behaviour.
 */
package app.visualstudio;

import app.product3.ProductEditions;

/**
 * The modeler's Visual Studio 2005 integration.
 */
public class VisualStudio2005Product extends VisualStudioProduct
{
    public VisualStudio2005Product() {
        super(ProductEditions.VS_2005, "2005");
    }
}
