/*
 * Shows the baby birth-date step of sign-up. A year-and-month wheel picker is built inline in the
 * layout and starts at the date stored in KvStore under create_baby_select_date, or at a fixed
 * fallback when none is stored. Moving the wheel records the choice in pickedDate. The next button
 * settles on a date, writes it back under the same key and routes to the profile step. initView
 * must read savedDate before setupDatePicker runs, because the picker's first selection depends on
 * it.
 */
package com.alvetro.login.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.contrarywind.view.WheelView
import com.alvetro.lib_login.R
import com.alvetro.lib_login.databinding.FragmentCreateBabyBinding
import com.bravomex.widget.button.JButtonView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.core.util.common.DeviceInfo
import app.kv.KvStore
import app.login.util.RegisterTracker
import app.ui.base.BaseBindingFragment
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import login.viewmodel.LoginViewModel
import java.util.Calendar

/**
 * create new account - baby
 */
@Route(path = "/login/create_baby")
class CreateBabyFragment : BaseBindingFragment<FragmentCreateBabyBinding>() {

    /**
     * Scoped to the activity, so this fragment and the profile step share one LoginViewModel
     * instance for navigation.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    private var pickerView: TimePickerView? = null
    /**
     * Date written to storage on next; it stays 0 when there is neither a picked nor a saved date.
     */
    private var selectedDate = 0L
    /**
     * Epoch millis from the picker's change listener; 0 means the wheel has not moved yet.
     */
    private var pickedDate: Long? = 0L
    private var savedDate: Long? = 0L

    override fun initView() {
        RegisterTracker.instance.trackEvent("register_babyage_view")
        adjustPickerWidth()
        // Must run before setupDatePicker, which uses this value as the wheel's starting position.
        savedDate = KvStore.getDefault().getLong("create_baby_select_date", 0L)
        setupDatePicker()
        binding.nextStep.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                RegisterTracker.instance.trackEvent("register_babyage_next_click")
                // Prefers the wheel's latest value, then the stored one. With pickedDate 0 and
                // savedDate 5000, 5000 is stored; with both 0, 0 is stored. Leaving the wheel
                // untouched therefore keeps the choice from an earlier visit.
                pickedDate?.let {
                    if (it != 0L) {
                        selectedDate = it
                    } else {
                        savedDate?.let { sd ->
                            selectedDate = if (sd != 0L) {
                                sd
                            } else {
                                0L
                            }
                        }
                    }
                }
                KvStore.getDefault().putLong("create_baby_select_date", selectedDate)
                viewModel.navigateTo("/login/create_baby_profile")
            }
        })
        binding.toolBar.setNavigationOnClickListener { onBackClick(it) }
    }

    private fun setupDatePicker() {
        val selectedCalendar = Calendar.getInstance()
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        // The day of month is reused so that the range start and the fallback selection both fall
        // on today's day, for example day 15 when today is the 15th.
        val today = endCalendar.get(Calendar.DAY_OF_MONTH)
        startCalendar.set(2000, Calendar.JANUARY, today)
        // The upper bound is today's date in the current year.
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE))
        // With no stored date, the wheel starts at January 2019 on today's day of month; a stored
        // date is restored from its millis.
        savedDate?.let {
            if (it == 0L) {
                selectedCalendar.set(2019, Calendar.JANUARY, endCalendar.get(Calendar.DAY_OF_MONTH))
            } else {
                selectedCalendar.timeInMillis = it
            }
        }

        val pickerBuilder = TimePickerBuilder(activity) { date, view ->
            // 选中的日期在时间变化回调中记录
        }.apply {
            // This is the only place pickedDate changes. The submit callback above is empty, so a
            // choice counts without any confirm step.
            setTimeSelectChangeListener {
                pickedDate = it.time
            }
            // 可以自定义选中的布局
            setLayoutRes(R.layout.pickerview_custom_time) {
            }
            // 分别代表[年月日时分秒]
            setType(booleanArrayOf(true, true, false, false, false, false))
            // 若想月或日还是显示 但是置空label留白 可采用以下写法
            setLabel("", "", "", "", "", "")
            // 设置分割线的类型  WRAP表示包裹 FILL表示填充父布局
            setDividerType(WheelView.DividerType.FILL)
            // 设置分割线的颜色
            setDividerColor(-0x333334)
            // 设置选项的文字大小
            setContentTextSize(20)
            // 设置默认选中的时间
            setDate(selectedCalendar)
            // 设置年份选择器滚轮是否为循环的
            isCyclic(true)
            // 设置x轴倾斜角度
            setItemVisibleCount(5)
            // 设置选择器允许的时间范围
            setRangDate(startCalendar, endCalendar)
            // Hosts the picker inside babyInputLayout instead of over the window, which matches
            // isDialog(false) below.
            setDecorView(binding.babyInputLayout)
            // 设置控件的间隙
            setOutSideColor(0)
            // 参数title为是否显示,为true是显示，为false是不显示
            isDialog(false)
        }
        pickerView = pickerBuilder.build()
        // The picker is shown as soon as the view is set up, not on a tap.
        pickerView?.show(false)//设置按确定按钮的View点击是不是开始动画
        // Stops the back key from dismissing the embedded picker.
        pickerView?.setKeyBackCancelable(false)//设置x轴的周期旋转
    }

    private fun adjustPickerWidth() {
        // Only on large screens is the picker label widened to the ui_qb_px_330 dimension; other
        // devices keep the layout's width.
        if (DeviceInfo.isLargeScreen(context)) {
            val param = binding.timePickerText.layoutParams as ConstraintLayout.LayoutParams
            param.width = resources.getDimension(R.dimen.ui_qb_px_330).toInt()
            binding.timePickerText.layoutParams = param
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    private fun onBackClick(it: View) {
        // Leaves the screen first, then reports the click to Sensors Analytics.
        activity?.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

}
