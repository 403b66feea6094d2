/*
 * Lazy delegates that inflate the reified binding type VB with an activity's or dialog's
 * layoutInflater on first access.
 */
package com.dylanc.viewbinding

import android.app.Dialog
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> ComponentActivity.binding() = lazy {
    inflate<VB>(layoutInflater)
}

inline fun <reified VB : ViewBinding> Dialog.binding() = lazy {
    inflate<VB>(layoutInflater)
}
