/*
 * Decodes the TYPE format that the write methods of INT, LONG, STRING, NULL, TMAP, TLIST and TABLE
 * produce. One stream is shared down the recursion, so every nested value consumes its bytes in
 * order and the next read starts right after it.
 */
package aries.lang;

import aries.exception.AriesIOException;
import aries.util.TcpUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class TypeUtil {
    /**
     * Reads the value whose bytes start at offset. Bytes that end early or hold an unknown type
     * throw AriesIOException.
     */
    public static TYPE next(byte[] data, int offset) {
        // The stream is bounded to the bytes from offset to the end of data.
        return next(new ByteArrayInputStream(data, offset, data.length - offset));
    }

    private static TYPE next(InputStream in) {
        // The first byte picks the case; for example, the bytes 1, 0, 0, 1, 0 give INT 256.
        byte type = TcpUtil.getbyte(in);
        switch (type) {
            case TYPE.NULL_TYPE:
                return new NULL();
            case TYPE.INT_TYPE:
                return new INT(TcpUtil.getint(in));
            case TYPE.LONG_TYPE:
                return new LONG(TcpUtil.getlong(in));
            case TYPE.STRING_TYPE:
                return new STRING(TcpUtil.getlongstring(in));
            case TYPE.TMAP_TYPE: {
                TMAP map = new TMAP();
                // The count is read once and then counted down, so a count of 0 or less gives an
                // empty map.
                for (int i = TcpUtil.getint(in); i > 0; i--) {
                    map.put(TcpUtil.getlongstring(in), next(in));
                }
                return map;
            }
            case TYPE.TLIST_TYPE: {
                TLIST list = new TLIST();
                for (int i = TcpUtil.getint(in); i > 0; i--) {
                    list.add(next(in));
                }
                return list;
            }
            case TYPE.TABLE_TYPE: {
                // The column count comes first, then one long string for each column name, as
                // TABLE.write wrote them.
                String[] columns = new String[TcpUtil.getint(in)];
                for (int i = 0; i < columns.length; i++) {
                    columns[i] = TcpUtil.getlongstring(in);
                }
                TABLE table = new TABLE(columns);
                // TABLE.write puts its properties here as a TMAP; a value of any other type fails
                // this cast with ClassCastException.
                table.properties = (TMAP) next(in);
                for (int i = TcpUtil.getint(in); i > 0; i--) {
                    // addRow fills the new row with NULL, and the loop below then overwrites every
                    // cell with a decoded value.
                    int row = table.addRow();
                    for (int c = 0; c < columns.length; c++) {
                        table.set(row, c, next(in));
                    }
                }
                return table;
            }
            default:
                throw new AriesIOException("unknown type " + type);
        }
    }
}
