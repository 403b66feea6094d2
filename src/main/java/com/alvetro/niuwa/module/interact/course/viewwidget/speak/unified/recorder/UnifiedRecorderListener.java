/*
 * Callbacks from the recorder's worker thread: audio chunks with an end flag of 0 or 1, per-buffer
 * volume, and error messages.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.recorder;

import org.json.JSONException;

public interface UnifiedRecorderListener {
   void didOutputAudio(byte[] data, long length, int isEnd);

   void dispatchDecibelValue(Double decibel) throws JSONException;

   void onError(String message);
}
