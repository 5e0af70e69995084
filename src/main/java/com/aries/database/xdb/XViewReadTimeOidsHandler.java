package com.aries.database.xdb;

import java.util.Map;

/**
 *
 *	处理读到的数据
 *  处理INDEXTime返回的读pos的时间
 *
 */
public interface XViewReadTimeOidsHandler {

	/**
	 * @param start_pos 是用来ViewRead本次读取的起始pos
	 * @param oids Aapp:[oid1, oid2], Bapp:[oid1, oid2, oid3].
	 * @return false: skip and over
	 */
	boolean process(XViewRead xdb, long time, Map<String, int[]> oids, long start_pos);
}
