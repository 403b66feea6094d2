/*
 * Shows a cancelable dialog with a title and a text field prefilled from defaultText; on confirm
 * it hands the typed text to the registered OnConfirmListener and closes. Everything is built in
 * init, so show, dismiss and setOnConfirmListener work in any order after construction.
 */
package app.core.util.common

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.log.compat.LegacyLog
import com.alvetro.angrytool.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 带输入框的对话框，点击确认后把输入的文字交给监听器
 *
 */
class EnvEditDialog(private val activity: Activity, private val title: String, val defaultText: String?) {

    private val dialog: Dialog?
    private val editText: EditText

    private var listener: OnConfirmListener? = null

    init {
        dialog = Dialog(activity, R.style.DialogAnimationStyle)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.layout_edit_env, null)

        dialog?.setContentView(contentView)

        dialog?.window?.apply {
            val layoutParams = attributes
            // Darkens what lies behind the dialog to 0.85 on the 0 to 1 dim scale.
            layoutParams.dimAmount = 0.85f
            attributes = layoutParams
        }

        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

        val titleTv = contentView.findViewById<TextView>(R.id.title)!!
        titleTv.text = title

        val confirmTv = contentView.findViewById<TextView>(R.id.confirm)!!
        editText = contentView.findViewById<EditText>(R.id.edit_txt)!!
        defaultText?.let {
            editText.setText(it)
            // Places the cursor after the prefilled text, e.g. "dev" puts it at index 3.
            editText.setSelection(it.length)
        }

        // The listener field is read at click time, so a listener set after show still receives
        // the text; with none set, the click only dismisses.
        confirmTv.setOnClickListener { view ->
            listener?.onConfirm(editText.text.toString())
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    fun dismiss() {
        // The isShowing check makes repeat calls do nothing, and any Exception from dismissing is
        // logged and swallowed.
        try {
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (throwable: Exception) {
            LegacyLog.logError("EnvEditDialog", "fail to dismiss dialog", throwable)
        }
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    fun show() {
        try {
            if (dialog != null && !dialog.isShowing) {
                dialog.show()
            }
        } catch (throwable: Exception) {
            LegacyLog.logError("EnvEditDialog", "fail to show dialog", throwable)
        }
    }

    interface OnConfirmListener {
        fun onConfirm(text: String)
    }


}
