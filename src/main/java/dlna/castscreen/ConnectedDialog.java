/*
 * Shows a full-screen, transparent-backed dialog for an active cast, with either the video title
 * and device name or the V3 layout showing device and sublesson. Its back, change-device and
 * exit-cast buttons only forward to the ConnectedListener passed in; the dialog keeps no cast
 * state and does not close itself.
 */
package dlna.castscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvetro.lesson.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConnectedDialog extends Dialog implements View.OnClickListener {
    public TextView videoTitle;
    public TextView equipmentName;
    public TextView changeButton;
    public TextView exitButton;
    public TextView sublessonNameV3;
    public TextView equipmentNameV3;
    public ConnectedListener listener;
    public ImageView backIcon;
    public Context context;
    public RelativeLayout connectedContent;
    public RelativeLayout contentV3Layout;
    public RelativeLayout contentLayout;

    /**
     * context is stored before setTitleFont runs, because that method reads it to reach the
     * assets.
     */
    public ConnectedDialog(Context context, ConnectedListener listener) {
        super(context);
        setContentView(R.layout.connected);

        this.context = context;
        this.listener = listener;

        videoTitle = findViewById(R.id.tv_video_title);
        equipmentName = findViewById(R.id.equipment_name);
        changeButton = findViewById(R.id.change_equipment);
        exitButton = findViewById(R.id.exit_cast_screen);
        equipmentNameV3 = findViewById(R.id.equipment_name_V3);
        sublessonNameV3 = findViewById(R.id.sublesson_name_V3);
        backIcon = findViewById(R.id.iv_back);
        connectedContent = findViewById(R.id.connected_content_rl);
        contentLayout = findViewById(R.id.content_rl);
        contentV3Layout = findViewById(R.id.content_v3_rl);

        backIcon.setOnClickListener(this);
        changeButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        // This panel has a listener but no branch in onClick, so taps on it are only reported to
        // the analytics helper.
        connectedContent.setOnClickListener(this);

        setTitleFont(videoTitle, "fonts/alvetro_bold.ttf");

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        );
    }

    /**
     * Implemented by the caller; each method matches one button, and a null listener makes the
     * buttons do nothing.
     */
    public interface ConnectedListener {
        void onBack();

        void onExitCast();

        void onChangeEquipment();
    }

    /**
     * Builds a new Typeface from the app's assets on each call and applies it to the given view.
     */
    public final void setTitleFont(TextView view, String fontPath) {
        AssetManager mgr = context.getResources().getAssets();
        Typeface tf = Typeface.createFromAsset(mgr, fontPath);
        view.setTypeface(tf);
    }

    public void setConnectedInfo(String name, String equipment) {
        videoTitle.setText(name);
        equipmentName.setText(equipment);
    }

    /**
     * The sublesson number is turned into text before formatting, so 3 and "Intro" fill the
     * resource template as "3" and "Intro". Nothing here switches back to the regular content
     * layout.
     */
    public void showV3Info(String name, int subLesson, String subLessonName) {
        equipmentNameV3.setText(name);
        sublessonNameV3.setText(String.format(context.getString(
                R.string.connected_dialog_sublesson_name_v3),
                String.valueOf(subLesson),
                subLessonName
        ));
        contentLayout.setVisibility(View.GONE);
        contentV3Layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the fullscreen window flag during onCreate, after the layout and listeners set up
        // in the constructor.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * The null checks let the dialog work without a listener; every click is still reported to the
     * analytics helper at the end.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (listener != null) {
                listener.onBack();
            }
        }else if (v.getId() == R.id.change_equipment) {
            if (listener != null) {
                listener.onChangeEquipment();
            }
        } else if (v.getId() == R.id.exit_cast_screen) {
            if (listener != null) {
                listener.onExitCast();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
