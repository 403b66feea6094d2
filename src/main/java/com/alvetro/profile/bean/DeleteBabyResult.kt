/*
 * Carries the boolean outcome of a deletion, kept through code shrinking by @Keep.
 */
package com.alvetro.profile.bean

import androidx.annotation.Keep

@Keep
data class DeleteBabyResult(val deleteResult: Boolean)
