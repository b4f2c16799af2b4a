package p.schema;

import java.util.Iterator;

/**
 * The Restriction class represents the restriction element of a simpleType
 * in a W3C XML Schema, holding the facets of the restriction.
 *
 */
public class Restriction extends SimpleTypeModel {

    /**
     * Shares the text "restriction" with the complex and simpleContent forms; only the parent
     * element decides which class wraps a node.
     */
    static final String LOCAL_NAME = "restriction";

    /**
     * The qualified name of the restriction.
     */
    public static String qualifiedName = prefix + LOCAL_NAME;

    // attributes
    protected static final String BASE_ATTR = "base";

    /**
     * Constructor.
     * @param node the node for this Restriction.
     */
    Restriction(p.xml.XmlElement node) {
        super(node);
    }

    //---------- base

    /**
     * Set the base attribute for this Restriction.
     * @param base the new base attribute.
     */
    public void setBase(String base) {
        getNode().setAttribute(BASE_ATTR, base);
    }

    /**
     * Get the base attribute for this Restriction.
     * @return the base base attribute.
     */
    public String getBase() {
        return getNode().getAttribute(BASE_ATTR);
    }

    //---------- enumeration

    /**
     * Get or a create a enumeration for this Restriction.
     * @return the enumeration.
     */
    public EnumerationFacet getOrCreateEnumeration() {
        return getEnumeration(true);
    }

    /**
     * Get or create an enumeration for this Restriction.
     * @param add set to true to add the enumeration as a child.
     * @return the enumeration.
     */
    public EnumerationFacet getEnumeration(boolean add) {
        // When add is false the new enumeration is not attached anywhere; it only joins this
        // restriction once addEnumeration is called.
        return (EnumerationFacet)getOrCreateChild(EnumerationFacet.ENUMERATION_QNAME, add);
    }

    /**
     * Add an enumeration child to this Restriction.
     * @param enumeration the enumeration to add.
     */
    public void addEnumeration(EnumerationFacet enumeration) {
        addChild(enumeration);
    }

    /**
     * Remove an enumeration from this Restriction.
     * @param enumeration the enumeration to remove.
     */
    public void removeEnumeration(EnumerationFacet enumeration) {
        removeChild(enumeration);
    }

    /**
     * Get the index of an enumeration in this Restriction.
     * @param enumeration the enumeration to find.
     * @return the index of the enumeration in this Restriction.
     */
    public int indexOfEnumeration(EnumerationFacet enumeration) {
        return indexOfChild(EnumerationFacet.ENUMERATION_QNAME, enumeration);
    }

    /**
     * Get the number of enumerations in this Restriction.
     * @return the number of enumerations in this Restriction.
     */
    public int countEnumerations() {
        return countChildren(EnumerationFacet.ENUMERATION_QNAME);
    }

    /**
     * Get the enumeration at the specified index in this Restriction.
     * @param index the index of the enumeration to get.
     * @return the enumeration at the specified index in this Restriction,
     * or null if no enumeration is found.
     */
    public EnumerationFacet getEnumerationAt(int index) {
        return (EnumerationFacet)getChild(EnumerationFacet.ENUMERATION_QNAME, index);
    }

    /**
     * Get an Iterator for enumerations in this Restriction.
     * @return an Iterator for enumerations in this Restriction.
     */
    public Iterator enumerationIterator() {
        // The iterator walks a snapshot list, so removing enumerations while iterating does not
        // disturb it.
        return getChildren(EnumerationFacet.ENUMERATION_QNAME).iterator();
    }

    //---------- pattern

    /**
     * Get or create a pattern child of this restriction.
     * @param add set to true to add the pattern as a child.
     * @return the pattern child of this restriction.
     */
    public Pattern getPatternChild(boolean add) {
        // Like getEnumeration, this always makes a new pattern and never returns an existing one.
        return (Pattern)getOrCreateChild(Pattern.qualifiedName, add);
    }

    /**
     * Add a pattern child to this Restriction.
     * @param pattern the pattern to add.
     */
    public void addPattern(Pattern pattern) {
        addChild(pattern);
    }

    /**
     * Remove a pattern from this Restriction.
     * @param pattern the pattern to remove.
     */
    public void removePattern(Pattern pattern) {
        removeChild(pattern);
    }

