/*
 * Carries one recognizeType string, which defaults to "voice-eof".
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified

import androidx.annotation.Keep

@Keep
data class VoiceEof(
    var recognizeType: String = "voice-eof"
)
