/*
 * Pairs a config file name with its loaded Properties, both stored as passed.
 */
package com.aries.data.viewdata;

import aries.util.VarargsToString;

import java.io.Serializable;
import java.util.Properties;

public class DataServerConfigViewData implements Serializable {
    public final String fileName;
    public final Properties config;

    public DataServerConfigViewData(String fileName, Properties config) {
        this.fileName = fileName;
        this.config = config;
    }

    @Override
    public String toString() {
        // Prints only the file name and the number of property entries, not the entries
        // themselves; for 12 entries the second part reads file-row=12.
        return VarargsToString.toString(this.fileName, "file-row=" + this.config.size());
    }
}
