/*
 * Uploads a local path or a content Uri under a CDN type, reporting the outcome through an
 * UploadListener.
 */
package app.upload;

import android.net.Uri;

public interface FileUploader {
    void uploadFile(String cdnType, String file, UploadListener listener);

    void uploadUri(String cdnType, Uri uri, UploadListener listener);
}
