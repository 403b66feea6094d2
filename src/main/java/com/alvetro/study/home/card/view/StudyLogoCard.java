/*
 * Shows a fixed logo card whose only dynamic content is the app version, written once at
 * construction as "v" followed by DeviceInfo.getVersionName(). bindData ignores all incoming data.
 * findViewCached is overridden to use this class's own cache, which must cope with being called
 * from the base constructor.
 */
package com.alvetro.study.home.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alvetro.study.R;
import com.alvetro.study.home.bean.StudyHomeInfo.CardInfo;
import com.alvetro.study.home.bean.StudyHomeInfo.CourseInfo;
import com.alvetro.study.home.card.base.AbstractStudyCardView;

import app.core.util.common.DeviceInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StudyLogoCard extends AbstractStudyCardView {

    /**
     * This field is null while the base constructor runs. It is initialised once super(...)
     * returns, before showVersion is called.
     */
    public Map<Integer, View> viewCache16 = new LinkedHashMap<>();

    public StudyLogoCard(Context context) {
        super(context);
        // Runs after the base has inflated study_card_logo_item into the shell, so tv_version is
        // already in the tree.
        showVersion();
    }

    public StudyLogoCard(
            Context context,
            AttributeSet attrs) {
        super(context, attrs);
        showVersion();
    }

    public StudyLogoCard(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showVersion();
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.study_card_logo_item;
    }

    public final void showVersion() {
        TextView textView = (TextView) findViewCached(R.id.tv_version);
        if (textView != null) {
            String version = "v" + DeviceInfo.getVersionName();
            textView.setText(version);
        }
    }

    @Override
    public void bindData(
            CardInfo data,
            CourseInfo courseInfo,
            FragmentManager fm) {
        //这里不需要绑定数据
        return;
    }

    @Override
    public View findViewCached(int resId) {
        // the base constructor looks up views before this cache is created
        if (viewCache16 == null) {
            // Falls back to an uncached lookup so the views that initView looks up are still
            // found.
            return findViewById(resId);
        }
        View view = viewCache16.get(resId);
        if (view == null) {
            view = findViewById(resId);
            if (view != null) {
                viewCache16.put(resId, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
