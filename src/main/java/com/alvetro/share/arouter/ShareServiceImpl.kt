/*
 * Fetches share data from ShareApi, stores it and, if init supplied a context, downloads its
 * images ahead of time. showShareDialog then opens an invite dialog with whatever data has
 * arrived. hideShareDialog is the call that starts this load, so it must complete before
 * showShareDialog; otherwise the dialog receives null.
 */
package com.alvetro.share.arouter

import android.annotation.SuppressLint
import android.content.Context
import analytics.share.ShareImageDownloader
import analytics.share.ShareTracker
import androidx.fragment.app.FragmentActivity
import api.share.ShareApi
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.common.router.ShareService
import com.alvetro.share.bean.ShareData
import com.alvetro.share.ui.InviteFriendsDialog

@Route(path = "/share/invite_friends")
class ShareServiceImpl: ShareService {
    /**
     * Null until a load succeeds; each later successful load replaces it.
     */
    private var shareData : ShareData? = null
    private var context : Context? = null

    private val service by LazyKeyCacheDelegate(ShareApi::class.java)

    override fun init(context: Context?) {
        this.context = context
    }

    @SuppressLint("CheckResult")
    override fun hideShareDialog() {
        service.getShareData()
                .applySchedulers()
                .subscribe({data ->
                    onShareDataLoaded(data)
                }, {e ->
                    onLoadError(e)
                })
    }

    private fun onShareDataLoaded(data: ShareData?) {
        shareData = data
        // The local copy allows the smart cast; with no context the data is still stored but no
        // images download.
        val context  = context
        context?:return
        if(null != data) {
            data.images?.let { ShareImageDownloader.downloadImages(context, it, {}) }
        }
    }

    private fun onLoadError(e : Throwable) {

    }

    override fun showShareDialog(activity: FragmentActivity?) {
        val shareDialog = InviteFriendsDialog()
        shareDialog.updateShareData(shareData)
        activity ?: return
        shareDialog.show(activity.supportFragmentManager, "InviteFriendsDialog")
        ShareTracker.INSTANCE.trackShareView()
    }
}
