/*
 * Fragment that is registered for routing at "/login/notification_access" and shows its view
 * binding. initView is empty. A map of cached views is cleared each time the view is destroyed.
 */
package app.login.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvetro.lib_login.databinding.FragmentNotificationAccessBinding;

import app.ui.base.BaseBindingFragment;

import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/login/notification_access")
public final class NotificationAccessFragment extends BaseBindingFragment<FragmentNotificationAccessBinding> {

    @Override
    public void initView() {
    }

    /**
     * Insertion-ordered cache of views by Integer key. Nothing here fills it, and onDestroyView
     * empties it.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        // The superclass runs its teardown first, and then the cache drops its View references so
        // that none outlive the destroyed view.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
