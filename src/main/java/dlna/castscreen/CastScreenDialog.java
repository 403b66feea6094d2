/*
 * Drives the right-side dialog that searches the local network for cast devices, lists them, and
 * tracks the connection to the one the user picks. A one-second Timer started in onCreate calls
 * advanceSearch on the UI thread, which detaches and reattaches the TrackRegistry and then
 * refreshes the device list, ending after twelve ticks. setUiState switches the visible layouts
 * among no-Wi-Fi, searching, list and not-found states, and a connectivity receiver re-runs
 * checkNetwork when the network changes. The static connectStage and selectedDeviceName are set by
 * onItemClick, onConnectFinished and resetSearch and read by EquipmentAdapter.getView to style
 * each row. Teardown through dismiss or release stops the timer and resets those statics.
 */
package dlna.castscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.lesson.R;
import com.alvetro.lesson.video.render.ConstraintHeightListView;
import com.alvetro.niuwa.module.webview.InternalWebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.airplay.model.DeviceItem;
import app.airplay.player.ItemCallback;
import app.airplay.player.TrackRegistry;
import app.core.util.common.DeviceInfo;
import i.p.q.g.g.common.RateLimiter;
import app.flags.prefs.PrefsHelper;
import app.login.AccountManager;
import app.toast.ToastUtils;
import app.web.urls.WebUrls;
import app.analytics.Analytics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also acts as the click, list-item and key listener for its own views, so all user input lands in
 * onClick, onItemClick and onKey.
 */
