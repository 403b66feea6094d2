/*
 * Base for view-binding fragments that asks ARouter to inject this fragment's fields right after
 * the parent onCreate, so they are set before the later lifecycle callbacks.
 */
package app.ui.base;

import android.os.Bundle;

import app.base.ui.BaseVbFragment;

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

abstract public class BaseBindingFragment<VB : ViewBinding> : BaseVbFragment<VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }
}
