/*
 * A DialogFragment whose content is a JDialogView built from the DialogParams given at
 * construction; the window is styled in onCreateView before that view is returned.
 */
package app.dialog2

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.bravomex.widget.dialog.JDialogView

/**
 * 承载 JDialogView 的对话框；关闭图标走 callback，任何方式关闭都会通知 dismissListener。
 */
class DialogHost(private val params: DialogParams = DialogParams()) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A ColorDrawable with no color is transparent, so the window's default background no
        // longer shows around the view.
        dialog?.window?.setBackgroundDrawable(ColorDrawable())
        if (params.fullScreen) {
            dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        return JDialogView(requireContext(), params).apply {
            setOnCloseListener(object : JDialogView.OnCloseListener {
                override fun onClose() {
                    // A set callback runs instead of dismissing, because onClick yields Unit,
                    // which is non-null, so the elvis branch is skipped; with no callback the icon
                    // dismisses the dialog, allowing state loss.
                    params.callback?.onClick(params.dialogController) ?: dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        params.dismissListener?.onDismiss()
    }
}
