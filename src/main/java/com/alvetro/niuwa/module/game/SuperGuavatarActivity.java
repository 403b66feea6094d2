/*
 * Game activity variant that uses NativeGameLoading as its loading dialog and fetches its package
 * through the base getNativePackage. Before the base onCreate it reports an entry analytics event,
 * with the status from the launching intent when one is present. killProcess only logs. onDestroy
 * terminates the Cocos process after the base teardown.
 */
package com.alvetro.niuwa.module.game;

import android.os.Bundle;
import android.text.TextUtils;

import app.log.compat.LegacyLog;
import app.login.AccountManager;

import app.analytics.Analytics;
import com.alvetro.niuwa.module.game.cocosloading.CocosLoadingDialog;
import com.alvetro.niuwa.module.game.cocosloading.NativeGameLoading;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SuperGuavatarActivity extends NativeGameActivity {

    /**
     * Intent extra key that reportStatus reads the entry status from.
     */
    public static String GUAVATAR_AMPLITUDE_STATUS="guavatar_status";

    public static String getGuaid(String visitorId) {
        return AccountManager.getInstance().getAccountId();
    }


    private void playGuide() {
        getSubscriptions().add(Observable.timer(100, TimeUnit.MICROSECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
            }
        }));
    }

    @Override
    public CocosLoadingDialog getLoadingDialog() {
        return new NativeGameLoading();
    }

    @Override
    public void doRequest() {
        super.getNativePackage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reporting runs before super.onCreate and depends only on the launching intent.
        reportStatus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void killProcess() {
        // Replaces the base process kill with a single log line; the process is terminated in
        // onDestroy.
        LegacyLog.logDebug(TAG,"if guvatar delay kill process");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the base teardown finishes before the process is
        // terminated.
        Cocos2dxHelper.terminateProcess();
    }

    public void reportStatus(){
        String status=getIntent().getStringExtra(GUAVATAR_AMPLITUDE_STATUS);
        HashMap<String,Object> paras=new HashMap();
        // An empty or missing status sends the event with no properties.
        if (!TextUtils.isEmpty(status)) {
            paras.put("State",status);
        }
        Analytics.track("guavatar_entry",paras);
    }
}
