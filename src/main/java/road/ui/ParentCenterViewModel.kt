/*
 * Loads the parent-center menu and reports menu clicks through ParentMenuApi, and sends analytics
 * events for taps in that menu. loadMenuInfo puts either the menu data into menuLiveData or the
 * failure into errorLiveData. clickMenuItem only sends a report and, on either outcome, clears the
 * shared disposables. Both requests add their subscriptions to the same disposables container from
 * BaseViewModel, so a finished click report can cancel a menu load that is still pending.
 */
package road.ui

import app.analytics.Analytics
import app.base.ui.BaseViewModel
import app.common.event.Resource
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.livedata.SingleLiveEvent
import app.login.AccountManager
import app.parent.net.ParentMenuApi
import com.bravomex.road.bean.ParentCenterMenuData
import io.reactivex.rxkotlin.plusAssign

class ParentCenterViewModel : BaseViewModel() {
    private val api by LazyKeyCacheDelegate(ParentMenuApi::class.java)
    val menuLiveData = SingleLiveEvent<Resource<ParentCenterMenuData>>()
    val errorLiveData = SingleLiveEvent<Resource<Throwable>>()

    private fun onMenuInfoSuccess(data: ParentCenterMenuData) {
        menuLiveData.value = Resource(data)
    }

    private fun onMenuInfoError(e: Throwable) {
        errorLiveData.value = Resource(e)
    }

    /**
     * Clearing disposes every subscription held in disposables, including a menu load
     * still in flight, not only this click request.
     */
    private fun onMenuItemClickSuccess(data: Void?) {
        disposables.clear()
    }

    /**
     * The failure path clears the same container as the success path, so a failed report also
     * cancels any pending menu load.
     */
    private fun onMenuItemClickError(e: Throwable) {
        disposables.clear()
    }

    fun loadMenuInfo() {
        // The account's bid is sent under the key babyId here, whereas clickMenuItem sends it
        // under bid.
        val requestBody = mapOf(
            "babyId" to AccountManager.newInstance().bid
        )
        val disposable =
            api.loadParentMenu(requestBody)
                .applySchedulers()
                .subscribe(
                    {
                        onMenuInfoSuccess(it)
                    },
                    {
                        onMenuInfoError(it)
                    }
                )
        disposables += disposable
    }


    fun clickMenuItem(menuNo: String?) {
        val requestBody = mapOf(
            "bid" to AccountManager.newInstance().bid,
            "menuNo" to (menuNo ?: "")
        )
        val disposable =
            api.reportParentMenu(requestBody)
                .applySchedulers()
                .subscribe(
                    {
                        onMenuItemClickSuccess(it)
                    },
                    {
                        onMenuItemClickError(it)
                    }
                )
        disposables += disposable
    }

    fun trackParentCenterClick() {
        Analytics.track("menu_parentcenter_click")
    }

    fun trackShortcutClick(menuId: String?) {
        val properties = HashMap<String, String>()
        properties["menu_id"] = menuId ?: ""
        Analytics.track("menu_shortcut_click", properties)
    }


    fun trackUserCardClick() {
        Analytics.track("menu_user_card_click")
    }

    fun trackVipButtonClick(status: Int?) {
        val properties = HashMap<String, String>()
        // A status of 2 is sent as "2"; a null status is sent as an empty string rather than
        // leaving the key out.
        properties["user_status"] = status?.toString() ?: ""
        Analytics.track("menu_vip_button_click", properties)
    }

}
