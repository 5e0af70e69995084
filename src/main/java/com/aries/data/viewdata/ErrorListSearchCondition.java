/*
 * Filter for listing errors: the error types to include, an optional application name key, and a
 * flag that limits results to transaction-related errors.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;
import java.util.List;

public class ErrorListSearchCondition implements Serializable {


    public final List<Short> types;
    /**
     * This is a boxed Integer so that null can be stored; the constructor passes null through
     * unchanged.
     */
    public final Integer applicationNameKeyOrNull;
    public final boolean onlyTransactionRelevant;

    public ErrorListSearchCondition(List<Short> types, Integer applicationNameKeyOrNull, boolean onlyTransactionRelevant) {
        this.types = types;
        this.applicationNameKeyOrNull = applicationNameKeyOrNull;
        this.onlyTransactionRelevant = onlyTransactionRelevant;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
