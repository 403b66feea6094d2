/*
 * Backs the profile screen: it loads the user's info from AccountApi, builds a fixed list of menu
 * entries and performs logout. Loaded user info is stored in AccountManager before it is posted on
 * userInfo. Logout results are posted on logoutResult, as code 0 with the LogoutResult, or as code
 * -1 with an empty message and null data on failure.
 */
package app.profile.account

import android.content.Context

import androidx.lifecycle.LiveData

import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.niuwa.logic.login.UserInfo
import com.alvetro.profile.R
import com.alvetro.profile.bean.LogoutResult

import app.base.ui.BaseViewModel
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.login.AccountManager
import app.common.livedata.LiveData2
import model.item.Identifiable
import model.item.ListItem
import profile.api.AccountApi
import io.reactivex.rxkotlin.plusAssign

class ProfileViewModel : BaseViewModel() {
    private val service by LazyKeyCacheDelegate(AccountApi::class.java)

    // event
    private val _userInfo: LiveData2<UserInfo> = LiveData2()
    val userInfo: LiveData<UserInfo> get() = _userInfo
    private val _menuItems: LiveData2<List<Identifiable>> = LiveData2()
    val menuItems: LiveData<List<Identifiable>> get() = _menuItems
    private val _logoutResult: LiveData2<BaseNetResp<LogoutResult>> = LiveData2()
    val logoutResult: LiveData<BaseNetResp<LogoutResult>> get() = _logoutResult


    fun loadUserInfo() {
        // On error the handler does nothing, so neither AccountManager nor userInfo is touched.
        disposables += service.getUserInfo().applySchedulers().subscribe({
            onUserInfoLoaded(it)
        }, {
        }
        )
    }

    /**
     * The entries carry ids 1, 2 and 4. Only the account entry's last argument varies: it is the
     * negation of AccountManager's isFirstLogin, so isFirstLogin false gives true.
     */
    fun loadMenuItems(context: Context) {
        _menuItems.setValue(
            listOf(
                ListItem(1,context.getString(R.string.usercenter_page_title_account),
                    R.drawable.profile_setting_icon_account,!AccountManager.getInstance().isFirstLogin),
                ListItem(2,context.getString(R.string.usercenter_page_btn_help),
                    R.drawable.profile_settting_icon_help,false),
                ListItem(4,context.getString(R.string.usercenter_page_btn_invite_friend),
                    R.drawable.profile_user_invite_icon,false)
                ))
    }

    // 登出操作
    fun logout2() {
        disposables += service.logout().applySchedulers().subscribe({
            onLogoutSuccess(it)
        }, {
            onLogoutError(it)
        })
    }

    private fun onUserInfoLoaded(userInfo: UserInfo) {
        // The info is stored before it is posted, so observers that read AccountManager see the
        // same info.
        AccountManager.getInstance().userInfo = userInfo
        _userInfo.setValue(userInfo)
    }

    private fun onLogoutSuccess(result: LogoutResult) {
        _logoutResult.setValue(BaseNetResp("", 0, result))
    }

    private fun onLogoutError(error: Throwable) {
        _logoutResult.setValue(BaseNetResp("", -1, null))
    }
}
