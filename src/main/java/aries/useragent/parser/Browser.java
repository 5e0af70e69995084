/*
 * An immutable result holding a browser family, two version strings and a description. The
 * constructor sets each field once, and only getters follow, so a Browser cannot change after it
 * is built.
 */
package aries.useragent.parser;

/**
 * A parsed browser.
 */
public class Browser {
    /**
     * The browser families a Browser can report.
     */
    public enum Family {
        IE, EDGE, FIREFOX, CHROME, SAFARI, OPERA, IOS, ANDROID, OTHER_WEBKIT, DALVIK, LIBRARY, UNKNOWN, NEXACRO, OTHER
    }

    private final Family family;
    private final String version;
    private final String fullVersion;
    private final String description;

    public Browser(Family family, String version, String fullVersion, String description) {
        this.family = family;
        this.version = version;
        this.fullVersion = fullVersion;
        this.description = description;
    }

    public Family getFamily() {
        return family;
    }

    public String getVersion() {
        return version;
    }

    public String getFullVersion() {
        return fullVersion;
    }

    public String getDescription() {
        return description;
    }
}
