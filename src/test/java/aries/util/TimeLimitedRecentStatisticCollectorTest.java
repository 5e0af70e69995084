/*
 * Checks that both collectors sum only data younger than their age limit. The first version is
 * driven by real time with a sleep, and V2 by Mark objects that report a fixed duration.
 */
package aries.util;

import com.aries.util.SumCollectingAction;
import org.junit.Test;

import static org.junit.Assert.*;

public class TimeLimitedRecentStatisticCollectorTest {
    /**
     * A Mark whose duration is fixed at ms, so age checks don't depend on the clock.
     */
    private static Mark aged(final long ms) {
        return new Mark() {
            @Override
            public long getDuration() {
                return ms;
            }
        };
    }

    @Test
    public void dropsExpiredData() throws Exception {
        TimeLimitedRecentStatisticCollector<Integer, Integer, Integer> c =
                new TimeLimitedRecentStatisticCollector<>(300, 0, SumCollectingAction.INSTANCE);
        c.add(5);
        c.add(7);
        assertEquals(12, (int) c.getStatistic());
        // 400 ms is past the 300 ms limit, so 5 and 7 are dropped when 2 is added, and the sum is
        // 2.
        Thread.sleep(400);
        c.add(2);
        assertEquals(2, (int) c.getStatistic());

        TimeLimitedRecentStatisticCollectorV2<Integer, Integer, Integer> v2 =
                new TimeLimitedRecentStatisticCollectorV2<>(100, 0, SumCollectingAction.INSTANCE);
        // An age of 101 is past the limit of 100, so the value is dropped and the sum is 0. An age
        // of exactly 100 is kept, so 4 plus the fresh 6 gives 10.
        v2.add(3, aged(101));
        assertEquals(0, (int) v2.getStatistic());
        v2.add(4, aged(100));
        v2.add(6, new Mark());
        assertEquals(10, (int) v2.getStatistic());
    }
}
