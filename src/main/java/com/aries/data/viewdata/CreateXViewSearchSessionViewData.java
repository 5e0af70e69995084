/*
 * Carries the parameters for creating an XView search session as one immutable, serializable
 * object. It holds a time window, an outgoing-call flag, a minimum response time, a bot-exclusion
 * flag and fourteen list filters. The shorter constructor forwards to the full one with excludeBot
 * set to false, so both paths go through the same null checks and assignments. Every field is
 * public and final, so readers take values straight from the fields and nothing changes after
 * construction.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import com.aries.data.util.Assertion;

import java.io.Serializable;
import java.util.List;

public class CreateXViewSearchSessionViewData implements Serializable {

    /**
     * The start and end of the window are stored as passed; neither constructor compares them or
     * checks their range.
     */
    public final long startTime;
    public final long endTimeOrN1;
    public final boolean includeOutgoings;
    public final long minimumResponseTime;
    public final boolean excludeBot;
    /**
     * Each list field holds the caller's own list object, because the constructor assigns it
     * without copying; if the caller changes that list later, this object shows the change.
     */
    public final List<Integer> instanceOidFilterOrEmpty;
    public final List<Integer> businessOidFilterOrEmpty;
    public final List<String> applicationNameEqualFilterOrEmpty;
    public final List<String> applicationNamePatternFilterOrEmpty;
    public final List<String> sqlFilterOrEmpty;
    public final List<String> sqlBoundParameterAndInlineParameterFilterOrEmpty;
    public final List<String> externalCallFilterOrEmpty;
    public final List<Long> txIdFilterEmpty;
    public final List<String> guidFilterOrEmpty;
    public final List<String> clientIpOrEmpty;
    public final List<String> methodFilterOrEmpty;
    public final List<String> fileMatchFilterOrEmpty;
    public final List<String> messagePatternFilterOrEmpty;
    public final List<String> userIdMatchFilterOrEmpty;

    /**
     * Takes the same arguments as the full constructor except excludeBot, which it fixes at false
     * before delegating.
     */
    public CreateXViewSearchSessionViewData(
        long startTime, long endTimeOrN1, boolean includeOutgoings,
        long minimumResponseTime,
        List<Integer> instanceOidFilterOrEmpty, List<Integer> businessOidFilterOrEmpty,
        List<String> applicationNameEqualFilterOrEmpty, List<String> applicationNamePatternFilterOrEmpty,
        List<String> sqlFilterOrEmpty, List<String> sqlBoundParameterAndInlineParameterFilterOrEmpty,
        List<String> externalCallFilterOrEmpty, List<Long> txIdFilterEmpty, List<String> guidFilterOrEmpty,
        List<String> clientIpOrEmpty,
        List<String> methodFilterOrEmpty,
        List<String> fileMatchFilterOrEmpty,
        List<String> messagePatternFilterOrEmpty,
        List<String> userIdMatchFilterOrEmpty
    ) {
        this(startTime, endTimeOrN1, includeOutgoings,
            minimumResponseTime, false,
            instanceOidFilterOrEmpty, businessOidFilterOrEmpty,
            applicationNameEqualFilterOrEmpty, applicationNamePatternFilterOrEmpty,
            sqlFilterOrEmpty, sqlBoundParameterAndInlineParameterFilterOrEmpty,
            externalCallFilterOrEmpty, txIdFilterEmpty, guidFilterOrEmpty,
            clientIpOrEmpty,
            methodFilterOrEmpty,
            fileMatchFilterOrEmpty,
            messagePatternFilterOrEmpty,
            userIdMatchFilterOrEmpty
        );
    }

    /**
     * Each list argument must be non-null, as checked through Assertion.check, while an empty list
     * is accepted; all checks run before any field is assigned.
     */
    public CreateXViewSearchSessionViewData(
        long startTime, long endTimeOrN1, boolean includeOutgoings,
        long minimumResponseTime, boolean excludeBot,
        List<Integer> instanceOidFilterOrEmpty, List<Integer> businessOidFilterOrEmpty,
        List<String> applicationNameEqualFilterOrEmpty, List<String> applicationNamePatternFilterOrEmpty,
        List<String> sqlFilterOrEmpty, List<String> sqlBoundParameterAndInlineParameterFilterOrEmpty,
        List<String> externalCallFilterOrEmpty, List<Long> txIdFilterEmpty, List<String> guidFilterOrEmpty,
        List<String> clientIpOrEmpty,
        List<String> methodFilterOrEmpty,
        List<String> fileMatchFilterOrEmpty,
        List<String> messagePatternFilterOrEmpty,
        List<String> userIdMatchFilterOrEmpty
    ) {
        // Only the fourteen list arguments are checked; the long and boolean arguments cannot be
        // null and get no range check, so a negative minimumResponseTime is stored unchanged.
        Assertion.check(instanceOidFilterOrEmpty != null);
        Assertion.check(businessOidFilterOrEmpty != null);
        Assertion.check(applicationNameEqualFilterOrEmpty != null);
        Assertion.check(applicationNamePatternFilterOrEmpty != null);
        Assertion.check(sqlFilterOrEmpty != null);
        Assertion.check(sqlBoundParameterAndInlineParameterFilterOrEmpty != null);
        Assertion.check(externalCallFilterOrEmpty != null);
        Assertion.check(txIdFilterEmpty != null);
        Assertion.check(guidFilterOrEmpty != null);
        Assertion.check(clientIpOrEmpty != null);
        Assertion.check(methodFilterOrEmpty != null);
        Assertion.check(fileMatchFilterOrEmpty != null);
        Assertion.check(messagePatternFilterOrEmpty != null);
        Assertion.check(userIdMatchFilterOrEmpty != null);

        this.startTime = startTime;
        this.endTimeOrN1 = endTimeOrN1;
        this.includeOutgoings = includeOutgoings;

        this.minimumResponseTime = minimumResponseTime;
        this.excludeBot = excludeBot;

        this.instanceOidFilterOrEmpty = instanceOidFilterOrEmpty;
        this.businessOidFilterOrEmpty = businessOidFilterOrEmpty;
        this.applicationNameEqualFilterOrEmpty = applicationNameEqualFilterOrEmpty;
        this.applicationNamePatternFilterOrEmpty = applicationNamePatternFilterOrEmpty;
        this.sqlFilterOrEmpty = sqlFilterOrEmpty;
        this.sqlBoundParameterAndInlineParameterFilterOrEmpty = sqlBoundParameterAndInlineParameterFilterOrEmpty;
        this.externalCallFilterOrEmpty = externalCallFilterOrEmpty;
        this.txIdFilterEmpty = txIdFilterEmpty;
        this.guidFilterOrEmpty = guidFilterOrEmpty;
        this.clientIpOrEmpty = clientIpOrEmpty;
        this.methodFilterOrEmpty = methodFilterOrEmpty;
        this.fileMatchFilterOrEmpty = fileMatchFilterOrEmpty;
        this.messagePatternFilterOrEmpty = messagePatternFilterOrEmpty;
        this.userIdMatchFilterOrEmpty = userIdMatchFilterOrEmpty;
    }

    /**
     * Delegates to ObjectToStringV2 with the whole object, so every field, including each filter
     * list, appears in the output.
     */
    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
