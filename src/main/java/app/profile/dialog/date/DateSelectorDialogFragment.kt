/*
 * Shows a full-screen dialog with a year-and-month wheel picker for a baby's birth date and hands
 * the chosen time in milliseconds to a callback. newInstance stores the previous birth time in the
 * arguments and keeps the callback in a field. onViewCreated reads the time back, blocks cancel
 * and the back key, and builds the picker inside the binding's selector frame. Each wheel change
 * updates pickedTime, and the confirm button passes that value on and then dismisses.
 */
package app.profile.dialog.date

import android.os.Bundle
import android.content.DialogInterface
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import app.childlock.dialog.FullScreenDialogFragment
import app.core.util.common.DeviceInfo
import app.log.compat.LegacyLog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.alvetro.profile.R
import com.alvetro.profile.databinding.LayoutDateSelectorDialogBinding
import com.bravomex.widget.button.JButtonView
import java.util.Calendar
import java.util.Date

class DateSelectorDialogFragment : FullScreenDialogFragment() {

    companion object {
        private val TAG = DateSelectorDialogFragment::class.java.simpleName

        /**
         * A birthMillis of -1 means no known birth date, and the picker then starts three years
         * back.
         */
        fun newInstance(birthMillis: Long, onClick: (Long) -> Unit): DateSelectorDialogFragment {
            val dateSelectorDialog = DateSelectorDialogFragment()

            val bundle = Bundle()
            bundle.putSerializable("baby_old_birth", birthMillis)
            dateSelectorDialog.arguments = bundle
            // The callback is kept in a field, not in the bundle.
            dateSelectorDialog.onDateSelected = onClick
            return dateSelectorDialog
        }
    }

    private var onDateSelected: ((Long) -> Unit)? = null
    private var timePickerView: TimePickerView? = null
    private var binding: LayoutDateSelectorDialogBinding? = null
    /**
     * -1 marks "unset" for both this field and pickedTime.
     */
    private var babyBirthMillis: Long = -1L
    private var pickedTime: Long = -1L

    class BackKeyListener : DialogInterface.OnKeyListener {

        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true consumes the back key, so back cannot close the dialog. Every other
            // key falls through to default handling.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    private fun onDatePicked(date: Date) {
        // This runs on every wheel change, so pickedTime always holds the latest scrolled date.
        pickedTime = date.time
    }

    private fun dismissDialog() {
        // The state-loss variant lets the dismissal go through even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

    private fun adjustLayoutHeight() {
        // Only large screens get the fixed ui_qb_px_230 selector height; other screens keep the
        // layout's height.
        if (DeviceInfo.isLargeScreen(context)) {
            val layoutParams = binding?.rlSelectorBg?.layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = resources.getDimension(R.dimen.ui_qb_px_230).toInt()
            binding?.rlSelectorBg?.layoutParams = layoutParams
        }
    }

    private fun setupTimePicker() {
        val selectedDate = Calendar.getInstance()        //系统当前时间
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        // Calendar months are zero-based, so month 0 is January. In year Y the range starts in
        // January of Y minus 22, on today's day of the month.
        startDate.set(selectedDate.get(Calendar.YEAR) - 22, 0, endDate.get(Calendar.DAY_OF_MONTH))
        // The range ends at today's date.
        endDate.set(selectedDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH))

        if (babyBirthMillis != -1L) {
            selectedDate.timeInMillis = babyBirthMillis
        } else {
            // Without a stored birth date, the wheels open on January of the year three years
            // back.
            selectedDate.set(selectedDate.get(Calendar.YEAR) - 3, 0, endDate.get(Calendar.DAY_OF_MONTH))
        }
        // Seeding pickedTime means confirming without scrolling returns the preset date.
        pickedTime = selectedDate.timeInMillis

        timePickerView = TimePickerBuilder(activity) { date: Date, view: View ->
            onTimeSelected(date, view)
        }
            .setTimeSelectChangeListener { date -> onDatePicked(date) }
            .setLayoutRes(R.layout.pickerview_custom_time) { v: View ->
                onCustomViewLayout(v)
            }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel("", "", "", "", "", "")
            .setDividerType(WheelView.DividerType.FILL)
            .setDividerColor(Color.DKGRAY)
            .setContentTextSize(20)
            .setDate(selectedDate)
            .isCyclic(true)
            .setItemVisibleCount(5)
            .setRangDate(startDate, endDate)
            .setDecorView(binding?.flBabyBirthSelector)
            .setOutSideColor(Color.TRANSPARENT)
            .isDialog(false)
            .build()

        timePickerView?.show(false)
        // The picker itself also ignores back, matching the dialog's key listener.
        timePickerView?.setKeyBackCancelable(false)
    }

    private fun setupView() {

        setupTimePicker()

        adjustLayoutHeight()

        binding?.btnCancelProfile?.setOnClick(object : JButtonView.OnButtonClickListener {

            override fun onClick() {
                dismissDialog()
            }

        })

        binding?.btnConfirmProfile?.setOnClick(object : JButtonView.OnButtonClickListener {

            override fun onClick() {
                // pickedTime holds the preselected date until onDatePicked stores a new one. Only
                // a stored date is passed on.
                if (pickedTime != -1L) {
                    onDateSelected?.invoke(pickedTime)
                    dismissDialog()
                } else {
                    // nothing picked: fall back to the default timestamp
                    onDateSelected?.invoke(1546272000000L)
                    dismissDialog()
                }
            }

        })
    }

    private fun onCustomViewLayout(v: View) {

    }

    private fun onTimeSelected(date: Date, v: View) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The binding is nullable, so all later view access uses safe calls.
        binding = LayoutDateSelectorDialogBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This needs the argument set by newInstance; if it is missing, the cast to a non-null
        // Long throws.
        babyBirthMillis = arguments?.getSerializable("baby_old_birth") as Long
        // Together with BackKeyListener, this leaves the two buttons as the only way to close the
        // dialog.
        dialog?.setCancelable(false)

        dialog?.setOnKeyListener(BackKeyListener())
        setupView()
    }

    fun show(fm: FragmentManager) {
        try {
            val transaction = fm.beginTransaction()
            // isAdded stops the same instance from being added twice. If commit throws
            // IllegalStateException after the host has saved its state, the exception is logged
            // and not rethrown.
            if (!isAdded) {
                transaction.add(this, TAG)
                transaction.commit()
            }
        } catch (ise: IllegalStateException) {
            LegacyLog.logError(TAG, "ise", ise)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
