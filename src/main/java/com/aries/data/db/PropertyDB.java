package com.aries.data.db;

import com.aries.database.fdb.TrKey;
import com.aries.database.fdb.TreeBlock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Persistent key to bytes store over a TreeBlock: the index in the given file, the values in the
 * same path with ".blk" added. Every change is committed at once.
 */
public class PropertyDB {
    private static final int KEY_LENGTH = 256;
    private static final int NODE_SIZE = 64;
    private static final int BLOCK_SIZE = 256;

    private final TreeBlock block;

    public PropertyDB(String path) throws Exception {
        this.block = TreeBlock.open(path, path + ".blk", KEY_LENGTH, NODE_SIZE, BLOCK_SIZE);
    }

    public List<String> getKeys() throws Exception {
        List<String> keys = new ArrayList<>();
        for (TrKey key = block.firstKey(); key != null; key = block.nextKey(key)) {
            keys.add((String) key.getRealKey());
        }
        return keys;
    }

    /**
     * Null when the key is absent.
     */
    public byte[] get(String key) throws Exception {
        return block.get(new TrKey(key));
    }

    public void put(String key, byte[] value) throws Exception {
        block.set(new TrKey(key), value);
        block.commit();
    }

    public void remove(String key) throws Exception {
        block.removeKey(new TrKey(key));
        block.commit();
    }

    public void remove(Collection<String> keys) throws Exception {
        for (String key : keys) {
            block.removeKey(new TrKey(key));
        }
        block.commit();
    }

    public void close() {
        block.close();
    }
}
