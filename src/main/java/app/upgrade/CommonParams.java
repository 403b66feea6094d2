/*
 * Builds the header map attached to requests. It adds app version, platform, encoded time zone and
 * device id, then auth, language and AppsFlyer id only when they are present, and finally the
 * interface type. The LinkedHashMap keeps that insertion order.
 */
package app.upgrade;

import android.text.TextUtils;

import app.core.AppContext;
import app.core.util.common.DeviceInfo;
import app.login.AccountManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CommonParams {
    public static String appsFlyerId;

    /**
     * Stored statically. Headers built before this call carry no appsflyer_id.
     */
    public static void setAppsFlyerId(String id) {
        appsFlyerId = id;
    }

    public static Map<String, String> buildCommonHeaders() throws UnsupportedEncodingException {
        Map<String, String> requestHeaders = new LinkedHashMap<>();

        requestHeaders.put("appversion", DeviceInfo.getVersionName());
        requestHeaders.put("platform", "android");
        // URL-encoded as UTF-8 because zone ids such as "America/New_York" contain a slash, which
        // becomes "%2F". encode's checked exception is why the method declares
        // UnsupportedEncodingException.
        requestHeaders.put("timeZone", URLEncoder.encode(DeviceInfo.getTimeZoneId(), "UTF-8"));
        requestHeaders.put("dev_uni_id", DeviceInfo.getIdentifyId());

        // Omits Authorization when auth is null or empty. The value is fetched a second time for
        // the header.
        if (!TextUtils.isEmpty(AccountManager.newInstance().getAuth())) {
            String auth = AccountManager.newInstance().getAuth();
            requestHeaders.put("Authorization", auth);
        }

        String tag = DeviceInfo.getLocaleTag(AppContext.getContext());
        if (tag != null) {
            requestHeaders.put("Accept-Language", tag);
        }

        if (appsFlyerId != null) {
            requestHeaders.put("appsflyer_id", appsFlyerId);
        }

        // getEnabled true sends "pad", otherwise "phone".
        if (AppContext.getEnabled()) {
            requestHeaders.put("interface_type", "pad");
        } else {
            requestHeaders.put("interface_type", "phone");
        }
        return requestHeaders;
    }

}
