/*
 * The client operating systems, with EMPTY, UNKNOWN and BOT among them.
 */
package aries.core;

public enum OSTypeDef {
    EMPTY, WINDOWS, LINUX, MAC, IOS, ANDROID, UNKNOWN, OTHER, BOT
}
