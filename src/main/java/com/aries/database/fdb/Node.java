package com.aries.database.fdb;

import aries.util.LongSet;

import java.util.Arrays;

/**
 * A B-tree node of a TreeIndex. Its buffer holds a status byte, one address, then nodeSize pairs
 * of a key padded to keyLength and an address; a key slot starting with NOKEY is unused. In memory
 * addr[0] is the first child and addr[i + 1] goes with keys[i]: the child right of it, or in a leaf
 * its value. A changed node has no buffer (myBufferNumber is NULLBUFFERNUMBER) until it is dumped
 * to a fresh one, and so have all its parents.
 */
public class Node {
    private static final byte NOKEY = -1;
    private static final long NONE = TreeIndex.NULLBUFFERNUMBER;
    private final TreeIndex owner;
    private Node parent;
    private int indexInParent;
    public boolean isLeaf;
    public long myBufferNumber = NONE;
    public long lastValueFound;
    public TrKey splitKey;
    public Node splitNode;
    private int count = 0;
    // Room for two full nodes, as a merge joins them before splitting them again.
    private final TrKey[] keys;
    private final long[] addr;
    private final Node[] children;

    public Node(TreeIndex owner, Node parent, int indexInParent, boolean isLeaf) {
        this.owner = owner;
        this.parent = parent;
        this.indexInParent = indexInParent;
        this.isLeaf = isLeaf;
        keys = new TrKey[2 * owner.nodeSize + 1];
        addr = new long[2 * owner.nodeSize + 2];
        children = new Node[2 * owner.nodeSize + 2];
    }

    public static boolean keyOK(TrKey key, TreeIndex owner) {
        return TrKey.checkLength(key, owner.keyLength);
    }

    public static Node binaryRoot(Node left, TrKey splitKey, Node right, TreeIndex owner) {
        Node root = new Node(owner, null, -1, false);
        root.addr[0] = left.myBufferNumber;
        root.children[0] = left;
        root.put(0, splitKey, right.myBufferNumber, right);
        return root;
    }

    /**
     * Reads the node in the buffer; loaded children are dropped.
     */
    public void loadFromBuffer(long buffernumber) throws Exception {
        byte[] buf = new byte[owner.buffersize];
        owner.buffers.getBuffer(buffernumber, buf, 0, buf.length);
        isLeaf = buf[0] == TreeIndex.STATUS_LEAF;
        addr[0] = owner.readAddr(buf, 1);
        for (count = 0; count < owner.nodeSize && buf[offset(count)] != NOKEY; count++) {
            keys[count] = TrKey.toObject(buf, offset(count));
            addr[count + 1] = owner.readAddr(buf, offset(count) + owner.keyLength);
        }
        Arrays.fill(children, null);
        myBufferNumber = buffernumber;
    }

    private int offset(int slot) {
        return 1 + owner.lengthAddr() + slot * (owner.keyLength + owner.lengthAddr());
    }

    /**
     * Dumps the changed children first, so that this node's buffer holds their new numbers.
     */
    public long dumpToFreshBuffer() throws Exception {
        for (int i = 0; i <= count; i++) {
            if (children[i] != null && children[i].myBufferNumber == NONE)
                addr[i] = children[i].dumpToFreshBuffer();
        }
        myBufferNumber = owner.allocateBuffer();
        owner.freeBuffersOnAbort.put(myBufferNumber);
        byte[] buf = new byte[owner.buffersize];
        buf[0] = isLeaf ? TreeIndex.STATUS_LEAF : TreeIndex.STATUS_NONLEAF;
        owner.writeAddr(buf, 1, addr[0]);
        for (int i = 0; i < owner.nodeSize; i++) {
            if (i < count) {
                byte[] key = keys[i].toBytes();
                System.arraycopy(key, 0, buf, offset(i), key.length);
                owner.writeAddr(buf, offset(i) + owner.keyLength, addr[i + 1]);
            } else {
                buf[offset(i)] = NOKEY;
            }
        }
        owner.buffers.setBuffer(myBufferNumber, buf, 0, buf.length);
        return myBufferNumber;
    }

