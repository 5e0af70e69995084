package aries.util;

/**
 * Folds data D into an accumulated value A and derives a statistic S from it. getRemovedAccumulated
 * undoes getAddedAccumulated for the same data.
 */
public interface CollectingAction<D, A, S> {
    A getAddedAccumulated(A current, D addedData);

    A getRemovedAccumulated(A current, D removedData);

    S getStatistic(A accumulated, int count);
}
