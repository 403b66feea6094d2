/*
 * A bottom-anchored dialog lets the user pick one of several purchase options from a horizontal
 * list, then tap a subscribe button. The caller supplies three callbacks. SkuAdapter receives
 * itemClick and calls it when an option is chosen, the subscribe button calls goBuyClick, and
 * every dismissal calls itemBack. The host must be a BuyLessonActivity, because the context is
 * cast to it. Once the view is built, the option at selectedIndex is reported through itemClick
 * straight away, so the caller starts with a selection.
 */
package buy.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import com.alvetro.buy.BuyLessonActivity
import com.alvetro.buy.R
import com.alvetro.buy.bean.BuySkuAllInfo
import app.buy.pay.SkuAdapter
import app.core.util.common.DensityUtils
import app.core.util.common.DeviceInfo
import kotlin.math.min

class PayPriceChooseDialog(
    private val dialogTitle: String, 
    private val skuList : MutableList<BuySkuAllInfo>, 
    private val selectedIndex: Int, 
    private val itemClick: (SkuDetails) -> Unit, 
    private val goBuyClick:() -> Unit,
    private val itemBack: () -> Unit
): DialogFragment() {
	/**
	 * The adapter is built lazily on first use, in onViewCreated, when the fragment is attached
	 * and its context is the host activity; constructing it any earlier would leave no context to
	 * cast.
	 */
	private val adapter by lazy {
		SkuAdapter(context as BuyLessonActivity, selectedIndex,  itemClick )
	}
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(DialogFragment.STYLE_NORMAL, R.style.Common_DialogAnimationBottomStyle)
	}

	override fun onCreateView(
		        inflater: LayoutInflater, container: ViewGroup?,
		        savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.dialog_buy_pay_price_choose, container, false)
	}

	/**
	 * itemBack runs on each dismissal, however it happens, and it runs before the fragment's own
	 * dismiss handling.
	 */
	override fun onDismiss(dialog: DialogInterface) {
		itemBack.invoke()
		super.onDismiss(dialog)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireView().findViewById<TextView>(R.id.tv_buy_price_choose_title)?.text = dialogTitle

		dialog?.window?.let { window->
			window.decorView.setPadding(0,0,0,0)
			val layoutParams = window.attributes!!
			// The shorter display side is used, so the sheet fills a portrait screen and does not
			// stretch in landscape; a 1080x2340 display gives a width of 1080.
			layoutParams.width = min(DeviceInfo.getDisplayWidth(), DeviceInfo.getDisplayHeight())
			layoutParams.gravity = Gravity.BOTTOM
			layoutParams.dimAmount = 0.85f
			window.attributes = layoutParams
		}

		requireView().findViewById<RecyclerView>(R.id.rv_buy_price_choose_item)?.let { it ->
			val activity = context as BuyLessonActivity
			val gridLayoutManager = LinearLayoutManager(
                activity, RecyclerView.HORIZONTAL, false
            )
			it.layoutManager = gridLayoutManager

			// 16 dp is converted to pixels for the gap between option cards.
			val decoratorSize = DensityUtils.dpToPxInt(16f)
			val spacingDecoration = SpacingItemDecoration(decoratorSize)
			it.addItemDecoration(spacingDecoration)

			it.adapter = adapter
		}

		val animator = requireView().findViewById<RecyclerView>(R.id.rv_buy_price_choose_item).itemAnimator
               						        as DefaultItemAnimator
		// With change animations off, an item whose selection changes is rebound in place instead
		// of cross-fading.
		animator.supportsChangeAnimations = false
		adapter.setSkuList(skuList)
		requireView().findViewById<TextView>(R.id.tv_buy_pay_subscribe_now).setOnClickListener {
			goBuyClick()
		}
        // 选中一个套餐
        try { skuList[selectedIndex].googleSku?.let{itemClick(it) } } catch ( ignored: java.lang.Exception){}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
