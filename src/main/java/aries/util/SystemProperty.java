/*
 * Reads a fixed set of JVM system properties once, during class initialization, into public
 * constants. An unset property becomes "" unless a different default is given. A RuntimeException
 * thrown during the lookup, such as a SecurityException, also yields the default, so no constant
 * set through getSystemProperty is ever null.
 */
package aries.util;

public class SystemProperty {

    public static final String line_separator = getSystemProperty("line.separator");   //Line separator ("\n" on UNIX)
    public static final String path_separator = getSystemProperty("path.separator");    //Path separator (":" on UNIX)
    public static final String sun_boot_class_path = getSystemProperty("sun.boot.class.path"); //Boot path  string
    public static final String java_class_path = getSystemProperty("java.class.path");
    public static final String java_version = getSystemProperty("java.version");
    public static final String java_home = getSystemProperty("java.home");
    public static final String java_vm_name = getSystemProperty("java.vm.name");
    public static final String java_vm_version = getSystemProperty("java.vm.version");
    public static final String java_vendor = getSystemProperty("java.vendor");
    public static final String java_vm_vendor = getSystemProperty("java.vm.vendor");
    public static final String jvm = getSystemProperty("jvm");

    public static final String os_arch = getSystemProperty("os.arch");
    public static final String os_name = getSystemProperty("os.name");
    public static final String os_version = getSystemProperty("os.version");

    public static final String user_home = getSystemProperty("user.home");
    public static final String user_timezone = getSystemProperty("user.timezone");
    public static final String file_encoding = getSystemProperty("file.encoding");
    public static final String user_dir = getSystemProperty("user.dir");

    /**
     * When os.name is unset, the default "unix" makes this false. The test is a case-sensitive
     * substring check for "Window".
     */
    public static final boolean WINDOWS_OS = getSystemProperty("os.name", "unix").contains("Window");

    /**
     * This relies on java_vendor being initialized first, which happens because static fields run
     * in textual order. Since java_vendor falls back to "", it is never null here.
     */
    public static final boolean IBM_VM = java_vendor.toUpperCase().startsWith("IBM");

    private static String getSystemProperty(String property) {
        return getSystemProperty(property, "");
    }

    private static String getSystemProperty(String property, String not_set) {
        try {
            return System.getProperty(property, not_set);
        } catch (RuntimeException ex) {
            return not_set;
        }
    }



}
