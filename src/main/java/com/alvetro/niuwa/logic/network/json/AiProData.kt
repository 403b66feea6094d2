package com.alvetro.niuwa.logic.network.json

import androidx.annotation.Keep

@Keep
data class AiProData(
        override val RealScore: Float,
        override val SuggestedScore: Float,
        val words: List<Word> = emptyList(),
        val RefText: String,
        val BoundaryValue: Float,
        override val ReachBoundary: Int,
        override val HumanVoice: Int
) : AiDataWrapper() {

    override fun getCombindWords(): String {
        var str = ""

        if (words.isNotEmpty()) {
            // Walks from the last word back to the first, so phonemes a, b, c give "cba" with no
            // separator. No words give "".
            val iterator = words.listIterator(words.size)
            while (iterator.hasPrevious()) {
                str += iterator.previous().phoneme
            }
        }
        return str
    }

    override fun getDetails(): ArrayList<RecordTemplete.Details> {
        val list: ArrayList<RecordTemplete.Details> = ArrayList()
        words.forEach {
            // toInt drops the fraction toward zero, so 87.9 becomes 87.
            list.add(RecordTemplete.Details(it.phoneme, it.suggestedScore.toInt()))
        }
        return list
    }
}
