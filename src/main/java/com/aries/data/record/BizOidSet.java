/*
 * An empty class with no fields or methods, so its instances carry no state.
 */
package com.aries.data.record;

public class BizOidSet {
}
