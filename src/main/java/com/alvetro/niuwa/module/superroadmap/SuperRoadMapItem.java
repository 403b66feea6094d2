/*
 * Models a road-map response as nested Gson-mapped beans: a code plus a DataBean holding lessons,
 * units, reviews, buttons and assorted metadata. The outer class answers presence and state
 * questions about data, most of them checking data and the relevant child for null before reading
 * it. LessonsBean turns its raw status, pop and score values into booleans, labels, thumbnail
 * names and dialog text. Every nested type implements Serializable, so the whole tree can be
 * Java-serialized as one object once Gson has filled it.
 */
package com.alvetro.niuwa.module.superroadmap;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.alvetro.niuwa.logic.network.json.Planner;

import i.p.q.g.g.common.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuperRoadMapItem implements Serializable {

    @SerializedName("code")
    public int code;

    @SerializedName("data")
    public DataBean data;

    /**
     * Returns data.lessons as-is without checking data, so it needs data to be non-null;
     * hasLessons is the guarded check for a non-empty list.
     */
    public List<DataBean.LessonsBean> getLessonData() {
        return data.lessons;
    }

    /**
     * hasBtn runs first, so data.button is non-null before its id is read, and a null id compares
     * unequal to the literal and gives false. The same id decides this and
     * isEnrollGuaGuaAmericanEnglish, so at most one of them is true.
     */
    public boolean isBuyGuaGuaAmericanEnglish() {
        return hasBtn() && "wechatpurchase".equals(data.button.id);
    }

    public boolean isEnrollGuaGuaAmericanEnglish() {
        return hasBtn() && "wechathome".equals(data.button.id);
    }

    /**
     * roadSign and entranceTestBtn are private with no getters, so callers only learn whether Gson
     * filled them, never their contents.
     */
    public boolean hasRoadSign() {
        return data != null && data.roadSign != null;
    }

    public boolean hasEntranceTestBtn() {
        return data != null && data.entranceTestBtn != null;
    }

    public boolean hasBtn() {
        return data != null && data.button != null;
    }

    public boolean hasLessons() {
        return data != null && !CollectionUtils.isEmpty(data.lessons);
    }

    /**
     * TextUtils.isEmpty treats null and zero-length text alike, so a group present in the JSON
     * with an empty button label still counts as absent.
     */
    public boolean hasWechatGroup() {
        return data != null && data.wechatGroup != null && !TextUtils.isEmpty(data.wechatGroup.button);
    }

    /**
     * Checks reply1 independently of the button label, so this can be true while hasWechatGroup is
     * false.
     */
    public boolean hasReply1() {
        return data != null && data.wechatGroup != null && !TextUtils.isEmpty(data.wechatGroup.reply1);
    }

    /**
     * paidCurLv has no SerializedName, so under Gson's default naming it is read from the key
     * paidCurLv; a missing key or null data both give false.
     */
    public boolean isPaidCurLv() {
        return data != null && data.paidCurLv;
    }

    /**
     * Gson fills even the private fields here by reflection. Any field whose type is not
     * Serializable makes Java serialization of the whole item throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        @SerializedName("meta")
        public MetaBean meta;

        @SerializedName("button")
        public ButtonBean button;


        @SerializedName("lessons")
        public List<LessonsBean> lessons;

        @SerializedName("roadsign")
        private String roadSign;

        @SerializedName("admissionBtn")
        private EntranceTestButton entranceTestBtn;

        @SerializedName("parentCourse")
        public ParentCourse parentCourse;

        // 计划详情
        @SerializedName("planner")
        public Planner planner;

        @SerializedName("reviews")
        public List<Review> reviews;
        /**
         * Fields without SerializedName, such as mask, alertMeta and preview, bind to JSON keys
         * spelled exactly like the field under Gson's default naming.
         */
        public String mask;

        public AlertMeta alertMeta;

        @SerializedName("wechatgroup")
        public WechatGroup wechatGroup;

        @SerializedName("units")
        public List<UnitsBean> units;

        public LessonsBean preview;

        private boolean paidCurLv;

        /**
         * The JSON key contains a hyphen, which is not a legal Java identifier, so the annotation
         * is the only way to bind it.
         */
        @SerializedName("check-state")
        public String checkState;

        /**
         * Collects each unit's id in list order; duplicates are kept, a null id is added as null,
         * and units must be non-null before this is called.
         */
        public List<String> getUnitIdList() {
            List<String> unitIds = new ArrayList<>();
            for (SuperRoadMapItem.DataBean.UnitsBean units : units) {
                unitIds.add(units.id);
            }
            return unitIds;
        }

        public static class MetaBean implements Serializable {

            @SerializedName("all")
            public int all;
            @SerializedName("cur")
            public int cur;

            /**
             * 用户拿证书的时间，时间戳为:毫秒
             */
            public long diplomaCompleteTime;
        }

        public static class ButtonBean implements Serializable {

            @SerializedName("id")
            public String id;
            @SerializedName("url")
            public String url;
            @SerializedName("button")
            public String button;
        }

        public static class UnitsBean implements Serializable {

            @SerializedName("ttl")
            public String ttl;
            @SerializedName("name")
            public String name;
            @SerializedName("_id")
            public String id;
            @SerializedName("desc")
            public String desc;
            @SerializedName("weekDesc")
            public String weekDesc;
            public String unitIndex;
        }

        /**
         * Two separate string fields drive a lesson's state: status, compared ignoring case
         * against completed, absent and locked, and pop, compared exactly against the constants
         * here to pick which prompt applies.
         */
        public static class LessonsBean implements Serializable {

            // 不变的status
            public static final String COMPLETED = "completed";
            /**
             * Only COMPLETED is matched against status; UNCOMPLETED and the constants after it are
             * matched against pop.
             */
            public static final String UNCOMPLETED = "uncompleted";
            public static final String NOT_START = "notstart";
            public static final String TO_99_PURCHASE = "to99Purchase";
            public static final String NEED_SIGNUP = "needsignup";
            public static final String NEED_BUY = "needbuy";
            public static final String REFUNDED = "refunded";
            public static final String NOT_READY = "notready";
            public static final String UNOPENED = "unopened";

            @SerializedName("_id")
            public String id;
            @SerializedName("unit")
            public String unit;
            @SerializedName("ttl")
            public String ttl;
            @SerializedName("status")
            public String status;
            @SerializedName("pop")
            public String pop;
            @SerializedName("thmb")
            public String thmb;
            /**
             * Defaults to -1, so a lesson with no score key falls in none of the isGood,
             * isVeryGood or isExcellent bands; Gson keeps this initializer because it builds the
             * object through the no-arg constructor.
             */
            @SerializedName("score")
            public int score = -1;

            // 记录自己的状态
            public String initStatus;

            // 当前课程
            @SerializedName("current")
            public boolean current;

            @SerializedName("date")
            public String date;

            // 表示开课日期
            public String unlockDate;

            @SerializedName("preview")
            private boolean preview;

            public void setPreview(boolean preview) {
                this.preview = preview;
            }

            public boolean isPreview() {
                return preview;
            }

            public boolean isLessonComplete() {
                return COMPLETED.equalsIgnoreCase(status);
            }

            public boolean isLessonAbsent() {
                return "absent".equalsIgnoreCase(status);
            }

            public boolean isLessonLocked() {
                return "locked".equalsIgnoreCase(status);
            }

            /**
             * The score bands split at 46 and 80 with no gap or overlap: 0 to 45 here, 46 to 79 in
             * isVeryGood, 80 and up in isExcellent. For example 45 is good, 46 very good, 80
             * excellent, and -1 none of them.
             */
            public boolean isGood() {
                return score >= 0 && score < 46;
            }

            public boolean isVeryGood() {
                return score >= 46 && score < 80;
            }

            public boolean isExcellent() {
                return score >= 80;
            }

            /**
             * Reads mode, declared further down; the match ignores case, so Planning also counts.
             */
            public boolean isPlanMode() {
                return "planning".equalsIgnoreCase(mode);
            }

            public boolean isNeedSignUp() {
                return NEED_SIGNUP.equals(pop);
            }

            public boolean isNeedBuy() {
                return NEED_BUY.equals(pop);
            }

            /**
             * alert is private with no SerializedName, so it is read from the key alert under
             * Gson's default naming.
             */
            public boolean isNeedAlert() {
                return alert;
            }

            @SerializedName("free")
            public boolean free;
            // 是否是需要单独打开网页
            @SerializedName("intodetail")
            public boolean goToDetail;

            public boolean isGoToDetail() {
                return goToDetail;
            }

            // 是否需要弹窗警告
            private boolean alert;

            // 当前课程
            public boolean isCurrent() {
                return current;
            }

            /**
             * Appends _comp before .png only when the given status equals completed in any case:
             * thmb abc gives abc_comp.png for completed and abc.png otherwise. Taking status as a
             * parameter lets any state be rendered; the no-arg form passes the lesson's own
             * status.
             */
            public String getThumbnail(String status) {
                String end = ".png";
                if (COMPLETED.equalsIgnoreCase(status)) {
                    end = "_comp" + end;
                }
                return thmb  + end;
            }

            public String getThumbnail() {
                return getThumbnail(status);
            }

            // 添加课程标识顺序
            public int count;

            // day标示
            public String flag;

            // 气泡Bubble文案
            public String bubble;

            public String mode;

            public String planning;

            public boolean unOpened() {
                return UNOPENED.equals(pop);
            }

            public boolean isNotReady() {
                return NOT_READY.equals(pop);
            }

            public boolean isRefunded() {
                return REFUNDED.equals(pop);
            }

            public boolean isTo99Purchase() {
                return TO_99_PURCHASE.equals(pop);
            }

            public boolean isNotStart() {
                return NOT_START.equals(pop);
            }

            /**
             * @return 根据课程前面的count 表示星期显示day
             */
            public String getTypeByPos() {
                // Pads counts 1 to 9 to two digits: count 3 gives day03 and 12 gives day12, while
                // 0 or negative values skip padding, giving day0 or day-1.
                if (count >= 1 && count <= 9) {
                    return "day" + "0" + count;
                }
                return "day" + count;
            }

            /**
             * 根据pop字段来判断
             * @return 获取dialog显示文案
             */
            public String getPopDesc() {
                // Checks pop in a fixed order and returns the first matching fixed message:
                // notready, then needbuy, then uncompleted, then refunded. Any other pop,
                // including null, needsignup or unopened, falls through to the final message.
                if (isNotReady()) {
                    return "\u5b66\u5b8c\u524d\u9762\u7684\u8bfe\u7a0b\u624d\u53ef\u4ee5\u8fdb\u5165\u54e6";
                } else if (isNeedBuy()) {
                    return "\u9700\u8981\u8d2d\u4e70\u624d\u53ef\u4ee5\u89e3\u9501\u8bfe\u7a0b\u54e6";
                } else if (isNeedCompleted()) {
                    return "\u9700\u8981\u5b8c\u6210\u671f\u672b\u8003\u8bd5\u624d\u53ef\u4ee5\u9886\u53d6\u7ed3\u4e1a\u8bc1\u4e66\u54e6";
                } else if (isRefunded()) {
                    return "\u8bfe\u7a0b\u5df2\u9000\u6b3e";
                }

                return "\u91cd\u65b0\u62a5\u540d\u624d\u53ef\u4ee5\u89e3\u9501\u8bfe\u7a0b\u54e6";
            }

            // pop为uncompleted时需要先完成课程
            public boolean isNeedCompleted() {
                return UNCOMPLETED.equals(pop);
            }

            /**
             * @return 课程状态描述
             */
            public String getState() {
                // Completed wins over everything else. An absent lesson reports Uncompleted when
                // it is the current lesson and Skip otherwise; locked gives Locked, and any other
                // status, or null, gives an empty string.
                if (isLessonComplete()) {
                    return "Completed";
                }

                if (isLessonAbsent()) {
                    if (isCurrent()) {
                        return "Uncompleted";
                    } else {
                        return "Skip";
                    }
                }

                if (isLessonLocked()) {
                    return "Locked";
                }
                return "";
            }

            // 是否显示了今天课程
            public boolean showTodayCourse;
        }

        /**
         * 复习课数据
         */
        public static class Review implements Serializable {
            @SerializedName("_id")
            public String id;

            public String unit;
            // 状态 ['locked', 'completed', 'absent', ...]
            public String status;
            /**
             * Unlike LessonsBean.getState, matching here is exact and case-sensitive, and absent
             * maps to Uncompleted with no current-lesson check; an unknown or null status gives an
             * empty string.
             */
            public String getAmplitudeState() {
                if (isCompleted()) {
                    return "Completed";
                }

                if (isAbsent()) {
                    return "Uncompleted";
                }

                if (isLocked()) {
                    return "Locked";
                }
                return "";
            }

            public boolean isLocked() {
                return "locked".equals(status);
            }

            public boolean isCompleted() {
                return "completed".equals(status);
            }

            public boolean isAbsent() {
                return "absent".equals(status);
            }
        }


        public static class ParentCourse implements Serializable {

            public String tgt;
        }

        /**
         * Carries no fields; only whether Gson created it matters, which hasEntranceTestBtn
         * reports.
         */
        public static class EntranceTestButton implements  Serializable {

        }

        public static class WechatGroup implements Serializable {
            @SerializedName("url")
            public String url;
            @SerializedName("button")
            public String button;
            @SerializedName("reply1")
            public String reply1;
        }

        public static class AlertMeta implements Serializable {
            /**
             * Gson reads this value from either the url or the target key, and writes it back only
             * as url.
             */
            @SerializedName(value = "url", alternate = "target")
            public String url;
            public String image;
            public int amount;
            public long countDown;

            @Override
            public String toString() {
                // Builds a fresh Gson on each call and renders this object's fields as JSON text.
                return new Gson().toJson(this);
            }
        }
    }



}
