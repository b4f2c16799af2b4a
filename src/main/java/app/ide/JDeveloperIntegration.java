package app.ide;

/**
 * JDeveloper, which only the modeler integrates with.
 */
public class JDeveloperIntegration implements IdeIntegration {

    public String getName() {
        return "VP-UML";
    }

    /**
     * The type is the IDE's own key, while the licence name stays the family's.
     */
    public String getType() {
        return "jdeveloper";
    }

    public String getIdeName() {
        return "JDeveloper";
    }
}
