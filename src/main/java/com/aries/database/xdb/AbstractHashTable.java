/*
 * Disk-backed hash index from keys to long values, spread over rounds of FileMapIO map files kept
 * in file_maps, where stack position equals round number. A key hashes to one slot per round; keys
 * colliding in a slot sit in a chain of records in the .snd file linked through next, and for
 * non-unique specs further values of a key sit in a list in the .mki file reached through
 * valueNext. put and get probe round 0 first and go to the next round only when the slot is taken
 * by other keys. checkMapExtension pushes a new round once the newest is no longer below its
 * threshold.
 */
package com.aries.database.xdb;

import aries.util.ByteUtil;

import com.aries.database.DBMon;
import com.aries.database.ManagedFileOpen;
import com.aries.database.common.FileMapIO;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Stack;
import java.util.Vector;

/**
 * single value:
 * index:  [data]  [key][plink]  => [key,data,plink]
 * mkey:   [link]   [link]        => [mlnk]
 * <p>
 * non-unique:
 * index:  [bvlnk]  [key][vlink]  => [key,  tlink, vlnk]
 * value:             [data, plink] => [plink,plnk]
 * mkey:    [link]     null/[link]   => [mlnk,mlnk]
 */

public abstract class AbstractHashTable {
    /**
     * 检查索引表数据文件是否存在
     *
     * @param pathPrefix 路径
     * @return 是否存在数据文件
     */
    @SuppressWarnings("unused")
    public static boolean isExist(String pathPrefix) {
        return FileMapIO.isExist(pathPrefix);
    }
    /**
     * 测试模式,全局变量
     */
    @SuppressWarnings("unused")
    public enum TestMode {
        /** 强制使用旧版大小设置 */
        FORCE_OLD_INDEX,
        /** 强制使用新版大小设置 */
        FORCE_NEW_INDEX,
        /** 智能判断, 默认 */
        SMART_INDEX
    }

    /**
     * 测试模式,全局变量
     */
    @SuppressWarnings("WeakerAccess")
    public static TestMode testMode = TestMode.SMART_INDEX;

    /**
     * 旧版索引文件大小
     */
    @SuppressWarnings("WeakerAccess")
    public static final int[] OLD_INDEX_SIZE = {1, 32, 128, 256, 512, 1024};

    /**
     * Written as the first two bytes of an empty .snd or .mki file so no record starts at offset
     * 0, which lets 0 mean no link in every chain walk.
     */
    public static final byte[] FACE = {(byte) 0xFA, (byte) 0xCE};

    /**
     * Position in the stack equals the map file's round number; put and get reach the next round
     * through getMapFileIdx() + 1.
     */
    protected Stack<FileMapIO> file_maps = new Stack<>();
    private int record_length;
    /**
     * Fixed at construction: true when at most rounds 0 and 1 exist and the newest map file is
     * larger than (32-1)*1024*1024 = 32505856 bytes.
     */
    private final boolean oldIndexSizeMode;
    private RandomAccessFile sndIndexFile;
    private RandomAccessFile mtiKeyInx;
    private String path;

    /**
     * 创建新索引表实例, 根据位置是否存在, 自动判断是新表还是打开旧表
     *
     * @param path         索引表 文件路径
     * @param record_length 指定(新表)记录长度(以byte为单位)
     * @throws IOException 打开文件异常
     */
    public AbstractHashTable(String path, int record_length) throws IOException {
        this.path = path;
        this.record_length = record_length;
        // A result of 0 or less opens just round 0; otherwise rounds 0..maxIdx are reopened in
        // order so stack positions match round numbers.
        int maxIdx = FileMapIO.findLastMapFile(path);
        maxIdx = maxIdx <= 0 ? 0 : maxIdx;//没有找到索引文件则生成一个
        oldIndexSizeMode = (maxIdx <= 1) && (FileMapIO.getMapFile(path, maxIdx).length() > (OLD_INDEX_SIZE[1] - 1) * 1024 * 1024);
        for (int i = 0; i <= maxIdx; i++) {
            FileMapIO file = new FileMapIO(i, path);
            file.setRecordLength(this.record_length);
            file.setHashMapSize(getHashMapFileSize(i));
            file.open();
            file_maps.push(file);
        }
        openSndtable(path);
        openMultiKeyFile(path);
    }
    /**
     * 检查扩展索引表
     *
     * @throws IOException 文件读写异常
     */
    protected void checkMapExtension() throws IOException {
        // While the newest round is below its threshold nothing changes; otherwise a round
        // numbered file_maps.size() is opened and becomes the top.
        if (file_maps.peek().belowThreshold()) return;
        FileMapIO f = new FileMapIO(file_maps.size(), path);
        f.setRecordLength(this.record_length);
        f.setHashMapSize(getHashMapFileSize(file_maps.size()));
        f.open();
        file_maps.push(f);
    }

