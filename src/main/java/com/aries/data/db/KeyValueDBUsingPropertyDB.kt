/*
 * Adapts a PropertyDB to KeyValueDB, turning values into bytes with the given serializer or
 * marshall function on write and back on read. Every member is synchronized on this adapter.
 */
package com.aries.data.db

import com.aries.data.util.Deserializer
import com.aries.data.util.Serializer

class KeyValueDBUsingPropertyDB(private val pdb: PropertyDB) : KeyValueDB {
    override val keySet: Collection<String>
        @Synchronized get() {
            return HashSet(
                pdb.keys
            )
        }

    @Synchronized
    override operator fun <T> get(key: String, def: T?, deserializer: Deserializer<T>): T? {
        val r = pdb[key]
        // A null from pdb means there is no mapping, so def is returned without calling the
        // deserializer.
        return if (r != null) deserializer.deserialize(r) else def
    }

    @Synchronized
    override fun remove(key: String) {
        pdb.remove(key)
    }

    @Synchronized
    override operator fun <T> set(key: String, value: T?, serializer: Serializer<T>) {
        pdb.put(key, serializer.serialize(value))
    }

    @Synchronized
    override fun clear() {
        // Passes a separate copy of the current keys to pdb.remove in a single call.
        pdb.remove(
            HashSet(
                pdb.keys
            )
        )
    }


    @Synchronized
    override operator fun <T> get(key: String, def: T?, unmarshall: (ByteArray) -> T?): T? {
        val r = pdb[key]
        return if (r != null) unmarshall(r) else def
    }

    @Synchronized
    override operator fun <T> set(key: String, value: T?, marshall: (T?) -> ByteArray) {
        pdb.put(key, marshall(value))
    }

}