    /**
     * Writes this node if it changed and drops its loaded children from memory. With detach it
     * leaves its parent too, which keeps the buffer number and may become terminal.
     */
    public long invalidate(boolean detach) throws Exception {
        if (myBufferNumber == NONE)
            dumpToFreshBuffer();
        for (int i = 0; i <= count; i++) {
            if (children[i] != null)
                children[i].invalidate(false);
            children[i] = null;
        }
        owner.forgetTerminalNode(this);
        if (detach) {
            parent.children[indexInParent] = null;
            parent.addr[indexInParent] = myBufferNumber;
            parent.recordIfTerminal();
        }
        return myBufferNumber;
    }

    /**
     * A node with no loaded children is tracked, so that the footprint limit can evict it.
     */
    void recordIfTerminal() throws Exception {
        for (Node c : children) {
            if (c != null)
                return;
        }
        owner.recordTerminalNode(this);
    }

    /**
     * A changed node leaves its buffer: one written since the last commit is freed now, a
     * committed one at commit. Its parents change with it.
     */
    private void changed() throws Exception {
        if (myBufferNumber == NONE)
            return;
        if (owner.freeBuffersOnAbort.remove(myBufferNumber))
            owner.deallocateBuffer(myBufferNumber);
        else
            owner.freeBuffersOnCommit.put(myBufferNumber);
        myBufferNumber = NONE;
        if (parent != null)
            parent.changed();
    }

    public void free() throws Exception {
        changed();
        owner.forgetTerminalNode(this);
    }

    public long makeRoot() throws Exception {
        parent = null;
        indexInParent = -1;
        owner.forgetTerminalNode(this);
        return myBufferNumber;
    }

    public Node firstChild() throws Exception {
        return child(0);
    }

    public int sizeInUse() {
        return count;
    }

    private Node child(int i) throws Exception {
        if (children[i] == null) {
            children[i] = new Node(owner, this, i, true);
            children[i].loadFromBuffer(addr[i]);
            owner.forgetTerminalNode(this);
            owner.recordTerminalNode(children[i]);
        }
        return children[i];
    }

    /**
     * The first slot whose key is above key (past) or not below it. In a non-leaf, searched with
     * past, it is the child whose keys take key.
     */
    private int slot(TrKey key, boolean past) throws Exception {
        int lo = 0, hi = count;
        while (lo < hi) {
            int mid = (lo + hi) >>> 1;
            int c = owner.compare(keys[mid], key);
            if (c < 0 || past && c == 0)
                lo = mid + 1;
            else
                hi = mid;
        }
        return lo;
    }

    public boolean findMatch(TrKey key) throws Exception {
        int i = slot(key, !isLeaf);
        if (!isLeaf) {
            Node c = child(i);
            boolean found = c.findMatch(key);
            lastValueFound = c.lastValueFound;
            return found;
        }
        if (i < count && owner.compare(keys[i], key) == 0) {
            lastValueFound = addr[i + 1];
            return true;
        }
        return false;
    }

    /**
     * The smallest key above key in this subtree, or null.
     */
    public TrKey findNextKey(TrKey key) throws Exception {
        int i = slot(key, true);
        if (isLeaf)
            return i < count ? keys[i] : null;
        for (; i <= count; i++) {
            TrKey next = child(i).findNextKey(key);
            if (next != null)
                return next;
        }
        return null;
    }

    /**
     * A node that gets too full splits, leaving the new right half in splitNode for the parent.
     */
    public void insert(TrKey key, long value) throws Exception {
        int i = slot(key, !isLeaf);
        if (!isLeaf) {
            Node c = child(i);
            c.insert(key, value);
            takeSplit(i, c);
        } else if (i < count && owner.compare(keys[i], key) == 0) {
            changed();
            addr[i + 1] = value;
        } else {
            changed();
            put(i, key, value, null);
        }
        if (count > owner.nodeSize)
            split();
    }

