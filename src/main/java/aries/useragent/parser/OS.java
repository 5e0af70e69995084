/*
 * An immutable result holding an operating system family and a version string, both set once in
 * the constructor and read through getters.
 */
package aries.useragent.parser;

/**
 * A parsed operating system.
 */
public class OS {
    public enum Family {
        WINDOWS, WINDOWS_NT, WINDOWS_MOBILE, LINUX, MACOS, MACOSX, IOS, ANDROID, UNKNOWN, OTHER
    }

    private final Family family;
    private final String version;

    public OS(Family family, String version) {
        this.family = family;
        this.version = version;
    }

    public Family getFamily() {
        return family;
    }

    public String getVersion() {
        return version;
    }
}
