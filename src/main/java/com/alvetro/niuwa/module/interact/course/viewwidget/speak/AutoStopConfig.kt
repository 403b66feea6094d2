/*
 * Pairs an Int status code with a Data payload, both defaulted.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak

import androidx.annotation.Keep

@Keep
data class AutoStopConfig(
    @Keep
    var code: Int = 0,

    @Keep
    var data: Data = Data()
)
