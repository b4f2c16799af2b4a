/*
 * Builds schemas both from scratch and from parsed text, edits their parts through the wrapper
 * classes, and reads the changes back, including after a save and reparse. It also covers the
 * static prefix set by Schema.setNamespace, which names newly created nodes; because that is
 * global state, restorePrefix puts xs: back after every test. The last two tests check edits the
 * model refuses: occurs values an all group may not take, and a second facet of the same kind.
 */
package p.schema;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Building and editing schema parts, the prefix switch and the rules edits must keep.
 */
class SchemaEditTest {

    /**
     * Without this reset, a test that switched to xsd: would change the node names created by
     * later tests in this class and the other schema test classes.
     */
    @AfterEach
    void restorePrefix() {
        Schema.setNamespace("xs:");
    }

    /**
     * Wraps body in a schema root that declares the xs prefix, parses it with a fresh reader, and
     * returns the root Schema wrapper.
     */
    private static Schema parse(String body) {
        return new SchemaReader().parseString(SchemaReaderTest.schema("xs:", ":xs", body))
            .getElement(false);
    }

    @Test
    void newSchemaIsBuiltThroughTheLibrary() {
        // On a fresh part, each getter without an index used here creates the child it returns;
        // that is how the element, type, sequence and restriction come to exist. The indexed and
        // ByName getters below then find them.
        Schema s = new SchemaReader().newSchema().getElement();
        s.setAttribute("xmlns:xs", SchemaReaderTest.XSD);
        s.setTargetNamespace("urn:n");
        ElementDecl e = s.getElement();
        e.setName("order");
        e.setType("Order");
        ComplexType ct = s.getComplexType();
        ct.setName("Order");
        ct.getSequenceElement().getElement().setName("line");
        ct.getAttribute().setName("id");
        Restriction r = s.getSimpleType().getRestriction();
        r.setBase("xs:string");
        r.createMaxLength().setMaxLength(5);

        assertEquals(SchemaReaderTest.XSD, s.getNamespaces().get("xmlns:xs"));
        assertEquals("order", s.getElement(0).getName());
        assertEquals("line", s.getComplexTypeByName("Order").getSequenceOrNull().getElement(0).getName());
        assertEquals("id", s.getComplexTypeAt(0).getAttributeAt(0).getName());
        assertEquals(5, s.getSimpleTypeAt(0).findRestriction().getMaxLength().getMaxLength());
        // Removing the only element brings the count back to zero.
        s.removeElement(s.getElement(0));
        assertEquals(0, s.countElements());
    }

    @Test
    void parsedPartsAreEdited() {
        Schema s = parse("<xs:element name=\"a\"/><xs:simpleType name=\"S\"><xs:restriction base=\"xs:string\">"
            + "<xs:enumeration value=\"x\"/><xs:length value=\"1\"/></xs:restriction></xs:simpleType>"
            + "<xs:annotation><xs:documentation>old</xs:documentation></xs:annotation>");
        // The renamed element is then found by its new name, and setMinOccurs(0) and
        // setMaxOccursUnbounded read back as 0 and unbounded.
        ElementDecl a = s.getElement(0);
        a.setName("b");
        a.setMinOccurs(0);
        a.setMaxOccursUnbounded();
        a.setNillable(true);
        Restriction r = s.getSimpleTypeAt(0).findRestriction();
        // getOrCreateEnumeration adds a new enumeration after the parsed x rather than reusing it,
        // so there are two and y sits at index 1. removeLength returns true because a length facet
        // existed.
        r.getOrCreateEnumeration().setValue("y");
        assertTrue(r.removeLength());
        s.getAnnotation().getDocumentationAt(0).setContent("new");

        assertEquals("b", s.findElementByName("b").getName());
        assertEquals(0, a.getMinOccurs());
        assertTrue(a.isMaxOccursUnbounded());
        assertTrue(a.isNillable());
        assertEquals(2, r.countEnumerations());
        assertEquals("y", r.getEnumerationAt(1).getValue());
        assertFalse(r.hasLength());
        assertEquals("new", s.getAnnotation().getDocumentationAt(0).getContent());
    }

    @Test
    void anEditedSchemaIsSavedAndReadBack(@TempDir File dir) {
        SchemaReader reader = new SchemaReader();
        Schema s = reader.parseString(SchemaReaderTest.schema("xs:", ":xs", "<xs:element name=\"a\"/>"
            + "<xs:simpleType name=\"S\"><xs:restriction base=\"xs:string\"><xs:length value=\"1\"/>"
            + "</xs:restriction></xs:simpleType>")).getElement(false);
        // A non-ASCII name and a file name with a space check that save writes, and parseFile
        // reads back, with encoding and path intact.
        s.getElement(0).setName("\u00e9l\u00e9ment");
        Restriction r = s.getSimpleTypeAt(0).findRestriction();
        r.getOrCreateEnumeration().setValue("y");
        assertTrue(r.removeLength());
        File saved = new File(dir, "saved schema.xsd");
        // save writes the document this reader parsed, so the edits made through the wrappers are
        // what reaches the file.
        reader.save(saved);

        // The reparse uses a new reader because a reader holds one document. Passing true turns on
        // the schema check, so the edited file must also be valid.
        Schema back = new SchemaReader().parseFile(saved, true).getElement(false);
        assertEquals("\u00e9l\u00e9ment", back.getElement(0).getName());
        Restriction r2 = back.getSimpleTypeAt(0).findRestriction();
        // On a fresh parse, the enumeration created before saving is the only one, at index 0.
        assertEquals("y", r2.getEnumerationAt(0).getValue());
        assertFalse(r2.hasLength());
    }

