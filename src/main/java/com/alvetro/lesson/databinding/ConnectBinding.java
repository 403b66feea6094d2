/*
 * Binds the `connect` layout, which has a `RelativeLayout` root. `bind` looks up each required
 * child view by id in a fixed order and throws on the first one that is absent. The root view
 * itself stands in for the empty view. `inflate` creates the view tree and delegates to `bind`.
 * The constructor receives every view but stores only the root, so callers reach children through
 * `getRoot`.
 */
package com.alvetro.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.lesson.R;
import com.alvetro.lesson.video.render.ConstraintHeightListView;

public final class ConnectBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Only `rootView` is stored; the other arguments serve as evidence that `bind` found each
     * required view.
     */
    public ConnectBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout connectWifiRl,
            @NonNull RelativeLayout dialogConetentRl, @NonNull RelativeLayout emptyView,
            @NonNull ImageView iconSearchIv, @NonNull LottieAnimationView iconSearchLottie,
            @NonNull ImageView ivBack, @NonNull ConstraintHeightListView list,
            @NonNull LinearLayout llCastScreenHelper, @NonNull RelativeLayout noWifiRl,
            @NonNull TextView nowifiHontTv, @NonNull LottieAnimationView playerItemSearching,
            @NonNull ImageView playerTvIconNowifi, @NonNull RelativeLayout rlEquipmentList,
            @NonNull RelativeLayout rlSearchWifiFailed,
            @NonNull RelativeLayout rlSearchWifiTitle,
            @NonNull RelativeLayout rlSearchingWifi, @NonNull TextView tvEquipmentListTips,
            @NonNull TextView tvSearch, @NonNull TextView tvSearchWifiFailed,
            @NonNull TextView tvSearchWifiFailedTips, @NonNull TextView tvSearchingWifiTips,
            @NonNull TextView tvWifiNameHint) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With `attachToParent` true, `parent` must be non-null or `addView` throws.
        View root = inflater.inflate(R.layout.connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step assigns `id` before its lookup, so a break leaves `id` on the first missing
        // view. If `list` were the only absent view, every earlier check would pass and the
        // message would name `list`.
        missingId: {
            id = R.id.connect_wifi_rl;
            RelativeLayout connectWifiRl = rootView.findViewById(id);
            if (connectWifiRl == null) {
                break missingId;
            }

            // The lookups run in the order shown, so when several views are missing only the first
            // is reported.
            id = R.id.dialog_conetent_rl;
            RelativeLayout dialogConetentRl = rootView.findViewById(id);
            if (dialogConetentRl == null) {
                break missingId;
            }

            // No lookup is made here: the empty view is the root itself, and the cast throws
            // `ClassCastException` if the root is not a `RelativeLayout`.
            RelativeLayout emptyView = (RelativeLayout) rootView;

            id = R.id.icon_search_iv;
            ImageView iconSearchIv = rootView.findViewById(id);
            if (iconSearchIv == null) {
                break missingId;
            }

            id = R.id.icon_search_lottie;
            // Each lookup's result is cast to its variable's type. A view that exists under the id
            // but has another class throws `ClassCastException` rather than the missing-id error.
            LottieAnimationView iconSearchLottie = rootView.findViewById(id);
            if (iconSearchLottie == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.list;
            // The list must be the project's own `ConstraintHeightListView`; a plain `ListView`
            // under this id fails the cast.
            ConstraintHeightListView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.ll_cast_screen_helper;
            LinearLayout llCastScreenHelper = rootView.findViewById(id);
            if (llCastScreenHelper == null) {
                break missingId;
            }

            id = R.id.no_wifi_rl;
            RelativeLayout noWifiRl = rootView.findViewById(id);
            if (noWifiRl == null) {
                break missingId;
            }

            id = R.id.nowifi_hont_tv;
            TextView nowifiHontTv = rootView.findViewById(id);
            if (nowifiHontTv == null) {
                break missingId;
            }

            id = R.id.player_item_searching;
            // This is a second animation view, distinct from `icon_search_lottie`, and both must
            // be present.
            LottieAnimationView playerItemSearching = rootView.findViewById(id);
            if (playerItemSearching == null) {
                break missingId;
            }

            id = R.id.player_tv_icon_nowifi;
            ImageView playerTvIconNowifi = rootView.findViewById(id);
            if (playerTvIconNowifi == null) {
                break missingId;
            }

            id = R.id.rl_equipment_list;
            // Ids for the device list, search-failed, search-title and searching containers are
            // each required, even if only one is shown at a time.
            RelativeLayout rlEquipmentList = rootView.findViewById(id);
            if (rlEquipmentList == null) {
                break missingId;
            }

            id = R.id.rl_search_wifi_failed;
            RelativeLayout rlSearchWifiFailed = rootView.findViewById(id);
            if (rlSearchWifiFailed == null) {
                break missingId;
            }

            id = R.id.rl_search_wifi_title;
            RelativeLayout rlSearchWifiTitle = rootView.findViewById(id);
            if (rlSearchWifiTitle == null) {
                break missingId;
            }

            id = R.id.rl_searching_wifi;
            RelativeLayout rlSearchingWifi = rootView.findViewById(id);
            if (rlSearchingWifi == null) {
                break missingId;
            }

            id = R.id.tv_equipment_list_tips;
            // The remaining text views are checked in the same pattern; each adds one more
            // required id to the layout.
            TextView tvEquipmentListTips = rootView.findViewById(id);
            if (tvEquipmentListTips == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_search_wifi_failed;
            TextView tvSearchWifiFailed = rootView.findViewById(id);
            if (tvSearchWifiFailed == null) {
                break missingId;
            }

            id = R.id.tv_search_wifi_failed_tips;
            TextView tvSearchWifiFailedTips = rootView.findViewById(id);
            if (tvSearchWifiFailedTips == null) {
                break missingId;
            }

            id = R.id.tv_searching_wifi_tips;
            TextView tvSearchingWifiTips = rootView.findViewById(id);
            if (tvSearchingWifiTips == null) {
                break missingId;
            }

            id = R.id.tv_wifi_name_hint;
            // This is the last check, so reaching the return means all 20 looked-up views were
            // found.
            TextView tvWifiNameHint = rootView.findViewById(id);
            if (tvWifiNameHint == null) {
                break missingId;
            }

            // The root is passed both as `rootView` and as `emptyView`.
            return new ConnectBinding((RelativeLayout) rootView, connectWifiRl, dialogConetentRl,
                    emptyView, iconSearchIv, iconSearchLottie, ivBack, list, llCastScreenHelper,
                    noWifiRl, nowifiHontTv, playerItemSearching, playerTvIconNowifi,
                    rlEquipmentList, rlSearchWifiFailed, rlSearchWifiTitle, rlSearchingWifi,
                    tvEquipmentListTips, tvSearch, tvSearchWifiFailed, tvSearchWifiFailedTips,
                    tvSearchingWifiTips, tvWifiNameHint);
        }
        // Resolves the id to its "package:id/name" form so the exception names the view that could
        // not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
