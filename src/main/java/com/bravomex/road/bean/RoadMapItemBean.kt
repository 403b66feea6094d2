/*
 * Holds the display data for one road-map entry: header texts, images and backgrounds, an optional
 * lesson with its backgrounds, a purchase flag and mask settings. It is Serializable and annotated
 * with @Keep.
 */
package com.bravomex.road.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RoadMapItemBean(
    var type: RoadDataType? = null,
    val headUnit: String? = null,
    val headTitle1: String? = null,
    val headTitle2: String? = null,
    val headUnitBg: String? = null,
    var headImg: String? = null,
    val headImgBg: String? = null,
    val lesson: MainRoadMapData.RoadMap.Element.Lesson? = null,
    val lessonBg: String? = null,
    val isBuy: Boolean = false,
    val needMask: Boolean? = false,
    val maskType: String? = "",
    val lessonFootBg: String? = null,
) : Serializable
