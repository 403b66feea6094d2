/*
 * Loads the config Data stored as JSON in the multi-process MMKV store "config_center", falling
 * back to an empty Data when nothing usable is stored. Each call reads "local_config_update_time"
 * first, and can return cachedData when that time is positive and unchanged since the previous
 * call.
 */
package app.config.loader;

import app.config.ConfigCenter;
import app.config.source.ConfigSource;
import app.device.GsonCodec;
import com.bravomex.android.configcenter.bean.Data;
import com.bravomex.android.configcenter.bean.Namespace;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public final class ConfigLoader {
    /**
     * Shared factory; every store access goes through openStore, which opens the same MMKV
     * instance by its ID.
     */
    public static final ConfigStoreFactory companion = new ConfigStoreFactory();
    public Data cachedData;
    public long lastUpdateTime;

    public ConfigLoader() {
        // -1 equals the default read when the time key is missing, but the cache check also needs
        // a positive time, so the first call always reads the store.
        this.lastUpdateTime = -1;
    }

    public Data loadData() {
        final ConfigStoreFactory configStoreFactory = companion;
        long long1 = -1L;

        final MMKV openStore = configStoreFactory.openStore();
        if (openStore != null) {
            long1 = openStore.getLong("local_config_update_time", -1L);
        }
        // Reuse the cached data while the stored update time is unchanged
        if (this.lastUpdateTime == long1 && long1 > 0L) {
            final Data cachedData = this.cachedData;
            if (cachedData != null) {
                return cachedData;
            }
        }
        // Recorded before loading, so a later call that sees the same positive time takes the
        // early return whenever cachedData is set.
        this.lastUpdateTime = long1;
        final ArrayList<Namespace> list = new ArrayList<>();
        final ConfigSource source = ConfigCenter.INSTANCE.getProvider();
        if (source != null) {
            // fetchConfig never returns normally
            source.fetchConfig();
            throw null;
        }
        // The default has an empty namespace list, an empty string and 0; its JSON form is the
        // getString default, so a missing "local_config" key parses back into this empty shape.
        final Data defaultData = new Data(list, "", 0);
        final GsonCodec instance = GsonCodec.INSTANCE;
        final String json = instance.toJson(defaultData);
        String s = null;
        final MMKV store = configStoreFactory.openStore();
        if (store != null) {
            s = store.getString("local_config", json);
        }
        // Covers both an unavailable store and a null stored string.
        if (s == null) {
            s = json;
        }
        final Data configData = instance.fromJson(s, Data.class);
        Data result;
        // If parsing yields null, the in-memory default is returned instead.
        if ((result = configData) == null) {
            result = defaultData;
        }
        return result;
    }

    public static final class ConfigStoreFactory {
        public ConfigStoreFactory() {
        }

        public final MMKV openStore() {
            // MULTI_PROCESS_MODE lets the app's other processes read and write the same
            // "config_center" file.
            return MMKV.mmkvWithID("config_center", MMKV.MULTI_PROCESS_MODE);
        }
    }
}
