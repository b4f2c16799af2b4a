package app.lordara;

import java.awt.Color;

import app.product3.ProductCategory;
import app.util.ResourceLoader;

/**
 * Category tile for Lordara, drawn with a gradient between the two colours and white text.
 */
public class LordaraCategory extends ProductCategory {
	public LordaraCategory() {
		super("Lordara", "10.2",
				"Lordara provides a boundary-free modeling environment for agile modeling team to design, present and discuss "
						+ "software design effectively with ArchiMate, BPMN, business rule, UML, and ERD.",
				ResourceLoader.getInstance().getIcon("icon/AG.png"), new Color(200, 0, 146), new Color(233, 0, 212));
	}

	@Override
	public Color getTextColor() {
		// White is used because both gradient colours are dark enough for it.
		return Color.WHITE;
	}
}
