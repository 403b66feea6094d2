/*
 * Requests road-map data for a level and subject through RoadMapApi and publishes either the
 * result or the failure as single events. It also reports road-map views to analytics. Unlike the
 * similar request in RoadMapLevelViewModel, success here only publishes the data and changes no
 * shared level state.
 */
package road.ui

import app.analytics.Analytics
import app.base.ui.BaseViewModel
import app.common.event.Resource
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.livedata.SingleLiveEvent
import app.login.AccountManager
import app.parent.net.RoadMapApi
import com.bravomex.road.bean.MainRoadMapData
import io.reactivex.rxkotlin.plusAssign

class RoadMapViewModel : BaseViewModel() {
    private val api by LazyKeyCacheDelegate(RoadMapApi::class.java)
    val roadMapLiveData = SingleLiveEvent<Resource<MainRoadMapData>>()
    val errorLiveData = SingleLiveEvent<Resource<Throwable>>()

    private fun onRoadMapSuccess(data: MainRoadMapData) {
        roadMapLiveData.value = Resource(data)
    }

    private fun onRoadMapError(e: Throwable) {
        errorLiveData.value = Resource(e)
    }

    fun trackRoadMapView(roadMapId: String?){
        val properties = HashMap<String, String>()
        // The road-map id is sent under level_id; null becomes an empty string.
        properties["level_id"] = roadMapId ?: ""
        Analytics.track("roadmap_view", properties)
    }

    fun loadRoadMap(levelId: String?, subject: String?) {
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
                        onRoadMapSuccess(it)
                    },
                    {
                        onRoadMapError(it)
                    }
                )
        disposables += disposable
    }
}
