package aries.lang;

import aries.util.TcpUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Rows of values under named columns, with named properties. A new row holds NULL in every column.
 * Bytes: the type byte, a 4-byte column count, the column names as long strings, the properties as a
 * TMAP, a 4-byte row count, then the values row by row.
 */
public class TABLE extends TYPE {
    private final String[] columns;
    TMAP properties = new TMAP();
    private final ArrayList<TYPE[]> rows = new ArrayList<TYPE[]>();

    public TABLE(String[] columns) {
        this.columns = columns;
    }

    public void putProperty(String key, TYPE value) {
        properties.put(key, value);
    }

    public TYPE getProperty(String key) {
        return properties.get(key);
    }

    /**
     * Returns the new row's index.
     */
    public int addRow() {
        TYPE[] row = new TYPE[columns.length];
        Arrays.fill(row, new NULL());
        rows.add(row);
        return rows.size() - 1;
    }

    public void set(int row, int column, TYPE value) {
        rows.get(row)[column] = value;
    }

    public TYPE get(int row, int column) {
        return rows.get(row)[column];
    }

    public int getRowCount() {
        return rows.size();
    }

    @Override
    void write(OutputStream out) throws IOException {
        TcpUtil.setbyte(out, TABLE_TYPE);
        TcpUtil.setint(out, columns.length);
        for (String column : columns) {
            TcpUtil.setlongstring(out, column);
        }
        properties.write(out);
        TcpUtil.setint(out, rows.size());
        for (TYPE[] row : rows) {
            for (TYPE value : row) {
                value.write(out);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(properties).append(Arrays.toString(columns));
        for (TYPE[] row : rows) {
            sb.append(Arrays.toString(row));
        }
        return sb.toString();
    }
}
