/*
 * Logs the user out when the profile service's exit call is made, and is registered with ARouter
 * so other modules can look it up. exitProfile sends a logout request through the account API and,
 * on success or failure alike, clears the local account and opens the login route in a fresh task.
 * init does nothing.
 */
package com.alvetro.profile.arouter

import android.content.Context
import android.content.Intent
import app.login.AccountManager
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.common.router.ProfileService
import com.alvetro.profile.bean.LogoutResult
import profile.api.AccountApi

@Route(path = "/profile/profile_service")
class ProfileServiceImpl: ProfileService {
    /**
     * The instance comes from LazyKeyCacheDelegate, which is given the AccountApi class.
     */
    val service: AccountApi by LazyKeyCacheDelegate(AccountApi::class.java)
    override fun init(context: Context?) {

    }

    override fun exitProfile(context: Context?) {
        // With a null context, no request, local logout or navigation happens.
        if(context != null) {
            // The subscription is not stored, so nothing here can dispose it.
            service.logout().applySchedulers().subscribe({
                onLogoutSuccess(context, it)
            }, {
                onLogoutFailure(context, it)
            })
        }
    }

    companion object {

        // Whatever the server answers, the local account is cleared and the login screen is shown.
        private fun onLogoutSuccess(context: Context, result: LogoutResult) {
            AccountManager.getInstance().logout(context)
            // NEW_TASK together with CLEAR_TASK clears the existing activities, so Back cannot
            // return to the logged-out screens.
            ARouter.getInstance().build("/login/login")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation()

        }

        /**
         * The throwable is never inspected.
         */
        private fun onLogoutFailure(context: Context, e: Throwable) {
            AccountManager.getInstance().logout(context)
            ARouter.getInstance().build("/login/login")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation()
        }
    }
}
