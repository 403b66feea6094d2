/*
 * Entry point for key-value storage. Companion.init must call MMKV.initialize before any store is
 * fetched, because MMKV refuses to open an instance before that. After that, getDefault and
 * getNamed return the registry's cached store for a name, and the default store is the one named
 * "default".
 */
package app.kv;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public abstract class KvStore implements KvEditor, KvReader {
    public static final Companion Companion = new Companion();

    public static final KvStore getDefault() {
        return Companion.getDefaultInstance();
    }

    public static final KvStore getNamed(String name) {
        return Companion.getNamed(name);
    }

    public static final class Companion {
        public Companion() {
        }

        public KvStore getDefault() {
            return KvStoreRegistry.INSTANCE.getOrCreate("default");
        }

        public KvStore getDefaultInstance() {
            return KvStoreRegistry.INSTANCE.getOrCreate("default");
        }

        public void init(Context appContext) {
            MMKV.initialize(appContext.getApplicationContext());
        }

        public KvStore getNamed(String name) {
        return KvStoreRegistry.INSTANCE.getOrCreate(name);
    }
}

}
