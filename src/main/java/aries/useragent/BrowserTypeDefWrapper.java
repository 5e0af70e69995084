/*
 * Pairs a browser type with its version text in final fields; toString delegates to
 * ObjectToStringV2.
 */
package aries.useragent;

import aries.core.BrowserTypeDef;
import aries.util.ObjectToStringV2;

public class BrowserTypeDefWrapper {
    public final BrowserTypeDef browserTypeDef;
    public final String version;

    public BrowserTypeDefWrapper(BrowserTypeDef browserT, String version) {
        this.browserTypeDef = browserT;
        this.version = version;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
