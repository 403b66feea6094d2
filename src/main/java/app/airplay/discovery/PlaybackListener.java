/*
 * Four callbacks reporting a video play request's start, stop, success or error; AirPlayDiscovery
 * implements them.
 */
package app.airplay.discovery;

import java.net.URL;

public interface PlaybackListener {
    public void onPlayVideoStart(String message);
    public void onPlayVideoStop();
    public void onPlayVideoSuccess(URL url);
    public void onPlayVideoError(URL url, String message);
}
