package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.common.R;
import com.alvetro.niuwa.module.webview.InternalWebActivity;

import app.childlock.gate.UnlockGate;
import app.kv.KvStore;
import app.log.compat.LegacyLog;
import log.JLog;

import java.net.URLDecoder;
import java.util.HashMap;

public class DeepLinkRouter {

    /**
     * Log tag used by handleUrl for its scheme debug line and its failure log.
     */
    public static final String TAG = "b";

    /**
     * Opens the in-app web page for url with no extra intent extras; the page options are read
     * from url itself by openInternalWeb.
     */
    public static void openWeb(String url) {
        openInternalWeb(url, null);
    }
    /**
     * Only onArrival acts: after the target screen is reached it finishes context, but only when
     * isFinish is set and context is an Activity. Found, lost and interrupted navigations leave
     * the caller open, so a failed jump never closes the current screen.
     */
    public static NavigationCallback createFinishCallback(final Context context, final boolean isFinish) {
        NavigationCallback finishCallback = new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onLost(Postcard postcard) {

            }

            @Override
            public void onArrival(Postcard postcard) {
                // Any exception from finish is swallowed so that completing a navigation can never
                // crash the caller.
                try {
                    if (isFinish && context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                } catch (Exception error) {
                }
            }

            @Override
            public void onInterrupt(Postcard postcard) {

            }
        };
        return finishCallback;
    }

    public static void openPurchase(Context context, String source) {
        DeepLinkRouter.openUrl(context, !TextUtils.isEmpty(source) ? "jlgg://purchase/detail" + "?source=" + source : "jlgg://purchase/detail");
    }

    public static void openRoadDetail(Context context, String id) {
        // handleUrl sends this link to the lesson detail screen with the id as its "id" extra; an
        // empty id gives the bare path and an empty id extra.
        DeepLinkRouter.openUrl(context, !TextUtils.isEmpty(id) ? "jlgg://road/detail" + "?id=" + id : "jlgg://road/detail");
    }

    public static void openRoadMap() {
        // Goes straight to ARouter rather than through handleUrl, so no subject or level is set;
        // the two flags clear the existing task and start the map as the root of a new one.
        ARouter.getInstance().build("/road/map").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
    }

    /**
     * @param subject 学科
     * @param level   等级
     */
    public static void openRoadMapFiltered(Context context, String subject, String level) {
        String uriFormat = "jlgg://road/map";
        if (!TextUtils.isEmpty(subject) || !TextUtils.isEmpty(level)) {
            uriFormat += "?";
            if (!TextUtils.isEmpty(subject)) {
                uriFormat += "subject=" + subject;
                if (!TextUtils.isEmpty(level)) {
                    uriFormat += "&level=" + level;
                }
            } else if (!TextUtils.isEmpty(level)) {
                uriFormat += "level=" + level;
            }
        }
        openUrl(context, uriFormat);
    }

    /**
     * 打开学习日历Flutter页面
     *
     * @param context      context
     * @param isExchange   跳转成功后是否关闭当前 Activity
     */
    public static void openStudyCalendar(Context context, Boolean isExchange) {
        // The lesson id comes from the "lesson_current_id" key and is empty when unset;
        // "orientation=landscape" is what makes handleUrl pick the landscape Flutter container.
        String uriFormat = "jlgg://flutter/studyCalendar" +
                "?orientation=landscape&lessonId=" + KvStore.getDefault().getString("lesson_current_id", "");
        JLog.info("flutter 路由=" + uriFormat);
        // isExchange is unboxed to boolean here, so it must not be null.
        openUrlFinishing(context, uriFormat, isExchange);
    }

    /**
     * 打开知识卡片Flutter页面
     *
     * @param context      context
     * @param isExchange   跳转成功后是否关闭当前 Activity
     */
    public static void openStudyKnowledge(Context context, Boolean isExchange) {
        // Same link shape as the study calendar, differing only in the Flutter page name.
        String uriFormat = "jlgg://flutter/studyKnowledge" +
                "?orientation=landscape&lessonId=" + KvStore.getDefault().getString("lesson_current_id", "");
        JLog.info("flutter 路由=" + uriFormat);
        openUrlFinishing(context, uriFormat, isExchange);
    }