    private void takeSplit(int i, Node c) throws Exception {
        if (c.splitNode == null)
            return;
        put(i, c.splitKey, NONE, c.splitNode);
        c.recordIfTerminal();
        c.splitNode.recordIfTerminal();
        c.splitKey = null;
        c.splitNode = null;
    }

    /**
     * A leaf's upper half starts with splitKey; a non-leaf gives its middle key up as splitKey.
     */
    private void split() {
        int m = count / 2;
        int k = isLeaf ? m : m + 1;
        Node right = new Node(owner, null, -1, isLeaf);
        right.count = count - k;
        System.arraycopy(keys, k, right.keys, 0, right.count);
        System.arraycopy(addr, k, right.addr, 0, right.count + 1);
        System.arraycopy(children, k, right.children, 0, right.count + 1);
        splitKey = keys[m];
        Arrays.fill(keys, m, count, null);
        Arrays.fill(children, m + 1, count + 1, null);
        count = m;
        right.adopt();
        splitNode = right;
    }

    /**
     * Puts key at slot i, with the address and loaded child that go right of it.
     */
    private void put(int i, TrKey key, long a, Node child) {
        System.arraycopy(keys, i, keys, i + 1, count - i);
        System.arraycopy(addr, i + 1, addr, i + 2, count - i);
        System.arraycopy(children, i + 1, children, i + 2, count - i);
        keys[i] = key;
        addr[i + 1] = a;
        children[i + 1] = child;
        count++;
        adopt();
    }

    /**
     * Takes out the key at slot i with the address and child right of it.
     */
    private void cut(int i) {
        System.arraycopy(keys, i + 1, keys, i, count - i - 1);
        System.arraycopy(addr, i + 2, addr, i + 1, count - i - 1);
        System.arraycopy(children, i + 2, children, i + 1, count - i - 1);
        count--;
        keys[count] = null;
        children[count + 1] = null;
        adopt();
    }

    private void adopt() {
        for (int i = 0; i <= count; i++) {
            if (children[i] != null) {
                children[i].parent = this;
                children[i].indexInParent = i;
            }
        }
    }

    /**
     * A child that falls below half joins its right sibling (the last child its left one). When
     * the two do not fit in one node they split again evenly, which borrows.
     */
    public Delete delete(TrKey key) throws Exception {
        int i = slot(key, !isLeaf);
        if (isLeaf) {
            if (i == count || owner.compare(keys[i], key) != 0)
                return new Delete(false);
            changed();
            cut(i);
        } else {
            if (!child(i).delete(key).MergeMe)
                return new Delete(false);
            if (i == count)
                i--;
            Node left = child(i);
            Node right = child(i + 1);
            left.changed();
            if (!left.isLeaf)
                left.put(left.count, keys[i], right.addr[0], right.children[0]);
            for (int j = 0; j < right.count; j++)
                left.put(left.count, right.keys[j], right.addr[j + 1], right.children[j + 1]);
            right.free();
            cut(i);
            if (left.count > owner.nodeSize)
                left.split();
            takeSplit(i, left);
        }
        return new Delete(count < owner.nodeSize / 2);
    }

    public static class Delete {
        public boolean MergeMe;

        Delete(boolean mergeMe) {
            MergeMe = mergeMe;
        }
    }

    /**
     * Lists the subtree's buffers in visited, loading what is not in memory, and checks that no
     * buffer comes twice and that keys ascend.
     */
    public void sanityCheck(LongSet visited) throws Exception {
        if (myBufferNumber != NONE && !visited.put(myBufferNumber))
            throw new Exception("buffer visited twice " + myBufferNumber);
        for (int i = 1; i < count; i++) {
            if (owner.compare(keys[i - 1], keys[i]) >= 0)
                throw new Exception("keys out of order in buffer " + myBufferNumber);
        }
        for (int i = 0; !isLeaf && i <= count; i++) {
            Node c = children[i];
            if (c == null) {
                c = new Node(owner, this, i, true);
                c.loadFromBuffer(addr[i]);
            }
            c.sanityCheck(visited);
        }
    }
}
