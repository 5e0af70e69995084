/*
 * Caches the reflected fields of each class so that Externalizable classes with final fields can
 * set them while deserializing. The static block registers the known classes when this class is
 * initialized, which happens before any updateField call can run. updateField then looks up the
 * field by the owner's runtime class and the field name, and sets it through ReflectionUtil.
 */
package com.aries.data.viewdata;

import aries.util.Function;
import aries.util.MapUtil;

import com.aries.data.command.ApplicationErrorCombinationStatistic;
import com.aries.data.rawdata.IncomingRemoteCallInfoRawData;
import com.aries.data.rawdata.OutgoingRemoteCallInfoRawData;
import com.aries.data.record.ApplicationStatistic;
import com.aries.data.record.BizOidSet;
import com.aries.data.util.ReflectionUtil;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExternalizableClassManager {
    /**
     * Keyed by exact class, so a subclass of a registered class needs its own register call.
     */
    private static final Map<Class, Map<String, Field>> FIELDS_BY_CLASS
            = new HashMap<>();

    private static final Function<Class, Map<String, Field>> INITIAL_VALUE_FACTORY
            = aClass -> Collections.emptyMap();

    /**
     * A put into the map, so a second call for the same class replaces the earlier entry.
     */
    public static void register(Class clazz) {
        FIELDS_BY_CLASS.put(clazz, ReflectionUtil.getFieldsOrEmpty(clazz));
    }

    static {
        register(TransactionViewData.class);
        register(SearchXViewBySessionViewData.class);
        register(IncomingRemoteCallInfoRawData.class);
        register(OutgoingRemoteCallInfoRawData.class);
        register(BizOidSet.class);
        register(ApplicationErrorCombinationStatistic.class);
        register(ApplicationStatistic.class);
        register(EventViewData.class);
        register(NameAndStatistic.class);
    }

    /**
     * fieldOwner must be non-null, because getClass is called on it. For an unregistered class the
     * factory supplies an empty map, so fieldOrNull comes out null.
     */
    public static void updateField(Object fieldOwner, String fieldName, Object value) {
        Map<String, Field> fields = MapUtil.getExistOrInitial(FIELDS_BY_CLASS, fieldOwner.getClass(), INITIAL_VALUE_FACTORY);
        Field fieldOrNull = fields.get(fieldName);
        ReflectionUtil.setFieldValue(fieldOwner, fieldOrNull, value);
    }
}
