/*
 * Shows a landscape road map screen whose single RoadMapFragment sits in a non-swipeable
 * ViewPager, with a left drawer holding a parent-center menu. onCreate sizes the drawer, registers
 * the observers and then calls loadData, which asks RoadMapLevelViewModel for the map of mLevel
 * and mSubject. The result comes back through roadMapLiveData to bindData, which rebuilds the
 * pager and binds the repurchase and level buttons, while failures go to the error view. Choosing
 * another unlocked level in the popup changes mLevel, sets levelChangePending and reloads, so the
 * next result or error reports the switch. Drawer actions pass an UnlockGate, record a pending
 * link or purchase route and close the drawer; onDrawerClosed then performs that navigation.
 */
package com.bravomex.road

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import app.core.util.common.DeviceInfo
import app.debug.cocos.CocosPreloader
import app.deeplink.DeepLinkRouter
import app.childlock.gate.UnlockGate
import app.common.event.Resource
import app.context2.isSafeClick
import app.kv.KvStore
import app.lang.audio.AudioPlayer
import app.road.map.LevelPagerAdapter
import app.road.anim.RoadHintAnimator
import app.road.anim.TrialVipPopup
import roadmap.fragment.RoadMapFragment
import road.ui.ParentCenterViewModel
import road.ui.RoadMapLevelViewModel
import app.dialog2.DialogController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.common.view.RouterBaseActivity
import com.alvetro.niuwa.services.SystemMsgService
import com.bravomex.road.bean.MainRoadMapData
import com.bravomex.road.bean.ParentCenterMenuData
import com.bravomex.road.databinding.ActivityRoadMapBinding
import com.bravomex.road.utils.VipSource
import com.bravomex.widget.button.JButtonView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import rx.schedulers.Schedulers
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import java.util.concurrent.TimeUnit

@Route(path = "/road/map")
class RoadMapActivity : RouterBaseActivity<ActivityRoadMapBinding>() {

    /**
     * Sent with mLevel to loadRoadMapInfo and handed to the fragment on every pager rebuild.
     */
    @Autowired(name = "subject")
    @JvmField
    var mSubject: String = ""

    /**
     * Level requested from the view model. The level popup overwrites it with the tapped level id,
     * so every later loadData, including error retries, asks for the new level.
     */
    @Autowired(name = "level")
    @JvmField
    var mLevel: String = ""

    /**
     * Only forwarded to RoadMapFragment in setupPager; nothing else here reads it.
     */
    @Autowired(name = "where")
    @JvmField
    var mWhere: String = ""

    private val roadMapViewModel by viewModels<RoadMapLevelViewModel>()
    private val parentCenterViewModel by viewModels<ParentCenterViewModel>()
    /**
     * Assigned only in setupPager, so it exists only after the first successful road map result.
     */
    private lateinit var mRoadMapPagerAdapter: LevelPagerAdapter
    /**
     * Backing list for the pager adapter; setupPager clears it and re-adds the single cached
     * fragment, so it never holds more than one entry.
     */
    private val fragments = mutableListOf<RoadMapFragment>()

    // Mutable state — grouped at top
    private var levelId: String = ""
    /**
     * Level picked in the popup, reported together with levelId (the level of the last loaded map)
     * when the change result is tracked. Example: map loaded with level "A", user taps unlocked
     * "B", so the result is tracked as (A, B, true/false).
     */
    private var selectedLevelId: String = ""
    /**
     * Makes trackRepurchaseView fire only for the first expired binding in this activity instance,
     * not on each reload.
     */
    private var firstLoad: Boolean = true
    /**
     * Set just before a level-switch reload; the first of onRoadMapLoaded or onRoadMapError clears
     * it and tracks the switch as succeeded or failed, so a switch is reported only once.
     */
    private var levelChangePending: Boolean = false
    /**
     * True while the level popup is up, letting the back key close the popup instead of finishing
     * the activity.
     */
    private var levelMenuOpen: Boolean = false
    /**
     * Route key handed to DeepLinkRouter.openPurchase once the drawer finishes closing; only
     * meaningful while shouldNavigateMenu is true.
     */
    private var menuRouteKey: String = ""
    /**
     * URL opened once the drawer finishes closing; only meaningful while shouldOpenLink is true.
     */
    private var linkUrl: String = ""
    /**
     * Pending-action flags consumed in onDrawerClosed; navigation waits for the drawer to close
     * fully rather than starting while it animates.
     */
    private var shouldNavigateMenu: Boolean = false
    private var shouldOpenLink: Boolean = false
    /**
     * Page selected after each pager rebuild; nothing in this class changes it from 0, the index
     * of the only fragment.
     */
    private var currentPage: Int = 0

