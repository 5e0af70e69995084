/*
 * A callback that receives bytes one at a time.
 */
package aries.util;

public interface ByteArrayVisitor {
    void visit(byte b);
}
