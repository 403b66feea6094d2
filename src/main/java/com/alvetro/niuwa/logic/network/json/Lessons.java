/*
 * Models a lesson returned by the server, together with its embedded activities (subs) and
 * assorted display data. Most behaviour is string classification: SubsBean methods test its
 * status, its typ, or its ResourceBean's typ against fixed values, and Attachment does the same
 * for its mode and lessonType. Lesson-level methods then scan subs with those predicates to decide
 * whether an exam or practice is present, which item is current and which report to show. The only
 * method that changes state is setAutoPlay.
 */
package com.alvetro.niuwa.logic.network.json;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.alvetro.niuwa.module.superroadmap.SuperRoadMapItem;

import app.core.util.common.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Lessons implements Serializable {
    private static final long serialVersionUID = 2911647439319989315L;

    /**
     * Lesson scheduling and display attributes. Its predicates compare lessonType and mode
     * case-insensitively, so null values simply fail every equality test.
     */
    public static class Attachment implements Serializable {

        public String mode;

        public int dayCount;

        public boolean isTodayCourse;
        public String week;

        public String level; // 等级

        public String unit; // 单元 Unit

        public int index; // 课程 index

        public String lessonType;

        public String cn_ttl;

        public boolean isCurrent;

        public boolean isPaidCurLv;


        public boolean isFree;

        public boolean isPreview;

        //首次免费课程
        public boolean isFirstFreeLesson;

        public String desc;

        public boolean isPreviewOrPreparation() {
            return "preparation".equalsIgnoreCase(lessonType)
                    || "preview".equalsIgnoreCase(lessonType);
        }

        public boolean isTcLesson() {
            return "tc".equalsIgnoreCase(lessonType);
        }

        /**
         * Inverted test: any mode other than freedom, including a null mode, counts as plan mode.
         * SubsBean.isPlanMode instead needs planning exactly.
         */
        public boolean isPlanMode() {
            return !"freedom".equalsIgnoreCase(mode);
        }
    }

    /**
     * One activity inside a lesson. Status predicates read status, game predicates read typ, and
     * content predicates read resource.typ. All of them use case-sensitive equals, except
     * isPlanMode.
     */
    public static class SubsBean implements Serializable {
        /**
         * UI label
         */
        public static final String HEADER = "header";
        /**
         * HEADER and FOOTER equal the values that isHeader and isFooter look for in resource.typ,
         * and SPECIAL equals the status that isSpecial checks.
         */
        public static final String FOOTER = "footer";
        public static final String SPECIAL = "special";
        private static final long serialVersionUID = 9132538088655624435L;
        public String name;

        public String desc;

        public String status;

        public String _id;

        public String typ;

        public String tgt;

        private String thmb;

        @SerializedName("thmbV8")
        private String thumbnail;

        private String thmbV9;

        public String mode;

        public float score;

        public int rating;

        public ResourceBean resource;

        private boolean isAutoPlay;

        public String getThmbV9() {
            return thmbV9;
        }

        /**
         * Falls back to thmb whenever thmbV8 is null or empty, so the result can still be null if
         * both are missing.
         */
        public String getThumbnail() {
            return hasThumbnail() ? thumbnail : thmb;
        }

        public boolean hasThumbnail() {
            return !StringUtils.isEmpty(thumbnail);
        }

        public boolean hasThmbV9() {
            return !StringUtils.isEmpty(thmbV9);
        }

        public boolean isCompleted() {
            // Status matches are exact, so a status of Completed with a capital letter makes
            // isCompleted false.
            return "completed".equals(status);
        }

        public boolean isCurrent() {
            return "current".equals(status);
        }

        public boolean isLocked() {
            return "locked".equals(status);
        }

        public boolean isSpecial() {
            return "special".equals(status);
        }

        public boolean isAlphabetGame() {
            return "alphabet".equals(typ);
        }

        public boolean isTalkGame() {
            return "talk".equals(typ);
        }

        public boolean isTapGame() {
            return "tap".equals(typ);
        }

        public boolean isDragGame() {
            return "drag".equals(typ);
        }

        public boolean isHitGame() {
            return "hit".equals(typ);
        }

        public boolean isPlanMode() {
            return "planning".equalsIgnoreCase(mode);
        }

        public boolean isPracticeChoose() {
            return "practicechoose".equals(typ);
        }

        public boolean isPracticeTalk() {
            return "practicetalk".equals(typ);
        }

        public boolean isFunWatch() {
            return "funwatch".equals(typ);
        }

        public boolean isSongWatch() {
            return "songwatch".equals(typ);
        }

        public boolean isMcWatch() {
            return "watch".equals(typ);
        }

        public boolean isShareReadGame() {
            return "shareread".equals(typ);
        }

        public boolean isAssessment() {
            return "assessment".equals(typ);
        }

        /**
         * Broader than isAssessment, because it also accepts unittest; it uses the outer class
         * constants.
         */
        public boolean isTest() {
            return assessment.equals(typ) || unitTest.equals(typ);
        }

        public boolean isReviewClassGame() {
            return "reviewclasses".equals(typ);
        }

        public boolean isGame() {
            return isTapGame() || isTalkGame() || isAlphabetGame() || isDragGame() || isHitGame();
        }

        public boolean isInteractionGame() {
            return resource != null && "interaction".equals(resource.typ);
        }

        public boolean isNativeGame() {
            return resource != null && "native_game".equals(resource.typ);
        }

        /**
         * Tests the same five values as isGame, but against resource.typ instead of the sub's own
         * typ, so the two can disagree. The list is rebuilt on each call.
         */
        public boolean isH5Game() {
            List<String> gameTypes = Arrays.asList("alphabet", "talk", "tap", "drag", "hit");
            return resource != null && gameTypes.contains(resource.typ);
        }

        /**
         * True for a newinteraction sub that has no thmbV9 image.
         */
        public boolean isNeedEnlargeIcon() {
            return isNewInteractionGame() && !hasThmbV9();
        }

        public boolean isNewInteractionGame() {
            return "newinteraction".equals(typ);
        }

        public boolean isVideo() {
            return resource != null && "video".equals(resource.typ);
        }

        /**
         * Listen, read and point resources count as books, and each of those helpers returns false
         * when resource is null.
         */
        public boolean isBook() {
            return isListen() || isRead() || isPoint();
        }

        public boolean isFooter() {
            return resource != null && "footer".equals(resource.typ);
        }

        public boolean isHeader() {
            return resource != null && "header".equals(resource.typ);
        }

        public boolean isListen() {
            return resource != null && "listen".equals(resource.typ);
        }

        public boolean isRead() {
            return resource != null && "read".equals(resource.typ);
        }

        public boolean isPronounce() {
            return resource != null && "pronounce".equals(resource.typ);
        }

        public boolean isPoint() {
            return resource != null && "point".equals(resource.typ);
        }

        public boolean needSystemPermission() {
            return isNativeGame() || isInteractionGame() || isBook();
        }

        public boolean hasResId() {
            return resource != null && !TextUtils.isEmpty(resource._id);
        }

        /**
         * Needs a resource and a non-negative score, so -1 means no score while 0 is a real score.
         */
        public boolean hasScore() {
            return resource != null && score >= 0;
        }

        /**
         * Only -1 means unrated; any other value, including other negatives, counts as a rating.
         */
        public boolean hasRating() {
            return rating != -1;
        }

        public boolean isAutoPlay() {
            return isAutoPlay;
        }

        public void setAutoPlay(boolean autoPlay) {
            isAutoPlay = autoPlay;
        }

        /**
         * Its typ drives SubsBean's content predicates, such as isVideo, isBook and isHeader.
         */
        public static class ResourceBean implements Serializable {
            public String typ;
            private static final long serialVersionUID = 1686758552010163624L;
            public String _id;
            public ArrayList<String> packages;
            public String tgt;
        }
    }
    /**
     * 邀请海报返回给前端的数据
     */
    public static class PosterPosition implements Serializable {
        public float x;
        public float y;
        public float w;
        public float h;
        public float q;

    }

    /**
     * A status other than available or exhausted, including null, makes both predicates false.
     */
    public static class SkipButton implements Serializable {
        private static final long serialVersionUID = 2456071823227044749L;
        public String status;
        public String tgt;
        @SerializedName("nextLessonId")
        public String nextLessonId;

        public boolean isAvailable() {
            return "available".equals(status);
        }

        public boolean hasExhausted() {
            return "exhausted".equals(status);
        }
    }

    /**
     * Kept private in Lessons, and only its target is exposed, through getParentCourseTarget.
     */
    public static class ParentCourse implements Serializable {
        private static final long serialVersionUID = -3400367298044498786L;

        @SerializedName("thmb")
        public String thumbnail;

        @SerializedName("tgt")
        public String target;
    }

    /**
     * Read by SubsBean.isTest; a static nested class can access these private static fields.
     */
    private static final String assessment = "assessment";
    private static final String unitTest = "unittest";

    public String status;

    public String unit;

    public String ttl;

    public String _id;

    public boolean pay;

    public String unitDesc;

    public String desc;
    public String cn_ttl;
    public String thmb;

    public String audio;

    public String buy;

    public Attachment attachment;

    public StoryBook storybook;
    /**
     * 内嵌游戏列表
     */
    public List<SubsBean> subs;

    /**
     * 自选课
     */
    public List<Lessons.SubsBean> optionalsubs;

    /**
     * 进群弹窗
     */
    @SerializedName("promoter_popup")
    public PromoterPopUp promoterPopUp;

    public int code;

    public ArrayList<String> packages;

    public int avg_time;

    public int doneusers;

    public List<String> preLoadImages;

    @SerializedName("poster_position")
    public PosterPosition posterPosition;

    //当前课程
    @SerializedName("current")
    public boolean current;

    /**
     * 微信邀请长海报 url
     */
    @SerializedName("poster_url")
    public String posterUrl;

    /**
     * 微信邀请海报二维码 url
     */
    @SerializedName("poster_qrcode")
    public String posterQrCode;

    public boolean optional_hand;

    /**
     * 报告类型
     */
    public ReportType reportType;

    private ParentCourse parentCourse;

    /**
     * 跳过按钮
     */
    @SerializedName("skipButton")
    public SkipButton skipButton;
    /**
     * 是否展示金手指
     */
    public boolean showHand;

    /**
     * xshare 课程数据
     */
    public XShareEntry xshareEntry;

    public TestReport testReport;

    /**
     * The numeric type follows declaration order 0, 1, 2. getReportType picks one from subs when
     * the server sends none.
     */
    public enum ReportType {
        /**
         * 无报告
         */
        NO_REPORT(0),
        /**
         * 瓜报告
         */
        GUA_REPORT(1),

        /**
         * 测试评估报告
         */
        TEST_REPORT(2);

        public int type;

        ReportType(int type) {
            this.type = type;
        }
    }

    public static class TestReport implements Serializable {
        public int score;
    }

    public static class StoryBook implements Serializable {
        private static final long serialVersionUID = -8220695881476992133L;
        public String tgt;
        public String thmb;
    }

    public float score = -1;

    public boolean nativeReport = false;

    public boolean alert = false;

    public SuperRoadMapItem.DataBean.AlertMeta alertMeta;

    public boolean hasLessonID() {
        return !TextUtils.isEmpty(_id);
    }

    public boolean isBuy1V1() {
        return "buy1v1".equalsIgnoreCase(buy);
    }

    public boolean isBuyRoadMap() {
        return "buyroadmap".equalsIgnoreCase(buy);
    }

    /**
     * Only checks that storybook is present, not that its tgt or thmb are set.
     */
    public boolean hasBook() {
        return storybook != null;
    }

    /**
     * Case-sensitive, unlike isLessonComplete, which also accepts Completed or COMPLETED.
     */
    public boolean isComplete() {
        return "completed".equals(status);
    }

    public boolean isLessonComplete() {return "completed".equalsIgnoreCase(status);}

    /**
     * Only typ assessment counts here, so a unittest sub does not, although SubsBean.isTest
     * accepts it. Null or empty subs give false.
     */
    public boolean hasExam() {
        if (subs == null) return false;

        for (SubsBean subsBean : subs) {
            if (subsBean.isAssessment()) return true;
        }

        return false;
    }

    public boolean hasPractise() {
        if (subs == null) return false;

        for (SubsBean subsBean : subs) {
            if (subsBean.isPracticeChoose() || subsBean.isPracticeTalk()) return true;
        }

        return false;
    }

    /**
     * Counts the subs before the first one whose status is current: for completed, completed,
     * current, locked it returns 2. With no current sub it returns subs.size(), one past the last
     * index, and with null subs it returns 0.
     */
    public int getCurrentPosition() {
        int currentItem = 0;
        if (subs != null) {
            for (SubsBean bean : subs) {
                if (bean.isCurrent()) {
                    break;
                }
                currentItem++;
            }
        }
        return currentItem;
    }

    /**
     * Null when the response has no parent course.
     */
    public String getParentCourseTarget() {
        return parentCourse != null ? parentCourse.target : null;
    }

    /**
     * An explicit reportType wins. Otherwise each sub is scanned: an assessment or exam sub
     * returns TEST_REPORT at once, while the practice-style types only set GUA_REPORT and keep
     * scanning, so a later exam still wins. For drag, video, exam the result is TEST_REPORT; for
     * drag, video it is GUA_REPORT; for video alone, or for null subs, it is NO_REPORT. tap and
     * hit are not listed, so they never produce a report here.
     */
    public ReportType getReportType() {
        ReportType type = ReportType.NO_REPORT;
        if (reportType != null) {
            return reportType;
        }

        if (subs != null) {
            for (SubsBean subsBean : subs) {
                switch (subsBean.typ) {
                    case "drag":
                    case "alphabet":
                    case "phalphabet":
                    case "mcalphabet":
                    case "talk":
                    case "tbl":
                    case "tblplay":
                    case "lessonpractice":
                    case "comprehension":
                    case "point":
                    case "read":
                        type = ReportType.GUA_REPORT;
                        break;
                    case "assessment":
                    case "exam":
                        type = ReportType.TEST_REPORT;
                        return type;
                    default:
                        break;
                }
            }
        }

        return type;
    }

    /**
     * Whitelist of sub types that can carry a score, matched case-sensitively. It is wider than
     * the list in getReportType, adding tap, hit, learnword, course_report and others, and any
     * type not named returns false.
     */
    public static boolean canHasScore(String typ) {
        switch (typ) {
            case "assessment":
            case "drag":
            case "tap":
            case "alphabet":
            case "phalphabet":
            case "mcalphabet":
            case "talk":
            case "tbl":
            case "tblplay":
            case "lessonpractice":
            case "lessonpractice1":
            case "point":
            case "read":
            case "learnword":
            case "course_report":
            case "practicechoose":
            case "practicetalk":
            case "shareread":
            case "hit":
            case "comprehension":
            case "independent_reading":
                return true;
            default:
                return false;
        }
    }
}
