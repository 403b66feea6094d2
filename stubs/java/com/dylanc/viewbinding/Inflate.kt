// Stand-in for the inflate helper of the ViewBindingKTX library (not served): calls the binding
// class's static inflate(LayoutInflater).
package com.dylanc.viewbinding

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> inflate(inflater: LayoutInflater): VB =
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