    @Test
    void modelAndContentSetToNullThenSetAgain() {
        Schema s = parse("<xs:simpleType name=\"S\"><xs:restriction base=\"xs:int\"/></xs:simpleType>"
            + "<xs:element name=\"e\"><xs:complexType/></xs:element>"
            + "<xs:group name=\"G\"><xs:sequence/></xs:group>"
            + "<xs:complexType name=\"C\"><xs:simpleContent><xs:extension base=\"xs:int\"/>"
            + "</xs:simpleContent></xs:complexType>");
        // Each pair below clears a part's model or content, checks that it is gone, then sets the
        // same object back. This shows a detached part can be reattached with its children
        // unchanged.
        SimpleType st = s.getSimpleTypeAt(0);
        SimpleTypeModel model = st.getModel();
        st.setModel(null);
        assertFalse(st.hasModel());
        st.setModel(model);
        assertEquals("xs:int", st.findRestriction().getBase());

        ElementDecl e = s.getElement(0);
        TypeDefinition content = e.getContent();
        e.setContent(null);
        assertFalse(e.hasContent());
        e.setContent(content);
        assertTrue(e.isComplexContent());

        GroupRef g = s.getGroup(0);
        // getModel is cast to Content so it can be passed back to setContentModel.
        Content sequence = (Content)g.getModel();
        g.setContentModel(null);
        assertFalse(g.hasModel());
        g.setContentModel(sequence);
        assertTrue(g.isSequence());

        SimpleContent simpleContent = s.getComplexTypeAt(0).getSimpleContentOrNull();
        DerivationBase derivation = simpleContent.getDerivation();
        simpleContent.setDerivation(null);
        assertNull(simpleContent.getDerivation());
        simpleContent.setDerivation(derivation);
        assertTrue(simpleContent.hasExtension());
    }

    @Test
    void setNamespaceChangesTheNamesOfNewParts() {
        // The prefix is set before any part is created, so every node made afterwards, from schema
        // to list, gets the xsd: prefix.
        Schema.setNamespace("xsd:");
        assertEquals("xsd:", Component.getPrefix());
        Schema s = new SchemaReader().newSchema().getElement();
        ElementDecl e = s.getElement();
        KeyDecl key = e.getKey();
        Component[] parts = { s, e, key, key.getSelector(), key.getField(), e.getKeyref(), e.getUnique(),
            s.getSimpleType().getList() };
        String[] names = { "schema", "element", "key", "selector", "field", "keyref", "unique",
            "list" };
        for (int i = 0; i < parts.length; i++) {
            assertEquals("xsd:" + names[i], parts[i].getNode().getName());
        }
        // getKey, getKeyref and getUnique each created one constraint, and the iterator returns
        // all three.
        assertEquals(3, countIdentityConstraints(e));
    }

    /**
     * Counts by advancing the iterator in the loop update; the items themselves are not inspected.
     */
    private static int countIdentityConstraints(ElementDecl e) {
        int n = 0;
        for (java.util.Iterator i = e.iterateIdentityConstraints(); i.hasNext(); i.next()) {
            n++;
        }
        return n;
    }

    @Test
    void allGroupOccursRules() {
        Schema s = parse("<xs:complexType name=\"C\"><xs:all/></xs:complexType>"
            + "<xs:complexType name=\"D\"><xs:sequence maxOccurs=\"2\"/></xs:complexType>");
        // A parsed maxOccurs of 2 on a sequence is accepted, and a sequence may also be made
        // unbounded.
        Sequence sequence = s.getComplexTypeAt(1).getSequenceOrNull();
        assertEquals(2, sequence.getMaxOccurs());
        sequence.setMaxOccursUnbounded();
        assertTrue(sequence.isUnbounded());
        All all = s.getComplexTypeAt(0).getAllOrNull();
        // Zero is allowed for both bounds of an all group. A larger max or min, a negative max, or
        // unbounded is each refused with an exception whose message is checked.
        all.setMaxOccurs(0);
        all.setMinOccurs(0);
        assertEquals(0, all.getMaxOccurs());
        assertEquals("value of max occurs MUST not be greater than 1", error(all, 0, 2));
        assertEquals("value of max occurs MUST be non negative integer", error(all, 0, -1));
        assertEquals("value of min occurs MUST not be greater than 1", error(all, 1, 2));
        assertEquals("value of max occurs MUST not be unbounded", error(all, 2, 0));
    }

    /** Runs setMaxOccurs (0), setMinOccurs (1) or setMaxOccursUnbounded (2) and returns its error. */
    private static String error(All all, int what, int value) {
        // Returns null when the call succeeds, so a test comparing against a message fails if the
        // rule is not enforced.
        try {
            if (what == 0) all.setMaxOccurs(value);
            else if (what == 1) all.setMinOccurs(value);
            else all.setMaxOccursUnbounded();
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        return null;
    }

    @Test
    void unknownElementAndSecondFacetAreRefused() {
        Schema s = parse("<xs:notation name=\"n\" public=\"p\"/>");
        try {
            // A child with no wrapper class is refused with UnsupportedOperationException rather
            // than returned raw.
            s.getChild("xs:notation", 0);
            fail("xs:notation has no wrapper");
        } catch (UnsupportedOperationException e) {
            assertEquals("don't know the type of xs:notation", e.getMessage());
        }
        Restriction r = s.getSimpleType().getRestriction();
        // Creating a facet of one kind twice in the same restriction is refused on the second
        // call.
        r.createMaxInclusive();
        try {
            r.createMaxInclusive();
            fail("a second maxInclusive must be refused");
        } catch (UnsupportedOperationException e) {
            assertEquals("Only allow one MaxInclusive in Restriction", e.getMessage());
        }
    }
}
