package p.schema;

import p.xml.XmlElement;

/**
 * Base class for extension and restriction. Both carry a base type reference and at most one
 * particle container.
 */
public abstract class Derivation extends XmlnsComponent {
	
	protected static final String BASE_ATTR = "base";

	Derivation ( XmlElement node ) {
		super( node );
	}

	public String getBase() {
		return getNode().getAttribute(BASE_ATTR);
	}
	public void setBase(String base) {
		getNode().setAttribute(BASE_ATTR, base);
	}
	
	/**
	 * @see Choice
	 * @return A new Choice
	 */
	public Choice getChoiceElement() {
		return (Choice) newChild(Choice.CHOICE_QNAME);
	}
	/**
	 * @see Sequence
	 * @return A new Sequence
	 */
	public Sequence getSequenceElement() {
		return (Sequence) newChild(Sequence.SEQUENCE_QNAME);
	}
	/**
	 * @see All
	 * @return  A new All
	 */
	public All getAllElement() {
		return (All) newChild(All.ALL_QNAME);
	}
	/**
	 * Set the ParticleContainer (all, choice, or sequence element).
	 * @param particle
	 */
	public void setParticle(ParticleContainer particle) {
		// Null removes all three kinds of particle. Otherwise any existing particle causes a
		// rejection, so callers clear before replacing.
		if ( particle == null ) {
			removeChildren(Choice.CHOICE_QNAME);
			removeChildren(Sequence.SEQUENCE_QNAME);
			removeChildren(All.ALL_QNAME);
		} else {
			if ( countChildren(Choice.CHOICE_QNAME) != 0 
					|| countChildren(Sequence.SEQUENCE_QNAME) != 0
					|| countChildren(All.ALL_QNAME) != 0 )
				throw new UnsupportedOperationException ( "Only allow one Model in ComplexType" );
			addChild( particle );
		}
	}
	/**
	 * 
	 * @return the ParticleContainer (all, choice, or sequence element) element for this model.
	 */
	public ParticleContainer getParticle() {
		// Lookup order is choice, sequence, then all; if more than one is present, the earlier
		// kind hides the others.
		Component child = getChild(Choice.CHOICE_QNAME, 0);
		if ( child == null )
			child = getChild(Sequence.SEQUENCE_QNAME, 0);
		if ( child == null )
			child = getChild(All.ALL_QNAME, 0);
		return (ParticleContainer) child;
	}
	/**
	 * 
	 * @return true if the Model contains choice, sequence or all content
	 */
	public boolean hasParticle() {
		// Counts children directly, so it can be true even where getParticle would return a
		// different kind than expected.
		return ( countChildren(Choice.CHOICE_QNAME) > 0
				|| countChildren(Sequence.SEQUENCE_QNAME) > 0
				|| countChildren(All.ALL_QNAME) > 0 );
	}
	/**
	 * 
	 * @return null or the Sequence in the XML node
	 */
	public Sequence getSequenceOrNull() {
		ParticleContainer particle = getParticle();
		if ( particle instanceof Sequence )
			return (Sequence) particle;
		return null;
	}
	/**
	 * 
	 * @return null or the Choice in the XML node
	 */
	public Choice getChoiceOrNull() {
		ParticleContainer particle = getParticle();
		if ( particle instanceof Choice )
			return (Choice) particle;
		return null;
	}
	/**
	 * 
	 * @return null or the All in the XML node
	 */
	public All getAllOrNull() {
		ParticleContainer particle = getParticle();
		if ( particle instanceof All )
			return (All) particle;
		return null;
	}
	/**
	 * 
	 * @return True if this model contains a sequence container.
	 */
	public boolean isSequence() {
		return getParticle() instanceof Sequence;
	}
	/**
	 * 
	 * @return True if this model contains a choice container.
	 */
	public boolean isChoice() {
		return getParticle() instanceof Choice;
	}
	/**
	 * 
	 * @return True if this model contains all content.
	 */
	public boolean isAll() {
		return getParticle() instanceof All;
	}

}
