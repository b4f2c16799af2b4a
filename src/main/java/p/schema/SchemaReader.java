package p.schema;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;

/**
 * The SchemaReader class parses W3C XML Schemas
 * into in-memory schema structures that can be traversed and updated.
 *
 */

public class SchemaReader extends p.parser.XmlDocumentParser {
	
    /**
     * Wrap the current document as a Schema.
     * @return the Schema.
     */
    public SchemaNodeWrapper createSchema() {
        // A new wrapper is made on every call around whatever document is current, so callers
        // never share a wrapper instance.
        return new SchemaNodeWrapper(getDocument());
    }

    /**
     * Starts as "xs:" but after any parse holds whatever setPrefixes found, possibly "" when the
     * schema uses a default namespace.
     */
    private String prefix = "xs:";
    private static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

    public String getPrefix() {
        return prefix;
    }

    /**
     * Works out the prefix the document uses for the XML Schema namespace and pushes it into every
     * component's qualified-name static, so that lookups by name match this document's element
     * names. These are statics, so the last document parsed decides the names for every wrapper in
     * the process.
     */
    private void setPrefixes(Document doc) {
        // With no document the prefix and all names are left unchanged.
        if (doc == null) return;

        String xsdPrefix = "";
        // A temporary wrapper is used only to reach the root element's namespace declarations.
        Schema root = new SchemaNodeWrapper(new p.xml.XmlDocument(doc)).getOwnerElement();

        if (root != null) {
            AttributeMap map = root.getNamespaces();
            for (Iterator itr = map.keys(); itr.hasNext(); ) {
                String name = (String)itr.next();
                String value = map.get(name);
                // The first declaration bound to the exact schema namespace decides; a default
                // declaration ("xmlns" with no colon) leaves xsdPrefix empty, which means
                // unprefixed names.
                if (!XSD_NAMESPACE.equals(value)) continue;
                int i = name.indexOf(":");
                // For "xmlns:xsd" the index is 5, so xsdPrefix becomes "xsd:".
                if (i > 0) {
                    xsdPrefix = name.substring(i+1)+":";
                }
                break;
            }
            // Fallback when no exact match gives a prefix: any prefixed declaration whose value
            // ends with "/XMLSchema" is accepted.
            if (xsdPrefix == null || xsdPrefix.trim().length() == 0) {
                for (Iterator itr = map.keys(); itr.hasNext(); ) {
                    String name = (String) itr.next();
                    String value = map.get(name);
                    if (!name.startsWith("xmlns:")) continue;
                    if (value.endsWith("/XMLSchema")) {
                        // 6 is the length of "xmlns:", so "xmlns:xs" yields "xs:".
                        xsdPrefix = name.substring(6) + ":";
                        break;
                    }
                }
            }
        }

        // If nothing matched, xsdPrefix stays "" and every name below becomes unprefixed, e.g.
        // "element" rather than "xs:element".
        prefix = xsdPrefix;
        Component.setPrefix(xsdPrefix);
        IncludeDecl.INCLUDE_QNAME = xsdPrefix + "include";
        ImportDecl.IMPORT_QNAME = xsdPrefix + "import";
        All.ALL_QNAME = xsdPrefix + "all";
        Attribute.ATTRIBUTE_QNAME = xsdPrefix + "attribute";
        AttributeGroup.ATTRIBUTE_GROUP_QNAME = xsdPrefix + "attributeGroup";
        Choice.CHOICE_QNAME = xsdPrefix + "choice";
        ComplexContent.COMPLEX_CONTENT_QNAME = xsdPrefix + "complexContent";
        Extension.EXTENSION_QNAME = xsdPrefix + "extension";
        // Both extension and restriction exist in a complex and a simple variant with the same
        // name; Component.wrapNode tells them apart by the parent element.
        ComplexContentRestriction.RESTRICTION_QNAME = xsdPrefix + "restriction";
        SimpleContentExtension.QUALIFIED_EXTENSION = xsdPrefix + "extension";
        SimpleContentRestriction.QUALIFIED_RESTRICTION = xsdPrefix + "restriction";
        ComplexType.COMPLEX_TYPE_QNAME = xsdPrefix + "complexType";
        ElementDecl.ELEMENT_QNAME = xsdPrefix + "element";
        EnumerationFacet.ENUMERATION_QNAME = xsdPrefix + "enumeration";
        GroupRef.GROUP_QNAME = xsdPrefix + "group";
        LengthFacet.LENGTH_QNAME = xsdPrefix + "length";
        MinLength.qualifiedName = xsdPrefix + MinLength.LOCAL_NAME;
        MaxLengthFacet.MAX_LENGTH_QNAME = xsdPrefix + "maxLength";
        MinInclusive.qualifiedName = xsdPrefix + MinInclusive.LOCAL_NAME;
        MaxInclusiveFacet.MAX_INCLUSIVE_QNAME = xsdPrefix + "maxInclusive";
        MinExclusive.qualifiedName = xsdPrefix + MinExclusive.LOCAL_NAME;
        MaxExclusiveFacet.MAX_EXCLUSIVE_QNAME = xsdPrefix + "maxExclusive";
        TotalDigits.QUALIFIED_TOTAL_DIGITS = xsdPrefix + "totalDigits";
        FractionDigitsFacet.FRACTION_DIGITS_QNAME = xsdPrefix + "fractionDigits";
        WhiteSpace.QUALIFIED_WHITE_SPACE = xsdPrefix + "whiteSpace";
        ListType.LIST_QNAME = xsdPrefix + "list";
        Pattern.qualifiedName = xsdPrefix + Pattern.LOCAL_NAME;
        Restriction.qualifiedName = xsdPrefix + Restriction.LOCAL_NAME;
        Schema.QUALIFIED_SCHEMA_NAME = xsdPrefix + "schema";
        Sequence.SEQUENCE_QNAME = xsdPrefix + "sequence";
        // The simpleContent name is held on SimpleContent, and wrapNode uses it to wrap
        // simpleContent elements.
        SimpleContent.SIMPLE_CONTENT_QNAME = xsdPrefix + "simpleContent";
        SimpleType.SIMPLE_TYPE_QNAME = xsdPrefix + "simpleType";
        Union.QUALIFIED_UNION = xsdPrefix + "union";
        Annotation.QUALIFIED_ANNOTATION = xsdPrefix + "annotation";
        AppInfo.QUALIFIED_APPINFO = xsdPrefix + "appinfo";
        Documentation.DOCUMENTATION_QNAME = xsdPrefix + "documentation";
        UniqueDecl.UNIQUE_QNAME = xsdPrefix + "unique";
        KeyDecl.KEY_QNAME = xsdPrefix + "key";
        KeyRefDecl.KEYREF_QNAME = xsdPrefix + "keyref";
        IdentityField.FIELD_QNAME = xsdPrefix + "field";
        Selector.QUALIFIED_SELECTOR = xsdPrefix + "selector";
    }

