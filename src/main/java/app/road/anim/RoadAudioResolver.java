/*
 * Maps two fixed audio keys to raw resource ids through the shared AudioPlayer. Any other key,
 * null included, falls through to -1, because equals is called on the literal.
 */
package app.road.anim;

import android.content.Context;

import com.bravomex.media.MediaAudioRes;

import app.lang.audio.AudioPlayer;

public final class RoadAudioResolver {
    public static final RoadAudioResolver INSTANCE = new RoadAudioResolver();

    public final int getAudioResId(Context context, String audioKey) {
        if ("audio_1080_09".equals(audioKey)) {
            return AudioPlayer.getInstance().resolveRawId(context, MediaAudioRes.RoadLearn);
        }
        if ("audio_1080_07".equals(audioKey)) {
            return AudioPlayer.getInstance().resolveRawId(context, MediaAudioRes.RoadBuy);
        }
        return -1;
    }
}
