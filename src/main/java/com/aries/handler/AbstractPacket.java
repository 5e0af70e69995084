/*
 * Base packet with a short sid and raw payload bytes; a null payload counts as length 0.
 */
package com.aries.handler;

import aries.net.IPacket;

abstract public class AbstractPacket implements IPacket {
	public short sid;
	public byte[] data;

	@Override
	public short getSid() {
		return this.sid;
	}
	public IPacket setSid(short sid) {
		this.sid = sid;
		return this;
	}
	public int length() {
		return null == this.data ? 0 : this.data.length;
	}
}
