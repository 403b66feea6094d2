/*
 * Serializable record whose birth holds epoch seconds. Its getters multiply by 1000 and format
 * with shared, lazily built US-locale formatters in the default time zone. They give an empty
 * string when birth is null.
 */
package com.alvetro.niuwa.logic.login

import androidx.annotation.Keep
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
data class Baby(
    var bid: String?,
    var birth: Long?,
    var nick: String?,
    var createAt: String?,
    var headPic: String?,
    var updateAt: String?,
    var userNo: String?
) : Serializable {
    fun getBirthForIso8601(): String = birth?.let { iso8601Sdf.format(Date(it * 1000)) }.orEmpty()

    val birthYearMonth: String?
        get() = birth?.let { sdf.format(Date(it * 1000)) }.orEmpty()

    val birthYearMonthDay: String?
        get() = birth?.let { sdfDay.format(Date(it * 1000)) }.orEmpty()

    /**
     * Gives milliseconds, for example 1600000000 becomes 1600000000000. It gives -1 when birth is
     * null.
     */
    val birthYearMonthLong: Long?
        get() = if (birth == null) -1 else birth!! * 1000

    /**
     * Delegates to Any.equals, so two instances are equal only when they are the same object, not
     * when their fields match.
     */
    override fun equals(other: Any?) = super.equals(other)

    companion object {
        private val iso8601Sdf: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US) }
        private val sdf: SimpleDateFormat by lazy { SimpleDateFormat("yyyy.MM", Locale.US) }
        private val sdfDay: SimpleDateFormat by lazy { SimpleDateFormat("yyyy.MM.dd", Locale.US) }
    }
}
