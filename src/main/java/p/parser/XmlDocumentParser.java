package p.parser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import p.log.Logger;
import p.xml.XmlDocument;

/**
 * Loads one XML document through javax.xml.parsers and holds it. A parser holds at most one
 * document; once one is set, it stays open.
 */
public class XmlDocumentParser {

    private Document document;
    private File file;

    /**
     * @return true while a document is held.
     */
    protected boolean isDocumentOpen() {
        return document != null;
    }

    protected void setDocument(Document document) {
        this.document = document;
    }

    /**
     * @return the held document, or null if there is none.
     */
    protected XmlDocument getDocument() {
        // Each call makes a new wrapper over the same DOM, so changes made through it change the
        // held document.
        return (document == null) ? null : new XmlDocument(document);
    }

    /**
     * Record the file the document was read from; validate resolves relative schema locations
     * against it.
     */
    protected void setFile(File file) {
        this.file = file;
    }

    /**
     * @return a builder that is not namespace-aware, or null if none can be made.
     */
    protected DocumentBuilder getDocumentBuilder() {
        try {
            // The builder is not namespace-aware, so element names are read as written, prefix
            // included.
            return newBuilder(false);
        } catch (ParserConfigurationException e) {
            Logger.error(e);
            // Callers must check for null; the cause goes only to the log.
            return null;
        }
    }

    private static DocumentBuilder newBuilder(boolean namespaceAware)
            throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Set on every new factory, because each load chooses its own namespace handling.
        factory.setNamespaceAware(namespaceAware);
        return factory.newDocumentBuilder();
    }

    protected Document loadDocumentFromFile(File file, boolean namespaceAware) {
        try {
            // The result is returned, not held; call setDocument to keep it. Checked errors are
            // rethrown unchecked, with the file name.
            return newBuilder(namespaceAware).parse(file);
        } catch (Exception e) {
            throw new RuntimeException("Cannot parse " + file + ": " + e.getMessage(), e);
        }
    }

    protected Document loadDocumentFromString(String xml, boolean namespaceAware) {
        try {
            // The string is read as characters, so an encoding named in its XML declaration is not
            // used to decode it.
            return newBuilder(namespaceAware).parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new RuntimeException("Cannot parse the XML string: " + e.getMessage(), e);
        }
    }

    protected Document loadDocumentFromStream(InputStream stream, boolean namespaceAware) {
        try {
            return newBuilder(namespaceAware).parse(stream);
        } catch (Exception e) {
            throw new RuntimeException("Cannot parse the XML stream: " + e.getMessage(), e);
        }
    }

    /**
     * Write the held document, as it stands, to the file in UTF-8.
     * @throws RuntimeException if it cannot be written.
     */
    public void save(File file) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.transform(new DOMSource(document), new StreamResult(file));
        } catch (Exception e) {
            throw new RuntimeException("Cannot save " + file + ": " + e.getMessage(), e);
        }
    }

    /**
     * Check the held document as a W3C XML Schema, with the JDK's schema loader.
     * @throws RuntimeException if it is not a valid schema.
     */
    protected void validate() {
        try {
            // The document is written out to bytes and read back as a stream source for the schema
            // loader.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            TransformerFactory.newInstance().newTransformer().transform(
                new DOMSource(document), new StreamResult(out));
            StreamSource source = new StreamSource(new ByteArrayInputStream(out.toByteArray()));
            // Without a file, relative schemaLocation values in include or import have no base to
            // resolve against.
            if (file != null) {
                source.setSystemId(file.toURI().toString());
            }
            // The built schema is dropped; only the exception, if any, matters.
            SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(source);
        } catch (Exception e) {
            throw new RuntimeException("Schema document is not valid: " + e.getMessage(), e);
        }
    }
}