    /**
     * Created on the first load and reused afterwards; later loads push new data into it through
     * updateArguments instead of making a new fragment.
     */
    private var roadMapFragment: RoadMapFragment? = null

    override fun initActivityState() {
        // no-op
    }

    /**
     * initNotch must run before setupDrawer and the first layout so the menu width and paddings
     * are set. Observers are registered before loadData so its results have receivers.
     * setupStartButton disables the parent button until a map result, an error or a parent-mode
     * update enables it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNotch()
        setupDrawer()
        bindObservers()
        handleIntentTarget(savedInstanceState)
        binding.stateView.hideStateViews()
        setupStartButton()
        loadData()
    }

    /**
     * The animator singleton is fully released here, while onStop only stops its animators.
     */
    override fun onDestroy() {
        super.onDestroy()
        RoadHintAnimator.getInstance().release()
        AudioPlayer.getInstance().stop()
    }

    /**
     * Orientation is instead forced to landscape in onResume.
     */
    override fun needPortrait(): Boolean = false

    /**
     * Back is always consumed here, so the base class never sees it and handleBack decides between
     * closing the popup and finishing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * First back with the popup open only dismisses it; a second back finishes the activity.
     */
    private fun handleBack() {
        if (levelMenuOpen) {
            levelMenuOpen = false
            roadMapViewModel.dismissLevelPopup()
            return
        }
        finish()
    }

    /**
     * Landscape, full screen and notch padding are re-applied on every resume, as are the view
     * tracking calls; the menu view is tracked again only if the drawer is still open.
     */
    override fun onResume() {
        super.onResume()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        DeviceInfo.setFullScreen(this)
        applyNotchPadding()
        roadMapViewModel.trackHomeView()
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            roadMapViewModel.trackRoadmapMenuView()
        }

