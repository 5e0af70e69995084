/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.aries.data.rawdata;

public class OutgoingRemoteCallInfoRawData {
}
