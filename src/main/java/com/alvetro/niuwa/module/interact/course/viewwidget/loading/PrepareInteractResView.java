/*
 * Shows the loading screen for one interactive lesson's resource package and takes it from
 * download through unzip to opening the lesson. The constructor picks a layout from the
 * download_style attribute and registers a broadcast receiver for download events. initData and
 * setData must run before startDownload, because the save directory names both the task id and the
 * cache paths, and startDownload reads the URL list. startDownload inspects the cached zip, the
 * extracted folder and its success.txt marker, then unzips, re-downloads or verifies files through
 * PrepareInteractResViewCtrlr. Download and unzip callbacks are relayed through ProgressHandler to
 * the progress bars, and onDestroy cancels the download, unregisters the receiver and drops Rx
 * subscriptions.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.loading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.sahasbhop.apngview.ApngDrawable;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.alvetro.common.R;
import com.alvetro.niuwa.common.widget.RoundProgressBar;
import com.alvetro.niuwa.module.interact.course.CheckPermissionListener;
import com.alvetro.niuwa.module.mcphonics.detail.Model.McPcSubTaskTicket;
import com.alvetro.niuwa.receivers.DownloadReceiver;
import com.alvetro.niuwa.services.DownloadService;
import com.alvetro.niuwa.services.SystemMsgService;
import com.liulishuo.magicprogresswidget.MagicProgressBar;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.yanzhenjie.permission.AndPermission;

import com.appbase.foundation.common.dialog.NetworkNotifyDialog;
import app.core.util.common.DensityUtils;
import app.core.util.common.FileUtil;
import app.core.util.common.IoUtil;
import app.core.util.common.NetworkUtil;
import app.core.util.common.PrefsManager;
import app.core.util.common.StringUtils;
import app.core.util.common.SubscriptionUtils;
import app.core.util.common.ViewAnimations;
import i.p.q.g.g.common.CollectionUtils;
import i.p.q.g.g.zip.FloatUtils;
import app.analytics.lesson.LessonEvents;
import app.report.LogValues;
import screen.util.DisplayUtil;
import app.download2.Unzipper;
import cache.CachePaths;
import app.log.compat.LegacyLog;
import app.flags.FeatureDefaults;
import app.analytics.Analytics;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Compound loading view that listens for download and unzip callbacks for the package whose task
 * id equals mSaveDir. It turns their progress into one of several progress widgets chosen by
 * mStyle, and finally routes to the lesson screen.
 */
