/*
 * Wraps one MMKV instance opened with the file name as its ID. Each method first copies the handle
 * and checks it for null. With a null handle, writes, remove and clear do nothing, and reads
 * return fixed values instead of the caller's default.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

public final class MmkvKvStoreImpl extends KvStore {
    public final String fileName;
    public final MMKV mmkv;

    public MmkvKvStoreImpl(String fileName) {
        super();
        this.fileName = fileName;
        // mmkvWithID fails unless MMKV.initialize has already run, which KvStore.Companion.init
        // does.
        this.mmkv = MMKV.mmkvWithID(getFileName());
    }

    public String getFileName() {
        return this.fileName;
    }

    @Override
    public void clear() {
        MMKV mmkv = this.mmkv;
        if (mmkv!=null){
            mmkv.clear();
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        MMKV mmkv = this.mmkv;
        // With a live handle, MMKV returns defaultValue for a missing key; with a null handle the
        // result is false, even when defaultValue is true.
        return mmkv == null ? false : mmkv.getBoolean(key, defaultValue);

    }

    @Override
    public int getInt(String key, int defaultValue) {
        MMKV mmkv = this.mmkv;
        // With a null handle, getInt("k", 5) returns -1, not 5; getLong behaves the same with -1L.
        return mmkv == null ? -1 : mmkv.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        MMKV mmkv = this.mmkv;
        return mmkv == null ? -1L : mmkv.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        MMKV mmkv = this.mmkv;
        // With a null handle the result is null, not defaultValue.
        return mmkv == null ? null : mmkv.getString(key, defaultValue);

    }

    @Override
    public void putBoolean(String key, boolean value) {
        MMKV mmkv = this.mmkv;
        if (mmkv != null) {
            mmkv.putBoolean(key, value);
        }
    }

    @Override
    public void putInt(String key, int value) {
        MMKV mmkv = this.mmkv;
        if (mmkv != null) {
            mmkv.putInt(key, value);
        }
    }

    @Override
    public void putLong(String key, long value) {
        MMKV mmkv = this.mmkv;
        if (mmkv != null) {
            mmkv.putLong(key, value);
        }
    }

    @Override
    public void putString(String key, String value) {
        MMKV mmkv = this.mmkv;
        if (mmkv != null) {
            mmkv.putString(key, value);
        }
    }

    @Override
    public void remove(String key) {
        MMKV mmkv = this.mmkv;
        if (mmkv != null) {
            mmkv.remove(key);
        }
    }
}
