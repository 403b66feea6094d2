/*
 * Plays localized audio clips through one shared player. playResource asks the AudioResolver for a
 * raw resource id for a MediaAudioRes and hands that id to the SimpleMediaPlayer, while
 * playRawFile takes an id directly. getInstance returns the instance created when SingletonHolder
 * is first loaded, so every caller shares the same resolver and player.
 */
package app.lang.audio;

import android.content.Context;

import com.alvetro.niuwa.module.mediaplayer.SimpleMediaPlayer;
import com.bravomex.media.MediaAudioRes;

public class AudioPlayer {

  public AudioResolver resolver;

  public SimpleMediaPlayer player;

  public AudioPlayer() {
    player = new SimpleMediaPlayer();
    resolver = new AudioResolver();
  }

  public static AudioPlayer getInstance() {
    return SingletonHolder.getInstance();
  }

  public int resolveRawId(Context context, MediaAudioRes mediaAudioRes) {
    return resolver.pickAudio(context, mediaAudioRes);
  }

  public void playResource(Context context, MediaAudioRes mediaAudioRes) {
    // Ids of zero or less are skipped here and in playRawFile, so nothing starts for them.
    int rawId = resolveRawId(context, mediaAudioRes);
    if (rawId <= 0) {
      return;
    }
    if (player != null) {
      player.startRawFile(rawId);
    }
  }

  public void playRawFile(int rawId) {
    if (rawId <= 0) {
      return;
    }
    player.startRawFile(rawId);
  }

  public void stop() {
    if (player != null) {
      player.stop();
    }
  }

  public static class SingletonHolder {

    public static AudioPlayer instance = new AudioPlayer();

    public static AudioPlayer getInstance() {
      return instance;
    }
  }
}