    /**
     * Get the index of a pattern in this Restriction.
     * @param pattern the pattern to find.
     * @return the index of the pattern in this Restriction.
     */
    public int indexOfPattern(Pattern pattern) {
        return indexOfChild(Pattern.qualifiedName, pattern);
    }

    /**
     * Get the number of patterns in this Restriction.
     * @return the number of patterns in this Restriction.
     */
    public int countPatterns() {
        return countChildren(Pattern.qualifiedName);
    }

    /**
     * Get the pattern at the specified index in this Restriction.
     * @param index the index of the pattern to get.
     * @return the pattern at the specified index in this Restriction,
     * or null if no pattern is found.
     */
    public Pattern getPatternAt(int index) {
        return (Pattern)getChild(Pattern.qualifiedName, index);
    }

    /**
     * Get an Iterator for patterns in this Restriction.
     * @return an Iterator for patterns in this Restriction.
     */
    public Iterator patternIterator() {
        return getChildren(Pattern.qualifiedName).iterator();
    }
    
    //---------- length facet

    /**
     * Create a Length for this Restriction.
     * @return the Length.
     * @throws java.lang.UnsupportedOperationException if a Length exists for this Restriction.
     */
    public LengthFacet createLength() {
        // At most one length facet per restriction; the check counts existing children, so a
        // document already holding two is not stopped here.
        if (hasLength()) {
            throw new UnsupportedOperationException("Only allow one "
                    + "Length in Restriction");
        }

        // newChild appends, so the facet goes after any children already present.
        return (LengthFacet)newChild(LengthFacet.LENGTH_QNAME);
    }

    /**
     * Test if this Restriction contains a Length.
     * @return true if this Restriction contains a Length, otherwise return false.
     */
    public boolean hasLength() {
        return countChildren(LengthFacet.LENGTH_QNAME) > 0;
    }

    /**
     * Get the Length for this Restriction, if set.
     * @return the Length for this Restriction, or null if no Length is set.
     */
    public LengthFacet getLength() {
        return (LengthFacet)getChild(LengthFacet.LENGTH_QNAME, 0);
    }

    /**
     * Remove the Length for this Restriction.
     * @return true if the length is removed, otherwise return false.
     */
    public boolean removeLength() {
        // Only the first length child is removed; any further duplicates stay.
        LengthFacet length = getLength();
        if (length != null) {
            removeChild(length);
        }
        return (length != null);
    }

    //---------- minLength

    /**
     * Create a MinLength for this Restriction.
     * @return the MinLength.
     * @throws java.lang.UnsupportedOperationException if a MinLength exists for this Restriction.
     */
    public MinLength createMinLength() {
        // Same one-per-restriction rule as length, enforced by counting children with the current
        // qualified name.
        if (hasMinLength()) {
            throw new UnsupportedOperationException("Only allow one "
                    + "MinLength in Restriction");
        }

        return (MinLength)newChild(MinLength.qualifiedName);
    }

    /**
     * Test if this Restriction contains a MinLength.
     * @return true if this Restriction contains a MinLength, otherwise return false.
     */
    public boolean hasMinLength() {
        return countChildren(MinLength.qualifiedName) > 0;
    }

    /**
     * Get the MinLength for this Restriction, if set.
     * @return the MinLength for this Restriction, or null if no MinLength is set.
     */
    public MinLength getMinLength() {
        return (MinLength)getChild(MinLength.qualifiedName, 0);
    }

    /**
     * Remove the MinLength for this Restriction.
     * @return true if MinLength was removed, otherwise return false.
     */
    public boolean removeMinLength() {
        // Only the first minLength child is removed; any further duplicates stay.
        MinLength min = getMinLength();
        if (min != null) {
            removeChild(min);
        }
        return (min != null);
    }

    //---------- maxLength

    /**
     * Create a MaxLength for this Restriction.
     * @return the MaxLength.
     * @throws java.lang.UnsupportedOperationException if a MaxLength exists for this Restriction.
     */
    public MaxLengthFacet createMaxLength() {
        if (hasMaxLength()) {
            throw new UnsupportedOperationException("Only allow one "
                    + "MaxLength in Restriction");
        }

        return (MaxLengthFacet)newChild(MaxLengthFacet.MAX_LENGTH_QNAME);
    }

    /**
     * Test if this Restriction contains a MaxLength.
     * @return true if this Restriction contains a MaxLength, otherwise return false.
     */
    public boolean hasMaxLength() {
        return countChildren(MaxLengthFacet.MAX_LENGTH_QNAME) > 0;
    }

