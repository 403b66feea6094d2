/*
 * Plays short sounds through one SoundPool on the music stream, at a volume equal to the current
 * music volume divided by its maximum. Callers load a sound with loadSound, pass the returned id
 * to playSound, and free the pool with release. Exceptions from SoundPool are logged, not thrown.
 */
package app.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import app.core.AppContext;
import app.log.compat.LegacyLog;

import java.lang.ref.WeakReference;

public class SoundPlayer implements SoundPool.OnLoadCompleteListener{
    public static final String TAG = SoundPlayer.class.getSimpleName();

    public float streamVolume;
    public float maxStreamVolume;
    public float normalizedVolume;

    /**
     * Weak, so the player does not keep the context alive; loadSound does nothing once the context
     * has been collected.
     */
    public WeakReference<Context> contextRef;

    public SoundPool soundPool;

    public SoundPlayer(Context context) {
        this.contextRef = new WeakReference<>(context);
        if (contextRef.get() == null) {
            // A null context fails construction at once.
            throw new RuntimeException("Sound Pool initialize error.");
        }
        initSoundPool(contextRef.get());
    }

    public final void initSoundPool(Context context) {
        AudioManager am = (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
        streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxStreamVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // For example, music volume 6 of a maximum 15 gives 0.4, used for both channels in
        // playSound. The value is fixed at construction and does not follow later volume changes.
        normalizedVolume = streamVolume / maxStreamVolume;
        try {
            // Up to 10 streams can play at once. If construction throws, soundPool stays null and
            // the other methods skip their work.
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        } catch (Exception e) {
            LegacyLog.logException(TAG, "Exception", e);
        }
    }

    /**
     * Returns -1 when there is no pool, the context is gone or loading throws; playSound treats -1
     * as a failed load.
     */
    public int loadSound(int resId) {
        int loadId = -1;
        if (soundPool != null && contextRef.get() != null) {
            try {
                loadId = soundPool.load(contextRef.get(), resId, 1);
            } catch (Exception e) {
                LegacyLog.logException(TAG, "Exception", e);
            }
        }
        return loadId;
    }

    public int playSound(int soundId) {
        int playId = 0;

        if (soundId == -1) {
            LegacyLog.logFatal(TAG, "load sound fail");
            return playId;
        }

        if (soundPool != null) {
            try {
                // Priority 1, loop 0 so the sound plays once, at normal rate; SoundPool returns 0
                // when it cannot play, matching this method's default.
                playId = soundPool.play(soundId, normalizedVolume, normalizedVolume,
                        1, 0, 1f);
            } catch (Exception e) {
                LegacyLog.logException(TAG, "Exception", e);
            }
        }
        return playId;
    }

    public void release() {
        if (soundPool != null) {
            try {
                soundPool.release();
            } catch (Exception e) {
                LegacyLog.logException(TAG, "Exception", e);
            }
        }
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        LegacyLog.logWarning(TAG, "[onLoadComplete],sampleId:%s,status:%s", sampleId, status);
        if (this.soundPool != null) {
            // Plays the loaded sample at full volume with loop -1, which SoundPool repeats until
            // the stream is stopped.
            this.soundPool.play(sampleId, 1, 1, 0, -1, 1);
        }
    }
}
