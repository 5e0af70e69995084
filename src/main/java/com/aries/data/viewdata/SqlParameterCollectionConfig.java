/*
 * Configures which SQL parameters are collected: inline parameters, bound parameters, a filter on
 * application name keys, a lower bound on SQL execution time, and whether connection names are
 * taken. The two-argument constructor fills in defaults that limit nothing. The five-argument one
 * stores every value as passed.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class SqlParameterCollectionConfig implements Serializable {
    /** 直接埋め込みのSQLパラメータを収集するか否か */
    public final boolean collectInlineParameter;

    /** バインド パラメータを収集するか否か */
    public final boolean collectBoundParameter;

    /** 収集対象とするアプリケーション別名キーのリスト (空のリストの場合は、全て対象) */
    public final List<Integer> collectLimitApplicationNameKeysOrEmpty;

    /** 収集対象とするSQL実行時間の下限 */
    public final long collectLimitSqlTimeOrZero;

    /** コネクション名情報を取得するか否か */
    public final boolean collectConnectionName;

    /**
     * constructor
     *
     * @param collectInlineParameter 直接埋め込みのSQLパラメータを収集するか否か
     * @param collectBoundParameter バインド パラメータを収集するか否か
     */
    public SqlParameterCollectionConfig(boolean collectInlineParameter, boolean collectBoundParameter)
    {
        this.collectInlineParameter = collectInlineParameter;
        this.collectBoundParameter = collectBoundParameter;
        // An empty list means every application is collected, per the field's contract, so this
        // constructor sets no limit by application. Collections.emptyList is immutable.
        this.collectLimitApplicationNameKeysOrEmpty = Collections.emptyList();
        // With zero as the lower bound, no execution time falls below it.
        this.collectLimitSqlTimeOrZero = 0;
        // Connection names are collected by default, while the caller chooses both parameter
        // flags.
        this.collectConnectionName = true;
    }

    /**
     * constructor
     *
     * @param collectInlineParameter 直接埋め込みのSQLパラメータを収集するか否か
     * @param collectBoundParameter バインド パラメータを収集するか否か
     * @param collectLimitApplicationNameKeysOrEmpty 収集対象とするアプリケーション別名キーのリスト (空のリストの場合は、全て対象)
     * @param collectLimitSqlTimeOrZero 収集対象とするSQL実行時間の下限
     * @param collectConnectionName コネクション名情報を取得するか否か
     */
    public SqlParameterCollectionConfig(boolean collectInlineParameter, boolean collectBoundParameter,
                                        List<Integer> collectLimitApplicationNameKeysOrEmpty, long collectLimitSqlTimeOrZero, boolean collectConnectionName)
    {
        this.collectInlineParameter = collectInlineParameter;
        this.collectBoundParameter = collectBoundParameter;
        // The list is stored by reference as given, and an empty list selects all applications.
        this.collectLimitApplicationNameKeysOrEmpty = collectLimitApplicationNameKeysOrEmpty;
        this.collectLimitSqlTimeOrZero = collectLimitSqlTimeOrZero;
        this.collectConnectionName = collectConnectionName;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }

}