    /**
     * Get the MaxLength for this Restriction, if set.
     * @return the MaxLength for this Restriction, or null if no MaxLength is set.
     */
    public MaxLengthFacet getMaxLength() {
        return (MaxLengthFacet)getChild(MaxLengthFacet.MAX_LENGTH_QNAME, 0);
    }

    /**
     * Remove the MaxLength for this Restriction.
     * @return true if MaxLength was removed, otherwise return false.
     */
    public boolean removeMaxLength() {
        MaxLengthFacet max = getMaxLength();
        if (max != null) {
            removeChild(max);
        }
        return (max != null);
    }

    //---------- minExclusive

    /**
     * Create a MinExclusive for this Restriction.
     * @return the MinExclusive.
     * @throws java.lang.UnsupportedOperationException if a MinExclusive exists for this Restriction.
     */
    public MinExclusive createMinExclusive() {
        // Same one-per-restriction rule, enforced by counting children with the current qualified
        // name.
        if (hasMinExclusive()) {
            throw new UnsupportedOperationException("Only allow one "
                    + "MinExclusive in Restriction");
        }

        return (MinExclusive)newChild(MinExclusive.qualifiedName);
    }

    /**
     * Test if this Restriction contains a MinExclusive.
     * @return true if this Restriction contains a MinExclusive, otherwise return false.
     */
    public boolean hasMinExclusive() {
        return countChildren(MinExclusive.qualifiedName) > 0;
    }

    /**
     * Get the MinExclusive for this Restriction, if set.
     * @return the MinExclusive for this Restriction, or null if no MinExclusive is set.
     */
    public MinExclusive getMinExclusive() {
        return (MinExclusive)getChild(MinExclusive.qualifiedName, 0);
    }

    /**
     * Remove the MinExclusive for this Restriction.
     * @return true if MinExclusive was removed, otherwise return false.
     */
    public boolean removeMinExclusive() {
        // Only the first minExclusive child is removed; any further duplicates stay.
        MinExclusive min = getMinExclusive();
        if (min != null) {
            removeChild(min);
        }
        return (min != null);
    }

    //---------- maxExclusive

    /**
     * Create a MaxExclusive for this Restriction.
     * @return the MaxExclusive.
     * @throws java.lang.UnsupportedOperationException if a MaxExclusive exists for this Restriction.
     */
    public MaxExclusiveFacet createMaxExclusive() {
        // Same one-per-restriction rule, enforced by counting children with the current qualified
        // name.
        if (hasMaxExclusive()) {
            throw new UnsupportedOperationException("Only allow one "
                    + "MaxExclusive in Restriction");
        }

        return (MaxExclusiveFacet)newChild(MaxExclusiveFacet.MAX_EXCLUSIVE_QNAME);
    }

    /**
     * Test if this Restriction contains a MaxExclusive.
     * @return true if this Restriction contains a MaxExclusive, otherwise return false.
     */
    public boolean hasMaxExclusive() {
        return countChildren(MaxExclusiveFacet.MAX_EXCLUSIVE_QNAME) > 0;
    }

    /**
     * Get the MaxExclusive for this Restriction, if set.
     * @return the MaxExclusive for this Restriction, or null if no MaxExclusive is set.
     */
    public MaxExclusiveFacet getMaxExclusive() {
        return (MaxExclusiveFacet)getChild(MaxExclusiveFacet.MAX_EXCLUSIVE_QNAME, 0);
    }

    /**
     * Remove the MaxExclusive for this Restriction.
     * @return true if MaxExclusive was removed, otherwise return false.
     */
    public boolean removeMaxExclusive() {
        MaxExclusiveFacet max = getMaxExclusive();
        if (max != null) {
            removeChild(max);
        }
        return (max != null);
    }

    //---------- minInclusive

    /**
     * Create a MinInclusive for this Restriction.
     * @return the MinInclusive.
     * @throws java.lang.UnsupportedOperationException if a MinInclusive exists for this Restriction.
     */
    public MinInclusive createMinInclusive() {
        // Same one-per-restriction rule, enforced by counting children with the current qualified
        // name.
        if (hasMinInclusive()) {
            throw new UnsupportedOperationException("Only allow one "
                    + "MinInclusive in Restriction");
        }

        return (MinInclusive)newChild(MinInclusive.qualifiedName);
    }

