/*
 * Uploads a finished lesson's progress to the lesson API and reports the outcome to one optional
 * CallBack. Callers set the lesson type, product type, task ticket and callback through the
 * setters, then call a sendProgress overload or sendSmartReviewProgress. The ProgressTemplete
 * overload picks an endpoint from lessonType and productType, and most kinds are first converted
 * to SuperLessonProgress. Each send serializes its payload to a JSON body, runs the request on the
 * io scheduler and handles the result on the Android main thread, where a failure is retried while
 * the shared mReportCounter allows it. Successful super, playground and GuaV3 sends also broadcast
 * a check-in result, and a playground success tracks an analytics event.
 */
package com.alvetro.niuwa.module.NewRoadMap;

import android.content.Intent;
import android.util.Log;

import app.analytics.Analytics;
import app.core.AppContext;
import app.network2.GsonUtils;
import app.network2.LessonApi;
import app.network2.LessonApiProvider;
import app.net.json.JsonBodies;
import app.core.util.common.SubscriptionUtils;
import app.service.ServiceLocator;
import app.log.compat.LegacyLog;

import com.alvetro.niuwa.logic.network.json.BaseTemplate;
import com.alvetro.niuwa.logic.network.json.CheckInResult;
import com.alvetro.niuwa.logic.network.json.DetailBeanTemplete;
import com.alvetro.niuwa.logic.network.json.EntranceTestProgress;
import com.alvetro.niuwa.logic.network.json.LessonProgressTemplate;
import com.alvetro.niuwa.logic.network.json.ProgressTemplete;
import com.alvetro.niuwa.logic.network.json.SmartReviewProgress;
import com.alvetro.niuwa.logic.network.json.SuperLessonProgress;
import com.alvetro.niuwa.module.mcphonics.detail.Model.McPcSubTaskTicket;
import com.alvetro.niuwa.module.test.ui.entrancetest.EntranceTestTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The setters can be called between sends, and the instance state is read when each send starts
 * and when its result arrives. So a later setter call changes how the next send is routed and
 * which listener hears about requests still in flight.
 */
public class SendLessonProgressManager {
    public static final String TAG = SendLessonProgressManager.class.getSimpleName();

    /**
     * Holds the RxJava 1 subscription of every send except the GuaV3 one. It is always reached
     * through getSubscriptions, which reassigns it before each add.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Collects the RxJava 2 Disposable of each GuaV3 request, added in onSubscribe, so that
     * disposable() can cancel those requests.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Defaults to MC, which matches no case of the sendProgress switch, so an unconfigured manager
     * posts ProgressTemplete data to the McPh endpoint. It is never null because setLessonType
     * ignores null.
     */
    private String lessonType = LessonType.MC;
    /**
     * Only consulted for SUPER lessons: TC sends to the TC endpoint and any other value sends to
     * the super endpoint. It is never null because setProductType ignores null.
     */
    private String productType = ProductType.SUPER;

    /**
     * Read only by reportSubLessonComplete after a playground send succeeds; a null ticket gives
     * default analytics values.
     */
    private McPcSubTaskTicket taskTicket;
    /**
     * Optional listener. Every notification checks it for null, so sends without a callback still
     * run and retry, and nobody is told the result.
     */
    private CallBack mCallBack;
    /**
     * Shared by every send method and reset to 0 when a new send starts. Each send and each retry
     * adds one, and a failure retries only while it is at most 1. So a send fails at 1, retries
     * at 2, and a second failure reports onSendProgressFail. A later send on the same instance
     * starts again from 0.
     */
    private int mReportCounter;

    /**
     * Disposes only the GuaV3 requests in mDisposable; the RxJava 1 sends in mSubscriptions keep
     * running and can still reach the callback. A disposed CompositeDisposable also disposes
     * anything added to it later, so a GuaV3 send made after this call is cancelled as soon as it
     * subscribes.
     */
    public void disposable() {
        mDisposable.dispose();
    }

