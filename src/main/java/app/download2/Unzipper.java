/*
 * Extracts zip archives on an RxJava io thread and reports the outcome on the main thread to a
 * UnzipFileInterface, with at most one job per task ID. addUnZipTask registers an UnzipCallback
 * under the ID, which blocks repeats until onCompleted or onError removes it. The callback maps
 * extraction progress to the listener and, on success, writes success.txt into the target folder.
 * FeatureDefaults.optionTwo is raised when a job starts and lowered in its subscriber callbacks,
 * and setUnZipListener swaps the listener of a job still registered.
 */
package app.download2;

import com.alvetro.niuwa.module.interact.course.viewwidget.loading.UnzipFileInterface;

import app.core.util.common.FileUtil;
import app.core.util.common.IoUtil;
import app.core.util.common.StringUtils;
import i.p.q.g.g.zip.ZipExtractor;
import app.flags.FeatureDefaults;
import app.log.compat.LegacyLog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

public class Unzipper {

    public static final String TAG = "e";


    /**
     * Single shared instance, so unzipTasks and subscriptions are common to all callers.
     */
    public static final Unzipper INSTANCE = new Unzipper();

    public static Unzipper getInstance() {
        return INSTANCE;
    }

    /**
     * Keyed by task ID; an entry lives from addUnZipTask until onCompleted or onError, and while
     * it exists the same ID is ignored.
     */
    public Map<String, UnzipCallback> unzipTasks = new HashMap<>();

    public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * zipPath receives addUnZipTask's url argument; extractDir is set on the worker thread just
     * before extraction, which onUnzipFinished relies on.
     */
    public class UnzipCallback {
        public String zipPath;
        public ZipExtractor.UnzipBuffer holder;
        public File extractDir;
        public String taskId;

        public UnzipCallback(String taskId, String zipPath, String id, ZipExtractor.UnzipBuffer holder) {
            this.taskId = taskId;
            this.zipPath = zipPath;
            this.holder = holder;
        }

        public void onUnzipProgress(ZipExtractor.UnzipBuffer holder, float progress) {
            // Maps extraction progress onto the upper half of 0–100: 0.5 reports 75, 1.0 reports
            // 100.
            holder.notifyProgress(zipPath, (int) (50 + progress * 50), taskId);
        }

        public void onUnzipFinished(int code) {
            LegacyLog.logWarning(TAG, "[unzip] unzipFinishedCallback-->,id-->" + taskId);

            // Needs code 1 and an existing folder; success.txt then starts with the MD5 of
            // zipPath. Write errors are only printed.
            if (code == 1 && extractDir.exists()) {
                FileWriter fw = null;
                BufferedWriter bw = null;
                try {
                    fw = new FileWriter(extractDir.getAbsolutePath() + "/success.txt");
                    bw = new BufferedWriter(fw);
                    bw.write(StringUtils.md5(zipPath));
                    bw.newLine();
                    //在success.txt中写上解压后的其他文件,除package外
                    java.util.ArrayList<File> files = FileUtil.listFilesExcluding(extractDir, "package");
                    for (int i = 0; i < files.size(); i++) {
                        bw.write(files.get(i).getName().toString());
                        bw.newLine();
                    }
                    bw.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    IoUtil.closeQuietly(fw);
                    IoUtil.closeQuietly(bw);
                }
            }
        }

        public void onUnzipStatus(String status, int stage) {

        }

    }


    /**
     * A taskId already registered is ignored. Otherwise the listener goes into a 16 KiB
     * UnzipBuffer, the callback is registered and the job starts.
     */
    public void addUnZipTask(String url, String taskId, String id, UnzipFileInterface unZipListener, File zipFile, File extractDir, String etag) {
        LegacyLog.logWarning(TAG, "[unzip] addUnZipTask unZipListener = %s,unZipTaskId:%s", unZipListener, taskId);
        if (!unzipTasks.containsKey(taskId)) {
            LegacyLog.logWarning(TAG, "[unzip] addUnZipTask,unZipTaskId:%s", taskId);
            FeatureDefaults.optionTwo = true;
            final ZipExtractor.UnzipBuffer unzipBuffer = new ZipExtractor.UnzipBuffer(1024 * 16, unZipListener);
            final UnzipCallback callback = new UnzipCallback(taskId, url, id, unzipBuffer);
            unzipTasks.put(taskId, callback);

            // The source emits a single 0 only to trigger the flatMap step, which creates missing
            // folders and extracts on an io thread; results arrive on the main thread.
            subscriptions.add(Observable.create(new Observable.OnSubscribe<Integer>() {
                @Override
                public void call(Subscriber<? super Integer> subscriber) {
                    subscriber.onNext(0);
                    subscriber.onCompleted();
                }
            }).flatMap(new Func1<Integer, Observable<?>>() {
                @Override
                public Observable<?> call(Integer integer) {
                    callback.extractDir = extractDir;
                    if (!callback.extractDir.exists()) {
                        File temp = callback.extractDir.getParentFile();
                        if (temp != null && !temp.exists()) {
                            temp.mkdirs();
                        }
                        callback.extractDir.mkdirs();
                    }
                    // A failed extraction goes on to onError, where the listener hears onUnZipFail.
                    if (!ZipExtractor.unzipFile(zipFile, extractDir, callback)) {
                        return Observable.error(new java.io.IOException("unzip failed: " + zipFile));
                    }
                    return null;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
                @Override
                public void onCompleted() {
                    FeatureDefaults.optionTwo = false;
                    LegacyLog.logWarning(TAG, "[unzip],onCompleted,unZipObject.id:%s", callback.taskId);
                    // get() may return null, so success is reported only while a listener is still
                    // held.
                    if (null != callback
                            && null != callback.holder
                            && null != callback.holder.listener
                            && null != callback.holder.listener.get()) {
                        callback.holder.listener.get().onUnZipSuccess(callback.taskId);
                    }

                    // Removing the entry lets the same taskId be submitted again; the archive is
                    // deleted only on success.
                    unzipTasks.remove(callback.taskId);
                    FileUtil.deleteFile(zipFile.getPath());
                }

                @Override
                public void onError(Throwable e) {
                    if (null != callback
                            && null != callback.holder
                            && null != callback.holder.listener
                            && null != callback.holder.listener.get()) {
                        callback.holder.listener.get().onUnZipFail();
                    }
                    // After a failure the archive stays in place.
                    unzipTasks.remove(callback.taskId);
                    FeatureDefaults.optionTwo = false;
                }

                @Override
                public void onNext(Object o) {
                    LegacyLog.logWarning(TAG, "[unzip],onNext");
                    FeatureDefaults.optionTwo = false;
                }
            }));
        }
    }

    public void setUnZipListener(String unZipTaskId, UnzipFileInterface listener) {
        // Unknown or finished task IDs are ignored; a running job's progress and result go to the
        // new listener from then on.
        if (unzipTasks.containsKey(unZipTaskId)) {
            UnzipCallback callback = unzipTasks.get(unZipTaskId);
            callback.holder.setListener(listener);
        }
    }

}
