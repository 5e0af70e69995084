/*
 * Helpers that decode a packet's payload into a string, a typed value, or a stream. The typed
 * forms decode the first value at offset 0 with TypeUtil.next and cast it to the wanted type. Any
 * Throwable, including a failed cast, is swallowed and replaced by a fallback. TYPE and TABLE fall
 * back to null, TMAP and TLIST to a new empty instance, and streams to an empty stream.
 */
package com.aries.handler;

import aries.lang.TABLE;
import aries.lang.TLIST;
import aries.lang.TMAP;
import aries.lang.TYPE;
import aries.lang.TypeUtil;
import aries.util.CharSet;

@Deprecated
public class PacketUtil {
	@Deprecated public static String getDataAsString(AbstractPacket packet) {
		// Null packet or null payload gives null, while a zero-length payload gives "", so callers
		// can tell the two apart.
		if (null == packet || null == packet.data) {
			return null;
		}
		if (packet.length() == 0) {
			return "";
		}
		try {
			return CharSet.getString(packet.data);
		}
		catch (Throwable t) {
			return null;
		}
	}

	@Deprecated public static TYPE getDataAsTYPE(AbstractPacket packet) {
		if (PacketUtil.isEmpty(packet)) {
			return null;
		}
		else {
			return PacketUtil.getDataAsTYPE(packet.data);
		}
	}
	@Deprecated public static TYPE getDataAsTYPE(byte[] data) {
		try {
			return TypeUtil.next(data, 0);
		}
		catch (Throwable t) {
			return null;
		}
	}

	@Deprecated public static TMAP getDataAsTMAP(AbstractPacket packet) {
		if (PacketUtil.isEmpty(packet)) {
			return new TMAP();
		}
		else {
			return PacketUtil.getDataAsTMAP(packet.data);
		}
	}
	/**
	 * Unlike the TLIST form, this does not check for empty input first; an empty or null array
	 * reaches TypeUtil, and any failure turns into an empty map.
	 */
	@Deprecated public static TMAP getDataAsTMAP(byte[] data) {
		try {
			return (TMAP) TypeUtil.next(data, 0);
		}
		catch (Throwable t) {
			return new TMAP();
		}
	}

	@Deprecated public static TLIST getDataAsTLIST(AbstractPacket packet) {
		// The packet form decodes here directly instead of calling the byte[] overload; both give
		// the same fallbacks.
		if (PacketUtil.isEmpty(packet)) {
			return new TLIST();
		}
		try {
			return (TLIST) TypeUtil.next(packet.data, 0);
		}
		catch (Throwable t) {
			return new TLIST();
		}
	}
	@Deprecated public static TLIST getDataAsTLIST(byte[] data) {
		if (PacketUtil.isEmpty(data)) {
			return new TLIST();
		}
		try {
			return (TLIST) TypeUtil.next(data, 0);
		}
		catch (Throwable t) {
			return new TLIST();
		}
	}

	@Deprecated public static TABLE getDataAsTABLE(AbstractPacket packet) {
		if (PacketUtil.isEmpty(packet)) {
			return null;
		}
		return PacketUtil.getDataAsTABLE(packet.data);
	}
	@Deprecated public static TABLE getDataAsTABLE(byte[] data) {
		try {
			return (TABLE) TypeUtil.next(data, 0);
		}
		catch (Throwable t) {
			return null;
		}
	}

	@Deprecated public static java.io.ByteArrayInputStream getDataAsStream(AbstractPacket packet) {
		if (PacketUtil.isEmpty(packet)) {
			return new java.io.ByteArrayInputStream(new byte[0]);
		}
		try {
			return new java.io.ByteArrayInputStream(packet.data);
		}
		catch (Throwable t) {
			return new java.io.ByteArrayInputStream(new byte[0]);
		}
	}

	/**
	 * Exact negation of isEmpty(AbstractPacket).
	 */
	@Deprecated public static boolean hasData(AbstractPacket packet) {
		return null != packet && packet.length() > 0;
	}
	@Deprecated public static boolean isEmpty(AbstractPacket packet) {
		return null == packet || packet.length() == 0;
	}
	@Deprecated public static boolean isEmpty(byte[] data) {
		return null == data || data.length == 0;
	}
}
