/*
 * Tests the xdb hash and time indexes and the XView record and index sets on files in a temporary
 * folder. The hash index tests feed thousands of odd random keys through Put and Get adapters, so
 * one check covers indexes whose key types differ. They then inspect the .snd overflow file and
 * the map round files directly. The index-set and record-file tests open the same path twice to
 * check that instances are shared until every open is closed, then reopen to check that data
 * persisted.
 */
package com.aries.database.xdb;

import aries.util.ByteUtil;
import com.aries.database.common.FileMapIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.*;

import static org.junit.Assert.*;

public class XdbTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Put and Get let each index's own key type and method names be plugged into checkMultiValues.
     */
    interface Put {
        void put(long key, long value) throws Exception;
    }

    interface Get {
        List<Long> get(long key) throws Exception;
    }

    private String path(String name) {
        return new File(tmp.getRoot(), name).getPath();
    }

    private static long[] keys(int seed, int n) {
        // OR with 1 makes every key odd, so the even key 2 is never inserted and must miss.
        return new Random(seed).longs(n).map(k -> k | 1).toArray();
    }

    /**
     * Random keys (some negative) collide in slots and overflow to .snd; a key's own value comes
     * first, then its .mki chain newest first.
     */
    private void checkMultiValues(String p, Put put, Get get) throws Exception {
        long[] keys = keys(1, 3000);
        for (int i = 0; i < keys.length; i++) {
            // Each key gets two values, and key 0 gets a third, 7, added last.
            put.put(keys[i], i + 1);
            put.put(keys[i], i + 10000);
        }
        put.put(keys[0], 7);
        for (int i = 1; i < keys.length; i++) assertEquals(Arrays.asList(i + 1L, i + 10000L), get.get(keys[i]));
        // Worked case: key 0's own value 1 comes first, then the chain with 7, written last, ahead
        // of 10000.
        assertEquals(Arrays.asList(1L, 7L, 10000L), get.get(keys[0]));
        assertNull(get.get(2));
        // More than 2 bytes in .snd shows that colliding keys spilled there.
        assertTrue(new File(p + ".snd").length() > 2);
    }

    @Test
    public void hashIndexesKeepSeveralValuesPerKey() throws Exception {
        INDEXHashDuplicableLong d = new INDEXHashDuplicableLong(path("d"));
        checkMultiValues(path("d"), d::put, d::get);
        INDEXHashPROFILE pr = new INDEXHashPROFILE(path("p"));
        checkMultiValues(path("p"), pr::putProfile, pr::getProfile);
        INDEXHashUSER u = new INDEXHashUSER(path("u"));
        // USER keys are ints, so the long key is cast down for both put and get.
        checkMultiValues(path("u"), (k, v) -> u.put((int) k, v), k -> u.get((int) k));
        INDEXHashGUID g = new INDEXHashGUID(path("g"));
        // GUID keys are 20-byte arrays holding the long in their first 8 bytes, with the rest
        // zero.
        checkMultiValues(path("g"), (k, v) -> g.put(ByteUtil.setlong(new byte[20], 0, k), v),
                k -> g.get(ByteUtil.setlong(new byte[20], 0, k)));
        INDEXHashAjaxCaller a = new INDEXHashAjaxCaller(path("a"));
        checkMultiValues(path("a"), a::put, a::get);
        for (AbstractHashTable t : new AbstractHashTable[]{d, pr, u, g, a}) t.close();
    }

    @Test
    public void txidIndexKeepsTheLastValue() throws Exception {
        String p = path("t");
        INDEXHashTXID t = new INDEXHashTXID(p);
        long[] keys = keys(2, 3000);
        for (int i = 0; i < keys.length; i++) t.putPoint(keys[i], i);
        // Rewriting key 5 replaces its value rather than adding a second one, unlike the indexes
        // above.
        t.putPoint(keys[5], 99);
        for (int i = 0; i < keys.length; i++) assertEquals(i == 5 ? 99 : i, t.getPoint(keys[i]));
        assertEquals(-1, t.getPoint(2));
        assertTrue(new File(p + ".snd").length() > 2);
        // The hit ratio is checked as a percentage strictly between 50 and 100; the following call
        // with false must give 0.
        float hit = t.getHitRatio(true);
        assertTrue(hit > 50 && hit < 100);
        assertEquals(0, t.getHitRatio(false), 0);
        t.close();
    }

    /**
     * Round 0 (1 MB) is full at three quarters of its slots, counted across close and open; then
     * round 1 takes the keys that collide in round 0.
     */
    @Test
    public void mapRoundExtends() throws Exception {
        String p = path("m");
        long[] keys = keys(3, 50000);
        INDEXHashTXID t = new INDEXHashTXID(p);
        int n = 0;
        while (n < 20000) t.putPoint(keys[n], n++);
        t.close();
        t = new INDEXHashTXID(p);
        while (!FileMapIO.getMapFile(p, 1).exists()) t.putPoint(keys[n], n++);
        // Worked number: 1048576 / 18 = 58254 in integer division, times 3 is 174762, over 4 is
        // 43690; round 1 must appear within 10 keys of that count.
        assertEquals(1024 * 1024 / 18 * 3 / 4, n, 10);
        // 3000 more keys go to round 1, and the roughly 46690 keys used stay within the 50000
        // generated.
        for (int i = n; i < n + 3000; i++) t.putPoint(keys[i], i);
        t.close();
        t = new INDEXHashTXID(p);
        for (int i = 0; i < n + 3000; i++) assertEquals(i, t.getPoint(keys[i]));
        // After reopening, every key reads its own value and no round 2 file exists.
        assertFalse(FileMapIO.getMapFile(p, 2).exists());
        t.close();
    }

    @Test
    public void timeIndexesReadByTimeRange() throws Exception {
        String p = path("time");
        INDEXTime t = new INDEXTime(p);
        long[] times = {10, 20, 20, 30};
        // Each write returns the entry's offset, which advances 16 bytes per entry.
        for (int i = 0; i < 4; i++) assertEquals(16 * i, t.write(times[i], i));
        t.close();
        t = new INDEXTime(p);
        assertEquals(4, t.getCount());
        List<Long> got = new ArrayList<>();
        // Callback values encode time*10+pos, where pos is the written value: 201 and 202 are both
        // entries at time 20 and 303 is the one at 30, so the end bound is inclusive.
        assertTrue(t.readByTime(15, 30, null, (db, time, pos) -> got.add(time * 10 + pos)));
        assertEquals(Arrays.asList(201L, 202L, 303L), got);
        // A callback returning false makes readByTime return false; a range with no entries
        // returns true.
        assertFalse(t.readByTime(0, 99, null, (db, time, pos) -> false));
        assertTrue(t.readByTime(31, 99, null, (db, time, pos) -> false));
        t.close();

        INDEXTimeV2 v = new INDEXTimeV2(path("v2"));
        for (int i = 0; i < 4; i++) v.write(times[i], i);
        got.clear();
        // V2 gives both values at time 20 for the range 20 to 25.
        v.read(20, 25, (time, value) -> got.add(time * 10 + value));
        assertEquals(Arrays.asList(201L, 202L), got);
        got.clear();
        // Returning false once the value reaches 1 stops the read after two values.
        v.read(0, 99, (time, value) -> got.add(value) && value < 1);
        assertEquals(Arrays.asList(0L, 1L), got);
        v.close();
    }

    @Test
    public void indexSetsAreSharedAndReferenceCounted() throws Exception {
        String f = path("set");
        // Lookups on an empty set return -1 for txid and null for the others.
        XViewIndexTran a = XViewIndexTran.open(f);
        assertEquals(-1, a.getPosByTxid(1));
        assertNull(a.getPosByGuid(new byte[]{1}));
        assertNull(a.getPosByAjaxCaller(1));
        assertNull(a.getPosByRemotelyCalledInfoHash(1));
        XViewIndexTran b = XViewIndexTran.open(f);
        // A second open of the same path returns the shared instance; a's close leaves b usable,
        // and only after b's close does open give a new instance.
        assertSame(a, b);
        a.setPosByTxid(1, 10);
        a.setPosByGuid(new byte[]{1, 2}, 11);
        a.setPosByAjaxCaller(2, 12);
        a.setPosByRemotelyCalledInfoHash(3, 13);
        a.setPosByUser(4, 14);
        a.setPosByTime(100, 15);
        a.close();
        assertEquals(10, b.getPosByTxid(1));
        b.close();
        XViewIndexTran c = XViewIndexTran.open(f);
        assertNotSame(a, c);
        // Only keys that are found appear in the map, so txid 2 is left out.
        assertEquals(Collections.singletonMap(1L, 10L), c.getPosByTxid(new HashSet<>(Arrays.asList(1L, 2L))));
        assertEquals(Arrays.asList(11L), c.getPosByGuid(new byte[]{1, 2}));
        assertEquals(Arrays.asList(12L), c.getPosByAjaxCaller(2));
        assertEquals(Arrays.asList(13L), c.getPosByRemotelyCalledInfoHash(3));
        // User and time entries live in files named from the set path with _x_user and _x_time
        // suffixes, which are read directly here.
        assertEquals(Arrays.asList(14L), new INDEXHashUSER(f + "_x_user").get(4));
        assertEquals(1, new INDEXTime(f + "_x_time").getCount());
        c.close();

        XViewIndexProfile p = XViewIndexProfile.open(f);
        assertNull(p.getPosByTxid(1));
        assertSame(p, XViewIndexProfile.open(f));
        p.setPosByTxid(1, 20);
        // Two closes match the two opens before a fresh instance is returned.
        p.close();
        p.close();
        XViewIndexProfile q = XViewIndexProfile.open(f);
        assertNotSame(p, q);
        assertEquals(Arrays.asList(20L), q.getPosByTxid(1));
        q.close();
    }

    @Test
    public void recordFilesWriteAndRead() throws Exception {
        String f = path("r");
        // Reading is only possible once the writer has created the record file.
        assertFalse(XViewReadTran.canOpen(f));
        XViewWriteTran w = XViewWriteTran.open(f);
        assertSame(w, XViewWriteTran.open(f));
        long p1 = w.write(new byte[]{1, 2, 3});
        long p2 = w.write(new byte[]{4});
        assertTrue(XViewReadTran.canOpen(f));
        XViewReadTran r = XViewReadTran.open(f);
        assertArrayEquals(new byte[]{4}, r.read(p2));
        assertArrayEquals(new byte[]{1, 2, 3}, r.read(p1));
        XViewIndexTran x = XViewIndexTran.open(f);
        x.setPosByGuid(new byte[]{1}, p1);
        // Two positions under one guid are both kept, in the order written.
        x.setPosByGuid(new byte[]{1}, p2);
        assertEquals(Arrays.asList(p1, p2), x.getPosByGuid(new byte[]{1}));
        x.close();
        w.close();
        w.close();
        r.close();
        w = XViewWriteTran.open(f);
        // After reopening, writing resumes where the file ended: 3 bytes past p2, whose record
        // held one data byte.
        assertEquals(p2 + 3, w.write(new byte[]{5}));
        w.close();

        // A .profile file is written by hand as a big-endian int length followed by the bytes, and
        // XViewReadProfile reads it back from offset 0.
        try (RandomAccessFile raf = new RandomAccessFile(f + ".profile", "rw")) {
            raf.writeInt(2);
            raf.write(new byte[]{7, 8});
        }
        XViewReadProfile pr = XViewReadProfile.open(f);
        assertArrayEquals(new byte[]{7, 8}, pr.read(0));
        pr.close();

        ByteArrayWriter bw = new ByteArrayWriter(f + ".b");
        // The first record starts at position 1, not 0.
        assertEquals(1, bw.writeAndGetPosition(new byte[]{9, 9}));
        long q = bw.writeAndGetPosition(new byte[]{6});
        bw.close();
        ByteArrayReader br = new ByteArrayReader(f + ".b");
        assertArrayEquals(new byte[]{6}, br.read(q));
        assertArrayEquals(new byte[]{9, 9}, br.read(1));
        br.close();
    }
}
