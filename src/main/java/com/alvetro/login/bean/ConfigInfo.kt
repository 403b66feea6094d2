/*
 * Holds a single mutable, nullable visitorMode flag, kept by @Keep.
 */
package com.alvetro.login.bean

import androidx.annotation.Keep

@Keep
data class ConfigInfo(var visitorMode: Boolean?)
