/*
 * Sentence thresholds; the updater rejects configs where either value isn't positive.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak

import androidx.annotation.Keep

@Keep
data class Sentence(
    @Keep
    var min_db: Int = 2000,
    @Keep
    var min_rec: Int = 3000
)
