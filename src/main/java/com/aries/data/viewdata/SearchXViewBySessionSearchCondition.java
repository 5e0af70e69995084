/*
 * Holds the single boxed session key that serves as the condition for a by-session search.
 */
package com.aries.data.viewdata;

import java.io.Serializable;

public class SearchXViewBySessionSearchCondition implements Serializable {
    /** セッションキー */
    public final Long sessionKey;

    public SearchXViewBySessionSearchCondition(Long sessionKey) {
        this.sessionKey = sessionKey;
    }
}
