/*
 * Shows an image from a url in a small dialog at the screen's end edge. When the user taps it, the
 * image and a download error log are zipped, the zip is handed to CdnDownloader, the returned url
 * is posted as a log entry, and the zip is deleted. Control runs showScreenShot, sendLogs,
 * zipLogFiles, uploadAvatar, submitFeedback and deleteFile, each step started from the one before
 * it. Background jobs share one CompositeSubscription, and a Handler closes the dialog after eight
 * seconds; release cancels both.
 */
package app.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.core.AppContext;
import app.core.util.common.SubscriptionUtils;
import app.core.util.net.LogApi;
import app.log.compat.LegacyLog;
import app.net.json.JsonBodies;
import app.network2.CdnDownloader;
import app.network2.GsonUtils;
import app.network2.NetworkClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alvetro.common.R;
import com.alvetro.niuwa.logic.network.json.LogUrl;
import com.alvetro.niuwa.services.SystemMsgService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.core.util.common.file.FileUtil;
import i.p.q.g.g.zip.ZipCompressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class FeedbackDialog {


    public Context context;

    public Dialog dialog;

    public View dialogView;

    /**
     * Read through getSubscriptions, which passes it to SubscriptionUtils.obtainComposite and
     * stores whatever comes back.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    public Handler handler;

    public static final String TAG = "b";



    /**
     * A Handler built with no looper argument binds to the calling thread's looper, so the
     * constructor must run on a thread that has one, normally the main thread.
     */
    public FeedbackDialog(Context context) {
        this.context = context;
        handler = new Handler();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The delete runs on the io scheduler and emits false when the file is missing or deletion
     * throws; the observer ignores the result.
     */
    public final void deleteFile(final String filePath) {
        CompositeSubscription subscriptions = getSubscriptions();
        final Observable<Boolean> deleteFile = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> nj) {
                boolean result = false;
                try {
                    File f = new File(filePath);
                    result = f.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                nj.onNext(result);
            }
        });
        subscriptions.add(deleteFile
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {

            }
        }));
    }

    /**
     * Exceptions from dismiss are caught, including the null dialog case when hide runs before any
     * show.
     */
    public final void hideDialog() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the url in LogUrl and serializes it with the Gson helper into a JSON request body.
     */
    public final RequestBody buildRequestBody(String url) {
        String body = GsonUtils.toJson2(new LogUrl(url));
        return JsonBodies.toJsonBody(body);
    }

    public final CompositeSubscription getSubscriptions() {
        subscriptions = SubscriptionUtils.obtainComposite(subscriptions);
        return subscriptions;
    }

    /**
     * The request runs on io threads and the result is handled on the main thread; errors and
     * completion are ignored, and only onNext shows a message.
     */
    public final void submitFeedback(String url) {
        CompositeSubscription subscriptions = getSubscriptions();
        subscriptions.add(NetworkClient.getInstance().createService(LogApi.class)
                .postLog(buildRequestBody(url))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        SystemMsgService.displayMessage("反馈成功");
                    }
                }));
    }

    public void showScreenShot(final String url) {
        // Showing a dialog on a finishing or destroyed activity can throw, so the call returns
        // early for such an activity.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) this.context).isDestroyed())) {
            return;
        }

        // The view and dialog are built on the first call and reused later; later calls only
        // rebind the click listener and the image.
        if (dialog == null) {
            dialogView = LayoutInflater.from(context).inflate(R.layout.layout_screen_shot, null);
            dialog = new Dialog(context, R.style.platform_ScreenShotDialog);
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(true);
            try {
                final Window window = dialog.getWindow();
                if (window != null) {
                    window.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ((View) dialogView.findViewById(R.id.container)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                hideDialog();
                sendLogs(url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageView screenShot = dialogView.findViewById(R.id.screen_shot);
        // Loads with the application context, caches on disk but skips the memory cache, so each
        // show decodes the image again.
        Glide.with(AppContext.getContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .dontAnimate()
                .into(screenShot);

        // The pending-callback clear that follows means a repeat show restarts the eight-second
        // timer, so an older timer cannot close the newer dialog early.
        dialog.show();

        // Hide the dialog automatically after eight seconds.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideDialog();
            }
        }, 8000);
    }

    /**
     * Cancels pending jobs and the auto-hide but does not dismiss a dialog that is already
     * visible.
     */
    public void release() {
        SubscriptionUtils.unsubscribeQuietly(subscriptions);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Zipping runs on an io thread and the upload starts from there too; a null path from
     * zipLogFiles is passed on and stopped by uploadAvatar's empty check.
     */
    public final void sendLogs(final String fileUrl) {
        CompositeSubscription subscriptions = getSubscriptions();
        subscriptions.add(Observable.just(fileUrl)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String fileUrl) {
                        return zipLogFiles(fileUrl);
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String filePath) {
                        uploadAvatar(filePath);
                    }
                }));
    }

    /**
     * Hands the zip path to CdnDownloader.downloadFile with the constant 7; the zip is deleted on
     * both success and failure, and feedback is posted only when a non-empty url comes back.
     */
    public final void uploadAvatar(final String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        final CdnDownloader downloader = new CdnDownloader(AppContext.getContext());
        downloader.downloadFile(7, filePath, new CdnDownloader.DownloadCallback() {

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSucceed(String url) {
                LegacyLog.logVerbose(getTag(), "onUserAvatarUpdate onSucceed url = %s", url);
                if (!TextUtils.isEmpty(url)) {
                    submitFeedback(url);
                }
                deleteFile(filePath);
            }

            @Override
            public void onFailed(int ret, String message, String url) {
                deleteFile(filePath);
            }

            // This overload does nothing; submission and cleanup happen only in the
            // single-argument onSucceed and in onFailed.
            @Override
            public void onSucceed(String url, CdnDownloader.DownloadTask task) {

            }
        });
    }

    /**
     * Zips the download error log and the given image; returns the zip's path, or null.
     */
    public final String zipLogFiles(String imagePath) {

        String zippedFilePath = null;

        // The zip is written to the storage folder, while the log is read from the log folder.
        String dirPath = FileUtil.getStorageDir(this.context).getAbsolutePath();
        // DownloadLogger writes this log into the log folder.
        String logPath = FileUtil.getLogDir(this.context).getAbsolutePath() + File.separator + "download_error.log";
        File logFile = new File(logPath);

        File image = new File(imagePath);

        List<File> files = new ArrayList<>();

        if (logFile.exists()) {
            files.add(logFile);
        }

        if (image.exists()) {
            files.add(image);
        }

        // When neither the log nor the image exists, null is returned, and uploadAvatar then does
        // nothing.
        if (files.size() == 0) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        // The name uses local time down to the minute, without zero padding, and adds one to the
        // zero-based month: month field 2 becomes 3, and a time of 9:05 ends the name in _9_5.zip.
        // Two calls in the same minute therefore target the same path.
        zippedFilePath = dirPath + File.separator +
                calendar.get(Calendar.YEAR) + "_" +
                (calendar.get(Calendar.MONTH) + 1) + "_" +
                calendar.get(Calendar.DAY_OF_MONTH) + "_" +
                calendar.get(Calendar.HOUR_OF_DAY) + "_" +
                calendar.get(Calendar.MINUTE) + ".zip";


        File newFile = new File(zippedFilePath);

        try {
            // The path is returned only when ZipCompressor reports success; a false result or an
            // IOException gives null.
            boolean result = ZipCompressor.zipFiles(files, newFile);
            if (result) {
                return zippedFilePath;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

}
