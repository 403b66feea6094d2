/*
 * Provides a base for home-screen cards. The constructor inflates a shared card shell, removes its
 * background colour and corner radius unless the subclass asks for a background, and inflates the
 * subclass layout into the shell's card_root. setData stores the card info and passes it to the
 * subclass's bindData, logging any exception instead of throwing it. updateVisibility can be
 * called repeatedly with the parent's visibility: it combines that with on-screen visibility and
 * calls showCard or onHidden only on the first check or on a change. setLifeCycle registers the
 * view so the lifecycle hooks receive the owner's events.
 */
package com.alvetro.study.home.card.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alvetro.study.R;
import com.alvetro.study.home.bean.StudyHomeInfo.CardInfo;
import com.alvetro.study.home.bean.StudyHomeInfo.CourseInfo;

import app.context2.Logger;
import app.core.util.common.ResExtUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractStudyCardView extends FrameLayout implements LifecycleObserver {

    /**
     * Maps view ids to views found by findViewCached so later lookups skip the tree search. Misses
     * are not stored, so an id that is absent from the tree is searched for again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public CardInfo cardInfo;

    /**
     * True until the first updateVisibility call, which calls showCard or onHidden whatever
     * lastVisible holds.
     */
    public boolean firstCheck = true;

    /**
     * Result of the previous updateVisibility call. Later calls dispatch only when the new result
     * differs from it.
     */
    public boolean lastVisible;

    public AbstractStudyCardView(Context context) {
        super(context);
        // initView runs inside the superclass constructor, so subclass overrides of
        // getLayoutResId, hasCardBackground, getBackgroundResId and findViewCached execute before
        // any subclass field initializers have run.
        initView();
    }

    public AbstractStudyCardView(
            Context context,
            AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AbstractStudyCardView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Returning null skips inflating a content layout and leaves only the empty shell.
     */
    public abstract Integer getLayoutResId();

    public abstract void bindData(
            CardInfo data,
            CourseInfo courseInfo,
            FragmentManager fm);

    public boolean isExposureEnabled() {
        return true;
    }

    /**
     * 首页card 是否需要显示卡片背景
     **/
    public boolean hasCardBackground() {
        return false;
    }

    public Integer getBackgroundResId() {
        return null;
    }

    public final void initView() {
        // The shell is attached to this view, so card_root becomes a descendant that
        // findViewCached can find.
        View.inflate(getContext(), R.layout.layout_abstract_study_card, this);
        //设置透明
        if (!hasCardBackground()) {
            CardView cardRoot = (CardView) findViewCached(R.id.card_root);
            if (cardRoot != null) {
                cardRoot.setCardBackgroundColor(Color.TRANSPARENT);
            }

            CardView cardRoot1 = (CardView) findViewCached(R.id.card_root);
            if (cardRoot1 != null) {
                cardRoot1.setRadius(0f);
            }
        }
        Integer layoutResId = getLayoutResId();
        if (layoutResId != null) {
            Number validResId = ResExtUtils.getValidResId(layoutResId, getContext());
            if (validResId != null) {
                // The layout is inflated with attachToRoot false, so it is not added to this frame
                // directly. It is added to card_root on the next lines instead.
                View rootView = LayoutInflater.from(getContext())
                        .inflate(validResId.intValue(), this, false);
                CardView cardRoot = (CardView) findViewCached(R.id.card_root);
                if (cardRoot != null) {
                    cardRoot.addView(rootView);
                }
            }
        }

        Integer backgroundResId = getBackgroundResId();
        if (backgroundResId != null) {
            Number validResId = ResExtUtils.getValidResId(backgroundResId, getContext());
            if (validResId != null) {
                setBackgroundResource(validResId.intValue());
            }
        }
    }

    public void showCard() {
        if (isExposureEnabled()) {
            reportExposure();
        }
    }

    public void onHidden() {

    }

    public final boolean updateVisibility(boolean topVisible) {
        // Both conditions must hold. For example, topVisible true with the card scrolled fully off
        // screen gives false.
        boolean show = topVisible && isLocalVisible();
        if (firstCheck) {
            firstCheck = false;
            if (show) {
                showCard();
            } else {
                onHidden();
            }
        } else {
            // Example: after a true result, a false result calls onHidden once, and a further
            // false result calls nothing.
            if ((show != lastVisible)) {
                if (show) {
                    showCard();
                } else {
                    onHidden();
                }
            }
        }
        lastVisible = show;
        return show;
    }

    public void adjustItemSize() {
        // Reassigning the existing margin params makes the view request a new layout. Null params
        // and params without margins are left untouched.
        ViewGroup.LayoutParams layoutParamsOrNull = getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (layoutParamsOrNull instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParamsOrNull;
        }
        if (marginLayoutParams != null) {
            setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        adjustItemSize();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void setPosition(int position) {
    }

    /**
     * These hooks are called only after setLifeCycle has added this view as an observer. They are
     * empty so subclasses can override them.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    public View findViewCached(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            if (view != null) {
                viewCache.put(resId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final boolean isLocalVisible() {
        // The Rect is thrown away. Only the boolean is used: whether any part of the view is
        // visible on screen.
        return getLocalVisibleRect(new Rect());
    }

    public final void reportExposure() {
        CardInfo card = cardInfo;
    }

    /**
     * The card is stored even when it is null, but bindData runs only for a non-null card. This
     * overload passes a null FragmentManager to bindData.
     */
    public final void setData(CardInfo card, CourseInfo courseInfo) {
        this.cardInfo = card;
        if (card != null) {
            try {
                bindData(card, courseInfo, null);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("setData error:" + e.getMessage());
            }
        }
    }

    public final void setData(CardInfo card, CourseInfo courseInfo, FragmentManager fm) {
        this.cardInfo = card;
        if (card != null) {
            try {
                bindData(card, courseInfo, fm);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("setData error:" + e.getMessage());
            }
        }
    }

    public final void setLifeCycle(Lifecycle lifeCycle) {
        if (lifeCycle != null) {
            lifeCycle.addObserver(this);
        }
    }
}
