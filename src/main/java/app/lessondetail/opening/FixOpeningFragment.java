/*
 * Opening-video fragment that, once the video head finishes, starts what the activity's
 * SubLessonLauncher has pending and closes the activity. It also keeps an id-keyed view cache that
 * is emptied when the view is destroyed.
 */
package app.lessondetail.opening;

import android.app.Activity;
import android.view.View;

import com.alvetro.niuwa.module.superroadmap.subcourse.fix.SublessonOpeningFragment;

import app.lessondetail.util.SubLessonLauncher;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FixOpeningFragment extends SublessonOpeningFragment {
    public Map<Integer, View> viewCache;

    public FixOpeningFragment() {
        viewCache = new LinkedHashMap();
    }

    @Override
    public void onVideoHeadComplete() {
        Activity activity = getActivity();
        if (activity != null) {
            // The launch runs before finish, while the activity is still alive, and with no
            // activity attached nothing happens.
            SubLessonLauncher.Companion.getValue(activity).launchPending();
            activity.finish();
        }
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Found views are cached by id, but a missing root or id returns null and caches nothing, so a
     * later call looks again.
     */
    public View _$_findCachedViewById(int id) {
        View view;
        Map<Integer, View> map = this.viewCache;
        Integer valueOf = Integer.valueOf(id);
        View cachedView = (View) map.get(valueOf);
        if (cachedView == null) {
            View root = getView();
            cachedView = null;
            if (!(root == null || (view = root.findViewById(id)) == null)) {
                map.put(valueOf, view);
                cachedView = view;
            }
        }
        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
