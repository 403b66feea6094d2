/*
 * Defines what a playback cache backend must offer: whether it is supported, whether a URL is
 * already cached in a file, preparing that source, binding an IMediaPlayer with headers and a
 * cache directory, and release.
 */
package media.player.api;

import android.content.Context;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放缓存管理
 */
public interface ICacheManager {

    /**
     * Callback type with no methods; it is only handed over through setCallback.
     */
    interface ICacheAvailableListener {

    }


    boolean isSupported();

    boolean isCacheAvailable(Context context, File file, String url);

    void prepareSource(Context context, File file, String url);

    void release();

    void setCallback(ICacheAvailableListener callback);

    void bindPlayer(Context context, IMediaPlayer player, String path, Map<String, String> headers, File cacheDirectory);

}