    /**
     * Parse an XML document in a File into an in-memory schema structure.
     * The document is not namespace-aware.
     * @param xmlFile the File containing the document to parse.
     * @return the root element of the parsed schema.
     */
    public SchemaNodeWrapper parseFile(File xmlFile) {
        return parseFile(xmlFile, false, false);
    }

    /**
     * Parse an XML document in a File into an in-memory schema structure.
     * The document is not namespace-aware.
     * @param xmlFile the File containing the document to parse.
     * @param check set to true for the parser to do schema validation.
     * @return the root element of the parsed schema.
     */
    public SchemaNodeWrapper parseFile(File xmlFile, boolean check) {
        return parseFile(xmlFile, check, false);
    }

    /**
     * Parse an XML document in a File into an in-memory schema structure.
     * @param xmlFile the File containing the document to parse.
     * @param check set to true for the parser to do schema validation.
     * @param namespaceAware set to true for the parser to be namespace-aware.
     * @return the root element of the parsed schema.
     */
    @SuppressWarnings("unchecked")
	protected SchemaNodeWrapper parseFile(File xmlFile, boolean check, boolean namespaceAware) {
        // One reader holds one document; a second parse while one is open is refused rather than
        // replacing it.
        if (isDocumentOpen()) {
            throw new RuntimeException("Schema document is opened.");
        }

        Document doc = loadDocumentFromFile(xmlFile, namespaceAware);
        // Prefixes must be set before the document is wrapped, because createSchema and later
        // child lookups match against the qualified names assigned here.
        setPrefixes(doc);
        setDocument(doc);
        setFile(xmlFile);
        if (check) {
            validate();
        }
        return createSchema();
    }

    /**
     * Parse an XML document in a String into an in-memory schema structure.
     * The document is not namespace-aware.
     * @param xml the String containing the document to parse.
     * @return the root element of the parsed schema.
     */
    public SchemaNodeWrapper parseString(String xml) {
        return parseString(xml, false, false);
    }

