/*
 * Hands file paths, URLs and content URIs to a CosFileUploader's uploadFile and uploadUri calls
 * and relays the outcome to the caller. downloadFile and downloadTask turn UploadListener events
 * into DownloadCallback events. Success passes on the result string. Failure passes the listener's
 * code, the original string and the exception message. Progress passes through unchanged. The
 * option methods build a DownloadTask through its builder and end in downloadTask, while
 * downloadUri, downloadUrl and downloadToPath give the caller's own UploadListener straight to the
 * uploader.
 */
package app.network2;

import android.content.Context;
import android.net.Uri;

import app.upload.FileUploader;
import app.upload.UploadFileUtils;
import app.upload.UploadListener;
import app.upload.cos.CosFileUploader;

import com.alvetro.cdn.CDNException;

public class CdnDownloader {
    /**
     * Created once per instance in the constructor; every transfer method goes through it.
     */
    public FileUploader downloader;
    /**
     * Kept for downloadUri, which needs it to resolve a file name from a content Uri.
     */
    public Context context;

    public CdnDownloader(Context context) {
        downloader = new CosFileUploader(context);
        this.context = context;
    }

    public void downloadFile(int businessType, String fileName, DownloadCallback downloadCallback) {
        // The extension is read from the same string that is then passed to uploadFile as the file
        // path.
        final String ext = UploadFileUtils.getExtension(fileName);
        final DownloadCallback callback = downloadCallback;
        final String url = fileName;
        downloader.uploadFile(ext, fileName, new UploadListener() {
            @Override
            public void onSucceed(String s) {
                callback.onSucceed(s);
            }

            @Override
            public void onFail(CDNException ex, int code) {
                // ex.getMessage() is called with no null check, so the listener must pass a
                // non-null exception.
                callback.onFailed(code, url, ex.getMessage());
            }

            @Override
            public void onProgress(int i) {
                callback.onProgress(i);
            }
        });
    }

    public void downloadTask(int businessType, final String url, final DownloadTask task, DownloadCallback downloadCallback) {
        final String ext = UploadFileUtils.getExtension(url);
        final DownloadCallback callback = downloadCallback;
        downloader.uploadFile(ext, url, new UploadListener() {
            @Override
            public void onSucceed(String s) {
                // Cloning only decides which success callback runs. When clone returns non-null,
                // the two-argument onSucceed gets the original task, not the clone. When clone
                // throws CloneNotSupportedException, the one-argument form is used.
                DownloadTask clone = null;
                try {
                    clone = (DownloadTask) task.clone();
                } catch (CloneNotSupportedException e) {
                }
                if (clone != null) {
                    callback.onSucceed(s, task);
                } else {
                    callback.onSucceed(s);
                }
            }

            @Override
            public void onFail(CDNException ex, int code) {
                callback.onFailed(code, url, ex.getMessage());
            }

            @Override
            public void onProgress(int i) {
                callback.onProgress(i);
            }
        });
    }

    public void downloadWithDefaults(int businessType, String fileName, String url, final DownloadCallback callback) {
        // Passes an empty savePath and a threadCount of -1 into the task that downloadWithOptions
        // builds.
        downloadWithOptions(businessType, fileName, url, "", -1, callback);
    }

    public void downloadWithOptions(int businessType, String fileName, String url,
                                    String savePath, int threadCount,
                                    final DownloadCallback callback) {
        // The builder takes its arguments in the order url, path, threadCount, fileName, which
        // differs from this method's own parameter order.
        DownloadTask.DownloadTaskBuilder downloadTaskBuilder = new DownloadTask.DownloadTaskBuilder(
                url, savePath, threadCount, fileName);
        final DownloadTask task = downloadTaskBuilder.build();
        // fileName, not url, becomes the string handed to the uploader; url is kept only inside
        // the task.
        downloadWithTaskConfig(businessType, fileName, task, callback);
    }

    public void downloadWithTaskConfig(int businessType, final String url, final DownloadTask task,
                                       final DownloadCallback callback) {
        downloadTask(businessType, url, task, callback);
    }

    public void downloadUri(Uri fileUri, UploadListener listener) {
        // The name resolved from the Uri is used only to get the extension; the Uri itself is what
        // gets passed on.
        String fileName = UploadFileUtils.getFileName(context, fileUri);
        String ext = UploadFileUtils.getExtension(fileName);
        downloader.uploadUri(ext, fileUri, listener);
    }

    public void downloadUrl(String url, UploadListener callback) {
        String ext = UploadFileUtils.getExtension(url);
        downloader.uploadFile(ext, url, callback);
    }

    /**
     * The caller supplies the extension, so no name is parsed here.
     */
    public void downloadToPath(String filePath, String ext, UploadListener callback) {
        downloader.uploadFile(ext, filePath, callback);
    }

    public void release() {
    }

    /**
     * Two success forms exist so that a task-based transfer can also report its DownloadTask.
     */
    public interface DownloadCallback {
        void onSucceed(String url);
        void onSucceed(String url, DownloadTask task);
        void onFailed(int code, String url, String errorMsg);
        void onProgress(int progress);
    }

    public static class DownloadTask implements Cloneable {
        public String url;
        public String path;
        public String fileName;
        public int threadCount;

        public DownloadTask(DownloadTaskBuilder builder) {
            url = DownloadTaskBuilder.getUrl(builder);
            path = DownloadTaskBuilder.getPath(builder);
            threadCount = DownloadTaskBuilder.getThreadCount(builder);
            fileName = DownloadTaskBuilder.getFileName(builder);
        }

        public String getUrl() {
            return url;
        }

        public String getPath() {
            return path;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Copies by rebuilding through the builder, so the result is a new DownloadTask with
            // the same four field values, and this override never throws.
            return new DownloadTaskBuilder(url, path, threadCount, fileName).build();
        }

        public static class DownloadTaskBuilder {
            public String path;
            public String url;
            public String fileName;
            public int threadCount;

            public DownloadTaskBuilder(String url, String path, int threadCount, String fileName) {
                this.url = url;
                this.path = path;
                this.threadCount = threadCount;
                this.fileName = fileName;
            }

            /**
             * These static accessors are how the DownloadTask constructor reads the builder's
             * fields.
             */
            public static String getPath(DownloadTaskBuilder builder) {
                return builder.path;
            }

            public static String getUrl(DownloadTaskBuilder builder) {
                return builder.url;
            }

            public static String getFileName(DownloadTaskBuilder builder) {
                return builder.fileName;
            }

            public static int getThreadCount(DownloadTaskBuilder builder) {
                return builder.threadCount;
            }

            public DownloadTask build() {
                DownloadTask task = new DownloadTask(this);
                return task;
            }
        }
    }
}
