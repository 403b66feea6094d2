package com.bravomex.bridge.context;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

/**
 * The page a JS bridge talks to: it runs script in the page and has a lifecycle and a context.
 */
public interface IBridgeContext {

    void evalString(String script);

    Lifecycle getLifecycle();

    Context getCtx();
}
