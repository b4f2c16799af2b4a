package p.schema;

/**
 * The OccurrenceBase abstract class supports the minOccurs and maxOccurs
 * properties for schema components.
 *
 */
public abstract class OccurrenceBase extends Content {
    protected static final String MAX_OCCURS = "maxOccurs";
    protected static final String MIN_OCCURS = "minOccurs";
    protected static final String UNBOUNDED = "unbounded";

    OccurrenceBase(p.xml.XmlElement node) {
        super(node);
    }

    /**
     * Set the maxOccurs value of this element.
     * @param max the new maxOccurs value for this element.
     */
    public void setMaxOccurs(int max) {
        if (max < 0) {
            throw new RuntimeException("value of max occurs MUST be non negative integer");
        }
        // Only non-negative counts are written here; "unbounded" is never written by this setter
        // and can only come from the document.
        getNode().setIntAttribute(MAX_OCCURS, max);
    }

    /**
     * Test if this element is unbounded.
     * @return true if the element is unbounded, or false if the element is bounded.
     */
    public boolean isUnbounded() {
        // The comparison is exact and case-sensitive, so "Unbounded" or " unbounded" is not
        // treated as unbounded.
        return UNBOUNDED.equals(getNode().getAttribute(MAX_OCCURS));
    }

    /**
     * The maxOccurs value of this element. Return -1 if maxOccurs="unbounded",
     * return 1 default if maxOccurs attribute is  missing or no numeric value specified.
     * @return the maxOccurs value of this element.
     */
    public int getMaxOccurs() {
        // Unbounded is checked first because the word "unbounded" would otherwise fail the integer
        // test and be wiped from the document below.
        if (isUnbounded()) {
            return -1;
        }
        p.xml.XmlAttribute attr = getNode().getAttributeNode(MAX_OCCURS);
        if (attr == null) return 1;
        if (attr.isInteger()) {
            int value = attr.getIntValue();
            if (value >= 0) {
                return value;
            }
        }

        // Reached for a non-numeric or negative value: the bad attribute is removed so the element
        // falls back to the default of 1 for good.
        getNode().removeAttribute(MAX_OCCURS);

        return 1;
    }

    /**
     * The minOccurs value of this element. Return 1 by default if the attribute is  missing
     * or no numeric value is specified.
     * @return the minOccurs value of this element.
     */
    public int getMinOccurs() {
        // -1 marks a missing or unparsable attribute; both end up removed from the document with 1
        // returned, e.g. minOccurs="abc" reads as 1 and is deleted.
        int min = getNode().getIntAttribute(MIN_OCCURS, -1);
        if (min < 0) {
            getNode().removeAttribute(MIN_OCCURS);
            return 1;
        }
        return min;
    }

    /**
     * Set the minOccurs value of this element.
     * @param min the new minOccurs value for this element.
     */
    public void setMinOccurs(int min) {
        if (min < 0) {
            throw new RuntimeException("value of min occurs MUST be non negative integer");
        }
        getNode().setIntAttribute(MIN_OCCURS, min);
    }
}