    /**
     * With isWebPage false, showPurchaseDialog hands url to openPurchase, so this value becomes
     * the purchase link's source rather than a link to open.
     */
    public static void openPurchaseWithSource(Context context, String url, int sourceType, FragmentManager manager) {
        showPurchaseDialog(context, url, false, sourceType, manager);
    }

    /**
     * Maps sourceType to a source label and then either gates the navigation behind an UnlockGate
     * (when manager is given) or navigates at once. With isWebPage true, url is opened as a link;
     * with false, it is used as the source of a purchase detail link. isWebPage is unboxed, so it
     * must not be null.
     */
    public static void showPurchaseDialog(Context context, String url, Boolean isWebPage, int sourceType, FragmentManager manager) {
        String source = "common";
        // Unlisted codes fall back to "common"; for example 14 gives "user_center_renew" and 5
        // gives "common".
        if (sourceType == 7) {
            source = "roadmap";
        } else if (sourceType == 2) {
            source = "home_purchase";
        } else if (sourceType == 3) {
            source = "home_trail";
        } else if (sourceType == 14) {
            source = "user_center_renew";
        } else if (sourceType == 1) {
            source = "common";
        } else if (sourceType == 15) {
            source = "web";
        }

        if (manager != null) {
            UnlockGate unlockGate = new UnlockGate(sourceType);
            unlockGate.setSource(source);
            unlockGate.setRequestCode(-1);
            // The gate's callback receives whether unlocking succeeded; on false nothing is
            // opened.
            unlockGate.showUnlock(manager, unlockCallback -> {
                if (unlockCallback) {
                    if (isWebPage) {
                        openUrl(context, url);
                    } else {
                        openPurchase(context, url);
                    }
                }
                return null;
            });
        } else {
            if (isWebPage) {
                openUrl(context, url);
            } else {
                openPurchase(context, url);
            }
        }
    }

    public static String[] splitQuery(String query) {
        final int queryIndex = query.indexOf("?");
        if (queryIndex == -1 || queryIndex >= query.length() - 1) {
            return null;
        }
        query = query.substring(queryIndex + 1).trim();
        if (query.length() <= 0) {
            return null;
        }

        // A single "key=value" pair with no '&' is returned as a one-element array.
        if (!query.contains("&") && query.split("=") != null && (query.split("=")).length == 2) {
            return new String[]{query};
        }
        return query.split("&");
    }

    public static void openSignup(Context context, String email) {
        String path = "jlgg://flutter/signup"+"?fillnick="+KvStore.getDefault().getBoolean("fill_Nick", false)+"&fillemail="+KvStore.getDefault().getBoolean("fill_Email",false);
        String uriFormat = !TextUtils.isEmpty(email) ? path + "&email=" + email : path;
        openUrl(context, uriFormat);
    }

    /**
     * Reads immersive, orientation and navbar from the link through DeepLinkParser and passes the
     * full url on as "key_url". The extras in paramsIntent are added as strings after the fixed
     * ones.
     */
    public static void openInternalWeb(String url, HashMap<String, String> paramsIntent) {
        final UrlParams entity = DeepLinkParser.INSTANCE.parse(url);
        final boolean isImmersive = entity.getBoolean("immersive", false);
        final String orientation = entity.getString("orientation", "");
        final String navbar = entity.getString("navbar", "");
        Postcard postcard = ARouter
            .getInstance().build("/web/internalWeb")
            .withBoolean("KEY_IS_IMMERSIVE", isImmersive)
            .withString("KEY_ORIENTATION", orientation)
            .withString("key_url", url);

        LegacyLog.logDebug("handleH5UrlJump", "handleH5UrlJump:immersive=" + isImmersive
                + ",orientation=" + orientation + ",navbar=" + navbar);

        LegacyLog.logDebug("handleH5UrlJump", "handleH5UrlJump:entity=" + entity.toString());

        // Only the exact value "light" turns on the suspension bar, hides its share action and
        // sets the white back arrow.
        if ("light".equals(navbar)) {
            postcard.withBoolean("KEY_SHOW_SUSPENSION_", true);
            postcard.withBoolean("HIDE SUSPENSION SHARE", true);
            postcard.withInt("SUSPENSION_BACK_RECOURSE_ID", R.drawable.btn_back_arrow_white);
        }
        if (paramsIntent != null) {
            for (String key : paramsIntent.keySet()) {
                postcard.withString(key, paramsIntent.get(key));
            }
        }

        postcard.navigation();
    }