    /**
     * Test if this Restriction contains a MinInclusive.
     * @return true if this Restriction contains a MinInclusive, otherwise return false.
     */
    public boolean hasMinInclusive() {
        return countChildren(MinInclusive.qualifiedName) > 0;
    }

    /**
     * Get the MinInclusive for this Restriction, if set.
     * @return the MinInclusive for this Restriction, or null if no MinInclusive is set.
     */
    public MinInclusive getMinInclusive() {
        return (MinInclusive)getChild(MinInclusive.qualifiedName, 0);
    }

    /**
     * Remove the MinInclusive for this Restriction.
     * @return true if MinInclusive was removed, otherwise return false.
     */
    public boolean removeMinInclusive() {
        MinInclusive min = getMinInclusive();

        if (min != null) {
            removeChild(min);
        }
        return (min != null);
    }

    //---------- maxInclusive

    /**
     * Create a MaxInclusive for this Restriction.
     * @return the MaxInclusive.
     * @throws java.lang.UnsupportedOperationException if a MaxInclusive exists for this Restriction.
     */
    public MaxInclusiveFacet createMaxInclusive() {
        // Same one-per-restriction rule.
        if (hasMaxInclusive()) {
            throw new UnsupportedOperationException("Only allow one "
                    + "MaxInclusive in Restriction");
        }

        return (MaxInclusiveFacet)newChild(MaxInclusiveFacet.MAX_INCLUSIVE_QNAME);
    }

    /**
     * Test if this Restriction contains a MaxInclusive.
     * @return true if this Restriction contains a MaxInclusive, otherwise return false.
     */
    public boolean hasMaxInclusive() {
        return countChildren(MaxInclusiveFacet.MAX_INCLUSIVE_QNAME) > 0;
    }

    /**
     * Get the MaxInclusive for this Restriction, if set.
     * @return the MaxInclusive for this Restriction, or null if no MaxInclusive is set.
     */
    public MaxInclusiveFacet getMaxInclusive() {
        return (MaxInclusiveFacet)getChild(MaxInclusiveFacet.MAX_INCLUSIVE_QNAME, 0);
    }

    /**
     * Remove the MaxInclusive for this Restriction.
     * @return true if MaxInclusive was removed, otherwise return false.
     */
    public boolean removeMaxInclusive() {
        MaxInclusiveFacet maxInclusive = getMaxInclusive();

        if (maxInclusive != null) {
            removeChild(maxInclusive);
        }
        return (maxInclusive != null);
    }

    //---------- totalDigits

    /**
     * Create a TotalDigits for this Restriction.
     * @return the TotalDigits.
     * @throws java.lang.UnsupportedOperationException if a TotalDigits exists for this Restriction.
     */
    public TotalDigits createTotalDigits() {
        // Same one-per-restriction rule, enforced by counting children with the current qualified
        // name.
        if (hasTotalDigits()) {
            throw new UnsupportedOperationException("Only allow one "
                    + "TotalDigits in Restriction");
        }

        return (TotalDigits)newChild(TotalDigits.QUALIFIED_TOTAL_DIGITS);
    }

    /**
     * Test if this Restriction contains a TotalDigits.
     * @return true if this Restriction contains a TotalDigits, otherwise return false.
     */
    public boolean hasTotalDigits() {
        return countChildren(TotalDigits.QUALIFIED_TOTAL_DIGITS) > 0;
    }

    /**
     * Get the TotalDigits for this Restriction, if set.
     * @return the TotalDigits for this Restriction, or null if no TotalDigits is set.
     */
    public TotalDigits getTotalDigits() {
        return (TotalDigits)getChild(TotalDigits.QUALIFIED_TOTAL_DIGITS, 0);
    }

    /**
     * Remove the TotalDigits for this Restriction.
     * @return true if TotalDigits was removed, otherwise return false.
     */
    public boolean removeTotalDigits() {
        TotalDigits totalDigits = getTotalDigits();

        if (totalDigits != null) {
            removeChild(totalDigits);
        }
        return (totalDigits != null);
    }

    //---------- fractionDigits

