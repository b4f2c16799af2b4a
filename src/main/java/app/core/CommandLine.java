package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The program's arguments: a mode word, then options "-name value" and flags "-name". An option
 * takes the next argument as its value unless that one starts with '-' or there is none, in which
 * case it is a flag.
 */
public class CommandLine {

    private String mode;
    private final Map<String, String> options = new HashMap<String, String>();

    public static CommandLine parse(String[] args) {
        CommandLine cl = new CommandLine();
        for (int i = 0; i < args.length; i++) {
            if (args[i].startsWith("-")) {
                String name = args[i].substring(1);
                String value = "";
                // A value cannot start with '-'. In "-title -x", title becomes a flag and x its
                // own option.
                if (i + 1 < args.length && !args[i + 1].startsWith("-")) {
                    value = args[++i];
                }
                // A repeated option keeps its last value.
                cl.options.put(name, value);
            }
            else if (cl.mode == null) {
                cl.mode = args[i];
            }
        }
        return cl;
    }

    /**
     * The first argument that is neither an option nor an option's value; null when none.
     */
    public String getMode() {
        return mode;
    }

    /**
     * The option's value; null when the option is absent or empty.
     */
    public String getOption(String name) {
        String value = options.get(name);
        // An option given as a flag reads as null here. hasFlag tells it apart from an absent
        // option.
        return value == null || value.length() == 0 ? null : value;
    }

    public boolean hasFlag(String name) {
        // Also true for options given with a value.
        return options.containsKey(name);
    }

    public UpdateConfig getUpdateConfig() {
        return new UpdateConfig(this);
    }
}
