/*
 * Keeps a B-tree from TrKey keys to long addresses in fixed-size buffers of a BufferFile. A header
 * in front holds the node size, key length, root buffer and free-list head. Changes become durable
 * when commit writes the header; commit frees the buffers in freeBuffersOnCommit, while rollback
 * frees those in freeBuffersOnAbort. Freed buffers form a linked list threaded through the buffers
 * themselves. Loaded terminal nodes sit in a FIFO keyed by rising ids, and each lookup or update
 * trims it to fifoLimit by writing out and dropping the oldest.
 */
package com.aries.database.fdb;

import aries.util.ByteUtil;
import aries.util.IntKeyHashtable;
import aries.util.LongEnumeration;
import aries.util.LongSet;
import aries.util.ObjectIntHashtable;

import java.io.File;

public class TreeIndex {
    public static long NULLBUFFERNUMBER = -1L;
    public static byte STATUS_NONLEAF = 0;
    public static byte STATUS_LEAF = 1;
    public static byte STATUS_FREE = 2;

    /**
     * Prefix, one version byte, nodeSize and keyLength as 4-byte ints, then rootSeek and
     * freeHeadSeek as 8-byte longs; makeHeader and readHeader follow this order.
     */
    private static int headersize = BufferFile.HEADERPREFIX.length + 1 + 4 + 4 + 8 + 8;

    private static byte VERSION = 0;
    private final FileIO treefile;
    public LongSet freeBuffersOnCommit = new LongSet(107, 1.0f);
    public LongSet freeBuffersOnAbort = new LongSet(107, 1.0f);
    public BufferFile buffers;
    public int buffersize;
    public int keyLength;
    public int nodeSize;
    private Node root = null;
    private long rootSeek;
    private long freeHeadSeek;
    /**
     * IdToTerminalNode and terminalNodeToId map tracked terminal nodes both ways. Ids come from
     * terminalNodeCount and only grow, so the smallest live id is the oldest.
     */
    private final IntKeyHashtable IdToTerminalNode = new IntKeyHashtable(107, 1.0f);
    private final ObjectIntHashtable terminalNodeToId = new ObjectIntHashtable(107, 1.0f);
    private int terminalNodeCount = 0;
    /**
     * Lowest id that may still be live; ids below it are gone, and ids above it may have gaps.
     */
    private int lowerTerminalNodeCount = 0;
    private int fifoLimit = 100;
    /**
     * Number of changes since the last commit or rollback; at zero, both return at once.
     */
    private int change_count = 0;

    /**
     * The constructor's sanityCheck derives buffersize before the header and the BufferFile are
     * created, so both use it.
     */
    public static TreeIndex create(String file, int keyLength, int nodeSize) throws Exception {
        FileIO treefile = new FileIO(file, "rw");
        TreeIndex result = new TreeIndex(treefile, nodeSize, keyLength);
        result.setHeader();
        result.buffers = BufferFile.create(treefile, result.buffersize, headersize);
        return result;
    }

    /**
     * The header supplies nodeSize and keyLength, from which buffersize is recomputed and compared
     * with the size the BufferFile stores itself.
     */
    public static TreeIndex open(String file) throws Exception {
        FileIO treefile = new FileIO(file, "rw");
        TreeIndex result = new TreeIndex(treefile);
        result.readHeader();
        result.buffers = BufferFile.open(treefile, headersize);
        if (result.buffers.buffersize != result.buffersize)
            throw new Exception("inner and outer buffer sizes should match");
        // An empty tree keeps root null until the first set.
        if (result.rootSeek != NULLBUFFERNUMBER) {
            result.root = new Node(result, null, -1, true);
            result.root.loadFromBuffer(result.rootSeek);
        }
        return result;
    }

    public TreeIndex(FileIO treefile) throws Exception {
        this.treefile = treefile;
    }

    private TreeIndex(FileIO treefile, int nodeSize, int keyLength) throws Exception {
        this.treefile = treefile;
        this.nodeSize = nodeSize;
        this.keyLength = keyLength;
        rootSeek = NULLBUFFERNUMBER;
        root = null;
        freeHeadSeek = NULLBUFFERNUMBER;
        sanityCheck();
    }

    public int compare(TrKey left, TrKey right) throws Exception {
        return left.compareTo(right);
    }

    public int dirtyCount() {
        return change_count;
    }

