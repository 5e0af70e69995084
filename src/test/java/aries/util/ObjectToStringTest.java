/*
 * Checks the text forms given by the reflective printers and by a wrapper's toString.
 */
package aries.util;

import aries.core.BrowserTypeDef;
import aries.useragent.BrowserTypeDefWrapper;
import org.junit.Test;

import static org.junit.Assert.*;

public class ObjectToStringTest {
    static class Sample {
        static String kind = "k";
        int a = 1;
        String s;
        int[] arr = {2, 3};
        int $skip = 4;
    }

    @Test
    public void rendersFieldsAndArguments() {
        // The static field comes first and $skip is left out. Passing an empty String array as the
        // second argument brings $skip back as the last item.
        assertEquals("[k, 1, null, [2, 3]]", ObjectToString.toString(new Sample()));
        assertEquals("[k, 1, null, [2, 3], 4]", ObjectToString.toString(new Sample(), new String[0]));
        // V2 names every field, and it drops both the static field and $skip.
        assertEquals("[a=1, s=null, arr=[2, 3]]", ObjectToStringV2.toString(new Sample()));
        assertEquals("[browserTypeDef=IE, version=11]",
                new BrowserTypeDefWrapper(BrowserTypeDef.IE, "11").toString());
        // Arguments are wrapped in parentheses, and null is printed as null.
        assertEquals("(1, null, x)", VarargsToString.toString(1, null, "x"));
    }
}
