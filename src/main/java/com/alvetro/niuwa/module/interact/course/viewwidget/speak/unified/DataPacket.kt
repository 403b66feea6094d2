/*
 * Holds one string packet with its sequence index and integer type.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified

import androidx.annotation.Keep

@Keep
data class DataPacket(
    var packet: String,
    var packetIndex: Long,
    var type: Int
)