    /**
     * Plain entry point: no FragmentManager, no extra extras, and the caller is never finished.
     */
    public static void openUrl(Context context, String url) {
        handleUrl(context, url, null, null, false);
    }

    /**
     * handleUrl applies these extras only to the road detail and universal-web targets; every
     * other target ignores them.
     */
    public static void openUrlWithParams(Context context, String url, HashMap<String, String> paramsIntent) {
        handleUrl(context, url, null, paramsIntent, false);
    }

    /**
     * isFinish only takes effect for targets navigated with createFinishCallback: road map,
     * Flutter and account login.
     */
    public static void openUrlFinishing(Context context, String url, boolean isFinish) {
        handleUrl(context, url, null, null, isFinish);
    }

    public static boolean containsPath(String source, String path) {
        if (!TextUtils.isEmpty(path)) {
            if (TextUtils.isEmpty(source)) {
                return false;
            }
            return source.toLowerCase().contains(path.toLowerCase());
        } else {
            throw new RuntimeException("Invalid scheme constants.");
        }
    }

    public static void openPurchaseUrl(Context context, String url, int sourceType, FragmentManager manager) {
        // Empty links and non-purchase links take the normal route. Purchase detail links go
        // through the gate with isWebPage true, so after unlocking the full url is opened with its
        // own query intact.
        if (TextUtils.isEmpty(url) || !containsPath(url, "jlgg://purchase/detail")) {
            handleUrl(context, url, manager, null, false);
        } else {
            DeepLinkRouter.showPurchaseDialog(context, url, true, sourceType, manager);
        }
    }

    public static void openVisitorLogin(String registerSource) {
        ARouter.getInstance().build("/login/visitor").withString("registerSource", registerSource).navigation();
    }

    public static void openVerifyCompletePwd(String verifyAccountSource) {
        ARouter.getInstance().build("/login/verify_complete_pwd").withString("verifyAccountSource", verifyAccountSource).navigation();
    }

    public static void openLogin(int fromWhere) {
        // Login clears the current task and becomes the root of a new one, unlike the other
        // account screens.
        ARouter.getInstance().build("/login/login").withInt("fromWhere", fromWhere).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
    }

    public static void openVerifyAccount(String verifyAccountSource) {
        ARouter.getInstance().build("/login/verify_account").withString("verifyAccountSource", verifyAccountSource).navigation();
    }

    /**
     * 账号校验
     * @param isVisitor 是否游客
     * @param from      来源
     */
    public static void routeAccountVerify(boolean isVisitor, String from, boolean setPwd) {
        // from must not be null because equals is called on it. An unlisted value leaves the
        // source empty; for example (true, "redeem") gives "visitor_redeem".
        String verifyAccountSource = "";
        if (from.equals("log_out")) {
            verifyAccountSource = isVisitor ? "visitor_log_out":"verify_account_source_log_out";
        } else if (from.equals("user_account")) {
            verifyAccountSource = isVisitor ? "visitor_user_account":"verify_account_source_user_account";
        } else if (from.equals("redeem")) {
            verifyAccountSource = isVisitor ? "visitor_redeem":"verify_account_source_redeem";
        }
        // setPwd wins regardless of isVisitor; otherwise visitors go to the visitor login and
        // others go to account verification.
        if (!setPwd) {
            if (!isVisitor) {
                DeepLinkRouter.openVerifyAccount(verifyAccountSource);
            } else {
                DeepLinkRouter.openVisitorLogin(verifyAccountSource);
            }
        } else {
            DeepLinkRouter.openVerifyCompletePwd(verifyAccountSource);
        }
    }

