/*
 * Checks each wildcard rule shape of StringCompare. For each rule, one string must be included and
 * every other listed string excluded.
 */
package aries.util;

import org.junit.Test;

import static org.junit.Assert.*;

public class StringCompareTest {
    /**
     * The rule text is used as the assertion message, so a failure shows which rule and which
     * input broke.
     */
    private static void check(String rule, String matching, String... others) {
        StringCompare c = new StringCompare(rule);
        assertTrue(rule, c.include(matching));
        for (String other : others) {
            assertFalse(rule + " " + other, c.include(other));
        }
    }

    @Test
    public void matchesEachRuleShape() {
        check("abc*", "abcdef", "xabc", "");
        // A null input is excluded rather than raising an error.
        check("*def", "abcdef", "defx", null);
        check("*cd*", "abcdef", "abdc");
        check("ab*ef", "abcdef", "abcde", "bcdef");
        check("*b*d*", "abcdef", "adcb", "d");
        check("*b*ef", "abcdef", "abcdefx", "aef");
        check("ab*d*", "abcdef", "xabcd", "abef");
        check("abc", "abc", "abcd");
        // A lone "*" matches only the literal "*" here and not "abc". isAll is reported for "**".
        check("*", "*", "abc");
        // "xaba" is rejected, so the two "ab" pieces must not overlap.
        check("*ab*ab*", "xabab", "xaba");
        // With this rule only the string with a literal "*" between b and c matches.
        check("a*b*c", "axb*c", "axbyc");
        assertTrue(new StringCompare("**").isAll());
    }
}
