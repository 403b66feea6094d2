/*
 * Fetches share data and publishes it as a BaseNetResp through shareResult, which the UI observes
 * via getShareResult. The caller's shareFlag travels in the response code, so one observer can
 * tell requests apart.
 */
package app.share.viewmodel

import androidx.lifecycle.LiveData
import app.common.livedata.LiveData2
import app.base.ui.BaseViewModel
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.talvanix.getErrorMessage
import com.alvetro.base.network.bean.BaseNetResp
import api.share.ShareApi
import com.alvetro.share.bean.ShareData
import io.reactivex.rxkotlin.plusAssign

class ShareViewModel : BaseViewModel() {
    //分享信息
    val service: ShareApi by LazyKeyCacheDelegate(ShareApi::class.java)

    private val shareResult = LiveData2<BaseNetResp<ShareData>>()

    /**
     * On success the code equals shareFlag and data holds the result, e.g. flag 3 gives code 3. On
     * failure data is null and msg holds the error text. The code is -1 when shareFlag is 0 and -2
     * for any other flag.
     */
    fun fetchShareInfo(shareFlag: Int) {
        disposables += service.getShareData().applySchedulers().subscribe(
            {
                shareResult.setValue(BaseNetResp(msg = "", code = shareFlag, data = it))
            }, {
                if (shareFlag == 0) {
                    shareResult.setValue(BaseNetResp(msg = it?.getErrorMessage(), code = -1, data = null))
                } else {
                    shareResult.setValue(BaseNetResp(msg = it?.getErrorMessage(), code = -2, data = null))
                }
            }
        )
    }

    fun getShareResult(): LiveData<BaseNetResp<ShareData>> {
        return shareResult
    }
}
