/*
 * Checks how PacketUtil decodes a packet's data into map, list, table, type, string and stream
 * forms, and that absent or undecodable data gives empty or null results instead of exceptions.
 */
package com.aries.handler;

import aries.lang.INT;
import aries.lang.TLIST;
import aries.lang.TMAP;
import org.junit.Test;

import static org.junit.Assert.*;

@SuppressWarnings("deprecation")
public class PacketUtilTest {
    /**
     * An anonymous subclass lets the test set data directly on AbstractPacket.
     */
    private static AbstractPacket packet(byte[] data) {
        AbstractPacket p = new AbstractPacket() {
        };
        p.data = data;
        return p;
    }

    @Test
    public void decodesPayloads() {
        TMAP map = new TMAP();
        map.put("count", new INT(3));
        AbstractPacket p = packet(map.toBytes());
        assertEquals("{count=3}", PacketUtil.getDataAsTMAP(p).toString());
        assertEquals("{count=3}", PacketUtil.getDataAsTYPE(p).toString());
        // A map payload read as a list gives an empty list, and read as a table gives null.
        assertEquals("[]", PacketUtil.getDataAsTLIST(p).toString());
        assertNull(PacketUtil.getDataAsTABLE(p));
        TLIST list = new TLIST();
        list.add(map);
        assertEquals("[{count=3}]", PacketUtil.getDataAsTLIST(packet(list.toBytes())).toString());
        assertEquals("ab", PacketUtil.getDataAsString(packet(new byte[]{'a', 'b'})));
    }

    @Test
    public void emptyOrBrokenPayloadsGiveEmptyResults() {
        byte[] broken = {4, 0, 0, 0, 2, 0};
        // A null packet, null data, empty data and an undecodable payload must each give an empty
        // map, an empty list and a null table and type.
        for (AbstractPacket p : new AbstractPacket[]{null, packet(null), packet(new byte[0]), packet(broken)}) {
            assertEquals("{}", PacketUtil.getDataAsTMAP(p).toString());
            assertEquals(0, PacketUtil.getDataAsTLIST(p).size());
            assertNull(PacketUtil.getDataAsTABLE(p));
            assertNull(PacketUtil.getDataAsTYPE(p));
        }
        assertFalse(PacketUtil.hasData(packet(new byte[0])));
        assertEquals(0, PacketUtil.getDataAsStream(null).available());
        assertEquals("", PacketUtil.getDataAsString(packet(new byte[0])));
    }
}
