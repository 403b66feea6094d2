/*
 * Receives the outcomes of a recording and speech recognition session: result, error, recording
 * end, low level, decibel readings and auto-stop. onDecibelValue may throw JSONException.
 */
package com.alvetro.niuwa.module.game;

import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr.UnifiedASRError;

import org.json.JSONException;

public interface ExposeCallBack {
  void onSuccess(boolean asr_result, String input, String filePath, String base64);

  void onError(UnifiedASRError error);
  void onRecordFinish(String path);
  void onSOEDbLow();

  void onDecibelValue(double dbValue) throws JSONException;

  void onSOEAutoStop(String input);
}
