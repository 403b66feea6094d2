/*
 * Groups phoneme, sentence and word thresholds, each defaulting to its own class's values.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak

import androidx.annotation.Keep

@Keep
data class Data(

    @Keep
    var phoneme: Phoneme = Phoneme(),

    @Keep
    var sentence: Sentence = Sentence(),

    @Keep
    var word: Word = Word()
)
