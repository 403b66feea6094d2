/*
 * Hands a local file path and a business type to CdnDownloader.downloadFile and relays that call's
 * callbacks to an UploadListener. Each upload builds an UploadInfo up front, and the anonymous
 * callback holds on to it until it is attached to the success report. Audio uploads carry a
 * section, a session and a score, while image uploads carry only the section.
 */
package app.network2;

import android.content.Context;

/**
 * Uploads a game recording or drawing to the CDN through CdnDownloader and reports the file's
 * URL together with the section (and session) it belongs to.
 */
public class QiniuUploader {

    public interface UploadListener {
        void onSucceed(String url);

        void onSucceed(String url, UploadInfo info);

        /**
         * upload fills msg with the callback's error message and detail with the callback's url.
         */
        void onFailed(int code, String msg, String detail);

        void onProgress(int progress);
    }

    public static class UploadInfo {
        private final String sectionId;
        private final String sessionId;
        /**
         * uploadImage sets this to -1, because images have no score.
         */
        private final int realScore;

        public UploadInfo(String sectionId, String sessionId, int realScore) {
            this.sectionId = sectionId;
            this.sessionId = sessionId;
            this.realScore = realScore;
        }

        public String getSectionId() {
            return sectionId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public int getRealScore() {
            return realScore;
        }
    }

    private final CdnDownloader cdnDownloader;

    public QiniuUploader(Context context) {
        cdnDownloader = new CdnDownloader(context);
    }

    public void uploadAudio(int businessType, String path, String sectionId, String sessionId, int realScore, UploadListener listener) {
        upload(businessType, path, new UploadInfo(sectionId, sessionId, realScore), listener);
    }

    public void uploadImage(int businessType, String path, String sectionId, UploadListener listener) {
        // Images have no session, so sessionId is null and realScore is -1.
        upload(businessType, path, new UploadInfo(sectionId, null, -1), listener);
    }

    private void upload(int businessType, String path, final UploadInfo info, final UploadListener listener) {
        cdnDownloader.downloadFile(businessType, path, new CdnDownloader.DownloadCallback() {
            @Override
            public void onSucceed(String url) {
                // The listener may be null, and then each callback does nothing.
                if (listener != null) {
                    listener.onSucceed(url, info);
                }
            }

            // Both success forms of the callback end in the same listener call, and the task is
            // not passed on.
            @Override
            public void onSucceed(String url, CdnDownloader.DownloadTask task) {
                onSucceed(url);
            }

            @Override
            public void onFailed(int code, String url, String errorMsg) {
                if (listener != null) {
                    // The arguments swap places here: errorMsg goes second as msg and url goes
                    // last as detail.
                    listener.onFailed(code, errorMsg, url);
                }
            }

            @Override
            public void onProgress(int progress) {
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        });
    }
}
