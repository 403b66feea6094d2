/*
 * Models a lesson as Gson reads it from JSON. Field names act as JSON keys unless @SerializedName
 * renames them, and @Keep stops shrinking tools from renaming or removing them, which would break
 * that mapping. A lesson holds its sub-lessons, and each sub-lesson has a loose config map and an
 * optional resource. The helper methods turn raw status strings and config values into booleans or
 * labels, comparing them as literals, so a status other than "locked", "absent" or "completed"
 * matches none of the checks.
 */
package com.alvetro.niuwa.logic.network.json

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class LessonDetailData : Serializable {
    @SerializedName("_id")
    var id: String? = null
    var preview: Boolean = false


    /**
     * Maps CURRENT to "absent", the same literal the status helpers test. Those helpers compare
     * strings directly and do not use this enum.
     */
    enum class Status(val status: String) {
        LOCKED("locked"), CURRENT("absent"), COMPLETED("completed")
    }

    var skip: Boolean = false
    var cn_ttl: String? = null
    var ttl: String? = null
    /**
     * Numeric fields default to -1, and that value stays when the JSON omits the key, because
     * every field has an initializer and the class can be built without arguments.
     */
    var avg_time: Int = -1

    @SerializedName("subs")
    var subLessons: List<SubLesson>? = null
    var score = -1
    var lv: String? = null
    /**
     * An empty status matches no check, so isLessonComplete is false and getAmpLessonStatus
     * returns "NA".
     */
    var status: String = ""
    var title: String? = null
    var subTitle: String? = null
    var weekId: String? = null
    var lessonIconShadow: String? = null
    var lessonIcon: String? = null
    var lessonStar: Int = -1
    var lessonStarDesc: String? = null
    var subject: String = ""

    var reportTgt: String? = null
    var lastLessonOfWeek: Boolean = false

    class SubLesson : Serializable {
        @SerializedName("_id")
        var id: String? = null
        var cover: String? = null

        /**
         * This field is read through SubLessonDetailDeserializer instead of Gson's default
         * handling.
         */
        @JsonAdapter(SubLessonDetailDeserializer::class)
        var details: String? = null
        var grade: String? = null
        var name: String? = null
        var subName: String? = null
        var summary: String? = null
        var thmb: String? = null

        @SerializedName("typ")
        var type: String? = null
        var left = 0
        var status: String = ""
        var score = -1
        var star = -1
        var finishCount = -1
        var required: Int = -1
        var whereFrom: String = ""

        /**
         * Values are checked with == true, so only a real boolean true turns a feature on; the
         * string "true" does not.
         */
        var config: HashMap<String, Any>? = null
        var resource: Resource? = null

        /**
         * Equality covers only identity fields: id, type, name, subName and resource id. Two
         * copies that differ only in status or score compare equal, and hashCode uses the same
         * five values so it stays consistent with equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SubLesson

            if (id != other.id) return false
            if (type != other.type) return false
            if (name != other.name) return false
            if (subName != other.subName) return false
            if (resource?.id != other.resource?.id) return false

            return true
        }

        override fun hashCode(): Int = listOf(id, type, name, subName, resource?.id).hashCode()

        fun isShowLanguage(): Boolean {
            return config != null && config!!["language"] == true
        }

        /**
         * Returns the raw value as text. For config {"language": "en"} this gives "en" while
         * isShowLanguage is false, and with a config but no "language" key it gives "null".
         */
        fun getLanguage(): String {
            if (config == null) {
                return ""
            }

            return config!!["language"].toString()
        }

        /**
         * Works like getLanguage: a missing key yields the text "null", and only a null map yields
         * an empty string.
         */
        fun getVersion(): String {
            if (config == null) {
                return ""
            }

            return config!!["version"].toString()
        }

        fun isConfigStarTrue(): Boolean {
            if (config == null) {
                return false
            }

            return config!!["star"] == true
        }

        fun isShowRenderButton(): Boolean {
            if (config == null) {
                return false
            }

            return config!!["screenProjection"] == true
        }

        fun isSubLessonComplete(): Boolean {
            return status == "completed"
        }

        fun isSubLessonLocked(): Boolean {
            return status == "locked"
        }

        fun isSublessonAbsent(): Boolean {
            return status == "absent"
        }

        /**
         * A null resource, or any type other than exactly "native_game", gives false.
         */
        fun isNativeGameSub(): Boolean {
            if (resource == null) {
                return false
            }
            return resource?.type == "native_game"
        }


        /**
         * Names the config keys as constants, but the helpers above still use string literals.
         */
        enum class Key(val key: String) {
            id("id"),
            cacheContent("cacheContent"),
            cacheProgress("cacheProgress"),
            camera("camera"),
            closeLoop("closeLoop"),
            cnTitle("cnTitle"),
            enTitle("enTitle"),
            img("img"),
            language("language"),
            magicStone("magicStone"),
            microphone("microphone"),
            optional("optional"),
            score("score"),
            screenProjection("screenProjection"),
            star("star"),
            sublessonHead("sublessonHead"),
            version("version"),
        }
    }

    /**
     * A typed counterpart of the config keys; SubLesson.config is still kept as a map.
     */
    class Config : Serializable {

        @SerializedName("_id")
        var id: String? = null
        var cacheContent: Boolean? = null
        var cacheProgress: Boolean? = null
        var camera: Boolean? = null
        var closeLoop: String? = null
        var cnTitle: String? = null
        var enTitle: String? = null
        var img: String? = null
        var language: String? = null
        var magicStone: Int? = null
        var microphone: Boolean? = null
        var optional: Boolean? = null
        var score: Boolean? = null
        var screenProjection: Boolean? = null
        var star: Boolean? = null
        var sublessonHead: String? = null
        var version: String? = null
    }

    class Resource : Serializable {
        @SerializedName("_id")
        var id: String? = null

        @SerializedName("typ")
        var type: String? = null
    }

    var lessonDescList: List<LessonDesc>? = null
    var reportIsShow: Boolean = false
    var babyReport: SubLesson? = null
    var totalHeadType: String = ""
    var backgroundImage: String = ""
    var todayFinishCount: Int = -1


    var totalStudyPageShowed: Boolean = true
    var knowledgePageShowed: Boolean = true

    /**
     * status 对应的统计类型
     */
    fun getAmpLessonStatus(): String {
        // "absent" gives "Uncompleted" and "completed" gives "Completed"; "locked" or any other
        // value, including empty, gives "NA".
        return if (status == "absent") {
            "Uncompleted"
        } else if (status == "completed") {
            "Completed"
        } else {
            "NA"
        }
    }

    /**
     * The match is case-sensitive, so "ge" or an empty subject gives false.
     */
    fun isGELesson() = if (subject.isNotEmpty()) {
        subject == "GE"
    } else {
        false
    }

    fun isLessonComplete() = status == "completed"

    class LessonDesc : Serializable {
        var title: String = ""
        var contentList: List<String>? = null
        var isWord: Boolean = false
    }
}
