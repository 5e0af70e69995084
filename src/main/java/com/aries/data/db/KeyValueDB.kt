package com.aries.data.db

import com.aries.data.util.Deserializer
import com.aries.data.util.Serializer

/**
 * Simple interface for key-value storage
 */
interface KeyValueDB {
    /**
     * Get set of all keys in the DB
     */
    val keySet: Collection<String>

    /**
     * Get value types deserializing using serializer
     * If no mapping exists returns `def`
     */
    operator fun <T> get(key: String, def: T?, deserializer: Deserializer<T>): T?

    /**
     * Get value types deserializing using unmarshaller
     * If no mapping exists returns `def`
     */
    operator fun <T> get(key: String, def: T?, unmarshall: (ByteArray) -> T?): T?

    /**
     * Set mapping key->value serializing with serializer
     */
    operator fun <T> set(key: String, value: T?, serializer: Serializer<T>)

    /**
     * Set mapping key->value serializing with marshaller
     */
    operator fun <T> set(key: String, value: T?, marshall: (T?) -> ByteArray)

    /**
     * Remove mapping by key
     */
    fun remove(key: String)

    /**
     * Clear all mappings
     */
    fun clear()

    /**
     * In-memory KeyValueDB holding serialized bytes, with no locking. A key set with a null value
     * still exists and holds whatever bytes the marshaller made for null.
     */
    class Fake : KeyValueDB {
        val data = HashMap<String, ByteArray>()

        // This is a live view of the map's keys, unlike the copies the other implementations
        // return.
        override val keySet: Collection<String>
            get() {
                return data.keys
            }

        override fun <T> get(key: String, def: T?, deserializer: Deserializer<T>): T? {
            // A missing key returns def without calling the deserializer.
            return if (data[key] == null) def else deserializer.deserialize(data[key])
        }

        override fun <T> get(key: String, def: T?, unmarshall: (ByteArray) -> T?): T? {
            return if (data[key] == null) def else unmarshall(data[key]!!)
        }

        override fun <T> set(key: String, value: T?, serializer: Serializer<T>) {
            data[key] = serializer.serialize(value)
        }

        override fun <T> set(key: String, value: T?, marshall: (T?) -> ByteArray) {
            data[key] = marshall(value)
        }

        override fun remove(key: String) {
            data.remove(key)
        }

        override fun clear() {
            data.clear()
        }
    }
}