    /**
     * testMode overrides the choice for every table; under SMART_INDEX this table's
     * oldIndexSizeMode decides.
     */
    private int getHashMapFileSize(int roundIndex) {
        //noinspection ConstantConditions
        if (testMode == TestMode.FORCE_OLD_INDEX) {
            return getOldIndexSize(roundIndex);
        } else if (testMode == TestMode.FORCE_NEW_INDEX) {
            return getNewIndexSize(roundIndex);
        } else if (oldIndexSizeMode) {
            return getOldIndexSize(roundIndex);
        } else {
            return getNewIndexSize(roundIndex);
        }
    }

    // OLD_INDEX_SIZE defines sizes for rounds 0 to 5; later rounds keep the last size.
    private static int getOldIndexSize(int roundIndex) {
        return OLD_INDEX_SIZE[Math.min(roundIndex, OLD_INDEX_SIZE.length - 1)];
    }

    // 4 ^ roundIndex
    private static int getNewIndexSize(int roundIndex) {
        // Shift binds looser than multiplication, so this is 1 << (2 * roundIndex): rounds 0, 1,
        // 2, 3 give 1, 4, 16, 64.
        return 1 << roundIndex * 2;
    }

    private void openMultiKeyFile(String path) throws IOException {
        mtiKeyInx = ManagedFileOpen.openRAF(new File(path + ".mki"), "rw");
        if (mtiKeyInx.length() == 0) {
            mtiKeyInx.write(FACE);
            DBMon.writeBytes += FACE.length;
        }
    }

    /**
     * 构造辅助数据表
     *
     * @param path 文件路径名
     * @throws IOException 文件读写时发生错误
     */
    private void openSndtable(String path) throws IOException {
        sndIndexFile = ManagedFileOpen.openRAF(new File(path + ".snd"), "rw");
        if (sndIndexFile.length() == 0) {
            sndIndexFile.write(FACE);
            DBMon.writeBytes += FACE.length;
        }
    }

    private void readSnd(byte[] buffer, long pos) throws IOException {
        // Seek and read share the file pointer, so the pair runs under the file's lock to keep
        // other threads from moving it in between.
        synchronized (sndIndexFile) {
            sndIndexFile.seek(pos);
            sndIndexFile.read(buffer);
            DBMon.readBytes += buffer.length;
        }
    }

    private void writeSnd(byte[] buffer, long spos) throws IOException {
        synchronized (sndIndexFile) {
            sndIndexFile.seek(spos);
            sndIndexFile.write(buffer);
            DBMon.writeBytes += buffer.length;
        }
    }

    /**
     * Appends a 10-byte node (5-byte value, then 5-byte link to the next node) and returns its
     * offset, which is at least 2 because of FACE.
     */
    private long saveMultiKey(long value, long next) throws IOException {
        byte[] bbuff = new byte[10];
        ByteUtil.setlong5(bbuff, 0, value);
        ByteUtil.setlong5(bbuff, 5, next);
        long multiKeyPos = mtiKeyInx.length();
        synchronized (mtiKeyInx) {
            mtiKeyInx.seek(multiKeyPos);
            mtiKeyInx.write(bbuff);
        }
        DBMon.writeBytes += bbuff.length;
        return multiKeyPos;
    }

    /**
     * Follows links from pos, adding each node's value to v, until a link of 0 ends the list; a
     * starting pos of 0 adds nothing.
     */
    private Vector<Long> loadMultiKey(long pos, Vector<Long> v) throws IOException {
        if (v == null) v = new Vector<>();
        byte[] bbuff = new byte[10];
        while (pos > 0) {
            synchronized (mtiKeyInx) {
                mtiKeyInx.seek(pos);
                mtiKeyInx.read(bbuff);
                DBMon.readBytes += bbuff.length;
            }
            long value = ByteUtil.getlong5(bbuff, 0);
            long next = ByteUtil.getlong5(bbuff, 5);
            v.add(value);
            pos = next;
        }
        return v;
    }

    /**
     * Incremented for each slot or chain record that put reads; this class never increments
     * workCount.
     */
    private long readCount = 0;
    protected long workCount = 0;

    /**
     * 取得缓存命中率
     *
     * @param clear 是否清空内部统计
     * @return 命中率(百分比), 0-100, 如果从未读取, 则返回0
     */
    public float getHitRatio(boolean clear) {
        if (readCount == 0) return 0;
        // Example: workCount 30 and readCount 120 give 25.0; the ratio is taken before the
        // optional reset.
        float hitRatio = (float) (workCount * 100.0 / readCount);
        if (clear) {
            readCount = 0;
            workCount = 0;
        }
        return hitRatio;
    }

