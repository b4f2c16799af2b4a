/*
 * Ties the VS_2010 edition id and year "2010" to the shared Visual Studio product.
 */
package app.visualstudio;

import app.product3.ProductEditions;

/**
 * The modeler's Visual Studio 2010 integration.
 */
public class VisualStudio2010Product extends VisualStudioProduct
{
    public VisualStudio2010Product() {
        super(ProductEditions.VS_2010, "2010");
    }
}
