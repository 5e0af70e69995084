package aries.util;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;

public class JMXManagementFactory {
    /**
     * The platform ThreadMXBean, or null when this JVM cannot give one.
     */
    public static ThreadMXBean getThreadMXBeanOrNull() {
        try {
            return ManagementFactory.getThreadMXBean();
        } catch (Throwable t) {
            return null;
        }
    }
}
