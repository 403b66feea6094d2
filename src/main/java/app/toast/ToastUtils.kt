/*
 * Shows centered custom-layout toasts built from the app-wide context, either text only or with an
 * icon; showResultToast picks a success or failure icon and always uses the long duration.
 */
package app.toast

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.core.AppContext
import com.bravomex.android.platform.R

class ToastUtils {
    companion object {
        @Suppress("DEPRECATION")
        fun showPlainToast(msg: String) {
            val context = AppContext.getContext()
            // Inflated with no parent, so the layout's root layout params are ignored; the !!
            // below throws if the layout lacks the msg view.
            val view = LayoutInflater.from(context).inflate(R.layout.platform_layout_custom_toast_withouticon, null)
            val text = view.findViewById<TextView>(R.id.msg)!!
            text.text = msg
            val toast = Toast(context)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            // Setting a custom view is deprecated, which the suppression above covers.
            toast.view = view
            toast.show()
        }

        @Suppress("DEPRECATION")
        fun showIconToast(msg: String, duration: Int, icon: Int) {
            val context = AppContext.getContext()
            val view = LayoutInflater.from(context).inflate(R.layout.platform_layout_custom_toast, null)
            // Needs a layout containing both the icon and msg views, or the !! throws.
            val image = view.findViewById<ImageView>(R.id.icon)!!
            image.setImageResource(icon)
            val text = view.findViewById<TextView>(R.id.msg)!!
            text.text = msg
            val toast = Toast(context)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = duration
            toast.view = view
            toast.show()
        }

        fun showResultToast(msg: String, success: Boolean) {
            if (success) {
                showIconToast(msg, Toast.LENGTH_LONG, R.drawable.icon_success_face)
            } else {
                showIconToast(msg, Toast.LENGTH_LONG, R.drawable.icon_failed_face)
            }
        }
    }
}
