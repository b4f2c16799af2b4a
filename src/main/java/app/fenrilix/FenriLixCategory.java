package app.fenrilix;

import java.awt.Color;

import app.product3.ProductCategory;
import app.util.ResourceLoader;

/**
 * Category tile for FenriLix; both gradient colours are green tones under white text.
 */
public class FenriLixCategory extends ProductCategory
{
	public FenriLixCategory() {
		super("FenriLix", "10.2", "Free project viewer supports viewing, commenting and annotating diagrams.", ResourceLoader.getInstance()
				.getIcon("icon/Annotacian.png"), new Color(127, 165, 45), new Color(202, 221, 71));
	}

	@Override
	public Color getTextColor() {
		// Text is white on both gradient colours.
		return Color.WHITE;
	}
}
