/*
 * Supplies fixed strings for the licence family name, the integration type key and the IDE's
 * display name.
 */
package app.ide;

/**
 * Visual Studio (Windows only).
 */
public class VisualStudioIntegration implements IdeIntegration {

    public String getName() {
        return "VP-UML";
    }

    public String getType() {
        return "visualstudio";
    }

    public String getIdeName() {
        return "Visual Studio";
    }
}
