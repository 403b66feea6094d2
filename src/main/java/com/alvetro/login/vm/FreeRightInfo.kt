/*
 * Data holder with one nullable flag; @Keep stops shrinking from removing or renaming it.
 */
package com.alvetro.login.vm

import androidx.annotation.Keep

@Keep
data class FreeRightInfo(
    var permitTakeTrialMember: Boolean?,
)
