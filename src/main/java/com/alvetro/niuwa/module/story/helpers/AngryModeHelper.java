/*
 * Builds a debug dialog around an ExpandableListView whose groups come from ANGRY_MODE_TABS, with
 * AngryModeListAdapter inflating one child layout per group and handing it back through
 * configureAngryModeTab. That call walks the view tree. Text views take values from a per-dialog
 * dictionary rebuilt from AppConfig and PrefsHelper, buttons send clicks to onClick, checkboxes
 * load their state from the session store, and radio groups get an initial selection.
 * enterAngryMode must run first, because it sets mDictionary, mListView and mDialog, which the
 * configuration code and the click handlers read. The handlers edit environment values through
 * EnvEditDialog and PrefsHelper, then either update a label in the open dialog or end the process.
 */
package com.alvetro.niuwa.module.story.helpers;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.core.AppContext;
import app.db2.DaoManager;
import app.login.AccountManager;
import app.core.util.common.EnvEditDialog;
import app.core.util.common.config.AppConfig;
import com.alvetro.angrytool.R;
import com.alvetro.niuwa.module.story.data.SessionManager;
import app.report2.LogDispatcher;
import app.flags.prefs.PrefsHelper;

public class AngryModeHelper implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Array order sets the adapter's group positions: each label becomes a group title and each
     * layout the group's single child; the array is filled once in the static initializer below.
     */
    public static AngryModeTab[] ANGRY_MODE_TABS;
    /**
     * Maps a checkbox view id to its preference key and default state; configureCheckBox throws
     * for any CheckBox whose id is missing here, so every checkbox placed in a tab layout needs an
     * entry.
     */
    public static SparseArray<Pair<String, Boolean>> CHECKBOXES = new SparseArray<>();

    /**
     * Preferences file and int key read by initRadioGroupData, separate from the session store.
     */
    public static String STP_SP_NAME = "jlgl_stp";
    public static String STP_SP_ENV_KEY = "env_key";

    /**
     * Fallback states used when the session store has no value yet: proximity starts off, the
     * other three start on.
     */
    private static final boolean DEFAULT_ORIENTATION_ENABLED = true;
    private static final boolean DEFAULT_PROXIMITY_ENABLED = false;
    private static final boolean DEFAULT_SHAKE_ENABLED = true;
    private static final boolean DEFAULT_MENU_ENABLED = true;

    static {
        CHECKBOXES.put(R.id.checkbox_orientation, new Pair<>(SessionManager.KEY_ANGRY_MODE_ORIENTATION, DEFAULT_ORIENTATION_ENABLED));
        CHECKBOXES.put(R.id.checkbox_shake, new Pair<>(SessionManager.KEY_ANGRY_MODE_SHAKE, DEFAULT_SHAKE_ENABLED));
        CHECKBOXES.put(R.id.checkbox_proximity, new Pair<>(SessionManager.KEY_ANGRY_MODE_PROXIMITY, DEFAULT_PROXIMITY_ENABLED));
        CHECKBOXES.put(R.id.checkbox_touch_menu, new Pair<>(SessionManager.KEY_ANGRY_MODE_MENU, DEFAULT_MENU_ENABLED));

        ANGRY_MODE_TABS = new AngryModeTab[]{
                new AngryModeTab("Server环境", R.layout.angry_mode_tab_debug),
                new AngryModeTab("cocos环境", R.layout.angry_mode_tab_game_env),
                new AngryModeTab("Flutter抓包配置" , R.layout.angry_mode_flutter_host),
                new AngryModeTab("appsflyer" , R.layout.angry_mode_tab_appsflyer_env),
                new AngryModeTab("老的首页跳转" , R.layout.angry_mode_old_main_test),
                new AngryModeTab("快捷测试页面" , R.layout.angry_mode_demo_test),
                new AngryModeTab("Authentication", R.layout.angry_mode_tab_authentication),
                new AngryModeTab("Session", R.layout.angry_mode_tab_session),
                new AngryModeTab("Publishing", R.layout.angry_mode_tab_publishing),
                new AngryModeTab("Memory", R.layout.angry_mode_tab_memory),
                new AngryModeTab("Caches", R.layout.angry_mode_tab_caches),
                new AngryModeTab("Live Data", R.layout.angry_mode_tab_live_data),
                new AngryModeTab("Support", R.layout.angry_mode_tab_support),
                new AngryModeTab("Angry Mode Activation", R.layout.angry_mode_tab_activation),
                new AngryModeTab("Ai Test", R.layout.angry_mode_ai_test),
                new AngryModeTab("智聆环境", R.layout.angry_mode_soe_env),
                new AngryModeTab("acme跳转", R.layout.angry_mode_jlgl_parser),
                new AngryModeTab("帖子入口", R.layout.angry_mode_post_entrance),
                new AngryModeTab("点读笔", R.layout.angry_mode_stp_entrance),
                new AngryModeTab("评测单词or句子", R.layout.angry_mode_judge_sen_or_word),
        };
    }

    /**
     * Used as the dialog context, the inflater source, the route to the application-wide session
     * store and the target of finishAffinity.
     */
    private final Activity mActivity;

    /**
     * Set true by enterAngryMode and back to false by the Continue button or by cancelling the
     * dialog.
     */
    private boolean mAngryMode = false;
    /**
     * Recreated on each enterAngryMode; refresh re-walks its whole subtree.
     */
    private ExpandableListView mListView;
    /**
     * View id to display text, replaced as a whole by updateDictionary; configureViewRecursively
     * dereferences it, so it must be set before any tab is configured.
     */
    private SparseArray<String> mDictionary;
    /**
     * Kept so the neutral button can be rebound in onShow and the confirm callbacks can find label
     * views inside the list.
     */
    private AlertDialog mDialog;

    private boolean mSwitchEvnShow;

    public AngryModeHelper(final Activity pActivity) {
        mActivity = pActivity;
    }

    /**
     * Applies the stored boolean under the entry's key, or the entry's default when none is
     * stored, and attaches the listener only afterwards, so the initial setChecked does not reach
     * onCheckedChanged.
     */
    private void configureCheckBox(CheckBox pCheckBox) {
        SharedPreferences lPreferences = getSharedPreferences();
        Pair<String, Boolean> lEntry = CHECKBOXES.get(pCheckBox.getId());
        if (lEntry == null) {
            throw new RuntimeException("Unrecognised checkbox: " + pCheckBox.getId());
        }
        pCheckBox.setChecked(lPreferences.getBoolean(lEntry.first, lEntry.second));
        pCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * As with checkboxes, the initial selection is made before the listener is attached, so it
     * produces no change callback.
     */
    private void configureRadiogroup(RadioGroup rg){
        initRadioGroupData(rg);
        rg.setOnCheckedChangeListener(this);
    }

    /**
     * The checks are independent rather than else-if: a Button is also a TextView and a CheckBox
     * is also a Button, so a checkbox receives dictionary text, this click listener and its stored
     * state. A RadioGroup is also a ViewGroup, so its radio buttons are still visited.
     */
    private void configureViewRecursively(final View pView) {
        // SparseArray.get returns null for ids not in the dictionary, so those views keep the text
        // from their layout.
        if (pView instanceof TextView && mDictionary.get(pView.getId()) != null) {
            ((TextView) pView).setText(mDictionary.get(pView.getId()));
        }
        if (pView instanceof Button) {
            // Every button found routes to onClick, which ignores ids it does not list.
            pView.setOnClickListener(this);
            if (mDictionary.get(pView.getId()) != null) {
                ((Button) pView).setText(mDictionary.get(pView.getId()));
            }
        }
        // Checkboxes
        if (pView instanceof CheckBox) {
            configureCheckBox((CheckBox) pView);
        }
        if (pView instanceof RadioGroup){
            configureRadiogroup((RadioGroup) pView);
        }
        if (pView instanceof ViewGroup) {
            ViewGroup lGroup = (ViewGroup) pView;
            // Depth-first recursion covers nested layouts inside each tab.
            for (int i = 0; i < lGroup.getChildCount(); ++i) {
                configureViewRecursively(lGroup.getChildAt(i));
            }
        }
    }

    private void exitAngryMode() {
        mAngryMode = false;
    }

    /**
     * Shared preferences in the application are all stored in a single common
     * store.
     *
     * @return A singular repository for preferences throughout the scope of the
     *         application.
     */
    private SharedPreferences getSharedPreferences() {
        return SessionManager.getStore(mActivity.getApplication());
    }

    /**
     * Only stp_env_check_rg is handled; other radio groups keep the selection from their layout.
     */
    private void initRadioGroupData(RadioGroup rg){
        if (rg.getId() == R.id.stp_env_check_rg){
            SharedPreferences sharedPreferences = rg.getContext().getSharedPreferences(STP_SP_NAME, Context.MODE_PRIVATE);
            // 0 正式，1 测试
            int env = sharedPreferences.getInt(STP_SP_ENV_KEY, 0);
            // A stored value of 1 selects the test button; any other value, including the default
            // 0 when nothing is stored, selects the production button.
            if (env == 1){
                rg.check(R.id.stp_test_env_rb);
            }else {
                rg.check(R.id.stp_prod_env_rb);
            }
        }
    }

    /**
     * finishAffinity closes the activity together with the activities beneath it in its task that
     * share its affinity. The process is then killed, so callers must finish any persistence
     * before calling this. Exceptions from these calls are caught and dropped, and the method
     * returns normally if the process is still running.
     */
    private void killApp() {
        mActivity.finishAffinity();
        ActivityManager manager = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        try {
            manager.killBackgroundProcesses(AppContext.getContext().getPackageName());
            Process.killProcess(Process.myPid());
            System.exit(0);
        } catch (Exception e) {
        }

    }

    /**
     * Runs from the neutral button. The dictionary is rebuilt before the list is re-walked, so
     * labels show current values. Re-walking also reloads checkbox states and the radio selection
     * and re-attaches listeners on the child views currently under mListView.
     */
    private void refresh() {
        Runtime.getRuntime().gc();
        updateDictionary();
        configureViewRecursively(mListView);
    }

    /**
     * A fresh map each time means no old entry survives. A missing preference yields "", not null,
     * so it blanks the label: with PREFS_GAME_ENV unset, game_mode_tv shows an empty string.
     */
    private void updateDictionary() {
        SparseArray<String> dictionary = new SparseArray<>();
        dictionary.put(R.id.debug_mode_tv, AppConfig.getEnv());
        String gameEnv = PrefsHelper.getString("PREFS_GAME_ENV", "");
        dictionary.put(R.id.game_mode_tv, gameEnv);
        String flutterHost = PrefsHelper.getString("DEVELOP_FLUTTER_HOST", "");
        dictionary.put(R.id.debug_flutter_host_tv, flutterHost);
        mDictionary = dictionary;
    }

    /**
     * Called by AngryModeListAdapter for each child view it inflates.
     */
    public void configureAngryModeTab(View pView) {
        configureViewRecursively(pView);
    }

    public void enterAngryMode(String pTitle) {
        mAngryMode = true;
        Log.w("Angry", "User is now angry.");
        // The dictionary is built before the adapter is attached, because child views read it as
        // soon as they are configured.
        updateDictionary();
        LayoutInflater lInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mListView = new ExpandableListView(mActivity);

        // The adapter receives this helper so each inflated tab is configured by
        // configureAngryModeTab.
        mListView.setAdapter(new AngryModeListAdapter(lInflater, this));

        AlertDialog.Builder lBuilder = new AlertDialog.Builder(mActivity)
                .setTitle(pTitle)
                .setView(mListView)
                .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        exitAngryMode();
                    }
                })
                // Refresh:
                .setNeutralButton("↻", null)
                .setNegativeButton("Kill App", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        killApp();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(final DialogInterface dialog) {
                        exitAngryMode();
                    }
                });

        mDialog = lBuilder.create();
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // getButton is called inside onShow, once the dialog has been shown and its
                // buttons exist.
                Button neutralButton = (Button) mDialog.getButton(AlertDialog.BUTTON_NEUTRAL);

                neutralButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refresh();
                    }
                });
            }
        });
        mDialog.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId(); // 1. get ViewID
        // The editor is prefilled with the stored DEVELOP_ENVIRONMENT value, or
        // AppConfig.defaultEnv when none is stored; confirming an empty value also falls back to
        // that default.
        if(R.id.switch_app_env == id) {
            String defaultEnv = PrefsHelper.getString("DEVELOP_ENVIRONMENT", AppConfig.defaultEnv);
            EnvEditDialog dialog = new EnvEditDialog(mActivity, "开发环境", defaultEnv);
            dialog.setOnConfirmListener(new EnvEditDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String result) {
                    if (TextUtils.isEmpty(result)) {
                        result = AppConfig.defaultEnv;
                    }

                    mSwitchEvnShow = false;
                    // The event, the stored value, the logout (only when logged in) and the
                    // database release all run before killApp, because killApp ends the process.
                    LogDispatcher.notifyEvent("server_env", result);
                    PrefsHelper.putStringSync("DEVELOP_ENVIRONMENT", result);
                    if (AccountManager.getInstance().isLoggedIn()) {
                        AccountManager.getInstance().logout(AppContext.getContext());
                    }
                    DaoManager.getInstance().release();
                    killApp();
                }
            });
            dialog.show();
        } else if(R.id.switch_game_env == id) {
            // The game environment has no default; an empty confirmation changes nothing, unlike
            // the server environment, which falls back to its default.
            String defaultEnv = PrefsHelper.getString("PREFS_GAME_ENV", null);
            EnvEditDialog dialog = new EnvEditDialog(mActivity, "游戏环境", defaultEnv);
            dialog.setOnConfirmListener(new EnvEditDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        LogDispatcher.notifyEvent("cocos_env", result);
                        PrefsHelper.putStringSync("PREFS_GAME_ENV", result);
                        ((TextView)(mDialog.findViewById(R.id.game_mode_tv))).setText(result);
                    }
                }
            });
            dialog.show();
        } else if (R.id.bt_go_fast_test == id) {
            ARouter.getInstance().build("/app/demo").navigation();
        } else if (R.id.bt_go_old_main == id) {
            // CLEAR_TASK together with NEW_TASK clears the existing task and starts the route as
            // the root of a new one.
            ARouter.getInstance().build("/app/main").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        } else if(R.id.appsflyer_confirm == id) {
            // The popup contains its own appsflyer_confirm button, which is not configured by
            // configureViewRecursively, so only the listener set below handles it.
            AlertDialog appsflyerItem = new AlertDialog.Builder(view.getContext()).setView(R.layout.appsflyer_env_item).create();
            // show() comes before findViewById because the dialog's content view is installed only
            // when the dialog is first shown.
            appsflyerItem.show();
            boolean aBoolean = PrefsHelper.getBoolean("PREFS_APPS_FLYER_ENV", false);
            CheckBox cb = appsflyerItem.findViewById(R.id.enable_appsflyer);
            cb.setChecked(aBoolean);
            Button appsflyerConfirm = appsflyerItem.findViewById(R.id.appsflyer_confirm);
            appsflyerConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox state is stored before killApp ends the process.
                    PrefsHelper.putBooleanSync("PREFS_APPS_FLYER_ENV", cb.isChecked());
                    killApp();
                }
            });
        } else if(R.id.switch_flutter_host == id) {
            // Like the server environment, an empty confirmation falls back to
            // AppConfig.defaultFlutterHost.
            String defaultEnv = PrefsHelper.getString("DEVELOP_FLUTTER_HOST", AppConfig.defaultFlutterHost);
            EnvEditDialog dialog = new EnvEditDialog(mActivity, "Flutter Host", defaultEnv);
            dialog.setOnConfirmListener(new EnvEditDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String result) {
                    if (TextUtils.isEmpty(result)) {
                        result = AppConfig.defaultFlutterHost;
                    }
                    LogDispatcher.notifyEvent("flutter_host", result);
                    PrefsHelper.putStringSync("DEVELOP_FLUTTER_HOST", result);
                    // AppConfig.flutterHost is also assigned, so code in this process sees the new
                    // host without a restart.
                    AppConfig.flutterHost = result;
                    ((TextView)(mDialog.findViewById(R.id.debug_flutter_host_tv))).setText(result);
                }
            });
            dialog.show();
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }


    //-------------------------------------------------------------------------
    // Nested types
    //-------------------------------------------------------------------------
    public static class AngryModeTab {
        public final String label;
        public final int layoutId;

        public AngryModeTab(final String pLabel, final int pLayoutId) {
            label = pLabel;
            layoutId = pLayoutId;
        }

        public int getLayoutId() {
            return layoutId;
        }

        public String getLabel() {
            return label;
        }
    }
}