        // timer emits once after 500 ms on an io thread; observeOn(immediate) keeps the callbacks
        // on that thread. The tick and error handlers do nothing, and on completion clearCache
        // stops the Cocos preloader, so this runs about half a second after each resume.
        rx.Observable.timer(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.immediate())
            .subscribe({ onTick(it) }, { onTickError(it) }, { clearCache() })
    }

    private fun onTick(aLong: Long?) {}
    private fun onTickError(throwable: Throwable?) {}

    /**
     * Animators are only stopped here so they can restart; full release waits for onDestroy.
     */
    override fun onStop() {
        super.onStop()
        RoadHintAnimator.getInstance().stopAnimators()
        AudioPlayer.getInstance().stop()
    }

    // ── Intent handling ──────────────────────────────────────────────────────

    private fun handleIntentTarget(savedInstanceState: Bundle?) {
        // Only on a fresh start: after recreation the saved bundle is non-null, so the same target
        // link is not opened a second time.
        if (savedInstanceState == null) {
            val target = intent.getStringExtra("target").orEmpty()
            if (target.isNotEmpty() && (target.startsWith("http://") || target.startsWith("https://") || target.startsWith("jlgg://", ignoreCase = true))) {
                DeepLinkRouter.openUrl(this, target)
            }
        }
    }

    // ── Drawer / notch setup ─────────────────────────────────────────────────

    private fun setupDrawer() {
        // Users cannot swipe the drawer open or closed; it moves only through openDrawer in the
        // parent button and the closeDrawer calls after an unlock.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.setScrimColor(Color.parseColor("#99000000"))

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
            }
            // Each flag is cleared before its action runs, so a later close without a new
            // selection does nothing; both actions run if both flags were set.
            override fun onDrawerClosed(drawerView: View) {
                if (shouldNavigateMenu) {
                    shouldNavigateMenu = false
                    navigateMenuRoute()
                }
                if (shouldOpenLink) {
                    shouldOpenLink = false
                    openLink()
                }
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView)
            }
            override fun onDrawerStateChanged(newState: Int) {}
        })

        // Menu corner radius — only top-right and bottom-right
        val menuLayout = findViewById<View>(R.id.menuLayout)
        // The outline starts radius pixels left of the view, pushing the left rounded corners
        // outside the bounds so only the right corners show rounded. Example: a 32 px radius gives
        // a rectangle from -32 to width.
        menuLayout.setClipToOutline(true)
        menuLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val radius = resources.getDimension(R.dimen.ui_qb_px_32)
                val left = -radius.toInt()
                outline.setRoundRect(left, 0, view.width, view.height, radius)
            }
        }

        // Goes through onParentCenterClick, which needs an unlock before opening the parent home
        // link.
        findViewById<View>(R.id.parentCenterArea).setOnClickListener {
            onParentCenterClick(this, it)
        }
    }

    /**
     * Draws into the short-edge display cutout on Android P and above, then sizes the drawer from
     * the stored notch height (0 when none). In every branch the extra menu width equals the
     * scroll view's left plus right padding, so its content stays menuWidth wide. Example: normal
     * screen, drawableWidth 8, notch 80 gives width menuWidth + 104, padding 88 left and 16 right.
     */
    private fun initNotch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        val notchHeight = KvStore.getDefault().getInt("KEY_NOTCH_HEIGHT", 0)
        val drawableWidth = resources.getDimension(R.dimen.ui_qb_px_8).toInt()
        val menuWidth = resources.getDimension(R.dimen.ui_qb_px_288).toInt()

        // The layout must put menuLayout directly in the DrawerLayout and userInfoShadowLayout in
        // a LinearLayout; otherwise these casts throw.
        val menuLayoutParams = findViewById<View>(R.id.menuLayout)?.layoutParams as DrawerLayout.LayoutParams
        val shadowLayoutParams = findViewById<View>(R.id.userInfoShadowLayout)?.layoutParams as LinearLayout.LayoutParams

        if (DeviceInfo.isLargeScreen(this)) {
            if (notchHeight > 0) {
                menuLayoutParams.width = menuWidth + drawableWidth * 5 + notchHeight
                findViewById<View>(R.id.scrollView).setPadding(drawableWidth * 2 + notchHeight, 0, drawableWidth * 3, 0)
            } else {
                menuLayoutParams.width = menuWidth + drawableWidth * 6
                findViewById<View>(R.id.scrollView).setPadding(drawableWidth * 3, 0, drawableWidth * 3, 0)
            }
            shadowLayoutParams.topMargin = drawableWidth * 2
        } else {
            if (notchHeight > 0) {
                menuLayoutParams.width = menuWidth + drawableWidth * 3 + notchHeight
                findViewById<View>(R.id.scrollView).setPadding(drawableWidth + notchHeight, 0, drawableWidth * 2, 0)
            } else {
                menuLayoutParams.width = menuWidth + drawableWidth * 4
                findViewById<View>(R.id.scrollView).setPadding(drawableWidth * 2, 0, drawableWidth * 2, 0)
            }
            shadowLayoutParams.topMargin = drawableWidth
        }
    }

    /**
     * Applies the notch padding to the parent layout; skipped on large screens.
     */
    private fun applyNotchPadding() {
        // Large screens are treated as having no notch. When there is a notch, the map is shifted
        // right by notch height plus a gap; otherwise the existing padding is left untouched.
        var notchHeight = KvStore.getDefault().getInt("KEY_NOTCH_HEIGHT", 0)
        if (DeviceInfo.isLargeScreen(this)) {
            notchHeight = 0
        }
        if (notchHeight > 0) {
            val mapGap = resources.getDimension(R.dimen.ui_qb_px_12).toInt()
            binding.parentLayout.setPadding(notchHeight + mapGap, 0, 0, 0)
        }
    }

    // ── Observers ────────────────────────────────────────────────────────────

    private fun bindObservers() {
        // Each result is routed to a helper that takes the activity explicitly. The error view's
        // retry runs loadData again with the current mLevel.
        roadMapViewModel.roadMapLiveData.observe(this) { onRoadMapLoaded(this, it) }
        roadMapViewModel.errorLiveData.observe(this) { onRoadMapError(this, it) }
        roadMapViewModel.switchRoadMapLiveData.observe(this) { onRenewDataLoaded(this, it) }
        roadMapViewModel.purchaseStateLiveData.observe(this) { onParentModeUpdate(this, it) }
        roadMapViewModel.popupStateLiveData.observe(this) { onRenewVisibilityChanged(this, it) }
        binding.stateView.setOnErrorClickListener { reloadData(this) }

        // The parent-center menu has its own load and error streams, separate from the road map.
        parentCenterViewModel.menuLiveData.observe(this) { onParentCenterMenuLoaded(this, this, it) }
        parentCenterViewModel.errorLiveData.observe(this) { onEmptyStateChanged(this, it) }
    }

    // ── Data loading & binding ───────────────────────────────────────────────

    private fun onRoadMapLoaded(activity: RoadMapActivity, resource: Resource<MainRoadMapData?>?) {
        // A null resource or null data is ignored, leaving whatever state view is showing. A
        // pending level switch is tracked as a success before the new data is bound.
        if (resource == null) return
        val data = resource.data ?: return
        activity.binding.stateView.hideStateViews()
        if (activity.levelChangePending) {
            activity.levelChangePending = false
            activity.roadMapViewModel.trackChangeLevelResult(activity.levelId, activity.selectedLevelId, true)
        }
        bindData(data)
    }

    /**
     * The pager is hidden, and the right buttons become invisible but keep their space. The parent
     * button is enabled so the drawer menu still works while the map failed, and a pending level
     * switch is tracked as a failure.
     */
    private fun onRoadMapError(activity: RoadMapActivity, resource: Resource<Throwable?>?) {
        if (resource == null) return
        val error = resource.data
        if (error != null) {
            activity.binding.viewPager.visibility = View.GONE
            activity.binding.rightButtonsLayout.visibility = View.INVISIBLE
            activity.binding.parentButton.setBtnEnable(true)
            if (activity.levelChangePending) {
                activity.levelChangePending = false
                activity.roadMapViewModel.trackChangeLevelResult(activity.levelId, activity.selectedLevelId, false)
            }
            activity.binding.stateView.showError()
        }
    }

    /**
     * Re-binds only the repurchase and level buttons from the data; the pager is not rebuilt.
     */
    private fun onRenewDataLoaded(activity: RoadMapActivity, resource: Resource<MainRoadMapData?>?) {
        if (resource == null) return
        val data = resource.data ?: return
        activity.bindRenewAndLevel(data.renewButton, data.switchLevelDTOList)
    }

    /**
     * The Boolean value is ignored: any update enables the parent button, posted to the UI thread.
     */
    private fun onParentModeUpdate(activity: RoadMapActivity, resource: Resource<Boolean?>?) {
        activity.runOnUiThread {
            enableMainButton(activity)
        }
    }

    private fun enableMainButton(activity: RoadMapActivity) {
        activity.binding.parentButton.setBtnEnable(true)
    }

    /**
     * Shows or hides messageView; bindData feeds this stream from data.parentModeUpdate after
     * every load. Null data leaves the view as it is.
     */
    private fun onRenewVisibilityChanged(activity: RoadMapActivity, resource: Resource<Boolean?>?) {
        if (resource == null) return
        val visible = resource.data ?: return
        activity.binding.messageView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun reloadData(activity: RoadMapActivity) {
        activity.loadData()
    }

    /**
     * Shows loading and starts the request; the outcome arrives only through roadMapLiveData or
     * errorLiveData.
     */
    private fun loadData() {
        binding.stateView.showLoading()
        roadMapViewModel.loadRoadMapInfo(mLevel, mSubject)
    }

    /**
     * levelId is updated before bindRenewAndLevel so repurchase tracking uses the newly loaded
     * level. A null roadmap or levelId keeps the previous id. Setting the LiveData value directly
     * relies on running on the main thread, as this observer path does.
     */
    private fun bindData(data: MainRoadMapData) {
        setupPager(data)
        val roadmap = data.roadmap
        roadmap?.levelId?.let { levelId = it }
        bindRenewAndLevel(data.renewButton, data.switchLevelDTOList)
        roadMapViewModel.popupStateLiveData.value = Resource(data.parentModeUpdate)
    }

    /**
     * The adapter is dropped and rebuilt on each load while the same fragment instance is reused
     * with new arguments. Swiping is disabled, so the page changes only through setCurrentItem.
     */
    private fun setupPager(data: MainRoadMapData) {
        fragments.clear()
        binding.viewPager.removeAllViews()
        binding.viewPager.adapter = null
        binding.viewPager.visibility = View.VISIBLE
        if (roadMapFragment == null) {
            roadMapFragment = RoadMapFragment.newInstance(mLevel, mSubject, mWhere, data)
        }
        roadMapFragment?.let {
            fragments.add(it)
            it.updateArguments(mLevel, mSubject, mWhere, data)
        }
        mRoadMapPagerAdapter = LevelPagerAdapter(supportFragmentManager)
        mRoadMapPagerAdapter.setFragments(fragments)
        binding.viewPager.adapter = mRoadMapPagerAdapter
        binding.viewPager.offscreenPageLimit = 0
        binding.viewPager.setPagingEnabled(false)
        binding.viewPager.setCurrentItem(currentPage, false)
    }

    /**
     * Disabled at start so the drawer cannot open before the first map result, error or
     * parent-mode update. A click that passes isSafeClick tracks the menu, hides any earlier empty
     * view, opens the locked drawer and requests fresh menu data.
     */
    private fun setupStartButton() {
        binding.parentButton.setBtnEnable(false)
        binding.parentButton.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                if (isSafeClick()) {
                    roadMapViewModel.trackRoadmapMenuClick()
                    roadMapViewModel.trackRoadmapMenuView()
                    findViewById<View>(R.id.emptyView).visibility = View.GONE
                    binding.drawerLayout.openDrawer(Gravity.START)
                    parentCenterViewModel.loadMenuInfo()
                }
            }
        })
    }

    // ── Level button / popup ─────────────────────────────────────────────────

    private fun bindRenewAndLevel(isExpired: Boolean, levelDTOList: List<MainRoadMapData.SwitchLevel>?) {
        binding.rightButtonsLayout.visibility = View.VISIBLE

        // ── Repurchase button ──
        if (isExpired) {
            binding.buyButton.visibility = View.VISIBLE
            if (firstLoad) {
                firstLoad = false
                roadMapViewModel.trackRepurchaseView(levelId)
            }
            binding.buyButton.setOnClick(object : JButtonView.OnButtonClickListener {
                override fun onClick() {
                    if (isSafeClick()) {
                        roadMapViewModel.trackRepurchaseClick(levelId)
                        DeepLinkRouter.openPurchaseWithSource(this@RoadMapActivity, "roadmap_purchase", 7, supportFragmentManager)
                    }
                }
            })
        } else {
            binding.buyButton.visibility = View.GONE
        }

        // ── Level button ──
        var levelName: String? = ""
        // If several entries are flagged current, the last one wins; with a null list or no
        // current entry the button shows empty text.
        levelDTOList?.let { list ->
            for (level in list) {
                if (level.currentLevel == true) {
                    levelName = level.levelName
                }
            }
        }
        binding.btRoadLevel.setBtText(levelName ?: "")
        binding.btRoadLevel.visibility = View.VISIBLE
        binding.btRoadLevel.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                // Fast repeat taps are dropped. The arrow flips up while the popup is open, and
                // the dismiss callback flips it back.
                if (!isSafeClick()) return
                binding.btRoadLevel.setIconRight(R.drawable.road_level_up)
                levelMenuOpen = true
                roadMapViewModel.showLevelPopup(this@RoadMapActivity, binding.btRoadLevel, levelDTOList,
                    { level ->
                        if (level == null) return@showLevelPopup
                        val tappedLevelId = level.levelId ?: ""
                        roadMapViewModel.trackChangeLevelClick(tappedLevelId)
                        // Only status "unlocked" can switch; a null status counts as "" and takes
                        // the locked branch, which shows the level's toast and tracks a failed
                        // change at once. Tapping the level already current only records the
                        // click.
                        if ((level.status ?: "") == "unlocked") {
                            if (level.currentLevel != true) {
                                // mLevel changes before loadData so the request uses the new
                                // level; the button text is updated before the result arrives, and
                                // it is not restored if the load fails.
                                mLevel = tappedLevelId
                                selectedLevelId = tappedLevelId
                                binding.btRoadLevel.setBtText(level.levelName ?: "")
                                levelChangePending = true
                                loadData()
                            }
                        } else {
                            SystemMsgService.displayMessage(level.toast ?: "")
                            roadMapViewModel.trackChangeLevelResult(levelId, tappedLevelId, false)
                        }
                    },
                    {
                        // Runs when the popup closes for any reason, so levelMenuOpen stays in
                        // sync with the popup.
                        levelMenuOpen = false
                        binding.btRoadLevel.setIconRight(R.drawable.road_level_down)
                    }
                )
            }
        })
    }

    // ── Parent center / menu ─────────────────────────────────────────────────

    private fun onParentCenterClick(activity: RoadMapActivity, view: View) {
        activity.parentCenterViewModel.trackParentCenterClick()
        UnlockGate(1).apply { setRequestCode(-1) }.showUnlock(activity.supportFragmentManager) { success ->
            if (success) {
                activity.shouldOpenLink = true
                activity.linkUrl = "jlgg://flutter/home"
                activity.binding.drawerLayout.closeDrawer(Gravity.START)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Both activity parameters receive the same instance from bindObservers. The scroll view is
     * shown and the empty view hidden before binding, and every avatar load falls back to the
     * default head icon.
     */
    private fun onParentCenterMenuLoaded(activity: RoadMapActivity, roadMapActivity: RoadMapActivity, resource: Resource<ParentCenterMenuData?>?) {
        if (resource == null) return
        val menuData = resource.data ?: return

        activity.findViewById<View>(R.id.scrollView).visibility = View.VISIBLE
        activity.findViewById<View>(R.id.emptyView).visibility = View.GONE

        Glide.with(roadMapActivity)
            .load(menuData.menu?.userInfo?.headImg)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.icon_head_icon_default)
            .error(R.drawable.icon_head_icon_default)
            .into(activity.findViewById<ImageView>(R.id.headIcon))

        activity.findViewById<TextView>(R.id.userName).text =
            menuData.menu?.userInfo?.nick ?: activity.getString(R.string.profile_default_username)
        val userDescView = activity.findViewById<TextView>(R.id.userDesc)
        userDescView.text = menuData.menu?.userInfo?.userDesc.orEmpty()

        val label = activity.findViewById<ImageView>(R.id.userLabel)
        val opBtn = activity.findViewById<JButtonView>(R.id.op)

        // Status 1 gates the trial claim dialog. Statuses 2 to 5 each gate a different purchase
        // route key opened after the drawer closes, and each sets its own text color, label and
        // button text. Any other value hides the label and button and keeps the description's
        // previous color.
        when (menuData.menu?.userInfo?.userStatus) {
            1 -> {
                userDescView.setTextColor(Color.parseColor("#FF8700"))
                label.visibility = View.GONE
                opBtn.visibility = View.VISIBLE
                opBtn.setBtText(activity.getString(R.string.menu_new_btn_get))
                opBtn.setOnClick(object : JButtonView.OnButtonClickListener {
                    override fun onClick() {
                        activity.parentCenterViewModel.trackVipButtonClick(menuData.menu.userInfo.userStatus)
                        UnlockGate(1).apply { setRequestCode(-1) }.showUnlock(activity.supportFragmentManager) { success ->
                            if (success) {
                                activity.showVipDialog()
                            }
                        }
                    }
                })
            }
            2 -> {
                userDescView.setTextColor(Color.parseColor("#999999"))
                label.visibility = View.VISIBLE
                label.setImageResource(R.drawable.icon_vip_light)
                opBtn.visibility = View.VISIBLE
                opBtn.setBtText(activity.getString(R.string.menu_trial_btn_subscribe))
                opBtn.setOnClick(object : JButtonView.OnButtonClickListener {
                    override fun onClick() {
                        activity.parentCenterViewModel.trackVipButtonClick(menuData.menu.userInfo.userStatus)
                        UnlockGate(1).apply { setRequestCode(-1) }.showUnlock(activity.supportFragmentManager) { success ->
                            if (success) {
                                activity.shouldNavigateMenu = true
                                activity.menuRouteKey = "menu_trial_valid"
                                activity.binding.drawerLayout.closeDrawer(Gravity.START)
                            }
                        }
                    }
                })
            }
            3 -> {
                userDescView.setTextColor(Color.parseColor("#FF8700"))
                label.visibility = View.VISIBLE
                label.setImageResource(R.drawable.icon_vip_grey)
                opBtn.visibility = View.VISIBLE
                opBtn.setBtText(activity.getString(R.string.menu_trial_expired_btn_subscribe))
                opBtn.setOnClick(object : JButtonView.OnButtonClickListener {
                    override fun onClick() {
                        activity.parentCenterViewModel.trackVipButtonClick(menuData.menu.userInfo.userStatus)
                        UnlockGate(1).apply { setRequestCode(-1) }.showUnlock(activity.supportFragmentManager) { success ->
                            if (success) {
                                activity.shouldNavigateMenu = true
                                activity.menuRouteKey = "menu_trial_expired"
                                activity.binding.drawerLayout.closeDrawer(Gravity.START)
                            }
                        }
                    }
                })
            }
            4 -> {
                userDescView.setTextColor(Color.parseColor("#999999"))
                label.visibility = View.VISIBLE
                label.setImageResource(R.drawable.icon_vip_light)
                opBtn.visibility = View.VISIBLE
                opBtn.setBtText(activity.getString(R.string.menu_vip_btn_renew))
                opBtn.setOnClick(object : JButtonView.OnButtonClickListener {
                    override fun onClick() {
                        activity.parentCenterViewModel.trackVipButtonClick(menuData.menu.userInfo.userStatus)
                        UnlockGate(1).apply { setRequestCode(-1) }.showUnlock(activity.supportFragmentManager) { success ->
                            if (success) {
                                activity.shouldNavigateMenu = true
                                activity.menuRouteKey = "menu_vip_valid"
                                activity.binding.drawerLayout.closeDrawer(Gravity.START)
                            }
                        }
                    }
                })
            }
            5 -> {
                userDescView.setTextColor(Color.parseColor("#999999"))
                label.visibility = View.VISIBLE
                label.setImageResource(R.drawable.icon_vip_grey)
                opBtn.visibility = View.VISIBLE
                opBtn.setBtText(activity.getString(R.string.menu_vip_expired_btn_renew))
                opBtn.setOnClick(object : JButtonView.OnButtonClickListener {
                    override fun onClick() {
                        activity.parentCenterViewModel.trackVipButtonClick(menuData.menu.userInfo.userStatus)
                        UnlockGate(1).apply { setRequestCode(-1) }.showUnlock(activity.supportFragmentManager) { success ->
                            if (success) {
                                activity.shouldNavigateMenu = true
                                activity.menuRouteKey = "menu_vip_expired"
                                activity.binding.drawerLayout.closeDrawer(Gravity.START)
                            }
                        }
                    }
                })
            }
            else -> {
                // The userDesc text color is not reset here, so it keeps the color from an earlier
                // bind.
                label.visibility = View.GONE
                opBtn.visibility = View.GONE
            }
        }

        // User info click
        activity.findViewById<View>(R.id.userInfoLayout).setOnClickListener {
            // Opens the profile link after an unlock.
            onUserInfoClick(activity, it)
        }

        // Menu items
        val menuLayout = activity.findViewById<LinearLayout>(R.id.menuItemLayout)
        // Old rows are removed first so each menu reload replaces the list instead of appending to
        // it.
        menuLayout.removeAllViews()
        menuData.menu?.menus?.let { menuList ->
            for (menu in menuList) {
                // Inflated with attachToRoot false so the row takes menuLayout's layout params,
                // then added explicitly below.
                val itemView = LayoutInflater.from(roadMapActivity)
                    .inflate(R.layout.layout_parent_center_menu_item, menuLayout, false)

                // Menu icon with a default placeholder
                Glide.with(roadMapActivity)
                    .load(menu.icon)
                    .placeholder(R.drawable.menu_item_icon_default)
                    .error(R.drawable.menu_item_icon_default)
                    .into(itemView.findViewById<ImageView>(R.id.icon))

                itemView.findViewById<TextView>(R.id.title).text = menu.menuName

                val subTitleView = itemView.findViewById<TextView>(R.id.subTitle)
                if (menu.menuDesc.isNullOrEmpty()) {
                    subTitleView.visibility = View.GONE
                } else {
                    subTitleView.visibility = View.VISIBLE
                    subTitleView.text = menu.menuDesc
                }

                // Only an explicit true shows the red dot; null or false hides it.
                if (menu.showRedPoint == true) {
                    itemView.findViewById<View>(R.id.dot).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<View>(R.id.dot).visibility = View.GONE
                }

                // The row is passed along so its red dot can be hidden right after a successful
                // unlock.
                itemView.setOnClickListener {
                    onMenuItemClick(activity, menu, itemView, it)
                }

                menuLayout.addView(itemView)
            }
        }
    }

    /**
     * Unlike the parent-center click, no view-click tracking call is made here.
     */
    private fun onUserInfoClick(activity: RoadMapActivity, view: View) {
        activity.parentCenterViewModel.trackUserCardClick()
        UnlockGate(1).apply { setRequestCode(-1) }.showUnlock(activity.supportFragmentManager) { success ->
            if (success) {
                activity.shouldOpenLink = true
                activity.linkUrl = "jlgg://flutter/profile"
                activity.binding.drawerLayout.closeDrawer(Gravity.START)
            }
        }
    }

    /**
     * On a successful unlock the row's dot is hidden locally at once, the item's link is queued
     * for onDrawerClosed, and the view model is told the item was clicked.
     */
    private fun onMenuItemClick(activity: RoadMapActivity, menu: ParentCenterMenuData.Menu.MenuItem, itemView: View, view: View) {
        activity.parentCenterViewModel.trackShortcutClick(menu.menuNo)
        UnlockGate(1).apply { setRequestCode(-1) }.showUnlock(activity.supportFragmentManager) { success ->
            if (success) {
                itemView.findViewById<View>(R.id.dot).visibility = View.GONE
                activity.shouldOpenLink = true
                activity.linkUrl = menu.link
                activity.binding.drawerLayout.closeDrawer(Gravity.START)
                activity.parentCenterViewModel.clickMenuItem(menu.menuNo)
            }
        }
    }

    /**
     * Loading is shown while the trial is claimed. The configurer dismisses the dialog, closes the
     * drawer and reloads the road map. The start-dismiss listener hides the loading view, and the
     * final dismiss refetches the menu so the user card reflects the new status.
     */
    private fun showVipDialog() {
        binding.stateView.showLoading()
        TrialVipPopup().claimTrial(VipSource.PARENT_MENU,
            this@RoadMapActivity,
            false,
            object : TrialVipPopup.DialogConfigurer {
                override fun configure(dialog: DialogController) {
                    dialog.dismiss()
                    binding.drawerLayout.closeDrawer(Gravity.START)
                    loadData()
                }
            },
            object : TrialVipPopup.OnStartDismissListener {
                override fun onDismiss() {
                    binding.stateView.hideStateViews()
                }
            },
            object : TrialVipPopup.OnDismissListener {
                override fun onDismiss() {
                    parentCenterViewModel.loadMenuInfo()
                }
            })
    }

    /**
     * Called only from onDrawerClosed, after shouldNavigateMenu is cleared.
     */
    private fun navigateMenuRoute() {
        DeepLinkRouter.openPurchase(this, menuRouteKey)
    }

    /**
     * Called only from onDrawerClosed, after shouldOpenLink is cleared.
     */
    private fun openLink() {
        DeepLinkRouter.openUrl(this, linkUrl)
    }

    /**
     * A menu load failure swaps the scroll view for the empty view. Its reload button hides the
     * empty view and refetches; null error data is ignored.
     */
    private fun onEmptyStateChanged(activity: RoadMapActivity, event: Resource<Throwable?>?) {
        if (event == null) return
        val error = event.data ?: return
        activity.findViewById<View>(R.id.scrollView).visibility = View.GONE
        activity.findViewById<View>(R.id.emptyView).visibility = View.VISIBLE
        activity.findViewById<JButtonView>(R.id.reloadBtn).setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                activity.findViewById<View>(R.id.emptyView).visibility = View.GONE
                activity.parentCenterViewModel.loadMenuInfo()
            }
        })
    }

    companion object {
        const val TAG = "RoadMapActivity"

        /**
         * Runs when the 500 ms timer started in onResume completes, on that timer's io thread.
         */
        private fun clearCache() {
            CocosPreloader.getInstance().killProgress()
        }
    }
}
