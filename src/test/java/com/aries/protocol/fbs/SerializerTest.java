/*
 * Round-trips the front config and text-by-session FlatBuffers serializers and checks the front
 * config default.
 */
package com.aries.protocol.fbs;

import com.google.flatbuffers.FlatBufferBuilder;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SerializerTest {
    @Test
    public void frontConfigRoundTripsAndDefault() {
        JenniferFrontConfig config = JenniferFrontConfigSerializer.unmarshall(
                JenniferFrontConfigSerializer.marshall(true, "/resp", "/host", true));
        assertTrue(config.enable());
        assertEquals("/resp", config.responseUrl());
        assertEquals("/host", config.hostingUrl());
        assertTrue(config.enableHosting());
        // Marshalling a decoded config again must keep its fields.
        JenniferFrontConfig again = JenniferFrontConfigSerializer.unmarshall(JenniferFrontConfigSerializer.marshall(config));
        assertEquals("/host", again.hostingUrl());

        // The default has both flags off, an empty response URL and a fixed hosting URL.
        JenniferFrontConfig d = JenniferFrontConfigSerializer.INSTANCE.getDEFAULT();
        assertFalse(d.enable());
        assertEquals("", d.responseUrl());
        assertEquals("/?JENNIFER_FRONT_SCRIPT=True", d.hostingUrl());
        assertFalse(d.enableHosting());
    }

    @Test
    public void textBySessionRoundTrips() {
        // FlatBuffers needs strings built in the builder before the table that refers to them, so
        // their offsets are created first and passed in as a list.
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int a = builder.createString("first");
        int b = builder.createString("second");
        TextBySession t = TextBySessionSerializer.INSTANCE.unmarshall(
                TextBySessionSerializer.INSTANCE.marshall(builder, Arrays.asList(a, b), true, 42L));
        assertEquals(2, t.textsLength());
        assertEquals("first", t.texts(0));
        assertEquals("second", t.texts(1));
        assertTrue(t.complete());
        assertEquals(42L, t.searchingTime());
    }
}
