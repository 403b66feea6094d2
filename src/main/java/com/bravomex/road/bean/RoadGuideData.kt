package com.bravomex.road.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 引导弹窗的位置与课程：left 为课程在屏幕上的左偏移，elementType 为当前单元类型
 */
@Keep
data class RoadGuideData(
    val left: Int = 0,
    val lesson: MainRoadMapData.RoadMap.Element.Lesson? = null,
    val lessonIds: ArrayList<String>? = null,
    val elementType: String? = null
) : Serializable
