package com.aries.data.viewdata;

import java.io.Serializable;

/**
 * One transaction found by a search.
 */
public class TransactionViewData implements Serializable {
}