    /**
     * Public entry point that, unlike the sendProgress overloads, does not zero mReportCounter
     * before counting. It relies on its own success path and final-failure path to set the counter
     * back to 0. The same progress object is serialized again on each retry.
     */
    public void sendSmartReviewProgress(final SmartReviewProgress progress) {
        mReportCounter++;
        getSubscriptions().add(LessonApiProvider.getInstance().getLessonApi().postSmartReviewProgress(generateRequestBody(progress))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LessonProgressTemplate>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LegacyLog.logError(TAG, "fail to send smart review Progress", e);
                        if (mReportCounter <= 1) {
                            sendSmartReviewProgress(progress);
                        } else {
                            // Resetting here lets the next call of this method start from 0 and
                            // again get one retry.
                            mReportCounter = 0;
                            if (mCallBack != null) {
                                mCallBack.onSendProgressFail();
                            }
                        }
                    }

                    @Override
                    public void onNext(LessonProgressTemplate lessonProgressTemplate) {
                        LegacyLog.logDebug(TAG, "success to send smart review progress");
                        // Zeroed on success as well; the other RxJava 1 send methods leave the
                        // counter as it is and depend on sendProgress zeroing it.
                        mReportCounter = 0;
                        if (mCallBack != null) {
                            mCallBack.onSendProgressSuccess(lessonProgressTemplate);
                        }
                    }
                }));
    }

    /**
     * Replaces any earlier listener. Requests already in flight notify whichever listener is set
     * when their result arrives.
     */
    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Null is ignored, so the switch in sendProgress never sees null. An unknown string is kept
     * and falls through to the McPh branch.
     */
    public void setLessonType(String lessonType) {
        if (lessonType != null) {
            this.lessonType = lessonType;
        }
    }

    /**
     * Null is ignored and the previous value is kept; only the exact string TC changes routing.
     */
    public void setProductType(String productType) {
        if (productType != null) {
            this.productType = productType;
        }
    }

    /**
     * Stored for the playground analytics event; null is accepted.
     */
    public void setTaskTicket(McPcSubTaskTicket taskTicket) {

        this.taskTicket = taskTicket;
    }

    /**
     * Entrance-test results use their own endpoint whatever lessonType is set. The counter is
     * zeroed so this send gets one retry.
     */
    public void sendProgress(EntranceTestProgress progress) {
        mReportCounter = 0;
        sendEntranceTestProgress(progress);
    }

    /**
     * Routing example: lessonType SUPER with productType TC goes to sendTcProgress, while SUPER
     * with SUPER goes to sendSuperProgress. LessonType.PH, REVIEW, ENTRANCE_TEST or MC take the
     * default branch and post the raw ProgressTemplete to the McPh endpoint.
     */
    public void sendProgress(ProgressTemplete progress) {
        mReportCounter = 0;
        // A switch on a String compares with equals, so a value must match a LessonType constant
        // exactly, including case.
        switch (lessonType) {
            case LessonType.SINGLE:
                sendSingleProgress(convertToSuperLessonProgress(progress));
                break;
            case LessonType.SC:
                sendScProgress(convertToSuperLessonProgress(progress));
                break;
            case LessonType.OPTIONAL:
                sendOptionalCourseProgress(convertToSuperLessonProgress(progress));
                break;
            case LessonType.SUPER:
                SuperLessonProgress superPresent = convertToSuperLessonProgress(progress);
                if (productType.equals(ProductType.TC)) {
                    sendTcProgress(superPresent);
                } else {
                    sendSuperProgress(superPresent);
                }
                break;
            case LessonType.PLAYGROUND:
                sendPgProgress(convertToSuperLessonProgress(progress));
                break;


            // Unlike the converted branches, this one changes the caller's DetailBeanTemplete
            // objects in place, and a retry resends the entries that are already stripped.
            default:
                //过滤数据 发送前清空每个 detail 里面的 detail 字段
                List<DetailBeanTemplete> detailBeanTempletes = progress.detail;
                // A null list skips the loop, and the progress is sent as it is.
                if (null != detailBeanTempletes) {
                    for (DetailBeanTemplete detailBeanTemplete :
                            detailBeanTempletes) {
                        detailBeanTemplete.detail = null;
                    }
                }
                setMcPhProgress(progress);
                break;
        }
    }

    /**
     * Maps ProgressTemplete to SuperLessonProgress: bid is copied, lid becomes lessonid and
     * subtaskid becomes sublessonid. Each DetailBeanTemplete becomes one Section in the same
     * order, with url renamed to audio. progress.detail must not be null because the for-each
     * dereferences it, and an empty list gives empty units. The nested detail field is copied, so
     * these paths keep what the default branch clears.
     */
    private SuperLessonProgress convertToSuperLessonProgress(ProgressTemplete progress) {
        SuperLessonProgress result = new SuperLessonProgress();
        result.bid = progress.bid;
        result.lessonid = progress.lid;
        result.sublessonid = progress.subtaskid;
        List<SuperLessonProgress.Section> units = new ArrayList<>();
        for (DetailBeanTemplete detail : progress.detail) {
            SuperLessonProgress.Section section = new SuperLessonProgress.Section();
            section.audio = detail.url;
            section.realscore = detail.realscore;
            section.sectionid = detail.sectionid;
            section.score = detail.score;
            section.content = detail.content;
            section.skill = detail.skill;
            section.detail = detail.detail;
            section.dialogue = detail.dialogue;
            section.write = detail.write;
            units.add(section);
        }
        result.units = units;
        result.lessonid = progress.lid;
        return result;
    }

    /**
     * Posts to the single-lesson endpoint. On success it only notifies the callback; on failure it
     * retries with the same converted object while mReportCounter allows.
     */
    private void sendSingleProgress(SuperLessonProgress progress) {
        mReportCounter++;
        getSubscriptions().add(LessonApiProvider.getInstance().getLessonApi().postSingleLessonProgress(generateRequestBody(progress))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LessonProgressTemplate>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LegacyLog.logError(TAG, "fail to send single lesson Progress", e);
                        if (mReportCounter <= 1) {
                            sendSingleProgress(progress);
                        } else if (mCallBack != null) {
                            mCallBack.onSendProgressFail();
                        }
                    }

                    @Override
                    public void onNext(LessonProgressTemplate lessonProgressTemplate) {
                        LegacyLog.logDebug(TAG, "success to send single lesson Progress[%s]", lessonProgressTemplate);
                        if (mCallBack != null) {
                            mCallBack.onSendProgressSuccess(lessonProgressTemplate);
                        }
                    }
                }));
    }

    /**
     * Follows the same retry rules as sendSingleProgress. On success it also broadcasts the
     * check-in result before notifying the callback.
     */
    private void sendSuperProgress(SuperLessonProgress progress) {
        mReportCounter++;
        getSubscriptions().add(LessonApiProvider.getInstance().getLessonApi().postSuperLessonProgress(generateRequestBody(progress))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LessonProgressTemplate>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LegacyLog.logError(TAG, "fail to send super lesson Progress", e);
                        if (mReportCounter <= 1) {
                            sendSuperProgress(progress);
                        } else if (mCallBack != null) {
                            mCallBack.onSendProgressFail();
                        }
                    }

                    @Override
                    public void onNext(LessonProgressTemplate lessonProgressTemplate) {
                        LegacyLog.logDebug(TAG, "success to send super progress");
                        // postCheckInResult reads lessonProgressTemplate.data directly, so this
                        // response is expected to carry non-null data.
                        postCheckInResult(lessonProgressTemplate);
                        if (mCallBack != null) {
                            mCallBack.onSendProgressSuccess(lessonProgressTemplate);
                        }
                    }
                }));
    }

    /**
     * Optional-course endpoint; apart from the API call, it behaves like sendSingleProgress.
     */
    private void sendOptionalCourseProgress(SuperLessonProgress progress) {
        mReportCounter++;
        getSubscriptions().add(LessonApiProvider.getInstance().getLessonApi().postSuperOptionalLessonProgress(generateRequestBody(progress))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LessonProgressTemplate>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LegacyLog.logError(TAG, "fail to send optional lesson Progress", e);
                        if (mReportCounter <= 1) {
                            sendOptionalCourseProgress(progress);
                        } else if (mCallBack != null) {
                            mCallBack.onSendProgressFail();
                        }
                    }

                    @Override
                    public void onNext(LessonProgressTemplate lessonProgressTemplate) {
                        LegacyLog.logDebug(TAG, "success to send optional progress");
                        if (mCallBack != null) {
                            mCallBack.onSendProgressSuccess(lessonProgressTemplate);
                        }

                    }
                }));

    }

    /**
     * Playground progress sends only identifiers: bid, lessonid and sublessonid go into a
     * BaseLessonInfo, and the units list is not sent. A retry passes the original progress, so the
     * small body is rebuilt on each attempt. On success it broadcasts the check-in result, tracks
     * sublesson_complete, then notifies the callback, in that order.
     */
    private void sendPgProgress(SuperLessonProgress progress) {
        mReportCounter++;
        SuperLessonProgress.BaseLessonInfo newProgress = new SuperLessonProgress.BaseLessonInfo(progress.bid, progress.lessonid, progress.sublessonid);
        getSubscriptions().add(LessonApiProvider.getInstance().getLessonApi().postPlaygroundProgress(generateRequestBody(newProgress))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LessonProgressTemplate>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged as a warning with the stack trace as text, where the other send
                        // methods use logError.
                        LegacyLog.logWarning(TAG, "fail to send pg lesson Progress ," + Log.getStackTraceString(e));
                        if (mReportCounter <= 1) {
                            sendPgProgress(progress);
                        } else if (mCallBack != null) {
                            mCallBack.onSendProgressFail();
                        }
                    }

                    @Override
                    public void onNext(LessonProgressTemplate lessonProgressTemplate) {
                        LegacyLog.logDebug(TAG, "success to send pg progress");
                        postCheckInResult(lessonProgressTemplate);
                        // Receives the full converted progress, but the event values come from
                        // taskTicket.
                        reportSubLessonComplete(progress);
                        if (mCallBack != null) {
                            mCallBack.onSendProgressSuccess(lessonProgressTemplate);
                        }
                    }
                }));

    }

    /**
     * Posts the whole ProgressTemplete, not a converted object, to the McPh endpoint. It is the
     * target for every lessonType the switch does not name.
     */
    private void setMcPhProgress(final ProgressTemplete progress) {
        mReportCounter++;
        getSubscriptions().add(LessonApiProvider.getInstance().getLessonApi().postMcPhLessonProgress(generateRequestBody(progress))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LessonProgressTemplate>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LegacyLog.logError(TAG, "fail to send McPh lesson Progress", e);
                        if (mReportCounter <= 1) {
                            setMcPhProgress(progress);
                        } else if (mCallBack != null) {
                            mCallBack.onSendProgressFail();
                        }
                    }

                    @Override
                    public void onNext(LessonProgressTemplate lessonProgressTemplate) {
                        LegacyLog.logDebug(TAG, "success to send McPh progress");
                        if (mCallBack != null) {
                            mCallBack.onSendProgressSuccess(lessonProgressTemplate);
                        }
                    }
                }));
    }

    /**
     * SC endpoint; it follows the same retry and callback rules as sendSingleProgress.
     */
    private void sendScProgress(SuperLessonProgress progress) {
        mReportCounter++;
        getSubscriptions().add(LessonApiProvider.getInstance().getLessonApi().postScLessonProgress(generateRequestBody(progress))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LessonProgressTemplate>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LegacyLog.logError(TAG, "fail to send SC lesson Progress", e);
                        if (mReportCounter <= 1) {
                            sendScProgress(progress);
                        } else if (mCallBack != null) {
                            mCallBack.onSendProgressFail();
                        }
                    }

                    @Override
                    public void onNext(LessonProgressTemplate lessonProgressTemplate) {
                        LegacyLog.logDebug(TAG, "success to send SC progress");
                        if (mCallBack != null) {
                            mCallBack.onSendProgressSuccess(lessonProgressTemplate);
                        }
                    }
                }));
    }

    /**
     * Reached only for SUPER lessons whose productType is TC. Unlike sendSuperProgress, it sends
     * no check-in broadcast.
     */
    private void sendTcProgress(SuperLessonProgress progress) {
        mReportCounter++;
        getSubscriptions().add(LessonApiProvider.getInstance().getLessonApi().postTcLessonProgress(generateRequestBody(progress))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LessonProgressTemplate>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LegacyLog.logError(TAG, "fail to send Tc lesson Progress", e);
                        if (mReportCounter <= 1) {
                            sendTcProgress(progress);
                        } else if (mCallBack != null) {
                            mCallBack.onSendProgressFail();
                        }
                    }

                    @Override
                    public void onNext(LessonProgressTemplate lessonProgressTemplate) {
                        LegacyLog.logDebug(TAG, "success to send Tc progress");
                        if (mCallBack != null) {
                            mCallBack.onSendProgressSuccess(lessonProgressTemplate);
                        }
                    }
                }));
    }

    /**
     * Reassigns mSubscriptions to whatever SubscriptionUtils.obtainComposite returns for the
     * current value, so sends must add through this method rather than through the field.
     */
    public CompositeSubscription getSubscriptions() {
        return mSubscriptions = SubscriptionUtils.obtainComposite(mSubscriptions);
    }

    /**
     * Posts to postSuperAdmissionReports, which answers with a BaseTemplate wrapping
     * EntranceTestTemplate. On success it hands getData() to onReceiveEntranceTestReport instead
     * of onSendProgressSuccess, and it logs only when a callback is set.
     */
    private void sendEntranceTestProgress(final EntranceTestProgress progress) {
        mReportCounter++;
        getSubscriptions().add(LessonApiProvider.getInstance().getLessonApi().postSuperAdmissionReports(generateRequestBody(progress))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseTemplate<EntranceTestTemplate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LegacyLog.logError(TAG, "fail to send entrance test Progress", e);
                        if (mReportCounter  <= 1) {
                            sendEntranceTestProgress(progress);
                        } else if (mCallBack != null) {
                            mCallBack.onSendProgressFail();
                        }
                    }

                    @Override
                    public void onNext(BaseTemplate<EntranceTestTemplate> entranceTestTemplateBaseTemplate) {
                        if (mCallBack != null) {
                            LegacyLog.logDebug(TAG, "success to send entrance test progress[%s]", entranceTestTemplateBaseTemplate.getData());
                            mCallBack.onReceiveEntranceTestReport(entranceTestTemplateBaseTemplate.getData());
                        }
                    }
                }));
    }

    /**
     * Turns each payload into JSON through GsonUtils.toJson2, logs it in full at debug level and
     * wraps it as a JSON RequestBody. This runs on every attempt, so a retry sends the object's
     * state at retry time.
     */
    private RequestBody generateRequestBody(Object object) {
        String json = GsonUtils.toJson2(object);
        LegacyLog.logDebug(TAG, "json = %s", json);
        return JsonBodies.toJsonBody(json);
    }

    /**
     * Broadcasts an Intent through Context.sendBroadcast only when the response data has checked
     * set. The Intent carries type 1 and the CheckInResult's toString text; nothing is sent when
     * checked is false. It expects data to be non-null.
     */
    private void postCheckInResult(LessonProgressTemplate lessonProgressTemplate) {
        LessonProgressTemplate.Data datas = lessonProgressTemplate.data;
        if (datas.checked) {
            CheckInResult res = new CheckInResult(true, datas.check_audio);
            Intent intent = new Intent("action_process_event");
            intent.putExtra("action_process_event_param_type", 1);
            intent.putExtra("action_process_event_param_data", res.toString());
            AppContext.getContext().sendBroadcast(intent);
            LegacyLog.logDebug(TAG, "postCheckInResult - execute");
        }
    }

    /**
     * Builds the sublesson_complete analytics event from the first entry of taskTicket.lesson.subs
     * only. Without a ticket, lesson or subs, the id, game id and type are empty and the name is
     * NA. A first sub with no resource leaves game_id empty. Nothing is tracked when progress is
     * null.
     */
    private void reportSubLessonComplete(SuperLessonProgress progress) {
        if (progress != null) {
            Map<String, String> params = new HashMap<>();
            String subLessonId = "";
            String gameId = "";
            String subLessonName = "NA";
            String subLessonType = "";
            // Index 0 is read only after the isEmpty check, so an empty subs list keeps the
            // defaults.
            if (taskTicket != null && taskTicket.lesson != null && taskTicket.lesson.subs != null && !taskTicket.lesson.subs.isEmpty()) {
                subLessonType = taskTicket.lesson.subs.get(0).typ;
                subLessonId = taskTicket.lesson.subs.get(0)._id;
                subLessonName = taskTicket.lesson.subs.get(0).name;
                if (taskTicket.lesson.subs.get(0).resource != null) {
                    gameId = taskTicket.lesson.subs.get(0).resource._id;
                }
            }

            params.put("sublesson_id", subLessonId);
            params.put("game_id", gameId);
            params.put("sublesson_name", subLessonName);
            params.put("sublesson_type", subLessonType);

            Analytics.track("sublesson_complete", params);
        }
    }

    /**
     * Takes a free-form map that is serialized as the JSON body. The counter is zeroed so this
     * send gets one retry.
     */
    public void sendProgress(HashMap<String, Object> params) {
        mReportCounter = 0;
        sendGuaV3Progress(params);
    }

    /**
     * Unlike the other sends, this one uses RxJava 2 and the LessonApi from ServiceLocator rather
     * than LessonApiProvider. On success it broadcasts the check-in result, then notifies the
     * callback.
     */
    private void sendGuaV3Progress(final HashMap<String, Object> params) {
        mReportCounter++;

        ServiceLocator.INSTANCE.getDefaultService(LessonApi.class).postLessonProgress(generateRequestBody(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<LessonProgressTemplate>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable here, before the request runs, is what lets
                        // disposable() stop it.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(LessonProgressTemplate presentationResultInfo) {
                        LegacyLog.logDebug(TAG, "success to send GuaV3 lesson Progress[%s]", presentationResultInfo);
                        postCheckInResult(presentationResultInfo);
                        if (mCallBack != null) {
                            mCallBack.onSendProgressSuccess(presentationResultInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LegacyLog.logError(TAG, "fail to send GuaV3 lesson Progress", e);
                        if (mReportCounter <= 1) {
                            sendGuaV3Progress(params);
                        } else if (mCallBack != null) {
                            mCallBack.onSendProgressFail();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * All three methods run on the Android main thread. onSendProgressFail fires when a failure
     * finds no retry left. Entrance-test sends report success through onReceiveEntranceTestReport,
     * and every other send reports through onSendProgressSuccess.
     */
    public interface CallBack {
        void onReceiveEntranceTestReport(EntranceTestTemplate data);

        void onSendProgressFail();

        void onSendProgressSuccess(LessonProgressTemplate lessonProgressTemplate);
    }
}
