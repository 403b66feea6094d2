/*
 * Loads road-map data for a level and subject, shows a full-screen popup for switching level, and
 * sends analytics for the road-map home screen. loadRoadMapInfo feeds onRoadMapInfoSuccess, which
 * publishes the data and schedules a Cocos preload. It then stores the returned level as the
 * process-wide current level and refreshes video-header resources for it. showLevelPopup keeps the
 * popup in levelPopup so that dismissLevelPopup, the level-area and button clicks, and onCleared
 * can close it. Each of these closes runs the caller's popupDismiss through the dismiss listener,
 * except onCleared, which removes that listener first.
 */
package road.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.base.ui.BaseViewModel
import app.common.event.Resource
import app.core.util.LessonConstants
import app.core.util.common.DeviceInfo
import app.debug.cocos.CocosPreloader
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.livedata.SingleLiveEvent
import app.login.AccountManager
import app.road.map.LevelSwitchAdapter
import com.alvetro.base.network.bean.EmptyResp
import com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper
import com.alvetro.niuwa.module.mainentrance.videoHeader.VideoHeaderReousrceHelper
import com.bravomex.road.R
import app.parent.net.RoadMapApi
import com.bravomex.road.bean.MainRoadMapData
import com.bravomex.widget.button.JButtonView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.rxkotlin.plusAssign

class RoadMapLevelViewModel : BaseViewModel() {
    /**
     * Holds only the most recently created popup; it is null before the first showLevelPopup and
     * after onCleared.
     */
    var levelPopup: PopupWindow? = null

    private val api by LazyKeyCacheDelegate(RoadMapApi::class.java)
    val roadMapLiveData = SingleLiveEvent<Resource<MainRoadMapData>>()
    val errorLiveData = SingleLiveEvent<Resource<Throwable>>()
    val switchRoadMapLiveData = SingleLiveEvent<Resource<MainRoadMapData>>()
    var popupStateLiveData = SingleLiveEvent<Resource<Boolean>>()
    var purchaseStateLiveData = SingleLiveEvent<Resource<Boolean>>()

    private fun onRoadMapInfoSuccess(data: MainRoadMapData) {
        roadMapLiveData.value = Resource(data)
        CocosPreloader.getInstance().schedulePreDownload()
        // A null roadmap or levelId reaches updateCurrentLevel as null and becomes an empty
        // current level.
        updateCurrentLevel(data.roadmap?.levelId)
    }

    private fun onRoadMapInfoError(e: Throwable) {
        errorLiveData.value = Resource(e)

    }

    private fun onLevelSwitchSuccess(data: EmptyResp) {
    }

    //关闭弹窗等级不变
    fun dismissPopupCallback(popupDismiss: () -> Unit) {
        // Called from the popup's dismiss listener, so the caller's popupDismiss runs each time
        // the popup closes while that listener is attached.
        popupDismiss.invoke()
    }

    //关闭弹窗等级不变
    @SensorsDataInstrumented
    fun onLevelAreaClick(view: View) {
        // Dismissing fires the dismiss listener, so popupDismiss runs here too; no level change is
        // requested.
        levelPopup?.dismiss()
        // Passes the click to the Sensors Data auto-track helper, matching the
        // @SensorsDataInstrumented mark on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)

    }

    fun trackChangeLevelClick(levelId: String?) {
        val properties = HashMap<String, String>()
        properties["level_id"] = levelId ?: ""
        Analytics.track("change_level_click", properties)
    }

    fun trackChangeLevelResult(currentLevelId: String?, targetLevelId: String?, result: Boolean) {
        val properties = HashMap<String, String>()
        properties["current_level_id"] = currentLevelId ?: ""
        properties["target_level_id"] = targetLevelId ?: ""
        // true is sent as "Success" and false as "Fail".
        properties["result"] = if (result) "Success" else "Fail"
        Analytics.track("change_level_result", properties)
    }

    fun trackHomeView() {
        val properties = LinkedHashMap<String, String>()
        val deviceId = DeviceInfo.getIdentifyId()
        properties["device_id"] = deviceId
        val isLoggedIn = AccountManager.newInstance().isLoggedIn
        // A signed-out user gets only device_id; uid is added only when logged in.
        if (isLoggedIn) {
            val accountId = AccountManager.newInstance().userUID
            properties["uid"] = accountId
        }
        Analytics.track("home_view", properties, true)
    }


