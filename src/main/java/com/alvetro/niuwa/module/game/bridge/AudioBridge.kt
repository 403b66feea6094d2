/*
 * Lets the Cocos side play and stop a sound through one shared SimpleMediaPlayer, with this bridge
 * registered as that player's prepared, complete and error listener. A "play" call with a
 * non-empty audioUrl starts playback and is answered later, from onComplete with code 0 or from
 * onError with code -1. An empty audioUrl is answered at once with code -2 and leaves the player
 * untouched. "stop" and the host's onStop halt playback only while it is playing, and onDestroy
 * calls the player's own onDestroy.
 */
package com.alvetro.niuwa.module.game.bridge

import com.alvetro.niuwa.module.mediaplayer.SimpleMediaPlayer
import com.bravomex.bridge.BasePlugin
import com.bravomex.bridge.context.CocosBridgeContext
import org.json.JSONObject

class AudioBridge : BasePlugin(), SimpleMediaPlayer.OnPreparedListener, SimpleMediaPlayer.OnCompleteListener, SimpleMediaPlayer.OnErrorListener{

    companion object{
        const val PLAY_AUDIO = "play"
        const val STOP = "stop"
    }

    /**
     * Built on first access, so the first play, stop, onStop or onDestroy is what creates the
     * player and attaches the listeners.
     */
    private val mediaPlayer by lazy { SimpleMediaPlayer().apply {
        setMediaPlayerListener(this@AudioBridge, this@AudioBridge, this@AudioBridge)
    } }

    // The play request the player's completion or error answers; later audio requests replace callbackId.
    private var playCallbackId: String? = null

    override fun call(context: CocosBridgeContext?): JSONObject {
        when(getAction()){
            PLAY_AUDIO->{
                val url = getParam().optString("audioUrl")
                if(url.isNullOrEmpty()){
                    callJsBridge(callbackId, JSONObject().apply {
                        put("code", -2)
                        put("msg", "audioUrl is Empty")
                    })
                }else{
                    playCallbackId = callbackId
                    mediaPlayer?.start(url)
                }
            }
            STOP->{
                mediaPlayer?.let {
                    if(it.isPlaying) it.stop()
                }
            }
        }
        // Every action, including play, returns BasePlugin's default result; play outcomes reach
        // Cocos only through callJsBridge.
        return super.call(context)
    }
    override fun onPrepared() {

    }
    override fun onComplete() {
        callJsBridge(playCallbackId, JSONObject().apply {
            put("code", 0)
        })
    }

    override fun onError(errorCode: Int) {
        callJsBridge(playCallbackId, JSONObject().apply {
            put("code", -1)
            put("msg", "play audio error:$errorCode")
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer?.let {
            if(it.isPlaying) it.stop()
        }
    }
}