    /**
     * The strong check also runs recover without repairs. It then makes sure no buffer waiting to
     * be freed is already marked free, reading only each buffer's status byte.
     */
    public void sanityCheck(boolean strong) throws Exception {
        sanityCheck();
        if (strong) {
            recover(false);
            byte[] buffer = new byte[1];
            LongEnumeration e = freeBuffersOnAbort.elements();
            while (e.hasMoreLong()) {
                long buffernumber = e.nextLong();
                buffers.getBuffer(buffernumber, buffer, 0, 1);
                if (buffer[0] == STATUS_FREE)
                    throw new Exception("free on abort buffer already marked free " + buffernumber);
            }

            LongEnumeration e1 = freeBuffersOnCommit.elements();
            while (e1.hasMoreLong()) {
                long buffernumber = e1.nextLong();
                buffers.getBuffer(buffernumber, buffer, 0, 1);
                if (buffer[0] == STATUS_FREE)
                    throw new Exception("free on commit buffer already marked free " + buffernumber);
            }
        }
    }

    /**
     * Every buffer below nextBufferNumber should be recorded by the root's check, lie on the free
     * list, or wait in freeBuffersOnCommit; the rest count as unreachable. With correctErrors they
     * are put on the free list; otherwise an exception reports their count. For example, with
     * buffers 0 to 4, if the root check records 0 and 1 and the free list holds 3, then buffers 2
     * and 4 are unreachable.
     */
    public synchronized void recover(boolean correctErrors) throws Exception {
        LongSet visited = new LongSet(107, 1.0f);
        if (root != null)
            root.sanityCheck(visited);
        // visited also detects loops: a free buffer already seen means a cycle, or a buffer that
        // is both free and in use.
        long freebuffernumber = freeHeadSeek;
        while (freebuffernumber != NULLBUFFERNUMBER) {
            if (visited.contains(freebuffernumber))
                throw new Exception("free buffer visited twice " + freebuffernumber);
            visited.put(freebuffernumber);
            freebuffernumber = parseFreeBuffer(freebuffernumber);
        }

        LongSet Missing = new LongSet(107, 1.0f);
        long maxbuffer = buffers.nextBufferNumber();
        for (long i = 0; i < maxbuffer; i += 1) {
            if (!visited.contains(i))
                Missing.put(i);
        }
        LongEnumeration e = freeBuffersOnCommit.elements();
        while (e.hasMoreLong())
            Missing.remove(e.nextLong());
        if (correctErrors) {
            LongEnumeration e1 = Missing.elements();
            while (e1.hasMoreLong()) {
                deallocateBuffer(e1.nextLong());
            }
        } else {
            if (Missing.size() > 0) {
                throw new Exception("found " + Missing.size() + " unreachable buffers.");
            }
        }
    }

    private void sanityCheck() throws Exception {
        if (nodeSize < 2) {
            throw new Exception("node size must be larger than 2");
        }
        // One status byte and one address, then nodeSize key and address pairs. For example,
        // keyLength 20 and nodeSize 10 give 9 + 28 * 10 = 289 bytes.
        buffersize = (1 + lengthAddr()) + (keyLength + lengthAddr()) * nodeSize;
    }

    public static boolean isExist(String file) {
        File f = new File(file);
        // A file shorter than the header cannot hold a tree, even if it exists.
        return (f.exists() && f.length() >= headersize);
    }

    /**
     * The limit is the most terminal nodes kept in memory after each operation.
     */
    public synchronized void setFootPrintLimit(int limit) throws Exception {
        if (limit < 5)
            throw new Exception("foot print limit less than 5 is too small");
        fifoLimit = limit;
    }

    public synchronized void remove(TrKey key) throws Exception {
        if (root == null)
            return;
        change_count++;
        Node theroot = root;
        Node.Delete deletion = theroot.delete(key);
        boolean MergeMe = deletion.MergeMe;
        // If merging left a non-leaf root with no entries in use, its first child becomes the root
        // and the old root buffer is freed, so the tree loses one level.
        if (MergeMe && !root.isLeaf && root.sizeInUse() == 0) {
            root = root.firstChild();
            this.rootSeek = root.makeRoot();
            theroot.free();
        }
    }

    /**
     * Returns the stored address, or -1 when absent; callers test for a negative value.
     */
    public synchronized long get(TrKey key) throws Exception {
        if (key == null)
            throw new Exception("cannot search for null key");
        if (root != null) {
            boolean result = root.findMatch(key);
            if (result) {
                shrinkFootprint();
                return root.lastValueFound;
            }
        }
        shrinkFootprint();
        return -1;
    }

