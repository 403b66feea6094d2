/*
 * Wraps a list of header entries, each a link with a type, both defaulting to empty strings.
 */
package com.alvetro.niuwa.logic.network.json

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TotalHeadData(val data: List<TotalHead>) : Serializable {
    data class TotalHead(val totalHeadLink: String = "", val type: String = "") : Serializable
}
