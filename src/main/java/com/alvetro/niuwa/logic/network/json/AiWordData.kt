/*
 * Adapts a word-level scoring result to the AiDataWrapper accessors, pairing each word with its
 * suggested score for detail rows. Most constructor fields have defaults, but SuggestedScore,
 * ReachBoundary and HumanVoice must always be supplied.
 */
package com.alvetro.niuwa.logic.network.json

import androidx.annotation.Keep

@Keep
data class AiWordData(
        val RankType: String = "",
        @get:JvmName("realScore") val RealScore: Float = 0F,
        val RefText: String = "",
        val SectionId: String = "",
        val SeqId: Int = 0,
        val SessionId: String = "",
        val StreamType: Int = 0,
        val Version: String = "",
        @get:JvmName("suggestedScore") val SuggestedScore: Float,
        val words: List<Word2> = emptyList(),
        @get:JvmName("reachBoundary") val ReachBoundary: Int,
        @get:JvmName("humanVoice") val HumanVoice: Int

) : AiDataWrapper(){

    /**
     * The JvmName on the property getters keeps them from clashing with these getX overrides on
     * the JVM.
     */
    override fun getRealScore(): Float = RealScore

    override fun getSuggestedScore(): Float = SuggestedScore

    override fun getReachBoundary(): Int = ReachBoundary

    override fun getHumanVoice(): Int = HumanVoice

    override fun getCombindWords(): String {
        var combinedWords = ""
        if (words.isNotEmpty()) {
            // Joins words from first to last with no separator, so "good", "day" gives "goodday".
            // An empty list gives "".
            val iterator = words.listIterator()
            while (iterator.hasNext()) {
                combinedWords += iterator.next().Word
            }
        }
        return combinedWords
    }

    /**
     * Returns a new list on each call, with one row per word in order, so an empty words list
     * gives an empty result.
     */
    override fun getDetails(): ArrayList<RecordTemplete.Details> {

        val list: ArrayList<RecordTemplete.Details> = ArrayList()
        words.forEach {
            // Truncates toward zero, so 64.7 becomes 64 and -0.5 becomes 0.
            list.add(RecordTemplete.Details(it.Word, it.SuggestedScore.toInt()))
        }
        return list
    }
}