    fun trackRoadmapMenuClick() {
        Analytics.track("roadmap_menu_click")
    }

    fun trackRoadmapMenuView() {
        Analytics.track("roadmap_menu_view")
    }

    fun trackRepurchaseClick(levelId: String?) {
        val properties = HashMap<String, String>()
        properties["level_id"] = levelId ?: ""
        Analytics.track("re_purchase_button_click", properties)
    }

    fun trackRepurchaseView(levelId: String?) {
        val properties = HashMap<String, String>()
        properties["level_id"] = levelId ?: ""
        Analytics.track("re_purchase_button_view", properties)
    }

    /**
     * A null levelId or subject is sent as an empty string.
     */
    fun loadRoadMapInfo(levelId: String?, subject: String?) {
        val requestBody = mapOf(
            "bid" to AccountManager.newInstance().bid,
            "level" to (levelId ?: ""),
            "subject" to (subject ?: "")
        )
        val disposable =
            api.queryRoadMap(requestBody)
                .applySchedulers()
                .subscribe(
                    {
                        onRoadMapInfoSuccess(it)
                    },
                    {
                        onRoadMapInfoError(it)
                    }
                )

        disposables += disposable
    }

    fun showLevelPopup(
        context: Context,
        locationView: View,
        levelList: List<MainRoadMapData.SwitchLevel?>?,
        itemClick: (MainRoadMapData.SwitchLevel) -> Unit,
        popupDismiss: () -> Unit
    ) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_road_level_pop, null)
        levelPopup = PopupWindow(context)
        levelPopup?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            this.contentView = contentView
            // A ColorDrawable with no color gives a transparent background behind the full-screen
            // content.
            setBackgroundDrawable(ColorDrawable())
            isOutsideTouchable = true
            isClippingEnabled = false
            isTouchable = true
            // Because the popup is not focusable, key and soft-input focus stay with the
            // underlying window while it shows.
            isFocusable = false
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            // Shown at the bottom of the window that holds locationView; the dismiss listener is
            // attached right after, before any dismiss can happen.
            showAtLocation(locationView, Gravity.BOTTOM, 0, 0)
            setOnDismissListener { dismissPopupCallback(popupDismiss) }

        }
        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val levelArea =
            contentView.findViewById<RelativeLayout>(R.id.rl_road_map_level)
        val levelButton = contentView.findViewById<JButtonView>(R.id.bt_road_level)
        val levelRecyclerView =
            contentView.findViewById<RecyclerView>(R.id.rv_road_map_level)
        val levelSwitchAdapter = LevelSwitchAdapter(
            context,
            {
                // itemClick runs before dismiss, so the caller handles the chosen level before
                // popupDismiss fires.
                itemClick(it)
                levelPopup?.dismiss()
            },
            {
                // The second adapter callback puts the given level's name on the button; a null
                // level passes null text.
                levelButton?.setBtText(it?.levelName)
            }
        )
        levelSwitchAdapter.setLevels(levelList)
        levelRecyclerView.layoutManager = layoutManager
        levelRecyclerView.adapter = levelSwitchAdapter
        levelArea.setOnClickListener {
            onLevelAreaClick(it)
        }
        levelButton.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                levelPopup?.dismiss()
            }
        })
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    fun loadLevelSwitchList() {
        api.updateUnfinishedPopup().applySchedulers().subscribe({
            onLevelSwitchSuccess(it)
        }, {
            onLevelSwitchError(it)

        })
    }

    private fun onLevelSwitchError(it: Throwable) {

    }

    fun dismissLevelPopup() {
        levelPopup?.dismiss()
    }

    override fun onCleared() {
        // Removing the listener first stops dismiss from calling popupDismiss while the ViewModel
        // is being cleared; afterwards the reference is dropped.
        levelPopup?.setOnDismissListener(null)
        levelPopup?.dismiss()
        levelPopup = null
        super.onCleared()
    }

    fun updateCurrentLevel(levelId: String?) {
        // Writes a shared static value, with null stored as an empty string; the video-header
        // helper then receives that same stored value.
        LessonConstants.CURRENT_LEVEL_ID = levelId ?: ""
        SubVideoHeaderReousrceHelper.getSubVideoHeaderReousrce()
        VideoHeaderReousrceHelper.getVideoHeaderReousrce(LessonConstants.CURRENT_LEVEL_ID)
    }

}
