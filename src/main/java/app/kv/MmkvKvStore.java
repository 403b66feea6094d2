/*
 * Named KvStore that passes every read, write, remove and clear unchanged to an MmkvKvStoreImpl
 * opened under the same name, so each name is backed by one MMKV instance. KvStoreRegistry is the
 * only shown creator, and it keeps one wrapper per name.
 */
package app.kv;

public final class MmkvKvStore extends KvStore {
    public final String name;
    public MmkvKvStoreImpl delegate;

    public MmkvKvStore(String name) {
        super();
        this.name = name;
        // The name field must be assigned before this line, because getName supplies the MMKV ID.
        // Opening that ID needs KvStore.Companion.init to have run first.
        this.delegate = new MmkvKvStoreImpl(getName());
    }

    public String getName() {
        return this.name;
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Defaults and the fallbacks for a null MMKV handle are decided by the delegate, not here;
        // every other method forwards in the same way.
        return this.delegate.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return this.delegate.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return this.delegate.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return this.delegate.getString(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        this.delegate.putBoolean(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        this.delegate.putInt(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        this.delegate.putLong(key, value);
    }

    @Override
    public void putString(String key, String value) {
        this.delegate.putString(key, value);
    }

    @Override
    public void remove(String key) {
        this.delegate.remove(key);
    }
}
