/*
 * Adapts a phoneme-level scoring result to the AiDataWrapper accessors, so callers read scores,
 * boundary and voice flags the same way as for word-level results.
 */
package com.alvetro.niuwa.logic.network.json

import androidx.annotation.Keep

@Keep
data class AiProData(
        @get:JvmName("realScore") val RealScore: Float,
        @get:JvmName("suggestedScore") val SuggestedScore: Float,
        val words: List<Word> = emptyList(),
        val RefText: String,
        val BoundaryValue: Float,
        @get:JvmName("reachBoundary") val ReachBoundary: Int,
        @get:JvmName("humanVoice") val HumanVoice: Int
) : AiDataWrapper() {

    /**
     * The JvmName on each property getter keeps it from sharing the getX signature of these
     * overrides, which would otherwise clash on the JVM.
     */
    override fun getRealScore(): Float = RealScore

    override fun getSuggestedScore(): Float = SuggestedScore

    override fun getReachBoundary(): Int = ReachBoundary

    override fun getHumanVoice(): Int = HumanVoice

    override fun getCombindWords(): String {
        var combinedPhonemes = ""

        if (words.isNotEmpty()) {
            // Walks from the first word to the last, so phonemes a, b, c give "abc" with no
            // separator. No words give "".
            val iterator = words.listIterator()
            while (iterator.hasNext()) {
                combinedPhonemes += iterator.next().Phoneme
            }
        }
        return combinedPhonemes
    }

    /**
     * Builds a new list on each call, with one row per word in word order; no words give an empty
     * list.
     */
    override fun getDetails(): ArrayList<RecordTemplete.Details> {
        val list: ArrayList<RecordTemplete.Details> = ArrayList()
        words.forEach {
            // toInt drops the fraction, so a suggested score of 87.9 becomes 87.
            list.add(RecordTemplete.Details(it.Phoneme, it.SuggestedScore.toInt()))
        }
        return list
    }
}
