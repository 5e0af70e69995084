/*
 * Wraps another KeyValueDB with two in-memory caches: the inner store's keys, copied once at
 * construction, and values by key. Reads reach the inner store only on a cache miss, while writes
 * and removals update both caches and the inner store. Every member is synchronized on this
 * instance.
 */
package com.aries.data.db

import com.aries.data.util.Deserializer
import com.aries.data.util.Serializer
import java.util.function.Supplier

class FastReadableKeyValueDB(private val inner: KeyValueDB) : KeyValueDB {

    private val readCache = HashMap<String, Any?>()
    private val keySetCache = HashSet<String>()

    init {
        keySetCache.addAll(inner.keySet)
    }

    override val keySet: Collection<String>
        @Synchronized get() {
            // Returns a copy, so clear can iterate over it while remove shrinks keySetCache.
            return ArrayList(keySetCache)
        }

    @Synchronized
    override fun <T : Any?> get(key: String, def: T?, deserializer: Deserializer<T>): T? {
        // The inner store gets a null default so that an absent key can be cached as NULL_OBJECT;
        // def is applied afterwards.
        return get(key, def, Supplier {
            inner.get(key, null, deserializer)
        })
    }

    @Synchronized
    override fun <T : Any?> get(key: String, def: T?, unmarshall: (ByteArray) -> T?): T? {
        return get(key, def, Supplier {
            inner.get(key, null, unmarshall)
        })
    }

    @Synchronized
    fun <T> get(key: String, def: T?, valueSupplier: Supplier<T?>): T? {
        val cached = readCache[key]
        // Example: the first get of an absent key stores NULL_OBJECT and returns def; the next get
        // returns def without touching the inner store.
        val res: Any? = if (cached != null) {
            if (cached === NULL_OBJECT) def else cached
        } else {
            val r = valueSupplier.get()
            r.also { readCache[key] = if (it == null) NULL_OBJECT else it } ?: def
        }
        return res as T?
    }

    @Synchronized
    override fun <T : Any?> set(key: String, value: T?, serializer: Serializer<T>) {
        keySetCache.add(key)
        // The cache keeps the given object itself, so later gets return that instance and not a
        // deserialized copy.
        readCache[key] = value
        inner[key, value] = serializer
    }

    @Synchronized
    override fun <T : Any?> set(key: String, value: T?, marshall: (T?) -> ByteArray) {
        keySetCache.add(key)
        readCache[key] = value
        inner[key, value] = marshall
    }

    @Synchronized
    override fun remove(key: String) {
        keySetCache.remove(key)
        readCache.remove(key)
        inner.remove(key)
    }

    @Synchronized
    override fun clear() {
        for (key in keySet) {
            remove(key)
        }
    }

    companion object {
        private val NULL_OBJECT = Any()
    }

}
