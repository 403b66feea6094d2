/*
 * Builds and shows one dialog at a time. The Builder fills a DialogParams, and build() first
 * checks that the activity and its fragment manager can still accept a transaction. It then
 * removes the fragment found under DIALOG_TAG and passes the params to a new controller, whose
 * show() wraps them in a DialogHost committed under that same tag. The returned controller keeps
 * that host for dismiss().
 */
package app.dialog2

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class DialogController {
    /**
     * Set only by show(), so it stays null when build() returned early, which makes dismiss() a
     * no-op.
     */
    private var dialogFragment: DialogHost? = null

    fun dismiss() {
        dialogFragment?.dismissAllowingStateLoss()
    }

    /**
     * 显示对话框
     */
    fun show(fragmentManager: FragmentManager, params: DialogParams, tag: String) {
        dialogFragment = DialogHost(params)
        val ft = fragmentManager.beginTransaction()
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // The one cancelable flag drives both the host's cancelability and cancelling on an
        // outside touch.
        dialogFragment?.isCancelable = params.cancelable
        dialogFragment?.dialog?.setCanceledOnTouchOutside(params.cancelable)
        dialogFragment?.show(ft, tag)
    }

    class Builder(activity: FragmentActivity) {
        //设定配置
        val params: DialogParams = DialogParams()

        //自定义建构式
        init {
            //init Activity
            params.context = activity
            // Taken here so build() can check this manager's saved state and commit to it.
            params.fragmentManager = activity.supportFragmentManager
        }

        /**
         * 设置回调
         */
        fun setCallback(callback: DialogCallback?): Builder {
            params.callback = callback
            return this
        }

        /**
         * 设置 Title
         */
        fun setTitleAndId(title: String?,id:Int? = 0): Builder {
            params.title = title
            // id defaults to 0 when omitted, while an explicit null is stored as null.
            params.id = id
            return this
        }

        /**
         * 关闭窗案件的相关参数
         */
        fun setDismissListener(dismissListener: DismissListener): Builder {
            params.dismissListener = dismissListener;
            return this;
        }

        /**
         * 设一些窗案件的参数
         */

        fun setCancelable(cancelable: Boolean): Builder {
            params.cancelable = cancelable
            return this
        }

        /**
         * 设置全螢幕
         */

        fun setFullScreen(fullScreen: Boolean): Builder {
            params.fullScreen = fullScreen
            return this
        }
        /**
         * 设置确认的参数
         */
        fun setPositive(text: String?, runnable:DialogCallback?): Builder{
            params.positiveText = text
            params.positiveCallback = runnable
            return this
        }
        /**
         * 设定布局
         */
        fun setLayout(layout:Int?):Builder{
            params.layout = layout
            return this
        }
        /**
         * 设定取消
         */
        fun setNegative(text: String?, runnable:DialogCallback?): Builder{
            params.negativeText = text
            params.negativeCallback = runnable
            return this
        }
        fun setButton(text: String?, id:Int?): Builder{
            params.buttonText = text
            params.buttonId = id
            return this
        }
        /**
         * 建造器
         */
        fun build(): DialogController {
            val dialogController = DialogController()
            // With no context nothing is shown, and the returned controller has no host.
            val context = params.context ?: return dialogController
            if (context is Activity) {
                val activity = context
                // A finishing or destroyed activity cannot host a new dialog, so a controller that
                // shows nothing is returned.
                if (activity.isFinishing || activity.isDestroyed) {
                    return dialogController
                }
            }
            // Committing after the state is saved throws IllegalStateException, so the dialog is
            // skipped instead.
            if (params.fragmentManager?.isStateSaved == true) return dialogController
            // Removes any dialog already shown under DIALOG_TAG before the new one is added under
            // the same tag.
            dismiss()
            params.dialogController = dialogController
            params.fragmentManager?.let {
                dialogController.show(
                    it, params, DIALOG_TAG
                )
            }
            return dialogController
        }
        /**
         * 关闭
         */
        private fun dismiss() {
            // 支援 Fragment  API手机的状态、重置、消失
            val ft = params.fragmentManager?.beginTransaction()
            val oldDialogFragment =
                params.fragmentManager?.findFragmentByTag(DIALOG_TAG)
            // When no fragment has the tag, an empty transaction is still committed.
            if (oldDialogFragment != null) ft?.remove(oldDialogFragment)
            ft?.commit()
        }
    }

    companion object {
        const val DIALOG_TAG = "JDialog"
    }
}
