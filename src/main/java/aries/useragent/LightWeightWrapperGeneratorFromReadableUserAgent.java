/*
 * Maps the parser's Browser, OS and Device families onto the project's own type enums, wrapping
 * browser and OS results with a version string. Each mapping runs a switch, then lets the robot
 * flag replace the result with BOT, and only after that decides which version text, if any, to
 * keep.
 */
package aries.useragent;

import aries.core.BrowserTypeDef;
import aries.core.DeviceTypeDef;
import aries.core.OSTypeDef;
import aries.useragent.parser.Browser;
import aries.useragent.parser.Device;
import aries.useragent.parser.OS;

public class LightWeightWrapperGeneratorFromReadableUserAgent {

	public LightWeightWrapperGeneratorFromReadableUserAgent() {

	}

	public static BrowserTypeDefWrapper getEmptyBrowserTypeWrapper() {
		// The empty browser wrapper carries an empty version, whereas the empty OS wrapper uses
		// the text EMPTY.
		return new BrowserTypeDefWrapper(BrowserTypeDef.EMPTY, "");
	}

	public static BrowserTypeDefWrapper getBrowserTypeWrapper(Browser type, boolean isRobot) {

		BrowserTypeDef browserT;
		// Families not listed fall to OTHER; a null family would make the switch throw
		// NullPointerException.
		switch (type.getFamily()) {
			case IE:
				browserT = BrowserTypeDef.IE;
				break;
			case EDGE:
				browserT = BrowserTypeDef.EDGE;
				break;
			case FIREFOX:
				browserT = BrowserTypeDef.FIREFOX;
				break;
			case CHROME:
				browserT = BrowserTypeDef.CHROME;
				break;
			case SAFARI:
				browserT = BrowserTypeDef.SAFARI;
				break;
			case OPERA:
				browserT = BrowserTypeDef.OPERA;
				break;
			case IOS:
				browserT = BrowserTypeDef.IOS_SAFARI;
				break;
			case ANDROID:
				browserT = BrowserTypeDef.ANDROID_DEFAULT;
				break;
			case OTHER_WEBKIT:
				browserT = BrowserTypeDef.OTHER_WEBKIT;
				break;
			case DALVIK:
				browserT = BrowserTypeDef.DALVIK;
				break;
			case LIBRARY:
				browserT = BrowserTypeDef.LIBRARY;
				break;
			case UNKNOWN:
				browserT = BrowserTypeDef.UNKNOWN;
				break;
			case NEXACRO:
				browserT = BrowserTypeDef.NEXACRO;
				break;
			default:
				browserT = BrowserTypeDef.OTHER;
				break;
		}
		// Applied after the switch so that a robot reports BOT whatever its family.
		if (isRobot) {
			browserT = BrowserTypeDef.BOT;
		}

		// Bots, OTHER and OTHER_WEBKIT get an empty version; LIBRARY keeps the description,
		// NEXACRO the full version, and the rest the plain version. Example: a CHROME family with
		// isRobot false returns CHROME with type.getVersion().
		if (isRobot || (browserT == BrowserTypeDef.OTHER || browserT == BrowserTypeDef.OTHER_WEBKIT)) {
			return new BrowserTypeDefWrapper(browserT, "");
		}
		if (browserT == BrowserTypeDef.LIBRARY) {
			return new BrowserTypeDefWrapper(browserT, type.getDescription());
		}
		if (browserT == BrowserTypeDef.NEXACRO) {
			return new BrowserTypeDefWrapper(browserT, type.getFullVersion());
		}
		return new BrowserTypeDefWrapper(browserT, type.getVersion());
	}

	public static OSTypeDefWrapper getEmptyOSTypeWrapper() {
		return new OSTypeDefWrapper(OSTypeDef.EMPTY, "EMPTY");
	}

	public static OSTypeDefWrapper getOSTypeDefWrapper(OS type, boolean isRobot) {
		OSTypeDef osT;
		// All three Windows families collapse to WINDOWS, and both Mac families to MAC.
		switch (type.getFamily()) {
			case WINDOWS:
			case WINDOWS_NT:
			case WINDOWS_MOBILE:
				osT = OSTypeDef.WINDOWS;
				break;
			case LINUX:
				osT = OSTypeDef.LINUX;
				break;
			case MACOS:
			case MACOSX:
				osT = OSTypeDef.MAC;
				break;
			case IOS:
				osT = OSTypeDef.IOS;
				break;
			case ANDROID:
				osT = OSTypeDef.ANDROID;
				break;
			case UNKNOWN:
				osT = OSTypeDef.UNKNOWN;
				break;
			default:
				osT = OSTypeDef.OTHER;
				break;
		}
		if (isRobot) {
			osT = OSTypeDef.BOT;
		}
		// Only bots and OTHER lose the version; UNKNOWN still carries type.getVersion().
		if (isRobot || (osT == OSTypeDef.OTHER)) {
			return new OSTypeDefWrapper(osT, "");
		}
		return new OSTypeDefWrapper(osT, type.getVersion());
	}

	public static DeviceTypeDef getDeviceTypeDef(Device device, boolean isRobot) {
		DeviceTypeDef deviceTypeDef;
		// PHONE and UNKNOWN_MOBILE both become MOBILE, while UNKNOWN maps to EMPTY rather than an
		// unknown type; robots end as BOT.
		switch (device.getDeviceType()) {
			case COMPUTER:
				deviceTypeDef = DeviceTypeDef.PC;
				break;
			case TABLET:
				deviceTypeDef = DeviceTypeDef.TABLET;
				break;
			case PHONE:
			case UNKNOWN_MOBILE:
				deviceTypeDef = DeviceTypeDef.MOBILE;
				break;
			case UNKNOWN:
				deviceTypeDef = DeviceTypeDef.EMPTY;
				break;
			default:
				deviceTypeDef = DeviceTypeDef.OTHER;
				break;
		}
		if (isRobot) {
			deviceTypeDef = DeviceTypeDef.BOT;
		}
		return deviceTypeDef;
	}
}