    // helper method to route the external deep link and app internal deep link
    public static void handleUrl(Context context, String url, FragmentManager manager, HashMap<String, String> paramsIntent, boolean isFinish) {
        // A null or empty link is ignored.
        if (TextUtils.isEmpty(url)) return;

        // convert to valid app uri
        url = DeepLinkConverter.toAppUri(url.trim());
        // scheme
        String scheme = Uri.parse(url).getScheme();
        // The scheme is taken after conversion, so it reflects the converted link rather than the
        // caller's input.
        LegacyLog.logDebug(TAG, "scheme = %s", scheme);
        // Links without a scheme, such as a bare path, are dropped without navigating.
        if (TextUtils.isEmpty(scheme)) {
            return;
        }

        // Exceptions from decoding and navigation, such as a malformed percent escape in the url
        // value, are logged and swallowed rather than thrown to the caller.
        try {
            if (scheme.equalsIgnoreCase("jlgg")) {
                // parse parameters
                String id = "";
                // Most values default to empty strings. cover, orientation, immersive and navbar
                // start as null and stay null when absent; the checks below compare them with a
                // literal first, so null simply fails the match.
                String nextId = "";
                String subject = "";
                String level = "";
                String courseSource = "";
                String head_img = null;
                String url_web = "";
                String orientation = null;
                String immersive = null;
                String navbar = null;
                String registerSource = "";
                String from = "";
                boolean isGuest = false;
                String registerEmail = "";
                String[] params = splitQuery(url);
                if (params != null && params.length > 0) {
                    // Each pair is matched by its key prefix, so the substring offset equals the
                    // key length; for example "id=12" gives "12". A repeated key overwrites the
                    // earlier value, and unknown keys are ignored. The "from" value goes into
                    // registerSource and "where" goes into from. Only the url value is
                    // percent-decoded.
                    for (String item : params) {
                        if (item.startsWith("id=")) {
                            id = item.substring(item.indexOf("id=") + 3);
                        } else if (item.startsWith("next_pre_download_id=")) {
                            nextId = item.substring(item.indexOf("next_pre_download_id=") + 21);
                        } else if (item.startsWith("subject=")) {
                            subject = item.substring(item.indexOf("subject=") + 8);
                        } else if (item.startsWith("level=")) {
                            level = item.substring(item.indexOf("level=") + 6);
                        } else if (item.startsWith("source=")) {
                            courseSource = item.substring(item.indexOf("source=") + 7);
                        } else if (item.startsWith("from=")) {
                            registerSource = item.substring(item.indexOf("from=") + 5);
                        } else if (item.startsWith("url=")) {
                            url_web = URLDecoder.decode(item.substring(item.indexOf("url=") + 4), "utf-8");
                        } else if (item.startsWith("orientation=")) {
                            orientation = item.substring(item.indexOf("orientation=") + 12);
                        } else if (item.startsWith("immersive=")) {
                            immersive = item.substring(item.indexOf("immersive=") + 10);
                        } else if (item.startsWith("navbar=")) {
                            navbar = item.substring(item.indexOf("navbar=") + 7);
                        } else if (item.startsWith("cover=")) {
                            head_img = item.substring(item.indexOf("cover=") + 6);
                        } else if (item.startsWith("isguest=")) {
                            isGuest = Boolean.parseBoolean(item.substring(item.indexOf("isguest=") + 8));
                        } else if (item.startsWith("email=")) {
                            registerEmail = item.substring(item.indexOf("email=") + 6);
                        } else if (item.startsWith("where=")) {
                            from = item.substring(item.indexOf("where=") + 6);
                        }
                    }
                }

                // The first matching path wins, and the match can hit anywhere in the link,
                // including its query, so this order decides the target.
                if (containsPath(url, "jlgg://road/map")) {
                    ARouter.getInstance().build("/road/map")
                        .withString("subject", subject)
                        .withString("level", level)
                        .withString("where", from)
                        .navigation(context, createFinishCallback(context, isFinish));
                } else if (containsPath(url, "jlgg://road/detail")) {
                    // The lesson detail screen is opened without the finish callback, so isFinish
                    // has no effect here.
                    Postcard postcard = ARouter.getInstance().build("/study/lesson/detail")
                        .withString("id", id)
                        .withString("nextId", nextId);

                    if (paramsIntent != null) {
                        for (String key : paramsIntent.keySet()) {
                            postcard.withString(key, paramsIntent.get(key));
                        }
                    }
                    postcard.navigation(context);
                } else if (containsPath(url, "jlgg://purchase/detail")) {
                    // The purchase screen gets the "source" and "from" query values; isFinish and
                    // any extras are not applied.
                    ARouter.getInstance().build("/buy/lesson")
                            .withString("source", courseSource)
                            .withString("from", registerSource)
                            .navigation();
                } else if (containsPath(url, "jlgg://universal-web")) {
                    // The web page is started by an explicit Intent with the decoded url value as
                    // "key_url". click_time records the launch time in milliseconds.
                    Intent intent = new Intent(context, InternalWebActivity.class);
                    intent.putExtra("key_url", url_web);
                    intent.putExtra("KEY_ORIENTATION", orientation);
                    intent.putExtra("click_time", System.currentTimeMillis());
                    if ("light".equals(navbar)) {
                        intent.putExtra("KEY_SHOW_SUSPENSION_", true);
                        intent.putExtra("HIDE SUSPENSION SHARE", true);
                        intent.putExtra("SUSPENSION_BACK_RECOURSE_ID", R.drawable.btn_back_arrow_white);
                    }
                    // Immersive mode is on only when the value is "true", ignoring case.
                    intent.putExtra("KEY_IS_IMMERSIVE", "true".equalsIgnoreCase(immersive) ? true : false);
                    // NEW_TASK lets a non-Activity context such as the application start this
                    // screen; the slide animation below is applied only when context is an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (paramsIntent != null) {
                        for (String key : paramsIntent.keySet()) {
                            intent.putExtra(key, paramsIntent.get(key));
                        }
                    }
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                    }

                } else if (containsPath(url, "jlgg://account/manageacount")) {
                    ARouter.getInstance().build("/profile/account").navigation();
                } else if (containsPath(url, "jlgg://account/babylist")) {
                    ARouter.getInstance().build("/profile/parent_manage").navigation();
                } else if (containsPath(url, "jlgg://video")) {
                    // 1 is Configuration.ORIENTATION_PORTRAIT, so the player gets 1 when the
                    // device is in portrait and 2 otherwise. The video address comes from the
                    // decoded url value and the cover from "cover".
                    boolean isPortrait = context.getResources().getConfiguration().orientation
                            == 1;
                    ARouter.getInstance().build("/lesson/video")
                            .withString("key_head_img", head_img)
                            .withString("key_video_url", url_web)
                            .withInt("key_orientation", isPortrait ? 1 : 2)
                            .navigation();
                } else if (containsPath(url, "jlgg://account/verifyemail")) {
                    // Email verification uses the isguest flag and the "from" value and never asks
                    // for a password.
                    routeAccountVerify(isGuest, registerSource, false);
                } else if (containsPath(url, "jlgg://account/setpassword")) {
                    // Setting a password always goes to the complete-password screen, since setPwd
                    // is true.
                    routeAccountVerify(false, registerSource, true);
                } else if (containsPath(url, "jlgg://flutter")) {
                    // The landscape container is chosen when "orientation=landscape" appears
                    // anywhere in the link; either container receives the whole link as
                    // "key_flutter_url".
                    if (containsPath(url, "orientation=landscape")) {
                        ARouter.getInstance().build("/flutter/landscape_parent")
                                .withString("key_flutter_url", url)
                                .navigation(context, createFinishCallback(context, isFinish));
                    } else {
                        ARouter.getInstance().build("/flutter/parent")
                                .withString("key_flutter_url", url)
                                .navigation(context, createFinishCallback(context, isFinish));
                    }
                }else if (containsPath(url, "jlgg://account/login")) {
                    // Opens the register-or-login screen in mode 1, prefilled with the email
                    // value, which is empty when absent.
                    ARouter.getInstance().build("/login/registerOrLogin")
                            .withInt("register_type", 1)
                            .withString("register_email", registerEmail)
                            .navigation(context, createFinishCallback(context, isFinish));
                }
            } else if (containsPath(scheme, "http") || containsPath(scheme, "https")) {
                DeepLinkRouter.openWeb(url);
            }
        } catch (Exception e) {
            LegacyLog.logError(TAG, "fail to parse target", e);
        }
    }

}
