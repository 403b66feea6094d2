/*
 * Callbacks for one upload: a success string, a failure with an exception and a numeric code, or a
 * progress percentage.
 */
package app.upload;

import com.alvetro.cdn.CDNException;

public interface UploadListener {
    // 主线程回调
    void onSucceed(String success);

    // 主线程回调
    void onFail(CDNException exception, int errorCode);

    // 主线程回调
    void onProgress(int percent);
}
