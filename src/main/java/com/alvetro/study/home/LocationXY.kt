/*
 * Holds a nullable X and Y coordinate pair that can be serialized.
 */
package com.alvetro.study.home

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LocationXY(
    var btnCuLocalX: Int?,
    var btnCuLocalY: Int?
) : Serializable
