/*
 * Lesson purchase page that starts billing through SkuDetailViewModel, lists the returned lesson
 * items and routes the buy button through account checks before a price-choice dialog requests an
 * order. LiveData from the ViewModel drives the screen: items hide the state view, load errors
 * show a retry state, a progress value leads to the success page, error messages become toasts and
 * pay state toggles the loading dialog. Time on page and scroll depth are kept in fields and
 * reported in onDestroy.
 */
package com.alvetro.buy

import app.analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.buy.databinding.ActivityBuyBinding
import com.alvetro.common.view.RouterBaseActivity
import com.alvetro.niuwa.services.SystemMsgService
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import app.login.AccountManager
import app.deeplink.DeepLinkRouter
import app.account.sync.UserInfoRefresher
import app.web.urls.WebUrls
import app.core.util.common.DeviceInfo
import ui.dialog.LoadingDialog
import app.context2.isSafeClick
import app.context2.setOnSafeClickListener
import app.lesson.buy.LessonBuyAdapter
import com.alvetro.buy.bean.LessonBuyItem
import buy.dialog.PayPriceChooseDialog
import app.buy.iap.SkuDetailViewModel
import app.upgrade.NumberFormatter
import app.childlock.gate.UnlockGate
import app.dialog.DialogView
import app.dialog.builder.DialogBuilder

@Route(path = "/buy/lesson")
class BuyLessonActivity : RouterBaseActivity<ActivityBuyBinding>() {

	private lateinit var mLayoutManager: LinearLayoutManager
	private lateinit var mAdapter: LessonBuyAdapter
	private lateinit var mLoadingDialog: LoadingDialog
	/**
	 * Holds DeviceInfo.getScreenWidth() from onCreate and is passed to LessonBuyAdapter.
	 */
	private var lessonCount = 0
	/**
	 * Cached from the RecyclerView height on the first scroll that finds the tracked item.
	 */
	private var listHeight = 0
	/**
	 * Stays 0 until the item at adapter position 2 has been laid out during a scroll.
	 */
	private var scrollProgress = 0
	private var purchased = false
	/**
	 * Kept so the confirm callback can dismiss the dialog it belongs to.
	 */
	private var payDialog: PayPriceChooseDialog? = null
	// 退出页面维度
	private var startTime = 0L
	/**
	 * ARouter fills this from the route's "source" extra; it stays empty when absent and is passed
	 * to the ViewModel and to requestOrder.
	 */
	@JvmField
	@Autowired(name = "source")
	var mSource: String = ""

	/**
	 * Only the value "push" changes behaviour, by sending the purchase through UnlockGate.
	 */
	@JvmField
	@Autowired(name = "from")
	var mFrom: String = ""

