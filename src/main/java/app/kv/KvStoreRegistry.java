/*
 * Caches one KvStore per name in a static map. getOrCreate is synchronized on the registry
 * instance, so concurrent first calls for a name build a single MmkvKvStore, and later calls
 * return that same object.
 */
package app.kv;

import java.util.HashMap;

public final class KvStoreRegistry {
    public static final KvStoreRegistry INSTANCE = new KvStoreRegistry();
    public static final HashMap<String, KvStore> instances = new HashMap<>();

    public final synchronized KvStore getOrCreate(String name) {
        HashMap hashMap = instances;

        KvStore kvStore = (KvStore) hashMap.get(name);
        KvStore created = kvStore;
        if (kvStore == null) {
            created = new MmkvKvStore(name);
            hashMap.put(name, created);
        }
    return (KvStore) created;
}
}
