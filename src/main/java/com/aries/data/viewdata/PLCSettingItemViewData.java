/*
 * Immutable PLC setting applied to a list of instance oids. It carries a base active service
 * number, a reject action type byte with a text message and a redirection URL, and two separate
 * lists of PLCGroupSettingViewData for high and low priority groups.
 */
package com.aries.data.viewdata;

import aries.util.VarargsToString;

import java.io.Serializable;
import java.util.List;

public class PLCSettingItemViewData implements Serializable {
    public final List<Integer> instanceOids;
    public final int baseActiveServiceNumber;
    public final byte rejectActionType;
    public final String rejectTextMessage;
    public final String rejectRedirectionUrl;
    public final List<PLCGroupSettingViewData> highPriorityGroups;
    public final List<PLCGroupSettingViewData> lowPriorityGroups;

    /**
     * Stores every argument as given. The lists are not copied, and nothing checks that the text
     * message or URL fits rejectActionType.
     */
    public PLCSettingItemViewData(List<Integer> instanceOids,
                                  int baseActiveServiceNumber,
                                  byte rejectActionType,
                                  String rejectTextMessage,
                                  String rejectRedirectionUrl,
                                  List<PLCGroupSettingViewData> highPriorityGroups,
                                  List<PLCGroupSettingViewData> lowPriorityGroups) {
        this.instanceOids = instanceOids;
        this.baseActiveServiceNumber = baseActiveServiceNumber;
        this.rejectActionType = rejectActionType;
        this.rejectTextMessage = rejectTextMessage;
        this.rejectRedirectionUrl = rejectRedirectionUrl;
        this.highPriorityGroups = highPriorityGroups;
        this.lowPriorityGroups = lowPriorityGroups;

    }

    @Override
    public String toString() {
        // Prints all seven fields in constructor order through VarargsToString.
        return VarargsToString.toString(instanceOids, baseActiveServiceNumber, rejectActionType, rejectTextMessage, rejectRedirectionUrl, highPriorityGroups, lowPriorityGroups);
    }
}
