/*
 * Callback that receives a map of key to position from an index lookup.
 */
package com.aries.database.xdb;

import java.util.Map;

/**
 * 
 *
 *	处理读到的数据
 *  index返回的是map
 * 
 */
public interface XViewReadPosMapHandler {

	boolean process(XViewRead xdb, Map<Long, Long> posList);
}
