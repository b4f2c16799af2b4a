package app.core;

import java.util.Locale;

/**
 * The language recorded for the installation, else the system's.
 */
public class LocaleSettings {

    private final String language;

    public LocaleSettings(String language) {
        this.language = language;
    }

    public String getLanguage() {
        // An empty or missing language falls back to the JVM default locale, read on each call.
        return language==null || language.length()==0 ? Locale.getDefault().getLanguage() : language;
    }
}
