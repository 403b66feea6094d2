/*
 * Toast with a custom layout. configure stores the message and an optional icon, then createView
 * inflates the icon or no-icon layout, fills in the text, and caps its width by screen
 * orientation. configure also sets horizontal fill gravity and the short duration, so it must be
 * called before the toast is shown. message and icon stay in fields between calls, so a later
 * configure builds on the earlier state.
 */
package ui.toast;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravomex.android.uicomponent.R;

import kotlin.jvm.internal.Intrinsics;
import ui.device.DisplayUtils;

public final class CustomToast extends Toast {

    public final Context context;

    public CustomToast(Context context) {
        super(context);
        this.context = context;
    }

    public String message = "";
    public Drawable icon;

    /**
     * When bit 2 of mask is set, the icon argument is replaced with null before configure runs.
     */
    public static CustomToast configureDefault(CustomToast toast, String text, Drawable icon, int mask, Object marker) {
        if ((mask & 2) != 0) {
            icon = (Drawable)null;
        }

        return toast.configure(text, icon);
    }

    public final View createView() {
        View v;
        // The icon decides the layout: the no-icon layout when icon is null, the icon layout
        // otherwise.
        if (icon == null) {
            v = LayoutInflater.from(context).inflate(R.layout.ui_layout_jlgl_toast_withouticon, (ViewGroup)null);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.ui_layout_jlgl_toast, (ViewGroup)null);
        }
        if (icon != null) {
            ImageView iv = (ImageView)v.findViewById(R.id.icon);
            iv.setImageDrawable(icon);
        }

        TextView tv = (TextView)v.findViewById(R.id.msg);
        tv.setText(message);
        Resources resources = this.context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "mContext.resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "mContext.resources.configuration");
        int screenWidth = 0;
        // Portrait (1) caps the text at 70% of the screen width and landscape (2) at 50%, each
        // minus the ui_qb_px_64 dimension; with a 1080px width and a 100px dimension, portrait
        // gives 756 - 100 = 656px.
        switch(configuration.orientation) {
            case 1:
                screenWidth = (int)((double) DisplayUtils.INSTANCE.getScreenWidth(context) * 0.7d - this.context.getResources().getDimension(R.dimen.ui_qb_px_64));
                tv.setMaxWidth(screenWidth);
                break;
            case 2:
                screenWidth = (int)((double)DisplayUtils.INSTANCE.getScreenWidth(context) * 0.5d - this.context.getResources().getDimension(R.dimen.ui_qb_px_64));
                tv.setMaxWidth(screenWidth);
                break;
            // For any other orientation the text keeps no width cap.
            default:
                break;
        }

        View view = v;
        Intrinsics.checkNotNullExpressionValue(view, "mView");
        return view;
    }


    /** The one-argument call form: configure(text, null) through the default-argument helper. */
    public final CustomToast configure(String text) {
        // Mask 2 forces a null icon, and configure then keeps whatever icon was set before.
        return configureDefault(this, text, null, 2, null);
    }

    public final CustomToast configure(String text, Drawable dw) {
        Intrinsics.checkNotNullParameter(text, "content");
        this.message = text;
        // A null drawable leaves the previous icon in place, so once an icon is set it appears in
        // every later toast from this instance.
        if (dw != null) {
            this.icon = dw;
        }

        // The view is built again on each call, so it shows the current message and icon.
        this.setView(this.createView());
        this.setGravity(Gravity.FILL_HORIZONTAL, 0, 0);
        this.setDuration(Toast.LENGTH_SHORT);
        return this;
    }

}
