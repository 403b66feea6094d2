/*
 * Shows a bottom-anchored options sheet for one baby account: it sizes its window, marks whether
 * the baby is the account's current one, fills in the baby's name and avatar, and reports the
 * chosen row to the caller as a fixed string key. The caller passes the baby id and the callback
 * to the primary constructor. Each action button dismisses the sheet, invokes the callback where
 * it has one, and then reports the click to the analytics helper. The lifecycle overrides pass
 * visibility changes to the same tracking layer.
 */
package app.profile

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.core.util.common.DeviceInfo
import app.login.AccountManager
import com.alvetro.profile.R
import com.makeramen.roundedimageview.RoundedImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.bumptech.glide.Glide

class EditBabyDialog constructor(private val babyId: String?, private val itemClick: (String) -> Unit) :
    DialogFragment() {

    /**
     * With this constructor babyId is null, so the header is never filled and every choice goes to
     * a callback that does nothing.
     */
    constructor() : this(null, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, or the bottom animation style
        // is not applied.
        setStyle(STYLE_NORMAL, R.style.Common_DialogAnimationBottomStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.profile_dialog_edit_baby_layout, container, false)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            val decorView = window.decorView
            // Clearing the decor padding lets the sheet's content reach the window edges.
            decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            // The width is the smaller display side. On a 1080 by 2340 display it is 1080,
            // whichever side getDisplayWidth reports.
            lp.width = DeviceInfo.getDisplayWidth().coerceAtMost(DeviceInfo.getDisplayHeight())
            lp.gravity = Gravity.BOTTOM
            lp.dimAmount = 0.85f
            window.attributes = lp
        }
        babyId?.let { babyId ->
            if (babyId == AccountManager.getInstance().getCurrentBabyId()) {
                requireView().findViewById<TextView>(R.id.tv_current_flag).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_set_current_baby).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rl_edit_info).let {
                    // The cast requires the edit row's parent to be a LinearLayout. The new margin
                    // only applies once the params are assigned back.
                    val params = it.layoutParams as LinearLayout.LayoutParams
                    params.setMargins(0, resources.getDimension(R.dimen.ui_qb_px_3).toInt(), 0, 0)
                    it.layoutParams = params
                }
            } else {
                requireView().findViewById<TextView>(R.id.tv_current_flag).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rl_set_current_baby).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_edit_info).let {
                    val params = it.layoutParams as LinearLayout.LayoutParams
                    params.setMargins(0, resources.getDimension(R.dimen.ui_qb_px_12).toInt(), 0, 0)
                    it.layoutParams = params
                }
            }
            // When findBaby returns null, the name and avatar keep whatever the layout defines.
            AccountManager.getInstance().findBaby(babyId)?.let { babyInfo ->
                requireView().findViewById<TextView>(R.id.tv_baby_name).text =
                    if (TextUtils.isEmpty(babyInfo.nick)) getString(R.string.babyaccount_page_text_baby) else babyInfo.nick
                // context is null once the fragment is detached, and the image load is then
                // skipped.
                context?.let {
                    Glide.with(it)
                        .load(babyInfo.headPic ?: "")
                        .placeholder(R.drawable.profile_icon_default_portraits)
                        .error(R.drawable.profile_icon_default_portraits)
                        .into(requireView().findViewById<RoundedImageView>(R.id.baby_ava_iv))
                }
            }
        }
        // The listeners are attached even when babyId is null, so the rows still respond.
        requireView().findViewById<RelativeLayout>(R.id.rl_edit_info).setOnClickListener { onEditInfoClick(it) }
        requireView().findViewById<RelativeLayout>(R.id.rl_set_current_baby).setOnClickListener { onCurrentBabyClick(it) }
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener { onCancelClick(it) }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    private fun onEditInfoClick(v: View) {
        // The sheet is dismissed before the caller receives EDIT_INFO, and analytics sees the
        // click last.
        dismiss()
        itemClick.invoke("EDIT_INFO")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onCurrentBabyClick(v: View) {
        dismiss()
        // CURRENT_BABY is the key the caller receives for the set-as-current row.
        itemClick.invoke("CURRENT_BABY")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onCancelClick(v: View) {
        // Cancel only dismisses; the callback is not invoked.
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This and the following overrides forward hidden, pause, resume and visibility-hint
        // changes to the tracking helper after the normal lifecycle call.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
