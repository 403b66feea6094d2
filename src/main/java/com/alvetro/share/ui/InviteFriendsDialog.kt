/*
 * A bottom-anchored invite dialog that shares an invitation through the system share chooser or
 * copies it to the clipboard. The share payload is cached in shareData. When it is missing, a tap
 * asks ShareViewModel to fetch it, and the observed response is routed by handleShareResponse.
 * There, the response code, not the tapped button, picks the follow-up action. The invite path
 * downloads any images first, then sends an image or text intent. On API 22 and above that intent
 * goes through a chooser that reports back via a broadcast PendingIntent. Every shared or copied
 * link gets source and uid query parameters appended.
 */
package com.alvetro.share.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.context2.setOnSafeClickListener
import app.core.util.common.DeviceInfo
import app.login.AccountManager
import app.share.viewmodel.ShareViewModel
import app.upgrade.UrlUtils
import analytics.share.ShareImageDownloader
import analytics.share.ShareTracker
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.share.R
import com.alvetro.share.bean.ShareData
import com.alvetro.share.receiver.ShareBroadcastReceiver
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import ui.toast.CustomToast

class InviteFriendsDialog : DialogFragment() {

    /**
     * viewModels() scopes the ShareViewModel to this fragment, so its result LiveData lives as
     * long as the dialog does.
     */
    private val viewModel: ShareViewModel by viewModels()
    /**
     * Once set, by a response or by updateShareData, later taps reuse this payload instead of
     * fetching again.
     */
    private var shareData: ShareData? = null
    private var closeButton: ImageView? = null
    private var inviteButton: ImageView? = null
    private var copyLinkButton: ImageView? = null
    private var loadingBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Common_DialogAnimationBottomStyle)
        // The fragment itself is the observer owner, so observation starts before any view exists.
        // Handlers therefore reach loadingBar only through safe calls.
        viewModel.getShareResult().observe(this) { response ->
            handleShareResponse(response)
        }
    }

    /**
     * Code 0 with data starts the share flow and code 1 with data starts the copy flow. Any other
     * code shows response.msg, or the check-network text when msg is null. For example, code 2
     * with msg null hides the spinner and shows the network message.
     */
    private fun handleShareResponse(response: BaseNetResp<ShareData>) {
        if (response.code == 0) {
            val data = response.data
            if (data != null) {
                shareData = data
                downloadAndShare(data)
            } else {
                loadingBar?.visibility = View.INVISIBLE
                CustomToast(requireContext()).apply {
                    configure(getString(R.string.roadmap_page_text_check_network))
                }.show()
            }
        } else if (response.code == 1) {
            val data = response.data
            if (data != null) {
                shareData = data
                copyShareLink(data)
            } else {
                val msg = response.msg ?: getString(R.string.roadmap_page_text_check_network)
                CustomToast(requireContext()).apply {
                    configure(msg)
                }.show()
            }
        } else {
            loadingBar?.visibility = View.INVISIBLE
            val msg = response.msg ?: getString(R.string.roadmap_page_text_check_network)
            CustomToast(requireContext()).apply {
                configure(msg)
            }.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.share_invite_friends_dialog_layout, container, false)
    }

    /**
     * Cancels outstanding image downloads when the dialog leaves its host. The download callback
     * also checks isDetached in case a result still arrives.
     */
    override fun onDetach() {
        super.onDetach()
        ShareImageDownloader.cancelAllTasks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            val params = window.attributes
            // Using the smaller display dimension keeps the dialog at portrait width in either
            // orientation. On a 1080x2400 screen the width is 1080 both ways.
            params.width = minOf(DeviceInfo.getDisplayWidth(), DeviceInfo.getDisplayHeight())
            params.gravity = Gravity.BOTTOM
            params.dimAmount = 0.6f
            window.attributes = params
        }
        closeButton = view.findViewById(R.id.close)
        inviteButton = view.findViewById(R.id.invite_friends)
        copyLinkButton = view.findViewById(R.id.copy_link)
        loadingBar = view.findViewById(R.id.loading)
        closeButton?.apply {
            setOnClickListener {
                // The state-loss variant avoids the exception that plain dismiss throws once the
                // host has saved its state.
                dismissAllowingStateLoss()
            }
        }
        copyLinkButton?.let { button ->
            button.setOnSafeClickListener {
                val data = shareData
                if (data != null) {
                    copyShareLink(data)
                } else {
                    // Passes 1 to the fetch and shows no spinner here. The copy happens later, in
                    // handleShareResponse, when a code-1 response with data arrives.
                    viewModel.fetchShareInfo(1)
                }
                ShareTracker.INSTANCE.trackShareClick("copy_link")
            }
        }
        inviteButton?.let { button ->
            button.setOnSafeClickListener {
                // The visible spinner acts as a busy flag, so repeat taps are ignored while a
                // fetch or download is still running.
                if (loadingBar?.visibility == View.VISIBLE) return@setOnSafeClickListener
                val data = shareData
                if (data != null) {
                    downloadAndShare(data)
                } else {
                    // The spinner is shown before fetching so that the busy check above blocks
                    // duplicate fetches.
                    loadingBar?.visibility = View.VISIBLE
                    viewModel.fetchShareInfo(0)
                }
                ShareTracker.INSTANCE.trackShareClick("invite_friend")
            }
        }
    }

    /**
     * Lets the host supply data before showing the dialog, so the first tap skips the fetch.
     * Passing null forces a fetch on the next tap.
     */
    fun updateShareData(data: ShareData?) {
        shareData = data
    }

    /**
     * Null data or an empty image list goes straight to a text share. Otherwise images are
     * downloaded, and the callback picks an image or text share.
     */
    private fun downloadAndShare(data: ShareData?) {
        val images = data?.images
        if (images.isNullOrEmpty()) {
            loadingBar?.visibility = View.INVISIBLE
            shareText(data)
        } else {
            loadingBar?.visibility = View.VISIBLE
            ShareImageDownloader.downloadImages(
                requireContext(),
                images
            ) { uris ->
                // Ignore the result once the host activity is gone or the dialog is detached
                if (activity == null || requireActivity().isDestroyed || isDetached) return@downloadImages
                loadingBar?.visibility = View.INVISIBLE
                // A download that yields no URIs still shares, falling back to text only.
                if (uris.isNullOrEmpty()) {
                    shareText(data)
                } else {
                    shareImages(data, uris)
                }
            }
        }
    }

    private fun shareImages(data: ShareData?, list: ArrayList<Uri>?) {
        // Share only while the host activity is alive and the dialog is attached
        if (activity == null || requireActivity().isDestroyed) return
        if (isDetached) return

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        // With an empty title, only the tagged link is sent, or an empty string when refer is
        // null. Otherwise the text is title, a space, then the tagged link.
        if (data?.title.isNullOrEmpty()) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, appendTrackingParams(data?.refer) ?: "")
        } else {
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "${data?.title} ${appendTrackingParams(data?.refer)}"
            )
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list)
        shareIntent.type = "image/*"
        val title = data?.title ?: ""
        // From API 22 the chooser gets an IntentSender for a broadcast to ShareBroadcastReceiver,
        // which the system sends when the user picks a target. Request code 101 with
        // FLAG_UPDATE_CURRENT makes every share reuse one PendingIntent and refresh its extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val activity = requireActivity()
            val intent = Intent(activity, ShareBroadcastReceiver::class.java)
            val flags = PendingIntent.FLAG_UPDATE_CURRENT
            // The two PushAutoTrackHelper calls surround getBroadcast with identical arguments. If
            // any argument changes, change it in all three calls together.
            PushAutoTrackHelper.hookIntentGetBroadcast(activity, 101, intent, flags)
            val pendingIntent = PendingIntent.getBroadcast(activity, 101, intent, flags)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                pendingIntent,
                activity,
                101,
                intent,
                flags
            )
            shareLauncher.launch(Intent.createChooser(shareIntent, title, pendingIntent.intentSender))
        } else {
            shareLauncher.launch(Intent.createChooser(shareIntent, title))
        }
    }

    /**
     * Mirrors shareImages, but sends a single ACTION_SEND with text/plain and no stream.
     */
    private fun shareText(data: ShareData?) {
        // Share only while the host activity is alive and the dialog is attached
        if (activity == null || requireActivity().isDestroyed) return
        if (isDetached) return

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        if (data?.title.isNullOrEmpty()) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, appendTrackingParams(data?.refer) ?: "")
        } else {
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "${data?.title} ${appendTrackingParams(data?.refer)}"
            )
        }
        shareIntent.type = "text/plain"
        val title = data?.title ?: ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val activity = requireActivity()
            val intent = Intent(activity, ShareBroadcastReceiver::class.java)
            val flags = PendingIntent.FLAG_UPDATE_CURRENT
            PushAutoTrackHelper.hookIntentGetBroadcast(activity, 101, intent, flags)
            val pendingIntent = PendingIntent.getBroadcast(activity, 101, intent, flags)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                pendingIntent,
                activity,
                101,
                intent,
                flags
            )
            shareLauncher.launch(Intent.createChooser(shareIntent, title, pendingIntent.intentSender))
        } else {
            shareLauncher.launch(Intent.createChooser(shareIntent, title))
        }
    }

    /**
     * This is initialised as a property so that registration happens during fragment construction,
     * before the CREATED state, as registerForActivityResult requires. The result callback is
     * intentionally empty.
     */
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Builds the same text as the share intents and stores it under the label "refer". When the
     * activity is gone the clipboard is null and nothing is copied, yet the toast still shows.
     */
    private fun copyShareLink(data: ShareData) {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val text = if (data.title.isNullOrEmpty()) {
            appendTrackingParams(data.refer) ?: ""
        } else {
            "${data.title} ${appendTrackingParams(data.refer)}"
        }
        val clipData = ClipData.newPlainText("refer", text)
        clipboard?.setPrimaryClip(clipData)
        CustomToast(requireContext()).apply {
            configure(getString(R.string.share_page_toast_copy_link))
        }.show()
    }

    /**
     * Null or empty input is returned unchanged. Otherwise source=app is added first, then uid,
     * which falls back to an empty value when getUserId returns null.
     */
    private fun appendTrackingParams(link: String?): String? {
        return if (link.isNullOrEmpty()) {
            link
        } else {
            var newlink = UrlUtils.addQueryParameter(link, "source", "app")
            newlink = UrlUtils.addQueryParameter(newlink, "uid", AccountManager.getInstance().getUserId() ?: "")
            newlink
        }
    }
}
