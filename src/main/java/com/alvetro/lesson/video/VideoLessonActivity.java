/*
 * Plays one video sub-lesson full screen, with an optional cast to a TV device and a back-press
 * exit dialog. onCreate reads the lesson and ticket extras, wires the view model's LiveData to the
 * static handlers below and starts a network watcher. A Wi-Fi connection, or confirming the
 * non-Wi-Fi dialog, asks the view model to load the video; the loaded info then sets the URL and
 * starts playback. Casting goes from the cast button, to the device dialog, to the view model, and
 * back through the connected LiveData into ConnectedDialog. On completion or exit the code reports
 * progress, play time and view time, and then routes or finishes.
 */
package com.alvetro.lesson.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.airplay.model.DeviceItem;
import app.airplay.player.ItemCallback;
import app.analytics.lesson.LessonEvents;
import com.alvetro.common.resource.Resource;
import app.core.util.common.DateUtils;
import app.core.util.common.DensityUtils;
import app.core.util.common.DeviceInfo;
import i.p.q.g.g.common.RateLimiter;
import app.debug.cocos.CocosPreloader;
import app.event.EventBus;
import app.event.model.TicketEvent;
import app.flags.prefs.PrefsHelper;
import app.log.compat.LegacyLog;
import app.login.AccountManager;
import app.toast.ConfirmDialog;
import app.upgrade.TrackedActivity;
import dlna.castscreen.CastScreenDialog;
import dlna.castscreen.ConnectedDialog;
import log.JLog;
import lesson.video.viewmodel.VideoLessonViewModel;
import ui.dialog.LoadingDialog;

import com.alvetro.lesson.R;
import com.alvetro.lesson.video.bean.VideoLessonInfo;
import com.alvetro.niuwa.logic.network.json.LessonDetailData;
import com.alvetro.niuwa.logic.network.json.Lessons;
import com.alvetro.niuwa.module.game.GameExitFragment;
import com.alvetro.niuwa.module.mcphonics.detail.Model.McPcSubTaskTicket;
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.FixRouterUtil;
import com.alvetro.niuwa.services.SystemMsgService;
import com.alvetro.niuwa.watchers.NetworkStateWatcher;
import com.bravomex.android.video.player.GSYBaseActivityDetail;
import com.bravomex.android.video.player.VideoManager;
import com.bravomex.android.video.player.builder.GSYVideoOptionBuilder;
import com.bravomex.android.video.player.ui.StandardGSYVideoPlayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import media.player.source.VideoOptionModel;

/**
 * Acts as the player's lifecycle callback target (onPrepared, onStartPlaying, onAutoComplete and
 * so on), the click listener for the cast button and the network-state listener. Most accessors
 * throw an uninitialized-property exception when videoPlayer, viewModel or clickManager is still
 * null.
 */
public final class VideoLessonActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> implements View.OnClickListener, NetworkStateWatcher.NetworkStateListener, TrackedActivity {
    public static final Companion Companion = new Companion(null);

    /**
     * Ticket from the "mc_pc_sub_task_ticket" extra. It may be null; submitTicket, the TicketEvent
     * and reportSubtaskTicket all receive it as is.
     */
    public McPcSubTaskTicket mcPcSubTaskTicket;

    /**
     * Assigned from R.id.video_player in onCreate; getGSYVideoPlayer throws until then.
     */
    public StandardGSYVideoPlayer videoPlayer;
    /**
     * Stays empty unless the "param_lesson_data" extra is present, in which case it holds that
     * lesson's id as a string.
     */
    public String lessonId = "";
    public String subLessonId = "";
    /**
     * Status of the sub-lesson when the screen opened; routeAfterFinish passes it to the router.
     */
    public String subLessonStatus = "";
    /**
     * Tag passed to every cast-related report call and to CastScreenDialog.
     */
    public String reportId;

    /**
     * Set only from a loaded VideoLessonInfo URL. The option builder and setMirrorSource both read
     * it, so it stays null until the first successful load.
     */
    public String videoUrl;
    public VideoLessonViewModel viewModel;
    public VideoLessonInfo videoLessonInfo;
    /**
     * Shared by onBackPressed and onClick, so that a rapid repeat tap on back or on the cast
     * button is ignored.
     */
    public RateLimiter clickManager;

    public GameExitFragment gameExitFragment;
    public NetworkStateWatcher networkStateWatcher;
    public ConfirmDialog confirmDialog;
    public LessonDetailData.SubLesson subLesson;
    /**
     * Parent lesson of subLesson; its sub-lesson list gives the position shown in the connected
     * dialog.
     */
    public LessonDetailData lessonData;

    public String courseId;

    /**
     * Created only when the top container is a ConstraintLayout and the sub-lesson allows
     * rendering. showCastBubble shows the bubble only while this button is visible.
     */
    public ImageView castButton;
    public ImageView castBubble;

    public CastScreenDialog castDialog;
    public ConnectedDialog exitDialog;
    /**
     * Last device picked in the cast dialog; its name is shown in the connected dialog, or an
     * empty string if none was picked.
     */
    public DeviceItem selectedDevice;

