/*
 * Holds the settings a dialog is built from as plain mutable fields and converts them on read:
 * color ids are resolved to colors, and button handlers are wrapped in JDialogView's callback
 * type.
 */
package app.dialog2

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

/**
 * 对话框参数：Builder 写入字段，JDialogView 通过同名方法读取。
 * buttonText/buttonId 为标题及其颜色，title/id 为说明文字及其颜色，layout 为顶部图片，
 * positive 在左、negative 在右。
 */
class DialogParams {
    var context: Context? = null
    var fragmentManager: FragmentManager? = null
    var dialogController: DialogController? = null
    var callback: DialogCallback? = null
    var dismissListener: DismissListener? = null
    var title: String? = null
    var id: Int? = 0
    var buttonText: String? = null
    var buttonId: Int? = null
    var layout: Int? = null
    var positiveText: String? = null
    var positiveCallback: DialogCallback? = null
    var negativeText: String? = null
    var negativeCallback: DialogCallback? = null
    var cancelable: Boolean = true
    var fullScreen: Boolean = false

    fun interface ResultCallback {
        fun onResult(extra: Any?)
    }

    fun title(): String? = buttonText
    /**
     * Gives 0 when no color id is set, when the id is 0, or when context is null; otherwise the
     * resource id is resolved to a color through ContextCompat.getColor.
     */
    fun titleColor(): Int = buttonId?.takeIf { it != 0 }?.let { c -> context?.let { ContextCompat.getColor(it, c) } } ?: 0
    fun content(): String? = title
    fun contentColor(): Int = id?.takeIf { it != 0 }?.let { c -> context?.let { ContextCompat.getColor(it, c) } } ?: 0
    fun pictureResId(): Int = layout ?: 0
    fun leftButtonText(): String? = positiveText
    fun rightButtonText(): String? = negativeText
    /**
     * Adapts the button's DialogCallback to a ResultCallback that ignores the result's extra and
     * passes dialogController instead; null when no handler is set.
     */
    fun leftCallback(): ResultCallback? = positiveCallback?.let { cb -> ResultCallback { cb.onClick(dialogController) } }
    fun rightCallback(): ResultCallback? = negativeCallback?.let { cb -> ResultCallback { cb.onClick(dialogController) } }
    fun extra(): Any? = null
    fun showButtons(): Boolean = positiveText != null || negativeText != null
    fun vertical(): Boolean = false
}
