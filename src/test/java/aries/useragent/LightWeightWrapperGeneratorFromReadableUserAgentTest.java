/*
 * Checks how parsed browser, OS and device families map onto the project's type definitions, and
 * which version string each wrapper keeps. Every browser fixture has major version "11", full
 * version "11.0.1" and library "curl", and every OS fixture has version "10". The text after the
 * slash therefore shows which of these fields a mapping chose. Passing true for the robot flag
 * turns any family into BOT with an empty version.
 */
package aries.useragent;

import aries.core.BrowserTypeDef;
import aries.core.DeviceTypeDef;
import aries.core.OSTypeDef;
import aries.useragent.parser.Browser;
import aries.useragent.parser.Device;
import aries.useragent.parser.OS;
import org.junit.Test;

import static aries.useragent.LightWeightWrapperGeneratorFromReadableUserAgent.*;
import static org.junit.Assert.*;

public class LightWeightWrapperGeneratorFromReadableUserAgentTest {
    /**
     * Renders a wrapper as "type/version" so that each case is a single string comparison.
     */
    private static String browser(Browser.Family family, boolean robot) {
        BrowserTypeDefWrapper w = getBrowserTypeWrapper(new Browser(family, "11", "11.0.1", "curl"), robot);
        return w.browserTypeDef + "/" + w.version;
    }

    private static String os(OS.Family family, boolean robot) {
        OSTypeDefWrapper w = getOSTypeDefWrapper(new OS(family, "10"), robot);
        return w.osTypeDef + "/" + w.version;
    }

    @Test
    public void mapsBrowsers() {
        assertEquals("IE/11", browser(Browser.Family.IE, false));
        assertEquals("IOS_SAFARI/11", browser(Browser.Family.IOS, false));
        assertEquals("ANDROID_DEFAULT/11", browser(Browser.Family.ANDROID, false));
        // LIBRARY keeps the library name instead of a version, and NEXACRO keeps the full "11.0.1"
        // instead of the major version.
        assertEquals("LIBRARY/curl", browser(Browser.Family.LIBRARY, false));
        assertEquals("NEXACRO/11.0.1", browser(Browser.Family.NEXACRO, false));
        // OTHER_WEBKIT and OTHER keep an empty version.
        assertEquals("OTHER_WEBKIT/", browser(Browser.Family.OTHER_WEBKIT, false));
        assertEquals("OTHER/", browser(Browser.Family.OTHER, false));
        // With the robot flag set, CHROME gives BOT, so the flag wins over the family.
        assertEquals("BOT/", browser(Browser.Family.CHROME, true));
        assertEquals(BrowserTypeDef.EMPTY, getEmptyBrowserTypeWrapper().browserTypeDef);
    }

    @Test
    public void mapsOperatingSystems() {
        assertEquals("WINDOWS/10", os(OS.Family.WINDOWS_NT, false));
        assertEquals("MAC/10", os(OS.Family.MACOSX, false));
        assertEquals("UNKNOWN/10", os(OS.Family.UNKNOWN, false));
        assertEquals("OTHER/", os(OS.Family.OTHER, false));
        assertEquals("BOT/", os(OS.Family.LINUX, true));
        // The empty OS wrapper's version is the literal text "EMPTY".
        assertEquals(OSTypeDef.EMPTY + "/EMPTY", getEmptyOSTypeWrapper().osTypeDef + "/" + getEmptyOSTypeWrapper().version);
    }

    @Test
    public void mapsDevices() {
        assertEquals(DeviceTypeDef.PC, getDeviceTypeDef(new Device(Device.Type.COMPUTER), false));
        assertEquals(DeviceTypeDef.MOBILE, getDeviceTypeDef(new Device(Device.Type.UNKNOWN_MOBILE), false));
        assertEquals(DeviceTypeDef.EMPTY, getDeviceTypeDef(new Device(Device.Type.UNKNOWN), false));
        assertEquals(DeviceTypeDef.OTHER, getDeviceTypeDef(new Device(Device.Type.OTHER), false));
        // With the robot flag set, a tablet still gives BOT.
        assertEquals(DeviceTypeDef.BOT, getDeviceTypeDef(new Device(Device.Type.TABLET), true));
    }
}
