/*
 * Unchecked exception with no fields or constructors beyond the defaults.
 */
package aries.org.objectweb.asm.tree;

public class UnsupportedClassVersionException extends RuntimeException {
    private static final long serialVersionUID = -3502347765891805831L;
}
