/*
 * Holds a check-in outcome and its optional audio value, and toString serializes it to JSON
 * through a new Gson instance on each call.
 */
package com.alvetro.niuwa.logic.network.json

import com.google.gson.Gson
import java.io.Serializable

data class CheckInResult(
        var isCheck: Boolean,
        var check_audio: String? = null
) : Serializable {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
