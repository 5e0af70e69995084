/*
 * Search condition for one year and month over a list of instance oids. Year and month are plain
 * ints with no range check here.
 */
package com.aries.data.viewdata;

import java.io.Serializable;
import java.util.List;

public class MonthlyDeployEventSearchViewData implements Serializable {
    public final int year;
    public final int month;
    public final List<Integer> instanceOids;

    public MonthlyDeployEventSearchViewData(int year, int month, List<Integer> instanceOids) {
        this.year = year;
        this.month = month;
        this.instanceOids = instanceOids;
    }
}
