/*
 * Checks the server for an app upgrade and, when one is reported, shows a dialog that sends the
 * user to the store listing or shuts the app down. checkUpgrade resets the APP_UPGRADE preference
 * flag and queries the upgrade API. On a positive result it calls showUpdateDialog on the current
 * activity, unless that activity's simple class name equals the skipped page. The dialog's update
 * button calls openStore, which tries the store app first and then a web listing.
 */
package app.upgrade

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.analytics.Analytics
import app.core.util.ActivityTaskManager
import app.dialog.builder.DialogBuilder
import app.feedback.CurrentActivity
import app.flags.prefs.PrefsHelper
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.network.UpgradeApi
import app.session.LoginSession
import com.alvetro.common.R
import log.JLog
import kotlin.system.exitProcess

object UpgradeManager {

    private val serviceDelegate = LazyKeyCacheDelegate(UpgradeApi::class.java)
    private val service: UpgradeApi by serviceDelegate

    /**
     * Returns silently when either argument is null; any exception from parsing or launching is
     * logged rather than thrown.
     */
    private fun openStore(context: Context?, appPkg: String?) {
        if (context == null || appPkg == null) {
            return
        }
        try {
            val uri = Uri.parse("market://details?id=$appPkg")
            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
            // Setting the package limits the market URI to the store app; resolveActivity returns
            // null when that app is absent, which selects the web fallback.
            marketIntent.setPackage("com.android.vending")
            if (marketIntent.resolveActivity(context.packageManager) != null) {
                // NEW_TASK is added because the given Context need not be an activity.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(marketIntent)
            } else {
                val storeIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=${appPkg}")
                }
                // If nothing can handle the web URL either, the method does nothing.
                val canResolve = storeIntent.resolveActivity(context.packageManager) != null
                if (canResolve) {
                    storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(storeIntent)
                }
            }
        } catch (ex: Exception) {
            JLog.errorFormat(
                "UpgradeViewModel",
                "go to google play failed:${ex.message}"
            )
        }
    }


    /**
     * The dialog is set as not cancelable, so one of the two buttons decides;
     * notifyLoginChanged(true) and the view event are sent after show is called.
     */
    fun showUpdateDialog(activity: FragmentActivity) {
        val dialogBuilder =
            DialogBuilder(activity).apply {
                title = activity.getString(R.string.home_popup_title_new_version)
                buttonText = activity.getString(R.string.home_popup_btn_update)
                gravity = Gravity.CENTER
                cancelable = false
                setCancelListener {
                    LoginSession.notifyLoginChanged(false)
                }
                setPositiveButton(activity.getString(R.string.home_popup_btn_update)) {
                    openStore(activity, "com.example.app")
                    Analytics.logEvent("home_update_agreed_click")
                }
                setNegativeButton(activity.getString(R.string.home_popup_btn_reject_shut)) {
                    Analytics.logEvent("home_update_refused_click")
                    try {
                        // Finishes every activity tracked by the task manager, then ends the
                        // process with status 0; if either step throws, only this activity is
                        // finished.
                        ActivityTaskManager.INSTANCE.finishAll()
                        exitProcess(0)
                    } catch (e: Exception) {
                        activity.finish()
                    }
                }
            }
        dialogBuilder.show()
        LoginSession.notifyLoginChanged(true)
        Analytics.logEvent("home_update_view")
    }

    fun checkUpgrade(pageSkipped: String) {
        // The flag is reset before the request, so it stays false if the request fails or reports
        // no upgrade.
        PrefsHelper.putBooleanAsync("APP_UPGRADE", false)
        service
            .checkUpgrade()
            .applySchedulers()
            .subscribe(
                {
                    // Comparing with true treats a null result the same as false.
                    if (it.upgradeResult == true) {
                        PrefsHelper.putBooleanAsync("APP_UPGRADE", true)
                        // update
                        try {
                            CurrentActivity.getInstance().activity.let { activity ->
                                when (activity::class.java.simpleName) {
                                    pageSkipped -> {
                                        // do nothing
                                    }
                                    else -> {
                                        PrefsHelper.putBooleanAsync("APP_UPGRADE", false)
                                        // The cast throws if the current activity is not a
                                        // FragmentActivity, and the catch then sets the flag back
                                        // to true.
                                        showUpdateDialog(activity as FragmentActivity)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            PrefsHelper.putBooleanAsync("APP_UPGRADE", true)
                        }
                    }
                },
                {
                    // do nothing
                },
            )
    }
}
