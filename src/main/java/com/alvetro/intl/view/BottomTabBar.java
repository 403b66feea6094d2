/*
 * Builds a horizontal tab bar. The bar first inflates its own base layout, and `addTab` then
 * appends equally weighted icon-and-text items, each storing a string tag under `R.id.tag`. A
 * click on an item goes through `onTabClicked` to `selectTab`. `selectTab` marks as selected every
 * child whose tag matches, records the tag in `selectedTab`, and passes it to the `onSelect`
 * callback. `lastTab` is only written and read through its accessors; nothing in the selection
 * path updates it.
 */
package com.alvetro.intl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvetro.intl.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Horizontal bar whose tab items each carry a string tag under R.id.tag; selection, highlighting
 * and the onSelect callback are all keyed by that tag.
 */
public final class BottomTabBar extends LinearLayout {
    /**
     * Starts as "" and changes only through `selectTab` or `setMSelectTab`.
     */
    public String selectedTab;

    /**
     * Starts as "" and is never touched by `selectTab` or click handling, so it holds whatever a
     * caller last stored.
     */
    public String lastTab;

    /**
     * Returns the same field as `getMSelectTab`.
     */
    @NotNull
    public final String getSelectTab() {
        return selectedTab;
    }

    @NotNull
    public final String getMSelectTab() {
        return selectedTab;
    }

    /**
     * Writes the field only, so the highlighted tab and `onSelect` are left unchanged; call
     * `selectTab` to move the highlight as well.
     */
    public final void setMSelectTab(@NotNull String value) {
        selectedTab = value;
    }

    @NotNull
    public final String getLastTab() {
        return lastTab;
    }

    @NotNull
    public final String getMLastTab() {
        return lastTab;
    }

    /**
     * Writes the same field as `setMLastTab`.
     */
    public final void setLastTab(@NotNull String lastTab) {
        this.lastTab = lastTab;
    }

    public final void setMLastTab(@NotNull String value) {
        lastTab = value;
    }

    /**
     * When null, selections still update the highlight and `selectedTab`, just without any
     * callback.
     */
    public Function1<? super String, Unit> onSelect;

    /**
     * Each constructor sets both tags to "" before `initView`, so the getters return empty strings
     * until something is selected or set.
     */
    public BottomTabBar(@NotNull Context context) {
        super(context);
        new LinkedHashMap<>();
        this.selectedTab = "";
        this.lastTab = "";
        this.initView();
    }

    public BottomTabBar(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap<>();
        this.selectedTab = "";
        this.lastTab = "";
        this.initView();
    }

    public BottomTabBar(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new LinkedHashMap<>();
        this.selectedTab = "";
        this.lastTab = "";
        this.initView();
    }

    @Nullable
    public final Function1<String, Unit> getOnSelect() {
        // The cast only narrows the wildcard type; `selectTab` only ever passes a String to the
        // callback.
        return (Function1<String, Unit>) this.onSelect;
    }

    public final void setOnSelect(@Nullable Function1<? super String, Unit> onSelect) {
        this.onSelect = onSelect;
    }

    public final void initView() {
        // Passing `this` as root makes the base layout's views children of the bar, ahead of any
        // tab that `addTab` appends later.
        View.inflate(this.getContext(), R.layout.view_bottom_tab_bar, this);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Appends one tab at the end of the bar. With width `MATCH_PARENT` and weight 1, three tabs
     * alone in a bar of width W each measure W; the shortfall of -2W is then split by weight,
     * leaving each tab W/3.
     */
    public final void addTab(int iconRes, @NotNull String txtStr, int txtColor, @NotNull String tag) {
        // Inflating with `attachToParent` false returns the item itself, which is then added with
        // the weighted params below.
        View itemView = LayoutInflater.from(this.getContext()).inflate(R.layout.view_bottom_tab_bar_item, this, false);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1f;
        this.addView(itemView, params);
        // The tag is the key that `selectTab` and `onTabClicked` compare. Two tabs given the same
        // tag both become selected together.
        itemView.setTag(R.id.tag, tag);
        itemView.setOnClickListener(v -> onTabClicked(itemView, this, v));
        View found = itemView.findViewById(R.id.iv_icon);
        // If the item layout lacks `iv_icon` or `tv_txt`, `found` is null and the setters below
        // throw `NullPointerException`.
        ImageView iconView = (ImageView) found;
        found = itemView.findViewById(R.id.tv_txt);
        TextView textView = (TextView) found;
        iconView.setImageResource(iconRes);
        textView.setText(txtStr);
        // `txtColor` must be a color or color-selector resource. Because a `ViewGroup` passes its
        // selected state to its children, a selector here recolors the text when `selectTab`
        // selects the item.
        textView.setTextColor(this.getContext().getResources().getColorStateList(txtColor));
    }

    /**
     * For example, with tabs "home" and "me", `selectTab("me")` deselects "home", selects "me",
     * stores "me" and calls `onSelect("me")`. A tag matching no tab deselects every child but is
     * still stored and passed to the callback, even when it repeats the current tab.
     */
    public final void selectTab(@NotNull String selectTag) {
        int index = 0;
        for (int count = this.getChildCount(); index < count; ++index) {
            View child = this.getChildAt(index);
            Object tag = child.getTag(R.id.tag);
            // Children with no String tag, such as the views from the base layout, compare as null
            // and are always deselected.
            child.setSelected(Intrinsics.areEqual(selectTag, tag instanceof String ? (String) tag : null));
        }
        // Set after highlighting and before the callback, so a callback reading `getSelectTab`
        // sees the new tag.
        this.selectedTab = selectTag;
        Function1<? super String, Unit> callback = this.onSelect;
        if (callback != null) {
            callback.invoke(selectTag);
        }
    }

    // Selects the tab whose tag is stored on the clicked item view.
    @SensorsDataInstrumented
    public static final void onTabClicked(View itemView, BottomTabBar tabBar, View it) {
        // Reads the tag from the captured item rather than from the clicked view `it`.
        Object tag = itemView.getTag(R.id.tag);
        String selectTag = tag instanceof String ? (String) tag : null;
        // A missing or non-String tag skips selection, but the click is still tracked below.
        if (selectTag != null) {
            tabBar.selectTab(selectTag);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
