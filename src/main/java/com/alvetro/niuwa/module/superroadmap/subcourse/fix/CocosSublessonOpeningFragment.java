/*
 * Builds the sub-lesson opening fragment for the cocos flow, starts preparing its head video as
 * soon as it is created, and removes itself when that video completes. A small map caches views
 * found by id; it is filled on demand and emptied when the view is destroyed.
 */
package com.alvetro.niuwa.module.superroadmap.subcourse.fix;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alvetro.niuwa.logic.network.json.LessonDetailData;

import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 负责处理cocos+head视频
 */
public final class CocosSublessonOpeningFragment extends SublessonOpeningFragment {
    
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    
    public static final Companion Companion = new Companion(null);
    
    //  分享创建实例的方法
    //  传入需要的参数
    public static final class Companion {
        private Companion() { }
        
        // 需要subLesson和lesson对象， 里面含有资源信息
        // child对bundle参数封装 和初始化处理
        public static CocosSublessonOpeningFragment instanceCocos(LessonDetailData.SubLesson subLesson,
                                                                 LessonDetailData lesson) {
            Intrinsics.checkNotNullParameter(subLesson, "subLesson");
            Intrinsics.checkNotNullParameter(lesson, "lesson");
            
            final CocosSublessonOpeningFragment fragment = new CocosSublessonOpeningFragment();
            // Arguments are attached first, and then prepareVideoAsync is started. Both happen
            // before the fragment is returned, so preparation begins before the fragment is added
            // to any manager.
            SublessonOpeningFragment.Companion.setArguments(fragment, subLesson, lesson);
            fragment.prepareVideoAsync();
            return fragment;
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
    }
    
    @Override
    public void onVideoHeadComplete() {
        // The fragment removes itself in its own transaction. When it is not attached,
        // getFragmentManager returns null and nothing happens.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                transaction.remove(this);
                if (transaction != null) {
                    transaction.commit();
                }
            }
        }
    }
    
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }
    
    /**
     * Checks the cache first, then the current root view. A found view is stored in the cache. A
     * miss is not stored, so the next call searches the root again.
     */
    public View _$_findCachedViewById(int id) {
        View view = this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root != null) {
                View findViewById = root.findViewById(id);
                if (findViewById != null) {
                    this._$_findViewCache.put(Integer.valueOf(id), findViewById);
                    return findViewById;
                }
            }
            return null;
        }
        return view;
    }
    
    @Override
    public void onDestroyView() {
        // Clearing after super drops the views of the destroyed hierarchy, so a recreated view is
        // looked up fresh and no stale entry is returned.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
    
}
