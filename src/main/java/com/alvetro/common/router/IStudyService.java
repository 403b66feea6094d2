/*
 * ARouter provider contract that opens study for one sub-lesson of given lesson detail data from
 * an Activity.
 */
package com.alvetro.common.router;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alvetro.niuwa.logic.network.json.LessonDetailData;

public interface IStudyService extends IProvider {
    void openStudy(Activity activity, LessonDetailData.SubLesson subLesson, LessonDetailData studyData);
}
