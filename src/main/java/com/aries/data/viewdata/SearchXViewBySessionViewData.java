/*
 * Carries by-session search results: the transactions, a flag saying whether the search covered
 * everything, and the search time in milliseconds. It serializes them itself through
 * Externalizable. Deserialization creates the object with the public no-argument constructor, then
 * readExternal overwrites the final fields through ExternalizableClassManager.updateField.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

public class SearchXViewBySessionViewData implements Externalizable {
    /** トランザクションのリスト */
    public final List<TransactionViewData> transactions;

    /** 全件の検索済みフラグ : 全件検索したかの否か */
    public final boolean complete;

    /** 検索した処理時間 (ミリ秒) */
    public final long searchingTime;

    /**
     * constructor for 内部の外部化からの生成
     */
    public SearchXViewBySessionViewData()
    {
        // These are placeholder values for the externalization path, and readExternal replaces all
        // three right after construction.
        this.transactions = null;
        this.complete = true;
        this.searchingTime = 0;
    }

    /**
     * constructor
     *
     * @param transactions トランザクションのリスト
     * @param complete 全件の検索済みフラグ
     * @param searchingTime 検索した処理時間 (ミリ秒)
     */
    public SearchXViewBySessionViewData(List<TransactionViewData> transactions, boolean complete, long searchingTime)
    {
        this.transactions = transactions;
        this.complete = complete;
        this.searchingTime = searchingTime;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(this.transactions);
        out.writeBoolean(this.complete);
        out.writeLong(this.searchingTime);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Fields are read in exactly the order writeExternal wrote them: object, boolean, long.
        // Names go in as strings, so renaming a field must be matched here.
        ExternalizableClassManager.updateField(this, "transactions", in.readObject());
        ExternalizableClassManager.updateField(this, "complete", in.readBoolean());
        ExternalizableClassManager.updateField(this, "searchingTime", in.readLong());
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }

}
