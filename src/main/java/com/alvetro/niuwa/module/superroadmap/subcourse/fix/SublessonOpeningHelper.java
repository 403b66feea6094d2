/*
 * Resolves the file URIs of a sub-lesson's two opening videos, returning an empty string when
 * there is no video. The primary path comes from the lesson-wide head. dealWithTotalHead picks the
 * head link that matches the lesson's head type and turns it into a hashed file name. That name is
 * used only if the file exists in the opening folder and the sub-lesson is the first one of its
 * lesson. The secondary path comes from the sub-lesson's own head config, looked up through
 * SubVideoHeaderReousrceHelper, and it can report a hit or a miss to analytics.
 */
package com.alvetro.niuwa.module.superroadmap.subcourse.fix;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alvetro.common.R;
import com.alvetro.niuwa.logic.network.json.LessonDetailData;
import com.alvetro.niuwa.logic.network.json.TotalHeadData;
import com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper;
import com.alvetro.niuwa.module.mainentrance.videoHeader.VideoHeaderReousrceHelper;

import app.core.AppContext;
import app.core.util.LessonConstants;
import app.core.util.common.StringUtils;
import app.core.util.common.file.FileUtil;

import app.analytics.Analytics;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SublessonOpeningHelper {

    public static final SublessonOpeningHelper INSTANCE = new SublessonOpeningHelper();

    private final static String DEFAULT_SECONDARY_VIDEO_PATH;

    static {
        Context context = AppContext.getContext();
        // The raw-resource URI is built once, when the class loads. A null context puts the word
        // null where the package name goes.
        DEFAULT_SECONDARY_VIDEO_PATH = Uri.parse("android.resource://" + (context == null ? null : context.getPackageName()) + "/" + R.raw.guaranteedsubhead).toString();
    }

    private SublessonOpeningHelper() {

    }

    private final String dealWithTotalHead(LessonDetailData lessonDetailData) {
        String id;
        // Lesson-wide heads are keyed by the first four characters of the lesson id, so the id
        // needs at least four characters. For example, "12345678" becomes "1234".
        if (lessonDetailData != null && (id = lessonDetailData.getId()) != null) {
            id = id.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(id, "this as java.lang.String…ing(startIndex, endIndex)");
        } else{
            id = "";
        }

        if (!VideoHeaderReousrceHelper.INSTANCE.getVideoHeaderReousrce().isEmpty() && !TextUtils.isEmpty(lessonDetailData == null ? null : lessonDetailData.getTotalHeadType())) {
            Map<String, TotalHeadData> videoHeaderReousrce = VideoHeaderReousrceHelper.INSTANCE.getVideoHeaderReousrce();
            if (videoHeaderReousrce.containsKey(id)) {
                TotalHeadData totalHeadData = videoHeaderReousrce.get(id);
                if (totalHeadData != null) {
                    List<TotalHeadData.TotalHead> headList = totalHeadData.getData();
                    if (headList != null) {
                        for (TotalHeadData.TotalHead head : headList) {
                            if (Intrinsics.areEqual(head.getType(), lessonDetailData == null ? null : lessonDetailData.getTotalHeadType())) {
                                if (!StringUtils.isEmpty(head.getTotalHeadLink())) {
                                    // Builds the local name from the link's last path segment. For
                                    // a link ending in "/intro.mp4", the part before the first
                                    // dot, "intro", is MD5-hashed, and the part after the last
                                    // dot, "mp4", is appended after a dot. The first head whose
                                    // type matches and whose link is not empty wins.
                                    return StringUtils.md5((String) CollectionsKt.first(StringsKt.split(CollectionsKt.last(StringsKt.split(head.getTotalHeadLink(), new String[]{"/"}, false, 0)), new String[]{"."}, false, 0))) + "." + CollectionsKt.last(StringsKt.split(CollectionsKt.last(StringsKt.split(head.getTotalHeadLink(), new String[]{"/"}, false, 0)), new String[]{"."}, false, 0));
                                }
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    private final String getSubHeadUri(LessonDetailData.SubLesson subLesson, boolean report) {
        HashMap<String, Object> config = subLesson == null ? null : subLesson.getConfig();
        Intrinsics.checkNotNull(config);
        // String.valueOf turns a missing config entry into the text "null", and that text is then
        // used as the resource name to look up.
        String waterFallHead = String.valueOf(config.get(LessonDetailData.SubLesson.Key.sublessonHead.getKey()));
        File file = SubVideoHeaderReousrceHelper.INSTANCE.getSubVideoResourcePath(waterFallHead);
        Map<String, Object> args = new HashMap<>();
        // The analytics event, carrying the name and a success flag, is sent only when report is
        // true.
        if (report) {
            args.put("Name", waterFallHead);
        }

        if (file.exists()) {
            if (report) {
                args.put("success", true);
                Analytics.track("lesson_head_hit_tech",args);
            }
            // Returns a file: URI string instead of a plain path.
            String absolutePath = file.toURI().toString();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.toURI().toString()");
            return absolutePath;
        } else {
            if (report) {
                args.put("success", false);
                Analytics.track("lesson_head_hit_tech",args);
            }
            return "";
        }
    }

    private final  boolean isFirstSublesson(LessonDetailData.SubLesson subLesson, LessonDetailData lessonDetailData) {
        if (subLesson != null && lessonDetailData != null) {
            List<LessonDetailData.SubLesson> subLessons = lessonDetailData.getSubLessons();
            if (subLessons != null) {
                int index = 0;
                for (Object o : subLessons) {
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Compares with equals, so the result depends on the first element equal to
                    // subLesson. It returns true only if that element sits at position 0, and
                    // false when no element matches.
                    if (Intrinsics.areEqual((LessonDetailData.SubLesson) o,subLesson)) {

                        //当前是第一个
                        return index == 0;
                    }
                    index++;
                }
            }
        }
        return false;
    }

    private final String isVideoDownloadComplete(LessonDetailData lessonDetailData) {
        String videoHeaderName = dealWithTotalHead(lessonDetailData);
        File filePath = new File(FileUtil.getRootDir(AppContext.getContext()).getAbsolutePath(), LessonConstants.sublessonOpening);

        // The opening folder must be a non-empty directory that contains the hashed file.
        // Otherwise the result is an empty string.
        if (filePath.isDirectory() && filePath.list() != null && filePath.list().length != 0 && !StringUtils.isEmpty(videoHeaderName)) {
            if (new File(filePath.getAbsolutePath(), videoHeaderName).exists()) {
                return videoHeaderName;
            }
        }

        return "";
    }

    public final String getPrimaryHeadVideoPath(LessonDetailData.SubLesson subLesson, LessonDetailData lessonDetailData) {
        if(subLesson != null) {
            String url = INSTANCE.isVideoDownloadComplete(lessonDetailData);
            // Only the first sub-lesson of a lesson gets the primary head. The URI is built under
            // VideoHeaderReousrceHelper's resource path using the name checked above.
            if (INSTANCE.isFirstSublesson(subLesson, lessonDetailData) && !TextUtils.isEmpty(url)) {
                return new File(VideoHeaderReousrceHelper.INSTANCE.getResourcePath(), url).toURI().toString();
            }
        }
        return "";
    }

    public final String getSecondaryHeadVideoPath(LessonDetailData.SubLesson subLesson, boolean report) {
        return subLesson == null ? "" : getSubHeadUri(subLesson, report);
    }
}
