/*
 * Plain holder for one video lesson's six text fields, each nullable; Serializable as a whole.
 */
package com.alvetro.lesson.video.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VideoLessonInfo(
    val _id: String?,
    val ttl: String?,
    val subTtl: String?,
    val sub: String?,
    val url: String?,
    val language: String?
) : Serializable
