/*
 * Property delegate that reads and writes one SharedPreferences entry in the private file named
 * prefName. Reads pick the typed getter from the runtime type of defaultValue. Writes pick the
 * typed putter from the runtime type of the assigned value. Supported types are String, Int,
 * Boolean, Float and Long.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

class SharedPreferenceKt<T>(private val context: Context, val prefName: String, val key: String, val defaultValue: T) {

    /**
     * Lazy, so the file is opened on the first get or set rather than at construction.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return fetchValue(getPreferenceKey(property))
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putValue(getPreferenceKey(property), value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun fetchValue(key: String): T {
        // The branch is chosen by defaultValue because T is erased at runtime; a String default
        // reads through getString, and unsupported types throw.
        return when(defaultValue) {
            is String -> prefs.getString(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            else -> throw IllegalArgumentException("does not support current type")
        } as T
    }

    /**
     * A non-empty key overrides the property name, letting two properties share one entry.
     */
    private fun getPreferenceKey(property: KProperty<*>) = if (key.isEmpty()) property.name else key

    private fun putValue(key: String, value: T) {
        with(prefs.edit()) {
            // A null value matches no branch and throws IllegalArgumentException.
            when(value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                else -> throw IllegalArgumentException("does not support current type ")
            }
            // apply makes the new value visible to reads at once and writes it to disk in the
            // background.
            apply()
        }
    }
}
