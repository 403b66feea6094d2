/*
 * Holds the fixed set of analytics event names, covering boot, registration, trial, home, lesson
 * and purchase screens, as one shared set.
 */
package analytics;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class AnalyticsEvents {

    public static final AnalyticsEvents instance = new AnalyticsEvents();

    /**
     * Kotlin's setOf keeps the listed order on iteration, and any name repeated in the array would
     * collapse to a single entry.
     */
    public static final Set<String> eventNames = SetsKt.setOf(new String[]{
            "boot_view",
            "boot_login_click",
            "boot_skip_click",
            "boot_signup_click",
            "register_babyage_view",
            "register_babyage_next_click",
            "register_babyinfo_view",
            "register_babyinfo_next_click",
            "register_email_view",
            "register_email_next_click",
            "uid_create_succeed",
            "trial_page_view",
            "trial_page_button_click",
            "trial_start_succeed",
            "home_view",
            "lesson_view",
            "sublesson_click",
            "sublesson_view",
            "sublesson_complete",
            "lesson_complete",
            "sku_detail_view",
            "sku_detail_subscribe_click",
            "sku_detail_subscribe_confirm_click"});

    /**
     * Returns the same shared set on every call, not a copy.
     */
    public static Set<String> getEventNames() {
        return eventNames;
    }
}
