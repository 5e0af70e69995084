/*
 * Encodes a String as its UTF-8 bytes, wrapped as an immutable byte array.
 */
package aries.util;

import java.nio.charset.StandardCharsets;

public class StringMarshaller {
    public static final Marshaller<String> INSTANCE =
            (String v) -> ImmutableByteArrayFromBytes.wrap(v.getBytes(StandardCharsets.UTF_8));
}
