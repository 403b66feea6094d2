/*
 * Hosts a Cocos game screen for one lesson. onCreate clears shared static state left by any
 * earlier run, reads the lesson from the intent, shows a loading dialog and downloads the game
 * package. It then restores locally saved section records and starts rendering. Most public static
 * methods are entry points the game's JavaScript calls through the bridge: they record section
 * scores, run speech scoring and audio uploads, save progress to the local database, send
 * analytics, and answer the game by evaluating JavaScript on the GL thread. These entry points
 * share state through static fields, so reset() must run before new intent data is read.
 */
package com.alvetro.niuwa.module.game;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvetro.GLSurfaceView;
import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.common.service.TrackGameLifeCycleService;
import com.alvetro.game.R;
import com.alvetro.niuwa.logic.network.WordPronunciation;
import com.alvetro.niuwa.logic.network.json.DetailBeanTemplete;
import com.alvetro.niuwa.logic.network.json.Dialogue;
import com.alvetro.niuwa.logic.network.json.DrawItem;
import com.alvetro.niuwa.logic.network.json.EntranceTestProgress;
import com.alvetro.niuwa.logic.network.json.GameSectionJsonTemplete;
import com.alvetro.niuwa.logic.network.json.GameSpeakSectionJsonTemplete;
import com.alvetro.niuwa.logic.network.json.LessonDetailData;
import com.alvetro.niuwa.logic.network.json.LessonProgressTemplate;
import com.alvetro.niuwa.logic.network.json.LessonWrite;
import com.alvetro.niuwa.logic.network.json.Lessons;
import com.alvetro.niuwa.logic.network.json.LoadingTemplate;
import com.alvetro.niuwa.logic.network.json.ProgressTemplete;
import com.alvetro.niuwa.logic.network.json.Pronunciation;
import com.alvetro.niuwa.logic.network.json.RecordTemplete;
import com.alvetro.niuwa.logic.network.json.RecordingRadioInfo;
import com.alvetro.niuwa.logic.network.json.SectionBeginTemplate;
import com.alvetro.niuwa.logic.network.json.SectionCompleteTemplate;
import com.alvetro.niuwa.logic.network.json.SessionAudioTemplate;
import com.alvetro.niuwa.logic.network.json.SmartReviewProgress;
import com.alvetro.niuwa.logic.network.json.SubSectionTemplate;
import com.alvetro.niuwa.logic.network.json.TblTaskTemplate;
import com.alvetro.niuwa.module.NewRoadMap.SendLessonProgressManager;
import com.alvetro.niuwa.module.game.bridge.context.NativeGameBridgeContext;
import com.alvetro.niuwa.module.game.cocosloading.CocosLoadContext;
import com.alvetro.niuwa.module.game.cocosloading.CocosLoadingDialog;
import com.alvetro.niuwa.module.game.cocosloading.CocosLoadingListener;
import com.alvetro.niuwa.module.game.cocosloading.CocosLoadingViewModel;
import com.alvetro.niuwa.module.game.cocosloading.NativeGameLoading;
import com.alvetro.niuwa.module.game.download.CocosDownloadLog;
import com.alvetro.niuwa.module.game.download.v2.CocosRunningStateManager;
import com.alvetro.niuwa.module.game.download.v2.LessonPackageManager;
import com.alvetro.niuwa.module.game.download.v2.NativeGameActivityDestroyedReceiver;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.AutoStopConfigUpdater;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.IStartRecordingListener;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr.ASRAmplitudeHelper;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr.UnifiedASRError;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr.UnifiedASRResponse;
import com.alvetro.niuwa.module.mcphonics.detail.Model.McPcSubTaskTicket;
import com.alvetro.niuwa.module.mediaplayer.SimpleMediaPlayer;
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.FixRouterUtil;
import com.alvetro.niuwa.module.test.EntranceReportWebActivity;
import com.alvetro.niuwa.module.test.ui.entrancetest.EntranceTestTemplate;
import com.alvetro.niuwa.services.SystemMsgService;
import com.alvetro.niuwa.watchers.observers.NetWorkStateObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soe.utils.DbTransmitToCocos;
import com.soe.utils.IDecibelCallback;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import androidx.lifecycle.LifecycleOwner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;

import app.context.AppContextHolder;
import app.context2.AppProvider;
import app.core.AppContext;
import app.core.util.LessonConstants;
import app.core.ITrackGameLifeCycle;
import app.core.util.common.DeviceInfo;
import app.core.util.common.FileUtil;
import app.core.util.common.GameProcessUtil;
import app.core.util.common.ItemInfo;
import app.core.util.common.NetworkUtil;
import app.core.util.common.PingUtil;
import app.core.util.common.StringUtils;
import app.core.util.common.SubscriptionUtils;
import app.core.util.common.config.AppConfig;
import app.cocos.ipc.ResDownloadListener;
import app.config.ConfigCenter;
import app.db.entity.NativeGameDetail;
import app.db.entity.NativeGameDraw;
import app.db.entity.NativeGameRecord;
import app.db.entity.NativeGameSubRecord;
import app.db.entity.TaskRecord;
import app.db2.DaoManager;
import app.debug.cocos.CocosPreloader;
import app.debug.cocos.FloatingWindowManager;
import app.debug.cocos.FloatingWindowOwner;
import app.deeplink.DeepLinkRouter;
import app.dialog.DialogView;
import app.dialog.builder.DialogBuilder;
import app.feedback.FeedbackDialog;
import app.feedback.ScreenShotReceiver;
import app.talvanix.NetTransformer;
import app.log.compat.LegacyLog;
import app.log.download.DownloadLogger;
import app.login.AccountManager;
import app.net.json.JsonBodies;
import app.network2.GsonUtils;
import app.network2.LessonApi;
import app.network2.NetworkClient;
import app.network2.QiniuUploader;
import app.permission.PermissionUtils;
import app.analytics.Analytics;
import app.report.LogValues;
import app.report.SublessonReporter;
import app.report2.LogDispatcher;
import app.service.ServiceLocator;
import app.text.escape.JsonEscaper;
import app.web.urls.WebUrls;
import log.JLog;
import ui.dialog.PermissionDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;

import okhttp3.Call;
import okhttp3.Response;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.lib.TextureVideoViewOutlineProvider;
import org.cocos2dx.lib.Cocos2dxVideoHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

