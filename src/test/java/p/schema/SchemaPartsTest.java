/*
 * Reads a schema resource once per test and checks that each kind of part in it is exposed through
 * the wrapper getters. These cover top-level declarations and settings, element particles and
 * identity constraints, complex types and derivations, simple types with facets, list and union,
 * and annotations. The counts and names asserted depend on the content of parts.xsd, so editing
 * that file means revisiting the numbers here.
 */
package p.schema;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Reading each kind of part of a parsed schema (parts.xsd).
 */
class SchemaPartsTest {

    /**
     * Set fresh by parse before each test, so edits made in one test never reach another.
     */
    private Schema schema;

    @BeforeEach
    void parse() {
        // getResourceAsStream on the class resolves parts.xsd relative to this class's package
        // folder.
        schema = new SchemaReader().parseStream(getClass().getResourceAsStream("parts.xsd"))
            .getElement(false);
    }

    /**
     * Resets the global prefix, as the other schema tests do, in case a test here changed it.
     */
    @AfterEach
    void restorePrefix() {
        Schema.setNamespace("xs:");
    }

    @Test
    void topLevelPartsAndSettings() {
        assertEquals("urn:t", schema.getTargetNamespace());
        assertTrue(schema.isElementFormDefault());
        assertFalse(schema.isAttributeFormDefault());
        assertEquals("1.1", schema.getVersion());
        assertEquals("en", schema.getLanguage());
        // Two namespace declarations are expected, one of them the XML Schema namespace bound to
        // xs.
        StringPair[] ns = schema.getNamespaceDeclarations();
        assertEquals(2, ns.length);
        assertEquals("http://www.w3.org/2001/XMLSchema", schema.getNamespaces().get("xmlns:xs"));

        // The index and ByName lookups are checked against each other; for example, Item is the
        // second complex type, and indexOfComplexType returns 1 for it.
        assertEquals(1, schema.countElements());
        assertEquals("root", schema.getElement(0).getName());
        assertNotNull(schema.findElementByName("root"));
        assertEquals(3, schema.countComplexTypes());
        assertEquals("Item", schema.getComplexTypeAt(1).getName());
        assertEquals(1, schema.indexOfComplexType(schema.getComplexTypeByName("Item")));
        assertEquals(4, schema.countSimpleTypes());
        assertNotNull(schema.getSimpleTypeByName("Codes"));
        assertEquals(1, schema.countGroups());
        assertEquals("Extra", schema.findGroupByName("Extra").getName());
        assertEquals(1, schema.attributeCount());
        assertEquals("en", schema.findAttributeByName("lang").getDefault());
        assertEquals(1, schema.attributeGroupCount());
        assertEquals("id", schema.findAttributeGroupByName("Common").getAttributeAt(0).getName());
        assertEquals(1, schema.countIncludes());
        assertEquals("inc.xsd", schema.getIncludeAt(0).getSchemaLocation());
        assertEquals(1, schema.countImports());
        assertEquals("urn:o", schema.getImportAt(0).getNamespace());
    }

    @Test
    void elementAndIdentityConstraints() {
        ElementDecl root = schema.getElement(0);
        ComplexType type = root.getComplexContent();
        assertTrue(root.isComplexContent());
        // The first particle of root's sequence is the item element. getMaxOccurs reports its
        // unbounded maxOccurs as -1, and its minOccurs is 1.
        ElementDecl item = (ElementDecl)type.getSequenceOrNull().iterateElements().next();
        assertEquals("Item", item.getType());
        assertTrue(item.isMaxOccursUnbounded());
        assertEquals(-1, item.getMaxOccurs());
        assertEquals(1, item.getMinOccurs());
        // getParticles returns element and group-reference particles together; here the second one
        // is a reference to Extra.
        Component[] particles = type.getSequenceOrNull().getParticles();
        assertEquals(2, particles.length);
        assertEquals("Extra", ((GroupRef)particles[1]).getRef());

        KeyDecl key = root.getKey(0);
        assertEquals("itemKey", key.getName());
        assertEquals("item", key.findSelector().getXpath());
        assertEquals("@id", key.getField(0).getXpath());
        assertEquals("itemKey", root.getKeyref(0).getRefer());
        assertEquals("itemName", root.getUnique(0).getName());
        int n = 0;
        // The loop counts in its update clause and checks that each item is an IdentityConstraint;
        // key, keyref and unique make three.
        for (Iterator i = root.iterateIdentityConstraints(); i.hasNext(); n++) {
            assertInstanceOf(IdentityConstraint.class, i.next());
        }
        assertEquals(3, n);
    }

