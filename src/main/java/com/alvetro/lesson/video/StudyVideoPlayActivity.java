/*
 * Intro video screen opened through ARouter. onCreate reads the orientation, cover image URL and
 * video URL from the intent extras, locks the screen orientation and then hands the player setup
 * to the base detail activity. Playback callbacks send a play event and a completion event to
 * analytics, each at most once, and completion also closes the screen. The back key and the
 * player's back buttons go through onBackPressed, which also sends a quit event; the close
 * listeners given to the option builder finish the screen without sending it.
 */
package com.alvetro.lesson.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvetro.lesson.R;
import com.bravomex.android.video.player.GSYBaseActivityDetail;
import com.bravomex.android.video.player.VideoManager;
import com.bravomex.android.video.player.builder.GSYVideoOptionBuilder;
import com.bumptech.glide.Glide;
import com.bravomex.android.video.player.ui.StudyTabGSYVideoPlayer;

import analytics.core.AnalyticsManager;
import media.player.source.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 视频页
 *
 */

@Route(path = "/lesson/video")
public final class StudyVideoPlayActivity
    extends GSYBaseActivityDetail<StudyTabGSYVideoPlayer> {

    /**
     * Stays null if the layout has no video_player view; getGSYVideoPlayer throws in that case
     * instead of returning null.
     */
    @Nullable
    public StudyTabGSYVideoPlayer player;
    /**
     * Assigned only in landscape mode inside onCreate, so in portrait it stays null.
     */
    public View.OnClickListener fullScreenListener;
    /**
     * Missing extras fall back to an empty string, so the cover loader and setUrl are never given
     * null from these fields.
     */
    public String headImageUrl = "";
    public String videoUrl = "";
    /**
     * Any value other than portrait locks landscape, but the fullscreen button is wired only for
     * exactly ORIENTATION_LANDSCAPE, so ORIENTATION_UNDEFINED gives a landscape lock without that
     * wiring.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Leaves window-full mode through VideoManager before finishing, and does not send the quit
     * event.
     */
    @NonNull
    public final View.OnClickListener closeListener = view -> {
        VideoManager.backFromWindowFull(StudyVideoPlayActivity.this);
        finish();
    };

    /**
     * Same behaviour as closeListener, used when the player is in its error state.
     */
    @NonNull
    public final View.OnClickListener errorCloseListener = view -> {
        VideoManager.backFromWindowFull(StudyVideoPlayActivity.this);
        finish();
    };

    /**
     * 确保 full mode 下默认整屏播放
     * */
    public boolean isFirstFullScreen = true;

    /**
     * Guards keep each analytics event to one per activity instance, even if the player repeats
     * the callback.
     */
    public boolean hasReportedPlay;
    public boolean hasReportedComplete;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Intent fromIntent = getIntent();
        orientation = fromIntent.getIntExtra(KEY_ORIENTATION, Configuration.ORIENTATION_PORTRAIT);
        setRequestedOrientation( (orientation == Configuration.ORIENTATION_PORTRAIT) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // The cutout mode is applied to the window before the layout is inflated.
        initNotch();
        setContentView(R.layout.activity_study_video_play);

        String imageUrl = getIntent().getStringExtra(KEY_HEAD_IMG);
        headImageUrl = (imageUrl != null) ? imageUrl : "";

        String url = getIntent().getStringExtra(KEY_VIDEO_URL);
        videoUrl = (url != null) ? url : "";
        player = findViewById(R.id.video_player);

        // Gives the shared VideoManager instance a one-entry option list before the player is set
        // up.
        VideoOptionModel playerOption = new VideoOptionModel(4, "", 1);
        List<VideoOptionModel> optionModelList = new ArrayList<>();
        optionModelList.add(playerOption);
        VideoManager.instance().setOptionModelList(optionModelList);

        // The builder from getGSYVideoOptionBuilder uses headImageUrl and videoUrl, so both are
        // filled in above first.
        initVideoBuilderMode();

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenListener = view -> orientationHelper.toggleOrientation();

            if (player != null) {
                ImageView fullscreenButton = player.getFullscreenButton();
                if (fullscreenButton != null) {
                    // The first tap enters full mode and rotates once; later taps only call
                    // showFull and do not rotate again.
                    fullscreenButton.setOnClickListener(view -> {
                        showFull();
                        if (isFirstFullScreen) {
                            isFirstFullScreen = false;
                            orientationHelper.toggleOrientation();
                        }
                    });
                }
            }
        }

        // Both back buttons route through onBackPressed so that leaving the screen is reported as
        // a quit.
        if (player != null) {
            ImageView backButton = player.getBackButton();
            if (backButton != null) {
                backButton.setOnClickListener(view -> onBackPressed());
            }
        }

        if (player != null) {
            ImageView errorBackButton = player.getErrorBackButton();
            if (errorBackButton != null) {
                errorBackButton.setOnClickListener(view -> onBackPressed());
            }
        }

        // Playback starts only after all button listeners above are in place.
        if (player != null) {
            player.startPlayIfNoThumb();
        }
    }

    /**
     * Forwards the event name unchanged to the analytics singleton.
     */
    public final void trackEvent(String evtName) {
        AnalyticsManager.instance.track(evtName);
    }

    /**
     * Only on API 28 (P) and up, where the cutout field exists, lets content extend into
     * short-edge display cutouts; on older versions nothing changes.
     */
    public final void initNotch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Uses the application context, so the Glide request follows the application lifecycle rather
     * than this activity's.
     */
    public final void loadCoverImage(ImageView imageView, String imageUrl) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getApplicationContext())
            .load(imageUrl)
            .into(imageView);
    }


    /**
     * The first completion sends introvideo_complete and closes the screen; later calls do
     * nothing.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {
        Log.d("VideoPlay", "onAutoComplete");
        if (!hasReportedComplete) {
            hasReportedComplete = true;
            trackEvent("introvideo_complete");
            finish();
        }
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    /**
     * Sends introvideo_play only on the first start, so a replay is not counted again.
     */
    @Override
    public void onStartPlaying(String url, Object... objects) {
        if (!hasReportedPlay) {
            hasReportedPlay = true;
            trackEvent("introvideo_play");
        }
    }

    @Override
    public StudyTabGSYVideoPlayer getGSYVideoPlayer() {
        if (player == null) {
            throw new NullPointerException();
        }
        return player;
    }

    /**
     * These overrides all return false: no auto-rotation, no orientation lock, and the status and
     * action bars stay visible in full mode.
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    public void clickForFullScreen() {
    }

    @Override
    public boolean isOrientationLocked() {
        return false;
    }

    @Override
    public boolean hideStatusBarWhenFull() {
        return false;
    }

    @Override
    public boolean hideActionBarWhenFull() {
        return false;
    }

    /**
     * Each call builds fresh thumbnail and error image views that both show the same cover image.
     */
    @Override
    @NonNull
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        ImageView imgView = new ImageView(this);
        ImageView imgErrorView = new ImageView(this);
        loadCoverImage(imgView, headImageUrl);
        loadCoverImage(imgErrorView, headImageUrl);
        GSYVideoOptionBuilder gsyOptBuilder = new GSYVideoOptionBuilder();
        int hResId = 1920;
        int vResId = 1080;
        // Sets the video URL, disables auto-rotation and the Wi-Fi tip, caches while playing at
        // normal speed, and uses the same icon for enlarge and shrink.
        gsyOptBuilder.setThumbImageView(imgView, imgErrorView, hResId, vResId)
            .setUrl(videoUrl)
            .setTouchWidgetEnabled(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAssPath(null)
            .setEnlargeImageRes(R.drawable.video_icon_screnn_switch)
            .setShrinkImageRes(R.drawable.video_icon_screnn_switch)
            .setNeedShowWifiTip(false)
            .setNeedLockFull(false)
            .setCacheWithPlay(true)
            .setSpeed(1.0F)
            .setFullscreenClickListener(fullScreenListener)
            .setBackClickListener(closeListener)
            .setErrorBackClickListener(errorCloseListener);
        return gsyOptBuilder;
    }

    /**
     * The quit event is sent after the base back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        trackEvent("introvideo_quit");
    }

    /**
     * The back key is consumed here and sent through onBackPressed, so the quit event is reported;
     * other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Intent extra keys read in onCreate; callers must put their values under these names.
     */
    public static final String KEY_HEAD_IMG = "key_head_img";
    public static final String KEY_VIDEO_URL = "key_video_url";
    public static final String KEY_ORIENTATION = "key_orientation";

    public static final Companion Companion = new Companion();
}
