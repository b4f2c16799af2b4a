/*
 * Ties the VS_2012 edition id and year "2012" to the shared Visual Studio product.
 */
package app.visualstudio;

import app.product3.ProductEditions;

/**
 * The modeler's Visual Studio 2012 integration.
 */
public class VisualStudio2012Product extends VisualStudioProduct
{
    public VisualStudio2012Product() {
        super(ProductEditions.VS_2012, "2012");
    }
}