public class PrepareInteractResView extends RelativeLayout implements IPreStepView,
        DownloadReceiver.DownloadCallback,
        NetworkNotifyDialog.Callback,
        UnzipFileInterface, LifecycleObserver {

    /**
     * Values of the download_style attribute held in mStyle. The isXxxStyle checks group them:
     * 1003 and 1004 both count as game and new-lesson style, and 1008 and 1009 both count as the
     * FIX_GUA style.
     */
    public static final int NATIVE_GAME_RES_DOWNLOAD_STYLE = 1003;
    public static final int PICBOOK_RES_DOWNLOAD_STYLE = 1004;
    public static final int DEFAULT_DOWNLOAD_STYLE = 1000;
    public static final int GUAVATAR_CONVERSATION_RES_DOWNLOAD_STYLE = 1006;
    public static final int PLAYGROUND_RES_DOWNLOAD_STYLE = 1007;
    public static final int FIX_GUA_NATIVE_RES_DOWNLOAD_STYLE = 1008;
    public static final int FIX_GUA_PICBOOK_RES_DOWNLOAD_STYLE = 1009;
    public static final int SUPER_RES_DOWNLOAD_STYLE = 1005;
    public static final int MAX_RETRY_DOWOLOAD_COUNT = 2;
    /**
     * Round-robin counter that only grows. getCurrentDownloadUrlIndex reduces it modulo the URL
     * count, so each startDownload moves to the next URL.
     */
    private int mDownloadUrlIndex;
    /**
     * True from registerDownloadReceiver until unRegisterReceiver, so the receiver is never
     * unregistered twice.
     */
    public boolean hasRegister;
    public CallBack mCallBack;
    public PrepareInteractResViewCtrlr mPrepareInteractResViewCtrlr;
    private DownloadReceiver mDownloadReceiver;
    public static final String TAG = PrepareInteractResView.class.getSimpleName();
    private CircularProgressBar mCircleProgressBar;
    private RoundProgressBar mRoundProgressBar;
    public TextView mTipTxt;
    /**
     * Message codes for ProgressHandler: download progress and unzip progress.
     */
    private static final int MSG_UPDATE_PROGRESS = 0x1001;
    private static final int MSG_REFRESH_UNZIP_PROGRESS = 0x1002;
    public String mSaveDir;
    private ProgressHandler mPHandler;
    private NetworkNotifyDialog mNetWorkNotifyDialog;
    public int defaultProgressColor = Color.WHITE;
    /**
     * White at alpha 0x4d (77 of 255, roughly 30% opaque), used when the bg_progress_color
     * attribute is absent.
     */
    public int defaultBgProgressColor = 0x4dFFFFFF;
    /**
     * Last fraction passed to the game progress bar by setLoadingPercent.
     */
    public float mBaseLoadingProgress = 0f;

    public PrepareInteractResView(Context context) {
        this(context, null);
    }

    public PrepareInteractResView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before initView, because getRootLayout chooses the layout from
     * mStyle. mContext must also be set first, since the controller and the font loading use it.
     */
    public PrepareInteractResView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Uses the shorter screen side, so the sizes derived from it in updateStyle and
        // showAnimation do not depend on orientation.
        screenHeight =  DisplayUtil.getMinScreenSide(getContext());
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.PrepareInteractResView);
        mProgressColor = a.getColor(
                R.styleable.PrepareInteractResView_progress_color, defaultProgressColor);
        mBgProgressColor= a.getColor(
                R.styleable.PrepareInteractResView_bg_progress_color, defaultBgProgressColor);
        mCornerRadius = a.getDimensionPixelSize(
                R.styleable.PrepareInteractResView_bg_corner_radius, 20);
        mStyle = a.getInt(
                R.styleable.PrepareInteractResView_download_style,
                DEFAULT_DOWNLOAD_STYLE);
        a.recycle();

        initView();
        // Registers the download receiver straight away, so broadcasts arriving before initData
        // are compared against a null mSaveDir.
        process();
    }

    /**
     * Replaced, not copied, by setData. An empty list makes startDownload return at once.
     */
    public List<String> mDownloadUrls = new ArrayList<>();
    /**
     * Index of the URL currently being downloaded, passed to CallBack.onDownloadRetry when that
     * URL fails.
     */
    private int mCurrentDownloadUlrIndex;
    public int mStyle = DEFAULT_DOWNLOAD_STYLE;
    private int mType;
    public McPcSubTaskTicket mcPcSubTaskTicket;
    public String mGameType;
    /**
     * MD5 of each download URL, matched against the first line of success.txt. setData appends to
     * it and nothing here clears it.
     */
    private List<String> mDownloadUrlWithMd5 = new ArrayList<>();
    public String mCurrentDownloadUrl;
    /**
     * Counts download errors that reach the retry decision. It is compared against twice the URL
     * count.
     */
    private int mRetryCount;
    private ImageView mPlayBtn;
    private LinearLayout mContentContainer;
    private int mRootLayoutId;
    private RelativeLayout mGameProgressBarRl;
    private MagicProgressBar mGameProgressBar;
    private ImageView mProgressBall;
    private TextView mTipsView;
    private View mDownloadUIContainer;
    private View mGameDownloadContainer;
    private TextView mTextDesc;
    private float ballRadius;
    private RelativeLayout.LayoutParams params;
    private int screenHeight;
    private ImageView mIcon;
    private ImageView mThumb;
    private TextView mLoadingTxt;
    private String mCourseId;
    private String mSubCouseId;
    private String mUnit;
    public boolean mHasFinishUnZipFile;
    private LottieAnimationView mAnimBalloon;
    private LottieAnimationView mAnimBgWind;
    private LottieAnimationView mAnimBear;
    private LottieAnimationView mAnimGua;
    private LottieAnimationView mAnimPlayGroundGua;
    private LottieAnimationView mAnimLoading;
    private LottieAnimationView mAnimCalling;
    private LottieAnimationView mAnimCallingFinish;
    private int mBgProgressColor;
    private int mProgressColor;
    private int mCornerRadius;
    private String mActionScriptId;
    /**
     * Threshold for unzip progress posts. With 50 as the start value, an unzip value of 50 is not
     * sent and 51 is. It is reset to 50 after each unzip success or failure, which fits download
     * progress being halved into 0–50.
     */
    private int lastProgress = 50;
    private ValueAnimator mAnim;
    private CompositeSubscription mSubscriptions;
    /**
     * Stays true until the first scale-bounce in the FIX_GUA styles, so that bounce plays only
     * once per view.
     */
    private boolean mIsEverShowShowAnimation = true;
    private Animator.AnimatorListener mAnimListener;
    private Context mContext;

    /**
     * Empty hook that initView calls with the inflated root. A subclass can override it to bind
     * extra loading views.
     */
    public void initGameLoadComp(View gameLoadComp) {
    }

    /**
     * Inflates the chosen layout into this view and binds its children. Any child absent from the
     * chosen layout stays null, which is why most later uses null-check the views.
     */
    private void initView() {
        // Sets a process-wide flag each time a view is built.
        FeatureDefaults.optionThree = true;
        mPHandler = new ProgressHandler(this);
        mPrepareInteractResViewCtrlr = new PrepareInteractResViewCtrlr(mContext, this);
        int rootLayoutId = getRootLayout();
        // Passing this as the root attaches the layout's children directly to this RelativeLayout.
        View rootView = View.inflate(getContext(), rootLayoutId, this);
        mContentContainer = rootView.findViewById(R.id.content_container);
        mDownloadUIContainer = rootView.findViewById(R.id.download_default_ui_container);
        mGameDownloadContainer = rootView.findViewById(R.id.game_download_container);
        mGameProgressBar = rootView.findViewById(R.id.magicProgress);
        mGameProgressBarRl = rootView.findViewById(R.id.rl_magicProgress);
        mProgressBall = rootView.findViewById(R.id.icon_ball);
        mLoadingTxt = rootView.findViewById(R.id.loading_txt);
        mPlayBtn = rootView.findViewById(R.id.play_btn);
        mTextDesc = rootView.findViewById(R.id.text_desc);
        mCircleProgressBar = rootView.findViewById(R.id.circular_progressbar);
        if (mCircleProgressBar != null) {
            mCircleProgressBar.setProgressBarColor(mProgressColor);
            mCircleProgressBar.setBackgroundColor(mBgProgressColor);
        }
        mRoundProgressBar = rootView.findViewById(R.id.round_progressbar);
        if (mRoundProgressBar != null) {
            mRoundProgressBar.setCornerRadius(mCornerRadius);
        }
        mIcon = rootView.findViewById(R.id.icon_apng);
        mTipTxt = rootView.findViewById(R.id.tips);
        // mTipsView and mTipTxt refer to the same TextView. updateNotifyText and updateText write
        // through mTipsView.
        mTipsView = mTipTxt;
        mAnimCalling = rootView.findViewById(R.id.anim_calling);
        mAnimCallingFinish = rootView.findViewById(R.id.anim_calling_finish);
        mAnimLoading = rootView.findViewById(R.id.anim_loading);
        mAnimBgWind = rootView.findViewById(R.id.anim_bg_wind);
        mAnimPlayGroundGua = rootView.findViewById(R.id.anim_playground_gua);
        initGameLoadComp(rootView);
        // The ball's radius in pixels (24dp). setPercent uses it to keep the ball inside the game
        // bar.
        ballRadius = DensityUtils.dpToPxFloat(24f);
        if (isFixGuaNativeGameStyle()) {
            setCustomFont(mLoadingTxt, "fonts/alvetro_bold.ttf");
        }
    }

    /**
     * Appends one hash per URL. With a null or empty list it adds nothing, so
     * hasCompletedFinishedZipFile then never matches.
     */
    private void md5DownloadUrls() {
        if (!CollectionUtils.isEmpty(mDownloadUrls)) {
            for (String downloadUrl : mDownloadUrls) {
                String md5Url = StringUtils.md5(downloadUrl);
                LegacyLog.logWarning(TAG, "[md5DownloadUrls],downloadUrl:%s,md5downloadurl:%s", downloadUrl, md5Url);
                mDownloadUrlWithMd5.add(md5Url);
            }
        }
    }

    /**
     * Called only once from initView. A later updateStyle changes mStyle but never re-inflates, so
     * the layout always reflects the attribute value. Both FIX_GUA styles share one layout, and an
     * unknown style falls back to the default interact layout.
     */
    public int getRootLayout() {
        if (mStyle == GUAVATAR_CONVERSATION_RES_DOWNLOAD_STYLE) {
            return R.layout.view_prepare_guavatar_conversation_res;
        } else if (isNewLessonStyle()) {
            return R.layout.view_prepare_natieve_game_res;
        } else if (isSuperDownloadStyle()) {
            return R.layout.view_prepare_super_res;
        } else if (mStyle == PLAYGROUND_RES_DOWNLOAD_STYLE) {
            return R.layout.view_prepare_playground_download_res;
        } else if (mStyle == FIX_GUA_NATIVE_RES_DOWNLOAD_STYLE) {
            return R.layout.view_prepare_gua_native_download_res;
        } else if (mStyle == FIX_GUA_PICBOOK_RES_DOWNLOAD_STYLE) {
            return R.layout.view_prepare_gua_native_download_res;
        } else {
            return R.layout.view_prepare_interact_res;
        }
    }

    /**
     * DownloadReceiver relays DownloadService.ACTION broadcasts to the DownloadCallback methods of
     * this view.
     */
    private void registerDownloadReceiver() {
        mDownloadReceiver = new DownloadReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadService.ACTION);
        getContext().registerReceiver(mDownloadReceiver, filter);
        hasRegister = true;
    }

    /**
     * Creates a new Typeface from the asset path on each call.
     */
    private void setCustomFont(TextView textView, String s) {
        Typeface custom_font = Typeface.createFromAsset(mContext.getResources().getAssets(), s);
        textView.setTypeface(custom_font);
    }

    public void process() {
        registerDownloadReceiver();
    }

    /**
     * Must run before startDownload. mSaveDir is the task id compared in every callback and the
     * folder name under CACHE_DIR1, and this view is registered as the Unzipper listener for that
     * directory.
     */
    public void initData(String courseId,
                         String subCouseId,
                         String saveDir,
                         String unit) {
        mCourseId = courseId;
        mSubCouseId = subCouseId;
        mSaveDir = saveDir;
        mUnit = unit;
        LegacyLog.logWarning(TAG, "[initData],mSaveDir:%s", saveDir);
        Unzipper.getInstance().setUnZipListener(mSaveDir, this);
    }

    /**
     * Cancels by the URL chosen in startDownload. Before startDownload runs, that URL is still
     * null.
     */
    public void cancelDownloadRes() {
        mPrepareInteractResViewCtrlr.cancelCurrentDownload(mCurrentDownloadUrl);
    }

    /**
     * Stores the caller's list itself and adds the hashes used to recognise an already extracted
     * package.
     */
    public void setData(ArrayList<String> urls) {
        mDownloadUrls = urls;
        md5DownloadUrls();
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setMcPcSubTaskTicket(McPcSubTaskTicket mcPcSubTaskTicket) {
        this.mcPcSubTaskTicket = mcPcSubTaskTicket;
    }

    public void setActionScriptId(String scriptId) {
        mActionScriptId = scriptId;
    }

    public void setAnimListener(Animator.AnimatorListener animListener) {
        mAnimListener = animListener;
    }

    /**
     * The user declined downloading on a mobile network. Keeping the prefs flag true makes the
     * next downloadRes ask again, and the callback re-enables the container.
     */
    @Override
    public void onCancel() {
        PrefsManager.Companion.getInstance().putBoolean2("NONE_WIFI_NOTIFY_ENABLE", true);
        Toast.makeText(getContext(), "取消下载", Toast.LENGTH_SHORT).show();
        if (mCallBack != null) {
            mCallBack.enableInnerContainer();
        }
    }

    @Override
    public void onConfirm() {
        // Storing false makes later downloadRes calls skip the network-type check and download on
        // any connection.
        PrefsManager.Companion.getInstance().putBoolean2("NONE_WIFI_NOTIFY_ENABLE", false);
        realDownload();
    }

    /**
     * Wi-Fi downloads at once, mobile asks through the dialog, and no network shows a message. Any
     * other type value does nothing.
     */
    public void startDownloadWithNotify() {
        // 1: wifi, 2: mobile network, 0: no network
        int type = NetworkUtil.getNetworkType(getContext());
        if (type == 1) {
            realDownload();
        } else if (type == 2) {
            getNetWorkNotifyDialog().show();
        } else if (type == 0) {
            if (mCallBack != null) {
                mCallBack.enableInnerContainer();
            }
            SystemMsgService.displayMessage("网络不给力,请稍后重试");
        }
    }

    /**
     * Creates the dialog lazily on first use, with this view as its listener for onConfirm and
     * onCancel.
     */
    public NetworkNotifyDialog getNetWorkNotifyDialog() {
        if (mNetWorkNotifyDialog == null) {
            mNetWorkNotifyDialog = new NetworkNotifyDialog(getContext());
            mNetWorkNotifyDialog.setListener(this);
        }
        return mNetWorkNotifyDialog;
    }

    public void setProgressBgColor(int color) {
        if (mGameProgressBar != null) {
            mGameProgressBar.setBackgroundColor(color);
        }
    }

    public void checkPermission(CheckPermissionListener listener) {
        mPrepareInteractResViewCtrlr.checkRecordPermission(listener);
    }

    /**
     * The granted permission list is ignored. The lesson opens only while the course fragment is
     * visible, using mSaveDir as the folder.
     */
    private void openLessonIfVisible(List<String> permissions) {
        if (mCallBack != null &&
                mCallBack.isInteractCourseFragmentVisible()) {
            doOnUnzipResSuccess(mSaveDir);
        }
    }

    /**
     * Routes to the lesson screen with the extracted folder and course identifiers.
     * loadingStartTime is 0 unless loadingStart was called first.
     */
    public void doOnUnzipResSuccess(String folder_name) {
        LegacyLog.logDebug(TAG, "start InteractLessonActivity");
        ARouter.getInstance().build("/lesson/interact_lesson")
                .withString("folder_name", folder_name)
                .withString("COURSE_ID", mCourseId)
                .withString("ACTION_SCRIPT_ID", mActionScriptId)
                .withString("sub_course_id", mSubCouseId)
                .withInt("type", mType)
                .withSerializable("mc_pc_sub_task_ticket", mcPcSubTaskTicket)
                .withLong(LessonEvents.getUserClickTimeEventName(), loadingStartTime)
                .navigation();
    }

    /**
     * Reached when the extracted package checks out. The finished flag is set even when the
     * context is gone, and the lesson opens only after RECORD_AUDIO is granted. A denial does
     * nothing, so the view stays on the loading screen.
     */
    public void doAfterFinishedUnzipDownloadRes() {
        mHasFinishUnZipFile = true;
        if (getContext() == null) {
            return;
        }
        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.RECORD_AUDIO")
                .onGranted(this::openLessonIfVisible)
                .onDenied(permissions -> {
                })
                .start();
    }

    /**
     * The preference defaults to true, so the first download always goes through the network-type
     * check.
     */
    public void downloadRes() {
        boolean needsNotify = PrefsManager.Companion.getInstance().getBoolean2("NONE_WIFI_NOTIFY_ENABLE", true);
        LegacyLog.logDebug(TAG, "PREFS_KEY_NONE_WIFI_NOTIFY_ENABLE=%s", needsNotify);
        if (needsNotify) {
            startDownloadWithNotify();
        } else {
            realDownload();
        }
    }

    /**
     * Downloads mCurrentDownloadUrl into CACHE_DIR1, which is set by startDownload, so
     * startDownload must have run first.
     */
    public void realDownload() {
        showDownloadProgress();
        mPrepareInteractResViewCtrlr.downloadInteractLessonResources(mCurrentDownloadUrl, mSaveDir, CachePaths.CACHE_DIR1);
    }

    /**
     * Each widget is shown only for its own style. Views missing from the layout are skipped.
     */
    public void showDownloadProgress() {
        if (mCircleProgressBar != null && isDefaultDownloadStyle()) {
            mCircleProgressBar.setVisibility(VISIBLE);
        }
        if (mRoundProgressBar != null && isSuperDownloadStyle()) {
            mRoundProgressBar.setVisibility(VISIBLE);
        }
        if (mGameProgressBar != null && isGameStyle()) {
            mGameProgressBar.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides only the circular and round bars. The game bar stays visible.
     */
    public void hideDownloadProgress() {
        if (mCircleProgressBar != null && isDefaultDownloadStyle()) {
            mCircleProgressBar.setVisibility(INVISIBLE);
        }
        if (mRoundProgressBar != null && isSuperDownloadStyle()) {
            mRoundProgressBar.setVisibility(INVISIBLE);
        }
    }

    @Override
    public File getDestFile() {
        return getSaveFileDir();
    }

    @Override
    public File getSrcFile() {
        return getDownloadSaveFile();
    }

    @Override
    public String getSaveDir() {
        return mSaveDir;
    }

    @Override
    public String getPrefix() {
        return CachePaths.CACHE_DIR1;
    }

    /**
     * Centres the playground figure over the bar at the given fraction: x = left + width × offset
     * − figureWidth / 2. For left 100, width 600, offset 0.5 and figure width 80, that gives 360.
     * At 1 or more it pins the bar to full and switches to the loop animation.
     */
    private void updateGua(float offset) {
        if (isPlayGroundDownloadStyle()) {
            Log.i(TAG, "[check] progress -> " + offset);
            mAnimPlayGroundGua.setX(mGameProgressBarRl.getLeft() + mGameProgressBarRl.getWidth() * offset - mAnimPlayGroundGua.getWidth() / 2);
            if (offset >= 1) {
                mGameProgressBar.setPercent(1);
                mAnimPlayGroundGua.setAnimation(R.raw.carnival_maploading_gualoop2);
                mAnimPlayGroundGua.playAnimation();
            }
        }
    }

    /**
     * Writes the percentage text, for example offset 0.374 becomes "37%" in FIX_GUA styles. It
     * moves the game bar only while that bar's current percent is at most 1.
     */
    private void setLoadingPercent(float offset) {
        if (mLoadingTxt != null) {
            String templateStr = isFixGuaNativeGameStyle() ? "%d%%" : "loading…%d%%";
            final String template = String.format(Locale.getDefault(), templateStr, (int) (100 * offset));
            mLoadingTxt.setText(template);
        }
        if (mGameProgressBar.getPercent() <= 1) {
            mBaseLoadingProgress = offset;
            mGameProgressBar.setPercent(mBaseLoadingProgress);
            updateGua(mBaseLoadingProgress);
        }
    }

    /**
     * Scales the target by the animation's progress, so the bar always animates up from 0. For a
     * target of 0.4 at fraction 0.5 it shows 0.2.
     */
    private void updatePercentFromAnimation(float toPercent, ValueAnimator animation) {
        final float fraction = animation.getAnimatedFraction();
        setLoadingPercent(toPercent * fraction);
    }

    /**
     * The animator was built with ofFloat, so its animated value is a Float fraction.
     */
    private void updatePercentFromAnimatedValue(ValueAnimator animation) {
        setLoadingPercent((Float) animation.getAnimatedValue());
    }

    /**
     * Same as setPercent(offset, false, false).
     */
    public void setPercent(float offset) {
        setPercent(offset, false);
    }

    public void setPercent(float offset, boolean forceSetToUnScaledOffset) {
        setPercent(offset, forceSetToUnScaledOffset, false);
    }

    /**
     * For styles 1003, 1006 and 1008 the fraction is scaled by 0.4 unless forceSetToUnScaledOffset
     * is true. Download progress 100 is halved to 50 in downloadProgress, becomes about 0.5 in
     * updateProgress, and ends here as 0.2. animated picks a 250 ms animation instead of an
     * immediate update.
     */
    public void setPercent(float offset, boolean forceSetToUnScaledOffset, boolean animated) {
        if (!forceSetToUnScaledOffset && (mStyle == NATIVE_GAME_RES_DOWNLOAD_STYLE || mStyle == GUAVATAR_CONVERSATION_RES_DOWNLOAD_STYLE || mStyle == FIX_GUA_NATIVE_RES_DOWNLOAD_STYLE)) {
            offset *= 0.4f;
        }

        if (animated) {
            // Cancels any running animation so its update listener does not overwrite the new
            // target.
            if (mAnim != null) {
                mAnim.cancel();
            }
            if (mProgressBall != null) {
                // The ball travels the bar width minus its diameter. For width 600, radius 24 and
                // offset 0.2: (600 − 48) × 0.2 = 110.4 pixels.
                final float movedDistance = (mGameProgressBar.getWidth() - 2 * ballRadius) * offset;
                final float toOffset = offset;
                mAnim = ViewAnimations.slideIn(mProgressBall, movedDistance, 250);
                mAnim.addUpdateListener(animation -> updatePercentFromAnimation(
                        toOffset,
                        animation
                ));
                mAnim.start();
            } else if (isGuavatarConversationStyle() || isFixGuaNativeGameStyle()) {
                mAnim = ValueAnimator.ofFloat(0, offset).setDuration(250);
                mAnim.addUpdateListener(animation -> updatePercentFromAnimatedValue(animation));
                mAnim.start();
            }
        } else {
            // Cancelled first so a running animation does not override the value set directly
            // below.
            if (mAnim != null) {
                mAnim.cancel();
            }

            setLoadingPercent(offset);
            if (mProgressBall != null) {
                float newPosition = mGameProgressBar.getWidth() * offset;
                // the ball only moves while it fits inside the bar
                if (newPosition >= ballRadius && newPosition <= mGameProgressBar.getWidth() - ballRadius) {
                    mProgressBall.setTranslationX(newPosition - ballRadius);
                }
                LegacyLog.logDebug("NativeGameActivity", "progress is %f", offset);
                // At full progress the ball is pinned to the right end regardless of the range
                // check above. Width 600 and radius 24 give 600 − 48 = 552.
                if (offset >= 1) {
                    newPosition -= 2 * ballRadius;
                    LegacyLog.logDebug("NativeGameActivity", "set to end moving %f", newPosition);
                    mProgressBall.setTranslationX(newPosition);
                }
            }
        }
    }

    /**
     * Loads the loading image without disk caching. An empty URL keeps the current image.
     */
    public void updateTemplateStyle(String imgUrl) {
        LegacyLog.logDebug(TAG, "the loading image url[%s]", imgUrl);
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(getContext())
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mIcon);
        }
    }

    public void updateGameType(String type) {
        mGameType = type;
        LegacyLog.logWarning(TAG, "[updateGameType],mGameType:%s", mGameType);
    }

    /**
     * Changes mStyle without re-inflating, so it only works with views the inflated layout
     * contains. Game styles swap containers and size the icon from the short screen side: 75% tall
     * for new-lesson style, otherwise 58% tall and 1.5 times as wide (1080 gives 626 × 939).
     */
    public void updateStyle(int downloadStyle, int icon, String desc) {
        mStyle = downloadStyle;
        if (isGameStyle()) {
            mDownloadUIContainer.setVisibility(GONE);
            mGameDownloadContainer.setVisibility(VISIBLE);
            ViewGroup.LayoutParams params = mIcon.getLayoutParams();
            if (isNewLessonStyle()) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = (int) (screenHeight * 0.75);
                mIcon.setLayoutParams(params);
                showAnimation();
            } else {
                int h = (int) (screenHeight * 0.58f);
                params.width = (int) (1.5f * h);
                params.height = h;
                mIcon.setLayoutParams(params);

                final String iconUrl;
                // Picks an APNG asset by index. Any index other than 0, 1 or 2 uses the default
                // image.
                switch (icon) {
                    case 0:
                        iconUrl = "assets://apng/baozi.png";
                        break;
                    case 1:
                        iconUrl = "assets://apng/mantou.png";
                        break;
                    case 2:
                        iconUrl = "assets://apng/bear.png";
                        break;
                    default:
                        iconUrl = "assets://apng/baozi_run.png";
                        break;
                }

                ApngImageLoader.getInstance()
                        .displayApng(iconUrl,
                                mIcon,
                                new ApngImageLoader.ApngConfig(Integer.MAX_VALUE, true, false));
            }
        } else if (isGuavatarConversationStyle()) {
            showAnimation();
        } else if (isFixGuaNativeGameStyle()) {
            showAnimation();
        } else if (isPlayGroundDownloadStyle()) {
            showAnimation();
        } else {
            mDownloadUIContainer.setVisibility(VISIBLE);
            mGameDownloadContainer.setVisibility(GONE);
        }
    }

    /**
     * Starts the style's looping or entrance animations. The new-lesson branch looks its views up
     * again on every call and makes the balloon a square of 64% of the short side (1080 gives
     * 691).
     */
    public void showAnimation() {
        if (isNewLessonStyle()) {
            mAnimBear = findViewById(R.id.anim_bear);
            mAnimBear.playAnimation();

            mAnimGua = findViewById(R.id.anim_gua);
            mAnimGua.setRepeatCount(ValueAnimator.INFINITE);
            mAnimGua.setAnimation(R.raw.loading_guagua);
            mAnimGua.playAnimation();

            mAnimBalloon = findViewById(R.id.anim_balloon);
            ViewGroup.LayoutParams params = mAnimBalloon.getLayoutParams();
            int h = (int) (screenHeight * 0.64);
            params.width = h;
            params.height = h;
            mAnimBalloon.setLayoutParams(params);

            mAnimBalloon.playAnimation();
        } else if (isGuavatarConversationStyle()){
            mAnimCalling = findViewById(R.id.anim_calling);
            ViewGroup.LayoutParams params = mAnimCalling.getLayoutParams();
            int h = (int) (screenHeight * 0.64);
            params.width = h;
            params.height = h;
            mAnimCalling.setLayoutParams(params);
            // Both calling views share the same LayoutParams object, so the finish animation takes
            // the same square size.
            mAnimCallingFinish.setLayoutParams(params);
            mAnimCalling.playAnimation();
        } else if (isFixGuaNativeGameStyle()) {
            if (mAnimLoading != null && mIsEverShowShowAnimation) {
                mIsEverShowShowAnimation = false;
                ViewAnimations.scaleBounce(mAnimLoading,0f,1f,600).start();
            }
        } else if (isPlayGroundDownloadStyle()) {
            // Plays the figure, animates it toward the bar's left edge, fades the bar in and
            // starts the wind background.
            mAnimPlayGroundGua.playAnimation();
            ViewAnimations.translateWithOvershoot(mAnimPlayGroundGua, 450, -800, mGameProgressBarRl.getLeft(), 0.f, 0.f).start();
            ViewAnimations.fadeIn(mGameProgressBarRl, 0.f, 1f, 450).start();
            mAnimBgWind.playAnimation();
        }
    }

    /**
     * Ends the loading animation and reports completion through mAnimListener. mAnimGua exists
     * only after the new-lesson branch of showAnimation. Playground style waits 100 ms and then
     * runs its exit. Other styles play the calling-finish animation, or call onAnimationEnd(null)
     * directly, so setAnimListener must have been called.
     */
    public void onLoadingFinished() {
        LegacyLog.logDebug(TAG, "onLoadingFinished");
        if (mAnimBalloon != null) {
            mAnimBalloon.cancelAnimation();
        }
        if (mAnimBear != null) {
            mAnimBear.cancelAnimation();
        }
        if (mAnimGua != null) {
            // Repeat count 0 makes the finish clip play once, so its end reaches the listener.
            mAnimGua.setRepeatCount(0);
            mAnimGua.setAnimation(R.raw.loading_guagua_finished);
            mAnimGua.addAnimatorListener(mAnimListener);
            mAnimGua.playAnimation();
        } else if (isPlayGroundDownloadStyle()) {
            mAnimCallingFinish.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewAnimations.translateWithOvershoot(mAnimPlayGroundGua, 2000,
                            mGameProgressBarRl.getRight() - mAnimPlayGroundGua.getWidth() / 2,
                            DisplayUtil.getScreenWidth(getContext()), 0.f, 0.f).start();
                    ViewAnimations.fadeIn(mGameProgressBarRl, 1f, 0.f, 500).start();
                    ViewAnimations.fadeIn(mLoadingTxt, 1f, 0.f, 500).start();
                    mAnimCallingFinish.addAnimatorListener(mAnimListener);
                    mAnimCallingFinish.playAnimation();
                }
            }, 100);
        } else {
            if (mAnimCalling != null) {
                mAnimCalling.setVisibility(INVISIBLE);
                mAnimCallingFinish.setVisibility(VISIBLE);
                mAnimCallingFinish.addAnimatorListener(mAnimListener);
                mAnimCallingFinish.playAnimation();
            } else {
                mAnimListener.onAnimationEnd(null);
            }
        }
    }

    public void updateNotifyText(String s) {
        if (mTipsView != null) {
            mTipsView.setText(s);
        }
    }

    /**
     * Reads only the first line of success.txt and matches it, ignoring case, against the URL
     * hashes. A missing file, an empty file or a read error returns false.
     */
    public boolean hasCompletedFinishedZipFile() {
        File successFile = getSuccessTextFile();
        if (successFile.exists()) {
            FileReader fileReader = null;
            BufferedReader bufferedReader = null;
            try {
                fileReader = new FileReader(successFile);
                bufferedReader = new BufferedReader(fileReader);
                String line = null;
                line = bufferedReader.readLine();
                for (String url : mDownloadUrlWithMd5) {
                    if (url.equalsIgnoreCase(line)) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    public boolean hasFinishedDownloadFile() {
        return getDownloadSaveFile().exists();
    }

    public boolean hasSuccessTextFile() {
        return getSuccessTextFile().exists();
    }

    /**
     * After the hash line, success.txt lists the expected file names. The result is true when
     * every listed name appears in the folder listing. For lines "hash, main.js, img" and a folder
     * holding main.js, img and x, it returns true. A file holding only the hash line returns
     * false, and a read failure returns false.
     */
    private boolean checkDownloadPackageRes(ArrayList<String> currentResDir) {
        LegacyLog.logWarning(TAG, "[checkDownloadPackageRes],start[%s]", Thread.currentThread().getName());
        ArrayList<String> successFiles = new ArrayList<>();
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(getSuccessTextFile());
            bufferedReader = new BufferedReader(fileReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                successFiles.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtil.close(fileReader);
            IoUtil.close(bufferedReader);
        }
        if (!CollectionUtils.isEmpty(successFiles)) {
            // Drops the hash line so only file names are compared.
            successFiles.remove(0);
            if (CollectionUtils.isEmpty(successFiles)) {
                return false;
            }
        }
        LegacyLog.logWarning(TAG, "[checkContain]");
        boolean result = currentResDir.containsAll(successFiles);
        LegacyLog.logWarning(TAG, "[checkDownloadPackageRes],end");
        return result;
    }

    /**
     * Verifies the extracted folder, then either finishes or deletes the folder and downloads
     * again. Observable.just takes the already computed listing, so the directory listing runs on
     * the calling thread and only the comparison runs on the io scheduler.
     */
    private void handleCheckPackageRes() {
        LegacyLog.logWarning(TAG, "[handleCheckPackageRes],start[%s]", Thread.currentThread().getName());
        getSubscriptions().add(Observable.just(FileUtil.listFileNamesExcluding(getSaveFileDir(), "package"))
                .map(new Func1<ArrayList<String>, Boolean>() {
                    @Override
                    public Boolean call(ArrayList<String> strings) {
                        return checkDownloadPackageRes(strings);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any error in the check is handled like a failed check: the folder is wiped
                    // and the package downloaded again.
                    @Override
                    public void onError(Throwable e) {
                        LegacyLog.logError(TAG, "fail to check package resource", e);
                        FileUtil.deleteDirectory(getSaveFileDir());
                        downloadRes();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            LegacyLog.logWarning(TAG, "has finish unzip...");
                            doAfterFinishedUnzipDownloadRes();
                        } else {
                            FileUtil.deleteDirectory(getSaveFileDir());
                            downloadRes();
                        }
                    }
                }));
    }

    /**
     * Keeps whatever composite SubscriptionUtils.obtainComposite returns in mSubscriptions, so
     * onDestroy can unsubscribe everything added here.
     */
    public CompositeSubscription getSubscriptions() {
        mSubscriptions = SubscriptionUtils.obtainComposite(mSubscriptions);
        return mSubscriptions;
    }

    /**
     * Advances the round-robin URL, then decides. If the zip exists and its marker hash does not
     * match, it unzips when there is no marker and re-downloads when the marker belongs to another
     * URL. In every other case it verifies the folder contents. With URLs [a, b], successive calls
     * use a, b, a.
     */
    public void startDownload() {
        if (CollectionUtils.isEmpty(mDownloadUrls)) {
            return;
        }
        mCurrentDownloadUlrIndex = getCurrentDownloadUrlIndex();
        mCurrentDownloadUrl = mDownloadUrls.get(mCurrentDownloadUlrIndex);
        LegacyLog.logWarning(TAG, "mContext:%s,mSaveDir:%s,mDownloadUrlIndex:%s,mCurrentDownloadUrl:%s", mContext, mSaveDir,
                mCurrentDownloadUlrIndex, mCurrentDownloadUrl);
        if (hasFinishedDownloadFile()) {
            if (!hasCompletedFinishedZipFile()) {
                if (!hasSuccessTextFile()) {
                    LegacyLog.logWarning(TAG, "下载完成,进行解压");
                    mPrepareInteractResViewCtrlr.unzip(mCurrentDownloadUrl, mSaveDir, getDownloadSaveFile().getAbsolutePath());
                } else {
                    LegacyLog.logWarning(TAG, "下载地址改变,内容可能发生改变,重新下载");
                    downloadRes();
                }
            } else {
                handleCheckPackageRes();
            }
        } else {
            handleCheckPackageRes();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LegacyLog.logDebug(TAG, "onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        LegacyLog.logDebug(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();
    }

    /**
     * Runs on ON_DESTROY only if this view has been added as an observer to a Lifecycle. The
     * handler is cleared first so queued progress messages cannot reach the view afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LegacyLog.logDebug(TAG, "PrepareInteractResView onDestroy");
        if (mPHandler != null) {
            mPHandler.removeCallbacksAndMessages(null);
        }
        if (null != mCallBack) {
            mCallBack = null;
        }
        if (null != mAnim) {
            mAnim.cancel();
        }

        if (mRoundProgressBar != null) {
            mRoundProgressBar.release();
        }

        //强制停止下载任务
        cancelDownloadRes();

        unRegisterReceiver();

        SubscriptionUtils.unsubscribeQuietly(mSubscriptions);

    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * the exception is caught and logged.
     */
    public void unRegisterReceiver() {
        try {
            if (mDownloadReceiver != null && hasRegister) {
                getContext().unregisterReceiver(mDownloadReceiver);
                hasRegister = false;
            }
        } catch (Exception e) {
            LegacyLog.logInfo(TAG, "unRegisterReceiver:" + e.toString());
        }
    }

    @Override
    public void onDownloadTaskAdded(String id, String url, int type) {
        LegacyLog.logWarning(TAG, "onDownloadTaskAdded Url:%s", url);
    }

    @Override
    public void onDownloadTaskStop(String id, String url, int type) {
        LegacyLog.logWarning(TAG, "onDownloadTaskStop URL-->" + url);
    }

    /**
     * Collapses bursts of progress: a message is sent only when none is already queued, so
     * intermediate values are dropped and the handler shows the latest one sent.
     */
    @Override
    public void onDownloadTaskProgress(String id, String url, int type, long progress) {
        ProgressInfo info = new ProgressInfo(id, url, progress);
        Message m = mPHandler.obtainMessage(MSG_UPDATE_PROGRESS);
        m.obj = info;
        if (!mPHandler.hasMessages(MSG_UPDATE_PROGRESS)) {
            m.sendToTarget();
        }
        LegacyLog.logWarning(TAG, "onDownloadTaskProgress progress:" + progress + ",id:" + id + "url:" + url + ",mSaveDir:" + mSaveDir);
    }

    /**
     * Runs on the handler thread. When the fragment is visible but the course is not paid for, the
     * bar is reset to 0.
     */
    private void downloadProgress(String id, String url, long progress) {
        LegacyLog.logWarning(TAG, "download* [downloadProgress] progress: %s, id: %s,mSaveDir: %s,url: %s", progress, id, mSaveDir, url);
        if (mCallBack != null && mCallBack.isInteractCourseFragmentVisible() && !mCallBack.hasCoursePay()
                && id.equals(mSaveDir)) {
            updateProgress(0);
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(mSaveDir) && mSaveDir.equals(id)) {
                LegacyLog.logWarning(TAG, "equals true,mSaveDir:%s,id:%s", mSaveDir, id);
                if (!isPlayGroundDownloadStyle() && mStyle != FIX_GUA_PICBOOK_RES_DOWNLOAD_STYLE) {
                    // Halves download progress with integer arithmetic (73 becomes 146 / 4 = 36),
                    // so download fills 0–50. Unzip progress, posted only above 50, continues from
                    // there. Playground and 1009 styles keep the full 0–100 range.
                    progress = 2 * progress / 4;
                }
                showDownloadProgress();
                //revert the text to Downloading..
                showTextDownloading();
                updateProgress((int) progress);
            }
        }
    }

    /**
     * Only the task for this view's directory starts unzipping. The playground and 1009 styles
     * also push 100, and downloadProgress itself ignores other ids.
     */
    @Override
    public void onDownloadTaskComplete(String id, String url, String path, int type, String type_list) {
        LegacyLog.logWarning(TAG, "onDownloadTaskComplete url:%s,id:%s,mSaveDir:%s", url, id, mSaveDir);
        if (!TextUtils.isEmpty(id) && id.equals(mSaveDir)) {
            updateNotifyText(getResources().getString(R.string.coursedetail_page_toast_load));
            mPrepareInteractResViewCtrlr.unzip(url, id, path);
            mPrepareInteractResViewCtrlr.setEnableDownloadRes(true);
        }
        if (isPlayGroundDownloadStyle() || mStyle == FIX_GUA_PICBOOK_RES_DOWNLOAD_STYLE) {
            downloadProgress(id, url, 100);
        }
    }

    @Override
    public void onDownloadTaskError(String id, String url, int type, int error_code, String errorMsg) {
        LegacyLog.logWarning(TAG, "[onDownloadTaskError] mContext:%s,retryCount:%s,id:%s,mSaveDir:%s,URL:%s,download_type:%s,errorCode:%s",
                mContext, mRetryCount, id, mSaveDir, url, type, error_code);
        // Errors of tasks for other directories are ignored.
        if (!id.equals(mSaveDir)) {
            return;
        }

        reportDownloadAmplitude(false);

        // Removes the partial zip so the next startDownload does not try to unzip it.
        if (hasFinishedDownloadFile()) {
            FileUtil.deleteFile(getDownloadSaveFile().getAbsolutePath());
        }

        // Error codes 3 and 1 end at once without retrying. Code 3 leaves the sub-course, and code
        // 1 re-enables the container.
        if (error_code == 3) {
            Toast.makeText(getContext(), "下载失败，手机空间不足!", Toast.LENGTH_SHORT).show();
            updateProgress(0);
            if (mCallBack != null) {
                mCallBack.exitCurrentSubCourse();
            }
            reportDownloadFail();
            return;
        } else if (error_code == 1) {
            //无法连接网络
            Toast.makeText(getContext(), "网络不给力,请稍后重试", Toast.LENGTH_SHORT).show();
            updateProgress(0);
            if (mCallBack != null) {
                mCallBack.enableInnerContainer();
            }
            reportDownloadFail();
            return;
        }
        if (CollectionUtils.isEmpty(mDownloadUrls)) {
            return;
        }
        // Allows twice as many retries as there are URLs. With 2 URLs, error counts 0 to 3 retry
        // and the fifth error gives up. The counter increments after the decision, even after
        // giving up.
        if (mRetryCount < 2 * mDownloadUrls.size()) {
            retryDownload(id, mCurrentDownloadUlrIndex, mRetryCount);
        } else {
            overstepRetryTimes();
        }
        mRetryCount++;
    }

    /**
     * Review tickets send their own event built from the lesson, theme and target. Otherwise the
     * result event carries the sub id (passed through LogValues.insertSubZero for SUPER and SC),
     * the unit, and mGameType, which may be null.
     */
    public void reportDownloadAmplitude(boolean isSuccess) {
        Map<String, String> map = new HashMap<>();
        String state = isSuccess ? "Success" : "Fail";
        map.put("Result", state);
        if (mcPcSubTaskTicket != null && "REVIEW".equals(mcPcSubTaskTicket.type)) {
            Map<String, String> reviewMap = new HashMap<>();
            reviewMap.put("Type", mcPcSubTaskTicket.lesson._id);
            reviewMap.put("Theme", mcPcSubTaskTicket.subName);
            reviewMap.put("Target", "" + mcPcSubTaskTicket.target);
            reviewMap.put("Result", isSuccess ? "Success" : "Fail");
            Analytics.track("AI Review Download Result", reviewMap);
        } else {
            if (mcPcSubTaskTicket != null && mcPcSubTaskTicket.getSub() != null) {
                if ("SUPER".equals(mcPcSubTaskTicket.type) || "SC".equals(mcPcSubTaskTicket.type)) {
                    map.put("ID", LogValues.insertSubZero(mcPcSubTaskTicket.getSub()._id));
                } else {
                    map.put("ID", mcPcSubTaskTicket.getSub()._id);
                }
            }
            map.put("unit", LogValues.emptyToNa(mUnit));
            map.put("Type", mGameType);
            if (mcPcSubTaskTicket != null && mcPcSubTaskTicket.getSub() != null) {
                LegacyLog.logWarning(TAG, "[reportDownloadAmplitude],mGameType:%s,subId:%s", mGameType, mcPcSubTaskTicket.getSub()._id);
            }
            Analytics.track("download_result", map);
        }
    }

    public void reportDownloadFail() {
        Map<String, String> map = new HashMap<>();
        map.put("Type", "lesson");
        Analytics.track("download_fail", map);
    }

    public void reportLessonDownloadSuccess() {
        Map<String, String> map = new HashMap<>();
        map.put("ID", mCourseId);
        Analytics.track("lesson_download_success", map);
    }

    /**
     * Reached when the retry budget is used up. It resets the bar, leaves the sub-course and
     * reports the failure.
     */
    public void overstepRetryTimes() {
        Toast.makeText(getContext(), "您的网络不太稳定，请稍后重试！", Toast.LENGTH_SHORT).show();
        updateProgress(0);
        if (mCallBack != null) {
            mCallBack.exitCurrentSubCourse();
        }
        reportDownloadFail();
    }

    /**
     * id and mRetryCount are only logged. startDownload picks the next URL in rotation, while
     * urlIndex, the index that just failed, goes to the callback.
     */
    public void retryDownload(String id, int urlIndex, int mRetryCount) {
        LegacyLog.logWarning(TAG, "mRetryCount:%s,mSaveDir:%s,id:%s", mRetryCount, mSaveDir, id);
        startDownload();
        if (mCallBack != null) {
            mCallBack.onDownloadRetry(urlIndex);
        }
    }

    /**
     * Post-increments and wraps: with 3 URLs, calls return 0, 1, 2, 0. An empty list would divide
     * by zero, and startDownload checks for that before calling.
     */
    public int getCurrentDownloadUrlIndex() {
        return mDownloadUrlIndex++ % mDownloadUrls.size();
    }

    /**
     * Takes progress 0–100. The circular and round bars get it as is, and every bar-based style
     * gets it as a fraction through setPercent, where the 0.4 scaling may apply. Passing 0 resets
     * all of them.
     */
    @Override
    public void updateProgress(int progress) {
        LegacyLog.logWarning(TAG, "updateProgress,progress:%s", progress);
        if (mCircleProgressBar != null && isDefaultDownloadStyle()) {
            mCircleProgressBar.setProgress(progress);
        }
        if (mRoundProgressBar != null && isSuperDownloadStyle()) {
            mRoundProgressBar.setProgress(progress);
        }
        if (mGameProgressBar != null && isGameStyle()) {
            float percent = FloatUtils.divideRounded(progress, 100f);
            setPercent(percent);
        }
        if (mGameProgressBar != null && isGuavatarConversationStyle()) {
            float percent = FloatUtils.divideRounded(progress, 100f);
            setPercent(percent);
        }
        if (mGameProgressBar != null && isFixGuaNativeGameStyle()) {
            float percent = FloatUtils.divideRounded(progress, 100f);
            setPercent(percent);
        }
        if (mGameProgressBar != null && isPlayGroundDownloadStyle()) {
            float percent = FloatUtils.divideRounded(progress, 100f);
            setPercent(percent);
        }
    }

    /**
     * Time the loading animation started, passed to the lesson route. It stays 0 unless
     * loadingStart runs.
     */
    private long loadingStartTime = 0;

    public void loadingStart() {
        //埋点，开始loading动画
        loadingStartTime = System.currentTimeMillis();
        LessonEvents.reportLessonLoadStart(LessonEvents.getInteractionEventName(), mSubCouseId);
    }

    /**
     * Playground style is not in this filter, so its bar gets no unzip progress.
     */
    @Override
    public void refreshUnZipFileProgress(String url, int progress, String saveDir) {
        if (TextUtils.isEmpty(saveDir)) {
            return;
        }
        if ((mCircleProgressBar != null && isDefaultDownloadStyle())
                || (mGameProgressBar != null && (isGameStyle() || isGuavatarConversationStyle() || isFixGuaNativeGameStyle()))
                || (mRoundProgressBar != null && isSuperDownloadStyle())) {
            sendRefreshUnzipPregress(url, progress, saveDir);
        }
    }

    /**
     * Resets the unzip threshold and bar for the next package. It opens the lesson only when
     * checkCanDo holds and the unzipped directory is this view's, with no permission request on
     * this path.
     */
    @Override
    public void onUnZipSuccess(String saveDir) {
        reportDownloadAmplitude(true);
        mHasFinishUnZipFile = true;
        lastProgress = 50;
        LegacyLog.logWarning(TAG, "onUnZipSuccess,taskId:%s,lastProgress:%s", saveDir, lastProgress);
        reportLessonDownloadSuccess();
        updateProgress(0);
        hideDownloadProgress();
        showTextDefault();
        if (checkCanDo() && mSaveDir.equals(saveDir)) {
            //保证当前解压的任务是对应可见的subcourse
            doOnUnzipResSuccess(saveDir);
        }
    }

    /**
     * Marker written beside the extracted files: a URL hash on its first line, then the expected
     * file names.
     */
    public File getSuccessTextFile() {
        return new File(CachePaths.CACHE_DIR1 + File.separator + mSaveDir + "/success.txt");
    }

    /**
     * True only with a live context and callback, a visible fragment, a course that has not
     * stopped, and a paid course.
     */
    public boolean checkCanDo() {
        return getContext() != null && mCallBack != null
                && mCallBack.isInteractCourseFragmentVisible() && !mCallBack.hasStop() && mCallBack.hasCoursePay();
    }

    public void sendRefreshUnzipPregress(String url, int progress, String saveDir) {
        // Posts only when progress rises by at least 1 over the last post. From 50, 50 is skipped
        // and 51 is sent, after which 51 becomes the threshold.
        if ((progress - lastProgress) >= 1) {
            ProgressInfo info = new ProgressInfo(saveDir, url, progress);
            Message m = mPHandler.obtainMessage(MSG_REFRESH_UNZIP_PROGRESS);
            m.obj = info;
            m.sendToTarget();
            lastProgress = progress;
        }
    }

    /**
     * Only reports and resets the threshold. No retry or UI change happens here.
     */
    @Override
    public void onUnZipFail() {
        reportDownloadAmplitude(false);
        lastProgress = 50;
        LegacyLog.logWarning(TAG, "onUnZipFail,lastProgress:%s", lastProgress);
    }

    /**
     * Carries one progress event to the handler. id is the task id compared against mSaveDir.
     */
    public static class ProgressInfo {
        public ProgressInfo(String id, String url, long progress) {
            this.id = id;
            this.url = url;
            this.progress = progress;
        }

        public long progress;
        public String id;
        public String url;
    }

    /**
     * Holds the view weakly so queued messages do not keep a destroyed view in memory. Messages
     * arriving after it has been collected are dropped.
     */
    public static class ProgressHandler extends Handler {

        public WeakReference<PrepareInteractResView> viewRef;

        public ProgressHandler(PrepareInteractResView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            if (viewRef == null || viewRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    ProgressInfo obj = (ProgressInfo) msg.obj;
                    viewRef.get().downloadProgress(obj.id, obj.url, obj.progress);
                    break;
                case MSG_REFRESH_UNZIP_PROGRESS:
                    obj = (ProgressInfo) msg.obj;
                    // Unpaid but visible: reset this view's bar to 0 and skip the normal update.
                    if (viewRef.get().mCallBack != null && viewRef.get().mCallBack.isInteractCourseFragmentVisible() && !viewRef.get().mCallBack.hasCoursePay()) {
                        LegacyLog.logWarning(TAG, "mSaveDir:%s,obj.id: %s", viewRef.get().mSaveDir, obj.id);
                        if (viewRef.get().mSaveDir.equals(obj.id)) {
                            viewRef.get().updateProgress(0);
                        }
                        return;
                    }

                    if (viewRef.get().mSaveDir.equals(obj.id)) {
                        float percent;
                        viewRef.get().showDownloadProgress();
                        //revert the text to Downloading..
                        viewRef.get().showTextDownloading();
                        if (viewRef.get().isDefaultDownloadStyle()) {
                            viewRef.get().mCircleProgressBar.setProgress(obj.progress);
                        }
                        if (viewRef.get().isSuperDownloadStyle() && viewRef.get().mRoundProgressBar != null) {
                            viewRef.get().mRoundProgressBar.setProgress((int) obj.progress);
                        }
                        // Only the two game styles get unzip progress on the bar here. The
                        // guavatar and FIX_GUA styles pass the filter in refreshUnZipFileProgress
                        // but are not updated in this branch.
                        if (viewRef.get().isGameStyle()) {
                            percent = FloatUtils.divideRounded(obj.progress, 100f);
                            LegacyLog.logWarning(TAG, "updateProgress,refreshUnzipProgress,percent:%s:", (percent));
                            viewRef.get().setPercent(percent);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    public boolean isSuperDownloadStyle() {
        return mStyle == SUPER_RES_DOWNLOAD_STYLE;
    }

    /**
     * Covers the same two values as isGameStyle.
     */
    public boolean isNewLessonStyle() {
        return mStyle == NATIVE_GAME_RES_DOWNLOAD_STYLE || mStyle == PICBOOK_RES_DOWNLOAD_STYLE;
    }

    public boolean isGameStyle() {
        return mStyle == NATIVE_GAME_RES_DOWNLOAD_STYLE || mStyle == PICBOOK_RES_DOWNLOAD_STYLE;
    }

    public boolean isDefaultDownloadStyle() {
        return mStyle == DEFAULT_DOWNLOAD_STYLE;
    }

    public boolean isGuavatarConversationStyle() {
        return mStyle == GUAVATAR_CONVERSATION_RES_DOWNLOAD_STYLE;
    }

    public boolean isPlayGroundDownloadStyle() {
        return mStyle == PLAYGROUND_RES_DOWNLOAD_STYLE;
    }

    /**
     * True for both FIX_GUA styles, 1008 and 1009.
     */
    public boolean isFixGuaNativeGameStyle() {
        return mStyle == FIX_GUA_NATIVE_RES_DOWNLOAD_STYLE || mStyle == FIX_GUA_PICBOOK_RES_DOWNLOAD_STYLE;
    }

    /**
     * For mSaveDir "lesson_12" this is CACHE_DIR1/lesson_12.zip, and getSaveFileDir is
     * CACHE_DIR1/lesson_12.
     */
    public File getDownloadSaveFile() {
        return new File(CachePaths.CACHE_DIR1 + File.separator + mSaveDir + ".zip");
    }

    public File getSaveFileDir() {
        return new File(CachePaths.CACHE_DIR1 + File.separator + mSaveDir);
    }

    /**
     * Hides the description and the circular and round bars, leaving any game bar as it is.
     */
    public void updateUIOnlyShowProgress() {
        if (mTextDesc != null) {
            mTextDesc.setVisibility(GONE);
        }
        hideDownloadProgress();
    }

    /**
     * Switches the play icon to the interaction image and the description to its default text.
     */
    public void updateUIToPaySuccessUI() {
        if (mPlayBtn != null) {
            mPlayBtn.setImageResource(R.drawable.card_icon_interaction);
        }
        showTextDefault();
        hideDownloadProgress();
    }

    /**
     * Switches the play icon to the buy image and shows the not-purchased text.
     */
    public void updateUIToUnPayView() {
        if (mPlayBtn != null) {
            mPlayBtn.setImageResource(R.drawable.card_icon_buy);
        }
        showTextUnDownload();
        hideDownloadProgress();
    }

    public void showTextDefault() {
        if (mTextDesc != null) {
            mTextDesc.setText("互动课程");
        }
    }

    public void showTextUnDownload() {
        if (mTextDesc != null) {
            mTextDesc.setText("互动课程(未购买)");
        }
    }

    public void showTextDownloading() {
        if (mTextDesc != null) {
            mTextDesc.setText("下载中");
        }
    }

    /**
     * Stops the icon's APNG only if one is attached and running. Otherwise it does nothing.
     */
    public void stopApng() {
        ApngDrawable drawable = ApngDrawable.getFromView(mIcon);
        if (null == drawable) {
            return;
        }
        if (drawable.isRunning()) {
            drawable.stop();
        }
    }

    /**
     * Host hooks consulted during download. hasCoursePay and isInteractCourseFragmentVisible gate
     * progress display and lesson opening, and hasStop is checked in checkCanDo.
     */
    public interface CallBack {
        void enableInnerContainer();

        void exitCurrentSubCourse();

        void onDownloadRetry(int index);

        boolean hasCoursePay();

        boolean isInteractCourseFragmentVisible();

        boolean hasStop();
    }

    public void hidePlayBtn() {
        if (mPlayBtn != null) {
            mPlayBtn.setVisibility(GONE);
        }
    }

    /**
     * Always reports false.
     */
    public boolean isFinish() {
        return false;
    }

    @Override
    public void updateText(String descStr) {
        if (mTipsView != null) {
            mTipsView.setText(descStr);
        }
    }
}
