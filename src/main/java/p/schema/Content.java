/*
 * Abstract shared base for the child kinds ComplexType.getContent returns.
 */
package p.schema;

import p.xml.XmlElement;

public abstract class Content extends XmlnsComponent {

	Content ( XmlElement node ) {
		super( node );
	}

}
