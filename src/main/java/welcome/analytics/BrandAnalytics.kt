/*
 * Tracks the welcome pages' view event and each next-button click with its step number.
 */
package welcome.analytics

import app.analytics.Analytics

/**
 * Events of the welcome pages.
 */
object BrandAnalytics {
    fun trackPageView() = Analytics.track("welcome_page_view")

    fun trackNextClick(step: Int) = Analytics.track("welcome_next_click", mapOf("step" to step))
}
