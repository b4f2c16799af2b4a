/*
 * Holds one current XmlDocument per parser: it starts empty, each successful parse or load
 * replaces it, and save and toXmlString serialize whatever is current at call time. Parsing and
 * writing each build a fresh JDK builder or transformer, so nothing but the current document
 * carries between calls.
 */
package app.xml;

import java.io.File;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads and writes XmlDocuments with the JDK's DOM. Each parse makes the result the parser's
 * current document. Failures are thrown unchecked, except by load, which leaves an empty document.
 */
public class XmlParser {

    private XmlDocument document;

    public XmlParser() {
        // Starts with an empty document so getDocument never returns null before the first parse.
        document = new XmlDocument(builder().newDocument());
    }

    public XmlDocument parse(InputStream in) {
        try {
            // The field is assigned only after parsing succeeds, so a failed parse keeps the
            // previous document.
            document = new XmlDocument(builder().parse(in));
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot parse XML: " + e.getMessage(), e);
        }
        return document;
    }

    public XmlDocument parse(File file) {
        try {
            document = new XmlDocument(builder().parse(file));
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot parse XML file " + file + ": " + e.getMessage(), e);
        }
        return document;
    }

    public XmlDocument parseStream(InputStream in) {
        return parse(in);
    }

    public XmlDocument parseFile(File file) {
        return parse(file);
    }

    /**
     * Reads the file into the current document; a missing or unreadable file leaves it empty.
     */
    public void load(File file) {
        try {
            parse(file);
        } catch (IllegalArgumentException e) {
            // Unlike a failed parse, a failed load drops the previous document and leaves an empty
            // one.
            document = new XmlDocument(builder().newDocument());
        }
    }

    public XmlDocument getDocument() {
        return document;
    }

    public void save(File file, boolean indent) {
        write(new StreamResult(file), indent);
    }

    public String toXmlString(boolean indent) {
        StringWriter out = new StringWriter();
        write(new StreamResult(out), indent);
        return out.toString();
    }

    private void write(Result result, boolean indent) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            if (indent) {
                transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                // INDENT alone only asks for line breaks; this vendor-specific key asks the JDK's
                // transformer for two spaces per level.
                transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            }
            // Reads the package-private DOM field of XmlDocument directly.
            transformer.transform(new DOMSource(document.document), result);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write XML: " + e.getMessage(), e);
        }
    }

    private static DocumentBuilder builder() {
        try {
            // The factory is left at its defaults, so the builder is not namespace-aware.
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // reports errors only by throwing, without printing them
            builder.setErrorHandler(new DefaultHandler());
            return builder;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
