/*
 * Parses one schema file, prints its elements, complex types and simple types, then edits the
 * first restriction it found among the simple types and prints that restriction's facets before
 * and after the edit. A single SchemaReader both parses the file and later saves it, so the reader
 * stays alive for the whole run. The restriction to edit is picked during the simple-type pass.
 * When no simple type has a restriction, the program returns before any edit or save.
 */
import java.io.File;
import java.util.Iterator;

import p.schema.ComplexType;
import p.schema.Component;
import p.schema.ElementDecl;
import p.schema.EnumerationFacet;
import p.schema.Restriction;
import p.schema.Schema;
import p.schema.SchemaReader;
import p.schema.SimpleType;

/**
 * Reads a schema file with the XML Schema library, prints its top-level elements, complex and
 * simple types and the facets of the first simple type's restriction, then adds an enumeration
 * to that restriction and prints the facets again; given a second file, saves the edited schema there.
 *
 * Run after "mvn -B -q compile": java -cp target/classes examples/SchemaTour.java my.xsd [out.xsd]
 */
public class SchemaTour {

    public static void main(String[] args) {
        // Accepts only one or two arguments and exits with status 2 on any other count, before
        // anything is read.
        if (args.length != 1 && args.length != 2) {
            System.err.println("usage: java -cp target/classes examples/SchemaTour.java SCHEMA.xsd [OUT.xsd]");
            System.exit(2);
        }
        SchemaReader reader = new SchemaReader();
        Schema schema = reader.parseFile(new File(args[0])).getElement(false);
        System.out.println("prefix '" + Component.getPrefix() + "', target namespace "
            + schema.getTargetNamespace());

        System.out.println("elements: " + schema.countElements());
        // The iterators are raw, so each item is cast; the loop assumes the element iterator
        // yields ElementDecl objects.
        for (Iterator i = schema.iterateElements(); i.hasNext(); ) {
            ElementDecl e = (ElementDecl)i.next();
            System.out.println("  " + e.getName() + " type=" + e.getType());
        }
        System.out.println("complex types: " + schema.countComplexTypes());
        for (Iterator i = schema.iterateComplexTypes(); i.hasNext(); ) {
            ComplexType t = (ComplexType)i.next();
            System.out.print("  " + t.getName() + ":");
            // Only sequence-model types list their child element names; other complex types print
            // just their attribute count.
            if (t.isSequence()) {
                for (Iterator j = t.getSequenceOrNull().iterateElements(); j.hasNext(); ) {
                    System.out.print(" " + ((ElementDecl)j.next()).getName());
                }
            }
            System.out.println(" (" + t.attributeCount() + " attributes)");
        }
        // Keeps the first simple type with a restriction, in iteration order: with types A (none),
        // B and C (both restricted), B's restriction is edited.
        Restriction restriction = null;
        System.out.println("simple types: " + schema.countSimpleTypes());
        for (Iterator i = schema.iterateSimpleTypes(); i.hasNext(); ) {
            SimpleType t = (SimpleType)i.next();
            Restriction r = t.findRestriction();
            System.out.println("  " + t.getName() + (r == null ? "" : " restricts " + r.getBase()));
            // The test comes after the print, so every simple type is still listed once a
            // restriction has been found.
            if (restriction == null && r != null) {
                restriction = r;
            }
        }
        // Returning here also skips the save, so a second argument is ignored and the exit status
        // stays 0.
        if (restriction == null) {
            System.out.println("no restriction to edit");
            return;
        }
        printFacets(restriction);
        // The value is set on whatever enumeration facet getOrCreateEnumeration returns, and the
        // second printFacets call shows the result.
        restriction.getOrCreateEnumeration().setValue("added-by-tour");
        System.out.println("after adding an enumeration:");
        printFacets(restriction);
        if (args.length == 2) {
            // The save goes through the reader that parsed the file, not through the schema
            // object.
            reader.save(new File(args[1]));
            System.out.println("saved to " + args[1]);
        }
    }

    /**
     * Prints every enumeration first, then each single-valued facet that its has check reports,
     * all on one line. The accessor names differ per facet (getValue, getLength, getMaxLength and
     * so on) and are used as the facet classes give them.
     */
    private static void printFacets(Restriction r) {
        System.out.print("facets of the restriction of " + r.getBase() + ":");
        for (Iterator i = r.enumerationIterator(); i.hasNext(); ) {
            System.out.print(" enumeration=" + ((EnumerationFacet)i.next()).getValue());
        }
        if (r.hasPattern()) System.out.print(" pattern=" + r.getPattern().getValue());
        if (r.hasLength()) System.out.print(" length=" + r.getLength().getLength());
        if (r.hasMinLength()) System.out.print(" minLength=" + r.getMinLength().getValue());
        if (r.hasMaxLength()) System.out.print(" maxLength=" + r.getMaxLength().getMaxLength());
        if (r.hasMinInclusive()) System.out.print(" minInclusive=" + r.getMinInclusive().getValue());
        if (r.hasMaxInclusive()) System.out.print(" maxInclusive=" + r.getMaxInclusive().getMaxInclusive());
        if (r.hasMinExclusive()) System.out.print(" minExclusive=" + r.getMinExclusive().getValue());
        if (r.hasMaxExclusive()) System.out.print(" maxExclusive=" + r.getMaxExclusive().getMaxExclusive());
        if (r.hasTotalDigits()) System.out.print(" totalDigits=" + r.getTotalDigits().getValue());
        if (r.hasFractionDigits()) System.out.print(" fractionDigits=" + r.getFractionDigits().getFractionDigits());
        if (r.hasWhiteSpace()) System.out.print(" whiteSpace=" + r.getWhiteSpace().getWhiteSpace());
        System.out.println();
    }
}