    /**
     * keyOK rejects keys the fixed keyLength can't hold before anything changes.
     */
    public synchronized void set(TrKey key, long value) throws Exception {
        if (!Node.keyOK(key, this)) {
            throw new Exception("key cannot be inserted into tree: " + key);
        }
        change_count++;
        boolean rootinit = false;
        if (root == null) {
            root = new Node(this, null, -1, true);
            rootinit = true;
        }
        root.insert(key, value);
        TrKey splitKey = root.splitKey;
        Node splitNode = root.splitNode;
        // The split results are cleared on the root at once so a later insert can't reuse them.
        root.splitKey = null;
        root.splitNode = null;
        // A root split builds a new root above the old root and the split node; both halves then
        // join the terminal-node FIFO.
        if (splitNode != null) {
            rootinit = true;
            Node oldRoot = root;
            root = Node.binaryRoot(oldRoot, splitKey, splitNode, this);
            oldRoot.recordIfTerminal();
            splitNode.recordIfTerminal();
        }
        // A new root is written to a fresh buffer and rootSeek is updated in memory; the header on
        // disk changes only at commit.
        if (rootinit) {
            rootSeek = root.dumpToFreshBuffer();
        }
        shrinkFootprint();
    }

    /**
     * TrKey.NULL sorts before every other key, so when it isn't stored, the first key is the one
     * after it. An empty tree gives null.
     */
    public synchronized TrKey firstKey() throws Exception {
        TrKey result = null;
        if (root != null) {
            if (!containsKey(TrKey.NULL))
                return root.findNextKey(TrKey.NULL);
            else {
                result = TrKey.NULL;
                shrinkFootprint();
            }
        }
        return result;
    }

    public synchronized TrKey nextKey(TrKey afterThisKey) throws Exception {
        if (afterThisKey == null)
            throw new Exception("cannot search for null key");
        TrKey result = root.findNextKey(afterThisKey);
        shrinkFootprint();
        return result;
    }

    public synchronized boolean containsKey(TrKey key) throws Exception {
        if (key == null)
            throw new Exception("cannot search for null key");
        boolean result = false;
        if (root != null) {
            result = root.findMatch(key);
        }
        shrinkFootprint();
        return result;
    }

    /**
     * The root is written out first and the header saved with the new rootSeek. Then retired
     * buffers go onto the free list, and the header is saved again because each deallocation moves
     * freeHeadSeek.
     */
    public synchronized void commit() throws Exception {
        if (change_count == 0)
            return;
        change_count = 0;
        if (root != null)
            rootSeek = root.invalidate(false);
        setHeader();
        LongEnumeration e = freeBuffersOnCommit.elements();
        while (e.hasMoreLong()) {
            deallocateBuffer(e.nextLong());
        }
        setHeader();
        resetBookKeeping();
    }

    /**
     * Buffers allocated during the transaction are freed, then the header is reread to bring back
     * the committed root. The free-list head from after those frees replaces the header's older
     * value, so the just-freed buffers stay on the list.
     */
    public synchronized void rollback() throws Exception {
        if (change_count == 0)
            return;
        change_count = 0;
        LongEnumeration e = freeBuffersOnAbort.elements();
        while (e.hasMoreLong()) {
            deallocateBuffer(e.nextLong());
        }
        long freehead = freeHeadSeek;
        readHeader();
        if (rootSeek == NULLBUFFERNUMBER)
            root = null;
        else
            root.loadFromBuffer(rootSeek);
        resetBookKeeping();
        freeHeadSeek = freehead;
        setHeader();
    }

    /**
     * Also drops the FIFO maps, so nodes loaded earlier are no longer tracked for eviction.
     */
    private void resetBookKeeping() throws Exception {
        freeBuffersOnCommit.clear();
        freeBuffersOnAbort.clear();
        IdToTerminalNode.clear();
        terminalNodeToId.clear();
    }

    /**
     * Pops the free-list head when there is one; otherwise it takes a new buffer number past the
     * end. If the head can't be parsed as free, the whole list is abandoned and allocation falls
     * back to the end of the file.
     */
    protected long allocateBuffer() throws Exception {
        long allocated = NULLBUFFERNUMBER;
        if (freeHeadSeek == NULLBUFFERNUMBER) {
            allocated = buffers.nextBufferNumber();
            return allocated;
        } else {
            try {
                allocated = freeHeadSeek;
                freeHeadSeek = parseFreeBuffer(allocated);
                return allocated;
            } catch (Exception e) {
                freeHeadSeek = NULLBUFFERNUMBER;
                return allocateBuffer();
            }
        }
    }

    /**
     * A free buffer holds STATUS_FREE in byte 0 and the next free buffer number in bytes 1 to 8.
     */
    private long parseFreeBuffer(long buffernumber) throws Exception {
        int freesize = 9;
        byte[] buffer = new byte[freesize];
        buffers.getBuffer(buffernumber, buffer, 0, freesize);
        if (buffer[0] != STATUS_FREE) {
            throw new Exception("free buffer not marked free");
        }
        return ByteUtil.getlong(buffer, 1);
    }

