/*
 * Checks that SystemProperty's constants equal the JVM's own line separator and working directory
 * and its "Window" test on os.name, and that jvm is empty in this run.
 */
package aries.util;

import org.junit.Test;

import static org.junit.Assert.*;

public class SystemPropertyTest {
    @Test
    public void constantsComeFromTheSystem() {
        assertEquals(System.lineSeparator(), SystemProperty.line_separator);
        assertEquals(System.getProperty("user.dir"), SystemProperty.user_dir);
        assertEquals(System.getProperty("os.name").contains("Window"), SystemProperty.WINDOWS_OS);
        assertEquals("", SystemProperty.jvm);
    }
}
