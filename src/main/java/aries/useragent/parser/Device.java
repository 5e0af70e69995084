/*
 * An immutable result holding only its device type, set once in the constructor.
 */
package aries.useragent.parser;

/**
 * A parsed device.
 */
public class Device {
    public enum Type {
        COMPUTER, TABLET, PHONE, UNKNOWN_MOBILE, UNKNOWN, OTHER
    }

    private final Type deviceType;

    public Device(Type deviceType) {
        this.deviceType = deviceType;
    }

    public Type getDeviceType() {
        return deviceType;
    }
}
