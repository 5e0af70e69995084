package aries.lang;

import aries.util.TcpUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values in insertion order. Bytes: the type byte, a 4-byte count, then each name as a long
 * string followed by its value.
 */
public class TMAP extends TYPE {
    private final LinkedHashMap<String, TYPE> map = new LinkedHashMap<String, TYPE>();

    public void put(String key, TYPE value) {
        map.put(key, value);
    }

    public TYPE get(String key) {
        return map.get(key);
    }

    @Override
    void write(OutputStream out) throws IOException {
        TcpUtil.setbyte(out, TMAP_TYPE);
        TcpUtil.setint(out, map.size());
        for (Map.Entry<String, TYPE> e : map.entrySet()) {
            TcpUtil.setlongstring(out, e.getKey());
            e.getValue().write(out);
        }
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
