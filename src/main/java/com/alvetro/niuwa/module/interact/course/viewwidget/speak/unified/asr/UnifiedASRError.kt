/*
 * Wraps the error message passed to the recognition callback's onError.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr

data class UnifiedASRError(val message: String)
