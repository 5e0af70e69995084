/*
 * Runs the same set, get, remove and key-set scenario on an in-memory fake, on
 * FastReadableKeyValueDB wrapping that fake, and on a PropertyDB-backed store. It then reopens the
 * property file to check that the data persisted and clears it. A separate test shows that
 * FastReadableKeyValueDB answers later reads from what it first saw, while writes and clear go
 * through to the inner store.
 */
package com.aries.data.db;

import static org.junit.Assert.*;

import com.aries.data.util.Deserializer;
import com.aries.data.util.Serializer;

import java.nio.charset.StandardCharsets;
import java.util.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KeyValueDBTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Strings are encoded and decoded as UTF-8 in both directions, so every stored value reads
     * back unchanged.
     */
    static final Serializer<String> TO_BYTES = s -> s.getBytes(StandardCharsets.UTF_8);
    static final Deserializer<String> FROM_BYTES = b -> new String(b, StandardCharsets.UTF_8);

    /**
     * Sets, reads, removes and clears; the DB is left with a=1 and b=2.
     */
    static void use(KeyValueDB db) {
        db.set("a", "1", TO_BYTES);
        db.set("b", "2", TO_BYTES);
        db.set("c", "3", TO_BYTES);
        assertEquals("1", db.get("a", "none", FROM_BYTES));
        // A missing key returns the default the caller passes.
        assertEquals("none", db.get("x", "none", FROM_BYTES));
        db.remove("c");
        assertEquals("none", db.get("c", "none", FROM_BYTES));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(db.getKeySet()));
    }

    @Test
    public void keyValueDBs() throws Exception {
        KeyValueDB.Fake fake = new KeyValueDB.Fake();
        use(fake);
        // The fake already holds a=1 and b=2 after the first run. The wrapper sets them again, so
        // the final key set still matches.
        use(new FastReadableKeyValueDB(fake));

        String path = folder.newFolder().getPath() + "/props";
        PropertyDB pdb = new PropertyDB(path);
        use(new KeyValueDBUsingPropertyDB(pdb));
        // After closing, a new PropertyDB on the same path must see the data written before.
        pdb.close();
        pdb = new PropertyDB(path);
        KeyValueDB db = new KeyValueDBUsingPropertyDB(pdb);
        assertEquals("2", db.get("b", null, FROM_BYTES));
        // The reopened file lists its keys in the order a, b.
        assertEquals(Arrays.asList("a", "b"), pdb.getKeys());
        db.clear();
        assertTrue(db.getKeySet().isEmpty());
        pdb.close();
    }

    @Test
    public void fastReadableServesFromItsCache() {
        KeyValueDB.Fake inner = new KeyValueDB.Fake();
        inner.set("a", "1", TO_BYTES);
        FastReadableKeyValueDB db = new FastReadableKeyValueDB(inner);
        assertEquals("1", db.get("a", null, FROM_BYTES));
        assertNull(db.get("x", null, FROM_BYTES));
        // Writing into the fake's own map skips the wrapper, which exposes what the wrapper
        // remembered.
        inner.getData().put("a", TO_BYTES.serialize("changed"));
        inner.getData().put("x", TO_BYTES.serialize("late"));
        // a still reads "1" because it was kept at the first read. x still gives the default
        // because the earlier miss was kept too.
        assertEquals("1", db.get("a", null, FROM_BYTES));
        assertEquals("def", db.get("x", "def", FROM_BYTES));
        // set writes through to the inner store and also replaces the wrapper's own answer.
        db.set("x", "set", TO_BYTES);
        assertEquals("set", db.get("x", null, FROM_BYTES));
        assertEquals("set", inner.get("x", null, FROM_BYTES));
        // clear empties the inner store as well.
        db.clear();
        assertTrue(inner.getKeySet().isEmpty());
    }
}
