/*
 * Callback interface that is notified with a path name when recording starts.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak;

public interface IStartRecordingListener {

    void onStartRecording(String pathname);
}
