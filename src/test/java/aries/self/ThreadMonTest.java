/*
 * Checks ThreadMon's thread tables against the thread running the test. The list has the id in
 * column 0, the name in column 1 and the state in column 3, and its deadlock property is 0. An
 * exclude set holding a piece of the name hides the thread, detail rows show the stack in column
 * 4, and an unknown id gives an empty map.
 */
package aries.self;

import aries.lang.TABLE;
import aries.util.StringSet;
import org.junit.Test;

import static org.junit.Assert.*;

public class ThreadMonTest {
    /**
     * Looks for an exact match in column 1 and returns -1 when the name is absent.
     */
    private static int rowOf(TABLE table, String name) {
        for (int r = 0; r < table.getRowCount(); r++) {
            if (name.equals(table.get(r, 1).toString())) return r;
        }
        return -1;
    }

    @Test
    public void listsThreadsSkipsExcludedAndGivesDetail() {
        Thread me = Thread.currentThread();
        TABLE list = ThreadMon.getThreadList();
        int row = rowOf(list, me.getName());
        assertTrue(row >= 0);
        assertEquals(Long.toString(me.getId()), list.get(row, 0).toString());
        assertEquals("RUNNABLE", list.get(row, 3).toString());
        assertEquals("0", list.getProperty("deadlock").toString());

        StringSet exclude = new StringSet();
        // Only the first two characters of the name are excluded, yet the thread disappears, so
        // exclusion matches on part of the name rather than the whole of it.
        exclude.add(me.getName().substring(0, 2));
        assertEquals(-1, rowOf(ThreadMon.getThreadList(exclude), me.getName()));

        TABLE detail = ThreadMon.getThreadDetailList();
        assertTrue(detail.get(rowOf(detail, me.getName()), 4).toString().contains("ThreadMonTest"));
        assertEquals(me.getName(), ThreadMon.getThreadDetail(me.getId()).get("threadName").toString());
        // No live thread has id Long.MAX_VALUE, so the detail is an empty map, printed as {}.
        assertEquals("{}", ThreadMon.getThreadDetail(Long.MAX_VALUE).toString());
    }
}
