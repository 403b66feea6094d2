/*
 * Models the study home payload as nested Serializable data classes: a root holding a card list,
 * course info, a trial member popup and an account flag. Each card pairs an id and a type string
 * with one shared CardData shape, whose Lesson adds computed .png image URLs. @Keep stops R8 or
 * ProGuard from removing or renaming the classes, so their field names survive shrinking.
 */
package com.alvetro.study.home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every property defaults to null except completeAccountPopup, which has no default and must
 * always be passed to the constructor, even if only as null.
 */
@Keep
data class StudyHomeInfo(
    val cardInfo : List<CardInfo>? = null,
    val courseInfo: CourseInfo? = null,
    val trialMemberPopup: TrialMemberPopup? =null,
    val completeAccountPopup: Boolean?
) : Serializable{

    @Keep
    data class CardInfo(
        val cardId : Int? = null,
        val cardType : String? = null,
        val data : CardData? = null
    ) : Serializable {

        /**
         * One shape serves every cardType, so each field is optional and a given card may fill
         * only some of them.
         */
        @Keep
        data class CardData(
            val bannar: List<CardBanner>? = null,
            val describe: String? = null,
            val grade: String? = null,
            val lesson: Lesson? = null,
            val icon: String? = null,
            val title: String? = null,
            val subTitle: String? = null,
            val memberStatus: Int? = null,
            val memberType: Int? = null,
            val memberExpireTime: Long? = null,
            val weekTtl:String? =null,
            val headImg: String?= null,
            val videoUrl: String? = null,
        ) : Serializable {

            @Keep
            data class CardBanner(
                val target: String? = null,
                val url: String? = null
            ) : Serializable
            /**
             * 课程信息
             */
            @Keep
            data class Lesson(
                val cnTitle: String? = null,
                val enTitle: String? = null,
                val finish: Boolean? = null,
                val finishCount: Int? = null,
                val imgUrl: String? = null,
                val lessonId: String? = null,
                val score: Int? = null,
                val totalCount: Int? = null,
                val lessonType: String? = null,
                val sequence: String? = null,
                val title: String? = null,
                val subTitle: String? = null,
                val lessonIcon: String? = null,
                val lessonIconShadow: String? = null,
                val status: String? = null
            ) : Serializable{
                // 图片地址没有 .png 后缀时补上
                val imageUrlR: String?
                    get() = if (imgUrl?.endsWith(".png") == true) imgUrl else "$imgUrl.png"
                /**
                 * Same rule as imageUrlR: "a/icon" becomes "a/icon.png" and "a/icon.png" is left
                 * as is. A null lessonIcon yields the string "null.png", because plus on a
                 * nullable String turns null into "null".
                 */
                val lessonIconUrlR: String?
                    get() = if (lessonIcon?.endsWith(".png") == true) lessonIcon else lessonIcon + ".png"
                val lessonIconShadowUrlR: String?
                    get() = if (lessonIconShadow?.endsWith(".png") == true) lessonIconShadow else lessonIconShadow + ".png"
            }
        }
    }

    @Keep
    data class CourseInfo(
        val mainTitle: String? = null,
        val subtitle: String? = null,
        val grade: String? = null,
        val level: String? = null,
        val leveluuid: String? = null,
        val subject: String? = null,
        val weekTtl:String? = null
    ) : Serializable{
        /**
         * The result is non-null: a null grade becomes the four-character string "null", not null.
         */
        val subtitleGrade: String
            get() = grade.toString()
    }

    /**
     * MemberBanner repeats the target/url shape of CardBanner but is a separate type, so the two
     * are not interchangeable.
     */
    @Keep
    data class TrialMemberPopup(
        val banner: List<MemberBanner>? = null,
        val baseImage: String? = null,
        val subTitle: String?= null,
        val title: String?=null
    ): Serializable{
        @Keep
        data class MemberBanner(
            val target: String? = null,
            val url: String? = null
        ) : Serializable
    }
}
