/*
 * Matches words against a rule in which a '*' may appear at the start, at the end, or once inside.
 * The constructor sorts the rule into one of several modes and cuts it into start, mid, mid2 and
 * end pieces, and include then runs the check for that mode. Equality, hashing, ordering and
 * toString all use the raw rule text alone. For example, "a*b" becomes COMP_BOTH with start "a"
 * and end "b", while "*ab*cd*" becomes COMP_INDEXOF2 with mid "ab" and mid2 "cd".
 */
package aries.util;

public class StringCompare implements Comparable {
    private static final int COMP_START = 1;
    private static final int COMP_END = 2;
    private static final int COMP_BOTH = 3;
    private static final int COMP_INDEXOF = 4;
    private static final int COMP_EQUAL = 5;
    private static final int COMP_INDEXOF2 = 6;
    private static final int COMP_INDEXOF_END = 7;
    private static final int COMP_START_INDEXOF = 8;
    protected int mode = 0;
    protected String start;
    protected String end;
    private String mid;
    private String mid2;
    protected String rule;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof StringCompare) {
            return rule.equals(((StringCompare) obj).rule);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return rule.hashCode();
    }

    /**
     * Any non-StringCompare argument sorts after this one, because the method returns -1 for it.
     */
    public int compareTo(Object o) {
        if (o == this) return 0;
        if (o instanceof StringCompare) {
            return rule.compareTo(((StringCompare) o).rule);
        }
        return -1;
    }

    /**
     * Rules shorter than 2 characters, "*" included, fall through to an exact-equality match.
     */
    public StringCompare(String rule) {
        this.rule = rule;
        int len = rule.length();
        if (len >= 2) {
            boolean startsWith = rule.startsWith("*");
            boolean endsWith = rule.endsWith("*");
            // Only the first '*' after index 0 counts as the inner one, and any later '*' stays as
            // literal text in a piece. For "*a*", x is 2, which equals len-1, so it is not inner
            // and the mode becomes COMP_INDEXOF with mid "a".
            int x = rule.indexOf("*", 1);
            boolean indexOf = (x > 0) && (x < len - 1);
            if (indexOf) {
                if (startsWith && endsWith) {
                    mode = COMP_INDEXOF2;
                    mid = rule.substring(1, x);
                    mid2 = rule.substring(x + 1, len - 1);
                } else {
                    if (startsWith) {
                        mode = COMP_INDEXOF_END;
                        mid = rule.substring(1, x);
                        end = rule.substring(x + 1);
                    } else {
                        if (endsWith) {
                            mode = COMP_START_INDEXOF;
                            start = rule.substring(0, x);
                            mid = rule.substring(x + 1, len - 1);
                        } else {
                            mode = COMP_BOTH;
                            start = rule.substring(0, x);
                            end = rule.substring(x + 1);
                        }
                    }
                }
            } else {
                if (startsWith && endsWith) {
                    mode = COMP_INDEXOF;
                    mid = rule.substring(1, len - 1);
                } else {
                    if (startsWith) {
                        mode = COMP_END;
                        end = rule.substring(1);
                    } else {
                        if (endsWith) {
                            mode = COMP_START;
                            start = rule.substring(0, len - 1);
                        } else {
                            mode = COMP_EQUAL;
                            mid = rule;
                        }
                    }
                }
            }
        } else {
            mode = COMP_EQUAL;
            mid = rule;
        }
    }

    /**
     * Null and empty words never match. Any exception thrown while matching is also turned into
     * false.
     */
    public boolean include(String word) {
        if (word == null) return false;
        if (word.length() == 0) return false;
        try {
            switch (mode) {
                case COMP_START:
                    return word.startsWith(start);
                case COMP_END:
                    return word.endsWith(end);
                case COMP_EQUAL:
                    return word.equals(mid);
                case COMP_INDEXOF:
                    return word.contains(mid);
                case COMP_BOTH:
                    // The start and the end may not overlap.
                    return word.length() >= start.length() + end.length() && word.startsWith(start) && word.endsWith(end);
                case COMP_INDEXOF2: {
                    // Only the first occurrence of mid is used. mid2 must start at or after the
                    // end of it, so with "*ab*cd*" the word "cdab" fails.
                    int x = word.indexOf(mid);
                    return x >= 0 && word.indexOf(mid2, x + mid.length()) >= 0;
                }
                case COMP_INDEXOF_END:
                    // mid is searched only in the part before the end suffix, so it cannot share
                    // characters with that suffix.
                    return word.endsWith(end) && word.substring(0, word.length() - end.length()).contains(mid);
                case COMP_START_INDEXOF:
                    // mid is searched from just past the start prefix, so it cannot overlap that
                    // prefix.
                    return word.startsWith(start) && word.indexOf(mid, start.length()) >= 0;
                default:
                    return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public String getRule() {
        return rule;
    }

    @Override
    public String toString() {
        return rule;
    }

    /**
     * This checks the rule text, not how include behaves. A lone "*" is in COMP_EQUAL mode and,
     * through include, matches only the literal word "*".
     */
    public boolean isAll() {
        return "*".equals(rule) || "**".equals(rule);
    }
}
