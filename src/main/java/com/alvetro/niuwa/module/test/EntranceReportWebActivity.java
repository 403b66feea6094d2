/*
 * Extends the internal web activity with a first-init flag, an auto-open flag and a public string
 * key constant.
 */
package com.alvetro.niuwa.module.test;

import com.alvetro.niuwa.module.webview.InternalWebActivity;

public class EntranceReportWebActivity extends InternalWebActivity {
    private boolean isFirstInit = true;
    private boolean isAutoOpen = false;
    public static final String KEY_IS_AUTO_OPEN = "KEY_IS_AUTO_OPEN";
}
