package aries.lang;

import aries.exception.AriesIOException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A value of the TYPE format. Its bytes are a type byte, then the value, big-endian; TypeUtil.next
 * reads them back.
 */
public abstract class TYPE {
    static final byte NULL_TYPE = 0;
    static final byte INT_TYPE = 1;
    static final byte LONG_TYPE = 2;
    static final byte STRING_TYPE = 3;
    static final byte TMAP_TYPE = 4;
    static final byte TLIST_TYPE = 5;
    static final byte TABLE_TYPE = 6;

    /**
     * Writes the type byte and the value.
     */
    abstract void write(OutputStream out) throws IOException;

    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            write(out);
        } catch (IOException e) {
            throw new AriesIOException(e.getMessage());
        }
        return out.toByteArray();
    }
}
