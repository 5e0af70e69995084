/*
 * A timestamped row of named TYPE values; toBytes writes an 8-byte time, a 4-byte length of the
 * value bytes, then each value's bytes in order.
 */
package com.aries.database.tdb;

import aries.lang.NULL;
import aries.lang.TYPE;
import aries.util.ByteUtil;

public class Record {
	public long time;
	public String[] names;
	public TYPE[] values;

	public Record() {
		this(0);
	}

	public Record(int n) {
		names=new String[n];
		values=new TYPE[n];
	}

	public void set(int x,String name,TYPE value) {
		names[x]=name;
		values[x]=value;
	}

	public byte[] toBytes() throws Exception {
		if (values==null) {
			throw new Exception("no data");
		}
		byte[][] tb=new byte[values.length][];
		int len=0;
		for (int i=0;i<values.length;i++) {
			if (values[i]==null) {
				tb[i]=new NULL().toBytes();
				len+=tb[i].length;
			} else {
				tb[i]=values[i].toBytes();
				len+=tb[i].length;
			}
		}
		// The 12-byte header is not counted in len: values of 3 and 5 bytes give len 8 and a
		// 20-byte buffer. Names are not written, and null values are written as NULL.
		byte[] buf=new byte[12+len];
		ByteUtil.setlong(buf,0,time);
		ByteUtil.setint(buf,8,len);
		int of=12;
		for (int i=0;i<values.length;i++) {
			ByteUtil.setbytes(buf,of,tb[i]);
			of+=tb[i].length;
		}
		return buf;
	}

}
