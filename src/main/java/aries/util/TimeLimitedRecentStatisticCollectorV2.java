/*
 * Works like the wall-clock collector, but age is measured by the Mark the caller passes to add,
 * through its getDuration. Each item is folded into the accumulator on add. Items whose duration
 * exceeds timeLimit are unfolded, on add and before each statistic read.
 */
package aries.util;

import java.util.LinkedList;

public class TimeLimitedRecentStatisticCollectorV2<D, A, S> {
    private final long timeLimit;
    private final CollectingAction<D, A, S> action;
    private final LinkedList<Pair<Mark, D>> recentData = new LinkedList<>();
    private A accumulated;

    public TimeLimitedRecentStatisticCollectorV2(long timeLimit, A initialAccumulated, CollectingAction<D, A, S> action) {
        this.timeLimit = timeLimit;
        this.action = action;
        this.accumulated = initialAccumulated;
    }

    public synchronized void add(D data, Mark currentTimeMark) {
        // add new data
        recentData.add(Pair.create(currentTimeMark, data));
        accumulated = action.getAddedAccumulated(accumulated, data);

        // remove expired
        removeExpired();
    }

    public synchronized S getStatistic() {
        // remove expired
        removeExpired();

        return action.getStatistic(accumulated, recentData.size());
    }

    private synchronized void removeExpired() {
        // Removal stops at the first item that has not expired, so an item behind it stays even if
        // its own duration is larger.
        while (!recentData.isEmpty() && recentData.getFirst().v1.getDuration() > timeLimit) {
            // remove expired
            D removed = recentData.removeFirst().v2;
            accumulated = action.getRemovedAccumulated(accumulated, removed);
        }
    }

}
