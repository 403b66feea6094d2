package app.cocos.ipc;

import java.util.Map;

/**
 * In-process listener of one lesson package download, fed by LessonPackageManager from the
 * ICocosResDownloadCallback events of LessonPackageService.
 */
public interface ResDownloadListener {

    void onVersionCheck();

    void onAllTaskComplete();

    void onSuccess(Map map, String resStateJson);

    void onFail(String reason);

    void onProgress(float progress);
}
