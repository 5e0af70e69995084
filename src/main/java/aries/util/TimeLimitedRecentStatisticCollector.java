/*
 * Keeps a running accumulator over only the data added within the last timeLimit milliseconds of
 * wall-clock time. add stamps each item and folds it in through action. Expired items are removed
 * from the front and unfolded, both on add and before each statistic is read. The statistic is
 * computed from the accumulator and the count of live items, and all methods synchronize on the
 * instance.
 */
package aries.util;

import java.util.LinkedList;

@Deprecated
public class TimeLimitedRecentStatisticCollector<D, A, S> {
    private final long timeLimit;
    private final CollectingAction<D, A, S> action;
    private final LinkedList<Pair<Long, D>> recentData = new LinkedList<>();
    private A accumulated;

    public TimeLimitedRecentStatisticCollector(long timeLimit, A initialAccumulated, CollectingAction<D, A, S> action) {
        this.timeLimit = timeLimit;
        this.action = action;
        this.accumulated = initialAccumulated;
    }

    public synchronized void add(D data) {
        // record currentTime
        long now = System.currentTimeMillis();

        // add new data
        recentData.add(Pair.create(now, data));
        accumulated = action.getAddedAccumulated(accumulated, data);

        removeExpired(now);
    }

    public synchronized S getStatistic() {
        // record currentTime
        long now = System.currentTimeMillis();

        // remove expired
        removeExpired(now);

        return action.getStatistic(accumulated, recentData.size());
    }

    private synchronized void removeExpired(long now) {
        // An item expires once its stamp is strictly older than now minus timeLimit. With a limit
        // of 1000, an item stamped at 0 is removed only when now exceeds 1000.
        while (!recentData.isEmpty() && recentData.getFirst().v1 < now - timeLimit) {
            // remove expired
            D removed = recentData.removeFirst().v2;
            accumulated = action.getRemovedAccumulated(accumulated, removed);
        }
    }

}
