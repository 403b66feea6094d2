/*
 * Reads one string from a lazily created ConfigLoader and parses it as a JSON array or object,
 * falling back to the supplied default. Lookup picks the first namespace with a matching name,
 * then reads the key from that namespace's configuration map.
 */
package app.config

import app.config.loader.ConfigLoader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class ConfigReader {
    private val source by lazy {
        return@lazy ConfigLoader()
    }

    fun readJsonArray(namespace: String, key: String, default: JSONArray): JSONArray {
        return try {
            val strValue = readString(namespace, key)
            if (null == strValue) {
                default
            } else if (strValue.isBlank()) {
                default
            } else {
                JSONArray(strValue)
            }
        } catch (e: JSONException) {
            default
        }
    }

    fun readJsonObject(namespace: String, key: String, default: JSONObject): JSONObject {
        return try {
            val strValue = readString(namespace, key)
            if (null == strValue) {
                default
            } else if (strValue.isBlank()) {
                default
            } else {
                JSONObject(strValue)
            }
        } catch (e: JSONException) {
            return default
        }
    }

    private fun readString(namespace: String, path: String): String? {
        // loadData runs on every read; a null namespace list, an unmatched name, a null
        // configuration or a missing key all return null.
        val namespaces = source.loadData().namespaces ?: return null
        val targetNamespace = namespaces.find { it?.name == namespace } ?: return null
        return targetNamespace.configuration?.get(path);
    }
}
