/*
 * Wraps the key-value store named multi_process_prefs with boolean and string getters and setters;
 * the store is opened lazily on first use of prefs, not when instance is created.
 */
package app.core.util.common

import app.kv.KvStore

class PrefsManager {
    private val prefsLazy = lazy {
        KvStore.getNamed("multi_process_prefs")
    }

    val prefs: KvStore
        get() = prefsLazy.value

    fun getBoolean2(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    fun getString2(key: String, defaultValue: String): String {
        // A null from the store becomes "", not defaultValue.
        return prefs.getString(key, defaultValue) ?: ""
    }

    fun putBoolean2(key: String, value: Boolean) {
        prefs.putBoolean(key, value)
    }

    fun putString2(key: String, value: String) {
        prefs.putString(key, value)
    }

    companion object {
        val instance = PrefsManager()
    }
}
