/*
 * The kinds of client device, with EMPTY and BOT among them.
 */
package aries.core;

public enum DeviceTypeDef {
    PC, TABLET, MOBILE, EMPTY, OTHER, BOT
}
