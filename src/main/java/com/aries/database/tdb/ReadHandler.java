/*
 * Callback: process receives each Record; head supplies a String array.
 */
package com.aries.database.tdb;

public interface ReadHandler {
	
	public boolean process(Record record);
	public String[] head();
	
}
