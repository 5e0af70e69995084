/*
 * Immutable group entry with an active service number and a list of string patterns. toString
 * prints both through VarargsToString, and the list is stored by reference.
 */
package com.aries.data.viewdata;

import aries.util.VarargsToString;

import java.io.Serializable;
import java.util.List;

public class PLCGroupSettingViewData implements Serializable {
    public final int activeServiceNumber;
    public final List<String> patterns;

    public PLCGroupSettingViewData(int activeServiceNumber, List<String> patterns) {
        this.activeServiceNumber = activeServiceNumber;
        this.patterns = patterns;
    }

    @Override
    public String toString() {
        return VarargsToString.toString(activeServiceNumber, patterns);
    }
}
