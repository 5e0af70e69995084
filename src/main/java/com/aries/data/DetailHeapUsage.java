/*
 * A serializable type with no fields.
 */
package com.aries.data;

import java.io.Serializable;

public class DetailHeapUsage implements Serializable {
}
