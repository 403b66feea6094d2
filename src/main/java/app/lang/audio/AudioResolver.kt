/*
 * Chooses a raw audio resource id for a MediaAudioRes by mapping it through a lazily created
 * AudioResMapper, then picking the Thai, Chinese or default resource from the device language.
 */
package app.lang.audio

import android.content.Context
import app.core.util.common.DeviceInfo
import com.bravomex.media.MediaAudioRes

class AudioResolver {

    fun pickAudio(context: Context, audioType: MediaAudioRes): Int {
        val RawIds = helper.toRawIds(audioType)
        // Returns -1 when no language is available; the mapping on the previous line has already
        // run by then.
        val lang = DeviceInfo.getLanguage(context) ?: return -1
        return if (isThai(lang)) RawIds.thaiRes() else if (isChinese(lang)) RawIds.chineseRes() else RawIds.defaultRes()
    }

    fun isThai(lang : String) : Boolean {
        return lang.startsWith("th") || lang.startsWith("Th") || lang.startsWith("TH")
    }

    fun isChinese(lang : String) : Boolean {
        return lang.startsWith("zh") || lang.startsWith("Zh") || lang.startsWith("ZH")
    }

    private val helper : AudioResMapper by lazy { AudioResMapper() }
}
