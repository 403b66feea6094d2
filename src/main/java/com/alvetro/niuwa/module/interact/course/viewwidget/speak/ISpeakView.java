package com.alvetro.niuwa.module.interact.course.viewwidget.speak;

/**
 * The speak widget as its controller SpeakViewCtrlr sees it: the volume icon follows the
 * recorder's sound intensity (0 resets it).
 */
public interface ISpeakView {

    void changeVolumeIcon(double volumeDB);
}
