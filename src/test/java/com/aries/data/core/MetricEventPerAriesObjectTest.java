/*
 * Checks which type codes isGeneratable accepts for each group byte it supports. Group 101 is not
 * supported and throws a RuntimeException.
 */
package com.aries.data.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class MetricEventPerAriesObjectTest {
    @Test
    public void isGeneratableByGroupType() {
        assertTrue(MetricEventPerAriesObject.isGeneratable((byte) 100, (short) 427));
        assertFalse(MetricEventPerAriesObject.isGeneratable((byte) 100, (short) 123));
        assertTrue(MetricEventPerAriesObject.isGeneratable((byte) 102, (short) 308));
        assertFalse(MetricEventPerAriesObject.isGeneratable((byte) 102, (short) 201));
        // Group 103 accepts 123, which group 100 rejects, and it accepts 308 like group 102.
        assertTrue(MetricEventPerAriesObject.isGeneratable((byte) 103, (short) 123));
        assertTrue(MetricEventPerAriesObject.isGeneratable((byte) 103, (short) 308));
        assertFalse(MetricEventPerAriesObject.isGeneratable((byte) 103, (short) 402));
        try {
            MetricEventPerAriesObject.isGeneratable((byte) 101, (short) 308);
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
