/*
 * Sends the complete-account popup's view and click events to Analytics, each tagged with the page
 * the popup shows on.
 */
package report

import app.analytics.Analytics

/**
 * 完善账号弹窗的曝光与点击埋点，source 为弹窗所在页面
 */
object RegisterPopupReporter {
    @JvmStatic
    fun reportShow(source: String) {
        Analytics.track("complete_account_popup_view", mapOf("source" to source))
    }

    @JvmStatic
    fun reportClick(source: String) {
        Analytics.track("complete_account_popup_click", mapOf("source" to source))
    }
}
