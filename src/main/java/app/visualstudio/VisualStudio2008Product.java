/*
 * Ties the VS_2008 edition id and year "2008" to the shared Visual Studio product.
 */
package app.visualstudio;

import app.product3.ProductEditions;

/**
 * The modeler's Visual Studio 2008 integration.
 */
public class VisualStudio2008Product extends VisualStudioProduct
{
    public VisualStudio2008Product() {
        super(ProductEditions.VS_2008, "2008");
    }
}
