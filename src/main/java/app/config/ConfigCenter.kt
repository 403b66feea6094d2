/*
 * Process-wide entry point whose static JSON getters pass namespace and key lookups to a lazily
 * built ConfigReader, which returns the caller's default when no usable value exists.
 */
package app.config

import app.config.source.ConfigSource
import org.json.JSONArray
import org.json.JSONObject

object ConfigCenter {
    val core by lazy {
        ConfigCenterCore()
    }

    @JvmStatic
    fun getJsonArray(namespace: String, key: String, default: JSONArray): JSONArray =
        reader.readJsonArray(namespace, key, default)


    @JvmStatic
    fun getJsonObject(namespace: String, key: String, default: JSONObject): JSONObject =
        reader.readJsonObject(namespace, key, default)

    var provider: ConfigSource? = null
    val holder by lazy { ConfigCenterHolder() }

    private val reader by lazy { ConfigReader() }
    /**
     * Optional error sink that GsonCodec notifies on JSON syntax failures; while it is null,
     * nothing is reported.
     */
    var listener: ErrorCallback? = null
}
