/*
 * Holds four nullable splash flags, each false by default, kept by @Keep.
 */
package com.alvetro.intl.module.splash

import androidx.annotation.Keep

@Keep
data class SplashConfigInfo(
    var visitorMode: Boolean? = false,
    var defaultAgreeTerms: Boolean? = false,
    var fillNick: Boolean? = false,
    var fillEmail: Boolean? = false,
)
