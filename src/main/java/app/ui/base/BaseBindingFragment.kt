package app.ui.base;

import android.os.Bundle;

import app.base.ui.BaseVbFragment;

import e.c0.a;

/**
 * Subclasses get an extra call on themselves during onCreate, made after the superclass has
 * finished its own onCreate.
 */
abstract public class BaseBindingFragment<VB : a> : BaseVbFragment<VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep this after super.onCreate so the superclass setup has already run.
        i.a.a.a.b.a.c().e(this)
    }
}
