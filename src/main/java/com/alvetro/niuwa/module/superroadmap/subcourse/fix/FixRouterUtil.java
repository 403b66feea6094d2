/*
 * Holds two routing helpers for sub-lessons. isSubLessonHeadAlive checks a config key against the
 * sub-head resources currently held by SubVideoHeaderReousrceHelper. judjeWhereAbouts finds a
 * sub-lesson inside its lesson and asks the study service, looked up through ARouter, to open the
 * sub-lesson that follows it.
 */
package com.alvetro.niuwa.module.superroadmap.subcourse.fix;

import android.app.Activity;

import com.alvetro.common.router.IStudyService;
import com.alvetro.niuwa.logic.network.json.LessonDetailData;
import com.alvetro.niuwa.logic.network.json.SubHeadDataModel;
import com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper;

import app.log.compat.LegacyLog;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FixRouterUtil {

    public static final FixRouterUtil INSTANCE = new FixRouterUtil();

    private static final String TAG = FixRouterUtil.class.getSimpleName();

    private FixRouterUtil() {

    }

    /**
     * Returns true only when sub-head data is present and its resource map is non-null, non-empty
     * and contains the config key. Every call logs the key and the helper's JSON as a warning.
     */
    public final boolean isSubLessonHeadAlive(String config) {
        Intrinsics.checkNotNullParameter(config, "config");
        LegacyLog.logWarning(TAG, "isSubLessonHeadAlive - config : " + config + " ; data : " + SubVideoHeaderReousrceHelper.INSTANCE.toJson());
        SubHeadDataModel.SubHeadResource subHeadData = SubVideoHeaderReousrceHelper.INSTANCE.getSubHeadData();
        if (subHeadData != null) {
            HashMap<String, SubHeadDataModel.SubHeadResource.SubHeadUrlResource> resource = subHeadData.getResource();
            if (resource != null && resource.isEmpty()) {
                return false;
            } else {
                return resource != null && resource.containsKey(config);
            }
        }
        return false;


    }

    /**
     * For each sub-lesson matching lesson by resource id and type, opens the next sub-lesson if it
     * is not complete and its required value is not 0. Every matching entry is handled, not only
     * the first. subLessonStatus is not read.
     */
    public final void judjeWhereAbouts(Activity activity, LessonDetailData.SubLesson lesson, LessonDetailData data, String subLessonStatus) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (data != null) {
            List<LessonDetailData.SubLesson> subLessons = data.getSubLessons();
            if (subLessons != null) {
                int index = 0;
                for (Object element : subLessons) {
                    int nextLoopIndex = index + 1;
                    // The index can only become negative when the int counter wraps after
                    // Integer.MAX_VALUE elements. In that case the list helper throws instead of
                    // continuing with a wrong index.
                    if (index >= 0) {
                        LessonDetailData.SubLesson subLesson = (LessonDetailData.SubLesson) element;
                        LessonDetailData.Resource resource = subLesson.getResource();
                        LessonDetailData.SubLesson nextSubLesson = null;
                        String id = resource == null ? null : resource.getId();
                        String id2 = (lesson == null || (resource = lesson.getResource()) == null) ? null : resource.getId();
                        // Ids are compared with null-aware equality, so a sub-lesson without a
                        // resource matches when the given lesson, its resource or its id is also
                        // null. Types are then compared in the same way.
                        if (Intrinsics.areEqual(id, id2)) {
                            LessonDetailData.Resource resource2 = subLesson.getResource();
                            String type = resource2 == null ? null : resource2.getType();
                            id2 = (lesson == null || (resource2 = lesson.getResource()) == null) ? null : resource2.getType();
                            if (Intrinsics.areEqual(type, id2)) {
                                int nextIndex = index + 1;
                                List<LessonDetailData.SubLesson> subLessons2 = data.getSubLessons();
                                Integer size = subLessons2 == null ? null : subLessons2.size();
                                Intrinsics.checkNotNull(size);
                                // A match in the last position has no successor and is skipped.
                                // For example, with three sub-lessons a match at index 1 checks
                                // index 2, while a match at index 2 opens nothing.
                                if (index < size - 1) {
                                    List<LessonDetailData.SubLesson> subLessons3 = data.getSubLessons();
                                    nextSubLesson = subLessons3 == null ? null : subLessons3.get(nextIndex);
                                    // Before each check, the list is read again from data and the
                                    // element at nextIndex is fetched anew.
                                    Intrinsics.checkNotNull(nextSubLesson);
                                    if (!nextSubLesson.isSubLessonComplete()) {
                                        List<LessonDetailData.SubLesson> subLessons4 = data.getSubLessons();
                                        nextSubLesson = subLessons4 == null ? null : subLessons4.get(nextIndex);
                                        Intrinsics.checkNotNull(nextSubLesson);
                                        if (nextSubLesson.getRequired() != 0) {
                                            List<LessonDetailData.SubLesson> subLessons6 = data.getSubLessons();
                                            nextSubLesson = subLessons6 == null ? null : subLessons6.get(nextIndex);
                                            if (nextSubLesson != null) {
                                                // The service is resolved by its route path on every
                                                // match. If no service is found, nothing is opened.
                                                IStudyService service = (IStudyService) ARouter.getInstance().build("/study/study_service").navigation();
                                                if (service != null) {
                                                    service.openStudy(activity, nextSubLesson, data);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        index = nextLoopIndex;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
            }
        }
    }
}
