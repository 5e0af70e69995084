/*
 * Pairs an OS type with its version text in final fields; toString delegates to ObjectToStringV2.
 */
package aries.useragent;

import aries.core.OSTypeDef;
import aries.util.ObjectToStringV2;

public class OSTypeDefWrapper {
    public final OSTypeDef osTypeDef;
    public final String version;

    public OSTypeDefWrapper(OSTypeDef osType, String version) {
        this.osTypeDef = osType;
        this.version = version;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