    /**
     * 关闭所有打开的文件
     */
    @SuppressWarnings("unused")
    public synchronized void close() {
        // Each file group has its own try, so a failure in one still lets the others close.
        try {
            while (!file_maps.isEmpty()) file_maps.pop().close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            sndIndexFile.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            mtiKeyInx.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 写入一个 键值对
     *
     * @param key     key值
     * @param value   value值
     * @param factory 数据访问接口
     * @throws Exception 存储异常
     */
    protected synchronized boolean put(FileMapIO mapFile, IDXSpec factory, Object key, long value) throws Exception {
        // Normalized first so hashing and comparison see the stored form of the key.
        key = factory.check(key);
        long hashAddr = mapFile.getHashedPos(factory.getHash(key));
        IDXSpec recMain = factory.create();
        mapFile.read(hashAddr, recMain.getBuffer());
        readCount++;
        Object _key = recMain.getKey();
        long _next = recMain.getNext();
        // Empty slot in this round: the record is written here and later rounds are not searched.
        if (recMain.isNull(_key)) {
            recMain.setKey(key);
            recMain.setValue(value);
            mapFile.insert(hashAddr, recMain.getBuffer());
            return true;
        } else if (recMain.equals(key, _key)) {
            if (recMain.isUnique()) {
                recMain.setValue(value);
            } else {
                // A stored value of 0 means no value yet, so the first value goes inline and later
                // ones are pushed onto the .mki list.
                long old = recMain.getValue();
                if (old == 0) {
                    recMain.setValue(value);
                } else {
                    storeNonUniqData(value, recMain);
                }
            }
            mapFile.update(hashAddr, recMain.getBuffer());
            return true;
        }
        IDXSpec recSub = factory.create();
        // Walks this slot's .snd chain; recSub's buffer is reloaded at each step, so getNext()
        // yields the following link and 0 stops the loop.
        for (long pos = _next; pos > 0; pos = recSub.getNext()) {
            readCount++;
            readSnd(recSub.getBuffer(), pos);
            Object key2 = recSub.getKey();
            if (recSub.equals(key, key2)) {
                if (recSub.isUnique()) {
                    recSub.setValue(value);
                } else {
                    long old = recSub.getValue();
                    if (old == 0) {
                        recSub.setValue(value);
                    } else {
                        storeNonUniqData(value, recSub);
                    }
                }
                writeSnd(recSub.getBuffer(), pos);
                return true;
            }
        }
        // Key not in this round: go on to the next round if one exists; otherwise prepend a new
        // .snd record whose next takes the old chain head, and point the slot record's next at it.
        if (mapFile.getMapFileIdx() + 1 < file_maps.size()) {
            return put(file_maps.get(mapFile.getMapFileIdx() + 1), factory, key, value);
        } else {
            recSub = factory.create();
            recSub.setKey(key);
            recSub.setValue(value);
            recSub.setNext(_next);
            // Appended at the current end of the file; the slot record is then rewritten so the
            // new chain head is reachable.
            long sndPos = sndIndexFile.length();
            writeSnd(recSub.getBuffer(), sndPos);
            recMain.setNext(sndPos);
            mapFile.insert(hashAddr, recMain.getBuffer());
        }
        return true;
    }

    /**
     * 根据key取得value
     *
     * @param rec 数据访问接口
     * @param key key值
     * @throws Exception 存储异常
     */
    protected Object get(FileMapIO mapFile, IDXSpec rec, Object key) throws Exception {
        // Returns a Long for unique specs, a Vector<Long> for non-unique ones, or null when the
        // key is not found; an empty slot ends the search without looking at later rounds.
        key = rec.check(key);
        long hashAddr = mapFile.getHashedPos(rec.getHash(key));
        mapFile.read(hashAddr, rec.getBuffer());
        Object _key = rec.getKey();
        long _next = rec.getNext();
        if (rec.isNull(_key)) return null;
        else if (rec.equals(key, _key)) {
            if (rec.isUnique()) {
                return rec.getValue();
            } else {
                return loadNonUniqData(rec);
            }
        }
        // rec's buffer is reused for each chain record, so getNext() reads the link of the record
        // just loaded.
        for (long pos = _next; pos > 0; pos = rec.getNext()) {
            readSnd(rec.getBuffer(), pos);
            _key = rec.getKey();
            if (rec.equals(key, _key)) {
                if (rec.isUnique()) {
                    return rec.getValue();
                } else {
                    return loadNonUniqData(rec);
                }
            }
        }
        if (mapFile.getMapFileIdx() + 1 < file_maps.size()) {
            return get(file_maps.get(mapFile.getMapFileIdx() + 1), rec, key);
        }
        return null;
    }

    /**
     * 读取所有非unique的 value值
     *
     * @param r dao
     * @return 所有非unique的 value值
     * @throws IOException io
     */
    protected Vector<Long> loadNonUniqData(IDXSpec r) throws IOException {
        // The inline value comes first, then the .mki list newest first: adding A, B, C gives [A,
        // C, B].
        Vector<Long> v = new Vector<>();
        long value = r.getValue();
        v.add(value);
        long value_next = r.getValueNext();
        loadMultiKey(value_next, v);
        return v;
    }

    /**
     * 存储非unique的 value值
     *
     * @param newValue 新值
     * @param r        dao
     */
    protected void storeNonUniqData(long newValue, IDXSpec r) throws IOException {
        // Prepends: the new node links to the old head and becomes the record's valueNext; the
        // caller must write the record back for the link to persist.
        long value_next = r.getValueNext();
        long multiKeyPos = saveMultiKey(newValue, value_next);
        r.setValueNext(multiKeyPos);
    }
}
