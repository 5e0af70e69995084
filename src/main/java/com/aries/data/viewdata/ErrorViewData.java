/*
 * One error record: its domain and time, the object type and oid it occurred on, the error type,
 * and an optional application name, value, detail message, source transaction id and profile
 * index.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToString;

import java.io.Serializable;

public class ErrorViewData implements Serializable {


    public final short domainId;

    public final long time;
    public final byte otype;
    public final int oid;
    public final short errorType;
    public final String applicationNameOrNull;
    public final float valueOrN1;
    public final String detailMessageOrNull;
    public final long sourceTransactionIdOrZero;
    public final int profileIndexOrN1;

    /**
     * No argument is checked or converted; each one goes straight into its field, and
     * applicationNameOrEmpty is stored in applicationNameOrNull.
     */
    public ErrorViewData(short domainId, long time, byte otype, int oid, short errorType, String applicationNameOrEmpty, float valueOrN1, String detailMessageOrNull, long sourceTransactionIdOrZero, int profileIndexOrN1) {

        this.domainId = domainId;

        this.time = time;
        this.otype = otype;
        this.oid = oid;
        this.errorType = errorType;
        this.applicationNameOrNull = applicationNameOrEmpty;
        this.valueOrN1 = valueOrN1;
        this.detailMessageOrNull = detailMessageOrNull;
        this.sourceTransactionIdOrZero = sourceTransactionIdOrZero;
        this.profileIndexOrN1 = profileIndexOrN1;


    }


    @Override
    public String toString() {
        // Uses ObjectToString rather than the ObjectToStringV2 that most classes in this package
        // call.
        return ObjectToString.toString(this);
    }
}
