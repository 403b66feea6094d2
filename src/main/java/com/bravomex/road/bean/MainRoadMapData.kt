/*
 * Holds the road map screen's data as a tree of data classes, meant to be filled from JSON by
 * Gson: a top-level holder with flags, a list of switchable levels, and a RoadMap whose elements
 * each carry lessons. Element and Lesson turn their raw status strings into boolean checks through
 * small helper methods. Every class in the tree implements java.io.Serializable, so a whole
 * MainRoadMapData can go through Java serialization in one piece.
 */
package com.bravomex.road.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, whose field names Gson matches
 * against JSON keys.
 */
@Keep
data class MainRoadMapData(
    val renewButton: Boolean = false,
    val parentModeUpdate: Boolean = false,
    val switchLevelDTOList: List<SwitchLevel>? = null,
    val roadmap: RoadMap? = null,
    val showUnfinishedPopup: Boolean = false
) : java.io.Serializable {
    /**
     * status defaults to an empty string rather than null, and currentLevel defaults to false.
     */
    data class SwitchLevel(
        var levelId: String? = null,
        var level: String? = null,
        var levelName: String? = null,
        var status: String? = "",
        var toast: String? = null,
        // 是否是当前级别
        var currentLevel: Boolean? = false,
    ) : java.io.Serializable

    /**
     * needMask is the only var here, so it can be changed after parsing while the other fields
     * stay fixed.
     */
    data class RoadMap(
        val level: String? = "",
        val levelId: String? = "",
        val levelName: String? = "",
        val levelBackgroundImg: String? = "",
        var needMask: Boolean? = false,
        val buryInfo: BuryInfo? = null,
        val elements: ArrayList<Element>? = null
    ) : java.io.Serializable {
        data class BuryInfo(
            val mode: String? = null,
            val isLearning: Boolean = false
        ) : java.io.Serializable

        /**
         * The id is read from either an "_id" or an "id" key in the JSON.
         */
        data class Element(
            @SerializedName(value = "_id", alternate = ["id"])
            val id: String? = null,
            val numBackground: String? = null,

            val titleBackground: String? = null,

            val themeBackground: String? = null,

            val title: String? = null,

            val sequence: String? = null,

            val sequenceNum: Int? = 0,

            val subtitle1: String? = null,

            val subtitle2: String? = null,

            val status: String? = null,

            val type: String? = null,

            val current: Boolean? = null,
            val lessons: ArrayList<Lesson>? = null
        ) : java.io.Serializable {

            /**
             * The comparison is exact and case-sensitive, so "Paid", null or an empty status all
             * give false.
             */
            fun isWeekPaid(): Boolean {
                return !status.isNullOrEmpty() && status == "paid"
            }

            /**
             * stars defaults to -1, while score defaults to null.
             */
            data class Lesson(
                @SerializedName(value = "_id", alternate = ["id"])
                var id: String? = null,
                val sequence: String? = null,

                var title: String? = null,

                var subTitle: String? = null,

                var todaysLesson: String? = null,

                var icon: String? = null,
                /**
                 *  completed 完成
                 *  locked    未解锁
                 *  absent    缺课
                 *  skipped 跳过
                 */
                var status: String? = null,

                var score: Int? = null,

                val stars: Int = -1,

                var current: Boolean = false,
                var animation: Boolean = false, // 是否需要动画

                val clickEvent: ClickEvent? = null
            ) : java.io.Serializable {

                /**
                 * This reads id on each call, so a later assignment to id shows up here too.
                 */
                val idR: String?
                    get() = id

                /**
                 * The result is the icon value with ".png" appended; a null icon gives the text
                 * "null.png", never null.
                 */
                fun getImageUrlR(): String? {
                    return "$icon.png"
                }

                fun isCurrentR(): Boolean {
                    return current
                }

                fun isNeedAnim(): Boolean {
                    return animation
                }

                /**
                 * Each status check below is an exact, case-sensitive match, so a lesson passes at
                 * most one of them, and passes none when status is null or an unknown value.
                 */
                fun isLocked(): Boolean {
                    return !status.isNullOrEmpty() && status == "locked"
                }

                fun isAbsent(): Boolean {
                    return !status.isNullOrEmpty() && status == "absent"
                }

                fun isCompleted(): Boolean {
                    return !status.isNullOrEmpty() && status == "completed"
                }

                fun isSkipped(): Boolean {
                    return !status.isNullOrEmpty() && status == "skipped"
                }
            }
        }

        /**
         * An event may carry a toast text or an Alert.
         */
        data class ClickEvent(
            val id: String? = null,
            val audioType: String? = null,
            val target: String? = null,
            val showParentLock: Boolean = false,
            val toast: String? = null,
            val alert: Alert? = null
        ) : java.io.Serializable {
            /**
             * An Alert can hold up to two Buttons, each with its own text and target.
             */
            data class Alert(
                val target: String? = null,
                val title: String? = null,
                val content: String? = null,
                val showParentLock: Boolean = false,
                val leftButton: Button? = null,
                val rightButton: Button? = null
            ) : java.io.Serializable {
                data class Button(
                    val text: String? = null,
                    val target: String? = null
                ) : java.io.Serializable
            }
        }
    }
}
