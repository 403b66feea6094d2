/*
 * Wraps one Android MediaPlayer and ties its playback to audio focus held through an
 * AudioFocusHelper. Callers pick a source with start, startAndPauseWhilePrepared or startRawFile.
 * prepareAndStart then resets the player, requests focus and prepares asynchronously. When
 * preparation finishes, onPrepared starts playback, optionally seeks or pauses, and notifies the
 * prepared listener. Focus changes arrive through onGainedAudioFocus and onLostAudioFocus, which
 * update mAudioFocus and let configAndStartMediaPlayer pause or resume; pausing, stopping,
 * completion and errors give focus back.
 */
package com.alvetro.niuwa.module.mediaplayer;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.alvetro.niuwa.module.audio.AudioFocusHelper;
import com.alvetro.niuwa.module.audio.MusicFocusable;

import app.core.AppContext;
import app.core.util.common.IoUtil;
import app.log.compat.LegacyLog;
import app.report2.LogDispatcher;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public class SimpleMediaPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MusicFocusable, MediaPlayer.OnVideoSizeChangedListener {

    private static final String TAG = SimpleMediaPlayer.class.getSimpleName();

    //当前音频焦点状态
    public int mAudioFocus = NoFocusNoDuck;
    /**
     * Focus states stored in mAudioFocus: 0 and 1 both count as lost focus in
     * configAndStartMediaPlayer, and only Focused lets it resume.
     */
    private static final int NoFocusNoDuck = 0;
    private static final int NoFocusCanDuck = 1;  // we lost focus, but may keep playing at a lower volume
    public static final int Focused = 2;  // we have full focus

    /**
     * Created in the constructor and set to null by releaseRes or onDestroy, which is why several
     * methods check it for null.
     */
    private MediaPlayer mMediaPlayer;
    //是否设置了跳转到某一时刻进行播放,跳转后清零
    private int mPausePos;

    //获得焦点音录类
    public AudioFocusHelper mAudioFocusHelper;

    //监听类
    public OnPreparedListener preparedListener;
    public OnCompleteListener completeListener;
    public OnErrorListener errorListener;
    private OnVideoSizeChangedListener vsChangedListener;

    //获得回调类
    public interface OnPreparedListener {
        //准备完毕
        void onPrepared();
    }

    public interface OnCompleteListener {
        //完成播放
        void onComplete();
    }

    public interface OnErrorListener {
        //错误回调
        void onError(int i);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChange(int width, int height);
    }

    /**
     * Set only by onPrepared and cleared by stop and prepareAndStart; onCompletion ignores
     * completion events while it is false.
     */
    private boolean prepared = false;
    /**
     * Read and cleared in onPrepared, so a later start prepares and plays normally unless the flag
     * is set again.
     */
    private boolean shouldPauseAfterPrepared = false;
    /**
     * Bound to the main looper, so the delayed pause after preparation runs on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    //两种初始化方式
    public SimpleMediaPlayer() {
        this(false);
    }


    /**
     * Sets up the player for the music stream with a partial wake lock, and registers this object
     * with the focus helper so focus changes reach onGainedAudioFocus and onLostAudioFocus.
     */
    public SimpleMediaPlayer(boolean isLooping) {
        //初始化播放的各项设置
        mMediaPlayer = new MediaPlayer();
        //设置循环播放
        mMediaPlayer.setLooping(isLooping);
        //设置唤醒锁
        mMediaPlayer.setWakeMode(AppContext.getContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        //初始化音频焦点
        mAudioFocusHelper = AudioFocusHelper.getInstance();
        mAudioFocusHelper.initialize(AppContext.getContext());
        mAudioFocusHelper.setFocusableListener(this);

        //初始化监听回调
        initListener();
    }

    //将播放器的回调设置到本类
    private void initListener() {
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
    }

    //配置播放器状态
    public void configAndStartMediaPlayer() {
        // Both lost states pause, even when ducking is allowed; pause then calls giveUpAudioFocus,
        // which does nothing here because mAudioFocus is no longer Focused.
        if (mAudioFocus == NoFocusNoDuck || mAudioFocus == NoFocusCanDuck) {
            //如果失去了焦点，没权限播放视频
            LegacyLog.logDebug(TAG, "[configAndStartMediaPlayer] mAudioFocus = NoFocusNoDuck, pause media player");
            if (isPlaying()) {
                LegacyLog.logDebug(TAG, "[configAndStartMediaPlayer] pause media player");
                pause();
            }
        } else if (mAudioFocus == Focused) {
            LegacyLog.logDebug(TAG, "[configAndStartMediaPlayer] mAudioFocus = NoFocusNoDuck");
            // resume requests focus only if it is not already held, so when called from
            // onGainedAudioFocus it just starts the player.
            resume();
        }
    }

    public void tryToGetAudioFocus() {
        // Focus is marked held only when the helper reports the request granted; a refused request
        // leaves the state unchanged.
        if (mAudioFocus != Focused) {
            if (mAudioFocusHelper != null && mAudioFocusHelper.requestFocus()) {
                mAudioFocus = Focused;
            }
        }
    }

    public void giveUpAudioFocus() {
        // State returns to NoFocusNoDuck only if the helper reports the abandon succeeded;
        // otherwise it stays Focused.
        if (mAudioFocus == Focused && mAudioFocusHelper != null && mAudioFocusHelper.abandonFocus()) {
            mAudioFocus = NoFocusNoDuck;
        }
    }

    //播放器准备
    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // Playback always starts first, even when a pause was requested, so the delayed pause
        // below stops a player that has begun playing.
        mp.start();

        // Without the pause flag the stored position is applied at once; for example start(path,
        // 5000) plays from 5000 ms.
        if (shouldPauseAfterPrepared) {
            if (mHandler != null) {
                // After 80 ms the player is paused, giving up focus, and moved to any stored
                // position.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pause();
                        seekToPause();
                    }
                }, 80); //80毫秒后暂停并跳转到设置的位置
            }
            shouldPauseAfterPrepared = false;
        } else {
            //检查是否需要自动跳转到某位置进行播放
            seekToPause();
        }

        //回调给接口
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
    }

    //如果设置了跳转的位置,那么跳转到该时刻
    private void seekToPause() {
        // Zero or negative means no seek, which is why start(path) stores -1. The position is
        // cleared after one use, so the next preparation starts from the beginning unless a new
        // position is stored.
        if (mPausePos > 0) {
            seekTo(mPausePos);
            //跳转一次后置为0
            mPausePos = 0;
        }
    }

    //视频尺寸变化时回调
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (vsChangedListener != null) {
            vsChangedListener.onVideoSizeChange(width, height);
        }
    }

    //播放完成时调用
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Because onError returns false, the platform also reports completion after an error; this
        // check drops that report when preparation never finished, so the caller sees only
        // onError.
        if (!prepared) {
            return;
        }

        giveUpAudioFocus();
        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    //出现错误的回调函数
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Only the what code reaches the listener; extra is not passed on.
        giveUpAudioFocus();
        if (errorListener != null) {
            errorListener.onError(what);
        }
        return false;
    }

    @Override
    public void onGainedAudioFocus() {
           //再次给予焦点不需要移动到某一点等规则,只播放
        mAudioFocus = Focused;
        LegacyLog.logDebug(TAG, "[onGainedAudioFocus] mAudioFocus = %d", Focused);
        configAndStartMediaPlayer();
    }

    @Override
    public void onLostAudioFocus(boolean canDuck) {
        mAudioFocus = canDuck ? NoFocusCanDuck : NoFocusNoDuck;
        LegacyLog.logDebug(TAG, "[onLostAudioFocus] canDuck = %b", canDuck);
        configAndStartMediaPlayer();
    }


    //获取当前播放的位置,一般是毫秒
    public int getCurrentPos() {
        // Returns 0 after release or when the player call throws, so 0 ms and unavailable look the
        // same; getDuration uses the same fallback.
        if (mMediaPlayer != null) {
            try {
                return mMediaPlayer.getCurrentPosition();
            } catch (Exception e) {
               LogDispatcher.logThrowable(e);
            }
        }
        return 0;
    }

    //获取全部时长
    public int getDuration() {
        if (mMediaPlayer != null) {
            try {
                return mMediaPlayer.getDuration();
            } catch (Exception e) {
                LogDispatcher.logThrowable(e);
            }
        }
        return 0;
    }

    //暂停
    public void pause() {
        try {
            // If the player was released this throws and is logged, and focus is then not given
            // up.
            mMediaPlayer.pause();
            giveUpAudioFocus();
        } catch (Exception ex) {
            LogDispatcher.logThrowable(ex);
        }
    }

    //继续播放并抢占焦点
    public void resume() {
        try {
            // Focus is requested before starting, and playback starts whether or not the request
            // was granted.
            tryToGetAudioFocus();
            mMediaPlayer.start();
        } catch (Exception ex) {
            LogDispatcher.logThrowable(ex);
        }
    }

    //播放
    public void playRightNow() {
        try {
            // Unlike resume, this does not request focus and catches only IllegalStateException.
            mMediaPlayer.start();
        } catch (IllegalStateException ex) {
            LegacyLog.logError(TAG, "IllegalStateException", ex);
        }
    }

    //停止播放
    public void stop() {
        try {
            // reset returns the player to its idle state so a new source can be set, and clearing
            // prepared keeps a later completion from being reported.
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            prepared = false;
            giveUpAudioFocus();
        } catch (Exception ex) {
            LogDispatcher.logThrowable(ex);
        }
    }

    //调转到某一点
    public void seekTo(int what) {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.seekTo(what);
            } catch (Exception ex) {
                LogDispatcher.logThrowable(ex);
            }
        }
    }


    //是否在播放
    public boolean isPlaying() {
        // Returns false after release, since the null player throws and the exception is logged.
        boolean ret = false;
        try {
            ret = mMediaPlayer.isPlaying();
        } catch (Exception ex) {
            LogDispatcher.logThrowable(ex);
        }
        return ret;
    }

    //设置用于显示的SurfaceHolder,用于在运行时改变用于显示的SurfaceHolder。
    public void setDisplay(SurfaceHolder holder) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    //设置为循环播放
    public void setLooping(boolean isLooping) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(isLooping);
        }
    }

    //异步准备播放器
    public void prepareAsync() {
        try {
            mMediaPlayer.prepareAsync();
        } catch (Exception ex) {
            LogDispatcher.logThrowable(ex);
        }
    }

    //仅设置网络数据源
    public void setDataSource(String path) {
        try {
            // Only http and https paths are accepted, matched case-insensitively; other paths and
            // null leave the player without a source.
            if (path != null && (path.toLowerCase().startsWith("http://") || path.toLowerCase().startsWith("https://"))) {
                mMediaPlayer.setDataSource(path);
            }
        } catch (Exception ex) {
        }
    }

    //释放资源
    public void releaseRes() {
        if (mMediaPlayer != null) {
            // Unlike onDestroy, audio focus and the helper's listener are left as they are.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    //接受类初始化监听
    public void setMediaPlayerListener(OnPreparedListener onPreparedListener,
                                       OnCompleteListener onCompleteListener,
                                       OnErrorListener onErrorListener) {
        setMediaPlayerListener(onPreparedListener, onCompleteListener, onErrorListener, null);
    }

    //接受类初始化监听
    public void setMediaPlayerListener(OnPreparedListener onPreparedListener,
                                       OnCompleteListener onCompleteListener,
                                       OnErrorListener onErrorListener,
                                       OnVideoSizeChangedListener onVideoSizeChangedListener) {
        // Replaces all four listeners at once; null disables a callback, and the three-argument
        // form clears the size listener.
        preparedListener = onPreparedListener;
        completeListener = onCompleteListener;
        errorListener = onErrorListener;
        vsChangedListener = onVideoSizeChangedListener;
    }

    //初始化播放器
    public void start(String dataPath) {
        start(dataPath, -1);
    }

    //设置了数据源并跳转了位置初始化播放器
    public void start(String dataPath, int position) {
        shouldPauseAfterPrepared = false;
        mPausePos = position;
        prepareAndStart(dataPath);
    }

    public void startAndPauseWhilePrepared(String dataPath) {
        // mPausePos keeps whatever an earlier call stored and seekToPause has not yet cleared, and
        // that position is applied after the pause.
        shouldPauseAfterPrepared = true;
        prepareAndStart(dataPath);
    }

    public void startAndPauseWhilePrepared(String dataPath, int position) {
        shouldPauseAfterPrepared = true;
        mPausePos = position;
        prepareAndStart(dataPath);
    }

    //获取IO流初始化
    private void prepareAndStart(String dataPath) {
        LegacyLog.logVerbose(TAG, "start source = %s", dataPath);

        FileInputStream fileInputStream = null;
        try {
            // The player is never recreated, so start calls after releaseRes or onDestroy do
            // nothing.
            if (mMediaPlayer == null) {
                return;
            }
            // Focus is requested and the player reset even for an empty path, which then skips
            // setDataSource and prepareAsync.
            tryToGetAudioFocus();
            // reset puts the player into the idle state that setDataSource requires; prepared
            // stays false until the new onPrepared.
            mMediaPlayer.reset();
            prepared = false;
            //如果路径不为空
            if (!TextUtils.isEmpty(dataPath)) {
                //路径为http格式
                if (dataPath.toLowerCase().startsWith("http://") || dataPath.toLowerCase().startsWith("https://")) {
                    //播放网上数据
                    mMediaPlayer.setDataSource(dataPath);
                    //路径为raw格式
                } else if (dataPath.toLowerCase().startsWith("android.resource")) {
                    // Resource URIs, such as those built by startRawFile, are resolved through the
                    // application context.
                    mMediaPlayer.setDataSource(AppContext.getContext(), Uri.parse(dataPath));
                } else {
                    //将路径转变为流进行播放
                    File file = new File(dataPath);
                    // A missing file throws FileNotFoundException, an IOException, which is
                    // reported through onError with -1 as the code.
                    fileInputStream = new FileInputStream(file);
                    FileDescriptor fileDescriptor = fileInputStream.getFD();
                    //设置播放数据流
                    if (fileDescriptor != null) {
                        // The stream is closed in the finally block after this call returns, which
                        // MediaPlayer allows for descriptor sources.
                        mMediaPlayer.setDataSource(fileDescriptor);
                    }
                }
                // Preparation completes later in onPrepared; an argument or state error before
                // this point is only logged, and no listener is told.
                mMediaPlayer.prepareAsync();
            }
        } catch (IllegalArgumentException e) {
            LegacyLog.logError(TAG, "IllegalArgumentException", e);
        } catch (IllegalStateException e) {
            LegacyLog.logError(TAG, "IllegalStateException", e);
        } catch (IOException e) {
            LegacyLog.logError(TAG, "IOException", e);
            this.onError(mMediaPlayer, -1, -1);
        } finally {
            IoUtil.closeQuietly(fileInputStream);
        }
    }

    //直接播放raw资源里的文件
    public void startRawFile(String rawFile) {
        String dataPath = "android.resource://" + AppContext.getContext().getPackageName() + "/raw/" + rawFile;
        start(dataPath);
    }


    //直接播放raw资源里的文件
    public void startRawFile(int rawFileRes) {
        // Uses the numeric resource id as the last path segment instead of a type and name.
        String dataPath = "android.resource://" + AppContext.getContext().getPackageName() + "/" + rawFileRes;
        start(dataPath);
    }

    //开始播放后立即暂停
    public void startThenPause() {
        try {
            // Starts and pauses without touching audio focus, and any failure is only logged at
            // info level.
            mMediaPlayer.start();
            mMediaPlayer.pause();
        } catch (Exception ex) {
            LegacyLog.logInfo(TAG, ex.toString());
        }
    }

    public void onDestroy() {
        // Focus is returned first, then the helper's listener is cleared so later focus changes no
        // longer call into this object.
        giveUpAudioFocus();
        AudioFocusHelper.getInstance().setFocusableListener(null);

        if (mMediaPlayer != null) {
            // Callbacks are detached before release so no further events reach this object.
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
