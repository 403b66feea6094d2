/*
 * Shows the logged-in account's babies in a vertical list with the current baby first, and lets
 * the user edit a baby, make it the current one, or add a new one through BabyAddActivity.
 * initViews builds the list and adapter from the account singleton during onCreate. After that,
 * refreshBabyList copies the account's list again, reorders it and hands it to the adapter. That
 * refresh runs on every resume, after a baby is made current, and whenever the view model's
 * userInfo emits. initViews must come first, since refreshBabyList uses the lateinit adapter.
 */
package com.alvetro.profile.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alvetro.base.view.AbstractBaseActivity
import com.alvetro.niuwa.logic.login.Baby
import com.alvetro.niuwa.logic.login.UserInfo
import com.alvetro.profile.R
import com.alvetro.profile.databinding.ActivityParentManageBabyBinding
import app.profile.EditBabyDialog
import app.profile.account.ProfileViewModel
import app.login.AccountManager as LoginAccountManager
import profile.adapter.BabyManageAdapter
import app.analytics.Analytics
import ui.toast.CustomToast

/**
 * 家长中心 - 宝贝管理页
 */
@Route(path = "/profile/parent_manage")
class ParentManageBabyActivity : AbstractBaseActivity<ActivityParentManageBabyBinding>() {

    val viewModel: ProfileViewModel by viewModels()
    /**
     * Holds the list last given to the adapter; initViews and refreshBabyList replace it, and it
     * becomes null when the account has no baby list.
     */
    var babyList: MutableList<Baby>?
    lateinit var adapter: BabyManageAdapter

    init {
        babyList = mutableListOf();

    }
    private fun onBabyItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // getItemOrNull yields null for a position outside the data, and then no dialog opens.
        val baby: Baby? = baseQuickAdapter.getItemOrNull(i) as Baby?
        baby?.let {
            // The dialog reports the chosen action as a string; only "EDIT_INFO" and
            // "CURRENT_BABY" are handled, and any other value does nothing.
            EditBabyDialog(babyId = it.bid, itemClick = { type ->
                if (type == "EDIT_INFO"){
                    val intent = Intent(this, BabyAddActivity::class.java)
                    intent.apply {
                        // Type 1 together with the baby marks the edit path, while onAddBabyClick
                        // sends type 2 with no baby.
                        putExtra("type", 1)
                        putExtra("baby", it)
                    }
                    startActivity(intent)
                    Analytics.track("baby_manage_edit_click")
                }
                if (type == "CURRENT_BABY"){
                    LoginAccountManager.getInstance().setCurrentBaby(it)
                    // Refreshing right after the change moves the newly chosen baby to the top of
                    // the list.
                    refreshBabyList()
                    CustomToast(this@ParentManageBabyActivity).apply {
                        configure(getString(R.string.client_toast_save_content))
                        show()
                    }
                    Analytics.track("baby_manage_set_click")
                }

            }).show(supportFragmentManager, "EditBabyDialog")
        }
    }

    private fun onAddBabyClick(view: View) {
        val intent = Intent(this, BabyAddActivity::class.java)
        intent.apply {
            putExtra("type", 2)
        }
        startActivity(intent)
        Analytics.track("baby_manage_add_click")
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }
    private fun onUserInfoChanged(userInfo: UserInfo?) {
        // The list is read again from the account singleton, not taken from the emitted value.
        refreshBabyList()
    }

    fun initViews(){

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.babyRecycler.layoutManager = linearLayoutManager

        // toMutableList makes a copy, so the reordering below never changes the account's own
        // list; a missing account, user or list leaves null here, and the adapter then starts with
        // a new empty list.
        babyList = LoginAccountManager.getInstance().account?.user?.babyList?.toMutableList()

        babyList?.let { moveCurrentBabyToFront(it) }
        adapter = BabyManageAdapter(babyList?: mutableListOf())
        adapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            onBabyItemClick(baseQuickAdapter,view, i)
        }

        binding.babyRecycler.adapter = adapter

        binding.btnAddBaby.setOnClickListener {
             onAddBabyClick(it)
        }

    }

    /**
     * 将「当前选中的宝贝」排到列表首位
     */
    fun moveCurrentBabyToFront(list: MutableList<Baby>) {
        val current = LoginAccountManager.getInstance().getCurrentBaby()
        // For example, with [A, B, C] and C current, index is 2, so C is removed and reinserted to
        // give [C, A, B]; an index of 0 (already first) or -1 (not found) leaves the list as it
        // is.
        val index = list.indexOfFirst { it.bid == current?.bid }
        if (index > 0) {
            val currentBaby = list.removeAt(index)
            list.add(0, currentBaby)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // This must run before the observer below and before onResume, since both paths reach
         // refreshBabyList, which needs the adapter.
         initViews()

        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }

        viewModel.userInfo.observe(this) { userInfo ->
            onUserInfoChanged(userInfo)
        }
        if (LoginAccountManager.getInstance().isLoggedIn()) {
            viewModel.loadUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.track("baby_manage_view")
        // Re-reads the account's list on each return to this screen, for example after
        // BabyAddActivity closes.
        refreshBabyList()
        if (LoginAccountManager.getInstance().isLoggedIn()) {
            viewModel.loadUserInfo()
        }
    }

    fun refreshBabyList() {
        // When the account, user or list is missing, nothing happens and the adapter keeps its
        // earlier items.
        LoginAccountManager.getInstance().account?.user?.babyList?.toMutableList()?.let { newList ->
            this.babyList = newList
            moveCurrentBabyToFront(newList)
            adapter.setList(newList)
        }
    }
}
