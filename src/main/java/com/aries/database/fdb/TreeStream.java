/*
 * Keeps one shared TreeStream per index file path, pairing a TreeIndex that maps TrKey keys to
 * long positions with a StreamFile that holds the value blocks. open and openReadOnly check the
 * static table first, so callers with the same path share one instance and raise its reference
 * count; each close undoes one open, and only the last one commits the index and closes both
 * files. Writes go to the data file first, and the returned position is then stored in the index.
 */
package com.aries.database.fdb;

import aries.logger.CommonLogger;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

public class TreeStream {
    /**
     * Keyed by index file path; every access happens inside synchronized(table), which also guards
     * refrence.
     */
    private static final Hashtable<String, TreeStream> table = new Hashtable<>();
    /**
     * Counts opens beyond the first, since it starts at 0: after two opens, the first close drops
     * it to 0 and the second really closes.
     */
    private int refrence = 0;
    private String dbkey = null;
    private TreeIndex tree;
    private StreamFile datafile = null;

    /**
     * Returns null, and creates nothing, when the index file is missing or empty.
     */
    public static TreeStream openReadOnly(String treefileName, String blockfileName) throws Exception {
        synchronized (table) {
            TreeStream db = table.get(treefileName);
            if (db != null) {
                db.refrence++;
                return db;
            }
            File idxFile = new File(treefileName);
            if (idxFile.exists() && idxFile.length() > 0) {
                TreeIndex tree = TreeIndex.open(treefileName);
                db = new TreeStream(tree, blockfileName);
                table.put(treefileName, db);
                db.dbkey = treefileName;
                return db;
            } else {
                return null;
            }
        }
    }

    public static TreeStream open(String treefileName, String blockfileName, int keyLength) throws Exception {
        return open(treefileName, blockfileName, keyLength, 128);
    }

    /**
     * A missing or zero-length index file is created with keyLength and nodesize; an existing file
     * is opened and both arguments are ignored, as they are on a cache hit.
     */
    public static synchronized TreeStream open(String treefileName, String blockfileName, int keyLength, int nodesize) throws Exception {
        synchronized (table) {
            TreeStream db = table.get(treefileName);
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
            db = new TreeStream(tree, blockfileName);
            table.put(treefileName, db);
            db.dbkey = treefileName;
            return db;
        }
    }

    private TreeStream(TreeIndex tree, String dfile) throws IOException {
        this.tree = tree;
        this.datafile = new StreamFile(dfile);
    }

    public StreamFile getDataFile() {
        return this.datafile;
    }

    public void close() {
        synchronized (table) {
            if (refrence > 0) {
                refrence--;
                return;
            }
            // Removed first so the next open for this path builds a fresh instance; commit and
            // close failures are logged, not thrown.
            table.remove(dbkey);
            try {
                commit();
            } catch (Exception e) {
                CommonLogger.error(e);
            }
            tree.close();
            if (datafile != null) {
                try {
                    datafile.close();
                } catch (Exception e) {
                    CommonLogger.error(e);
                }
                datafile = null;
            }
        }
    }

    public void removeKey(TrKey key) throws Exception {
        tree.remove(key);
    }

    public TrKey firstKey() throws Exception {
        return tree.firstKey();
    }

    public TrKey nextKey(TrKey afterThisKey) throws Exception {
        return tree.nextKey(afterThisKey);
    }

    public boolean containsKey(TrKey key) throws Exception {
        return tree.containsKey(key);
    }

    public long insert(TrKey key, byte[] value) throws Exception {
        if (datafile == null)
            throw new Exception("no data file");
        long storage = datafile.write(value);          //write block and get block storage position
        tree.set(key, storage);
        return storage;
    }

    /**
     * Returns false when the key already had a block and the data file updated it in place;
     * otherwise (negative position for an absent key, or update refused) writes a new block,
     * points the key at it and returns true.
     */
    public boolean set(TrKey key, byte[] value) throws Exception {
        long oldpos = tree.get(key);
        if (oldpos >= 0) {
            boolean succ = datafile.update(oldpos, value);
            if (succ) {
                return false;
            }
        }
        long storage = datafile.write(value);          //write block and get block storage position
        tree.set(key, storage);
        return true;
    }

    public long get(TrKey key) throws Exception {
        return tree.get(key);
    }

    /**
     * Only the index is committed; blocks already written to the data file are not touched, and
     * rollback likewise.
     */
    public void commit() throws Exception {
        tree.commit();   //commit index file
    }

    public void rollback() throws Exception {
        tree.rollback();   //rollback index file
    }

    public void setFootPrintLimit(int limit) throws Exception {
        tree.setFootPrintLimit(limit);
    }

}
