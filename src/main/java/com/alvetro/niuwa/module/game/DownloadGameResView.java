/*
 * Shows download and unzip progress for game resources kept under the app data directory, and
 * rotates loading tips while attached. The parent view drives the download. This class supplies
 * the zip, folder and marker paths, starts the download through the controller, and on unzip
 * completion posts event 4136, either at once or after a one-second progress animation. A Timer on
 * its own thread cycles the tips and hands each one to TipMessageHandler, which holds the view
 * only weakly; the timer stops on detach and is rebuilt from the saved list on attach.
 */
package com.alvetro.niuwa.module.game;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.alvetro.niuwa.module.interact.course.viewwidget.loading.PrepareInteractResView;

import app.event.EventBus;
import app.event.model.IntEvent;
import i.p.q.g.g.common.CollectionUtils;
import app.core.util.storage.StoragePaths;
import app.log.compat.LegacyLog;
import app.report2.LogDispatcher;
import app.analytics.Analytics;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DownloadGameResView extends PrepareInteractResView {
  public static final String TAG = DownloadGameResView.class.getSimpleName();
  /**
   * Created with the view. Its dispatchMessage also runs Runnables posted through it, such as the
   * delayed event post below, and drops them once the view is collected.
   */
  private TipMessageHandler mHandler = new TipMessageHandler(this);
  public static final int MSG_UPDATE_TIPS = 0x1000;
  public int index;
  public List<String> mTips;
  private Timer mTipTimer;
  private OnGameLoadingListener mLoadingListener;

  public DownloadGameResView(Context context) {
    this(context, null);
  }

  public DownloadGameResView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DownloadGameResView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void doAfterFinishedUnzipDownloadRes() {
    LegacyLog.logWarning(TAG, "doAfterFinishedUnzipDownloadRes...");
    mHasFinishUnZipFile = true;
    // The animated path covers only these four styles, and only when no base progress has been
    // shown. The bar is set to full, and the event waits 1000 ms so the fill can be seen.
    if ((isNewLessonStyle() || isGuavatarConversationStyle() || isPlayGroundDownloadStyle() || isFixGuaNativeGameStyle()) && mBaseLoadingProgress <= 0) {
      LegacyLog.logDebug(TAG, "animate progress");
      setPercent(1F, false, !isPlayGroundDownloadStyle());
      mHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          EventBus.getInstance().post(new IntEvent(4136));
        }
      }, 1000);
    } else {
      EventBus.getInstance().post(new IntEvent(4136));
    }
  }

  @Override
  public File getDownloadSaveFile() {
    // With mSaveDir "g1" the zip is dataDirPath/g1.zip and it unzips into dataDirPath/g1, whose
    // success.txt is the marker built below.
    return new File(StoragePaths.dataDirPath + File.separator + mSaveDir + ".zip");
  }

  @Override
  public String getPrefix() {
    return StoragePaths.dataDirPath;
  }

  @Override
  public File getSaveFileDir() {
    return new File(StoragePaths.dataDirPath + File.separator + mSaveDir);
  }

  @Override
  public File getSuccessTextFile() {
    return new File(getSaveFileDir(), "/success.txt");
  }

  @Override
  public void onUnZipSuccess(String taskId) {
    // Every finished task is reported, but only the task whose id equals mSaveDir marks this view
    // finished and posts the event.
    reportDownloadAmplitude(true);
    if (mSaveDir.equals(taskId)) {
      mHasFinishUnZipFile = true;
      EventBus.getInstance().post(new IntEvent(4136));
    }
    LegacyLog.logWarning(TAG, "onUnZipSuccess,tasdId:%s", taskId);
  }

  @Override
  public void realDownload() {
    showDownloadProgress();
    mPrepareInteractResViewCtrlr.downloadInteractLessonResources(
            mCurrentDownloadUrl, mSaveDir, StoragePaths.dataDirPath);
  }

  @Override
  public void reportDownloadFail() {
    Map<String, Object> downloadFailMap = new HashMap<String, Object>();
    downloadFailMap.put("Type", "game");
    Analytics.trackEvent("download_fail", downloadFailMap);
  }

  public void setLoadingListener(OnGameLoadingListener listener) {
    this.mLoadingListener = listener;
  }

  @Override
  public void setPercent(float percent) {
    super.setPercent(percent);
    if (mLoadingListener != null) {
      mLoadingListener.onLoading(percent);
    }
  }

  public void showTips(ArrayList<String> tips) {
    // Saved before the checks, so a list given while the text view is missing or before attach can
    // still be restarted by onAttachedToWindow.
    mTips = tips;
    if (mTipTxt == null || CollectionUtils.isEmpty(tips)) {
      return;
    }
    TimerTask task = new TimerTask() {
      @Override
      public void run() {
        LegacyLog.logWarning(TAG, "[showTips],index:%s", index);
        // Runs on the timer thread, so the text goes through the handler. With three tips and a
        // tick every 5 s, ticks show tips 0, 1 and 2, the fourth only resets index, and tip 0
        // returns on the fifth tick, 20 s later. The index field is shared and showTips never
        // resets it, so a restarted rotation resumes where the last one stopped.
        if (index < tips.size()) {
          String tip = tips.get(index);
          Message message = mHandler.obtainMessage(MSG_UPDATE_TIPS);
          message.obj = tip;
          mHandler.sendMessage(message);
          index++;
        } else {
          index = 0;
        }
      }
    };
    // 启动定时器
    if (mTipTimer != null) {
      // Cancelling the old timer keeps only one rotation running when showTips is called again.
      mTipTimer.cancel();
    }
    Timer timer = new Timer();
    mTipTimer = timer;
    timer.schedule(task, 0, 5 * 1000);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Tips stopped by a detach start again when the view is attached again.
    if (mTipTimer == null && mTips != null) {
      // Runs only when a detach cleared the timer. A copy of the saved list is passed, and
      // showTips then stores that copy as mTips.
      showTips(new ArrayList<>(mTips));
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (mTipTimer != null) {
      mTipTimer.cancel();
      mTipTimer = null;
    }
  }

  @Override
  public void initGameLoadComp(View root) {

  }

  public static class TipMessageHandler extends  Handler {

    public WeakReference<DownloadGameResView> viewRef;

    public TipMessageHandler(DownloadGameResView downloadGameResView) {
      this.viewRef = new WeakReference<DownloadGameResView>(downloadGameResView);
    }

    @Override
    public void dispatchMessage(Message msg) {
      // Once the view is collected, every message, posted Runnables included, is dropped without
      // running.
      if (viewRef == null || viewRef.get() == null) {
        return;
      }
      int type = msg.what;
      if (type != MSG_UPDATE_TIPS) {
        super.dispatchMessage(msg);
        return;
      }
      try {
        String tip  = (String) msg.obj;
        if (viewRef.get() != null && viewRef.get().mTipTxt != null) {
          LegacyLog.logWarning(TAG, "[MSG_UPDATE_TIPS],context:%s", tip);
          viewRef.get().mTipTxt.setText(tip);
        }
      } catch (Exception e) {
        LegacyLog.logError(TAG, "[MSG_UPDATE_TIPS]", e);
        LogDispatcher.logThrowable(e);
      }
    }
  };
}
