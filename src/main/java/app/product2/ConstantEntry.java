package app.product2;

/**
 * A variable of an installer project while the generator writes it: its name, its Java
 * expression, whether that expression depends on the platform version, and its field name.
 */
class ConstantEntry {

    final String name;
    final String value;
    final boolean dynamic;
    final String fieldName;

    ConstantEntry(String name, String value, boolean dynamic) {
        this.name = name;
        this.value = value;
        this.dynamic = dynamic;
        // Fixed at construction from name alone. Two names differing only in replaced characters,
        // such as "a.b" and "a-b", give the same field name "a_b".
        this.fieldName = toIdentifier(name);
    }

    /**
     * Replaces each character that may not stand in a Java identifier by '_', for example
     * "sys.version" gives "sys_version".
     */
    private static String toIdentifier(String name) {
        // The extra capacity leaves room for the '_' prefix added below.
        StringBuilder sb = new StringBuilder(name.length() + 1);
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            sb.append(Character.isJavaIdentifierPart(c) ? c : '_');
        }
        // A name that starts with a digit, or an empty name, gets a leading '_', so "1x" becomes
        // "_1x".
        if (sb.length() == 0 || !Character.isJavaIdentifierStart(sb.charAt(0))) {
            sb.insert(0, '_');
        }
        return sb.toString();
    }
}
