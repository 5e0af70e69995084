/*
 * Walks three stores end to end under one temporary directory: it appends three records, indexes
 * each returned position by txid and by time, reads txid 2 back and scans a time range. It then
 * stores two keys in a TreeBlock, commits and lists them, and prints the thread list. Every file
 * name comes from the one base path.
 */
import aries.self.ThreadMon;
import com.aries.database.fdb.TrKey;
import com.aries.database.fdb.TreeBlock;
import com.aries.database.xdb.INDEXTime;
import com.aries.database.xdb.XViewIndexTran;
import com.aries.database.xdb.XViewReadTran;
import com.aries.database.xdb.XViewWriteTran;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Uses the library as a caller would: an XView record file indexed by txid and time, a TreeBlock
 * store, and the thread monitor.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        File dir = Files.createTempDirectory("aries-example").toFile();
        String base = new File(dir, "xview").getPath();

        XViewWriteTran writer = XViewWriteTran.open(base);
        XViewIndexTran index = XViewIndexTran.open(base);
        long time = 1700000000000L;
        // txid 1, 2 and 3 are indexed at time+1000, time+2000 and time+3000, each pointing at the
        // position write returned for that record.
        for (long txid = 1; txid <= 3; txid++) {
            long pos = writer.write(("transaction " + txid).getBytes(StandardCharsets.UTF_8));
            index.setPosByTxid(txid, pos);
            index.setPosByTime(time + txid * 1000, pos);
        }
        writer.close();

        final XViewReadTran reader = XViewReadTran.open(base);
        long pos = index.getPosByTxid(2);
        System.out.println("txid 2 -> " + new String(reader.read(pos), StandardCharsets.UTF_8));
        index.close();

        INDEXTime byTime = new INDEXTime(base + "_x_time");
        // The range starts at time+1500, so txid 1, indexed at time+1000, lies before it.
        byTime.readByTime(time + 1500, time + 3000, reader, (db, t, p) -> {
            try {
                System.out.println("time " + t + " -> " + new String(db.read(p), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return true;
        });
        byTime.close();
        reader.close();

        // The three numbers fill the slots that PropertyDB names key length, node size and block
        // size.
        TreeBlock block = TreeBlock.open(base + ".idx", base + ".blk", 32, 16, 256);
        block.set(new TrKey("alpha"), "first value".getBytes(StandardCharsets.UTF_8));
        block.set(new TrKey("beta"), "second value".getBytes(StandardCharsets.UTF_8));
        block.commit();
        // The keys are walked from firstKey through nextKey until it gives null, after the two
        // sets have been committed.
        for (TrKey key = block.firstKey(); key != null; key = block.nextKey(key))
            System.out.println(key + " -> " + new String(block.get(key), StandardCharsets.UTF_8));
        block.close();

        System.out.println(ThreadMon.getThreadList());
    }
}
