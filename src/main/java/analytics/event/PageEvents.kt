package analytics.event

import app.analytics.Analytics

/** A page shown: tracked as "<page>_view". */
fun trackView(page: String) = Analytics.track("${page}_view")

/** A page's main button tapped: tracked as "<page>_click". */
fun trackClick(page: String) = Analytics.track("${page}_click")
