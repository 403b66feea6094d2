package com.alvetro.niuwa.module.interact.course;

/**
 * Answer of PrepareInteractResViewCtrlr.checkRecordPermission: the microphone is allowed, or not.
 */
public interface CheckPermissionListener {

    void hasRecordPermission();

    void hasNotOpenRecordPermission();
}
