package com.alvetro.niuwa.module.interact.course.viewwidget.loading;

import java.io.File;

/**
 * The resource-preparing view as PrepareInteractResViewCtrlr sees it: where the lesson zip is
 * saved, where it unzips to, the listener of that unzip, and its progress and text.
 */
public interface IPreStepView extends UnzipFileInterface {

    File getDestFile();

    File getSrcFile();

    String getSaveDir();

    String getPrefix();

    void updateProgress(int progress);

    void updateText(String descStr);
}
