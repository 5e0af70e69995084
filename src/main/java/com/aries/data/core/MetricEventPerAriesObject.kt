/*
 * Decides whether a metric id can be generated for a group type. Types 100 and 103 look the id up
 * in sets that the init block fills once, type 102 accepts only ids 302 and 308, and any other
 * type throws. The properties are declared above the init block, so Kotlin creates both sets
 * before the block fills them.
 */
package com.aries.data.core

import com.aries.data.util.AddNotExistToSet

object MetricEventPerAriesObject {

    private val INSTANCE_METRICS = HashSet<Short>()
    private val DOMAIN_METRICS = HashSet<Short>()

    @JvmStatic
    fun isGeneratable(groupType: Byte, metricId: Short) = when (groupType) {
        100.toByte() -> INSTANCE_METRICS.contains(metricId)
        102.toByte() -> metricId == 302.toShort() || metricId == 308.toShort()
        103.toByte() -> DOMAIN_METRICS.contains(metricId)
        else -> throw RuntimeException()
    }

    init {
        // instance metric events
        AddNotExistToSet.add(INSTANCE_METRICS, 302.toShort());
        AddNotExistToSet.add(INSTANCE_METRICS, 201.toShort());
        AddNotExistToSet.add(INSTANCE_METRICS, 204.toShort());
        AddNotExistToSet.add(INSTANCE_METRICS, 308.toShort());
        AddNotExistToSet.add(INSTANCE_METRICS, 402.toShort());
        AddNotExistToSet.add(INSTANCE_METRICS, 401.toShort());
        AddNotExistToSet.add(INSTANCE_METRICS, 427.toShort());
        AddNotExistToSet.add(INSTANCE_METRICS, 404.toShort());
        AddNotExistToSet.add(INSTANCE_METRICS, 403.toShort());
        AddNotExistToSet.add(INSTANCE_METRICS, 428.toShort());
        AddNotExistToSet.add(INSTANCE_METRICS, 356.toShort());
        AddNotExistToSet.add(INSTANCE_METRICS, 355.toShort());

        // domain metric events
        AddNotExistToSet.add(DOMAIN_METRICS, 123.toShort());
        AddNotExistToSet.add(DOMAIN_METRICS, 308.toShort());
        AddNotExistToSet.add(DOMAIN_METRICS, 201.toShort());
        AddNotExistToSet.add(DOMAIN_METRICS, 204.toShort());
        AddNotExistToSet.add(DOMAIN_METRICS, 108.toShort());
        AddNotExistToSet.add(DOMAIN_METRICS, 109.toShort());
    }

}
