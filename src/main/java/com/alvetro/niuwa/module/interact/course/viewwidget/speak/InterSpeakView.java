/*
 * Speak widget view: it inflates a record button, a volume image and an indicator, and hands the
 * recording, timeout and sound work to a SpeakViewCtrlr that setData creates. setData has to run
 * before setFolderName or setInteractListener, because both use the controller without a null
 * check. After the first layout pass the view starts the looping indicator animation and calls
 * toggleRecord once, so recording can begin without a tap. Every translateRecord call flips the
 * button's selected state and mIsTranslateUp together. Taps, focus loss and timeouts each reach
 * translateRecord, which keeps the raised or lowered controls in step with that flag.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.common.router.PreDownloadService;
import com.alvetro.niuwa.logic.network.http.entity.SpeakWidget;
import com.alvetro.niuwa.module.interact.course.viewwidget.InteractListener;
import com.alvetro.niuwa.module.interact.course.viewwidget.base.InterBaseView;
import com.alvetro.soe.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.core.util.common.DensityUtils;
import app.core.util.common.ViewAnimations;
import i.p.q.g.g.common.RateLimiter;
import app.log.compat.LegacyLog;

public class InterSpeakView extends InterBaseView implements ISpeakView, View.OnClickListener {
    public static final String TAG = InterSpeakView.class.getSimpleName();

    /**
     * Looping indicator animation; kept in a field so onDetachedFromWindow can cancel it.
     */
    private AnimatorSet moveAnimatorSet;
    private ImageView mRecord;
    private ImageView mVolume;
    private View mIndicator;
    /**
     * Blink animator on the volume image, started when the controls rise and cancelled when they
     * are lowered.
     */
    private ObjectAnimator mVolumeObjectAnim;
    private SpeakWidget mSpeakWidget;
    /**
     * Null until setData runs; the recording, timeout and tap-sound logic lives here.
     */
    private SpeakViewCtrlr mSpeakViewCtrlr;
    /**
     * True when the next translateRecord should raise the controls; every call flips it.
     */
    private boolean mIsTranslateUp = true;
    /**
     * Filters rapid repeat taps on the record button.
     */
    private RateLimiter mClickManager = new RateLimiter();
    private String mFolderName;

    public InterSpeakView(Context context) {
        this(context, null);
    }

    public InterSpeakView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterSpeakView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Maps a volume level to a wave drawable by bands: (3,8) gives wave1, [8,16) wave2, [16,24)
     * wave3 and [24,40) wave4. Anything at or below 3, or at 40 and above, gives sound_wave0. For
     * example, 20.5 returns wave3, and exactly 3 returns sound_wave0 because the first band is
     * open at 3.
     */
    private int getIconByVolume(double volumeDB) {
        if (volumeDB > 3 && volumeDB < 8) {
            return R.drawable.icon_speaking_wave1;
        }
        else if (volumeDB >= 8 && volumeDB < 16) {
            return R.drawable.icon_speaking_wave2;
        }
        else if (volumeDB >= 16 && volumeDB < 24) {
            return R.drawable.icon_speaking_wave3;
        }
        else if (volumeDB >= 24 && volumeDB < 32) {
            return R.drawable.icon_speaking_wave4;
        }
        else if (volumeDB >= 32 && volumeDB < 40) {
            return R.drawable.icon_speaking_wave4;
        } else {
            return R.drawable.sound_wave0;
        }
    }

    /**
     * toggleRecord uses this flag to choose between starting and stopping; the flag is logged on
     * every read.
     */
    private boolean isRecordSelected() {
        LegacyLog.logWarning(TAG, "isRecord selected-->" + mRecord.isSelected());
        return mRecord.isSelected();
    }

    private void measureControls() {
        // A spec of 0 is UNSPECIFIED mode with size 0, so the button is measured at its natural
        // size and its measured width and height are available before layout.
        mRecord.measure(0, 0);
    }

    private void openUpRecordUi() {
        LegacyLog.logWarning(TAG, "openUpRecordUi..");
        // Keep the blink animator so packUpRecordUi can stop it later.
        mVolumeObjectAnim = ViewAnimations.blink(mVolume);
        // Both views rise from their laid-out position to 100dp up over 200 ms.
        ObjectAnimator.ofFloat(mRecord, "translationY", 0, DensityUtils.dpToPxInt(-100F))
                .setDuration(200).start();
        ObjectAnimator.ofFloat(mVolume, "translationY", 0, DensityUtils.dpToPxInt(-100F))
                .setDuration(200).start();
    }

    private void packUpRecordUi() {
        LegacyLog.logWarning(TAG, "packUpRecordUi...");
        if (mVolumeObjectAnim != null) {
            mVolumeObjectAnim.cancel();
        }
        // The lowering animation starts at 95dp up rather than the 100dp reached when raising, and
        // ends at the laid-out position over 200 ms.
        ObjectAnimator.ofFloat(mRecord, "translationY", DensityUtils.dpToPxInt(-95F), 0)
                .setDuration(200).start();
        ObjectAnimator.ofFloat(mVolume, "translationY", DensityUtils.dpToPxInt(-95F), 0)
                .setDuration(200).start();
    }

    /**
     * Pins the record button to the bottom centre of the parent with a negative 80dp bottom
     * margin, which pushes it partly below the parent's bottom edge.
     */
    private void relayoutRecord() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DensityUtils.dpToPxInt(-80F);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRecord.setLayoutParams(params);
    }

    private void relayoutRecordBg() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DensityUtils.dpToPxInt(-200F);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    private void relayoutVolume() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DensityUtils.dpToPxInt(-130F);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRecord.setLayoutParams(params);
    }

    public void relayRecordControls() {
    }

    private void setListener() {
        mRecord.setOnClickListener(this);
    }

    /**
     * Moves the indicator along a 13-keyframe path: x sweeps from 30 to -40 and settles at -30,
     * while y steps from 10 to 0 and bumps to 20 at the ninth keyframe. Each pass takes 2000 ms
     * and is replayed 9999 more times, so the loop runs for about 5.5 hours (10000 × 2 s).
     */
    private void startIndicatorAnim() {
        moveAnimatorSet = new AnimatorSet();
        ObjectAnimator translationX = ObjectAnimator.ofFloat(mIndicator, "translationX", 30, 20, 10, 0, -10, -20, -30, -35, -40, -35, -30, -30, -30);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mIndicator, "translationY", 10, 0, 0, 0, 0, 0, 0, 0, 20, 0, 0, 0, 0);
        translationX.setRepeatMode(ValueAnimator.RESTART);
        translationX.setRepeatCount(9999);
        translationY.setRepeatMode(ValueAnimator.RESTART);
        translationY.setRepeatCount(9999);
        moveAnimatorSet.playTogether(translationX, translationY);
        moveAnimatorSet.setDuration(2000);
        moveAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        moveAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // When the set ends, clear any view animation left on the indicator and detach
                // this listener from the set.
                mIndicator.clearAnimation();
                moveAnimatorSet.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        moveAnimatorSet.start();
    }

    private void startRecord() {
        // Recording starts only if the controller exists and has neither timed out nor stopped;
        // otherwise neither the button state nor the controls change, so the tap has no effect.
        if (mSpeakViewCtrlr != null && !mSpeakViewCtrlr.isTimeOut() && !mSpeakViewCtrlr.hasStopped()) {
            // Flip the button state and raise the controls before the controller begins recording.
            translateRecord();
            mSpeakViewCtrlr.startRecord();
        }
    }

    private void stopRecord() {
        if (mSpeakViewCtrlr != null) {
            // Stopping has no timeout or stopped guard; whenever a controller exists, it toggles
            // the UI back and tells the controller to stop.
            translateRecord();
            mSpeakViewCtrlr.stopRecord();
        }
    }

    public void initView() {
        LegacyLog.logWarning(TAG, "initView");
        // Inflates into this view itself, so the returned view is this, and the lookups below
        // search its new children.
        View view = inflate(getContext(), R.layout.interact_speak_layout, this);
        mRecord = view.findViewById(R.id.interact_speak_record);
        mVolume = view.findViewById(R.id.volume);
        mIndicator = view.findViewById(R.id.indicator);
        // Defers work until the first layout pass so the progress view and the animations act on
        // laid-out views; the listener removes itself, so the work runs once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(16)
            @Override
            public void onGlobalLayout() {
                LegacyLog.logWarning(TAG, "onGlobalLayout");
                // Keeps the loading progress view from the base class above the newly inflated
                // layout.
                getLoadingProgress().bringToFront();
                startIndicatorAnim();
                // Starts recording on first layout if the button is not selected, or stops it if
                // it already is.
                toggleRecord();
                // removeOnGlobalLayoutListener only exists from API 16; older versions fall back
                // to removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LegacyLog.logWarning(TAG, "removeListener");
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    LegacyLog.logWarning(TAG, "removeListener");
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.interact_speak_record) {
            // The controller is non-null here because setData creates it before setListener
            // registers this handler. The tap sound plays even if startRecord then declines to
            // start.
            if (!mClickManager.isRapidClick()) {
                mSpeakViewCtrlr.playTapingMusic();
                toggleRecord();
            }
        }
        // The analytics click event is recorded for every click, including the ones filtered out
        // above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LegacyLog.logDebug(TAG, "[onDetachedFromWindow]");
        // The controller releases its work when the view leaves the window; after that the
        // indicator loop is cancelled, and a failure to cancel is only logged.
        if (mSpeakViewCtrlr != null) {
            mSpeakViewCtrlr.onDetach();
        }
        if (moveAnimatorSet != null) {
            try {
                moveAnimatorSet.cancel();
            } catch (Exception e) {
                LegacyLog.logInfo(TAG, "errorMsg:%s", e.toString());
            }
        }
    }

    @Override
    public void onInteractTimeOut() {
        // A false flag means the controls are raised. They are lowered here, flipping the flag and
        // the selected state with them.
        if (!mIsTranslateUp) {
            translateRecord();
        }
        // The controller's timeout stop runs whether or not the controls were raised.
        stopRecordWhenTimeout();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LegacyLog.logDebug(TAG, "onWindowFocusChanged -->" + hasFocus);
        // Losing focus while the button is selected lowers the controls and deselects the button
        // without calling stopRecord here; the controller is told about the focus change just
        // below.
        if (!hasFocus && isRecordSelected()) {
            translateRecord();
        }
        if (mSpeakViewCtrlr != null) {
            mSpeakViewCtrlr.onWindowChanged(hasFocus);
        }
    }

    /**
     * Frees the controller's media player; before setData runs, this does nothing.
     */
    public void releaseSoundRes() {
        if (mSpeakViewCtrlr != null) {
            mSpeakViewCtrlr.releaseMediaPlayer();
        }
    }

    /**
     * The order matters: the controller must exist before the layout callback in initView calls
     * toggleRecord, and the views must be inflated before setListener and measureControls use
     * mRecord.
     */
    public void setData(SpeakWidget speakWidget) {
        mSpeakWidget = speakWidget;
        mSpeakViewCtrlr = new SpeakViewCtrlr(getContext(), this, mSpeakWidget);
        initView();
        setListener();
        measureControls();
    }

    /**
     * Must follow setData, because the controller is used without a null check; returns this for
     * chaining.
     */
    public InterSpeakView setFolderName(String folderName) {
        mFolderName = folderName;
        mSpeakViewCtrlr.setFolderName(folderName);
        return this;
    }

    /**
     * Also requires setData first; the listener is passed straight to the controller, and this
     * returns itself for chaining.
     */
    public InterSpeakView setInteractListener(InteractListener listener) {
        mSpeakViewCtrlr.setInteractListener(listener);
        return this;
    }

    public void stopRecordWhenTimeout() {
        if (mSpeakViewCtrlr != null) {
            mSpeakViewCtrlr.stopRecordWhenTimeout();
        }
    }

    public void toggleRecord() {
        if (!isRecordSelected()) {
            // Stop any background pre-download before recording starts
            Object objService = ARouter.getInstance().build("/game/pre_download_service").navigation();
            if (objService != null && objService instanceof PreDownloadService) {
                PreDownloadService preService = (PreDownloadService) objService;
                preService.stopPreDownload();
            }
            startRecord();
        } else {
            stopRecord();
        }
    }

    /**
     * With mIsTranslateUp true, this raises the controls and blinks the volume image; otherwise it
     * lowers them. Two calls in a row return both the selected state and the position to where
     * they began.
     */
    public void translateRecord() {
        if (mRecord != null) {
            mRecord.setSelected(!mRecord.isSelected());
        }
        if (mIsTranslateUp) {
            openUpRecordUi();
        } else {
            packUpRecordUi();
        }
        mIsTranslateUp = !mIsTranslateUp;
    }

    @Override
    public void changeVolumeIcon(double volumeDB) {

    }
}
