package com.aries.database;

/**
 * Bytes read and written by the database files, added to by their readers and writers.
 */
public class DBMon {
    public static long readBytes;
    public static long writeBytes;
}
