/*
 * Word thresholds; the updater rejects configs where either value isn't positive.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak

import androidx.annotation.Keep

@Keep
data class Word(

    @Keep
    var min_db: Int = 1000,

    @Keep
    var min_rec: Int = 3000
)
