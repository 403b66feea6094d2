/*
 * Fetches auto-stop thresholds from SoeApiService and caches them as JSON in the "sp_auto_stop"
 * preferences, along with the time of the last accepted fetch. Reads go through mAutoStopConfig,
 * which parses the stored JSON once per process. getAutoStopConfig first checks isNeedRequest, so
 * a request is skipped when the stored time falls on today. The request runs on the IO scheduler
 * and its result is handled on the main thread. A response is kept only if its code is 0 and all
 * six thresholds are positive.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.soe.SoeApiService
import app.core.AppContext
import app.log.compat.LegacyLog
import app.service.ServiceLocator

object AutoStopConfigUpdater {

    // An empty key makes the property name the preference key
    var mLastUpdateTime by SharedPreferenceKt(AppContext.getContext(), "sp_auto_stop", key = "", defaultValue = "")

    /**
     * Stores the JSON of the last accepted Data under the preference key "mConfigJsonString".
     */
    var mConfigJsonString by SharedPreferenceKt(AppContext.getContext(), "sp_auto_stop", key = "", defaultValue = "")

    var mAutoStopConfig: Data? = null
        get() {
            // Parses only when memory is empty and a stored string exists, so the first read after
            // a restart restores the cache; with nothing stored it returns null.
            if (field == null && mConfigJsonString.isNotEmpty()) {
                field = Gson().fromJson(mConfigJsonString, Data::class.java)
            }
            return field
        }
        set(value) {
            // Every assignment rewrites the stored JSON, so the config survives process restarts.
            mConfigJsonString = Gson().toJson(value)
            field = value
        }

    @SuppressLint("CheckResult")
    fun getAutoStopConfig() {
        if (!isNeedRequest()) {
            LegacyLog.logDebug("Dana", "not need request")
            return
        }
        ServiceLocator.getDefaultService(SoeApiService::class.java).getAutoStopConfig()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter { it.code == 0 }
                .filter { it.data.phoneme.min_db > 0 && it.data.phoneme.min_rec > 0
                        && it.data.sentence.min_db > 0 && it.data.sentence.min_rec > 0
                        && it.data.word.min_db > 0 && it.data.word.min_rec > 0
                }
                .map { it.data }
                .subscribe({
                    mAutoStopConfig = it
                    // The time is written only on success, so a failed or rejected fetch is
                    // retried on the next call.
                    mLastUpdateTime = TimeUtils.INSTANCE.millis2String(System.currentTimeMillis())
                }, {
                    LegacyLog.logDebug("Dana", it.toString())
                })
    }

    private fun isNeedRequest(): Boolean {
        if (mLastUpdateTime.isNotEmpty()) {
            // Example: a time stored yesterday makes isToday false, so this returns true.
            return !TimeUtils.INSTANCE.isToday(TimeUtils.INSTANCE.string2Millis(mLastUpdateTime))
        }
        return true
    }

}
