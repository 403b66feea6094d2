/*
 * Provides the routed study service: openStudy launches TransitionActivity from the given
 * activity, carrying the sub-lesson and the lesson detail as intent extras under fixed keys.
 */
package com.bravomex.lessondetail2.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvetro.common.router.IStudyService;
import com.alvetro.niuwa.logic.network.json.LessonDetailData;
import com.bravomex.lessondetail2.TransitionActivity;

@Route(path = "/study/study_service")
public final class StudyServiceImpl implements IStudyService {

    /**
     * Needs no setup, so the context passed when the service is created is ignored.
     */
    @Override
    public void init(final Context context) {
    }

    @Override
    public void openStudy(Activity activity, LessonDetailData.SubLesson subLesson, LessonDetailData lessonDetail) {
        // Without an activity there is nothing to start from, so the call does nothing.
        if (activity != null) {
            Intent intent = new Intent(activity, TransitionActivity.class);
            intent.putExtra("param_sublesson_data", subLesson);
            intent.putExtra("param_lesson_data", lessonDetail);
            activity.startActivity(intent);
        }
    }

}
