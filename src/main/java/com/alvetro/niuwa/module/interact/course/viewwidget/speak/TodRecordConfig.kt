/*
 * Holds a min_db and min_rec pair with the same defaults as Sentence.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak

import androidx.annotation.Keep

@Keep
data class TodRecordConfig(

    @Keep
    var min_db: Int = 2000,

    @Keep
    var min_rec: Int = 3000
)