public class CastScreenDialog extends Dialog implements AdapterView.OnItemClickListener,
        View.OnClickListener, DialogInterface.OnKeyListener {
    /**
     * 连接阶段（用于判断查找设备后的连接状态）
     */
    public static int connectStage = 1;
    /**
     * Static, so it is shared across instances; rows are matched to it by device name, and it is
     * cleared on reset and teardown.
     */
    public static String selectedDeviceName = "";
    /**
     * Set from the last refreshed list and reported as the quantity when a search round ends.
     */
    public int equipmentCount; // 设备数量
    public EquipmentAdapter adapter;
    public Activity activity;
    public ImageView backIcon;
    public ItemCallback deviceSelector;
    /**
     * Starts empty so the first setUiState call is never skipped by its same-state check.
     */
    public String currentState = "";

    public TrackRegistry deviceManager;
    public WifiChangeReceiver wifiReceiver;
    public IntentFilter wifiFilter;

    public RelativeLayout noWifiLayout;
    public RelativeLayout searchingLayout;
    public RelativeLayout searchFailedLayout;
    public RelativeLayout equipmentListLayout;

    public RelativeLayout connectWifiLayout;
    public RelativeLayout dialogLayout;
    public RelativeLayout dialogContentLayout;

    public String logTag = CastScreenDialog.class.getSimpleName();

    // 标题
    public TextView searchText;
    public LottieAnimationView searchAnimation;
    public ImageView searchIcon;
    public ConstraintHeightListView deviceList;

    public LinearLayout castHelperLayout;

    public String connectedWifi = ""; // 已经连接WiFi
    public String lastCastWifi = "";  // 上次使用WiFi

    public int searchCount = 0;       // 搜索次数

    public int selectTickCount = 0;   // 选中连接tick

    /**
     * Counts timer ticks in selectTickCount while true, so a pick that gets no onConnectFinished
     * within five ticks times out.
     */
    public boolean awaitingConnect = false; //等待连接

    public String sourceId = "";

    /**
     * Runs on the Timer thread, so it hops to the UI thread before touching views; the null checks
     * skip ticks that arrive after teardown has cleared activity or timer.
     */
    public TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            final Activity host = activity;
            if (host == null) {
                return;
            }
            host.runOnUiThread(new Runnable() {
                public void run() {
                    if (timer != null) {
                        advanceSearch();
                    }
                }
            });
        }
    };

    public Timer timer = new Timer();
    /**
     * Shared by every click handled in onClick, so two quick taps on different views still count
     * as one burst.
     */
    public RateLimiter clickThrottle = new RateLimiter();

    /**
     * Needs setContentView to have run first; every view here is used without null checks later
     * on.
     */
    public final void initViews() {
        this.deviceList = findViewById(R.id.list);
        this.backIcon = findViewById(R.id.iv_back);
        this.noWifiLayout = findViewById(R.id.no_wifi_rl);
        this.connectWifiLayout = findViewById(R.id.connect_wifi_rl);
        this.castHelperLayout = (LinearLayout) findViewById(R.id.ll_cast_screen_helper);
        this.searchAnimation = findViewById(R.id.icon_search_lottie);
        this.searchingLayout = findViewById(R.id.rl_searching_wifi);
        this.searchFailedLayout = findViewById(R.id.rl_search_wifi_failed);
        this.equipmentListLayout = findViewById(R.id.rl_equipment_list);
        this.searchText = findViewById(R.id.tv_search);
        this.dialogLayout = findViewById(R.id.dialog_rl);
        this.dialogContentLayout = findViewById(R.id.dialog_conetent_rl);
        this.searchIcon = findViewById(R.id.icon_search_iv);

        this.backIcon.setOnClickListener(this);
        this.castHelperLayout.setOnClickListener(this);
        this.searchIcon.setOnClickListener(this);
        // This handler has no branch for the content panel, so taps inside it do nothing, while
        // taps on the outer dialog_rl close the dialog.
        this.dialogContentLayout.setOnClickListener(this);
        this.dialogLayout.setOnClickListener(this);

        this.findViewById(R.id.tv_searching_wifi_tips).setOnClickListener(this);
        this.findViewById(R.id.tv_search_wifi_failed_tips).setOnClickListener(this);
        this.findViewById(R.id.tv_equipment_list_tips).setOnClickListener(this);
    }

    public CastScreenDialog(Activity activity,
                            ItemCallback deviceSelector,
                            TrackRegistry deviceManager,
                            String sourceId) {
        super(activity, R.style.CastScreenDialog);
        this.activity = activity;
        this.deviceSelector = deviceSelector;
        this.deviceManager = deviceManager;
        this.sourceId = sourceId;

        // Must come before initViews and checkNetwork, since checkNetwork drives setUiState, which
        // touches the views found there.
        setContentView(R.layout.connect);

        initViews();

        // Loads the stored pairing before the first list is built, so the last-used row can be
        // marked and moved to the top.
        loadLastWifi();
        checkNetwork();

        getWindow().setGravity(Gravity.RIGHT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        );
    }

    /**
     * Wi-Fi leads to the searching state and mobile or no network to the no-Wi-Fi state; any other
     * network type changes nothing. The SSID has its quotes stripped so it matches the stored
     * pairing text.
     */
    public final void checkNetwork() {
        ConnectivityManager con = (ConnectivityManager) activity.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = con.getActiveNetworkInfo();
        if (net != null && net.isAvailable()) {
            switch (net.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    String wifiName = DeviceInfo.getWifiSsid(activity).replace("\"", "");
                    connectWifi(wifiName);
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    showNoWifi();
                    break;
            }
        } else {
            showNoWifi();
        }
    }

    public final void showNoWifi() {
        setUiState(NO_WIFI);
    }

    /**
     * GET_WIFI resets searchCount, so a connectivity broadcast that moves the dialog back to this
     * state starts a fresh search round.
     */
    public final void connectWifi(String name) {
        Log.d(logTag, "wifiConnect >>> " + name);
        setUiState(GET_WIFI);
        this.connectedWifi = name;
    }

    /**
     * The stored value has the form wifi-device, for example "HomeNet-TV" for Wi-Fi "HomeNet" and
     * device "TV"; it is empty when nothing was saved.
     */
    public final void loadLastWifi() {
        lastCastWifi = PrefsHelper.getString("PREFS_LAST_CAST_SCREEN_WIFI__EQUIPMENT_INFO", "");
        Log.d(logTag, "initData >>> " + lastCastWifi);
    }

    private static final String NO_WIFI = "NO_WIFI_STATE";
    private static final String GET_WIFI = "GET_WIFI_STATE";
    private static final String SEARCHING_EQUIPMENT = "SEARCHING_EQUIPMENT_STATE";
    private static final String HAS_EQUIPMENT = "HAS_EQUIPMENT_STATE";
    private static final String NO_EQUIPMENT = "NO_EQUIPMENT_STATE";

    /**
     * Copies the registry's values into a new list so reordering does not touch the registry. An
     * empty result leaves the state unchanged, so the round ends as not-found at tick twelve.
     */
    public final void refreshDevices() {
        List<DeviceItem> devices = new ArrayList<>(deviceManager.getItems().values());

        if (!devices.isEmpty()) {
            this.equipmentCount = devices.size();

            // Re-read on each refresh so rows compare against the latest stored pairing.
            loadLastWifi();
            moveLastWifiToTop(devices);
            setUiState(HAS_EQUIPMENT);

            updateAdapter(devices);
        }
    }

    /**
     * Repeated calls with the current state return at once, which is why GET_WIFI and
     * SEARCHING_EQUIPMENT only reset their counters on a real change. NO_WIFI only swaps the Wi-Fi
     * panels and does not stop the timer.
     */
    public final void setUiState(String uiState) {
        Log.d(logTag, "updateUI >>> " + uiState);
        if (this.currentState.equals(uiState)) {
            return;
        }

        this.currentState = uiState;

        switch (uiState) {
            case NO_EQUIPMENT:
                searchAnimation.cancelAnimation();

                searchingLayout.setVisibility(View.GONE);
                searchFailedLayout.setVisibility(View.VISIBLE);
                equipmentListLayout.setVisibility(View.GONE);
                break;
            case NO_WIFI:
                noWifiLayout.setVisibility(View.VISIBLE);
                connectWifiLayout.setVisibility(View.GONE);
                break;
            case GET_WIFI:
                searchCount = 0;

                noWifiLayout.setVisibility(View.GONE);
                connectWifiLayout.setVisibility(View.VISIBLE);
                searchAnimation.setVisibility(View.VISIBLE);
                searchIcon.setVisibility(View.GONE);
                searchAnimation.playAnimation();

                searchingLayout.setVisibility(View.VISIBLE);
                searchFailedLayout.setVisibility(View.GONE);
                equipmentListLayout.setVisibility(View.GONE);
                break;
            case HAS_EQUIPMENT:
                searchingLayout.setVisibility(View.GONE);
                searchFailedLayout.setVisibility(View.GONE);
                equipmentListLayout.setVisibility(View.VISIBLE);
                break;
            // Entered from the search icon or resetSearch; with searchCount at zero, the next tick
            // detaches the registry again and a new twelve-tick round begins.
            case SEARCHING_EQUIPMENT:
                searchCount = 0;
                equipmentCount = 0;

                searchText.setText("正在搜索设备…");
                searchAnimation.setVisibility(View.VISIBLE);
                searchIcon.setVisibility(View.GONE);
                searchAnimation.playAnimation();

                searchingLayout.setVisibility(View.VISIBLE);
                searchFailedLayout.setVisibility(View.GONE);
                equipmentListLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The adapter and item listener are created once, on the first non-empty refresh; later calls
     * only replace its contents in the given order.
     */
    public final void updateAdapter(Collection<DeviceItem> devices) {
        if (this.adapter == null) {
            this.adapter = new EquipmentAdapter(getContext(), new ArrayList<>());
            this.deviceList.setAdapter(adapter);
            this.deviceList.setOnItemClickListener(this);
        }

        this.adapter.clear();
        for (DeviceItem item : devices) {
            this.adapter.add(item);
        }
        this.adapter.notifyDataSetChanged();
    }

    public final void trackSearchFinished() {
        Map<String, Object> arg = new HashMap<>();
        arg.put("id", sourceId == null ? "" : sourceId);
        arg.put("quantity", equipmentCount);

        Analytics.track("dlna_finding_finished_view", arg);
    }

    /**
     * fromTips is true for the helper row and false for the three tip texts, which maps to the
     * source values sent.
     */
    public final void trackHelpClick(boolean fromTips) {
        Map<String, Object> arg = new HashMap<>();
        arg.put("id", sourceId == null ? "" : sourceId);
        arg.put("source", fromTips ? "DLNATips" : "NotFound");

        Analytics.track("dlna_tips_click", arg);
    }

    /**
     * Called once a second. Tick 1 detaches the registry, tick 2 reattaches it, ticks 3 to 11
     * refresh the list nine times, and tick 12 ends the round. Later ticks do nothing until
     * searchCount is reset.
     */
    public final void advanceSearch() {
        searchCount++;
        if (searchCount == 1) {
            deviceManager.detach();
        } else if (searchCount == 2) {
            deviceManager.attach();
        } else if (searchCount <= 11 && searchCount > 2) {
            // Updating list changes the current state
            refreshDevices();
        } else if (searchCount == 12) {
            // 结束
            searchText.setText("点击搜索投屏设备");
            trackSearchFinished();
            searchAnimation.cancelAnimation();
            searchAnimation.setVisibility(View.INVISIBLE);
            searchIcon.setVisibility(View.VISIBLE);
            // Keeps a list that was found during the round, and otherwise shows the not-found
            // layout.
            if (currentState != HAS_EQUIPMENT) {
                setUiState(NO_EQUIPMENT);
            }
        }

        // if waiting for connecting check time out
        if (awaitingConnect) {
            this.selectTickCount++;
            if (this.selectTickCount == 5) {
                awaitingConnect = false;
                ToastUtils.Companion.showPlainToast("无法连接，请咨询该设备厂商");
                // Restarts the search with searchCount at zero and clears the connecting marks
                // from the rows.
                resetSearch();
            }
        }
    }

    /**
     * Moves the row whose wifi-device text matches the stored pairing to index 0; for example, [A,
     * TV, B] with "HomeNet-TV" stored on "HomeNet" becomes [TV, A, B].
     */
    public final void moveLastWifiToTop(List<DeviceItem> devices) {
        for (int i = 0; i < devices.size(); i++) {
            if (lastCastWifi.equals(connectedWifi.concat("-").concat(devices.get(i).getName()))) {
                DeviceItem temp = devices.get(i);
                devices.remove(i);
                devices.add(0, temp);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A tap within 1000 ms of the throttle's last one is dropped but still reported to the
        // analytics helper.
        if (clickThrottle.isWithinInterval(1000)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        int id = v.getId();
        if (id == R.id.iv_back || id == R.id.dialog_rl) {
            cancel();
        } else if (id == R.id.icon_search_iv) {
            // Only acts once the round is past tick 10, roughly when the icon replaces the
            // animation at tick 12, so taps during a search are ignored.
            if (searchCount > 10) {
                searchCount = 0;
                setUiState(SEARCHING_EQUIPMENT);
            }
        } else if (id == R.id.tv_equipment_list_tips
                || id == R.id.tv_search_wifi_failed_tips
                || id == R.id.tv_searching_wifi_tips) {
            openCastHelper();
            trackHelpClick(false);
        } else if (id == R.id.ll_cast_screen_helper) {
            openCastHelper();
            trackHelpClick(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fills the guide URL template with the user id and a fixed source label, then opens it full
     * screen in landscape inside the in-app web page.
     */
    public final void openCastHelper() {
        String uid = AccountManager.getInstance().getUserId();

        String ss = String.format(WebUrls.miracastGuideUrl, uid, "DLNAFindingDialogue");

        Intent intent = new Intent(activity, InternalWebActivity.class);
        intent.putExtra("click_time", System.currentTimeMillis());
        intent.putExtra("key_url",
                ss);
        intent.putExtra("KEY_FULLSCREEN",
                true);
        intent.putExtra("KEY_ORIENTATION",
                "landscape");
        intent.putExtra("KEY_IS_SHOW_LEFT_TITLE",
                true);
        activity.startActivity(intent);
    }

    /**
     * Performs the same teardown as dismiss but leaves the window showing; after it, activity is
     * null, so code that uses activity must not run.
     */
    public void release() {
        deviceManager.detach();
        if (this.wifiReceiver != null) {
            activity.unregisterReceiver(this.wifiReceiver);
            this.wifiReceiver = null;
        }

        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }

        connectStage = 1;
        selectedDeviceName = "";
        // Clearing activity also makes any queued timer tick return early in refreshTask.
        activity = null;
    }

    @Override
    public void dismiss() {
        deviceManager.detach();
        if (this.wifiReceiver != null) {
            activity.unregisterReceiver(this.wifiReceiver);
            this.wifiReceiver = null;
        }

        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }

        connectStage = 1;
        selectedDeviceName = "";
        activity = null;
        super.dismiss();
    }

    /**
     * 投屏开始了
     */
    public void onConnectFinished() {
        //重置
        this.awaitingConnect = false;
        connectStage = 3;
        // Uses the adapter created by updateAdapter, so this expects a device list to have been
        // shown. Redrawing with stage 3 turns the chosen row green with the success icon.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard keeps a second onCreate from registering a second receiver; both fields are
        // set together here and only the receiver is cleared on teardown.
        if (wifiFilter == null && wifiReceiver == null) {
            wifiFilter = new IntentFilter();
            wifiFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            wifiReceiver = new WifiChangeReceiver();
            activity.registerReceiver(wifiReceiver, wifiFilter);
        }

        // First tick comes one second after creation, then one every second until teardown cancels
        // the timer.
        timer.schedule(refreshTask, 1000, 1000);

        this.setOnKeyListener(this);
        getWindow().getAttributes().gravity = Gravity.RIGHT;
    }

    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(R.style.RightDialogAnimation);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true for the back key, so it is consumed and does not close the dialog; other
        // keys go on as usual.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public class WifiChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            checkNetwork();
        }
    }

    /**
     * Expects the adapter to exist, as in onConnectFinished; stage 1 removes every connecting or
     * connected mark from the rows.
     */
    public void resetSearch() {
        this.searchCount = 0;
        connectStage = 1;
        selectedDeviceName = "";
        this.adapter.notifyDataSetChanged();
        setUiState(SEARCHING_EQUIPMENT);
    }

    /**
     * Rows are styled from the outer dialog's static connectStage and selectedDeviceName, so
     * notifyDataSetChanged is needed after either changes.
     */
    public class EquipmentAdapter extends ArrayAdapter<DeviceItem> {
        public EquipmentAdapter(Context context, List<DeviceItem> list) {
            super(context, 0, list);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            // A new row view is inflated for every position instead of reusing convertView.
            convertView = inflater.inflate(R.layout.connect_item, null);

            TextView nameTv = convertView.findViewById(R.id.name_tv);
            RelativeLayout contentRl = convertView.findViewById(R.id.connect_item_rl);
            LottieAnimationView loadingLottieA = convertView.findViewById(R.id.icon_search_lottie);
            TextView usedTv = convertView.findViewById(R.id.used_tv);
            TextView connectedTv = convertView.findViewById(R.id.connecting_tv);
            ImageView successTv = convertView.findViewById(R.id.connect_success_iv);

            DeviceItem device = getItem(position);

            String name = device.getName();

            nameTv.setText(name);

            Log.d(logTag, connectStage + " ; " + connectedWifi);

            switch (connectStage) {
                // ---------------------- 没有投屏行为 --------------------
                case 1:
                    nameTv.setTextColor(activity.getResources().getColor(R.color.color_2E2E2E));
                    contentRl.setBackgroundResource(R.drawable.background_white_round_16);
                    loadingLottieA.setVisibility(View.GONE);
                    usedTv.setVisibility(
                            lastCastWifi.equals(connectedWifi.concat("-").concat(name)) ? View.VISIBLE : View.GONE);
                    connectedTv.setVisibility(View.GONE);
                    successTv.setVisibility(View.GONE);
                    break;
                // ------------------------- 投屏中 -------------------------
                case 2:
                    nameTv.setTextColor(activity.getResources().getColor(
                            selectedDeviceName.equals(name) ? R.color.color_29CC88 : R.color.color_2E2E2E));
                    contentRl.setBackgroundResource(R.drawable.background_white_round_16);
                    loadingLottieA.setVisibility(selectedDeviceName.equals(name) ? View.VISIBLE : View.GONE);
                    usedTv.setVisibility(
                            lastCastWifi.equals(
                                    connectedWifi.concat("-")
                                            .concat(name)) && !selectedDeviceName.equals(name) ?
                                    View.VISIBLE : View.GONE);
                    connectedTv.setVisibility(selectedDeviceName.equals(name) ? View.VISIBLE : View.GONE);
                    successTv.setVisibility(View.GONE);
                    break;
                // --------------------- 投屏成功 --------------------------
                case 3:
                    nameTv.setTextColor(activity.getResources().getColor(
                            selectedDeviceName.equals(name) ? R.color.color_29CC88 : R.color.color_2E2E2E));
                    contentRl.setBackgroundResource(
                            selectedDeviceName.equals(name) ? R.drawable.bg_green_cef2e3_corner_16dp :
                                    R.drawable.background_white_round_16);
                    loadingLottieA.setVisibility(View.GONE);
                    usedTv.setVisibility(
                            lastCastWifi.equals(
                                    connectedWifi.concat("-")
                                            .concat(name)) && !selectedDeviceName.equals(name) ?
                                    View.VISIBLE : View.GONE);
                    connectedTv.setVisibility(View.GONE);
                    successTv.setVisibility(selectedDeviceName.equals(name) ? View.VISIBLE : View.GONE);
                    break;
            }
            return convertView;
        }
    }

    /**
     * Saves the pairing for this Wi-Fi, marks the row as connecting, and passes the device on; the
     * timer then counts toward the five-tick timeout unless onConnectFinished clears
     * awaitingConnect.
     */
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        this.awaitingConnect = true;
        this.selectTickCount = 0;

        DeviceItem device = adapter.getItem(i);

        //记录上次投屏wifi
        PrefsHelper.putStringAsync("PREFS_LAST_CAST_SCREEN_WIFI__EQUIPMENT_INFO",
                connectedWifi.concat("-").concat(device.getName()));
        //去连接投屏设备
        connectStage = 2;
        selectedDeviceName = device.getName();
        adapter.notifyDataSetChanged();
        deviceSelector.onItemReady(device);

        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }
}
