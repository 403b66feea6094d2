/*
 * Phoneme thresholds; the updater rejects configs where either value isn't positive.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak

import androidx.annotation.Keep

@Keep
data class Phoneme(
    @Keep
    var min_db: Int = 1500,
    var min_rec: Int = 2000
)
