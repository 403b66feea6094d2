package app.login.util;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.Analytics;
/**
 * Sends registration-funnel analytics events through the single shared instance. Each tracking
 * method builds a map that holds register_source, plus result where one is given, and logs it
 * under a fixed event name. The two email-step events go through logEventMap with a HashMap. The
 * later code, password and UID events go through logEventMapFlagged with the flag true and an
 * insertion-ordered LinkedHashMap. mapResourceToSource turns an entry resource string into the
 * short source label that callers pass as registerSource.
 */
public final class RegisterTracker {
    public static final RegisterTracker instance = new RegisterTracker();

    public final void trackEmailView(String registerSource) {
        // HashMap gives no key order, unlike the LinkedHashMap used by the flagged events.
        HashMap data = new HashMap<String, Object>();
        data.put("register_source", registerSource);
        Analytics.logEventMap("register_email_view", data);
    }

    public final void trackEmailNext(String result, String registerSource) {
        HashMap data = new HashMap<String, Object>();
        // result is stored as given, and a null result is put as a null value.
        data.put("result", result);
        data.put("register_source", registerSource);
        Analytics.logEventMap("register_email_next_click", data);
    }

    public final void trackCodeView(String registerSource) {
        Map data = new LinkedHashMap();
        data.put("register_source", registerSource);
        Analytics.logEventMapFlagged("register_code_view",  data, true);
    }

    public final void trackCodeNext(String result, String registerSource) {
        Map data = new LinkedHashMap();
        data.put("result", result);
        data.put("register_source", registerSource);
        Analytics.logEventMapFlagged("register_code_next_click",  data, true);
    }

    public final void trackCodeResend(String registerSource) {
        Map data = new LinkedHashMap();
        data.put("register_source", registerSource);
        Analytics.logEventMapFlagged("register_code_resend_click",  data, true);
    }

    public final void trackEmailEdit(String registerSource) {
        Map data = new LinkedHashMap();
        data.put("register_source", registerSource);
        Analytics.logEventMapFlagged("register_code_edit_email_click",  data, true);
    }

    /**
     * Logs a bare event name with no parameter map, for events that need no register_source.
     */
    public final void trackEvent(String eventName) {
        Analytics.logEvent(eventName);
    }

    public final void trackPasswordView(String registerSource) {
        Map data = new LinkedHashMap();
        data.put("register_source", registerSource);
        Analytics.logEventMapFlagged("register_password_view",  data, true);
    }

    public final void trackPasswordNext(String registerSource) {
        Map data = new LinkedHashMap();
        data.put("register_source", registerSource);
        Analytics.logEventMapFlagged("register_password_next_click",  data, true);
    }

    /**
     * Each "visitor_" resource and its "verify_account_source_" counterpart map to the same label,
     * so "visitor_redeem" and "verify_account_source_redeem" both give "redeem". The create_pwd
     * and home_page resources have no visitor form. Switching on a String throws
     * NullPointerException for null, so resource must not be null.
     */
    public final String mapResourceToSource(String resource) {
        switch (resource) {
            case "visitor_redeem":
            case "verify_account_source_redeem":
                return "redeem";
            case "visitor_buy_activity":
            case "verify_account_source_buy_activity":
                return "purchase";
            case "visitor_log_out":
            case "verify_account_source_log_out":
                return "log_out";
            case "visitor_user_account":
            case "verify_account_source_user_account":
                return "account";
            case "verify_account_source_create_pwd":
                return "password";
            case "verify_account_source_home_page":
                return "home";
            // An empty resource maps to "register".
            case "":
                return "register";
        }

        // Any resource not matched above gives an empty label rather than null.
        return "";
    }

    /**
     * Sent with the same flagged form as the code and password steps.
     */
    public final void trackUidCreated(String registerSource) {
        Map data = new LinkedHashMap();
        data.put("register_source", registerSource);
        Analytics.logEventMapFlagged("uid_create_success",  data, true);
    }

}
