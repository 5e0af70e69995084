/*
 * Search condition pairing a list of otype and oid pairs with an int count limit. It has no
 * toString override, so it prints in Object's default form.
 */
package com.aries.data.viewdata;

import java.io.Serializable;
import java.util.List;

public class GetAliveEventsOnCacheSearchCondition implements Serializable {
    public final List<OTypeOidPairViewData> oTypeOidPairs;
    public final int countLimitOrZero;

    public GetAliveEventsOnCacheSearchCondition(List<OTypeOidPairViewData> oTypeOidPairs, int countLimitOrZero) {
        this.oTypeOidPairs = oTypeOidPairs;
        this.countLimitOrZero = countLimitOrZero;
    }
}