	private val viewModel: SkuDetailViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Taken first so the hold time reported in onDestroy spans the whole page lifetime.
		startTime = System.currentTimeMillis()
		lessonCount = DeviceInfo.getScreenWidth()
		setBaseTitle(resources.getString(R.string.purchase_page_title_spu_detail))
		binding.svBuyLessonState.showLoading()
		// Observers are attached before restorePurchases starts billing, so results land on an
		// activity already listening.
		bindObservers()
		initRecyclerView()
		restorePurchases()
		// LiveData delivers only once the activity is started, so this is ready before any
		// pay-state or result callback uses it.
		mLoadingDialog = LoadingDialog(this)
		// 传递source给ViewModel
		viewModel.setSource(mSource)
	}

	override fun onDestroy() {
		viewModel.disconnectBilling()
		// The elapsed time in milliseconds is formatted before tracking.
		val holdTime = NumberFormatter().formatSeconds(System.currentTimeMillis() - startTime)
		viewModel.trackDetentionComplete(holdTime)
		// 埋点页面滑动到的位置
		viewModel.trackPageTurned(scrollProgress)
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()
	}

	private fun initRecyclerView() {
		mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
		// The item callback is a no-op; this page does not react to list item clicks.
		mAdapter = LessonBuyAdapter(this, lessonCount) { _, _ -> }
		binding.rlBuyLesson.layoutManager = mLayoutManager
		binding.rlBuyLesson.adapter = mAdapter
		binding.rlBuyLesson.addOnScrollListener(object: RecyclerView.OnScrollListener() {

			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				try {
					// findViewByPosition returns null when position 2 is not laid out, leaving the
					// progress unchanged.
					val view = binding.rlBuyLesson.layoutManager?.findViewByPosition(2)
					view?.run {
						val top = view.top
						if (listHeight <= 0) {
							listHeight = binding.rlBuyLesson.height
						}
						updateScrollProgress(top, listHeight)
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}

		})
	}

	private fun bindObservers() {
		viewModel.lessonItemsLiveData.observe(this) { onLessonsUpdated(it) }
		viewModel.errorLiveData.observe(this) { onLoadError(it) }
		viewModel.progressLiveData.observe(this) { onPurchaseSuccess(it) }
		viewModel.errorMessageLiveData.observe(this) { onPurchaseError(it) }
		viewModel.payStateLiveData.observe(this) { onLoadingChanged(it) }

		binding.svBuyLessonState.setOnErrorClickListener { onErrorRetry() }
		// A guest gets the register popup, a non-registered account gets the verify prompt, and
		// only a registered user reaches the purchase flow.
		binding.btnPurchase.setOnSafeClickListener {
			if (isSafeClick()) {
				if (AccountManager.getInstance().isGuest()) {
					showRegisterPopup()
				} else if (!AccountManager.getInstance().isRegistered()) {
					showSignUpPrompt()
				} else {
					checkAndShowPurchase()
				}
			}
		}
		binding.llBuyBottom.setOnClickListener {
			onDetailClick(it)
		}
	}

	private fun onLessonsUpdated(items: ArrayList<LessonBuyItem>) {
		mAdapter.setItems(items)
		binding.svBuyLessonState.hideStateViews()
	}

	private fun onLoadError(e: Throwable) {
		binding.svBuyLessonState.showError()
        SystemMsgService.displayMessage(resources.getString(R.string.purchase_page_toast_iap_retry) + " " +
            e.message)
	}

	/**
	 * The code value is not used; any emission counts as success.
	 */
	private fun onPurchaseSuccess(code: Int) {
		mLoadingDialog.dismiss()
		UserInfoRefresher().refreshUserInfo()
		openSuccessPage()
	}

	private fun onPurchaseError(message: String) {
		mLoadingDialog.dismiss()
        SystemMsgService.displayMessage(resources.getString(R.string.purchase_page_toast_iap_fail) +
            ", " + message)
	}

	private fun onLoadingChanged(isLoading: Boolean) {
		if (isLoading) {
			mLoadingDialog.show()
		} else {
			mLoadingDialog.dismiss()
		}
	}

	private fun onErrorRetry() {
		binding.svBuyLessonState.showLoading()
		viewModel.startBilling(this)
	}

	/**
	 * The click is reported to SensorsData even when isSafeClick rejects it.
	 */
	private fun onDetailClick(view:View) {
		if (isSafeClick()) {
			// 埋点购买页面点击查看了SPU详情
			viewModel.trackSkuHelpClick()
			DeepLinkRouter.openUrl(this, WebUrls.faqUrl + "?scene_id=purchase_detail")
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view)
	}

	private fun onRegisterSignUpClick(dialog: DialogView) {
		Analytics.track("purchase")
		DeepLinkRouter.openVisitorLogin("visitor_buy_activity")
		dialog.dismiss()
	}

	private fun onVerifyAccountClick(dialog: DialogView) {
		Analytics.track("purchase")
		// Accounts without a password go to account verification, others to the complete-password
		// step.
		if(!AccountManager.getInstance().hasPassword()) {
			DeepLinkRouter.openVerifyAccount("verify_account_source_buy_activity")
		} else {
			DeepLinkRouter.openVerifyCompletePwd("verify_account_source_buy_activity")
		}
		dialog.dismiss()
	}

	private fun onDismissClick(dialog: DialogView) {
		dialog.dismiss()
	}

	private fun checkAndShowPurchase() {
		// 埋点点击了订阅
		viewModel.trackSubscribeClick()
		// For the push entry the pay dialog appears only when the gate's callback reports canShow
		// true.
		if (!TextUtils.isEmpty(mFrom) && mFrom == "push") {
			val gate = UnlockGate(16)
			gate.setSource("push")
			gate.setRequestCode(-1)
			gate.showUnlock(supportFragmentManager) { canShow ->
				if (canShow) {
					showPayDialog()
				}
			}
		} else {
			showPayDialog()
		}
	}

	private fun showPayDialog() {
		// A new dialog is built on each call from the ViewModel's current SKU list and selection;
		// confirming dismisses it, shows loading and requests an order with mSource.
		payDialog = PayPriceChooseDialog(
			dialogTitle = viewModel.getUserAgreementTitle(),
			skuList = viewModel.getSkuInfoList().toMutableList(),
			selectedIndex = viewModel.getSelectedSkuIndex(),
			itemClick = { sku -> viewModel.setSelectedSku(sku) },
			goBuyClick = {
				purchased = true
				payDialog?.dismiss()
				mLoadingDialog.show()
				viewModel.trackSubscribeConfirm()
				viewModel.requestOrder(mSource)
			},
			itemBack = {}
		)
		payDialog?.show(supportFragmentManager, "BuyPayPriceDialog")
		// 埋点展示了支付弹窗
		viewModel.trackSkuLayerView()
	}

	private fun showRegisterPopup() {
		Analytics.trackPopupShown("purchase")

		val builder = DialogBuilder(this)
		builder.setContent(getString(R.string.purchase_popup_desc_recommend_register))
		builder.setPositiveButton(getString(R.string.purchase_popup_btn_sign_up)) { dialog ->
			onRegisterSignUpClick(dialog)
		}
		builder.setCancelable(true)
		builder.setImageDrawable(getDrawable(R.drawable.visitor_register_modals_img_guagua_becareful))
		builder.show()

	}

	private fun showSignUpPrompt() {
		Analytics.trackPopupShown("purchase")
		val builder = DialogBuilder(this)
		builder.setContent(getString(R.string.purchase_popup_desc_recommend_register))
		builder.setPositiveButton(getString(R.string.purchase_popup_btn_sign_up)) { dialog ->
			onVerifyAccountClick(dialog)
		}
		builder.setNegativeButton(getString(R.string.purchase_popup_btn_not_now)) { dialog ->
			onDismissClick(dialog)
		}
		builder.setCancelable(true)
		builder.setImageDrawable(getDrawable(R.drawable.visitor_register_modals_img_guagua_becareful))
		builder.show()
	}

	/**
	 * Example with height 1000: top 300 gives 1; top -2500 gives 2500/1000 + 1 = 3; a top of 1000
	 * or more leaves the value unchanged.
	 */
	private fun updateScrollProgress(top: Int, height: Int) {
		if (top in 0 until height) {
			scrollProgress = 1
		} else if (top < 0) {
			scrollProgress = (-top / height) + 1
		}
	}

	private fun openSuccessPage() {
		val title = viewModel.getUserAgreementTitle()
		val intent = Intent(this, BuyPaySuccessActivity::class.java).apply {
			putExtra(LESSON_TITLE, title)
			// Clearing the task makes the success page the only activity, so back does not return
			// to this purchase page.
			flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
		}
		startActivity(intent)
	}

	private fun restorePurchases() {
		// 启动SDK并获取商品信息
		viewModel.startBilling(this)
	}


	override fun needTitleBar(): Boolean {
		return true
	}

	companion object {
		const val TAG = "BuyLessonActivity"
		/**
		 * Extra key carrying the agreement title to BuyPaySuccessActivity.
		 */
		const val LESSON_TITLE = "Lesson Title"
	}

}
