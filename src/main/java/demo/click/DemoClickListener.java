/*
 * A shared click listener that hands the clicked view to the demo screen's crash trigger.
 */
package demo.click;

import android.view.View;

import com.alvetro.intl.module.demo.DemoActivity;

public final class DemoClickListener implements View.OnClickListener {
    public static final DemoClickListener INSTANCE = new DemoClickListener();

    @Override
    public final void onClick(View view) {
        DemoActivity.triggerCrash(view);
        // triggerCrash never returns normally
        throw null;
    }
}
