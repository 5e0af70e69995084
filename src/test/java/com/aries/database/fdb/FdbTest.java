/*
 * Exercises the fdb storage classes against files in a JUnit temporary folder: TreeIndex as an
 * ordered key-to-int map, TreeBlock as a key-to-byte-array store, and TreeStream as a
 * key-to-position index over a data file. Each test writes, commits, closes and reopens the files,
 * so persistence across opens is checked. Rollbacks and uncommitted edits show which changes
 * survive. Helpers build repeatable byte values and walk a TreeIndex in key order.
 */
package com.aries.database.fdb;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.*;

public class FdbTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Fills n bytes with seed*31+i cut to a byte, so the same (n, seed) always gives the same
     * array; bytes(3, -8) is -248, -247, -246, which wrap to 8, 9, 10.
     */
    static byte[] bytes(int n, int seed) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++)
            b[i] = (byte) (seed * 31 + i);
        return b;
    }

    String file(String name) {
        return new File(tmp.getRoot(), name).getPath();
    }

    static void assertEvens(TreeIndex t, List<TrKey> keys) throws Exception {
        int n = 0;
        // n steps by two per visited key, so each key seen must be the next even-indexed key and
        // must map to its own index; this relies on every key list being built in ascending order.
        for (TrKey k = t.firstKey(); k != null; k = t.nextKey(k), n += 2) {
            assertEquals(keys.get(n), k);
            assertEquals(n, t.get(k));
        }
        // Ending at keys.size() means exactly half the keys were visited, and keys[1], the
        // smallest odd key, must read as absent (-1).
        assertEquals(keys.size(), n);
        assertEquals(-1, t.get(keys.get(1)));
    }

    @Test
    public void treeIndexKeepsShuffledKeysOfEachKind() throws Exception {
        for (int kind = 0; kind < 3; kind++) {
            List<TrKey> keys = new ArrayList<>();
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < 3000; i++) {
                // Three kinds of key: small ints, widely spaced longs and zero-padded strings
                // whose text order matches their index order.
                keys.add(kind == 0 ? new TrKey(i) : kind == 1 ? new TrKey(i * 1000000007L) : new TrKey(String.format("k%05d", i)));
                order.add(i);
            }
            // The seeded shuffle keeps the insertion order random yet repeatable for each kind.
            Collections.shuffle(order, new Random(kind));
            String f = file("t" + kind);
            TreeIndex t = TreeIndex.create(f, 12, 4);
            t.setFootPrintLimit(5);
            for (int i : order)
                t.set(keys.get(i), i);
            t.sanityCheck(true);
            t.commit();
            // Removing odd indexes before the second commit leaves only even keys on disk, which
            // the reopened index must show.
            for (int i : order)
                if (i % 2 == 1)
                    t.remove(keys.get(i));
            t.sanityCheck(true);
            t.commit();
            t.close();

            t = TreeIndex.open(f);
            t.setFootPrintLimit(5);
            assertEvens(t, keys);
            for (int i : order) {
                if (i % 2 == 0)
                    t.remove(keys.get(i));
                else
                    t.set(keys.get(i), i);
            }
            // The null key is added while the evens are gone, so it must sort first and be
            // followed by keys[1]; the rollback below must drop it with the other uncommitted
            // edits and bring back the evens-only state.
            t.set(new TrKey((String) null), 7);
            assertTrue(t.firstKey().isNull());
            assertEquals(7, t.get(TrKey.NULL));
            assertEquals(0, t.nextKey(TrKey.NULL).compareTo(keys.get(1)));
            t.sanityCheck(true);
            t.rollback();
            assertEvens(t, keys);
            t.sanityCheck(true);
            t.close();
        }
    }

    @Test
    public void keysMustFitTheKeyLengthInBytes() throws Exception {
        TreeIndex t = TreeIndex.create(file("t"), 12, 4);
        // The key length given at creation is 12; the three-character key fits but the
        // four-character one must be rejected, so the limit counts more than one unit for each of
        // these characters.
        t.set(new TrKey("\uD55C\uAE00\uD0A4"), 1);
        try {
            t.set(new TrKey("\uD55C\uAE00\uD0A4\uC694"), 2);
            fail();
        } catch (Exception expected) {
        }
        t.close();
    }

    @Test
    public void treeBlockKeepsValuesLongerThanABufferAndReusesChunks() throws Exception {
        String idx = file("b.idx"), dat = file("b.dat");
        TreeBlock b = TreeBlock.open(idx, dat, 16, 4, 32);
        // Key i gets i bytes, from an empty value up to 199 bytes.
        for (int i = 0; i < 200; i++)
            b.set(new TrKey(i), bytes(i, i));
        // Key 7 is rewritten with a larger value before the commit.
        b.set(new TrKey(7), bytes(100, -7));
        b.commit();
        // These two edits are left uncommitted, yet the reopened block below still sees them, so
        // closing does not discard them.
        b.set(new TrKey(8), bytes(3, -8));
        b.removeKey(new TrKey(9));
        // Opening the same paths while the block is open returns the same instance, and one close
        // is made for each open.
        assertSame(b, TreeBlock.open(idx, dat, 0, 0, 0));
        b.close();
        b.close();

        b = TreeBlock.open(idx, dat, 16, 4, 32);
        for (int i = 0; i < 200; i++)
            assertArrayEquals(i == 9 ? null : bytes(i == 7 ? 100 : i == 8 ? 3 : i, i == 7 || i == 8 ? -i : i), b.get(new TrKey(i)));
        // Data file length after the first session; removing keys 100 to 199, committing and
        // writing values of the same lengths back must not grow it, so freed space is reused.
        long length = new File(dat).length();
        for (int i = 100; i < 200; i++)
            b.removeKey(new TrKey(i));
        b.commit();
        for (int i = 100; i < 200; i++)
            b.set(new TrKey(i), bytes(i, 1));
        assertEquals(length, new File(dat).length());
        assertArrayEquals(bytes(150, 1), b.get(new TrKey(150)));
        b.close();
    }

    @Test
    public void treeStreamSetsInPlaceOrAppends() throws Exception {
        String idx = file("s.idx"), dat = file("s.dat");
        assertNull(TreeStream.openReadOnly(idx, dat));
        TreeStream s = TreeStream.open(idx, dat, 16, 4);
        for (int i = 0; i < 50; i++)
            s.insert(new TrKey("k" + i), bytes(10, i));
        s.commit();
        TrKey k1 = new TrKey("k1");
        long pos = s.get(k1);
        // A value no longer than the stored one is written in place: set returns false and the
        // position stays. A longer one is appended: set returns true and the position moves, while
        // the old position still holds the shorter in-place value.
        assertFalse(s.set(k1, bytes(5, 1)));
        assertEquals(pos, s.get(k1));
        assertTrue(s.set(k1, bytes(11, 1)));
        assertNotEquals(pos, s.get(k1));
        assertArrayEquals(bytes(5, 1), s.getDataFile().read(pos));
        assertTrue(s.set(new TrKey("new"), bytes(3, 0)));
        // Rollback returns k1 to its committed position and forgets the added key.
        s.rollback();
        assertEquals(pos, s.get(k1));
        assertFalse(s.containsKey(new TrKey("new")));
        // This removal is never committed, yet the read-only reopen counts 49 of the 50 keys, so
        // close keeps it.
        s.removeKey(new TrKey("k2"));
        s.close();

        s = TreeStream.openReadOnly(idx, dat);
        int n = 0;
        for (TrKey k = s.firstKey(); k != null; k = s.nextKey(k))
            n++;
        assertEquals(49, n);
        assertArrayEquals(bytes(10, 3), s.getDataFile().read(s.get(new TrKey("k3"))));
        s.close();
    }
}
