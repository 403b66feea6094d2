/*
 * Presents ANGRY_MODE_TABS as an expandable list: each entry is a group titled with its label and
 * holding exactly one child inflated from its layout. Each child view is inflated fresh and passed
 * to AngryModeHelper.configureAngryModeTab, so expanding a group shows values read at that moment.
 * Group title views are reused only when the recycled view carries the expected tag.
 */
package com.alvetro.niuwa.module.story.helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alvetro.angrytool.R;

public class AngryModeListAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater mLayoutInflater;
    private final AngryModeHelper mHelper;

    public AngryModeListAdapter(final LayoutInflater pLayoutInflater, final AngryModeHelper pHelper) {
        mLayoutInflater = pLayoutInflater;
        mHelper = pHelper;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean angryMode, final View convertView, final ViewGroup parent) {
        if (parent.getContext() == null) return null;
        // groupPosition indexes ANGRY_MODE_TABS directly, matching getGroupCount and getGroupId.
        final int layoutId = AngryModeHelper.ANGRY_MODE_TABS[groupPosition].getLayoutId();
        // convertView is ignored, so each call builds a new view and reloads its state.
        View lTab = mLayoutInflater.inflate(layoutId, parent, false);
        mHelper.configureAngryModeTab(lTab);
        if (layoutId == R.layout.angry_mode_soe_env) {
            Button view = (Button) lTab.findViewById(R.id.soe_env);
        }

        return lTab;
    }

    @Override
    public int getChildrenCount(final int pI) {
        // Each group holds exactly one child: its tab layout.
        return 1;
    }

    @Override
    public int getGroupCount() {
        return AngryModeHelper.ANGRY_MODE_TABS.length;
    }

    @Override
    public long getGroupId(final int pI) {
        return pI;
    }

    @Override
    public View getGroupView(final int pI, final boolean pB, final View pConvertView, final ViewGroup parent) {
        if (parent.getContext() == null) return null;
        final TextView lView;
        // A recycled view is reused only if its tag equals "angry_mode_title"; otherwise a new
        // title view is inflated.
        if (pConvertView == null || pConvertView.getTag() == null || !pConvertView.getTag().equals("angry_mode_title")) {
            lView = (TextView) mLayoutInflater.inflate(R.layout.angry_mode_section_title, parent, false);
        } else {
            lView = (TextView) pConvertView;
        }
        lView.setText(AngryModeHelper.ANGRY_MODE_TABS[pI].getLabel());
        return lView;
    }

    @Override
    public boolean hasStableIds() {
        // Group ids equal positions in an array fixed after static initialisation, and each group
        // has a single child with id 0, so ids do not change between calls.
        return true;
    }

    @Override
    public boolean isChildSelectable(final int pI, final int pI1) {
        // Tab content is not selectable as a list item; input goes to the widgets inside it.
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns no data object; the views read ANGRY_MODE_TABS directly.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }
}
