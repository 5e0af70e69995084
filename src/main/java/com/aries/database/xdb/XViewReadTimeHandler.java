package com.aries.database.xdb;

/**
 * 
 *
 *	处理读到的数据
 *  处理INDEXTime返回的读pos的时间
 * 
 */
public interface XViewReadTimeHandler {
	
	/**
	 * @param start_pos 是用来ViewRead本次读取的起始pos
	 * @return false: skip and over
	 */
	boolean process(XViewRead xdb, long time, long start_pos);
}
