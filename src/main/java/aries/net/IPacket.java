/*
 * A packet that gives a short sid.
 */
package aries.net;

public interface IPacket {
    short getSid();
}