public class NativeGameActivity extends Cocos2dxActivity implements View.OnClickListener,
        SimpleMediaPlayer.OnCompleteListener,
        SimpleMediaPlayer.OnErrorListener,
        GameExitFragment.CallBack,
        PermissionDialog.ConfirmListener, LifecycleOwner, IDecibelCallback, IStartRecordingListener,
        NativeGameBridgeContext, SimpleMediaPlayer.OnPreparedListener, FloatingWindowOwner {
    public static final String TAG = NativeGameActivity.class.getSimpleName();
    private static final int STOP_RECORD_DB = 55;

    /**
     * Root of all on-device game storage. The API and pre-draw caches below are built from it,
     * showGame puts the game itself in its "NativeGame" subfolder, and decibel recordings and
     * camera shots are written inside that folder.
     */
    public static final String PATH_PREFIX = app.core.util.common.file.FileUtil.getRootDir(AppContext.getContext()).getAbsolutePath();
    public static final String API_CACHE_PATH = PATH_PREFIX + File.separator + "apicache";
    public static final String PREDRAW_CACHE_PATH = PATH_PREFIX + File.separator + "predrawcache";
    /**
     * Current screen instance used by every static bridge entry point. reset() clears it and
     * onCreate sets it right after, so it points at the newest screen once onCreate has run.
     */
    public static NativeGameActivity mActivity;
    /**
     * Message codes handled by ResultHandler.dispatchMessage: the first carries a scoring result
     * JSON string, the second an error text. Any other code falls through to the default Handler
     * dispatch.
     */
    private static final int MSG_PORCRESS_CHISHEN_RESULT = 0x1000;
    private static final int MSG_EVLUATE_FAILED = 0x1001;

    /**
     * Lesson identity taken from the intent in handleIntent and cleared in reset; the static entry
     * points read it when they build progress, analytics and database keys.
     */
    public static String mId;
    private static String mLessonID;
    private static String mSectionID;
    private static String mSessionID;
    private static String mSubLessonID;
    private static String mType;
    public static LessonDetailData mLesson;
    public static LessonDetailData.SubLesson mSubLesson;

    private boolean isRunning = false;
    /**
     * Makes sure sublesson_view_success is sent at most once between two reset() calls; onLoadEnd
     * may be called again without sending a second event.
     */
    private static boolean reportViewSuccessed;
    private boolean mHasInit = false;

    /**
     * Key/value strings the game reads through shareData(). putShareData stores an empty string in
     * place of a null value, so shareData(key) returns "" both for a missing key and for a null
     * value.
     */
    private static final HashMap<String, String> mShareData = new HashMap<>();
    /**
     * Set when the loading dialog finishes its animation. onLoadingFinished needs it together with
     * isRunning and isAudioOver before it tells the game that loading is over, and then clears it
     * so the notification fires once per animation end.
     */
    public static boolean isAnimationOver = false;
    /**
     * Per-section results keyed by section id. The LinkedHashMap keeps the order in which sections
     * were first added, by restore in startShowGame or by completion, and getGameProgressTemplate
     * sends the details in that order.
     */
    private static Map<String, SectionCompleteTemplate> mSectionScoreMap = new LinkedHashMap<>();
    /**
     * Per-section character scores from the last scoring result, already adjusted by
     * processDetails. They are saved with saveRecordDetail and sent as the detail of each section.
     */
    private static Map<String, List<RecordTemplete.Details>> mSectionDetails = new LinkedHashMap<>();
    /**
     * Recorded audio per session id. Only the first recording of a session is kept, so
     * retryUploadAudio and didUploadAudio use that first file and its real score.
     */
    private static Map<String, SessionAudioTemplate> mSessionAudioMap = new LinkedHashMap<>();
    /**
     * Uploaded audio URL per section id, filled by the upload listeners and copied into
     * sub-section results in onSubSectionCompleted.
     */
    private static Map<String, String> mSectionUrlMap = new LinkedHashMap<>();
    /**
     * Tag per session id, taken either from the scoring response or from onStartRecording, and
     * sent back to the game as audioTag in didUploadAudio.
     */
    private static Map<String, String> mSessionTagMap = new LinkedHashMap<>();
    /**
     * Gates onAutoStop and onDbLow. Every start-recording entry point sets it, either from the
     * section's autoStop flag or to true for the AI paths.
     */
    private static boolean mAutoStopEnable;
    private static String mRecordFilePath;  // 标记下这次录音的文件路径 之后再播放录音的时候统一使用

    /**
     * Section type from the last onSectionBeginAmplitude. It is reset to "" first so a stale type
     * is never reused, and startRecordingMulteText uses it as the radio-info source when it is not
     * empty.
     */
    private static String mSource = "";
    private String mUrl = "";
    /**
     * Raw report JSON from reportEntranceTest. onGameCompleted parses it as the progress payload
     * for ENTRANCE tickets.
     */
    private static String mEntranceTestReport;
    /**
     * Ticket describing the sub-task being played. Its type decides which progress payload and
     * callbacks are used (ENTRANCE, PLAYGROUND, REVIEW, SUPER, SC and others).
     */
    public static McPcSubTaskTicket mcPcSubTaskTicket;

    /**
     * True when the sublesson config version is "2.5". It switches onMockSendProgress to the flat
     * map payload, adds the loading-view event in reportDownloadDialogShow, and lets
     * routeAndFinish route to the next place.
     */
    private static boolean mIsGuaV3Class = false;
    private static String mCurStatue = "";

    /**
     * Difference between the processed score and the raw overall score of the last scoring result.
     * It is subtracted from the next section result to get realScore and is reset to 0 after each
     * section completes.
     */
    private static int mScoreOffset;
    /**
     * Section to resume at: the section of the first record restored in startShowGame.
     * cleanProgress and reset clear it.
     */
    private static String targetSectionID;

    /**
     * Last TBL task JSON parsed from the game; setTicket copies it onto the ticket before progress
     * callbacks broadcast the ticket.
     */
    private static TblTaskTemplate mTblTaskTemplate;

    /**
     * Created during construction, so it is bound to the main looper; scoring results are posted
     * here and processed on the main thread.
     */
    private ResultHandler mChishenHandler = new ResultHandler(this);

    private ScreenShotReceiver ssReceiver;

    private FeedbackDialog ssm;

    /**
     * Camera helper for the small preview made in addCamera; realUpdateCameraInfo restarts it
     * after moving the view.
     */
    private CameraXManager mCameraXManager;

    /**
     * Camera helper for the full-screen preview; saveCameraPicture takes photos with it.
     */
    private CameraXManager mFullScreenCameraXManager;

    public CocosImageView mCocosImageView;

    /**
     * Either a CameraX PreviewView when camera permission is granted or an ImageView showing the
     * avatar; both start hidden and are raised above the game after a delay.
     */
    public View mPreviewView;

    public PreviewView mFullScreenPreviewView;

    /**
     * Local image file used as the thumbnail behind the avatar in addCameraImageView; when empty a
     * built-in header drawable is used instead.
     */
    public String defaultCameraImage;

    /**
     * Number of section-complete calls since reset; setTicket stores it on the ticket as a string.
     */
    private static int mSectionCount = 0;

    /**
     * 课程加载提示类
     */
    private static LoadingTemplate mLoadingTemplate;

    /**
     * Loading dialog created in showLoadingDialog. Every access checks for null and for a showing
     * dialog, because reset nulls it and the fragment may not be attached yet.
     */
    public static CocosLoadingDialog mLoadingDialog;

    /**
     * Plays back recorded audio. showGame creates it, and the play and pause calls skip when it is
     * still null.
     */
    private static NativeGamePresenter mPresenter;

    /**
     * Set at the end of onCreate; reportSubLessonViewSuccess measures load time from it.
     */
    private static long mPageOnCreateTime;

    /**
     * Recording description per section id, created by each start-recording entry point and later
     * given the scoring result, recognised text and uploaded URL.
     */
    private static Map<String, RecordingRadioInfo> mRadioInfos = new LinkedHashMap<>();

    /**
     * Progress-send callbacks built in reset(). release() clears it, so progress sent after
     * finishing gets no routing callback.
     */
    private static SendLessonProgressManager.CallBack mPbCallBack = null;

    /**
     * Listener for audio uploads built in reset(); it records section URLs, saves the section
     * record and reports back to the game.
     */
    private static QiniuUploader.UploadListener mQiniuUploadListener = null;

    /**
     * Holds network requests started by requestNet. release() and reset() dispose it, and reset()
     * makes a new one because a disposed composite drops anything added later.
     */
    private static io.reactivex.disposables.CompositeDisposable mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    private TextView mDbTextView;

    private FloatingWindowManager mFloatingWindowManager;

    private CocosLoadingViewModel mLoadingVm;

    /**
     * Processed overall score of the last successful scoring result.
     */
    private int mScore;

    /**
     * Decibel recorder, created on the first realStartDecibelRecord and reused with a new file
     * path after that.
     */
    private DecibelRecordManager manager;

    private PermissionDialog recordPermissionPopDialog;

    /**
     * Path of the previous decibel recording, deleted when a new one starts so only the latest
     * file stays on disk.
     */
    private String lastDecibelPath = "";

    /**
     * 识神结果处理类
     */
    public static class ResultHandler extends Handler {

        /**
         * Weak reference so a queued message does not keep a finished screen alive;
         * dispatchMessage returns early once it has been cleared.
         */
        public WeakReference<NativeGameActivity> activityRef;

        public ResultHandler(NativeGameActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Overrides dispatchMessage rather than handleMessage. Posted Runnables arrive with code
         * 0, fall to the default branch and still run, which registerScreenShot relies on.
         */
        @Override
        public void dispatchMessage(Message msg) {
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_PORCRESS_CHISHEN_RESULT: {
                    // Scoring results are dropped once the screen is finishing, while failure
                    // messages below are delivered as long as the screen object still exists.
                    if (!activityRef.get().isFinishing()) {
                        final String resultJson = (String) msg.obj;
                        LegacyLog.logWarning(TAG, "dispatchMessage result: %s", resultJson);
                        activityRef.get().processChiShenResult(resultJson);
                    }
                    break;
                }
                case MSG_EVLUATE_FAILED:
                    if (activityRef.get() != null) {
                        final String errorMsg = (String) msg.obj;
                        activityRef.get().processFailedRecord(errorMsg);
                    }
                    break;
                default:
                    super.dispatchMessage(msg);
                    break;

            }
        }
    }

    /**
     * Player for loading audio. playAudio creates it on demand through initMediaPlayer, and
     * onLoadEnd, release and reset stop it and set it to null.
     */
    public static SimpleMediaPlayer mSimpleMediaPlayer;

    /**
     * Instance-level subscriptions; getSubscriptions replaces the composite when needed, and
     * release unsubscribes it.
     */
    private rx.subscriptions.CompositeSubscription mSubscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Holds the static entry points' background and main-thread work (database writes, dialog
     * updates). reset makes a new one after unsubscribing the old.
     */
    private static rx.subscriptions.CompositeSubscription mStaticSubscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Lazily created by getLifecycleRegistry. finish sets it to null after moving it to DESTROYED,
     * so later lifecycle callbacks work on a fresh registry.
     */
    private LifecycleRegistry mLifeCycleRegistry;

    /**
     * Set by isCocosGotState once the game has received the engine state, so
     * notifyCocosStateIfNotGot skips a second notification.
     */
    private boolean mIsCocosGotState = false;

    /**
     * Connection to the game lifecycle tracking service, bound in onCreate and unbound in
     * onDestroy. The service is told about the game start on connect and about destroy in
     * onDestroy.
     */
    private ServiceConnection trackGameServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Converts the binder to the AIDL interface; a RemoteException is only printed, so a
            // dead service does not stop the game.
            trackGameLifeCycleService = ITrackGameLifeCycle.Stub.asInterface(service);
            if (trackGameLifeCycleService != null) {
                try {
                    trackGameLifeCycleService.onGameStart();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            trackGameLifeCycleService = null;
        }
    };

    private ITrackGameLifeCycle trackGameLifeCycleService;

    /**
     * LifecycleOwner implementation; the registry is driven by hand in onCreate, onStart,
     * onResume, onPause, onStop and finish.
     */
    @Override
    public Lifecycle getLifecycle() {
        return getLifecycleRegistry();
    }

    /**
     * Creates the registry on first use, which also covers the call after finish has set it to
     * null.
     */
    private LifecycleRegistry getLifecycleRegistry() {
        if (mLifeCycleRegistry == null) {
            mLifeCycleRegistry = new LifecycleRegistry(this);
        }
        return mLifeCycleRegistry;
    }

    /**
     * Stops the current speech recording; the argument is not read.
     */
    public static void cancelRecordingForAI(String param) {
        AISOEHelper.INSTANCE.stopRecord();
    }

    private void bindTrackGameLifeService() {
        Intent intent = new Intent(this, TrackGameLifeCycleService.class);
        bindService(intent, trackGameServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Receives speech engine events once showGame registers it with initAISOE. It forwards
     * decibels, errors, auto-stop and low-volume events, and routes results either straight to the
     * game (recognition) or through mChishenHandler (scoring).
     */
    public class SoeResultCallback implements ExposeCallBack {

        @Override
        public void onDecibelValue(double decibel) throws JSONException {
            // Passes each decibel sample to the helper that relays it to the game;
            // DbTransmitToCocos is started in onResume and stopped in onPause.
            DbTransmitToCocos.INSTANCE.acceptConditionValue(decibel);
        }

        @Override
        public void onError(UnifiedASRError err) {
            NativeGameActivity.this.onRecordFailed(err.getMessage());
        }

        @Override
        public void onRecordFinish(String audioPath) {
            // Uploads only when a scoring recording is active (mRecordFilePath set by startASC)
            // and a section is known; pure AI recognition recordings started without startASC are
            // skipped here.
            if (!TextUtils.isEmpty(mRecordFilePath) && !TextUtils.isEmpty(mSectionID)) {
                SessionAudioTemplate sessionAudioTemplate = new SessionAudioTemplate(mSessionID, mSectionID, audioPath);
                // The first recording of a session is kept for later retries; later recordings of
                // the same session are still uploaded but not stored.
                if (!TextUtils.isEmpty(mSessionID)
                        && mSessionAudioMap.get(mSessionID) == null) {
                    mSessionAudioMap.put(mSessionID, sessionAudioTemplate);
                }
                // The upload result arrives at mQiniuUploadListener, which saves the URL for the
                // section and calls didUploadAudio.
                uploadAudio(sessionAudioTemplate);
            }
        }

        @Override
        public void onSOEAutoStop(String param) {
            NativeGameActivity.this.onAutoStop(param);
        }

        @Override
        public void onSOEDbLow() {
            NativeGameActivity.this.onDbLow();
        }

        /**
         * Converts the raw engine result into a pair: the first value is the scoring JSON string
         * handled by processChiShenResult, the second the parsed response whose text and message
         * type are used for recognition.
         */
        @Override
        public void onSuccess(boolean isEnd, String result, String error, String name) {
            Pair<String, UnifiedASRResponse> answerPair = AISOEHelper.INSTANCE.convertToRecordTemplete(result);
            if (!NativeGameActivity.this.isFinishing() && NativeGameActivity.this.mChishenHandler != null) {
                // Recognition results go straight to the game through sendAnswer and are stored as
                // the radio content for the current section; scoring results take the handler path
                // below.
                if (AISOEHelper.isAsr(name)) {
                    NativeGameActivity.this.sendAnswer(answerPair.getSecond().getText(), answerPair.getSecond().getMsgType());
                    RecordingRadioInfo radioInfo = mRadioInfos.get(mSectionID);
                    if (radioInfo != null) {
                        radioInfo.setContent(answerPair.getSecond().getText());
                    }
                } else {
                    if (answerPair.getSecond().getData() != null) {
                        // Keeps the response tag for the session so didUploadAudio can report it
                        // as audioTag.
                        mSessionTagMap.put(mSessionID, answerPair.getSecond().getData().getTag());
                    }
                    // Hands the scoring JSON to the main-thread handler, so processChiShenResult
                    // runs on the main thread whatever thread the engine calls from.
                    Message message = NativeGameActivity.this.mChishenHandler.obtainMessage(MSG_PORCRESS_CHISHEN_RESULT);
                    message.obj = answerPair.getFirst();
                    NativeGameActivity.this.mChishenHandler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Returns the current account bid; the argument is not read.
     */
    public static String getBid(String bid) {
        return AccountManager.getInstance().getBid();
    }

    /**
     * Finishes the loading dialog. Subscribing on the main thread makes the dialog call run there,
     * whatever thread the game calls from.
     */
    public static void loadingAnimationStop(String s) {
        LegacyLog.logWarning(TAG, "[loadingAnimationStop]");
        // Adding the subscription to mStaticSubscriptions lets reset and release cancel it if the
        // screen goes away before it runs.
        mStaticSubscriptions.add(rx.Observable.just(true)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.finish();
                        }

                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LegacyLog.logWarning(TAG, "fail to hide DownloadView", throwable);
                    }
                }));
    }

    // 显示原来cocos的loading动画
    public static void showDownloadView(String s) {
        // Marks the engine as LOADING before showing the dialog again on the main thread.
        LegacyLog.logWarning(TAG, "[showDownloadView]");
        CocosRunningStateManager.INSTANCE.setCocosState(CocosRunningStateManager.CocosState.LOADING);
        mStaticSubscriptions.add(rx.Observable.just(true)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mActivity.reShowLoadingDialog();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LegacyLog.logWarning(TAG, "fail to show DownloadView", throwable);
                    }
                }));
    }

    /**
     * Shows the loading dialog only when its fragment has no dialog yet or the dialog is hidden,
     * so a repeated call does not add the same fragment twice.
     */
    public void reShowLoadingDialog() {
        if (mLoadingDialog != null && (mLoadingDialog.getDialog() == null || !mLoadingDialog.getDialog().isShowing())) {
            mLoadingDialog.show(mActivity.getSupportFragmentManager(), TAG);
        }
    }

    public static void hideDownloadView(String s) {
        // Moves the engine state to LEARNING and closes the loading dialog on the main thread.
        LegacyLog.logWarning(TAG, "[hideDownloadView]");
        // 改为LEARNING
        CocosRunningStateManager.INSTANCE.setCocosState(CocosRunningStateManager.CocosState.LEARNING);
        mStaticSubscriptions.add(rx.Observable.just(true)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        dismissPop();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LegacyLog.logWarning(TAG, "fail to hide DownloadView", throwable);
                    }
                }));
    }

    /**
     * Uses dismiss rather than finish, so no finishing animation runs.
     */
    public static void dismissPop() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Plays a sound by name or path. It first makes sure the shared player exists, then treats a
     * few names as special: the two loading names play nothing and "download_fail" broadcasts
     * ACTION_DOWNLOAD_FAIL.
     */
    public static void playAudio(String audio) {
        LegacyLog.logDebug(TAG, "play audio %s", audio);
        if (mActivity != null) {
            mActivity.initMediaPlayer();
        }
        switch (audio) {
            case "native_loading":
            case "entrance_test_loading":
                break;
            case "download_fail":
                // Clearing isAudioOver blocks onLoadingFinished until the player reports
                // completion or error.
                isAudioOver = false;
                Intent intent = new Intent("ACTION_DOWNLOAD_FAIL");
                AppContext.getContext().sendBroadcast(intent);
                break;
            default:
                // Takes the file name without folder and extension, in lower case, as a raw
                // resource name: "a/b/Intro.MP3" gives "intro".
                String format = audio.substring(audio.lastIndexOf('/') + 1, audio.lastIndexOf('.')).toLowerCase();
                int resId = AppContext.getContext().getResources().getIdentifier(format, "raw", AppContext.getContext().getPackageName());
                // Only when no raw resource has that name is the path handed to the media player;
                // a name that matches a bundled resource plays nothing here.
                if (resId == 0) {
                    isAudioOver = false;
                    mSimpleMediaPlayer.start(audio);
                }
                break;
        }
    }

    /**
     * Forwards a game analytics event whose properties are a JSON string.
     */
    public static void onEvent(String eventType, String eventProperties) throws JSONException {
        LegacyLog.logWarning(TAG, "[onEvent],eventType:%s,eventProperties:%s", eventType, eventProperties);
        Analytics.INSTANCE.trackJsonEvent(eventType, eventProperties);
    }

    public static String getCocosLessonID() {
        return "";
    }

    /**
     * Pings a host asynchronously on the io scheduler and logs the raw output together with the
     * host; an empty host returns at once and ping errors are ignored.
     */
    public static void pingWithAddress(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        PingUtil.INSTANCE.pingAsync(url).first()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toSingle()
                .subscribe(new rx.SingleSubscriber<ItemInfo>() {
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(ItemInfo itemInfo) {
                        String avg = "";
                        String max = "";
                        String packetLoss = "";
                        String[] data = itemInfo.getText().split("\n");
                        if (data.length > 1) {
                            try {
                                for (String item : data) {
                                    if (item.contains("received")) {
                                        // Reads the received count from the summary line and
                                        // subtracts it from 10: for "10 packets transmitted, 8
                                        // received, ..." the second comma field is " 8 received",
                                        // the number part is "8", and the value is 2.
                                        packetLoss = String.valueOf(10 - Integer.parseInt(item.split(",")[1].split("received")[0].replace(" ", "")));
                                    }
                                    if (item.contains("min/avg/max/mdev")) {
                                        // From "rtt min/avg/max/mdev = 10.1/20.2/30.3/4.4 ms" the
                                        // text after "=" split on "/" gives avg "20.2" and max
                                        // "30.3". A line in another layout throws and is caught
                                        // below.
                                        avg = item.split("=")[1].split("/")[1];
                                        max = item.split("=")[1].split("/")[2];
                                    }
                                }
                            } catch (Exception e) {
                                LegacyLog.logError(TAG, "pingWithAddress-onSuccess-Exception", e);
                            }
                        }

                        String finalResult = url + " " + itemInfo.getTitle() + "\n" + itemInfo.getText();
                        LegacyLog.logWarning("Ping onSuccess", finalResult);
                    }
                });
    }

    /**
     * 学习报告提交完成
     */
    public static void onGameCompletedV3(String s) {
        // Marks the game as quit, stops background preloading and reports the pre-download
        // counters even when no report JSON is given.
        CocosRunningStateManager.INSTANCE.setCocosState(CocosRunningStateManager.CocosState.QUIT);
        CocosPreloader.Companion.getInstance().stopPreDownload2();
        reportPreDownloadAnalysis();
        if (StringUtils.isEmpty(s)) {
            return;
        }
        LegacyLog.logWarning(TAG, "[onGameCompletedV3],jsonString:%s", s);
        try {
            // Adds identity fields to the game's own report: bid, gameId from the ticket when
            // there is one, lessonId and subLessonId. The map is then sent as progress.
            JSONObject obj = new JSONObject(s);
            obj.put("bid", AccountManager.getInstance().getBid());
            if (mcPcSubTaskTicket != null) {
                obj.put("gameId", mcPcSubTaskTicket.resId);
            }
            obj.put("lessonId", mLessonID);
            obj.put("subLessonId", mSubLessonID);
            // A report without avgScore is sent with -1 so the field is always present.
            if (!obj.has("avgScore")) {
                obj.put("avgScore", -1);
            }
            SendLessonProgressManager manager = new SendLessonProgressManager();
            // The shared callbacks from reset() decide where to go once the send succeeds or
            // fails.
            manager.setCallBack(mPbCallBack);
            manager.sendProgress(GameUtil.jsonObjectToHashMap(obj));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on the UI thread from startShowGame's finally block, after the database restore has
     * finished on the loader's thread.
     */
    private void showGameDeferred(Map map) {
        showGame(map);
    }

    public static void setVideoRadius(int radius) {
        LegacyLog.logWarning("NativeGameJsb", "[setVideoRadius] radius:%s", radius);
        Cocos2dxVideoHelper.setVideoRadius(radius);
    }

    /**
     * Creates the background image view on first use, then moves and resizes it; an empty URL
     * hides it instead of loading.
     */
    @Override
    public void addBgImg(String url, final int startX, final int startY, final int width, final int height) {
        if (mCocosImageView == null) {
            mCocosImageView = new CocosImageView(this, mFrameLayout);
        }
        mCocosImageView.updateImageView(startX, startY, width, height);
        if (!TextUtils.isEmpty(url)) {
            mCocosImageView.showImageView(url);
        } else {
            mCocosImageView.hideImageView();
        }

    }

    /**
     * 开始播放录音
     */
    public static void startPlayRecord(String sectionID) {
        // Plays the file from the last startASC call; the section id argument is not read.
        LegacyLog.logWarning(TAG, "startPlayRecord,mRecordFilePath:%s", mRecordFilePath);
        if (mPresenter != null) {
            mPresenter.startRecord(mRecordFilePath);
        }
    }

    /**
     * Plays the wave file recorded by the AI recognition path, not mRecordFilePath.
     */
    public static void startPlayRecordForAI(String sectionID) {
        LegacyLog.logWarning(TAG, "startPlayRecord,mRecordFilePath:%s", mRecordFilePath);
        if (mPresenter != null) {
            mPresenter.startRecordForAI(AISOEHelper.INSTANCE.getWavePath());
        }
    }

    /**
     * 获取Cocos静态资源的版本号
     */
    private static String getManifestVersion() {
        // Reads "version" from version.manifest in the game folder set by showGame. It returns ""
        // when the folder is not set, the file is missing, the key is absent or the JSON is
        // invalid; {"version":"1.2.3"} gives "1.2.3".
        String resultStr = "";
        if (!StringUtils.isEmpty(mCocosGamePath)) {
            File manifestFile = new File(mCocosGamePath, "version.manifest");
            if (manifestFile.exists()) {
                String tmp = FileUtil.readFileText(manifestFile);
                try {
                    JSONObject result = new JSONObject(tmp);
                    if (result.has("version")) {
                        resultStr = result.getString("version");
                    }
                } catch (JSONException e) {
                }
            }
        }
        return resultStr;
    }

    /**
     * 停止播放录音
     */
    public static void stopPlayRecord(String sectionID) {
        // Stops playback through the presenter; the section id argument is not read.
        LegacyLog.logWarning(TAG, "stopPlayRecord,mRecordFilePath:%s", mRecordFilePath);
        if (mPresenter != null) {
            mPresenter.stopPlayRecord();
        }
    }

    /**
     * Only stores the report; onGameCompleted parses it when the ticket type is ENTRANCE.
     */
    public static void reportEntranceTest(String report) {
        LegacyLog.logWarning(TAG, "report entrance test report %s", report);
        mEntranceTestReport = report;
    }

    /**
     * Stops and drops the loading audio player, so the next playAudio creates a fresh one, then
     * sends the view-success event once.
     */
    public static void onLoadEnd(String str) {
        LegacyLog.logWarning(TAG, "[onLoadEnd]");
        if (mSimpleMediaPlayer != null) {
            mSimpleMediaPlayer.stop();
            mSimpleMediaPlayer = null;
        }
        reportSubLessonViewSuccess();
    }

    /**
     * The start-up task records engine and game timing. reset() sets it to null and onCreate
     * creates it, so each delegate checks for null.
     */
    public static void cocosEngineStart() {
        if (startUpTask != null) {
            startUpTask.engineStart();
        }
    }

    public static void cocosGameStart() {
        if (startUpTask != null) {
            startUpTask.gameStart();
        }
    }

    /**
     * Variant that also tells the start-up task whether the game was started from pre-downloaded
     * resources.
     */
    public static void cocosGameStart(boolean isPreDownload) {
        if (startUpTask != null) {
            startUpTask.gameStart(isPreDownload);
        }
    }

    /**
     * cocos告诉Android准备重启引擎
     */
    public static void cocosReadytoRestart() {
        if (startUpTask != null) {
            startUpTask.readyToRestart();
        }
    }

    /**
     * Sent just after rendering starts in showGame.
     */
    private void reportStartGameLog() {
        Analytics.INSTANCE.trackSimpleEvent("dev_will_load_cocos2d");
    }

    /**
     * Sends section_view for the section the game has just begun. It needs the ticket and a
     * parseable JSON; the section type is also kept in mSource for later recordings.
     */
    public static void onSectionBeginAmplitude(String jsonString) {
        LegacyLog.logWarning(TAG, "[onSectionBeginAmplitude],jsonString:%s", jsonString);
        mSource = "";
        if (mcPcSubTaskTicket == null) {
            return;
        }
        Lessons.SubsBean inNewSub = mcPcSubTaskTicket.getSub();
        SectionBeginTemplate json = GsonUtils.fromJsonString(jsonString, SectionBeginTemplate.class);
        if (json == null) {
            return;
        }
        mSource = json.type;
        Map<String, String> map = new HashMap<>();
        String lessonId = inNewSub._id;
        // SUPER and SC tickets report the id through LogValues.insertSubZero; other types send the
        // raw id.
        map.put("sublesson_id", "SUPER".equals(mcPcSubTaskTicket.type) || "SC".equals(mcPcSubTaskTicket.type) ? LogValues.insertSubZero(lessonId) : lessonId);
        map.put("section_id", json.sectionID);
        if (mcPcSubTaskTicket.getLesson() != null) {
            map.put("unit", LogValues.emptyToNa(mcPcSubTaskTicket.getLesson().unit));
        }
        map.put("section_type", json.type);
        map.put("sublesson_type", mSubLesson != null && mSubLesson.getType() != null ? mSubLesson.getType() : "");
        map.put("game_id", mId);
        map.put("version", mSubLesson != null && mSubLesson.getVersion() != null ? mSubLesson.getVersion() : "");
        Analytics.INSTANCE.trackEvent("section_view", map);
    }

    /**
     * 每个section结束都会触发一次的消息
     */
    public static void onSectionCompletedAmplitude(String amplitudeJson) {
        // Counts the call before parsing, so even an unparseable message raises the section count
        // that setTicket reports.
        mSectionCount++;
        LegacyLog.logWarning(TAG, "[onSectionCompletedAmplitude],jsonString:%s", amplitudeJson);
        SectionCompleteTemplate completeTemplate = GsonUtils.fromJsonString(amplitudeJson, SectionCompleteTemplate.class);
        if (completeTemplate == null) {
            return;
        }
        // The completing section becomes the current section, which the saves at the end of this
        // method use as their key.
        mSectionID = completeTemplate.sectionID;
        if (!TextUtils.isEmpty(mSectionID)) {
            SectionCompleteTemplate sectionCompleteTemplate = mSectionScoreMap.get(mSectionID);
            if (sectionCompleteTemplate == null) {
                // The score field becomes both result and, after subtracting the last scoring
                // offset, realScore: score 80 with offset 10 gives result 80 and realScore 70.
                int score = completeTemplate.score;
                completeTemplate.realScore = score - mScoreOffset;
                completeTemplate.result = score;
                mSectionScoreMap.put(mSectionID, completeTemplate);
            } else {
                int score = completeTemplate.score;
                sectionCompleteTemplate.realScore = score - mScoreOffset;
                sectionCompleteTemplate.sectionID = completeTemplate.sectionID;
                sectionCompleteTemplate.result = score;
                sectionCompleteTemplate.content = completeTemplate.content;
                sectionCompleteTemplate.skill = completeTemplate.skill;
            }
        }
        // The offset belongs to one scoring result, so it is cleared after the section it belonged
        // to.
        mScoreOffset = 0;

        if (mcPcSubTaskTicket == null) {
            return;
        }
        Gson gson = new Gson();
        Lessons.SubsBean inNewSub = mcPcSubTaskTicket.getSub();
        if (inNewSub == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        String lessonId = inNewSub._id;
        // Same id rule as section_view: SUPER and SC tickets go through insertSubZero.
        if ("SUPER".equals(mcPcSubTaskTicket.type) || "SC".equals(mcPcSubTaskTicket.type)) {
            lessonId = LogValues.insertSubZero(lessonId);
        }
        if (mcPcSubTaskTicket.getLesson() != null) {
            map.put("unit", LogValues.emptyToNa(mcPcSubTaskTicket.getLesson().unit));
        }

        if (completeTemplate.Knowledge != null && !completeTemplate.Knowledge.isEmpty()) {
            map.put("Knowledge", gson.toJson(completeTemplate.Knowledge));
        }
        map.put("game_id", mId);
        map.put("sublesson_id", lessonId);
        map.put("section_id", completeTemplate.sectionID);
        map.put("section_type", completeTemplate.type);
        map.put("sublesson_type", mSubLesson != null && mSubLesson.getType() != null ? mSubLesson.getType() : "");
        map.put("version", mSubLesson != null && mSubLesson.getVersion() != null ? mSubLesson.getVersion() : "");
        Analytics.INSTANCE.trackEvent("section_complete", map);

        // Drawings are uploaded for every lesson type; the local saves below are skipped for the
        // practice and test types in dontRecord.
        uploadDrawPic(completeTemplate);

        if (!dontRecord()) {
            // Saves the merged entry from the map, not the parsed message, so fields restored or
            // uploaded earlier are kept.
            saveRecord(mSectionScoreMap.get(mSectionID));
            saveRecordDetail(mSectionID, mSectionDetails.get(mSectionID));
            saveDrawItem(completeTemplate);
        }

    }

    /**
     * 每个section结束都会触发一次的消息
     */
    public static void onSectionCompleted(String sectionJson) {
        // Older completion message that carries result instead of score. realScore is result minus
        // the last scoring offset, and only score fields are merged into an existing entry.
        mSectionCount++;
        SectionCompleteTemplate completeTemplate = GsonUtils.fromJsonString(sectionJson, SectionCompleteTemplate.class);
        if (completeTemplate == null) {
            return;
        }
        mSectionID = completeTemplate.sectionID;
        if (!TextUtils.isEmpty(mSectionID)) {
            SectionCompleteTemplate sectionCompleteTemplate = mSectionScoreMap.get(mSectionID);
            if (sectionCompleteTemplate == null) {
                completeTemplate.realScore = completeTemplate.result - mScoreOffset;
                mSectionScoreMap.put(mSectionID, completeTemplate);
            } else {
                sectionCompleteTemplate.realScore = completeTemplate.result - mScoreOffset;
                sectionCompleteTemplate.sectionID = completeTemplate.sectionID;
                sectionCompleteTemplate.result = completeTemplate.result;
            }
        }
        mScoreOffset = 0;
    }

    /**
     * Appends a sub-section result to its parent section, creating the parent entry if needed, and
     * saves the raw JSON as a sub-record.
     */
    public static void onSubSectionCompleted(String jsonString) {
        LegacyLog.logWarning(TAG, "[onSubSectionCompleted],jsonString:%s", jsonString);
        SubSectionTemplate subSectionTemplate = GsonUtils.fromJsonString(jsonString, SubSectionTemplate.class);
        if (subSectionTemplate == null) {
            return;
        }
        SectionCompleteTemplate sectionCompleteTemplate = mSectionScoreMap.get(subSectionTemplate.sectionID);
        if (sectionCompleteTemplate == null) {
            sectionCompleteTemplate = new SectionCompleteTemplate();
            sectionCompleteTemplate.sectionID = subSectionTemplate.sectionID;
            mSectionScoreMap.put(subSectionTemplate.sectionID, sectionCompleteTemplate);
        }
        if (sectionCompleteTemplate.subs == null) {
            sectionCompleteTemplate.subs = new ArrayList<>();
        }
        sectionCompleteTemplate.subs.add(subSectionTemplate);
        // Takes the audio URL already uploaded for the parent section, or "" if none has arrived
        // yet. Only the in-memory copy gets it; the saved row holds the JSON as received.
        subSectionTemplate.url = mSectionUrlMap.containsKey(subSectionTemplate.sectionID) ? mSectionUrlMap.get(subSectionTemplate.sectionID) : "";
        saveSubRecord(subSectionTemplate.sectionID, subSectionTemplate.subSectionID, jsonString);
    }

    /**
     * Stores the final TBL task and then runs the normal completion path with an empty argument.
     */
    public static void onTBLGameCompleted(String jsonString) {
        LegacyLog.logWarning(TAG, "[onTBLGameCompleted(],jsonString:%s", jsonString);
        mTblTaskTemplate = GsonUtils.fromJsonString(jsonString, TblTaskTemplate.class);
        onGameCompleted("");
    }

    public static void onTBLTaskBegin(String jsonString) {
        LegacyLog.logWarning(TAG, "[onTBLTaskBegin],jsonString:%s", jsonString);
        mTblTaskTemplate = GsonUtils.fromJsonString(jsonString, TblTaskTemplate.class);
    }

    /**
     * Lesson types whose section results are not saved locally, so they are never restored on the
     * next visit.
     */
    private static boolean dontRecord() {
        return "practicechoose".equals(mType)
                || "practicetalk".equals(mType)
                || "assessment".equals(mType)
                || "unitpractice".equals(mType)
                || "unittest".equals(mType);
    }

    /**
     * startShowGame reads the fields back with the same mapping (score holds result, remoteAudio
     * holds url), so both places must change together.
     */
    private static void saveRecord(SectionCompleteTemplate template) {
        LegacyLog.logWarning(TAG, "[saveRecord]");
        if (template == null) {
            return;
        }
        NativeGameRecord nativeGameRecord = new NativeGameRecord();
        // Row id is bid followed by section id. cleanProgress deletes with the same rule, and the
        // detail and draw rows use it as their parent id.
        String recordId = AccountManager.getInstance().getBid() + template.sectionID;
        nativeGameRecord.setRecordId(recordId);
        nativeGameRecord.setSectionId(template.sectionID);
        nativeGameRecord.setLessonId(mLessonID);
        Lessons.SubsBean data = mcPcSubTaskTicket.getSub();
        if (data != null) {
            nativeGameRecord.setSubLessonId(data._id);
        }
        nativeGameRecord.setRemoteAudio(template.url);
        nativeGameRecord.setRealScore(template.realScore);
        nativeGameRecord.setScore(template.result);
        nativeGameRecord.setSkill(template.skill);
        nativeGameRecord.setContent(template.content);
        // observeOn moves the database write to the io scheduler, off the caller's thread.
        mStaticSubscriptions.add(rx.Observable.just(nativeGameRecord)
                .observeOn(Schedulers.io())
                .subscribe(new rx.functions.Action1<NativeGameRecord>() {
                    @Override
                    public void call(NativeGameRecord nativeGameRecord) {
                        DaoManager.getInstance().saveNativeGameRecord(nativeGameRecord);
                    }
                }));

    }

    /**
     * Saves character scores for one section. Row ids are bid + section id + a counter starting at
     * 1, and the parent id matches the section record's id.
     */
    private static void saveRecordDetail(String key, List<RecordTemplete.Details> details) {

        if (mSectionDetails == null) {
            return;
        }

        if (details == null || details.size() == 0) {
            return;
        }

        String userId = AccountManager.getInstance().getBid();
        final List<NativeGameDetail> nativeGameDetails = new ArrayList<>();
        int idx = 0;
        for (RecordTemplete.Details detailData : details) {
            if (detailData == null) {
                continue;
            }
            NativeGameDetail nativeGameTemplate = new NativeGameDetail();
            // For bid "u1" and section "s2", two details give ids "u1s21" and "u1s22", both with
            // record id "u1s2". The pre-increment makes the counter start at 1, which
            // cleanProgress's i + 1 matches.
            nativeGameTemplate.setId(userId + key + ++idx);
            nativeGameTemplate.setRecordId(userId + key);
            nativeGameTemplate.setCharacter(detailData.charX);
            nativeGameTemplate.setScore(detailData.score);
            nativeGameDetails.add(nativeGameTemplate);
        }
        mStaticSubscriptions.add(rx.Observable.just(nativeGameDetails)
                .observeOn(Schedulers.io())
                .subscribe(new rx.functions.Action1<List<NativeGameDetail>>() {
                    @Override
                    public void call(List<NativeGameDetail> nativeGameDetails) {
                        DaoManager.getInstance().saveNativeGameDetails(nativeGameDetails);
                    }
                }));


    }

    /**
     * Saves each drawing as its own row with id bid + section id + index from 0. uploadDrawPic
     * calls this again after each upload, so rows are rewritten with the new URLs.
     */
    private static void saveDrawItem(SectionCompleteTemplate template) {
        List<DrawItem> drawItems = template.drawItems;
        if (drawItems == null) {
            return;
        }
        int index = 0;
        String sectionID = template.sectionID;
        for (DrawItem item : drawItems) {
            NativeGameDraw draw = new NativeGameDraw();
            String userId = AccountManager.getInstance().getBid();
            draw.setSubId(userId + sectionID + index);
            draw.setParentId(userId + sectionID);
            draw.setData(GsonUtils.toJson2(item));
            mStaticSubscriptions.add(rx.Observable.just(draw)
                    .observeOn(Schedulers.io())
                    .subscribe(new rx.functions.Action1<NativeGameDraw>() {
                        @Override
                        public void call(NativeGameDraw nativeGameDraw) {
                            DaoManager.getInstance().saveNativeGameDraw(nativeGameDraw);
                        }
                    }));
            index++;
        }
    }

    /**
     * Row id is bid + sub-section id and parent id is bid + section id, matching the parent
     * section record.
     */
    private static void saveSubRecord(String sectionID, String subSectionID, String json) {
        NativeGameSubRecord subRecord = new NativeGameSubRecord();
        String userId = AccountManager.getInstance().getBid();
        subRecord.setRecordId(userId + subSectionID);
        subRecord.setParentId(userId + sectionID);
        subRecord.setData(json);
        mStaticSubscriptions.add(rx.Observable.just(subRecord)
                .observeOn(Schedulers.io())
                .subscribe(new rx.functions.Action1<NativeGameSubRecord>() {
                    @Override
                    public void call(NativeGameSubRecord nativeGameSubRecord) {
                        DaoManager.getInstance().saveNativeGameSubRecord(nativeGameSubRecord);
                    }
                }));
    }

    /**
     * Deletes the locally saved rows for every section currently in memory, using the same id
     * rules as the save methods, then deletes the lesson's cached TBL task records.
     * onGameCompleted runs it on the io scheduler before sending progress.
     */
    public static void cleanProgress(String str) {
        LegacyLog.logDebug(TAG, "cleanProgress");

        // Clearing the resume target means a later targetSectionID() call returns "".
        targetSectionID = null;

        if (mSectionScoreMap != null) {
            List<String> cleanSectionIds = new ArrayList<>();
            List<String> cleanDetailIds = new ArrayList<>();
            List<String> cleanSubRecordIds = new ArrayList<>();
            List<String> cleanDraws = new ArrayList<>();

            String userId = AccountManager.getInstance().getBid();

            for (Map.Entry<String, SectionCompleteTemplate> entry : mSectionScoreMap.entrySet()) {
                cleanSectionIds.add(userId + entry.getKey());
                List<SubSectionTemplate> subSectionTemplates = entry.getValue().subs;

                if (subSectionTemplates != null) {
                    for (SubSectionTemplate template : subSectionTemplates) {
                        cleanSubRecordIds.add(userId + template.subSectionID);
                    }
                }


                List<DrawItem> drawItems = entry.getValue().drawItems;
                if (drawItems != null) {
                    // Draw row ids use an index from 0, the same as saveDrawItem.
                    for (int i = 0; i < drawItems.size(); i++) {
                        cleanDraws.add(userId + entry.getKey() + i);
                    }
                }


            }

            for (Map.Entry<String, List<RecordTemplete.Details>> entryDetail : mSectionDetails.entrySet()) {
                for (int i = 0; i < entryDetail.getValue().size(); i++) {
                    // Detail row ids count from 1, matching the pre-increment in saveRecordDetail.
                    cleanDetailIds.add(userId + entryDetail.getKey() + (i + 1));
                }

            }

            DaoManager.getInstance().deleteNativeGameRecords(cleanSectionIds);
            DaoManager.getInstance().deleteNativeGameDetails(cleanDetailIds);
            DaoManager.getInstance().deleteNativeGameSubRecords(cleanSubRecordIds);
            DaoManager.getInstance().deleteNativeGameDraws(cleanDraws);
        }

        // Removes cached multi-turn TBL context for this bid and lesson.
        DaoManager.getInstance().deleteTaskRecord(AccountManager.getInstance().getBid(), mLessonID);
        LegacyLog.logDebug(TAG, "cleanProgress complete");
    }

    public static void setCameraDefaultImage(String path) {
        NativeGameJsb.INSTANCE.setCameraDefaultImage(path);

    }


    public static void onGameCompleted(String str) {
        // Marks the game as quit and stops preloading before the progress is built.
        CocosRunningStateManager.INSTANCE.setCocosState(CocosRunningStateManager.CocosState.QUIT);
        CocosPreloader.Companion.getInstance().stopPreDownload2();

        LegacyLog.logWarning(TAG, "onGameCompleted,mSectionScoreMap: %s\uff0ctype: %s", mSectionScoreMap.size(), mcPcSubTaskTicket != null ? mcPcSubTaskTicket.type : null);
        reportPreDownloadAnalysis();
        // Cleanup and sending both run on the io scheduler; map runs cleanProgress first, so local
        // rows are gone before progress is sent, while the in-memory maps still hold the results
        // sent below.
        mStaticSubscriptions.add(rx.Observable.just(true)
                .observeOn(Schedulers.io())
                .map(new rx.functions.Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        cleanProgress("");
                        return true;
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        LegacyLog.logWarning(TAG, "[onGameCompleted] [call]");
                        if (mcPcSubTaskTicket != null) {
                            // Gives the ticket the full score map so receivers of the ticket
                            // broadcasts can read per-section results.
                            mcPcSubTaskTicket.setSectionScoreMap(mSectionScoreMap);
                        }
                        SendLessonProgressManager manager = new SendLessonProgressManager();
                        manager.setCallBack(mPbCallBack);
                        // Three payloads: ENTRANCE sends the parsed entrance report with the bid,
                        // PLAYGROUND sends the section progress together with the ticket, and
                        // every other type sends the section progress tagged with lesson and
                        // product type.
                        if (mcPcSubTaskTicket != null && "ENTRANCE".equals(mcPcSubTaskTicket.type)) {
                            EntranceTestProgress entranceTestProgress =
                                    GsonUtils.fromJsonString(mEntranceTestReport, EntranceTestProgress.class);
                            entranceTestProgress.setBid(AccountManager.getInstance().getBid());
                            manager.sendProgress(entranceTestProgress);
                        } else if (mcPcSubTaskTicket != null && "PLAYGROUND".equals(mcPcSubTaskTicket.type)) {
                            if (mcPcSubTaskTicket != null) {
                                manager.setLessonType(mcPcSubTaskTicket.type);
                            }

                            manager.setTaskTicket(mcPcSubTaskTicket);
                            manager.sendProgress(getGameProgressTemplate());
                        } else {
                            if (mcPcSubTaskTicket != null) {
                                manager.setLessonType(mcPcSubTaskTicket.type);
                                manager.setProductType(mcPcSubTaskTicket.productType);
                            }
                            manager.sendProgress(getGameProgressTemplate());
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LegacyLog.logWarning(TAG, "error occurs at onGameCompleted", throwable);
                        LogDispatcher.logThrowable(throwable);
                    }
                }));

    }

    /**
     * Builds the progress payload from mSectionScoreMap in map order. Each section carries its
     * scores, content, skill, audio URL, character details, dialogue entries from sub-sections and
     * written items from drawings.
     */
    private static ProgressTemplete getGameProgressTemplate() {
        LegacyLog.logWarning(TAG, "[getGameProgressTemplate]");
        ProgressTemplete progressTemplete = new ProgressTemplete();
        progressTemplete.bid = AccountManager.getInstance().getBid();
        progressTemplete.lid = mLessonID;
        if (mcPcSubTaskTicket != null && mcPcSubTaskTicket.getSub() != null) {
            progressTemplete.subtaskid = mcPcSubTaskTicket.getSub()._id;
        }
        for (Map.Entry<String, SectionCompleteTemplate> entry : mSectionScoreMap.entrySet()) {
            SectionCompleteTemplate value = entry.getValue();
            DetailBeanTemplete detailBean = new DetailBeanTemplete();
            detailBean.sectionid = value.sectionID;
            // A newinteraction lesson on a SUPER ticket always sends -1 for both scores, whatever
            // the game reported.
            if ("newinteraction".equals(mType) && mcPcSubTaskTicket != null
                    && "SUPER".equals(mcPcSubTaskTicket.type)) {
                detailBean.score = -1;
                detailBean.realscore = -1;
            } else {
                detailBean.score = value.result;
                detailBean.realscore = value.realScore;
            }
            detailBean.content = value.content;
            detailBean.skill = value.skill;
            detailBean.url = value.url;
            detailBean.detail = mSectionDetails.get(detailBean.sectionid);
            List<SubSectionTemplate> subs = value.subs;
            // Dialogue entries are only attached when there are sub-sections, so the field stays
            // null rather than empty.
            if (subs != null && subs.size() > 0) {
                detailBean.dialogue = new ArrayList<>();
                for (SubSectionTemplate template : value.subs) {
                    Dialogue dialogue = new Dialogue();
                    dialogue.audio = template.url;
                    dialogue.score = template.score;
                    dialogue.id = template.subSectionID;
                    detailBean.dialogue.add(dialogue);
                }
            }
            List<DrawItem> drawItems = value.drawItems;
            if (drawItems != null && drawItems.size() > 0) {
                detailBean.write = new ArrayList<>();
                for (DrawItem item : value.drawItems) {
                    LessonWrite write = new LessonWrite(item.word, item.score, item.url);
                    detailBean.write.add(write);
                }
            }
            progressTemplete.detail.add(detailBean);
        }
        return progressTemplete;
    }

    /**
     * Set false in onEnterBackground and true in onEnterForeground; read by getCocosRuntimeState.
     */
    private static boolean mCocosIsForeground = true;

    /**
     * js端捕获到异常会通知原生端上报
     */
    public static void reportJSException(String event, String message, String stack) {
        // Reports a game script exception with user id, location and game version. The whitelist
        // comes from the config center; a message containing any whitelist entry is not reported.
        String keys = "cocosExceptionWhiteList";
        JSONArray whiteList = ConfigCenter.getJsonArray("CocosExceptionWhiteList", keys, new JSONArray());
        // 上报白名单
        boolean ignore = true;
        String tmp;
        for (int i = 0; i < whiteList.length(); i++) {
            tmp = whiteList.optString(i, "");
            if (!TextUtils.isEmpty(message) && message.contains(tmp)) {
                ignore = false;
                break;
            }
        }
        // ignore starts true and turns false only on a whitelist match, so a match leads to this
        // early return.
        if (!ignore) {
            return;
        }

        Map<String, String> labels = new HashMap<>();
        labels.put("UserId", AccountManager.getInstance().getUserId());
        labels.put("location", event);
        String version = getManifestVersion();
        labels.put("version", version);
        LogDispatcher.notifyEvent("cocos_version", version);
        // The stack length is appended to the message for the second argument: message "x" with a
        // 120-character stack gives "x120".
        int stackLength = stack != null ? stack.length() : 0;
        LogDispatcher.warn("Cocos Js Exception " + message, message + stackLength, stack, labels);
    }

    /**
     * 由于game退到后台后，运行cocos的线程被暂缓停止。故标志位
     */
    public static String getCocosRuntimeState() {
        // Returns "firstStart" when the game screen is not on top, and otherwise "foreGround" or
        // "backGround" from the flag set by the enter-foreground and enter-background callbacks.
        if (GameProcessUtil.isNativeGameOnTop(AppContext.getContext())) {
            LegacyLog.logWarning(TAG, "getCocosRuntimeState : ".concat(mCocosIsForeground ? "foreGround" : "backGround"));
            return !mCocosIsForeground ? "backGround" : "foreGround";
        } else {
            LegacyLog.logWarning(TAG, "getCocosRuntimeState : ".concat("firstStart"));
            return "firstStart";
        }
    }

    /**
     * 用来处理Cocos发起的短链接请求
     */
    public static void requestNet(String url, String requestMethod, String params) {
        // Relative paths get the app base URL in front; full http or https URLs are used as they
        // are.
        if (!URLUtil.isNetworkUrl(url)) {
            url = AppConfig.getBaseUrl() + url;
        }
        LegacyLog.logWarning(TAG, "requestNet[%s, %s, %s]", url, requestMethod, params);
        try {
            if ("get".equalsIgnoreCase(requestMethod)) {
                Gson gson = new Gson();
                // For GET the params must be a JSON object of string values, which become query
                // parameters: {"a":"1"} adds a=1.
                HashMap<String, String> queryValues = gson.fromJson(params, new TypeToken<HashMap<String, String>>() {
                }.getType());
                final String originUrl = url;
                ServiceLocator.getDefaultService(LessonApi.class).getUrlWithQuery(url, queryValues)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<BaseNetResp<JsonObject>>() {

                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                                // Keeping each subscription lets release and reset cancel requests
                                // still running when the screen closes.
                                mCompositeDisposable.add(disposable);
                            }

                            @Override
                            public void onNext(BaseNetResp<JsonObject> result) {
                                LegacyLog.logDebug(TAG, "success to buildGetRequest %s[result=%s]", originUrl, result);
                            }

                            @Override
                            public void onError(Throwable e) {
                                LegacyLog.logDebug(TAG, "success to buildGetRequest %s[result=%s]", originUrl, e);
                            }

                            @Override
                            public void onComplete() {

                            }

                        });
            } else if ("post".equalsIgnoreCase(requestMethod)) {
                final String originUrl = url;
                // For POST the params string is sent as the JSON body. Results are only logged;
                // the game gets no answer from either method.
                ServiceLocator.getDefaultService(LessonApi.class)
                        .postUrlWithBody(url, JsonBodies.toJsonBody(params))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<BaseNetResp<JsonObject>>() {

                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                                mCompositeDisposable.add(disposable);
                            }

                            @Override
                            public void onNext(BaseNetResp<JsonObject> result) {
                                LegacyLog.logDebug(TAG, "success to buildPostRequest %s[result=%s]", originUrl, result);
                            }

                            @Override
                            public void onError(Throwable e) {
                                JLog.errorThrowable("fail to buildPostRequest " + originUrl, e, TAG);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } catch (Exception e) {
            JLog.errorThrowable("fail to request " + url, e, TAG);
        }
    }

    /**
     * Remote switches read in onCreate: engine hold keeps the engine alive across screens, and
     * pre-start sends a broadcast on destroy.
     */
    private boolean mEnableEngineHold;
    private boolean mEnableEnginePreStart;
    /**
     * False while loading audio is playing; set true again by onComplete and onError and by reset.
     */
    private static boolean isAudioOver = true;
    /**
     * Makes sure the loading template (image and audio) is applied to the dialog only once per
     * run.
     */
    public static boolean hasShowLoadingTemplate = false;
    /**
     * Game folder set in showGame; getManifestVersion needs it, so it returns "" before rendering
     * starts.
     */
    private static String mCocosGamePath = "";

    /**
     * Start-up timing tracker shared with the static bridge methods; created in onCreate and
     * cleared in reset.
     */
    public static CocosStartUpTask startUpTask;

    private ExecutorService mExecutorService;
    private long userClickTime;

    /**
     * Reset in onPrepared; onComplete and onError take the time since then as the loading audio's
     * duration.
     */
    private long mAudioPlayTimeStamps = System.currentTimeMillis();
    private long mAudioPlayDuration = 0;

    /**
     * Number of open "stop pre-download" requests from the game. Preloading resumes only once it
     * is back to 0.
     */
    private static volatile AtomicInteger mPreDownloadCounter = new AtomicInteger(0);
    /**
     * Every start or stop type is appended as "type," and reported by reportPreDownloadAnalysis.
     */
    private static StringBuffer sPreDownloadReason = new StringBuffer();
    /**
     * Package check result from the downloader, returned by getPackageVerifyInfo.
     */
    private static String sCocosResStateJson;

    /**
     * 预下载资源分析
     */
    private static void reportPreDownloadAnalysis() {
        // Logs how many stop requests were still open and the sequence of types seen.
        CocosDownloadLog.logNativePreDownloadHit(mPreDownloadCounter.get(), sPreDownloadReason.toString());
    }

    /**
     * Stop requests add one and stop preloading at once. Start requests subtract one, never going
     * below 0, and once the count reaches 0 preloading restarts after 3 seconds. For example, two
     * stops give 2, the first start gives 1 and nothing restarts, and the second start gives 0 and
     * schedules the restart.
     */
    public static void notifyStartOrStopPreDownload(boolean isStart, int type) {
        LegacyLog.logWarning("Cocos_New_Download", "[notifyStartOrStopPreDownload]  " + isStart + "   " + type);
        sPreDownloadReason.append(type).append(",");
        if (isStart) {
            if (mPreDownloadCounter.get() > 0) {
                mPreDownloadCounter.decrementAndGet();
            }

            if (mPreDownloadCounter.get() == 0) {
                rx.Observable.timer(3L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new rx.functions.Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                // The count is checked again after the delay, so a stop that
                                // arrives within the 3 seconds keeps preloading paused.
                                if (mPreDownloadCounter.get() == 0) {
                                    CocosPreloader.Companion.getInstance().startPreDownloadNow();
                                }

                            }
                        });
            }
        } else {
            mPreDownloadCounter.incrementAndGet();
            CocosPreloader.Companion.getInstance().stopPreDownload2();
        }
    }

    /**
     * Queues the state notification on the GL thread, where the engine expects it; skipped when
     * the surface is not yet created.
     */
    private synchronized void notifyCocosState() {
        LegacyLog.logDebug("Cocos_New_Download", "[notifyCocosState] " + mIsCocosGotState);
        GLSurfaceView mGLSurfaceView = getNativeGameGLSurfaceView();
        if (mGLSurfaceView != null) {
            mGLSurfaceView.queueEvent(() -> notifyCocosStateIfNotGot());
        }
    }

    /**
     * Runs on the GL thread; does nothing once the game has confirmed it received the state.
     */
    private void notifyCocosStateIfNotGot() {
        if (!mIsCocosGotState) {
            getNativeGameGLSurfaceView().notifyCocosState();
        }
    }

    private NativeGameGLSurfaceView getNativeGameGLSurfaceView() {
        return (NativeGameGLSurfaceView) getGLSurfaceView();
    }

    /**
     * Runs on the GL thread. The engine state is set to INIT, the game is told to restart, and the
     * state moves to LAUNCHING, so the next init callback sees a launch in progress.
     */
    private void restartCocosEngine() {
        CocosRunningStateManager manager = CocosRunningStateManager.INSTANCE;
        manager.setEngineState(CocosRunningStateManager.EngineState.INIT);
        Cocos2dxJavascriptJavaBridge.evalString("restartIos()");
        manager.setEngineState(CocosRunningStateManager.EngineState.LAUNCHING);
        LegacyLog.logFatal("Cocos_Second_Open",
                "Cocos Engine is restarting! reason:" + manager.getRestartReason());
        if (AppConfig.isDebug) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SystemMsgService.displayMessage("Cocos\u5f15\u64ce\u6b63\u5728\u91cd\u542f");
                }
            });
        }
    }

    /**
     * Restart requests from the main thread are moved to the GL thread here.
     */
    private void restartEngine() {
        GLSurfaceView mGLSurfaceView = getNativeGameGLSurfaceView();
        if (mGLSurfaceView != null) {
            mGLSurfaceView.queueEvent(() -> restartCocosEngine());
        }
    }

    /**
     * Adds a delay to the start-up timing, such as the loading audio's play time, so measured load
     * time can take it into account.
     */
    public void addAdjustTime(long adjustTime) {
        if (startUpTask != null) {
            startUpTask.addAdjustTime(adjustTime);
        }
    }

    @Override
    public CocosStartUpTask getStartUpTask() {
        // Hands out the start-up task only while the screen is alive, so bridge callers stop
        // recording into a closing screen.
        if (!isFinishing() && !isDestroyed()) {
            return startUpTask;
        } else {
            return null;
        }
    }

    public static void hidePreview() {
        NativeGameJsb.INSTANCE.hidePreview();
    }

    public static void showCamera(boolean show) {
        NativeGameJsb.INSTANCE.showCamera(show);
    }

    public static void showBg(String url, int x, int y, int width, int height) {
        LegacyLog.logDebug(TAG, "showBg[%s %d %d]", url, width, height);
        NativeGameJsb.INSTANCE.showBg(url, x, y, width, height);
    }

    /**
     * The bridge helper takes the values in the order radius, width, height, x, y, which is the
     * order realUpdateCameraInfo expects.
     */
    public static void updateCameraInfo(int radius, int x, int y, int width, int height) {
        NativeGameJsb.INSTANCE.updateCameraInfo(radius, width, height, x, y);

    }

    public static void showFullScreenBgCameraView(boolean show) {
        NativeGameJsb.INSTANCE.showFullScreenBgCameraView(show);

    }

    /**
     * Writes game download logs to the download log file; a logging failure is printed and
     * ignored.
     */
    public static void writeLog(String log) {
        LegacyLog.logDebug(TAG, "writeLog " + log);
        try {
            DownloadLogger.getInstance().log(TAG, log);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void writeDebug(String log) {
        NativeGameJsb.INSTANCE.writeDebug(log);
    }

    public static void writeRelease(String log) {
        NativeGameJsb.INSTANCE.writeRelease(log);
    }

    public void goBackWithSectionIDForOther() {
        goBackWithSectionID("");
    }

    /**
     * Sends the exit report without a section id and finishes the screen.
     */
    public static void goBack(String msg) {
        sendCourseTaskExitReport(null);
        if (mActivity != null) {
            mActivity.finishActivity();
        }
    }

    /**
     * Sends the exit report for the given section. With engine hold on, it also tells the engine
     * to recycle and forces a restart on the next entry before finishing.
     */
    public static void goBackWithSectionID(String sectionID) {
        LegacyLog.logWarning(TAG, "[goBackWithSectionID],sectionID:%s", sectionID);
        sendCourseTaskExitReport(sectionID);
        if (mActivity.mEnableEngineHold) {
            mActivity.notifyCocosRecycle();
            CocosRunningStateManager.INSTANCE.setRestartReason(CocosRunningStateManager.EngineReStartReason.BACK);
            CocosRunningStateManager.INSTANCE.setForceRestartEngine(true);
        }

        mActivity.finishActivity();
    }

    /**
     * Missing sublesson data is reported as "NA" for version and type.
     */
    public static void sendCourseTaskExitReport(String sectionID) {
        LegacyLog.logWarning(TAG, "[sendCourseTaskExitReport]");
        SublessonReporter reporter = new SublessonReporter();
        reporter.reportExit(mSubLessonID,
                mSubLesson == null ? "NA" : mSubLesson.getVersion(),
                mId,
                sectionID,
                mSubLesson == null ? "NA" : mSubLesson.getType());
    }

    public static String getTips(String tips) {
        return "";
    }

    @Override
    public void isCocosGotState() {
        mIsCocosGotState = true;
    }

    /**
     * Returns {"version": ..., "appID": ...} as JSON; the argument is not read.
     */
    public static String getVersion(String initString) {
        LegacyLog.logWarning(TAG, "getVersion");
        HashMap<String, String> map = new HashMap<>();
        map.put("version", DeviceInfo.getVersionName());
        map.put("appID", AppProvider.INSTANCE.getPackageNameOf(AppContext.getContext()));
        return GsonUtils.toJson2(map);
    }

    public static void getFrameAtTime(String mediaFilePath, int targetFileName) {
        NativeGameJsb.INSTANCE.getFrameAtTime(mediaFilePath, targetFileName);
    }

    /**
     * 加载进度更新了
     */
    private static void setCocosProgressV2(int progress, boolean isEnd) {
        // Scales the game's 0 to 100 progress to the dialog's 0 to 1 range (45 becomes 0.45), only
        // while the dialog is showing.
        if (mLoadingDialog != null
                && mLoadingDialog.getDialog() != null && mLoadingDialog.getDialog().isShowing()) {
            mLoadingDialog.setProgress(progress / 100f, false);
            // When the game signals the end while progress is under 100, the loading template is
            // shown once and its audio, if any, is played.
            if (isEnd && progress < 100) {
                if (mLoadingTemplate != null && !hasShowLoadingTemplate) {
                    hasShowLoadingTemplate = true;
                    String audio = mLoadingTemplate.getAudio();
                    if (!TextUtils.isEmpty(audio)) {
                        LegacyLog.logWarning(TAG, "play audio[%s]", audio);
                        playAudio(audio);
                    }
                    mLoadingDialog.updateTemplate(mLoadingTemplate);
                }
            }
        }
    }

    /**
     * Cocos调用接口
     * 是否没有录音权限
     */
    public static void judgeIfHasRecordPermission(String permission) {
        // Asks for the microphone through the helper. When the action given here runs, the game is
        // told through onGetRecordPermissionResult() on the GL thread.
        PermissionUtils.requestWithActivity(mActivity, mActivity, Manifest.permission.RECORD_AUDIO, new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("onGetRecordPermissionResult()");
                    }
                });
            }
        }, null);
    }

    /**
     * Cocos调用
     * 安卓调用更新进度
     */
    public static void onSendProgress(int progress, boolean isEnd) {
        // Called from the game; the dialog update is moved to the main thread.
        LegacyLog.logWarning(TAG, "onSendProgress progress[%d] isLoading[%s]", progress, isEnd);
        mStaticSubscriptions.add(rx.Observable.just(true)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        setCocosProgressV2(progress, isEnd);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LegacyLog.logWarning(TAG, "fail to receive progress", throwable);
                    }
                }));

    }

    /**
     * 控制cocos界面不透明
     */
    public static void changeWidnwoBgColor(String msg) {
        // Gives the window a black background on the UI thread.
        LegacyLog.logWarning(TAG, "[changeWidnwoBgColor],msg:%s", msg);
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mActivity != null && mActivity.getWindow() != null) {
                        LegacyLog.logWarning(TAG, "[changeWidnwoBgColor],setBackgroundColor");
                        mActivity.getWindow().setBackgroundDrawable(mActivity.getResources().getDrawable(R.color.black));
                    }
                }
            });
        }
    }

    /**
     * cocos保存图片到相册
     */
    public static void savePic(String msg) {
        // Inserts the image file at the given path into the gallery with a time-based title; a
        // missing file is reported to the game through onSavePicError on the GL thread.
        String title = "app_album_" + System.currentTimeMillis();
        try {
            MediaStore.Images.Media.insertImage(AppContext.getContext().getContentResolver(), msg, title, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            final String error = "onSavePicError(\"" + e.getMessage() + "\")";
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(error);
                }
            });
        }
    }

    /**
     * cocos申请权限
     */
    public static void requestPermission(String msg) {
        // Maps the game's permission name: "camera" asks for CAMERA, "photoLibrary" asks for
        // storage read and write, and any other name gets onRequestPermissionError without a
        // request. Grant and denial reach the game on the GL thread.
        final String type = msg;
        List<String> permissions = new ArrayList<>();
        if ("camera".equals(type)) {
            permissions.add(Manifest.permission.CAMERA);
        } else if ("photoLibrary".equals(type)) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissions.isEmpty()) {

            AndPermission.with(AppContext.getContext())
                    .runtime()
                    .permission(permissions.toArray(new String[0]))
                    .onGranted(permi -> Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("onRequestPermissionSuccess(\"" + type + "\")");
                        }
                    })).onDenied(perm -> Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("onRequestPermissionDeny(\"" + type + "\")");
                }
            })).start();
        } else {
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("onRequestPermissionError(\"" + type + "\")");
                }
            });
        }
    }

    /**
     * 保存相机拍照的临时照片
     */
    public static void saveCameraShot(String msg) {
        Log.d(TAG, "saveCameraShot - " + msg);
        NativeGameJsb.INSTANCE.saveCameraShot(msg);
    }

    /**
     * Starts AI recognition with a new section id taken from the current time. A missing
     * microphone permission only shows a message; recording is still started.
     */
    public static void startRecordingForAI() {
        CocosPreloader.Companion.getInstance().stopPreDownload2();
        if (mActivity != null && !mActivity.isDestroyed()) {
            if (!AndPermission.hasPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO})) {
                SystemMsgService.displayMessage(mActivity.getString(R.string.no_access_popup_desc_microphone));
            }
        }


        mAutoStopEnable = true;
        mSectionID = String.valueOf(System.currentTimeMillis());
        String name = AISOEHelper.INSTANCE.startASR(mSectionID);
        LegacyLog.logWarning(TAG, "[startRecordingForAI],name=%s", name);
        RecordingRadioInfo recordingRadioInfo = new RecordingRadioInfo("GuavatarAIChat");
        mRadioInfos.put(mSectionID, recordingRadioInfo);
    }

    /**
     * Recognition keyed by the session id. When the game sends no session id, a random UUID is
     * used so each recording has its own entry in the session maps.
     */
    public static void startRecordingForAI(String json) {
        if (mActivity != null && !mActivity.isDestroyed()) {
            if (!AndPermission.hasPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO})) {
                SystemMsgService.displayMessage(mActivity.getString(R.string.no_access_popup_desc_microphone));
            }
        }
        CocosPreloader.Companion.getInstance().stopPreDownload2();
        GameSectionJsonTemplete sectionJsonTemplete = GsonUtils.fromJsonString(json, GameSectionJsonTemplete.class);
        // Auto-stop is turned on before parsing, so even an unparseable message leaves it enabled.
        mAutoStopEnable = true;
        if (sectionJsonTemplete == null) {
            return;
        }
        mSectionID = sectionJsonTemplete.sectionID;
        mSessionID = sectionJsonTemplete.sessionID;
        if (TextUtils.isEmpty(mSessionID)) {
            mSessionID = UUID.randomUUID().toString();
        }
        String name = AISOEHelper.INSTANCE.startASR(mSessionID);
        LegacyLog.logWarning(TAG, "[startRecordingForAI],name=%s ,json=%s", name, json);
        RecordingRadioInfo recordingRadioInfo = new RecordingRadioInfo("TBLDialogue");
        mRadioInfos.put(mSectionID, recordingRadioInfo);
    }

    /**
     * Sends an AI review event built from the game's properties plus the lesson id as Type and,
     * when there is a ticket, its name and target.
     */
    public static void onAIReviewLogEvent(String eventName, String properties) {
        LegacyLog.logDebug(TAG, "onAIReviewLogEvent");
        Gson gson = new Gson();
        Map<String, Object> params = gson.fromJson(properties,
                new TypeToken<Map<String, Object>>() {
                }.getType());
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("Type", mLessonID);
        if (mcPcSubTaskTicket != null) {
            params.put("Theme", mcPcSubTaskTicket.subName);
            params.put("Target", mcPcSubTaskTicket.target);
        }
        Analytics.INSTANCE.trackEvent(eventName, params);
    }

    /**
     * Cocos调用，AI问答网络断开
     */
    public static void onAIReviewNetworkDisable() {
        // Shows a poor-network dialog. Pressing its button finishes the screen, first recycling
        // the engine and forcing a restart when engine hold is on.
        LegacyLog.logDebug(TAG, "onAIReviewNetworkDisable");
        if (mActivity != null && !mActivity.isDestroyed()) {
            DialogBuilder dialog = new DialogBuilder(mActivity);
            dialog.setTitle(mActivity.getString(R.string.coursedetail_page_toast_poornetwork_c));
            dialog.setContent(mActivity.getString(R.string.coursedetail_page_toast_poornetwork_b));
            dialog.setGravity(Gravity.CENTER);
            dialog.setImageDrawable(mActivity.getDrawable(R.drawable.common_modals_img_guagua_becareful));
            dialog.setBackgroundDrawable(mActivity.getDrawable(R.drawable.common_modals_img_bg_greenlight));
            dialog.setImageHeight((int) mActivity.getResources().getDimension(R.dimen.ui_qb_px_72));
            dialog.setPositiveButton(mActivity.getString(R.string.home_popup_btn_ok), new DialogView.DismissCallback() {
                @Override
                public void onDismiss(DialogView dialog) {
                    if (mActivity != null && !mActivity.isDestroyed() && mActivity.mEnableEngineHold) {
                        mActivity.notifyCocosRecycle();
                        CocosRunningStateManager.INSTANCE.setRestartReason(CocosRunningStateManager.EngineReStartReason.BACK);
                        CocosRunningStateManager.INSTANCE.setForceRestartEngine(true);
                    }
                    if (mActivity != null) {
                        mActivity.finish();
                    }
                }
            });
            dialog.show();
        }
    }

    public static void showErrorMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            SystemMsgService.displayMessage(msg);
        }
    }

    /**
     * Reads a cached TBL value for this bid, lesson and key; returns "" when none is stored.
     */
    public static String getCachedTBLTask(String key) {
        LegacyLog.logWarning(TAG, "[getCachedTBLTask]");
        TaskRecord taskRecord = DaoManager.getInstance().queryTaskRecord(AccountManager.getInstance().getBid(),
                mLessonID, key);

        if (taskRecord != null) {
            return taskRecord.getValue();
        } else {
            return "";
        }
    }

    /**
     * 主要用于保存多轮对话的上下文
     */
    public static void cacheTBLTask(String key, String content) {
        // Saves multi-turn context on the io scheduler. Nothing is saved without a lesson id,
        // since the lesson id is part of the record key.
        LegacyLog.logWarning(TAG, "[cacheTBLTask],key=%s,value=%s", key, content);
        if (TextUtils.isEmpty(mLessonID)) {
            return;
        }
        final TaskRecord record = new TaskRecord();
        record.setLid(mLessonID);
        record.setBid(AccountManager.getInstance().getBid());
        record.setKey(key);
        record.setValue(content);
        mStaticSubscriptions.add(rx.Observable.just(record)
                .observeOn(Schedulers.io())
                .subscribe(new rx.functions.Action1<TaskRecord>() {
                    @Override
                    public void call(TaskRecord taskRecord) {
                        DaoManager.getInstance().saveTaskRecord(taskRecord);
                    }
                }));
    }

    @Override
    public void evalString(final String json) {
        String result = JsonEscaper.escapeJson(json).replace("'", "\\'");
        // The JSON is escaped, single quotes included, before being wrapped in a single-quoted
        // fromNative call.
        Cocos2dxHelper.runOnGLThread(() -> {
            // Runs on the GL thread because the script bridge must be called from the engine
            // thread.
            final String realJson = "fromNative('" + result + "')";
            Cocos2dxJavascriptJavaBridge.evalString(realJson);
        });
    }

    /**
     * cocos通知android开始录音
     */
    public static void startDecibelRecord(String result) {
        // 没有录音权限时通知游戏并提示
        if (PermissionUtils.isPermissionMissing(AppContext.getContext(), Manifest.permission.RECORD_AUDIO)) {
            // Without microphone permission the game gets onDecibelRecordError with msg "no
            // permission", the user sees a message and no recording starts.
            Map<String, String> map = new HashMap<>();
            map.put("msg", "no permission");
            final String json = new Gson().toJson(map);
            Cocos2dxHelper.runOnGLThread(() -> {
                Cocos2dxJavascriptJavaBridge.evalString("onDecibelRecordError('" + json + "')");
            });
            if (mActivity != null && !mActivity.isDestroyed()) {
                if (!AndPermission.hasPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO})) {
                    SystemMsgService.displayMessage(mActivity.getString(R.string.no_access_popup_desc_microphone));
                }
            }
            return;
        }
        NativeGameJsb.INSTANCE.startDecibelRecord(result);
    }

    /**
     * cocos通知android结束录音
     */
    public static void stopDecibelRecord(String result) {
        // Delegates to the bridge helper, which ends the decibel recording started above.
        NativeGameJsb.INSTANCE.stopDecibelRecord(result);

    }

    /**
     * Api 上传MP3
     */
    public static void uploadDecibelMP3(String result) {
       NativeGameJsb.INSTANCE.uploadDecibelMP3(result);
    }

    /**
     * Copies the section count, last section id and TBL task onto the ticket; the progress
     * callbacks call this before broadcasting the ticket.
     */
    public static void setTicket() {
        LegacyLog.logWarning(TAG, "[setTicket]");
        if (mcPcSubTaskTicket != null) {
            mcPcSubTaskTicket.subSectionCount = String.valueOf(mSectionCount);
            mcPcSubTaskTicket.subSection = mSectionID;
            mcPcSubTaskTicket.tblTaskTemplate = mTblTaskTemplate;
        }
    }

    /**
     * AI review completion sends only a review progress with the bid; no section data is included.
     */
    public static void onAIReviewCompleted() {
        LegacyLog.logDebug(TAG, "onAIReviewCompleted");
        SendLessonProgressManager manager = new SendLessonProgressManager();
        manager.setCallBack(mPbCallBack);
        SmartReviewProgress aiProgressTemplate = new SmartReviewProgress(AccountManager.getInstance().getBid());
        manager.sendSmartReviewProgress(aiProgressTemplate);
    }

    /**
     * Tells the game that loading is over only when the screen is resumed, the dialog animation
     * has ended and no loading audio is playing. onResume, onComplete, onError and onAnimationEnd
     * all call this, and the last of them to arrive triggers it.
     */
    private void onLoadingFinished() {
        LegacyLog.logWarning(TAG, "onLoadingFinished %s, %s, %s", isRunning, isAnimationOver, isAudioOver);
        if (isRunning && isAnimationOver && isAudioOver) {
            // Clearing the animation flag makes the notification fire once; isAudioOver stays true
            // so a later animation end alone is enough.
            isAnimationOver = false;
            isAudioOver = true;
            // The loading audio's play time is added to the start-up timing before the game is
            // told.
            addAdjustTime(mAudioPlayDuration);
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("onLoadingFinished()");
                }
            });

        }
    }

    /**
     * Cocos调用
     * 课程学习模块，课程结束后进行跳转
     */
    public static void goToLesson(String url) {
        // Opens the given deep link with the app context; an empty URL does nothing.
        if (!TextUtils.isEmpty(url)) {
            DeepLinkRouter.openUrl(AppContext.getContext(), url);
        }
    }

    /**
     * Returns the child's avatar URL, or "" when none is set.
     */
    public static String getHeadPortrait(String tips) {
        String defaultAva = AccountManager.getInstance().getBabyAvatar();
        LegacyLog.logWarning(TAG, "[getHeadPortrait],curBabyAva:%s", defaultAva);
        return TextUtils.isEmpty(defaultAva) ? "" : defaultAva;
    }

    /**
     * Tells the game to stop recording with the engine's stop type, but only while the current
     * recording allows auto-stop.
     */
    @Override
    public void onAutoStop(String type) {
        LegacyLog.logWarning(TAG, "[AutoStop]");
        if (!mAutoStopEnable) {
            return;
        }
        if (AppConfig.isDebug) {
            SystemMsgService.displayMessage("\u81ea\u52a8\u505c\u6b62\u5f55\u97f3\uff0c\u7c7b\u578b: " + type);
        }
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("onStopRecord(\"" + type + "\")");
            }
        });

    }

    /**
     * Tells the game to show its low-volume prompt, under the same auto-stop gate.
     */
    @Override
    public void onDbLow() {
        if (!mAutoStopEnable) {
            return;
        }
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("onShowPrompt()");
            }
        });
    }

    /**
     * Stores the recording id as the tag for the current session.
     */
    @Override
    public void onStartRecording(String id) {
        mSessionTagMap.put(mSessionID, id);
    }

    /**
     * Starts sentence or word scoring for the given text. Missing section or session ids are
     * filled with the current time and a random UUID, the permission state is reported for the
     * session, and the returned recording path becomes mRecordFilePath for playback and upload.
     */
    public static void startRecording(String json) {
        LegacyLog.logWarning(TAG, "startRecording,text:%s", json);
        Activity mActivity = NativeGameActivity.mActivity;
        if (mActivity != null && !mActivity.isDestroyed()) {
            if (!AndPermission.hasPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO})) {
                SystemMsgService.displayMessage(mActivity.getString(R.string.no_access_popup_desc_microphone));
            }
        }

        CocosPreloader.Companion.getInstance().stopPreDownload2();

        GameSectionJsonTemplete mcJsonTemplete = GsonUtils.fromJsonString(json, GameSectionJsonTemplete.class);
        if (mcJsonTemplete != null && !TextUtils.isEmpty(mcJsonTemplete.text)) {
            mAutoStopEnable = mcJsonTemplete.autoStop;
            mSectionID = mcJsonTemplete.sectionID;
            if (TextUtils.isEmpty(mSectionID)) {
                mSectionID = String.valueOf(System.currentTimeMillis());
            }
            mSessionID = mcJsonTemplete.sessionID;
            if (TextUtils.isEmpty(mSessionID)) {
                mSessionID = UUID.randomUUID().toString();
            }
            LegacyLog.logWarning(TAG, "mRecordFilePath,mRecordFilePath:%s", mRecordFilePath);
            Context context = AppContextHolder.appContext;
            if (context != null) {
                ASRAmplitudeHelper.reportSoePermissionsCheck(mSessionID,
                        AndPermission.hasPermissions(context, Manifest.permission.RECORD_AUDIO));
            }

            // Text that counts as a single word is scored in word mode; anything else in sentence
            // mode.
            if (!AISOEHelper.isRefTextWord(mcJsonTemplete.text)) {
                mRecordFilePath = AISOEHelper.INSTANCE.startASC("SENT.SCORE", "en", mcJsonTemplete.text, mSessionID);
            } else {
                mRecordFilePath = AISOEHelper.INSTANCE.startASC("WORD.SCORE", "en", mcJsonTemplete.text, mSessionID);
            }
            LegacyLog.logWarning(TAG, "mRecordFilePath,mRecordFilePath:%s", mRecordFilePath);
            RecordingRadioInfo recordingRadioInfo = new RecordingRadioInfo("SpeakLesson");
            recordingRadioInfo.setContent(mcJsonTemplete.text);
            mRadioInfos.put(mSectionID, recordingRadioInfo);
            return;
        }
        // Parsing failed or the text was empty, so no recording starts and a fixed message is
        // shown instead.
        SystemMsgService.displayMessage("\u53d6\u6d88\u8bc4\u6d4b\uff0c\u6d4b\u8bd5\u5185\u5bb9\u4e3a\u7a7a\uff01");
    }

    /**
     * Real-time word scoring. A new session id is always made, and the radio source is the last
     * section type from onSectionBeginAmplitude, or SpeakLesson when none is set.
     */
    public static void startRecordingMulteText(String res) {

        Activity mActivity = NativeGameActivity.mActivity;
        if (mActivity != null && !mActivity.isDestroyed()) {
            if (!AndPermission.hasPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO})) {
                SystemMsgService.displayMessage(mActivity.getString(R.string.no_access_popup_desc_microphone));
            }
        }
        CocosPreloader.Companion.getInstance().stopPreDownload2();

        LegacyLog.logWarning(TAG, "startRecordingMulteText,text:%s", res);
        final String json = res;
        final GameSectionJsonTemplete sectionJsonTemplete = GsonUtils.fromJsonString(json, GameSectionJsonTemplete.class);
        if (sectionJsonTemplete != null && !TextUtils.isEmpty(sectionJsonTemplete.text)) {
            mAutoStopEnable = sectionJsonTemplete.autoStop;
            mSectionID = sectionJsonTemplete.sectionID;
            mSessionID = UUID.randomUUID().toString();
            if (TextUtils.isEmpty(mSectionID)) {
                mSectionID = String.valueOf(System.currentTimeMillis());
            }

            mRecordFilePath = AISOEHelper.INSTANCE.startASC("WORD.REALTIME.SCORE", "en", sectionJsonTemplete.text, mSessionID);
            LegacyLog.logWarning(TAG, "mRecordFilePath,mRecordFilePath:%s", mRecordFilePath);
            RecordingRadioInfo recordingRadioInfo = new RecordingRadioInfo(StringUtils.isEmpty(mSource) ? "SpeakLesson" : mSource, mSectionID);
            recordingRadioInfo.setContent(sectionJsonTemplete.text);
            mRadioInfos.put(mSectionID, recordingRadioInfo);
        }
    }

    /**
     * Wraps one phoneme value as a single word list entry named "pron", the shape
     * AISOEHelper.getRefText takes.
     */
    private static Pronunciation createPron(GameSpeakSectionJsonTemplete templete) {
        Pronunciation pronunciation = new Pronunciation();
        pronunciation.wordlist = new ArrayList<>();
        Pronunciation.WordList wordList = new Pronunciation.WordList();
        wordList.word = "pron";
        wordList.pron = new ArrayList<>();
        wordList.pron.add(templete.pron);
        pronunciation.wordlist.add(wordList);
        return pronunciation;
    }

    /**
     * Phoneme scoring for one pronunciation value. Nothing starts when the message cannot be
     * parsed or pron is empty, and the section id is taken as sent, without a time-based fallback.
     */
    public static void startRecordingPron(String json) {
        LegacyLog.logWarning(TAG, "startRecordingPron,text:%s", json);
        Activity mActivity = NativeGameActivity.mActivity;
        if (mActivity != null && !mActivity.isDestroyed()) {
            if (!AndPermission.hasPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO})) {
                SystemMsgService.displayMessage(mActivity.getString(R.string.no_access_popup_desc_microphone));
            }
        }
        CocosPreloader.Companion.getInstance().stopPreDownload2();
        GameSpeakSectionJsonTemplete speakTemplete = GsonUtils.fromJsonString(json, GameSpeakSectionJsonTemplete.class);
        if (speakTemplete != null && !i.p.q.g.g.common.CollectionUtils.isEmpty(speakTemplete.pron)) {
            mAutoStopEnable = speakTemplete.autoStop;
            mSectionID = speakTemplete.sectionID;
            mSessionID = UUID.randomUUID().toString();
            mRecordFilePath = AISOEHelper.INSTANCE.startASC("PHONEME.SCORE", "en",
                    AISOEHelper.getRefText("", createPron(speakTemplete)), mSessionID);
            RecordingRadioInfo recordingRadioInfo = new RecordingRadioInfo("SpeakLesson");
            recordingRadioInfo.setContent(GsonUtils.toJson2(createPron(speakTemplete)));
            mRadioInfos.put(mSectionID, recordingRadioInfo);
            LegacyLog.logWarning(TAG, "mRecordFilePath,mRecordFilePath:%s", mRecordFilePath);
        }
    }

    /**
     * Phoneme scoring for a list of words given as JSON; the section id comes from the separate
     * argument.
     */
    public static void startRecordingWordlist(String wordlist, String sectionID) {
        LegacyLog.logWarning(TAG, "[startRecordingWordlist] wordlist:%s,sectionID:%s", wordlist, sectionID);
        Activity mActivity = NativeGameActivity.mActivity;
        if (mActivity != null && !mActivity.isDestroyed()) {
            if (!AndPermission.hasPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO})) {
                SystemMsgService.displayMessage(mActivity.getString(R.string.no_access_popup_desc_microphone));
            }
        }
        CocosPreloader.Companion.getInstance().stopPreDownload2();
        WordPronunciation pronunciation = GsonUtils.fromJsonString(wordlist, WordPronunciation.class);
        if (pronunciation == null) {
            return;
        }
        mSectionID = sectionID;
        mSessionID = UUID.randomUUID().toString();
        mRecordFilePath = AISOEHelper.INSTANCE.startASC("PHONEME.SCORE", "en",
                AISOEHelper.getRefText("", pronunciation), mSessionID);
        RecordingRadioInfo recordingRadioInfo = new RecordingRadioInfo("SpeakLesson");
        recordingRadioInfo.setContent(GsonUtils.toJson2(pronunciation));
        mRadioInfos.put(mSectionID, recordingRadioInfo);
        LegacyLog.logWarning(TAG, "mRecordFilePath,mRecordFilePath:%s", mRecordFilePath);
    }

    /**
     * Stops only when the engine is recording, but always tells the game onRecordFinish(), so the
     * game gets the callback even if recording had already ended.
     */
    public static void stopRecording(String msg) {
        LegacyLog.logWarning(TAG, "[stopRecording] ");
        AISOEHelper helper = AISOEHelper.INSTANCE;
        if (helper.isRecording()) {
            helper.stopRecord();
        }
        onRecordFinish();
    }

    /**
     * Stops recognition recording and tells the game onRecordFinishForAI().
     */
    public static void stopRecordingForAI(String msg) {
        LegacyLog.logWarning(TAG, "[stopRecordingForAI]");
        AISOEHelper.INSTANCE.stopRecord();
        onRecordFinishForAI();
    }

    /**
     * Returns the section to resume at, or "" when none was restored.
     */
    public static String targetSectionID(String msg) {
        LegacyLog.logDebug(TAG, "targetSectionID:" + targetSectionID);
        return !TextUtils.isEmpty(targetSectionID) ? targetSectionID : "";
    }

    /**
     * Debug completion: tells the game to leave, forces an engine restart on the next entry and
     * sends made-up progress with the given score. Version 2.5 lessons send a flat map with
     * avgScore 90, and REVIEW tickets send review progress.
     */
    public static void onMockSendProgress(int score) {
        // 通知cocos
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("OutIos()");
            }
        });
        CocosRunningStateManager.INSTANCE.setRestartReason(CocosRunningStateManager.EngineReStartReason.BACK);
        CocosRunningStateManager.INSTANCE.setForceRestartEngine(true);

        if (mIsGuaV3Class) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("avgScore", 90);
            map.put("bid", AccountManager.getInstance().getBid());
            map.put("lessonId", mLessonID);
            map.put("subLessonId", mSubLessonID);
            if (mcPcSubTaskTicket != null) {
                map.put("gameId", mcPcSubTaskTicket.resId);
            }
            final SendLessonProgressManager manager = new SendLessonProgressManager();
            manager.setCallBack(mPbCallBack);
            manager.sendProgress(map);
        } else {
            if ("REVIEW".equals(mcPcSubTaskTicket.type)) {
                onAIReviewCompleted();
            } else {
                final SendLessonProgressManager manager = new SendLessonProgressManager();
                manager.setCallBack(mPbCallBack);
                manager.setLessonType(mcPcSubTaskTicket.type);
                manager.setProductType(mcPcSubTaskTicket.productType);

                if ("ENTRANCE".equals(mcPcSubTaskTicket.type)) {
                    EntranceTestProgress entranceTestProgress = new EntranceTestProgress();
                    entranceTestProgress.mockProgress(AccountManager.getInstance().getBid());
                    manager.sendProgress(entranceTestProgress);
                } else {
                    // Adds four fake sections named from the sublesson id, for example "abc" gives
                    // "abcmock0" to "abcmock3", each scored with the given value, then sends them
                    // with any real sections already in the map.
                    for (int i = 0; i < 4; i++) {
                        String mockSectionId = String.format(Locale.getDefault(), "%smock%d", mSubLessonID, i);
                        SectionCompleteTemplate sectionCompleteTemplate = new SectionCompleteTemplate();
                        sectionCompleteTemplate.mockTemplate(mockSectionId, score);
                        mSectionScoreMap.put(mockSectionId, sectionCompleteTemplate);
                    }
                    manager.sendProgress(getGameProgressTemplate());
                }
            }

        }
    }

    private static void onRecordFinishForAI() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("onRecordFinishForAI()");
            }
        });
    }

    private static void onRecordFinish() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("onRecordFinish()");
            }
        });
    }

    /**
     * Reports the failure as an analytics event and passes the escaped message to the game's
     * onRecordFailed.
     */
    private void onRecordFailed(String e) {
        // The message is escaped because it is placed inside single quotes in the evaluated
        // script; a quote in the text would otherwise end the string.
        String jsCallback = "onRecordFailed('" + escapeJsString(e) + "')";

        HashMap<String, Object> err = new HashMap<>();
        err.put("Result", jsCallback);
        Analytics.INSTANCE.trackEvent("dev_record_failed", err);

        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsCallback);
            }
        });
    }

    /**
     * Delegates the processed score, amplitude and per-character details to the bridge helper,
     * which sends them to the game.
     */
    private void onRecordResult(int score, String amplitude, String details) {
        NativeGameJsb.INSTANCE.onRecordResult(score, amplitude, details);
    }

    /**
     * Runs on the main thread from ResultHandler. It turns one scoring result into the score sent
     * to the game, the offset used for realScore, and the adjusted character details; any
     * exception is only logged.
     */
    private void processChiShenResult(String result) {
        LegacyLog.logWarning(TAG, "[processChiShenResult]");
        try {
            RecordTemplete recordTemplete = GsonUtils.fromJsonString(result, RecordTemplete.class);
            // Volume-only callbacks carry no score and are ignored.
            if (recordTemplete.isVolumeCallBack()) { // 音量返回时候回调
                return;
            }
            LegacyLog.logDebug(TAG, "result:%s", result);

            RecordingRadioInfo recordingRadioInfo = mRadioInfos.get(mSectionID);
            if (recordingRadioInfo != null) {
                recordingRadioInfo.setJudgeResult(recordTemplete.originResponse);
            }
            if (!recordTemplete.isErrorResult()) {
                // The raw overall score is processed and the difference kept as the offset:
                // overall 70 processed to 80 gives offset 10, so the section completing next gets
                // realScore 80 - 10 = 70.
                mScore = recordTemplete.result.overall;
                mScore = recordTemplete.processScore(mScore);
                if (!TextUtils.isEmpty(mSessionID)) {
                    SessionAudioTemplate sessionAudioTemplate = mSessionAudioMap.get(mSessionID);
                    if (sessionAudioTemplate != null) {
                        // A realScore of -1 means no separate real score, so the overall score is
                        // stored for the session instead.
                        sessionAudioTemplate.setRealScore(recordTemplete.result.realScore == -1 ? recordTemplete.result.overall : recordTemplete.result.realScore);
                    }
                }
                mScoreOffset = mScore - recordTemplete.result.overall;
                List<RecordTemplete.Details> details = recordTemplete.result.details;
                if (details != null) {
                    // Details are adjusted with the same offset before being stored for the
                    // current section.
                    details = recordTemplete.processDetails(mScoreOffset, recordTemplete.result.details);
                    mSectionDetails.put(mSectionID, details);
                }
                LegacyLog.logWarning(TAG, "Score: %s", mScore);
                onRecordResult(mScore, recordTemplete.getAmplitudeStr(), recordTemplete.getDetailStr());
            } else {
                String e = recordTemplete.error;
                LegacyLog.logWarning(TAG, "errorResult: %s", e);
                // On an error result the exception helper gets this screen first, then the game is
                // told about the failure.
                SOEExceptionHelper.INSTANCE.consumeException(this);
                onRecordFailed(e);
            }
            // The result can ask for a default score; the flag goes on the ticket for whoever
            // reads it after completion.
            if (recordTemplete.amplitudeDefaultScore) {
                mcPcSubTaskTicket.defaultScore = true;
            }
        } catch (Exception e) {
            LegacyLog.logInfo(TAG, e.toString());
        }
    }

    private void processFailedRecord(String err) {
    }

    /**
     * Returns all shared values as one JSON object.
     */
    public static String shareData() {
        return new Gson().toJson(mShareData);
    }

    /**
     * Returns "" for a missing key or a null value.
     */
    public static String shareData(String key) {
        String ret = mShareData.get(key) == null ? "" : mShareData.get(key);
        LegacyLog.logDebug(TAG, "shareData[%s]=%s", key, ret);
        return ret;
    }

    /**
     * Runs a request for the game with headers given as JSON that uses '#' for quotes, and answers
     * through onNetWorkResult: the body on success, "" on failure.
     */
    public static void bridgeCocosNetWork(String requestUrl, String tips) {
        LegacyLog.logDebug(TAG, "bridgeCocosNetWork-url : ".concat(requestUrl).concat(" ; headers : ").concat(tips));

        Map<String, String> headerMap = new HashMap<>();

        // Header text {#token#:#abc#} becomes {"token":"abc"}. A parse failure is printed, and the
        // request goes out without headers.
        String temp = tips.replace("#", "\"");
        try {
            JSONObject object = new JSONObject(temp);
            Iterator<String> it = object.keys();
            while (it.hasNext()) {
                String key = it.next();
                String value = object.get(key).toString();
                headerMap.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetworkClient.getInstance().enqueueRequest(requestUrl, "", headerMap, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LegacyLog.logError(TAG, "bridgeCocosNetWork-onError: ".concat(e.getMessage()), e);
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("onNetWorkResult(\"\")");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read on the network callback thread, then handed to the GL
                    // thread; quotes become '#' before escaping, the reverse of the header rule.
                    String body = response.body().string();
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // 双引号替换为#后再传给cocos
                            String transBody = escapeJsString(body.replace("\"", "#"));
                            Cocos2dxJavascriptJavaBridge.evalString("onNetWorkResult(\"" + transBody + "\")");
                            String resultJsonStr = "onNetWorkResult(\"" + transBody + "\")";
                            LegacyLog.logDebug(TAG, "bridgeCocosNetWork-onSuccess: ".concat(resultJsonStr));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    LegacyLog.logError(TAG, "bridgeCocosNetWork-onSuccess-onException: ".concat(e.getMessage()), e);
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("onNetWorkResult(\"\")");
                        }
                    });
                }


            }
        });

    }

    /**
     * Escapes text for a JavaScript string literal with either quote type: backslash, both quotes,
     * CR, LF and the two Unicode line separators. For example, it's "x" becomes it\'s \"x\".
     */
    private static String escapeJsString(String value) {
        // String.valueOf turns null into the text "null", so the loop never sees a null.
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Tells the game the outcome of an audio upload as JSON: realScore from the session entry or
     * -1, plus URL, session id and success "1" on success, or success "0" on failure, and the
     * session's tag.
     */
    private static void didUploadAudio(boolean success, String audioUrl, String sessionID) {
        HashMap<String, String> map = new HashMap<>();
        SessionAudioTemplate template = mSessionAudioMap.get(sessionID);
        map.put("realScore", String.valueOf(template != null ? template.getRealScore() : -1));
        if (success) {
            map.put("audioUrl", audioUrl);
            map.put("sessionID", sessionID);
            map.put("success", "1");
        } else {
            map.put("success", "0");
        }
        map.put("audioTag", mSessionTagMap.containsKey(sessionID) ? mSessionTagMap.get(sessionID) : "");
        String json = new Gson().toJson(map);
        LegacyLog.logDebug(TAG, "didUploadAudio[%s]", json);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("didUploadAudio('" + json + "')");
            }
        });
    }

    /**
     * Uploads again the stored first recording of each session id in the JSON array; ids without a
     * stored recording are skipped.
     */
    public static void retryUploadAudio(String json) {
        ArrayList<String> sessionIds = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (sessionIds != null) {
            for (String sessionId : sessionIds) {
                uploadAudio(mSessionAudioMap.get(sessionId));
            }
        }
    }

    /**
     * Uploads the last recognition wave file for the current section and session. On success it
     * records the URL for the section, writes it into the given sub-section and saves that again,
     * then reports back to the game.
     */
    private static void uploadAsrRecord(SubSectionTemplate subSectionTemplate) {
        String wavePath = AISOEHelper.INSTANCE.getWavePath();
        if (TextUtils.isEmpty(wavePath)) {
            return;
        }
        QiniuUploader.UploadListener listener = new QiniuUploader.UploadListener() {
            @Override
            public void onFailed(int code, String msg, String detail) {
                didUploadAudio(false, "", "");
            }

            @Override
            public void onSucceed(String url) {
                didUploadAudio(true, url, "");
            }

            @Override
            public void onSucceed(String url, QiniuUploader.UploadInfo info) {
                mSectionUrlMap.put(info.getSectionId(), url);
                if (subSectionTemplate != null) {
                    subSectionTemplate.url = url;
                    saveSubRecord(subSectionTemplate.sectionID, subSectionTemplate.subSectionID,
                            GsonUtils.toJson2(subSectionTemplate));
                }
                RecordingRadioInfo radioInfo = mRadioInfos.get(info.getSectionId());
                if (radioInfo != null) {
                    radioInfo.setAudioUrl(url);
                }
                didUploadAudio(true, url, info.getSessionId());
            }

            @Override
            public void onProgress(int progress) {
            }
        };
        new QiniuUploader(AppContext.getContext()).uploadAudio(5, wavePath, mSectionID, mSessionID, -1, listener);
    }

    /**
     * Uploads one stored recording with its section, session and real score; results go to the
     * shared listener built in reset().
     */
    public static void uploadAudio(SessionAudioTemplate template) {
        if (template != null) {
            new QiniuUploader(AppContext.getContext())
                    .uploadAudio(5, template.getAudioPath(), template.getSectionId(), template.getSessionId(),
                            template.getRealScore(), mQiniuUploadListener);
        }
    }

    /**
     * Uploads each drawing that has a local path, relative to the app files folder. Each success
     * stores the URL on the item and saves all of the section's drawings again; failures are
     * ignored.
     */
    public static void uploadDrawPic(SectionCompleteTemplate template) {
        List<DrawItem> drawItems = template.drawItems;
        if (drawItems == null) {
            return;
        }
        for (DrawItem item : drawItems) {
            if (TextUtils.isEmpty(item.path)) {
                continue;
            }
            String path = mActivity.getFilesDir() + File.separator + item.path;
            new QiniuUploader(AppContext.getContext()).uploadImage(3, path, mSectionID, new QiniuUploader.UploadListener() {
                @Override
                public void onSucceed(String url, QiniuUploader.UploadInfo info) {
                    item.url = url;
                    saveDrawItem(template);
                }

                @Override
                public void onFailed(int code, String msg, String detail) {
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSucceed(String url) {
                }
            });
        }
    }

    /**
     * Creates the camera preview once, adds it to the game container hidden and starts the camera.
     * Every call then raises it above the game after the delay in bringToFront.
     */
    private void addCamera() {
        if (mPreviewView == null) {
            LegacyLog.logWarning("GameLog", "[addCamera] addPreviewView");
            mPreviewView = new PreviewView(this);
            ((PreviewView) mPreviewView).setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mCameraXManager = new CameraXManager(this, (PreviewView) mPreviewView);
            mFrameLayout.addView(mPreviewView, params);
            ((PreviewView) mPreviewView).setScaleType(PreviewView.ScaleType.FILL_CENTER);
            mCameraXManager.startCamera();
            mPreviewView.setVisibility(View.GONE);
        }
        LegacyLog.logWarning("GameLog", "[addCamera]bringToFront");
        bringToFront();
    }

    /**
     * Fallback when there is no camera permission: an image view showing the child's avatar, with
     * the local default or built-in header image as thumbnail. The two review lesson types show
     * only the built-in header.
     */
    private void addCameraImageView() {
        if (mPreviewView == null) {
            mPreviewView = new ImageView(this);
            mPreviewView.setClipToOutline(true);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mPreviewView.setLayoutParams(params);
            mFrameLayout.addView(mPreviewView, params);
            String babyAvatar = AccountManager.getInstance().getBabyAvatar();
            String type = mType;
            if (type == null) {
                type = "";
            }
            if (!type.equals("weeklyreviewK") && !type.equals("reviewclasses")) {
                ((ImageView) mPreviewView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestBuilder<Drawable> thumbnail = TextUtils.isEmpty(defaultCameraImage)
                        ? Glide.with(this).load(Integer.valueOf(R.drawable.icon_reviewclass_userheader))
                        : Glide.with(this).load(new File(defaultCameraImage));
                Glide.with(this).load(babyAvatar).thumbnail(thumbnail).into((ImageView) mPreviewView);
            } else {
                mPreviewView.setBackgroundResource(R.drawable.icon_reviewclass_userheader);
            }
            LegacyLog.logWarning("GameLog", "[addImageView] babyAva:%s", babyAvatar);
            bringToFront();
            mPreviewView.setVisibility(View.GONE);
        } else {
            LegacyLog.logWarning("GameLog", "[addImageView]bringToFront");
            bringToFront();
        }
    }

    /**
     * Raises the preview one second later; the delay gives the game surface time to be added
     * before the preview is put on top.
     */
    private void bringToFront() {
        mPreviewView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LegacyLog.logWarning("GameLog", "PreviewView \u5f00\u59cbbringToFront");
                NativeGameActivity.this.mPreviewView.bringToFront();
            }
        }, 1000L);
    }

    /**
     * Network type 0 counts as offline: the stop reason is reported on a later main-thread turn,
     * the screen exits at once and a message is shown. Otherwise package loading starts.
     */
    private void checkNetWork() {
        if (NetworkUtil.getNetworkType(this) == 0) {
            new Handler().post(() -> reportNoNetwork());
            onNewBackPressed(true, true);
            SystemMsgService.displayMessage("\u7f51\u7edc\u4e0d\u7ed9\u529b,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        } else {
            startLoading();
        }
    }

    private void reportNoNetwork() {
        reportAutoStop("Network No Connection", false);
    }

    /**
     * Returns the sublesson config as JSON, or null when there is none or it is empty;
     * putShareData then stores "".
     */
    private String getSubLessonConfig() {
        if (mSubLesson != null && mSubLesson.getConfig() != null && mSubLesson.getConfig().size() != 0) {
            String config = new Gson().toJson(mSubLesson.getConfig());
            Log.d(TAG, "[getSublessonConfig] - " + config);
            return config;
        }
        return null;
    }

    /**
     * Reads lesson ids, ticket, type, URL and lesson data from the intent into the static fields,
     * and publishes the values the game needs through the shared data map.
     */
    private void handleIntent() {
        if (getIntent() == null) {
            return;
        }
        mId = getIntent().getStringExtra("rid");
        mLessonID = getIntent().getStringExtra("id");
        mSubLessonID = getIntent().getStringExtra("sub_lesson_id");
        mcPcSubTaskTicket = (McPcSubTaskTicket) getIntent().getSerializableExtra("mc_pc_sub_task_ticket");
        mType = getIntent().getStringExtra("typ");
        mUrl = getIntent().getStringExtra("url");
        putShareData("lessonId", mLessonID);
        putShareData("subLessonId", mSubLessonID);
        putShareData("subLessonType", mType);
        LessonConstants.nextCocosSublessonId = getIntent().getStringExtra("next_cocos_sublesson_id");
        mSubLesson = (LessonDetailData.SubLesson) getIntent().getSerializableExtra("param_sublesson_data");
        mLesson = (LessonDetailData) getIntent().getSerializableExtra("param_lesson_data");
        // Status, config, finish count, version and details are shared only when both lesson
        // objects exist and the config has a version key.
        if (mSubLesson != null && mLesson != null && mSubLesson.getConfig() != null
                && mSubLesson.getConfig().size() != 0) {
            HashMap<String, Object> config = mSubLesson.getConfig();
            LessonDetailData.SubLesson.Key version = LessonDetailData.SubLesson.Key.version;
            if (config.containsKey(version.getKey())) {
                // The version value is compared as text, so only exactly "2.5" marks the lesson as
                // version 2.5.
                mIsGuaV3Class = mSubLesson.getConfig().get(version.getKey()).toString().equals("2.5");
                mCurStatue = mSubLesson.getStatus();
                putShareData("status", mSubLesson.getStatus());
                putShareData("subLessonConfig", getSubLessonConfig());
                putShareData("finishCount", String.valueOf(mSubLesson.getFinishCount()));
                putShareData("Version", mSubLesson.getConfig().get(version.getKey()).toString());
                if (mSubLesson.getDetails() != null) {
                    putShareData("subLessonDetails", mSubLesson.getDetails().toString());
                }
            }
        }
        if (AppConfig.isDebug) {
            LegacyLog.logWarning(TAG, "[handleIntent],mId:%s,mLessonID:%s,mcPcSubTaskTicket:%s,mType:%s,mUrl:%s", mId,
                    mLessonID, mcPcSubTaskTicket, mType, mUrl);
        }
    }

    private void initNativeGamePresenter() {
        mPresenter = new NativeGamePresenter(this);
    }

    /**
     * True within 6500 ms of the user's tap, passed to the loading dialog so it can jump to its
     * last frame on a quick load.
     */
    private boolean isOnlyShowLoadingDialogLastFrame() {
        return System.currentTimeMillis() - userClickTime < 6500L;
    }

    /**
     * Asks the load context whether this lesson type, together with its camera flag, needs a fresh
     * engine. The flag comes from the config value as text, so a missing value gives "null" and
     * counts as false.
     */
    private boolean isSpecialLessonType() {
        boolean needCamera;
        String type;
        if (mSubLesson != null) {
            if (mSubLesson.getConfig() != null) {
                needCamera = Boolean.parseBoolean(String.valueOf(mSubLesson.getConfig()
                        .get(LessonDetailData.SubLesson.Key.camera.getKey())));
            } else {
                needCamera = false;
            }
            type = mSubLesson.getType();
        } else {
            type = mType;
            needCamera = false;
        }
        if (!CocosLoadContext.INSTANCE.isSpecialLessonType(type, needCamera)) {
            return false;
        }
        LegacyLog.logFatal("Cocos_Second_Open", "This Game is Special, lessonType=" + type + ", needCamera=" + needCamera);
        return true;
    }

    /**
     * With engine hold on, marks the game as quit and tells the engine, so the held engine knows
     * the current game ended.
     */
    private void notifyCocosRecycle() {
        if (mEnableEngineHold) {
            CocosRunningStateManager.INSTANCE.setCocosState(CocosRunningStateManager.CocosState.QUIT);
            Cocos2dxGLSurfaceView glSurfaceView = getGLSurfaceView();
            if (glSurfaceView instanceof NativeGameGLSurfaceView) {
                ((NativeGameGLSurfaceView) glSurfaceView).notifyCocosState();
            }
        }
    }

    /**
     * Back handling. Without a live engine activity the screen just finishes. While the loading
     * dialog is hidden and exit is not forced, the game is asked to show or hide its pause mask.
     * Otherwise the engine is recycled, a restart is forced for the next entry and the screen
     * finishes.
     */
    private void onNewBackPressed(boolean showMask, boolean forceExit) {
        if (Cocos2dxHelper.getActivity() == null) {
            finish();
        } else {
            boolean loadingShowing = mLoadingDialog != null && mLoadingDialog.getDialog() != null
                    && mLoadingDialog.getDialog().isShowing();
            if (!loadingShowing && !forceExit) {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if (showMask) {
                            LegacyLog.logWarning(TAG, "showMask=true");
                            Cocos2dxJavascriptJavaBridge.evalString("showMask(true)");
                        } else {
                            LegacyLog.logWarning(TAG, "showMask=false");
                            Cocos2dxJavascriptJavaBridge.evalString("showMask(false)");
                        }
                    }
                });
            } else {
                notifyCocosRecycle();
                CocosRunningStateManager manager = CocosRunningStateManager.INSTANCE;
                manager.setRestartReason(CocosRunningStateManager.EngineReStartReason.BACK);
                manager.setForceRestartEngine(true);
                finish();
            }
        }
    }

    /**
     * Null keys are ignored and null values stored as "".
     */
    private void putShareData(String key, String value) {
        if (key != null) {
            mShareData.put(key, value == null ? "" : value);
        }
    }

    /**
     * Watches for screenshots and shows the feedback dialog on the main thread through the result
     * handler. The dialog is created on the first screenshot and reused after that.
     */
    private void registerScreenShot() {
        ssReceiver = new ScreenShotReceiver(this);
        ssReceiver.setListener(new ScreenShotReceiver.ScreenShotListener() {
            @Override
            public void onScreenShot(String path) {
                NativeGameActivity.this.mChishenHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (NativeGameActivity.this.ssm == null) {
                            NativeGameActivity.this.ssm = new FeedbackDialog(NativeGameActivity.this);
                        }
                        NativeGameActivity.this.ssm.showScreenShot(path);
                    }
                });
            }
        });
        ssReceiver.register();
    }

    /**
     * Frees per-run resources when finishing: pending handler messages, progress callbacks, the
     * loading audio player, all subscriptions and requests, the screenshot receiver and dialog,
     * pre-download counters and the speech engine. The engine state goes to WAIT. It can run
     * twice, from finish and from onPause.
     */
    private void release() {
        LegacyLog.logWarning(TAG, "[release]");
        if (mChishenHandler != null) {
            mChishenHandler.removeCallbacksAndMessages(null);
        }
        if (mPbCallBack != null) {
            mPbCallBack = null;
        }
        if (mSimpleMediaPlayer != null) {
            mSimpleMediaPlayer.stop();
            mSimpleMediaPlayer.onDestroy();
            mSimpleMediaPlayer = null;
        }
        SubscriptionUtils.unsubscribeQuietly(mSubscriptions);
        SubscriptionUtils.unsubscribeQuietly(mStaticSubscriptions);
        mCompositeDisposable.dispose();
        if (ssReceiver != null) {
            ssReceiver.unregister();
        }
        if (ssm != null) {
            ssm.hideDialog();
        }
        mLoadingTemplate = null;
        mPreDownloadCounter.set(0);
        sPreDownloadReason = new StringBuffer();
        AISOEHelper.INSTANCE.release();
        CocosRunningStateManager.INSTANCE.setCocosState(CocosRunningStateManager.CocosState.WAIT);
    }

    /**
     * Sends the loading-dialog-shown events on the background executor. Version 2.5 lessons also
     * get sublesson_view_loading.
     */
    private void reportDownloadDialogShow() {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                String subLessonId;
                if (mSubLesson != null) {
                    subLessonId = mSubLesson.getId();
                    map.put("sublesson_type", mSubLesson.getType());
                    map.put("version", shareData("Version"));
                    map.put("game_id", mId);
                } else {
                    subLessonId = "";
                }
                map.put("sublesson_id", subLessonId);
                Analytics analytics = Analytics.INSTANCE;
                analytics.trackEvent("loading_appear_view", map);
                if (mIsGuaV3Class && mSubLesson != null) {
                    HashMap<String, String> loadingMap = new HashMap<>();
                    loadingMap.put("sublesson_id", mSubLesson.getId());
                    loadingMap.put("sublesson_type", mSubLesson.getType());
                    loadingMap.put("version", shareData("Version"));
                    loadingMap.put("game_id", mId);
                    analytics.trackEvent("sublesson_view_loading", loadingMap);
                }
            }
        });
    }

    /**
     * Sends the sublesson view event once per run. REVIEW tickets send the AI review event; others
     * send id, type, unit, week, name, load time and whether the lesson is optional.
     */
    private static void reportSubLessonViewSuccess() {
        LegacyLog.logWarning(TAG, "[reportSubLessonViewSuccess]");
        if (reportViewSuccessed) {
            return;
        }
        if (mcPcSubTaskTicket == null) {
            return;
        }
        reportViewSuccessed = true;
        // Load time is whole seconds since onCreate: 7500 ms gives "7".
        String loadDuring = String.valueOf((System.currentTimeMillis() - mPageOnCreateTime) / 1000L);
        Map<String, String> map = new HashMap<>();
        if ("REVIEW".equals(mcPcSubTaskTicket.type)) {
            HashMap<String, String> reviewMap = new HashMap<>();
            reviewMap.put("Type", mLessonID);
            reviewMap.put("Theme", mcPcSubTaskTicket.subName);
            reviewMap.put("Target", "" + mcPcSubTaskTicket.target);
            Analytics.INSTANCE.trackEvent("ai_review_lesson_view_success", reviewMap);
        } else {
            Lessons.SubsBean sub = mcPcSubTaskTicket.getSub();
            String subId = sub._id;
            map.put("ID",
                    "SUPER".equals(mcPcSubTaskTicket.type) || "SC".equals(mcPcSubTaskTicket.type) ? LogValues.insertSubZero(subId)
                            : subId);
            map.put("Type", sub.typ);
            map.put("unit", LogValues.emptyToNa(mcPcSubTaskTicket.getLesson().unit));
            map.put("WeekNum", LogValues.emptyToNa(mcPcSubTaskTicket.week));
            map.put("Name", LogValues.emptyToNa(mcPcSubTaskTicket.subName));
            map.put("LoadDuring", LogValues.emptyToNa(loadDuring));
            map.put("LessonType", "OPTIONAL".equals(mcPcSubTaskTicket.type) ? "Optional" : "Compulsory");
            Analytics.INSTANCE.trackEvent("sublesson_view_success", map);
        }
    }

    /**
     * Fetches the auto-stop settings on the background executor.
     */
    private void requestAutoStopConfig() {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                AutoStopConfigUpdater.INSTANCE.getAutoStopConfig();
            }
        });
    }

    /**
     * Loads the loading template (image and audio) for the dialog and preloads its image without
     * disk caching; setNativeProgressV2 applies it once progress arrives.
     */
    private void requestLoadingTemplate() {
        ServiceLocator.getDefaultService(LessonApi.class).getLoading(mSubLessonID, mType)
                .compose(new NetTransformer<>())
                .subscribe(new io.reactivex.Observer<LoadingTemplate>() {
                    @Override
                    public void onNext(LoadingTemplate template) {
                        mLoadingTemplate = template;
                        if (mLoadingTemplate != null) {
                            String image = mLoadingTemplate.getImage();
                            if (!TextUtils.isEmpty(image)) {
                                Glide.with(NativeGameActivity.this).load(image).diskCacheStrategy(DiskCacheStrategy.NONE).preload();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LegacyLog.logError(TAG, "fail to request template", e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }
                });
    }

    /**
     * Clears all static state left by a previous screen, since static fields outlive the activity,
     * and builds fresh progress and upload callbacks. onCreate calls it before the new instance is
     * stored and the intent is read.
     */
    private void reset() {
        NativeGameJsb.INSTANCE.destroy();
        SOEExceptionHelper.INSTANCE.clear();
        mShareData.clear();
        mId = null;
        if (mSimpleMediaPlayer != null) {
            mSimpleMediaPlayer.stop();
            mSimpleMediaPlayer.onDestroy();
            mSimpleMediaPlayer = null;
        }
        isAnimationOver = false;
        mActivity = null;
        mcPcSubTaskTicket = null;
        AISOEHelper.INSTANCE.release();
        mSectionScoreMap.clear();
        mSectionDetails.clear();
        mSessionAudioMap.clear();
        mSectionUrlMap.clear();
        mSessionTagMap.clear();
        mRecordFilePath = null;
        mSectionID = null;
        mSessionID = null;
        mLessonID = null;
        mSubLessonID = null;
        mType = null;
        mSubLesson = null;
        mLesson = null;
        mIsGuaV3Class = false;
        mCurStatue = "";
        mScoreOffset = 0;
        mPresenter = null;
        mSectionCount = 0;
        mLoadingTemplate = null;
        // Fresh composites are needed because an unsubscribed or disposed composite cancels
        // anything added later.
        SubscriptionUtils.unsubscribeQuietly(mStaticSubscriptions);
        mStaticSubscriptions = new rx.subscriptions.CompositeSubscription();
        mCompositeDisposable.dispose();
        mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        mEntranceTestReport = null;
        targetSectionID = null;
        reportViewSuccessed = false;
        mTblTaskTemplate = null;
        mRadioInfos.clear();
        mAutoStopEnable = false;
        mPageOnCreateTime = 0L;
        mPreDownloadCounter = new AtomicInteger(0);
        hasShowLoadingTemplate = false;
        isAudioOver = true;
        mCocosGamePath = "";
        mCocosIsForeground = true;
        if (mLoadingDialog != null) {
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {
            }
            mLoadingDialog = null;
        }
        sCocosResStateJson = "";
        startUpTask = null;
        sPreDownloadReason = new StringBuffer();
        // Progress callbacks, built inside this instance method so NativeGameActivity.this refers
        // to the screen that ran reset. Success broadcasts the ticket and routes on, failure
        // broadcasts and leaves, and an entrance report opens the report page.
        mPbCallBack = new SendLessonProgressManager.CallBack() {
            // Version 2.5 lessons first route to the next place with the lesson, sublesson and
            // saved status; the screen finishes either way.
            public final void routeAndFinish() {
                if (mActivity != null) {
                    if (mIsGuaV3Class && mLesson != null && mSubLesson != null) {
                        FixRouterUtil.INSTANCE.judjeWhereAbouts(mActivity, mSubLesson, mLesson, mCurStatue);
                    }
                    mActivity.finish();
                }
            }

            // PLAYGROUND tickets finish directly; others broadcast ACTION_COURSE_FINISH with the
            // ticket. routeAndFinish then runs in both cases.
            public final void postAndBack() {
                LegacyLog.logWarning(TAG, "[postAndBack]");
                if (mcPcSubTaskTicket == null) {
                    return;
                }
                if ("PLAYGROUND".equals(mcPcSubTaskTicket.type)) {
                    mActivity.finish();
                } else {
                    Intent intent = new Intent("ACTION_COURSE_FINISH");
                    intent.putExtra("mc_pc_sub_task_ticket", mcPcSubTaskTicket);
                    AppContext.getContext().sendBroadcast(intent);
                }
                routeAndFinish();
            }

            // Recycles the engine, opens the entrance report page in landscape full screen with
            // the report id, and finishes the game.
            @Override
            public void onReceiveEntranceTestReport(EntranceTestTemplate template) {
                LegacyLog.logDebug(TAG, "open entrance test report[%d]", template.getReportId());
                NativeGameActivity.this.notifyCocosRecycle();
                Intent intent = new Intent(AppContext.getContext(), EntranceReportWebActivity.class);
                intent.putExtra("key_url",
                        String.format(Locale.getDefault(), WebUrls.baseUrl + "exam-report.html?rid=%d&source=%s",
                                template.getReportId(), "ExaminationComplete"));
                intent.putExtra("SUSPENSION_BACK_RECOURSE_ID", R.drawable.icon_sublesson_back);
                intent.putExtra("KEY_SHOW_SUSPENSION_", true);
                intent.putExtra("HIDE SUSPENSION SHARE", true);
                intent.putExtra("KEY_FULLSCREEN", true);
                intent.putExtra("click_time", System.currentTimeMillis());
                intent.putExtra("KEY_ORIENTATION", "landscape");
                mActivity.startActivity(intent);
                mActivity.finish();
            }

            // Recycles the engine, copies section data onto the ticket, broadcasts the failure
            // with the ticket and leaves through goBack.
            @Override
            public void onSendProgressFail() {
                LegacyLog.logWarning(TAG, "[onSendProgressFail]");
                NativeGameActivity.this.notifyCocosRecycle();
                setTicket();
                Intent intent = new Intent("ACTION_SEND_PROGRESS_FAIL");
                intent.putExtra("mc_pc_sub_task_ticket", mcPcSubTaskTicket);
                AppContext.getContext().sendBroadcast(intent);
                goBack("msg");
            }

            @Override
            public void onSendProgressSuccess(LessonProgressTemplate template) {
                LegacyLog.logWarning(TAG, "[onSendProgressSuccess]");
                NativeGameActivity.this.notifyCocosRecycle();
                setTicket();
                postAndBack();
            }
        };
        // Shared audio upload listener. A success with info records the URL for the section, tells
        // the game, creates or updates the section entry with the URL and saves it unless the
        // lesson type is excluded, and stores the URL on the radio info.
        mQiniuUploadListener = new QiniuUploader.UploadListener() {
            @Override
            public void onFailed(int code, String msg, String detail) {
                LegacyLog.logWarning(TAG, "onFailed");
                didUploadAudio(false, "", "");
            }

            @Override
            public void onProgress(int progress) {
                LegacyLog.logWarning(TAG, "onProgress, progress:%d", progress);
            }

            @Override
            public void onSucceed(String url) {
                LegacyLog.logWarning(TAG, "onSucceed,url: %s", url);
                didUploadAudio(true, url, "");
            }

            @Override
            public void onSucceed(String url, QiniuUploader.UploadInfo info) {
                LegacyLog.logWarning(TAG, "onSucceed,url: %s,sectionID:%s", url, info.getSectionId());
                mSectionUrlMap.put(info.getSectionId(), url);
                didUploadAudio(true, url, info.getSessionId());
                SectionCompleteTemplate template = mSectionScoreMap.get(info.getSectionId());
                // The upload can finish before the section completes, so an entry holding only the
                // id and URL is created; onSectionCompleted later fills in the scores.
                if (template == null) {
                    SectionCompleteTemplate newTemplate = new SectionCompleteTemplate();
                    newTemplate.sectionID = info.getSectionId();
                    newTemplate.url = url;
                    mSectionScoreMap.put(info.getSectionId(), newTemplate);
                    template = newTemplate;
                } else {
                    template.sectionID = info.getSectionId();
                    template.url = url;
                }
                if (!dontRecord()) {
                    saveRecord(template);
                }
                RecordingRadioInfo radioInfo = mRadioInfos.get(info.getSectionId());
                if (radioInfo != null) {
                    radioInfo.setAudioUrl(url);
                }
            }
        };
    }

    /**
     * Sends recognised text and its message type to the game, both escaped for the double-quoted
     * call.
     */
    private void sendAnswer(String answer, String msgType) {
        LegacyLog.logDebug(TAG, "[sendAnswer] msg=%s", answer);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("sendAnswer(\"" + escapeJsString(answer) + "\",\"" + escapeJsString(msgType) + "\")");
            }
        });
    }

    /**
     * Tells the game about a failed multi-talk recording with a fixed message; the argument is not
     * read.
     */
    private void sendError(String msg) {
        LegacyLog.logDebug(TAG, "[recordError]");
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("onMultyTalkingSceneError(\"\u5f55\u97f3\u5931\u8d25\uff01\")");
            }
        });
    }

    /**
     * Starts rendering on the UI thread once resources are ready. The start-up task is told first,
     * then the presenter and speech engine are set up, the game folder is fixed and the engine
     * starts rendering. mHasInit lets onResume resume the game from then on.
     */
    private void showGame(Map map) {
        if (startUpTask != null) {
            startUpTask.setNativeDownloadRes(map);
            startUpTask.startGame();
            startUpTask.logStartGameInfo(map);
        }
        initNativeGamePresenter();
        AISOEHelper.INSTANCE.initAISOE(new SoeResultCallback());
        // Sets the shared game folder as well, which getManifestVersion reads.
        String gamePath = mCocosGamePath = PATH_PREFIX + File.separator + "NativeGame";
        LegacyLog.logWarning(TAG, "{NativeGameActivity},[startRenderGame],start");
        setResPath(gamePath);
        super.startRenderGame();
        reportStartGameLog();
        mHasInit = true;
        LegacyLog.logWarning(TAG, "{NativeGameActivity},[startRenderGame],end");
    }

    /**
     * Creates and shows the loading dialog. Back in the dialog leaves through onBackInLoading, and
     * the end of its animation feeds onLoadingFinished and sends the loading-exit event.
     */
    private void showLoadingDialog() {
        LegacyLog.logWarning(TAG, "[getDownloadPopDialog]");
        mLoadingDialog = getLoadingDialog();
        mLoadingDialog.setOnlyShowLastFrameListener(() -> isOnlyShowLoadingDialogLastFrame());
        mLoadingDialog.setListener(new CocosLoadingListener() {
            @Override
            public void onBack() {
                NativeGameActivity.this.onBackInLoading();
            }

            @Override
            public void onFinished() {
                NativeGameActivity.this.onAnimationEnd(null);
                HashMap<String, String> map = new HashMap<>();
                String subLessonId;
                if (mSubLesson != null) {
                    subLessonId = mSubLesson.getId();
                    map.put("sublesson_type", mSubLesson.getType());
                    map.put("version", shareData("Version"));
                    map.put("game_id", mId);
                } else {
                    subLessonId = "";
                }
                map.put("sublesson_id", subLessonId);
                Analytics.INSTANCE.trackEvent("loading_exit_view", map);
            }
        });
        LegacyLog.logWarning(TAG, "[getDownloadPopDialog] mDownloadPopDialog:%s", mLoadingDialog);
        mLoadingDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Downloads the game package. Each callback checks that the screen is still alive; timing and
     * progress updates move to the UI thread, success starts the restore and render path, and
     * failure reports the stop and exits.
     */
    private void startLoading() {
        if (startUpTask != null) {
            startUpTask.fetchRes();
        }
        LessonPackageManager.getInstance().downloadCocosPackage(mId, new ResDownloadListener() {
            @Override
            public void onAllTaskComplete() {
                if (!NativeGameActivity.this.isDestroyed() && !NativeGameActivity.this.isFinishing()) {
                    long time = System.currentTimeMillis();
                    NativeGameActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (startUpTask != null) {
                                startUpTask.allTaskComplete(time);
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess(Map map, String resStateJson) {
                if (!NativeGameActivity.this.isDestroyed() && !NativeGameActivity.this.isFinishing()) {
                    sCocosResStateJson = resStateJson;
                    NativeGameActivity.this.startShowGame(map);
                    NativeGameActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            NativeGameActivity.this.mLoadingVm.prefetchEnd();
                        }
                    });
                }
            }

            @Override
            public void onVersionCheck() {
                if (!NativeGameActivity.this.isDestroyed() && !NativeGameActivity.this.isFinishing()) {
                    long time = System.currentTimeMillis();
                    NativeGameActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (startUpTask != null) {
                                startUpTask.versionCheck(time);
                            }
                        }
                    });
                }
            }

            @Override
            public void onProgress(float progress) {
                if (!NativeGameActivity.this.isDestroyed() && !NativeGameActivity.this.isFinishing()) {
                    NativeGameActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            NativeGameActivity.this.mLoadingVm.updateProgress(progress);
                        }
                    });
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure the prefetch ends, the stop reason is reported, the failure sound is
                // triggered and back is pressed.
                if (!NativeGameActivity.this.isDestroyed() && !NativeGameActivity.this.isFinishing()) {
                    NativeGameActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            NativeGameActivity.this.mLoadingVm.prefetchEnd();
                            NativeGameActivity.this.reportAutoStop("Core File Valid Fail");
                            NativeGameActivity.this.onPrefetchFail();
                        }
                    });
                }
            }
        });
    }

    /**
     * Rebuilds the in-memory section results from saved records for this bid and sub-task: scores,
     * audio URLs, sub-sections, character details and drawings. Any error is only logged, and
     * rendering starts in finally either way.
     */
    private void startShowGame(Map map) {
        LegacyLog.logWarning(TAG, "[startShowGame] call");
        try {
            if (mcPcSubTaskTicket != null) {
                Lessons.SubsBean sub = mcPcSubTaskTicket.getSub();
                if (sub != null) {
                    // 恢复本地缓存的section记录
                    List<NativeGameRecord> records = DaoManager.getInstance().queryNativeGameRecords(AccountManager.getInstance().getBid(), sub._id);
                    if (records != null && records.size() > 0) {
                        // The first stored record's section becomes the resume target the game
                        // reads through targetSectionID.
                        targetSectionID = records.get(0).getSectionId();
                        for (NativeGameRecord record : records) {
                            SectionCompleteTemplate template = new SectionCompleteTemplate();
                            template.realScore = record.getRealScore();
                            template.sectionID = record.getSectionId();
                            template.result = record.getScore();
                            template.content = record.getContent();
                            template.skill = record.getSkill();
                            template.url = record.getRemoteAudio();
                            List<NativeGameSubRecord> subRecords = record.getSubRecords();
                            if (subRecords != null && subRecords.size() > 0) {
                                template.subs = new ArrayList<>();
                                for (NativeGameSubRecord subRecord : subRecords) {
                                    SubSectionTemplate subSectionTemplate = GsonUtils.fromJsonString(subRecord.getData(), SubSectionTemplate.class);
                                    if (subSectionTemplate != null) {
                                        template.subs.add(subSectionTemplate);
                                    }
                                }
                            }
                            mSectionScoreMap.put(record.getSectionId(), template);
                            List<NativeGameDetail> detailRecords = record.getDetails();
                            if (detailRecords != null && detailRecords.size() > 0) {
                                List<RecordTemplete.Details> detailsList = new ArrayList<>();
                                for (NativeGameDetail detailRecord : detailRecords) {
                                    RecordTemplete.Details details = new RecordTemplete.Details();
                                    details.charX = detailRecord.getCharacter();
                                    details.score = detailRecord.getScore();
                                    detailsList.add(details);
                                }
                                mSectionDetails.put(record.getSectionId(), detailsList);
                            }
                            List<NativeGameDraw> draws = record.getDraws();
                            if (draws != null) {
                                template.drawItems = new ArrayList<>();
                                for (NativeGameDraw draw : draws) {
                                    DrawItem item = GsonUtils.fromJsonString(draw.getData(), DrawItem.class);
                                    if (item != null) {
                                        template.drawItems.add(item);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LogDispatcher.logThrowable(e);
        } finally {
            // finally makes sure the game is shown even if the restore throws.
            runOnUiThread(() -> showGameDeferred(map));
        }
    }

    /**
     * After the engine adds its video view, shared-reading games also get the camera view, so the
     * preview is created after the video view.
     */
    @Override
    public void afterAddVideoView() {
        LegacyLog.logWarning("GameLog", "[afterAddVideoView]");
        super.afterAddVideoView();
        if (mcPcSubTaskTicket != null) {
            Lessons.SubsBean sub = mcPcSubTaskTicket.getSub();
            if (sub != null && sub.isShareReadGame()) {
                showCameraView();
            }
        }
    }

    /**
     * Back key presses are consumed on both down and up; only the release runs the back handling,
     * so one press acts once.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                LegacyLog.logWarning(TAG, "dispatchKeyEvent");
                onNewBackPressed(true, false);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * With a sublesson id, the network is checked (which starts loading) and the loading template
     * is fetched; without one, only the network check and load run.
     */
    public void doRequest() {
        LegacyLog.logWarning(TAG, "[doRequest],start");
        if (!TextUtils.isEmpty(mSubLessonID)) {
            checkNetWork();
            requestLoadingTemplate();
        } else {
            getNativePackage();
        }
    }

    /**
     * Triggers the failure broadcast through playAudio and then presses back without the mask.
     */
    public void enableInnerContainer() {
        playAudio("download_fail");
        onBackBtnPress();
    }

    /**
     * Moves the lifecycle to DESTROYED on the UI thread, releases resources and then finishes.
     * Exceptions from posting the lifecycle step are logged so finishing still goes on.
     */
    @Override
    public void finish() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The lifecycle is moved to DESTROYED on the UI thread. release() runs before
                    // the platform finish. A destroyed registry can't move up again: the pause,
                    // stop and destroy that follow move a new one.
                    NativeGameActivity.this.getLifecycleRegistry().setCurrentState(Lifecycle.State.DESTROYED);
                    mLifeCycleRegistry = null;
                }
            });
        } catch (Exception e) {
            LegacyLog.logError(TAG, "finish - Exception : ", e);
        }
        release();
        super.finish();
    }

    /**
     * Finishes through the shared instance, the screen static entry points work with.
     */
    public void finishActivity() {
        mActivity.finish();
    }

    @Override
    public String getApiCachePath() {
        return API_CACHE_PATH;
    }

    @Override
    public Window getBridgeWindow() {
        return getWindow();
    }

    @Override
    public String getGameId() {
        return mId;
    }

    /**
     * Creates the loading dialog; each call makes a new instance.
     */
    public CocosLoadingDialog getLoadingDialog() {
        return new NativeGameLoading();
    }

    public void getNativePackage() {
        checkNetWork();
    }

    /**
     * Returns the stored package check result as JSON; when that text is not valid JSON, such as
     * before any download succeeds, an empty object is returned.
     */
    @Override
    public JSONObject getPackageVerifyInfo() {
        try {
            return new JSONObject(sCocosResStateJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Creates the record permission dialog once, with this screen as its confirm listener.
     */
    public PermissionDialog getRecordPermissionDialog() {
        if (recordPermissionPopDialog == null) {
            recordPermissionPopDialog = new PermissionDialog(this);
            recordPermissionPopDialog.setConfirmListener(this);
        }
        return recordPermissionPopDialog;
    }

    @Override
    public LessonDetailData.SubLesson getSubLesson() {
        return mSubLesson;
    }

    /**
     * SubscriptionUtils.obtainComposite returns a usable composite and the field is updated, so
     * callers always get one that still accepts subscriptions.
     */
    public rx.subscriptions.CompositeSubscription getSubscriptions() {
        return mSubscriptions = SubscriptionUtils.obtainComposite(mSubscriptions);
    }

    /**
     * Synchronized so calls from the bridge and the UI do not create two players; all three player
     * callbacks go to the current screen.
     */
    public synchronized void initMediaPlayer() {
        if (mSimpleMediaPlayer == null) {
            mSimpleMediaPlayer = new SimpleMediaPlayer();
            mSimpleMediaPlayer.setMediaPlayerListener(mActivity, mActivity, mActivity);
        }
    }

    /**
     * Forwards download progress from the view model to the loading dialog while the screen is at
     * least started.
     */
    public void observeLoading() {
        mLoadingVm.getProgressLiveData().observe(this, this::setNativeProgressV2);
    }

    /**
     * Called when the loading dialog's animation ends; marks it over and tries to finish loading.
     */
    public void onAnimationEnd(Animator animator) {
        LegacyLog.logDebug(TAG, "onAnimationEnd %s", animator);
        isAnimationOver = true;
        onLoadingFinished();
    }

    public void onBackBtnPress() {
        Log.d(TAG, "onBackBtnPress - btn");
        onNewBackPressed(false, false);
    }

    /**
     * Reports a back press during loading as a stop reason, then runs normal back handling without
     * the mask.
     */
    public void onBackInLoading() {
        reportAutoStop("Dialog Back Press");
        onBackBtnPress();
    }

    @Override
    public void onBackPressed() {
        LegacyLog.logWarning(TAG, "onBackPressed");
        onNewBackPressed(true, false);
    }

    /**
     * A cancelled exit dialog resumes the paused game.
     */
    @Override
    public void onCancel() {
        resumeGame();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Loading audio finished: its play time is measured from onPrepared, and the audio condition
     * for onLoadingFinished is met.
     */
    @Override
    public void onComplete() {
        isAudioOver = true;
        mAudioPlayDuration = System.currentTimeMillis() - mAudioPlayTimeStamps;
        LegacyLog.logDebug(TAG, "audio onComplete");
        onLoadingFinished();
    }

    /**
     * Order matters here: the service is bound, static state is reset, then this instance becomes
     * mActivity and the intent is read, so leftovers from an earlier screen cannot mix with the
     * new lesson.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        bindTrackGameLifeService();
        reset();
        CocosRunningStateManager.INSTANCE.setCocosState(CocosRunningStateManager.CocosState.LOADING);
        mActivity = this;
        handleIntent();
        mExecutorService = Executors.newCachedThreadPool();
        CocosLoadContext loadContext = CocosLoadContext.INSTANCE;
        mEnableEngineHold = loadContext.isEnable("enableEngineHold");
        mEnableEnginePreStart = loadContext.isEnable("enableEnginePreStart");
        boolean enablePreReStart = loadContext.isEnable("enableEnginePreReStart");
        boolean enablePreStartComplete = loadContext.isEnable("enableEnginePreStartComplete");
        boolean enableNativeCopyFile = loadContext.isEnable("enableNativeCopyFile");
        // 每个开关对应一位，A 为关闭，B 为开启
        String abGroup = "A";
        // abGroup stays the single letter "A" when all five switches are off; otherwise it is five
        // letters in the order pre-start, hold, native copy, pre-start complete, pre-restart, so
        // only engine hold on gives "ABAAA".
        if (mEnableEnginePreStart || mEnableEngineHold || enablePreReStart || enablePreStartComplete || enableNativeCopyFile) {
            abGroup = new StringBuilder().append(mEnableEnginePreStart ? "B" : "A")
                    .append(mEnableEngineHold ? "B" : "A")
                    .append(enableNativeCopyFile ? "B" : "A")
                    .append(enablePreStartComplete ? "B" : "A")
                    .append(enablePreReStart ? "B" : "A")
                    .toString();
        }
        // The start-up task gets the game id, entry source, sublesson id, version and A/B group,
        // with "" when the sublesson data is missing.
        startUpTask = new CocosStartUpTask(mId,
                mSubLesson == null ? "" : mSubLesson.getWhereFrom(), mSubLessonID,
                mSubLesson == null ? "" : mSubLesson.getVersion(), abGroup);
        mLoadingVm = new ViewModelProvider(this).get(CocosLoadingViewModel.class);
        // The loading dialog is shown before the network request, so it is visible while loading
        // starts.
        showLoadingDialog();
        doRequest();
        observeLoading();
        mPageOnCreateTime = System.currentTimeMillis();
        getLifecycleRegistry().setCurrentState(Lifecycle.State.CREATED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The tap time comes from the intent when given, else from now; it feeds start-up timing
        // and the last-frame check.
        if (getIntent() == null) {
            userClickTime = System.currentTimeMillis();
        } else {
            userClickTime = getIntent().getLongExtra("click_time", System.currentTimeMillis());
        }
        startUpTask.userClick(userClickTime);
        reportDownloadDialogShow();
        registerScreenShot();
        requestAutoStopConfig();
        getLifecycle().addObserver(new NetWorkStateObserver());
        startUpTask.pageCreate();
    }

    /**
     * Reuses a shared game surface, first removing it from any old parent. The init callback
     * decides on the GL thread whether to restart the engine or only re-send state, and acts on
     * the main thread.
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        NativeGameGLSurfaceView surfaceView = CocosSurfaceViewManager.getInstance()
                .getResetCocosSurfaceViewInstance();
        if (surfaceView.getParent() instanceof ViewGroup) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        surfaceView.setContainerNativeGameBridgeContext(this);
        surfaceView.setCocosInitedCallback(new NativeGameGLSurfaceView.CocosInitedCallback() {
            public boolean needRestart = false;
            public boolean needNotifyState = false;

            // Without engine hold, the engine always restarts. With it, a forced restart applies
            // unless a launch is already running. Otherwise an engine still in INIT restarts,
            // while a completed engine restarts when memory is low or the lesson type is special,
            // and else only gets the state notification.
            @Override
            public void handleWhenCocosInitedInGlThread() {
                if (!NativeGameActivity.this.mEnableEngineHold) {
                    needRestart = true;
                    return;
                }
                CocosRunningStateManager manager = CocosRunningStateManager.INSTANCE;
                if (manager.getEngineState() != CocosRunningStateManager.EngineState.LAUNCHING
                        && manager.getForceRestartEngine()) {
                    needRestart = true;
                } else {
                    switch (manager.getEngineState()) {
                        case INIT:
                            manager.setRestartReason(CocosRunningStateManager.EngineReStartReason.UNKNOWN);
                            needRestart = true;
                            break;
                        case COMPLETED:
                            if (CocosLoadContext.INSTANCE.isOverMemoryThreshold()) {
                                manager.setRestartReason(CocosRunningStateManager.EngineReStartReason.OVERMEMORY);
                                LegacyLog.logFatal("Cocos_Second_Open",
                                        "Remaining memory is below the threshold\uff0cCococs Engine is ready to restart in NativeGameActivity!");
                                needRestart = true;
                                return;
                            }
                            if (NativeGameActivity.this.isSpecialLessonType()) {
                                manager.setRestartReason(CocosRunningStateManager.EngineReStartReason.SPECIALLESSON);
                                needRestart = true;
                                break;
                            }
                            needNotifyState = true;
                            break;
                        default:
                            break;
                    }
                }
            }

            // Runs after the GL-thread decision; restart and notify are each posted back to the GL
            // thread.
            @Override
            public void handleWhenCocosInitedInMainThread() {
                if (needRestart) {
                    NativeGameActivity.this.restartEngine();
                }
                if (needNotifyState) {
                    NativeGameActivity.this.notifyCocosState();
                }
            }
        });
        return surfaceView;
    }

    /**
     * Tells the tracking service before unbinding. When engine pre-start is on, it broadcasts that
     * this screen was destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (trackGameLifeCycleService != null) {
            try {
                trackGameLifeCycleService.onDestroy();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        unbindService(trackGameServiceConnection);
        if (mEnableEnginePreStart) {
            sendBroadcast(new Intent(NativeGameActivityDestroyedReceiver.Companion.getINTENT_FILTER()));
        }
    }

    @Override
    public void onEnterBackground() {
        super.onEnterBackground();
        LegacyLog.logWarning(TAG, "[onEnterBackground]");
        mCocosIsForeground = false;
    }

    /**
     * Returning to the foreground stops both kinds of recording, so an interrupted recording is
     * closed and the game gets its finish callbacks.
     */
    @Override
    public void onEnterForeground() {
        super.onEnterForeground();
        LegacyLog.logWarning(TAG, "[onEnterForeground]");
        stopRecording("");
        stopRecordingForAI("");
        mCocosIsForeground = true;
    }

    /**
     * A player error counts as finished audio, so loading can still complete.
     */
    @Override
    public void onError(int what) {
        isAudioOver = true;
        mAudioPlayDuration = System.currentTimeMillis() - mAudioPlayTimeStamps;
        LegacyLog.logDebug(TAG, "audio onError %d", what);
        onLoadingFinished();
    }

    @Override
    public void onExitClick() {
        finish();
    }

    /**
     * Pauses the game and sets the lifecycle back to STARTED before the platform pause. Decibel
     * relay and record playback stop, and resources are released early when finishing.
     */
    @Override
    public void onPause() {
        LegacyLog.logWarning(TAG, "onPause...");
        pauseGame();
        getLifecycleRegistry().setCurrentState(Lifecycle.State.STARTED);
        super.onPause();
        isRunning = false;
        DbTransmitToCocos.INSTANCE.stop();
        if (mPresenter != null) {
            mPresenter.pausePlayRecord();
        }
        if (isFinishing()) {
            release();
        }
    }

    /**
     * Tells the game that recording playback ended; presumably called by the presenter.
     */
    public void onPlayRecordComplete() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("onNewPlayRecordResultEnd()");
            }
        });
    }

    public void onPlayRecordCompleteForAI() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("onNewPlayRecordResultEndForAI()");
            }
        });
    }

    public void onPrefetchFail() {
        enableInnerContainer();
    }

    /**
     * Marks the start of loading audio so onComplete and onError can measure its duration.
     */
    @Override
    public void onPrepared() {
        mAudioPlayTimeStamps = System.currentTimeMillis();
    }

    /**
     * Resumes record playback, resumes the game only after rendering has started, restarts decibel
     * relay and rechecks whether loading can finish.
     */
    @Override
    public void onResume() {
        LegacyLog.logWarning(TAG, "[onResume]");
        super.onResume();
        getLifecycleRegistry().setCurrentState(Lifecycle.State.RESUMED);
        if (mPresenter != null) {
            mPresenter.resumePlayRecord();
        }
        if (mHasInit) {
            resumeGame();
        }
        isRunning = true;
        DbTransmitToCocos.INSTANCE.start(this);
        onLoadingFinished();
    }

    @Override
    public void onResumeClick() {
        resumeGame();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        LegacyLog.logWarning(TAG, "[onSaveInstanceState]");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        super.onSaveInstanceState(bundle, persistableBundle);
        LegacyLog.logWarning(TAG, "[onSaveInstanceState],PersistableBundle");
    }

    @Override
    public void onStart() {
        super.onStart();
        LegacyLog.logWarning(TAG, "onStart...");
        getLifecycleRegistry().setCurrentState(Lifecycle.State.STARTED);
    }

    /**
     * Tells the start-up task the screen went to the background, after moving the lifecycle to
     * CREATED.
     */
    @Override
    public void onStop() {
        LegacyLog.logWarning(TAG, "onStop...");
        getLifecycleRegistry().setCurrentState(Lifecycle.State.CREATED);
        super.onStop();
        if (startUpTask != null) {
            startUpTask.enterBackground();
        }
    }

    /**
     * Pauses the game script on the GL thread.
     */
    public void pauseGame() {
        LegacyLog.logWarning("GameLog", "xxxxx [pauseGame]");
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                LegacyLog.logWarning("GameLog", "xxxxx pauseCocosGame() before");
                Cocos2dxJavascriptJavaBridge.evalString("pauseCocosGame()");
                LegacyLog.logWarning("GameLog", "xxxxx pauseCocosGame() after");
            }
        });
    }

    /**
     * Records decibels to a new time-stamped mp3 in the game's audio folder, deleting the previous
     * file first. Errors, level updates and the finished file name with duration are passed to the
     * game as JSON.
     */
    public void realStartDecibelRecord(String msg) {
        if (!TextUtils.isEmpty(lastDecibelPath)) {
            File file = new File(lastDecibelPath);
            if (file.exists()) {
                file.delete();
            }
        }
        String fileName = "native_decibel_" + System.currentTimeMillis() + ".mp3";
        String mp3Path = PATH_PREFIX + File.separator + "NativeGame/package/audio/" + fileName;
        lastDecibelPath = mp3Path;
        if (manager == null) {
            manager = new DecibelRecordManager(mp3Path);
        } else {
            manager.setMp3Path(mp3Path);
        }
        manager.setRecordListener(new DecibelRecordManager.DecibelRecordListener() {
            @Override
            public void onError(String error) {
                HashMap<String, String> map = new HashMap<>();
                map.put("msg", error);
                String json = new Gson().toJson(map);
                Cocos2dxHelper.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("onDecibelRecordError('" + json
                        + "')"));
            }

            @Override
            public void onProgress(double db) {
                HashMap<String, Object> map = new HashMap<>();
                // The decibel level is sent as a whole number, cut toward zero: 42.9 becomes 42.
                map.put("db", Double.valueOf(db).intValue());
                String json = new Gson().toJson(map);
                Cocos2dxHelper.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("onDecibelRecordProgress('"
                        + json + "')"));
            }

            @Override
            public void onSuccessFinish() {
                HashMap<String, String> map = new HashMap<>();
                // Only the file name is sent, as the game finds it inside its own audio folder.
                map.put("path", fileName);
                map.put("duration", "" + NativeGameActivity.this.manager.getMp3Duration());
                String json = new Gson().toJson(map);
                Cocos2dxHelper.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("onDecibelRecordFinish('"
                        + json + "')"));
            }
        }, 500L);
        manager.startRecording();
    }

    /**
     * Stops the decibel recording if one was ever started.
     */
    public void realStopDecibelRecord(String msg) {
        if (manager != null) {
            manager.stopRecording();
        }
    }

    /**
     * Moves and sizes the preview and rounds its corners with the given radius, then restarts the
     * camera so the preview follows the new size. Nothing happens before a preview exists.
     */
    public void realUpdateCameraInfo(int radius, int width, int height, int leftMargin, int topMargin) {
        if (mPreviewView == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPreviewView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        mPreviewView.setClipToOutline(true);
        mPreviewView.setOutlineProvider(new TextureVideoViewOutlineProvider(radius));
        mPreviewView.setLayoutParams(layoutParams);
        if (mCameraXManager != null) {
            mCameraXManager.startCamera();
        }
    }

    /**
     * Uploads the last decibel recording and passes the URL or error to the game as JSON. Nothing
     * happens before a recording was made.
     */
    public void realUploadDecibelMP3(String msg) {
        if (manager != null) {
            manager.setUploadListener(new DecibelRecordManager.DedibelUploadListener() {
                @Override
                public void onUploadFail(String error) {
                    LegacyLog.logInfo("realUploadDecibelMP3", error);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("msg", TextUtils.isEmpty(error) ? "" : error);
                    String json = new Gson().toJson(map);
                    Cocos2dxHelper.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("onDecibelUploadFail('"
                            + json + "')"));
                }

                @Override
                public void onUploadSuccess(String url) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("url", url);
                    String json = new Gson().toJson(map);
                    Cocos2dxHelper.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("onDecibelUploadSuccess('"
                            + json + "')"));
                }

                @Override
                public void onProgress(int progress) {
                }
            });
            manager.uploadQiNiu();
        }
    }

    /**
     * The start-up task records why loading stopped and whether loading had finished.
     */
    public void reportAutoStop(String reason, boolean isLoadingFinished) {
        if (startUpTask != null) {
            startUpTask.autoStop(reason, isLoadingFinished);
        }
    }

    /**
     * Loading counts as finished when no dialog is showing or its progress has reached 100.
     */
    public void reportAutoStop(String reason) {
        reportAutoStop(reason,
                mLoadingDialog == null || mLoadingDialog.getDialog() == null
                        || !mLoadingDialog.getDialog().isShowing()
                        || mLoadingDialog.getProgress() >= 100.0F);
    }

    /**
     * Resumes the game script on the GL thread.
     */
    public void resumeGame() {
        LegacyLog.logWarning("GameLog", "xxxxx [resumeGame]");
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                LegacyLog.logWarning("GameLog", "xxxxx resumeCocosGame() before");
                Cocos2dxJavascriptJavaBridge.evalString("resumeCocosGame()");
                LegacyLog.logWarning("GameLog", "xxxxx resumeCocosGame() after");
            }
        });
    }

    /**
     * Takes a PNG with the full-screen camera into the game's image folder and reports the file
     * name to the game, or "" on error or missing permission. Nothing is reported when the
     * full-screen camera does not exist.
     */
    public void saveCameraPicture(String fileName) {
        if (mFullScreenPreviewView != null && mFullScreenCameraXManager != null) {
            boolean hasCameraPermission = !PermissionUtils.isPermissionMissing(AppContext.getContext(), Manifest.permission.CAMERA);
            boolean hasStoragePermission = !PermissionUtils.isPermissionMissing(AppContext.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasCameraPermission && hasStoragePermission) {
                String filePath = PATH_PREFIX + File.separator + "NativeGame/package/image" + File.separator + fileName + ".png";
                mFullScreenCameraXManager.takePNGPhoto(filePath, new CameraXManager.TakePhotoListener() {
                    @Override
                    public void onSuccess() {
                        String callbackStr = "didSaveCameraShot(\"" + fileName + ".png\")";
                        Cocos2dxHelper.runOnGLThread(() -> {
                            Cocos2dxJavascriptJavaBridge.evalString(callbackStr);
                        });
                    }

                    @Override
                    public void onError() {
                        Cocos2dxHelper.runOnGLThread(() -> {
                            Cocos2dxJavascriptJavaBridge.evalString("didSaveCameraShot(\"\")");
                        });
                    }
                });
            } else {
                Cocos2dxHelper.runOnGLThread(() -> {
                    Cocos2dxJavascriptJavaBridge.evalString("didSaveCameraShot(\"\")");
                });
            }
        }
    }

    /**
     * Keeps the debug floating window and shows its description text view.
     */
    @Override
    public void setFloatingWindow(FloatingWindowManager floatingWindowManager) {
        this.mFloatingWindowManager = floatingWindowManager;
        if (floatingWindowManager != null && floatingWindowManager.floatingView != null) {
            mDbTextView = (TextView) this.mFloatingWindowManager.floatingView.findViewById(R.id.txt_desc);
            mDbTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes download progress to the dialog while it is showing. The first update with a ticket
     * and a loaded template applies the template once; entrance tests play the entrance loading
     * name and other lessons the template's own audio.
     */
    public void setNativeProgressV2(float progress) {
        if (mLoadingDialog != null && mLoadingDialog.getDialog() != null
                && mLoadingDialog.getDialog().isShowing()) {
            mLoadingDialog.setProgress(progress, false);
            if (mcPcSubTaskTicket == null) {
                return;
            }
            if (!hasShowLoadingTemplate && mLoadingTemplate != null) {
                hasShowLoadingTemplate = true;
                mLoadingDialog.updateTemplate(mLoadingTemplate);
                if ("ENTRANCE".equals(mcPcSubTaskTicket.type)) {
                    playAudio("entrance_test_loading");
                } else if (mLoadingTemplate != null && !TextUtils.isEmpty(mLoadingTemplate.getAudio())) {
                    playAudio(mLoadingTemplate.getAudio());
                }
            }
        }
    }

    /**
     * In the named game process with engine hold on, the process is kept alive so the engine can
     * be reused; otherwise the engine's default decides.
     */
    @Override
    public boolean shouldKillProcess() {
        if ("com.alvetro.intl:game".equals(DeviceInfo.getProcessName(this)) && mEnableEngineHold) {
            return false;
        }
        return super.shouldKillProcess();
    }

    /**
     * With camera permission the live preview is used, otherwise the avatar image.
     */
    public void showCameraView() {
        boolean hasCameraPermission = !PermissionUtils.isPermissionMissing(this, Manifest.permission.CAMERA);
        LegacyLog.logWarning("GameLog", "[showCameraView hasCameraPermission]:%s", hasCameraPermission);
        if (hasCameraPermission) {
            addCamera();
        } else {
            addCameraImageView();
        }
    }

    /**
     * Adds a hidden full-screen camera preview once, when permission is granted. After 500 ms the
     * preview and then the game surface are raised, so the game surface ends up on top.
     */
    public void showFullScreenBgCameraViewInActivity() {
        boolean hasCameraPermission = !PermissionUtils.isPermissionMissing(this, Manifest.permission.CAMERA);
        if (mFullScreenPreviewView == null && hasCameraPermission) {
            LegacyLog.logWarning("GameLog", "[addCamera] addFullScreenTextureView");
            mFullScreenPreviewView = new PreviewView(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mFullScreenPreviewView.setLayoutParams(params);
            mFullScreenCameraXManager = new CameraXManager(this, mFullScreenPreviewView);
            mFrameLayout.addView(mFullScreenPreviewView, params);
            mFullScreenCameraXManager.startCamera();
            mFullScreenPreviewView.setVisibility(View.GONE);
            mFullScreenPreviewView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LegacyLog.logWarning("GameLog", "viewFinder \u5f00\u59cbbringToFront");
                    NativeGameActivity.this.mFullScreenPreviewView.bringToFront();
                    NativeGameActivity.this.getGLSurfaceView().bringToFront();
                }
            }, 500L);
        }
    }

    @Override
    public Activity getBridgeActivity() {
        return this;
    }

    @Override
    public Context getCtx() {
        return this;
    }

    @Override
    public void onBtnClick() {
    }
}
