/*
 * Holds one event as immutable fields and moves it through Java serialization by hand.
 * writeExternal emits the fields in declaration order, and readExternal reads them back in that
 * same order. Because every field is final, readExternal cannot assign them directly. It passes
 * each value to ExternalizableClassManager.updateField, which sets the field by reflection using
 * the field map registered for this class. The public no-arg constructor lets deserialization
 * create a blank instance for readExternal to fill.
 */
package com.aries.data.viewdata;

import aries.util.VarargsToString;

import com.aries.data.mng.EventType;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class EventViewData implements Externalizable {
    public final short domainId;
    public final long key;
    public final long time;

    public final byte otype;
    public final int oid;

    public final short errorTypeOrZero;

    public final short metricIdOrZero;

    public final byte level;

    public final float valueOrN1;

    public final String simpleMessage;


    public final String detailMessageOrNull;


    public final String applicationNameOrNull;


    public final long sourceTransactionIdOrZero;


    public final String customMessageOrEmpty;


    public final EventType eventType;

    /**
     * Stores each argument as given. Strings and eventType are kept by reference, and a null
     * passed here is written by writeObject and read back as null.
     */
    public EventViewData(short domainId,
            long key,
            long time,
            byte otype,
            int oid,
            short errorTypeOrZero,
            short metricIdOrZero,

            byte level,
            float valueOrN1,
            String simpleMessage,
            String detailMessageOrNull,
            String applicationNameOrNull,
            long sourceTransactionIdOrZero,
            String customMessageOrEmpty,
            EventType eventType) {

        this.domainId = domainId;
        this.key = key;
        this.time = time;
        this.otype = otype;
        this.oid = oid;
        this.errorTypeOrZero = errorTypeOrZero;
        this.metricIdOrZero = metricIdOrZero;
        this.level = level;
        this.valueOrN1 = valueOrN1;
        this.simpleMessage = simpleMessage;
        this.detailMessageOrNull = detailMessageOrNull;
        this.applicationNameOrNull = applicationNameOrNull;
        this.sourceTransactionIdOrZero = sourceTransactionIdOrZero;
        this.customMessageOrEmpty = customMessageOrEmpty;
        this.eventType = eventType;
    }

    /**
     * Externalizable builds the object through this public no-arg constructor before it calls
     * readExternal. The defaults set here, including "" for customMessageOrEmpty, are then
     * overwritten field by field.
     */
    public EventViewData() {
        domainId = 0;
        key = 0;
        time = 0;
        otype = 0;
        oid = 0;
        errorTypeOrZero = 0;
        metricIdOrZero = 0;
        level = 0;
        valueOrN1 = 0;
        simpleMessage = null;
        detailMessageOrNull = null;
        applicationNameOrNull = null;
        sourceTransactionIdOrZero = 0;
        customMessageOrEmpty = "";
        eventType = null;
    }

    /**
     * Primitives go through their fixed-width writers, while the strings and eventType go through
     * writeObject, which also accepts null. The primitive data before simpleMessage comes to
     * 2+8+8+1+4+2+2+1+4 = 32 bytes. Changing a field's type or position changes this layout, so
     * readExternal must change in step, and a stream written with one layout cannot be read with
     * another.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeShort(domainId);
        out.writeLong(key);
        out.writeLong(time);
        out.writeByte(otype);
        out.writeInt(oid);
        out.writeShort(errorTypeOrZero);
        out.writeShort(metricIdOrZero);
        out.writeByte(level);
        out.writeFloat(valueOrN1);
        out.writeObject(simpleMessage);
        out.writeObject(detailMessageOrNull);
        out.writeObject(applicationNameOrNull);
        out.writeLong(sourceTransactionIdOrZero);
        out.writeObject(customMessageOrEmpty);
        out.writeObject(eventType);
    }

    /**
     * Reads must follow writeExternal's order and types exactly, readShort for writeShort and so
     * on, or every later field is misread. Field names are string literals, so renaming a field
     * means changing its string here too. The class must also stay registered in
     * ExternalizableClassManager for these names to resolve.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        ExternalizableClassManager.updateField(this, "domainId", in.readShort());
        ExternalizableClassManager.updateField(this, "key", in.readLong());
        ExternalizableClassManager.updateField(this, "time", in.readLong());
        ExternalizableClassManager.updateField(this, "otype", in.readByte());
        ExternalizableClassManager.updateField(this, "oid", in.readInt());
        ExternalizableClassManager.updateField(this, "errorTypeOrZero", in.readShort());
        ExternalizableClassManager.updateField(this, "metricIdOrZero", in.readShort());
        ExternalizableClassManager.updateField(this, "level", in.readByte());
        ExternalizableClassManager.updateField(this, "valueOrN1", in.readFloat());
        ExternalizableClassManager.updateField(this, "simpleMessage", in.readObject());
        ExternalizableClassManager.updateField(this, "detailMessageOrNull", in.readObject());
        ExternalizableClassManager.updateField(this, "applicationNameOrNull", in.readObject());
        ExternalizableClassManager.updateField(this, "sourceTransactionIdOrZero", in.readLong());
        ExternalizableClassManager.updateField(this, "customMessageOrEmpty", in.readObject());
        ExternalizableClassManager.updateField(this, "eventType", in.readObject());
    }

    /**
     * Prints the fields from key through eventType in declaration order; domainId is not among
     * them.
     */
    @Override
    public String toString() {
        return VarargsToString.toString(key,
                time,
                otype,
                oid,
                errorTypeOrZero,
                metricIdOrZero,

                level,
                valueOrN1,
                simpleMessage,
                detailMessageOrNull,
                applicationNameOrNull,
                sourceTransactionIdOrZero,
                customMessageOrEmpty,
                eventType
        );
    }
}