    /**
     * Pushes the buffer onto the head of the free list. It first refuses a buffer already marked
     * free, so the list can't loop back on itself.
     */
    protected void deallocateBuffer(long buffernumber) throws Exception {
        int freesize = 9;
        byte[] buffer = new byte[freesize];
        buffers.getBuffer(buffernumber, buffer, 0, 1);
        if (buffer[0] == STATUS_FREE)
            throw new Exception("attempt to re-free free buffer not allowed");
        buffer[0] = STATUS_FREE;
        ByteUtil.setlong(buffer, 1, freeHeadSeek);
        buffers.setBuffer(buffernumber, buffer, 0, freesize);
        freeHeadSeek = buffernumber;
    }

    private void setHeader() throws Exception {
        byte[] header = makeHeader();
        treefile.seek(0L);
        treefile.write(header);
    }

    /**
     * The root is never tracked, and a node is recorded only once, keeping its first id.
     */
    protected void recordTerminalNode(Node terminalNode) throws Exception {
        if (terminalNode == root)
            return;
        if (this.terminalNodeToId.containsKey(terminalNode))
            return;
        int id = terminalNodeCount;
        terminalNodeCount++;
        terminalNodeToId.put(terminalNode, id);
        IdToTerminalNode.put(id, terminalNode);
    }

    /**
     * Advances the lower bound when the removed id was the oldest; other removals leave gaps that
     * eviction skips.
     */
    protected void forgetTerminalNode(Node nonterminalNode) throws Exception {
        if (!terminalNodeToId.containsKey(nonterminalNode))
            return;
        int id = terminalNodeToId.get(nonterminalNode);
        if (id == lowerTerminalNodeCount) {
            lowerTerminalNodeCount++;
        }
        IdToTerminalNode.remove(id);
        terminalNodeToId.remove(nonterminalNode);
    }

    private void shrinkFootprint() throws Exception {
        invalidateTerminalNodes(fifoLimit);
    }

    /**
     * Evicts oldest first until at most toLimit nodes remain. For example, with ids 3 to 105
     * tracked, 4 already forgotten, and a limit of 100: id 3 goes, the scan skips 4, id 5 goes,
     * and 100 remain.
     */
    private void invalidateTerminalNodes(int toLimit) throws Exception {
        while (terminalNodeToId.size() > toLimit) {
            int id = lowerTerminalNodeCount;
            while (!IdToTerminalNode.containsKey(id)) {
                lowerTerminalNodeCount++;
                id = lowerTerminalNodeCount;
                // Passing terminalNodeCount means the maps and counters disagree.
                if (lowerTerminalNodeCount > terminalNodeCount) {
                    throw new Exception("internal error counting nodes, lower limit went too large");
                }
            }
            Node victim = (Node) IdToTerminalNode.get(id);
            IdToTerminalNode.remove(id);
            terminalNodeToId.remove(victim);
            // A victim with no buffer number is written to a fresh buffer first; either way it
            // leaves memory.
            victim.invalidate(true);
        }
    }

    /**
     * The version byte is skipped, not checked; sanityCheck then recomputes buffersize from the
     * stored sizes.
     */
    private void readHeader() throws Exception {
        byte[] header = new byte[headersize];
        treefile.seek(0L);
        int offset = 0;
        treefile.read(header);

        for (int i = 0; i < BufferFile.HEADERPREFIX.length; i++) {
            if (header[i] != BufferFile.HEADERPREFIX[i]) {
                throw new Exception("invalid header prefix");
            }
        }
        offset += BufferFile.HEADERPREFIX.length;
        offset++;
        nodeSize = ByteUtil.getint(header, offset);
        offset += 4;
        keyLength = ByteUtil.getint(header, offset);
        offset += 4;
        rootSeek = ByteUtil.getlong(header, offset);
        offset += 8;
        freeHeadSeek = ByteUtil.getlong(header, offset);
        sanityCheck();
    }

    private byte[] makeHeader() throws Exception {
        byte[] result = new byte[headersize];
        int offset = 0;
        ByteUtil.setbytes(result, offset, BufferFile.HEADERPREFIX);
        offset += BufferFile.HEADERPREFIX.length;
        ByteUtil.setbyte(result, offset, VERSION);
        offset++;
        ByteUtil.setint(result, offset, nodeSize);
        offset += 4;
        ByteUtil.setint(result, offset, keyLength);
        offset += 4;
        ByteUtil.setlong(result, offset, rootSeek);
        offset += 8;
        ByteUtil.setlong(result, offset, freeHeadSeek);
        return result;
    }

    public synchronized void close() {
        try {
            if (treefile != null)
                treefile.close();
        } catch (Exception e) {
        }
    }

    public void writeAddr(byte[] buffer, int offset, long xp) {
        ByteUtil.setlong(buffer, offset, xp);
    }

    public long readAddr(byte[] buffer, int offset) {
        return ByteUtil.getlong(buffer, offset);
    }

    public int lengthAddr() {
        return 8;
    }
}
