/*
 * Stores byte values under TrKey keys by writing each value as a chunk through BlockWriter and
 * keeping the chunk address in a TreeIndex. Instances are shared per tree file name and reference
 * counted, so each open needs a matching close. A replaced or removed chunk is freed at once if it
 * was written in the current transaction. Otherwise it is freed only after commit, so the last
 * committed tree never points at a freed chunk.
 */
package com.aries.database.fdb;

import aries.util.LongEnumeration;
import aries.util.LongSet;

import java.io.File;
import java.util.Hashtable;

public class TreeBlock {

    private static final Hashtable<String, TreeBlock> table = new Hashtable<String, TreeBlock>();
    /**
     * Counts opens beyond the first; at zero, the next close really closes.
     */
    private int refrence = 0;
    private String dbkey = null;

    /**
     * A second open of the same tree file returns the cached instance and ignores the block file
     * name and sizes. Existing non-empty files are opened; missing or empty ones are created with
     * the given sizes.
     */
    public static TreeBlock open(String treefileName, String blockfileName, int keyLength, int nodesize,
            int buffersize) throws Exception {
        synchronized (table) {
            TreeBlock db = table.get(treefileName);
            if (db != null) {
                db.refrence++;
                return db;
            }
            TreeIndex tree = null;
            File idxFile = new File(treefileName);
            if (idxFile.exists() && idxFile.length() > 0) {
                tree = TreeIndex.open(treefileName);
            } else {
                tree = TreeIndex.create(treefileName, keyLength, nodesize);
            }
            BlockWriter archive = null;
            File blockFile = new File(blockfileName);
            if (blockFile.exists() && blockFile.length() > 0) {
                archive = BlockWriter.open(new FileIO(blockfileName, "rw"));
            } else {
                archive = BlockWriter.create(new FileIO(blockfileName, "rw"), buffersize);
            }

            db = new TreeBlock(tree, archive);
            table.put(treefileName, db);
            db.dbkey = treefileName;
            return db;
        }
    }

    private TreeIndex tree;
    private BlockWriter archive;
    /**
     * Chunks the committed index may still reference; they are freed only by commit.
     */
    private LongSet freeChunksOnCommit = new LongSet(107, 1.0f);
    /**
     * Chunks written since the last commit, which no committed index references yet.
     */
    private LongSet freeChunksOnAbort = new LongSet(107, 1.0f);

    private TreeBlock(TreeIndex tree, BlockWriter archive) {
        this.tree = tree;
        this.archive = archive;
    }

    /**
     * For example, two opens leave refrence at 1. The first close drops it to 0 and returns. The
     * second removes the table entry, commits, and closes both files.
     */
    public void close() {
        synchronized (table) {
            if (refrence > 0) {
                refrence--;
                return;
            }
            table.remove(dbkey);
            try {
                this.commit();
            } catch (Exception e) {
            }
            tree.close();
            archive.close();
        }
    }

    /**
     * A key with no stored address is ignored.
     */
    public synchronized void removeKey(TrKey key) throws Exception {
        long xp = tree.get(key);
        if (xp < 0)
            return;
        if (freeChunksOnAbort.contains(xp)) {
            freeChunksOnAbort.remove(xp);
            archive.delChunk(xp);
        } else {
            freeChunksOnCommit.put(xp);
        }
        tree.remove(key);
    }

    public synchronized TrKey firstKey() throws Exception {
        return tree.firstKey();
    }

    public synchronized TrKey nextKey(TrKey afterThisKey) throws Exception {
        return tree.nextKey(afterThisKey);
    }

    /**
     * The new value is written before the tree is touched, so the old chunk stays readable until
     * the key points at the new address.
     */
    public synchronized void set(TrKey key, byte[] value) throws Exception {
        long storage = archive.setChunk(value);
        freeChunksOnAbort.put(storage);
        long valueFound = tree.get(key);
        if (valueFound >= 0) {
            if (freeChunksOnAbort.contains(valueFound)) {
                freeChunksOnAbort.remove(valueFound);
                archive.delChunk(valueFound);
            } else {
                freeChunksOnCommit.put(valueFound);
            }
        }
        tree.set(key, storage);
    }

    public synchronized byte[] get(TrKey key) throws Exception {
        long addr = tree.get(key);
        if (addr >= 0) {
            return archive.getChunk(addr);
        }
        return null;
    }

    /**
     * The tree is committed before deferred chunks are freed, so chunks are freed only once the
     * saved index no longer refers to them.
     */
    public synchronized void commit() throws Exception {
        archive.flush();
        tree.commit();
        LongEnumeration e = freeChunksOnCommit.elements();
        while (e.hasMoreLong()) {
            archive.delChunk(e.nextLong());
        }
        archive.flush();
        clearBookKeeping();
    }

    private void clearBookKeeping() throws Exception {
        freeChunksOnCommit.clear();
        freeChunksOnAbort.clear();
    }

}
