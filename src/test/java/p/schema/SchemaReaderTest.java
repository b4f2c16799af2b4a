/*
 * Checks SchemaReader on its four input sources, with the xsd prefix and with no prefix, the
 * optional XML Schema check and its failure message, and the rule that one reader parses one
 * document. schema() and VALID are package-visible, and the other schema tests use them to build
 * their inputs.
 */
package p.schema;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Parsing from each source, with any prefix, and the parse checks and refusals.
 */
class SchemaReaderTest {

    /**
     * The XML Schema namespace URI, which schema() binds either to the chosen prefix or as the
     * default namespace.
     */
    static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /**
     * p is the element prefix and decl the declaration suffix. So (xs:, :xs) gives xs:schema with
     * xmlns:xs, and two empty arguments give an unprefixed schema with a default xmlns.
     */
    static String schema(String p, String decl, String body) {
        return "<" + p + "schema xmlns" + decl + "=\"" + XSD + "\">" + body + "</" + p + "schema>";
    }

    /**
     * A minimal valid schema with one element named a of type xs:string.
     */
    static final String VALID = schema("xs:", ":xs", "<xs:element name=\"a\" type=\"xs:string\"/>");

    @TempDir
    Path dir;

    @AfterEach
    void restorePrefix() {
        Schema.setNamespace("xs:");
    }

    private File write(String name, String text) throws Exception {
        // Files.writeString writes UTF-8 and replaces any existing file of that name.
        return Files.writeString(dir.resolve(name), text).toFile();
    }

    @Test
    void parseFileStringStreamAndUrl() throws Exception {
        File file = write("a.xsd", VALID);
        // Each source gets its own reader, because one reader refuses a second parse.
        SchemaNodeWrapper[] parsed = {
            new SchemaReader().parseFile(file),
            new SchemaReader().parseString(VALID),
            new SchemaReader().parseStream(new ByteArrayInputStream(VALID.getBytes(StandardCharsets.UTF_8))),
            new SchemaReader().parseUrl(file.toURI().toURL())
        };
        for (int i = 0; i < parsed.length; i++) {
            assertEquals("a", parsed[i].getElement(false).getElement(0).getName());
        }
    }

    @Test
    void otherPrefixAndNoPrefix() {
        SchemaReader reader = new SchemaReader();
        Schema s = reader.parseString(schema("xsd:", ":xsd",
            "<xsd:complexType name=\"T\"><xsd:sequence><xsd:element name=\"e\"/></xsd:sequence>"
            + "</xsd:complexType>")).getElement(false);
        // The reader records the prefix it found on the document's root, and reports no prefix for
        // the unprefixed document below.
        assertEquals("xsd:", reader.getPrefix());
        assertEquals("e", s.getComplexTypeByName("T").getSequenceOrNull().getElement(0).getName());

        reader = new SchemaReader();
        s = reader.parseString(schema("", "",
            "<simpleType name=\"S\"><restriction base=\"string\"><maxLength value=\"3\"/></restriction>"
            + "</simpleType>")).getElement(false);
        assertEquals("", reader.getPrefix());
        assertEquals(3, s.getSimpleTypeByName("S").findRestriction().getMaxLength().getMaxLength());
    }

    @Test
    void checkValidatesAsXmlSchema() throws Exception {
        // inc.xsd is written first so that, when main.xsd is checked, the include resolves in the
        // same folder and type T is found.
        write("inc.xsd", schema("xs:", ":xs", "<xs:simpleType name=\"T\"><xs:restriction base=\"xs:int\"/>"
            + "</xs:simpleType>"));
        File main = write("main.xsd", schema("xs:", ":xs", "<xs:include schemaLocation=\"inc.xsd\"/>"
            + "<xs:element name=\"b\" type=\"T\"/>"));
        assertEquals(1, new SchemaReader().parseFile(main, true).getElement(false).countElements());

        try {
            // With the check on, an undefined type fails as a RuntimeException whose message names
            // that type.
            new SchemaReader().parseString(schema("xs:", ":xs",
                "<xs:element name=\"c\" type=\"xs:nosuch\"/>"), true);
            fail("an unknown type must fail the check");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("xs:nosuch"), e.getMessage());
        }
    }

    @Test
    void oneDocumentPerReaderAndUrlFailureGivesNull() throws Exception {
        SchemaReader reader = new SchemaReader();
        reader.parseString(VALID);
        try {
            // A reader that has already opened a document refuses another parse with the message
            // checked below.
            reader.parseString(VALID);
            fail("a second parse must be refused");
        } catch (RuntimeException e) {
            assertEquals("Schema document is opened.", e.getMessage());
        }
        // A truncated document read through parseUrl yields null instead of an exception.
        assertNull(new SchemaReader().parseUrl(write("bad.xsd", "<xs:schema").toURI().toURL()));
    }
}