    /**
     * Parse an XML document in a String into an in-memory schema structure.
     * The document is not namespace-aware.
     * @param xml the String containing the document to parse.
     * @param check set to true for the parser to do schema validation.
     * @return the root element of the parsed schema.
     */
    public SchemaNodeWrapper parseString(String xml, boolean check) {
        return parseString(xml, check, false);
    }


    /**
     * Parse an XML document in a String into an in-memory schema structure.
     * @param xml the String containing the document to parse.
     * @param check set to true for the parser to do schema validation.
     * @param namespaceAware set to true for the parser to be namespace-aware.
     * @return the root element of the parsed schema.
     */
    @SuppressWarnings("unchecked")
	protected SchemaNodeWrapper parseString(String xml, boolean check, boolean namespaceAware) {
        if (isDocumentOpen()) {
            throw new RuntimeException("Schema document is opened.");
        }

        Document doc = loadDocumentFromString(xml, namespaceAware);
        setPrefixes(doc);
        setDocument(doc);
        if (check) {
            validate();
        }
        return createSchema();
    }

    /**
     * Parse an XML document from a URL into an in-memory schema structure.
     * The document is not namespace-aware.
     * @param url the URL of the document to parse.
     * @return the root element of the parsed schema.
     */
    public SchemaNodeWrapper parseUrl(URL url) {
        return parseUrl(url, false, false);
    }

    /**
     * Parse an XML document from a URL into an in-memory schema structure.
     * The document is not namespace-aware.
     * @param url the URL of the document to parse.
     * @param check set to true for the parser to do schema validation.
     * @return the root element of the parsed schema.
     */
    public SchemaNodeWrapper parseUrl(URL url, boolean check) {
        return parseUrl(url, check, false);
    }

    /**
     * Parse an XML document from a URL into an in-memory schema structure.
     * @param url the URL of the document to parse.
     * @param check set to true for the parser to do schema validation.
     * @param namespaceAware set to true for the parser to be namespace-aware.
     * @return the root element of the parsed schema.
     */
    protected SchemaNodeWrapper parseUrl(URL url, boolean check, boolean namespaceAware) {
        // The stream is closed after the parse; any failure, including a second-parse refusal, is
        // logged and turns into a null result.
        try (InputStream stream = url.openStream()) {
            return parseStream(stream, check, namespaceAware);
        } catch (Exception e) {
            p.log.Logger.error(e);
        }
        return null;
    }

    /**
     * Parse an XML document from a InputStream into an in-memory schema structure.
     * The document is not namespace-aware.
     * @param stream the InputStream of the document to parse.
     * @return the root element of the parsed schema.
     */
    public SchemaNodeWrapper parseStream(InputStream stream) {
        return parseStream(stream, false, false);
    }

    /**
     * Parse an XML document from a InputStream into an in-memory schema structure.
     * The document is not namespace-aware.
     * @param stream the InputStream of the document to parse.
     * @param check set to true for the parser to do schema validation.
     * @return the root element of the parsed schema.
     */
    public SchemaNodeWrapper parseStream(InputStream stream, boolean check) {
        return parseStream(stream, check, false);
    }

    /**
     * Parse an XML document from a InputStream into an in-memory schema structure.
     * @param stream the InputStream of the document to parse.
     * @param check set to true for the parser to do schema validation.
     * @param namespaceAware set to true for the parser to be namespace-aware.
     * @return the root element of the parsed schema.
     */
    @SuppressWarnings("unchecked")
	protected SchemaNodeWrapper parseStream(InputStream stream, boolean check, boolean namespaceAware) {
        if (isDocumentOpen()) {
            throw new RuntimeException("Schema document is opened.");
        }
        // Unlike parseFile, no file is recorded for a stream or string.
        Document doc = loadDocumentFromStream(stream, namespaceAware);
        setPrefixes(doc);
        setDocument(doc);
        if (check) {
            validate();
        }
        return createSchema();
    }

    /**
     * Create a new Schema from a new empty XML document.
     * @return new Schema.
     */
    @SuppressWarnings("unchecked")
	public SchemaNodeWrapper newSchema() {
        // A new empty document does not touch the prefixes, so it keeps the names from the last
        // parse, or "xs:" if none happened.
        if (isDocumentOpen()) {
            throw new RuntimeException("Schema document is opened.");
        }
        
        DocumentBuilder builder = getDocumentBuilder();
        // With no builder no document is set, and the wrapper is built over whatever getDocument
        // returns.
        if (builder != null) {
            setDocument(builder.newDocument());
        }
        return createSchema();
    }
}
