/*
 * Generic pair of an optional name and a statistic value, serialized by hand through
 * Externalizable. Both fields are written as objects and read back in the same order through
 * ExternalizableClassManager, where this class is registered.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class NameAndStatistic<T> implements Externalizable {
    public final String nameOrNull;
    public final T statistic;

    public NameAndStatistic(String nameOrNull, T statistic) {
        this.nameOrNull = nameOrNull;
        this.statistic = statistic;
    }

    /**
     * Externalizable creates the object through this public no-arg constructor. Both fields start
     * null, and readExternal then replaces them.
     */
    public NameAndStatistic() {
        this.nameOrNull =null;
        this.statistic =null;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }

    /**
     * writeObject needs the statistic to be serializable at runtime, whatever T is declared as.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(this.nameOrNull);
        out.writeObject(this.statistic);
    }

    /**
     * Because T is erased, the object read back is stored without any type check. The name strings
     * must match the declared field names.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        ExternalizableClassManager.updateField(this, "nameOrNull", in.readObject());
        ExternalizableClassManager.updateField(this, "statistic", in.readObject());
    }
}
