package lib.binding.view.util

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil

/**
 * Inflates the binding that this object's class names as its generic type argument.
 */
fun <VB : ViewBinding> Any.inflateBinding(inflater: LayoutInflater): VB =
    ViewBindingUtil.inflateWithGeneric(this, inflater)