    /**
     * True only when the sub-lesson config holds a version value whose string form equals "2.5".
     * It switches on the timing reports, the exit reports and the routing after finish.
     */
    public boolean newVersion;  // v2.5版本

    // 用户点击进入的时间，用于上报加载耗时
    public long startTimestamp;

    // 开始时间，结束时换算为有效播放时长
    public long playDuration;

    // 开始时间，结束时换算为观看时长
    public long viewDuration;

    /**
     * Set when the activity pauses and when the exit dialog opens; the elapsed time since then is
     * added to pausedDuration on resume or when the dialog is answered.
     */
    public long pauseStartTime;   // 暂停开始时间
    /**
     * Subtracted from the elapsed time in finish to get the valid play time.
     */
    public long pausedDuration;   // 暂停总时长


    /**
     * Returns false while mirroring, while the cast dialog is showing, or while the exit fragment
     * is showing; otherwise true.
     */
    public boolean canShowPopup() {
        if (viewModel.isMirroring() || (castDialog != null && castDialog.isShowing())) {
            return false;
        }
        if (gameExitFragment != null && gameExitFragment.isShowing()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean hideActionBarWhenFull() {
        return false;
    }

    @Override
    public boolean hideStatusBarWhenFull() {
        return false;
    }

    @Override
    public void clickForFullScreen() {

    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    /**
     * Returns the player bound in onCreate and throws if it is still unset, so no caller ever
     * receives null.
     */
    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        StandardGSYVideoPlayer gSYVideoPlayer = this.videoPlayer;
        if (gSYVideoPlayer != null) {
            return gSYVideoPlayer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
        throw null;
    }

    @Override
    public void onConnectionLost() {
    }

    /**
     * On a non-Wi-Fi network, asks through the lazily created confirm dialog before loading.
     * Loading then happens only from the dialog's onConfirm.
     */
    @Override
    public void onNoneWifiConnection() {
        ConfirmDialog dialog = getConfirmDialog();
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Stops the preloader's pre-download before loading the video. The preloader restarts only
     * after the player starts, in onVideoLessonLoaded.
     */
    @Override
    public void onWifiConnection() {
        CocosPreloader.Companion.getInstance().stopPreDownload2();
        viewModel.initVideo(courseId);
    }

    /**
     * Natural end of the video. The saved position is deleted so the next open starts from zero,
     * and then the finish flow runs, which closes the activity.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        super.onAutoComplete(url, Arrays.copyOf(objects, objects.length));
        LegacyLog.logDebug("VideoLessonActivity", "onAutoComplete");
        viewModel.deletePlayRecord(courseId);
        onSubLessonFinished();
    }

    /**
     * Pauses the player and shows the exit fragment instead of closing at once. The activity
     * finishes only through the fragment's exit callback, or from onSubLessonFinished.
     */
    @Override
    public void onBackPressed() {
        RateLimiter rateLimiter = clickManager;
        if (rateLimiter != null) {
            // A rapid repeat press returns with no effect, so the fragment is not created twice.
            if (!rateLimiter.isRapidClick()) {
                StandardGSYVideoPlayer standardGSYVideoPlayer = this.videoPlayer;
                if (standardGSYVideoPlayer != null) {
                    standardGSYVideoPlayer.onVideoPause();
                    // The existing fragment is reused when the manager already holds one, and the
                    // callback is set again on each press.
                    gameExitFragment = GameExitFragment.findOrCreateFragment(getSupportFragmentManager());
                    if (gameExitFragment != null) {
                        // Each choice adds the time the dialog was open to pausedDuration in
                        // version 2.5. Local playback resumes only when not mirroring, because the
                        // casting device owns playback then.
                        gameExitFragment.setCallBack(new GameExitFragment.CallBack() {
                            @Override
                            public void onCancel() {
                                if (newVersion) {
                                    viewModel.reportSublessonExitContinueClick(subLesson);
                                    pausedDuration = pausedDuration + (System.currentTimeMillis() - pauseStartTime);
                                }
                                if (!viewModel.isMirroring()) {
                                    getGSYVideoPlayer().onVideoResume(false);
                                }
                            }

                            @Override
                            public void onExitClick() {
                                // The current position is read before finish, so the report sees
                                // where the learner stopped.
                                if (newVersion) {
                                    viewModel.reportSublessonExitTrue(subLesson, videoUrl, getGSYVideoPlayer().getVideoCurrentPosition());
                                    pausedDuration = pausedDuration + (System.currentTimeMillis() - pauseStartTime);
                                }
                                // While mirroring, progress is submitted and the activity closes
                                // without saving a local play record.
                                if (viewModel.isMirroring()) {
                                    JLog.log("\u6295\u5c4f\u4e2d - onPlayComplete - \u88ab\u6267\u884c", null, "VideoLessonActivity", Log.DEBUG);
                                    submitTicket();
                                    finish();
                                    return;
                                }
                                // The position is saved so that getGSYVideoOptionBuilder can seek
                                // back to it through getLastPlayPosition on the next open.
                                viewModel.savePlayRecord(courseId, getGSYVideoPlayer().getVideoCurrentPosition());
                                viewModel.reportSubtaskTicket(mcPcSubTaskTicket, newVersion, subLesson);
                                finish();
                            }

                            @Override
                            public void onResumeClick() {
                                if (newVersion) {
                                    viewModel.reportSublessonExitContinueClick(subLesson);
                                    pausedDuration = pausedDuration + (System.currentTimeMillis() - pauseStartTime);
                                }
                                GameExitFragment fragment = gameExitFragment;
                                if (fragment != null) {
                                    fragment.dismiss();
                                }
                                if (!viewModel.isMirroring()) {
                                    getGSYVideoPlayer().onVideoResume(false);
                                }
                            }
                        });
                    }
                    // The fragment is shown only when it is not already showing, so pauseStartTime
                    // is reset only on a real open. For example, pressing back twice while it is
                    // open keeps the first start time.
                    if (gameExitFragment != null && !gameExitFragment.isShowing()) {
                        if (gameExitFragment != null) {
                            gameExitFragment.show(getSupportFragmentManager());
                        }

                        if (newVersion) {
                            viewModel.reportSublessonExitClick(subLesson);
                            pauseStartTime = System.currentTimeMillis();
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                    throw null;
                }
            } else {
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mClickManager");
            throw null;
        }
    }

    /**
     * Handles only the cast button id. Any other view, or a rapid repeat click, falls through to
     * the click tracking alone.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view != null) {
            RateLimiter rateLimiter = clickManager;
            if (rateLimiter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mClickManager");
                throw null;
            } else if (!rateLimiter.isRapidClick() && view.getId() == R.id.btn_screen_cast) {
                ImageView imageView = castBubble;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                VideoLessonViewModel videoLessonViewModel = viewModel;
                if (videoLessonViewModel != null) {
                    // Mirroring and local playback are both paused before the device dialog opens;
                    // onCastDialogCancel restores the play state if no connection is made.
                    videoLessonViewModel.pauseMirror();
                    StandardGSYVideoPlayer standardGSYVideoPlayer = this.videoPlayer;
                    if (standardGSYVideoPlayer != null) {
                        standardGSYVideoPlayer.onVideoPause();
                        showCastDialog();
                        if (viewModel != null) {
                            viewModel.reportDlnaOrAirplayClick(reportId);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
        }
        // Runs for every click, including ignored ones, because it sits outside the guarded
        // branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onComplete(String url, Object... objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        super.onComplete(url, Arrays.copyOf(objects, objects.length));
        LegacyLog.logDebug("VideoLessonActivity", "onComplete");
    }

    /**
     * Order matters here: the view model is observed before any load can post, extras fill
     * subLesson before addCastButton reads it, and the player is bound before getGSYVideoPlayer is
     * used.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.video_lesson_layout);
        initViewModel();
        CocosPreloader.Companion.getInstance().stopPreDownload2();
        Intent intent = getIntent();
        if (intent != null) {
            courseId = intent.getStringExtra("course_id");
            reportId = intent.getStringExtra("reportId");
            // Defaults to 0 when the extra is missing; onStartPlaying and onPlayError then skip
            // the load-time reports.
            startTimestamp = intent.getLongExtra(LessonEvents.reporter.getUserClickTimeEvent(), 0L);
            Serializable serializableExtra = intent.getSerializableExtra("mc_pc_sub_task_ticket");
            mcPcSubTaskTicket = serializableExtra == null ? null : (McPcSubTaskTicket) serializableExtra;
            Serializable serializableExtra2 = intent.getSerializableExtra("param_sublesson_data");
            subLesson = serializableExtra2 == null ? null : (LessonDetailData.SubLesson) serializableExtra2;
            Serializable serializableExtra3 = intent.getSerializableExtra("param_lesson_data");
            LessonDetailData lessonDetailData;
            if (serializableExtra3 == null) {
                lessonDetailData = null;
            } else {
                lessonDetailData = (LessonDetailData) serializableExtra3;
            }
            lessonData = lessonDetailData;
            // lessonId is left empty when no lesson data is passed.
            if (lessonDetailData != null) {
                lessonId = String.valueOf(lessonDetailData.getId());
            }

            if (subLesson != null) {
                if (subLesson.getConfig() != null) {
                    HashMap<String, Object> config = subLesson.getConfig();
                    Intrinsics.checkNotNull(config);
                    if (config.size() != 0) {
                        HashMap<String, Object> config2 = subLesson.getConfig();
                        Intrinsics.checkNotNull(config2);
                        LessonDetailData.SubLesson.Key key = LessonDetailData.SubLesson.Key.version;
                        // The version is compared through String.valueOf, so a stored 2.5 number
                        // or the text "2.5" both give true, while "2.50" or 3 give false.
                        if (config2.containsKey(key.getKey())) {
                            HashMap<String, Object> config3 = subLesson.getConfig();
                            Intrinsics.checkNotNull(config3);
                            newVersion = Intrinsics.areEqual(String.valueOf(config3.get(key.getKey())), "2.5");
                        }
                    }
                }
                // subLessonId becomes its id as a string; without the extra it stays empty, and
                // reports still run with that empty id.
                this.subLessonId = String.valueOf(subLesson.getId());
                this.subLessonStatus = subLesson.getStatus();
            }
        }

        new LoadingDialog(this);

        clickManager = new RateLimiter();

        VideoOptionModel playerOption = new VideoOptionModel(4, "", 1);
        List<VideoOptionModel> optionModelList = new ArrayList<>();
        optionModelList.add(playerOption);

        // The option list is set on the shared VideoManager instance before the player view is
        // configured.
        VideoManager.instance().setOptionModelList(optionModelList);

        View findViewById = findViewById(R.id.video_player);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.video_player)");
        this.videoPlayer = (StandardGSYVideoPlayer) findViewById;
        StandardGSYVideoPlayer player = this.videoPlayer;
        if (player != null) {
            VideoLessonActivity activity = this;
            // The player's own back button goes through onBackPressed, so it gets the same exit
            // dialog and rate limit.
            player.getBackButton().setOnClickListener(v -> onBackButtonClick(activity, v));
            if (this.videoPlayer != null) {
                this.videoPlayer.setIfCurrentIsFullscreen(true);
                if (this.videoPlayer != null) {
                    this.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
                    // Both clocks start here, so they measure from screen setup and not from first
                    // frame. finish turns them into durations.
                    this.playDuration = System.currentTimeMillis();
                    this.viewDuration = System.currentTimeMillis();
                    addCastButton();
                    // Starting the watcher is what triggers the first video load, through the
                    // Wi-Fi or non-Wi-Fi callback.
                    startNetworkWatcher();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
        throw null;
    }

    /**
     * Releases and cancels both cast dialogs and clears their fields, so later LiveData callbacks
     * find null dialogs. It also stops the watcher and the preloader.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.castDialog != null) {
            this.castDialog.release();
        }
        if (this.castDialog != null) {
            this.castDialog.cancel();
        }
        this.castDialog = null;
        if (this.exitDialog != null) {
            this.exitDialog.dismiss();
        }
        if (this.exitDialog != null) {
            this.exitDialog.cancel();
        }
        this.exitDialog = null;
        if (this.confirmDialog != null) {
            this.confirmDialog.release();
        }
        stopNetworkWatcher();
        CocosPreloader.Companion.getInstance().stopPreDownload2();
    }

    /**
     * Marks the start of a background pause; onResume adds the gap to pausedDuration.
     */
    @Override
    public void onPause() {
        super.onPause();
        pauseStartTime = System.currentTimeMillis();
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        super.onPlayError(url, Arrays.copyOf(objects, objects.length));
        // Reports how long the failed load took since the user's click. For example, a click at
        // 1000 ms and an error at 4000 ms report 3000 ms.
        if (startTimestamp != 0) {
            LessonEvents.reporter.reportLessonLoadFail(LessonEvents.reporter.getFixVideoEvent(), subLessonId, System.currentTimeMillis() - startTimestamp, "");
        }
    }

    /**
     * Player prepared; the cast bubble hint may now be shown next to the cast button.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        super.onPrepared(url, Arrays.copyOf(objects, objects.length));
        LegacyLog.logDebug("VideoLessonActivity", "onPrepared");
        showCastBubble();
    }

    @Override
    public void onResume() {
        super.onResume();
        // pauseStartTime is 0 only before the first pause, so the first resume adds nothing. Later
        // resumes add the time since the last mark.
        if (pauseStartTime != 0) {
            pausedDuration += System.currentTimeMillis() - pauseStartTime;
        }

        // Applied on every resume, because returning from another screen can restore the system
        // bars.
        DeviceInfo.setFullScreen(this);
    }

    @Override
    public void onStartPlaying(String url, Object... objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        // Load time is measured from the user's click to first play. For example, a click at 1000
        // ms and a start at 3500 ms report 2500 ms.
        if (startTimestamp != 0) {
            LessonEvents.reporter.reportLessonLoadComplete(LessonEvents.reporter.getFixVideoEvent(), subLessonId, System.currentTimeMillis() - startTimestamp);
        }
        LegacyLog.logDebug("VideoLessonActivity", "onStartPlaying");
        super.onStartPlaying(url, Arrays.copyOf(objects, objects.length));
        // Progress is sent each time playback starts, not only once.
        submitTicket();
    }

    /**
     * Creates the bubble once and keeps it. It is placed under the cast button by id, so it needs
     * the button inside the same ConstraintLayout.
     */
    public final void addBubbleView() {
        if (castBubble == null && (getGSYVideoPlayer().getTopContainer() instanceof ConstraintLayout)) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topToBottom = R.id.btn_screen_cast;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.setMargins(0, 0, DensityUtils.dpToPxInt(10.0f), 0);
            castBubble = new ImageView(this);
            if (castBubble != null) {
                castBubble.setImageResource(R.drawable.player_tv_bubble);
            }
            if (castBubble != null) {
                castBubble.setLayoutParams(layoutParams);
            }
            getGSYVideoPlayer().getTopContainer().addView(castBubble);
        }
    }

    /**
     * Builds the playback options from videoUrl, videoLessonInfo and subLesson, so those fields
     * must be set before initVideoBuilderMode runs, as onVideoLessonLoaded does.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        String videoTitle;
        String language;
        // Version 2.5 takes the subtitle language from the sub-lesson; older versions take it from
        // the loaded video info.
        if (newVersion) {
            if (subLesson != null) {
                language = subLesson.getLanguage();
            } else {
                language = null;
            }
        } else {
            if (videoLessonInfo != null) {
                language = videoLessonInfo.getLanguage();
            } else {
                language = null;
            }
        }

        // Report fields handed to the player: sub-lesson id, sub-lesson type (null without a
        // sub-lesson) and app version.
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("SublessonID", subLessonId);
        String type = null;
        if (subLesson != null) {
            type = subLesson.getType();
        }
        hashMap.put("SublessonType", type);
        hashMap.put("Version", DeviceInfo.getVersionName());

        GSYVideoOptionBuilder building = new GSYVideoOptionBuilder();
        building.setTouchWidgetEnabled(true);
        building.setRotateViewAuto(false);
        building.setLockLand(false);
        building.setShowFullAnimation(false);
        building.setNeedShowWifiTip(false);
        building.setNeedLockFull(true);
        building.setUrl(videoUrl);
        // The URL is the one stored by onVideoLessonLoaded, and it is cached while it plays.
        building.setCacheWithPlay(true);

        if (videoLessonInfo != null) {
            videoTitle = videoLessonInfo.getTtl();
        } else {
            videoTitle = null;
        }
        building.setVideoTitle(videoTitle);

        building.setVideoSubTitle(videoLessonInfo != null ? videoLessonInfo.getSubTtl() : null);

        building.setAssPath(videoLessonInfo != null ? videoLessonInfo.getSub() : null);

        building.setReportInfo(hashMap);
        building.setLanguage(language);

        VideoLessonViewModel videoLessonViewModel = viewModel;
        if (videoLessonViewModel != null) {
            // Starts at the position the view model holds, which is the one saved by
            // savePlayRecord when the learner exited early.
            building.setSeekOnStart(videoLessonViewModel.getLastPlayPosition());
            Intrinsics.checkNotNullExpressionValue(building, "GSYVideoOptionBuilder()\n\u2026el.getLastPlayPosition())");
            return building;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    /**
     * The activity is the lifecycle owner, so each observer stops on destroy. The view model
     * survives configuration changes through ViewModelProviders.
     */
    public final void initViewModel() {
        ViewModel vmBase = ViewModelProviders.of(this).get(VideoLessonViewModel.class);
        Intrinsics.checkNotNullExpressionValue(vmBase, "of(this).get(VideoLessonViewModel::class.java)");
        VideoLessonViewModel vm = (VideoLessonViewModel) vmBase;
        VideoLessonActivity activity = this;
        // Five streams are observed: loaded video, toast messages, seek position, pause state and
        // cast connection state.
        vm.getVideoLessonLiveData().observe(this, resource -> onVideoLessonLoaded(activity, resource));
        vm.getMessageLiveData().observe(this, resource -> onMessage(resource));
        vm.getPositionLiveData().observe(this, resource -> onSeekPosition(activity, resource));
        vm.getPauseStateLiveData().observe(this, resource -> onPauseStateChanged(activity, resource));
        vm.getConnectedLiveData().observe(this, resource -> onCastStateChanged(activity, resource));
        viewModel = vm;
    }

    /**
     * Shows the cast hint at most once per calendar day and at most three times in total, counted
     * per user id. For example, with a count of 2 and a last date of yesterday, it shows and
     * stores a count of 3; the next day it stays hidden.
     */
    public final void showCastBubble() {
        ImageView imageView = castButton;
        if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
            String userId = AccountManager.getInstance().getUserId();
            String today = DateUtils.today();

            // Both preference keys end with the user id, so each account keeps its own count and
            // date.
            int showTimes = PrefsHelper.getInt(Intrinsics.stringPlus("PREFS_PLAYER_TV_BUBBLE_SHOW_TIMES", userId), 0);
            if (!Intrinsics.areEqual(today, PrefsHelper.getString(Intrinsics.stringPlus("PREFS_PLAYER_TV_BUBBLE_SHOW_TIME", userId), "")) && showTimes < 3) {
                addBubbleView();
                if (castBubble != null) {
                    castBubble.setVisibility(View.VISIBLE);
                }
                // The count and date are written synchronously, before this call returns.
                PrefsHelper.putIntSync(Intrinsics.stringPlus("PREFS_PLAYER_TV_BUBBLE_SHOW_TIMES", userId), showTimes + 1);
                PrefsHelper.putStringSync(Intrinsics.stringPlus("PREFS_PLAYER_TV_BUBBLE_SHOW_TIME", userId), today);
                return;
            }
            // Hides a bubble left over from an earlier show when today's limit is reached.
            if (castBubble != null) {
                castBubble.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds the cast button only when the player's top container is a ConstraintLayout and the
     * sub-lesson enables rendering; otherwise castButton stays null and no bubble appears.
     */
    public final void addCastButton() {
        if (getGSYVideoPlayer().getTopContainer() instanceof ConstraintLayout) {
            if (subLesson != null && subLesson.isShowRenderButton()) {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.setMargins(0, DensityUtils.dpToPxInt(13.0f), DensityUtils.dpToPxInt(20.0f), 0);
                castButton = new ImageView(this);
                if (castButton != null) {
                    // The fixed id lets onClick recognise the button and lets the bubble anchor
                    // below it.
                    castButton.setId(R.id.btn_screen_cast);
                }
                if (castButton != null) {
                    castButton.setImageResource(R.drawable.player_icon_tv);
                }
                if (castButton != null) {
                    castButton.setLayoutParams(layoutParams);
                }
                getGSYVideoPlayer().getTopContainer().addView(castButton);
                if (castButton != null) {
                    castButton.setOnClickListener(this);
                }
            }
        }
    }

    /**
     * Runs on natural completion. It posts the ticket event, reports the subtask, and routes or
     * finishes; it always ends the activity.
     */
    public final void onSubLessonFinished() {
        EventBus.getInstance().post(new TicketEvent(4131, mcPcSubTaskTicket));

        VideoLessonViewModel videoLessonViewModel = viewModel;
        if (videoLessonViewModel != null) {
            videoLessonViewModel.reportSubtaskTicket(mcPcSubTaskTicket, newVersion, subLesson);
            routeAfterFinish();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    /**
     * Routing happens only for version 2.5 with both sub-lesson and lesson data present; finish
     * runs in every case, so the timing reports in finish still fire.
     */
    public final void routeAfterFinish() {
        LessonDetailData.SubLesson subLesson2;
        LessonDetailData lessonDetailData;

        if (newVersion && (subLesson2 = subLesson) != null && (lessonDetailData = lessonData) != null) {
            FixRouterUtil.INSTANCE.judjeWhereAbouts(this, subLesson2, lessonDetailData, subLessonStatus);
        }
        finish();
    }

    /**
     * Sends progress only when the ticket has a sub entry with a non-null id; without a ticket
     * nothing is sent.
     */
    public final void submitTicket() {
        String subId;

        if (mcPcSubTaskTicket != null) {
            Lessons.SubsBean sub = mcPcSubTaskTicket.getSub();
            if (sub != null && (subId = sub._id) != null) {
                viewModel.sendLessonProgress(mcPcSubTaskTicket, subId, newVersion, lessonId, subLessonId, courseId);
            }
        }
    }

    /**
     * The watcher holds this activity as listener until onDestroy stops it.
     */
    public final void startNetworkWatcher() {
        networkStateWatcher = new NetworkStateWatcher(this);
        if (networkStateWatcher != null) {
            networkStateWatcher.setListener(this);
        }
        if (networkStateWatcher != null) {
            networkStateWatcher.startWatch();
        }
    }

    public final void stopNetworkWatcher() {
        if (networkStateWatcher != null) {
            networkStateWatcher.stopWatch();
        }
    }

    /**
     * Lazily creates one confirm dialog and reuses it on each non-Wi-Fi event. Confirming loads
     * the video exactly as the Wi-Fi path does, and cancelling does nothing.
     */
    public final ConfirmDialog getConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
            if (confirmDialog != null) {
                confirmDialog.setListener(new ConfirmDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        CocosPreloader.Companion.getInstance().stopPreDownload2();
                        viewModel.initVideo(courseId);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
        return confirmDialog;
    }

    /**
     * In version 2.5, the start times are converted into durations before the real finish. For
     * example, an open at 0 ms, a finish at 600000 ms and 60000 ms of pauses give a valid time of
     * 540000 and a view time of 600000.
     */
    @Override
    public void finish() {
        if (newVersion) {
            // Overwrites the start time with the duration, so a second finish call would compute
            // from a duration rather than a timestamp.
            playDuration = (System.currentTimeMillis() - playDuration) - pausedDuration;
            viewDuration = System.currentTimeMillis() - viewDuration;
            viewModel.reportSublessonValidTime(subLesson, playDuration);
            viewModel.reportSublessonTime(subLesson, viewDuration);
        }
        super.finish();
    }

    /**
     * Dismisses a cast dialog that is already showing and builds a new one each time, so device
     * search starts fresh.
     */
    public final void showCastDialog() {
        if (castDialog != null && castDialog.isShowing()) {
            if (castDialog != null) {
                castDialog.dismiss();
            }
        }
        final VideoLessonActivity videoLessonActivity = this;
        // Picking a device passes it to the view model; the result comes back through the
        // connected LiveData.
        ItemCallback itemCallback = deviceItem -> onDeviceSelected(videoLessonActivity, deviceItem);
        castDialog = new CastScreenDialog(this, itemCallback, viewModel, reportId);
        castDialog.setCanceledOnTouchOutside(true);
        if (castDialog != null) {
            castDialog.setOnCancelListener(dialogInterface -> onCastDialogCancel(videoLessonActivity, dialogInterface));
        }
        if (castDialog != null) {
            castDialog.show();
        }
    }


    /**
     * Stores the device for the connected dialog's label and starts mirroring the current videoUrl
     * on it.
     */
    public static final void onDeviceSelected(VideoLessonActivity videoLessonActivity, DeviceItem deviceItem) {
        Intrinsics.checkNotNullParameter(videoLessonActivity, "");
        videoLessonActivity.selectedDevice = deviceItem;
        VideoLessonViewModel videoLessonViewModel = videoLessonActivity.viewModel;
        if (videoLessonViewModel != null) {
            videoLessonViewModel.setMirrorSource(deviceItem, videoLessonActivity.videoUrl);
            if (videoLessonActivity.viewModel != null) {
                videoLessonActivity.viewModel.reportDlnaEquipmentClick(videoLessonActivity.reportId);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * Ignored while finishing. Otherwise it stops any active mirroring and hands the local play
     * state to togglePlay.
     */
    public static final void onCastDialogCancel(VideoLessonActivity videoLessonActivity, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(videoLessonActivity, "");
        if (!videoLessonActivity.isFinishing()) {
            VideoLessonViewModel videoLessonViewModel = videoLessonActivity.viewModel;
            if (videoLessonViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            if (videoLessonViewModel.isMirroring()) {
                videoLessonViewModel.pauseMirror();
            }
            videoLessonViewModel.togglePlay(videoLessonActivity.getGSYVideoPlayer().isPlaying());
        }
    }

    /**
     * Delegates to onBackPressed, so this button and the system back key share one path.
     */
    @SensorsDataInstrumented
    public static final void onBackButtonClick(VideoLessonActivity videoLessonActivity, View view) {
        Intrinsics.checkNotNullParameter(videoLessonActivity, "");
        videoLessonActivity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Null data or a null URL stops here without playing; a null URL only logs an error. On
     * success the options are built, play starts and the preloader's pre-download resumes.
     */
    public static final void onVideoLessonLoaded(VideoLessonActivity videoLessonActivity, Resource resource) {
        Intrinsics.checkNotNullParameter(videoLessonActivity, "");
        if (resource != null) {
            VideoLessonInfo info = (VideoLessonInfo) resource.getData();
            if (info != null) {
                videoLessonActivity.videoLessonInfo = info;
                String url = info.getUrl();
                if (url != null) {
                    videoLessonActivity.videoUrl = url;
                    videoLessonActivity.initVideoBuilderMode();
                    StandardGSYVideoPlayer standardGSYVideoPlayer = videoLessonActivity.videoPlayer;
                    if (standardGSYVideoPlayer != null) {
                        standardGSYVideoPlayer.startPlayLogic();
                        CocosPreloader.Companion.getInstance().startPreDownloadNow();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                    throw null;
                }
                String format = String.format("No resource to play video[%s]", Arrays.copyOf(new Object[]{info}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                JLog.errorFormat(format, "VideoLessonActivity");
            }
        }
    }

    /**
     * Shows any non-null string from the message stream as a system message.
     */
    public static final void onMessage(Resource resource) {
        String message;
        if (resource != null && (message = (String) resource.getData()) != null) {
            SystemMsgService.displayMessage(message);
        }
    }

    /**
     * Seeks the local player to a position pushed by the view model; a null value is ignored.
     */
    public static final void onSeekPosition(VideoLessonActivity videoLessonActivity, Resource resource) {
        Intrinsics.checkNotNullParameter(videoLessonActivity, "");
        if (resource != null) {
            Long position = (Long) resource.getData();
            if (position != null) {
                long longValue = position.longValue();
                if (videoLessonActivity.videoPlayer != null) {
                    videoLessonActivity.videoPlayer.seekTo(longValue);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                    throw null;
                }
            }
        }
    }

    /**
     * True resumes local playback and false pauses it, which keeps the phone in step with the
     * mirroring state.
     */
    public static final void onPauseStateChanged(VideoLessonActivity videoLessonActivity, Resource resource) {
        Intrinsics.checkNotNullParameter(videoLessonActivity, "");
        if (resource != null) {
            Boolean resume = (Boolean) resource.getData();
            if (resume != null) {
                if (resume.booleanValue()) {
                    if (videoLessonActivity.videoPlayer != null) {
                        videoLessonActivity.videoPlayer.onVideoResume(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                        throw null;
                    }
                } else {
                    if (videoLessonActivity.videoPlayer != null) {
                        videoLessonActivity.videoPlayer.onVideoPause();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * Acts only on a true value while the activity is alive, and only when no connected dialog is
     * already showing, so repeated true values do not stack dialogs.
     */
    public static final void onCastStateChanged(final VideoLessonActivity videoLessonActivity, Resource resource) {
        Intrinsics.checkNotNullParameter(videoLessonActivity, "");
        if (resource != null) {
            Boolean connected = (Boolean) resource.getData();
            if (connected != null) {
                boolean booleanValue = connected.booleanValue();
                if (!videoLessonActivity.isFinishing() && !videoLessonActivity.isDestroyed() && booleanValue) {
                    ConnectedDialog shownDialog = videoLessonActivity.exitDialog;
                    if (!(shownDialog != null && shownDialog.isShowing())) {
                        CastScreenDialog castScreenDialog = videoLessonActivity.castDialog;
                        if (castScreenDialog != null) {
                            // Tells the device dialog that the connection is done before the
                            // connected dialog replaces it on screen.
                            castScreenDialog.onConnectFinished();
                        }
                        ConnectedDialog connectedDialog = new ConnectedDialog(videoLessonActivity, new ConnectedDialog.ConnectedListener() {
                            @Override
                            public void onBack() {
                                videoLessonActivity.onBackPressed();
                            }

                            // Stops mirroring, closes this dialog and restarts the device search
                            // in the still-open cast dialog.
                            @Override
                            public void onChangeEquipment() {
                                videoLessonActivity.viewModel.pauseMirror();
                                ConnectedDialog dialog = videoLessonActivity.exitDialog;
                                if (dialog != null) {
                                    dialog.cancel();
                                }
                                if (videoLessonActivity.castDialog != null) {
                                    videoLessonActivity.castDialog.resetSearch();
                                }
                                videoLessonActivity.viewModel.reportDlnaChangeEquipment(videoLessonActivity.reportId);
                            }

                            // Stops mirroring and closes both dialogs; the cast dialog's cancel
                            // listener then restores the local play state.
                            @Override
                            public void onExitCast() {
                                videoLessonActivity.viewModel.pauseMirror();
                                ConnectedDialog dialog = videoLessonActivity.exitDialog;
                                if (dialog != null) {
                                    dialog.cancel();
                                }
                                if (videoLessonActivity.castDialog != null) {
                                    videoLessonActivity.castDialog.cancel();
                                }
                                videoLessonActivity.viewModel.reportDlnaExitClick(videoLessonActivity.reportId);
                            }
                        });
                        videoLessonActivity.exitDialog = connectedDialog;
                        // Missing title or device name are shown as empty strings.
                        String ttl = videoLessonActivity.videoLessonInfo == null ? null : videoLessonActivity.videoLessonInfo.getTtl();
                        if (ttl == null) {
                            ttl = "";
                        }
                        DeviceItem deviceItem = videoLessonActivity.selectedDevice;
                        String deviceName = deviceItem == null ? null : deviceItem.getName();
                        String connectedDeviceName = "";
                        if (deviceName != null) {
                            connectedDeviceName = deviceName;
                        }
                        connectedDialog.setConnectedInfo(ttl, connectedDeviceName);
                        // The extra info line is shown only in version 2.5 with both sub-lesson
                        // and lesson data present.
                        if (videoLessonActivity.newVersion && videoLessonActivity.subLesson != null && videoLessonActivity.lessonData != null) {
                            if (videoLessonActivity.exitDialog != null) {
                                String deviceName2 = videoLessonActivity.selectedDevice == null ? null : videoLessonActivity.selectedDevice.getName();
                                if (deviceName2 == null) {
                                    deviceName2 = "";
                                }
                                LessonDetailData lessonDetailData = videoLessonActivity.lessonData;
                                Integer num = null;
                                List<LessonDetailData.SubLesson> subLessons = lessonDetailData == null ? null : lessonDetailData.getSubLessons();
                                if (subLessons != null) {
                                    LessonDetailData.SubLesson current = videoLessonActivity.subLesson;
                                    Intrinsics.checkNotNull(current);
                                    // Position is the zero-based index plus one. For example,
                                    // index 2 shows as 3, and a sub-lesson not found in the list
                                    // (index -1) shows as 0. A lesson without a sub-lesson list
                                    // makes the null check below throw.
                                    num = Integer.valueOf(subLessons.indexOf(current));
                                }
                                Intrinsics.checkNotNull(num);
                                int intValue = num.intValue() + 1;
                                String name = videoLessonActivity.subLesson != null ? videoLessonActivity.subLesson.getName() : null;
                                if (name == null) {
                                    name = "";
                                }
                                videoLessonActivity.exitDialog.showV3Info(deviceName2, intValue, name);
                            }
                        }
                        if (videoLessonActivity.exitDialog != null) {
                            // Not cancelable, so the user must pick back, change device or exit
                            // cast.
                            videoLessonActivity.exitDialog.setCancelable(false);
                        }
                        if (videoLessonActivity.exitDialog != null) {
                            videoLessonActivity.exitDialog.show();
                        }
                        // The success report is sent once per connected dialog shown.
                        if (videoLessonActivity.viewModel != null) {
                            videoLessonActivity.viewModel.reportDlnaSuccess(videoLessonActivity.reportId);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds no members; the constructor taking the marker calls the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
