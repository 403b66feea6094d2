/*
 * Observes a lifecycle and, on ON_DESTROY, sets the binding held by the BindingDelegate in job to
 * null.
 */
package com.dylanc.viewbinding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.binding.delegate.BindingDelegate;

public final class FragmentBindingDelegate$getValue$2 implements LifecycleObserver {
    public BindingDelegate job;

    /**
     * Clearing the binding here keeps it from being held past destruction.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroyView() {
        BindingDelegate.setBinding(this.job, null);
    }
}
