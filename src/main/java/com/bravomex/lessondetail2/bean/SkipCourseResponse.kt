package com.bravomex.lessondetail2.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 跳过课程的结果：下一课与再下一课的 id，可为空
 */
@Keep
data class SkipCourseResponse(
    val nextLessonId: String? = null,
    val nextTwoLessonId: String? = null
) : Serializable
