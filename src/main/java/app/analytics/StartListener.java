/*
 * Receives the result of the AppsFlyer start issued in AppsFlyerHelper.init and logs either the
 * error code and reason, or success.
 */
package app.analytics;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import app.log.Logger;

public final class StartListener implements AppsFlyerRequestListener {
    @Override
    public void onError(int code, String reason) {
        Logger.error("AppsFlyerHelper", "AppsFlyerLib start error reason:" + reason + " code:" + code, null);
    }

    @Override
    public void onSuccess() {
        Logger.info("AppsFlyerHelper", "AppsFlyerLib start success");
    }
    
}
