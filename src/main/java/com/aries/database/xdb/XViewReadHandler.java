/*
 * Callback that receives the position list an index lookup returned.
 */
package com.aries.database.xdb;

import java.util.List;

/**
 * 
 *         处理读到的数据
 *         index返回的是list
 * 
 */
public interface XViewReadHandler {

	boolean process(XViewRead xdb, List<Long> posList);
}
