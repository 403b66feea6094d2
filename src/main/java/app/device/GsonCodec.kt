/*
 * Wraps one lazily created Gson instance that converts between JSON text and objects. Syntax
 * errors are reported through ConfigCenter.listener and returned as null instead of being thrown.
 */
package app.device

import app.config.ConfigCenter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

object GsonCodec {
    fun <T> fromJson(jsonStr: String, clazz: Class<T>): T? {
        return try {
            gson.fromJson(jsonStr, clazz)
        } catch (ex: JsonSyntaxException) {
            // The full input string is included in the error message.
            ConfigCenter.listener?.error("ConfigCenter", "JsonSyntaxException:parse string:$jsonStr")
            null
        }
    }

    fun toJson(any: Any): String {
        return gson.toJson(any)
    }

    private val gson by lazy {Gson()}
    private val exposeGson by lazy {
            gson.newBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
    }


}
