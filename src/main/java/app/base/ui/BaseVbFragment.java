/*
 * Base fragment that inflates a view binding of its generic type, runs initView once the view
 * exists, and turns lifecycle and visibility signals into onFirstVisible, onVisible and
 * onInvisible callbacks. onResume, onPause, onHiddenChanged and setUserVisibleHint all feed
 * updateVisibility. It compares the stored pageVisible flag with userVisibleHint and isResumed(),
 * and fires a callback only when that result changes. The binding and the disposables container
 * are tied to the view, and both are released in onDestroyView. Analytics hooks are called after
 * each lifecycle step.
 */
package app.base.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import com.dylanc.viewbinding.base.ViewBindingUtil;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Use this fragment in:
 *
 * 1. 「show/hide」
 *
 * 2. 「ViewPager+PagerAdapter」
 *
 * 3. 「ViewPager+FragmentPagerAdapter」
 */
public abstract class BaseVbFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Cleared through clear() in onDestroyView, so its lifetime follows the view, not the fragment.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Non-null only between onCreateView and onDestroyView; read it through getBinding() so access
     * outside that window fails at once.
     */
    public VB binding;

    /**
     * 是否显示在 root Activity/Fragment的可视区内
     */
    public boolean pageVisible = false;

    /**
     * 是否可见
     * @see #setUserVisibleHint
     * @see #onHiddenChanged
     */
    public boolean userVisibleHint = false;

    /**
     * 第一次可见
     */
    public boolean firstVisit = true;

    /**
     * 初始化View
     */
    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The passed inflater is checked but not used; the fragment's own getLayoutInflater()
        // inflates the binding, and no container is passed.
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // inflateWithGeneric resolves the concrete VB type from this subclass's generic parameter,
        // so a subclass must name VB concretely.
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater);
        return getBinding().getRoot();
    }

    public final VB getBinding() {
        VB vb = binding;
        // Throws when binding is null, that is before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(vb);
        return vb;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // initView runs after the view exists and binding is set, so subclasses can use
        // getBinding() inside it.
        initView();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Passes true so onVisible and onInvisible can tell a lifecycle-driven change from a
        // show/hide or pager change.
        updateVisibility(true);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Re-checks state on pause; once isResumed() reports false, a visible page switches to
        // invisible with the flag true.
        updateVisibility(true);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Fragment.show/hide
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //updateVisibility(false) when userVisibleHint=!hidden and Fragment is Resumed.
        this.userVisibleHint = !hidden;
        // A page becomes visible here only if the fragment is also resumed; otherwise onResume
        // completes the change later.
        updateVisibility(false);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     *ViewPager 配合 FragmentPagerAdapter
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager adapters call this as a page enters or leaves the current slot; a page that is not
        // yet resumed stays invisible until onResume.
        this.userVisibleHint = isVisibleToUser;
        updateVisibility(false);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 分发 可见 和 不可见事件 。
     * @param fromOnResume  当前是否由 onResume/onPause 调用
     */
    public final void updateVisibility(boolean fromOnResume) {
        boolean resumed = this.isResumed();
        // Example: resumed, hint true and pageVisible false runs onFirstVisible (first time only),
        // then onVisible; hiding then sets the hint false and runs onInvisible. Repeated calls
        // with unchanged state fire nothing.
        if (!pageVisible && userVisibleHint && resumed) {
            if (this.firstVisit) {
                // Runs before pageVisible is set and before onVisible; firstVisit then stays false
                // for this instance, even across view recreation.
                this.onFirstVisible();
                this.firstVisit = false;
            }
            this.pageVisible = true;
            this.onVisible(fromOnResume);
        } else if (pageVisible && (!userVisibleHint || !resumed)) {
            this.pageVisible = false;
            this.onInvisible(fromOnResume);
        }
    }

    /**
     * 首次显示时调用。
     * 注意：多次显示和隐藏时，该方法只调用一次
     */
    public void onFirstVisible() {
    }

    /**
     * 显示时调用。在第一次可见之后
     * @param fromOnResume 当前是否由 onResume/onPause 调用
     */
    public void onVisible(boolean fromOnResume) {
    }

    /**
     * 隐藏时调用
     */
    public void onInvisible(boolean fromOnPause) {
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() rather than dispose() leaves the container usable, so subscriptions added after
        // the view is recreated still work.
        disposables.clear();
        // Dropping the binding releases its references to the destroyed view.
        binding = null;
    }




    public final void hideKeyboard() {
        Activity activity = this.getActivity();
        // With no activity, or a service that is not an InputMethodManager, the method does
        // nothing.
        Object requireSystemService = (activity != null) ? activity.getSystemService("input_method") : null;
        InputMethodManager inputMethodManager = requireSystemService instanceof InputMethodManager ? (InputMethodManager) requireSystemService : null;
        if (inputMethodManager != null) {
            View decorView;
            Window window = requireActivity().getWindow();
            IBinder windowToken = null;
            // peekDecorView returns null instead of creating the decor view, so nothing is built
            // just to hide the keyboard.
            if (window != null && (decorView = window.peekDecorView()) != null) {
                windowToken = decorView.getWindowToken();
            }
            // Without a window token the keyboard cannot be targeted, so nothing is hidden.
            if (windowToken != null)
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }






}