    @Test
    void complexTypesAndDerivations() {
        ComplexType base = schema.getComplexTypeByName("Base");
        // Base uses an all group with minOccurs 0 and refers to the Common attribute group.
        assertTrue(base.isAll());
        assertEquals(0, base.getAllOrNull().getMinOccurs());
        assertEquals("Common", base.getAttributeGroupAt(0).getRef());

        ComplexType item = schema.getComplexTypeByName("Item");
        // Mixed is reported both on the type and on its complexContent, where hasMixed shows that
        // the attribute is present.
        assertTrue(item.isMixed());
        assertTrue(item.isComplexContent());
        assertTrue(item.getComplexContentOrNull().isMixed());
        assertTrue(item.getComplexContentOrNull().hasMixed());
        Extension ext = item.getComplexContentOrNull().getExtensionOrNull();
        assertEquals("Base", ext.getBase());
        assertTrue(ext.isChoice());
        assertEquals(2, ext.getChoiceOrNull().countElements());
        assertTrue(ext.findAttributeByName("ref").isOptional());

        ComplexType price = schema.getComplexTypeByName("Price");
        assertTrue(price.isSimpleContent());
        // findExtension returns the extension under simpleContent; its base is the Amount simple
        // type and its first attribute is required.
        SimpleContentExtension simpleExt = price.getSimpleContentOrNull().findExtension();
        assertEquals("Amount", simpleExt.getBase());
        assertTrue(simpleExt.getAttributeAt(0).isRequired());

        GroupRef group = schema.findGroupByName("Extra");
        assertTrue(group.isChoice());
        assertEquals("note", group.getChoiceModel().getElement(0).getName());
    }

    @Test
    void simpleTypesAndFacets() {
        // Facet values keep their kind: bounds such as minInclusive and maxExclusive come back as
        // strings, while digit counts and lengths come back as ints.
        Restriction amount = schema.getSimpleTypeByName("Amount").findRestriction();
        assertEquals("xs:decimal", amount.getBase());
        assertEquals("0", amount.getMinInclusive().getValue());
        assertEquals("1000", amount.getMaxExclusive().getMaxExclusive());
        assertEquals(6, amount.getTotalDigits().getValue());
        assertEquals(2, amount.getFractionDigits().getFractionDigits());

        Restriction code = schema.getSimpleTypeByName("Code").findRestriction();
        assertEquals(4, code.getLength().getLength());
        assertEquals("[A-Z]+", code.getPattern().getValue());
        // Whitespace is compared with the COLLAPSE constant, not with the attribute text.
        assertEquals(WhiteSpace.COLLAPSE, code.getWhiteSpace().getWhiteSpace());
        assertEquals("ABCD", code.getEnumerationAt(0).getValue());

        // getModel returns the list or union part itself, which is cast to read the item type or
        // the member types in order.
        assertEquals("Code", ((ListType)schema.getSimpleTypeByName("Codes").getModel()).getItemType());
        Union union = (Union)schema.getSimpleTypeByName("CodeOrAmount").getModel();
        assertArrayEquals(new String[] {"Code", "Amount"}, union.getMemberTypes());
    }

    @Test
    void annotations() {
        Annotation a = schema.getAnnotation();
        // The appinfo source and content, and the documentation's content and lang, are all read
        // from the schema-level annotation.
        assertEquals("urn:app", a.getAppInfoAt(0).getSource());
        assertEquals("tool data", a.getAppInfoAt(0).getContent());
        assertEquals(1, a.countDocumentations());
        assertEquals("Test schema", a.getDocumentationAt(0).getContent());
        assertEquals("en", a.getDocumentationAt(0).getLang());
    }
}