    /**
     * Create a FractionDigits for this Restriction.
     * @return the FractionDigits.
     * @throws java.lang.UnsupportedOperationException if a FractionDigits exists for this Restriction.
     */
    public FractionDigitsFacet createFractionDigits() {
        // Same one-per-restriction rule, enforced by counting children with the current qualified
        // name.
        if (hasFractionDigits()) {
            throw new UnsupportedOperationException("Only allow one "
                    + "FractionDigits in Restriction");
        }

        return (FractionDigitsFacet)newChild(FractionDigitsFacet.FRACTION_DIGITS_QNAME);
    }

    /**
     * Test if this Restriction contains a FractionDigits.
     * @return true if this Restriction contains a FractionDigits, otherwise return false.
     */
    public boolean hasFractionDigits() {
        return countChildren(FractionDigitsFacet.FRACTION_DIGITS_QNAME) > 0;
    }

    /**
     * Get the FractionDigits for this Restriction, if set.
     * @return the FractionDigits for this Restriction, or null if no FractionDigits is set.
     */
    public FractionDigitsFacet getFractionDigits() {
        return (FractionDigitsFacet)getChild(FractionDigitsFacet.FRACTION_DIGITS_QNAME, 0);
    }

    /**
     * Remove the FractionDigits for this Restriction.
     * @return true if FractionDigits was removed, otherwise return false.
     */
    public boolean removeFractionDigits() {
        FractionDigitsFacet fractionDigits = getFractionDigits();

        if (fractionDigits != null) {
            removeChild(fractionDigits);
        }
        return (fractionDigits != null);
    }

    //---------- whiteSpace

    /**
     * Create a WhiteSpace for this Restriction.
     * @return the WhiteSpace.
     * @throws java.lang.UnsupportedOperationException if a WhiteSpace exists for this Restriction.
     */
    public WhiteSpace createWhiteSpace() {
        // Same one-per-restriction rule, enforced by counting children with the current qualified
        // name.
        if (hasWhiteSpace()) {
            throw new UnsupportedOperationException("Only allow one "
                    + "WhiteSpace in Restriction");
        }

        return (WhiteSpace)newChild(WhiteSpace.QUALIFIED_WHITE_SPACE);
    }

    /**
     * Test if this Restriction contains a WhiteSpace.
     * @return true if this Restriction contains a WhiteSpace, otherwise return false.
     */
    public boolean hasWhiteSpace() {
        return countChildren(WhiteSpace.QUALIFIED_WHITE_SPACE) > 0;
    }

    /**
     * Get the WhiteSpace for this Restriction, if set.
     * @return the WhiteSpace for this Restriction, or null if no WhiteSpace is set.
     */
    public WhiteSpace getWhiteSpace() {
        return (WhiteSpace)getChild(WhiteSpace.QUALIFIED_WHITE_SPACE, 0);
    }

    /**
     * Remove the WhiteSpace for this Restriction.
     * @return true if WhiteSpace was removed, otherwise return false.
     */
    public boolean removeWhiteSpace() {
        WhiteSpace whiteSpace = getWhiteSpace();

        if (whiteSpace != null) {
            removeChild(whiteSpace);
        }
        return (whiteSpace != null);
    }

    //---------- pattern

    /**
     * Create a Pattern for this Restriction.
     * If a Pattern already exists, the problem is logged and a new Pattern
     * is still created.
     * @return the Pattern.
     */
    public Pattern createPattern() {
        // Unlike the other facets, a second pattern is only logged and still added, so several
        // pattern children can exist.
        if (hasPattern()) {
            p.log.Logger.error(new UnsupportedOperationException("Only allow one "
                    + "Pattern in Restriction"));
        }

        return (Pattern)newChild(Pattern.qualifiedName);
    }

    /**
     * Test if this Restriction contains a Pattern.
     * @return true if this Restriction contains a Pattern, otherwise return false.
     */
    public boolean hasPattern() {
        return countChildren(Pattern.qualifiedName) > 0;
    }

    /**
     * Get the Pattern for this Restriction, if set.
     * @return the Pattern for this Restriction, or null if no Pattern is set.
     */
    public Pattern getPattern() {
        // With several patterns present this returns only the first one.
        return (Pattern)getChild(Pattern.qualifiedName, 0);
    }

    /**
     * Remove the Pattern for this Restriction.
     * @return true if Pattern was removed, otherwise return false.
     */
    public boolean removePattern() {
        // Only the first pattern is removed; the others stay and hasPattern may still be true
        // afterwards.
        Pattern pattern = getPattern();

        if (pattern != null) {
            removeChild(pattern);
        }
        return (pattern != null);
    }
}
