/*
 * Holds the settings for one playable source: URL, request headers, a cache flag, a cache
 * directory, playback speed and looping. Each getter returns the matching public field.
 */
package media.player.source;

import java.io.File;
import java.util.Map;

public class MediaSource {
    public String url;
    public Map<String, String> headers;
    public File file;
    public boolean cache;
    /**
     * The default of 1 only matters if the field is read before the constructor assigns it,
     * because the constructor always overwrites it.
     */
    public float speed = 1;
    public boolean looping;


    public MediaSource(String url, Map<String, String> headers, boolean cache, float speed, boolean looping, File cacheDirectory, String var) {
        this.url = url;
        this.headers = headers;
        this.cache = cache;
        this.speed = speed;
        this.looping = looping;
        // file receives the cache directory argument, and getFile returns that directory.
        file = cacheDirectory;
    }

    public File getFile() {
        return file;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }


    public float getSpeed() {
        return speed;
    }

    public String getUrl() {
        return url;
    }

    public boolean getLooping() {
        return looping;
    }


    public boolean getCache() {
        return cache;
    }
}
