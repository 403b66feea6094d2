/*
 * Creates a new baby profile or edits or deletes an existing one, with the mode taken from an int
 * intent extra. In edit mode the form is filled from a serialized Baby extra. A gallery pick is
 * uploaded through CdnDownloader, and the returned URL becomes headPicUrl. Saving needs a chosen
 * birth date, shows the loading dialog and calls the view model's create or update. Observers on
 * the view model's result LiveData then update AccountManager, show a toast and finish on success.
 * The name field's text watcher decides whether saving is enabled.
 */
package com.alvetro.profile.ui

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alvetro.base.view.AbstractBaseActivity
import com.alvetro.cdn.CDNException
import com.alvetro.niuwa.logic.login.Baby
import com.alvetro.profile.R
import com.alvetro.profile.databinding.ActivityBabyAddBinding
import com.luck.picture.lib.entity.LocalMedia
import analytics.core.AnalyticsManager
import app.context2.setOnSafeClickListener
import app.upload.UploadListener
import app.upgrade.ImageLoader
import app.login.AccountManager
import app.network2.CdnDownloader
import app.profile.DeleteBabyDialog
import app.profile.dialog.date.DateSelectorDialogFragment
import app.profile.account.BabyViewModel
import ui.toast.CustomToast
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.text.SimpleDateFormat
import java.util.Locale

class BabyAddActivity : AbstractBaseActivity<ActivityBabyAddBinding>(), TextWatcher {

    companion object {
        const val TYPE = "type"
        const val MODIFY_BABY = 1
        const val CREATE_BABY = 2
        const val BABY = "baby"
    }

    /**
     * Shows year and month only, separated by a dot; Locale.US keeps the digits ASCII, so a time
     * in March 2020 prints as "2020.03".
     */
    val dateFormatter by lazy {
        SimpleDateFormat("yyyy.MM", Locale.US)
    }
    val viewModel: BabyViewModel by viewModels()
    var operationType = CREATE_BABY       // 操作类型
    /**
     * -1 means no date chosen yet, and the save click refuses it; the picker hands back
     * milliseconds, which showBirthPicker divides down to seconds.
     */
    var birthTime: Long = -1              // 出生日期，秒级时间戳
    var baby: Baby? = null                // 宝宝实体class
    /**
     * In edit mode this starts as the baby's existing picture; a successful upload replaces it,
     * and a null value is sent as an empty string.
     */
    var headPicUrl: String? = null        // 头像url
    /**
     * Lazy, so it is built on first use; it cannot be cancelled, so only code dismisses it.
     */
    val loadingDialog by lazy {
        ProgressDialog(this).apply {
            setCancelable(false)
            setMessage("loading")
        }
    }

    /**
     * Passed to CdnDownloader for avatar uploads; progress is ignored, failure hides the dialog
     * and toasts the exception message, and success keeps the URL for the save request and shows
     * it in the avatar view.
     */
    val uploadCallback = object : UploadListener {
        override fun onProgress(percent: Int) {}
        override fun onFail(e: CDNException?, requestCode: Int) {
            loadingDialog.dismiss()
            CustomToast(this@BabyAddActivity).apply {
                configure(e?.message ?: "")
                show()
            }
        }
        override fun onSucceed(url: String?) {
            loadingDialog.dismiss()
            headPicUrl = url
            Glide.with(this@BabyAddActivity).load(headPicUrl)
                    .placeholder(R.drawable.profile_icon_default_portraits)
                    .error(R.drawable.profile_icon_default_portraits)
                    .into(binding.ivBabyAvatar)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvBabyBirthday.setOnClickListener {
            // The baby is read at click time, so in create mode it is null and the picker gets -1.
            showBirthPicker(baby?.birthYearMonthLong ?: -1)
        }
        // A missing extra defaults to create, and any value other than MODIFY_BABY takes the
        // create branch.
        operationType = intent.getIntExtra(TYPE, CREATE_BABY)
        if (operationType == MODIFY_BABY) {
            // Delete is offered only when the account holds more than one baby; INVISIBLE keeps
            // its layout space.
            binding.deleteBaby.visibility = if (AccountManager.getInstance().getBabyCount() > 1) View.VISIBLE else View.INVISIBLE
            baby = intent?.getSerializableExtra(BABY) as Baby?
            headPicUrl = baby?.headPic
            binding.title.text = getString(R.string.usercenter_page_title_edit)
            binding.edBabyName.setText(
                if (baby?.nick.isNullOrEmpty()) {
                    getString(R.string.babyaccount_page_text_baby)
                } else {
                    baby?.nick
                }
            )
            binding.tvBabyBirthday.text = baby?.birthYearMonth.orEmpty()
            // Set from the baby's nick rather than the field text, because the text watcher is
            // only attached further down and does not run for the setText above.
            binding.btnAddBaby.isEnabled = (baby?.nick?.length ?: 0) > 0
            // Kept as stored on the baby; -1 if there is no baby or no birth value.
            birthTime = baby?.birth ?: -1
            binding?.clearIcon?.visibility = when (binding.edBabyName.length() > 0) {
                true -> View.VISIBLE
                else -> View.INVISIBLE
            }
            Glide.with(this).load(headPicUrl)
                    .placeholder(R.drawable.profile_icon_default_portraits)
                    .error(R.drawable.profile_icon_default_portraits)
                    .into(binding.ivBabyAvatar)
        } else {
            binding.deleteBaby.visibility = View.INVISIBLE
            binding.title.text = getString(R.string.babyaccount_page_title_add_baby)
        }
        // Clearing the text fires onTextChanged, which disables save and hides this icon.
        binding?.clearIcon?.setOnClickListener {
            binding?.edBabyName?.setText("")
        }
        binding.btnAddBaby.setOnSafeClickListener {
            // Only the date is checked here; an empty name is already blocked by the button's
            // enabled state.
            if (birthTime == -1L) {
                CustomToast(this).apply {
                    configure(getString(R.string.client_toast_item_filled))
                    show()
                }
                return@setOnSafeClickListener
            }
            // The dialog cannot be cancelled by the user. Each result observer below dismisses it,
            // whether the request succeeded or failed, and so does onDestroy.
            loadingDialog.show()
            if (operationType == MODIFY_BABY) {
                // An absent baby id becomes an empty string; the name is sent untrimmed even
                // though the watcher checks the trimmed text.
                viewModel.updateBaby(baby?.bid.orEmpty(), birthTime, headPicUrl.orEmpty(), binding.edBabyName.text?.toString().orEmpty())
                /* 统计：发送宝宝资料保存 */
                AnalyticsManager.track("baby_edit_save_click")
            } else {
                viewModel.createBaby(birthTime, headPicUrl.orEmpty(), binding.edBabyName.text?.toString().orEmpty())
                /* 统计：新加宝宝完成 */
                AnalyticsManager.track("baby_add_save_click")
            }
        }
        binding.backEditBaby.setOnClickListener {
            onBackPressed()
        }
        binding.deleteBaby.setOnSafeClickListener {
            // deleteBaby runs only from the dialog's confirm callback, while the click event below
            // is tracked before any confirmation.
            DeleteBabyDialog {
                viewModel.deleteBaby(baby?.bid.orEmpty())
            }.show(supportFragmentManager, "DeleteBabyDialog")
            /* 统计：宝宝资料删除宝宝点击 */
            AnalyticsManager.track("baby_edit_delete_click")
        }
        binding.llBabyInfo.setOnSafeClickListener {
            // Opens a gallery limited to one still image, without camera or GIFs, with circular
            // crop and compression; cancelling does nothing.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoader.getInstance())
                .isCamera(false)
                .isGif(false)
                .isEnableCrop(true)
                .isCompress(true)
                .circleDimmedLayer(true)
                .showCropFrame(true)
                .maxSelectNum(1)
                .isPreviewImage(true)
                .selectionMode(1)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        handleMediaResult(result)
                    }
                    override fun onCancel() {

                    }
                })
        }
        binding.edBabyName.addTextChangedListener(this)
        // Code 0 means success, but if the payload is not a Baby only the dialog is dismissed: no
        // toast, no local add, no finish.
        viewModel.createResult.observe(this@BabyAddActivity) {
            loadingDialog.dismiss()
            if (it.code == 0) {
                val data = it.data as? Baby
                if (data != null) {
                    AccountManager.getInstance().addBaby(data)
                    CustomToast(this@BabyAddActivity).apply {
                        configure(getString(R.string.babyaccount_page_toast_add_baby_success))
                        show()
                    }
                    finish()
                }
            } else {
                CustomToast(this@BabyAddActivity).apply {
                    configure(it.msg ?: "")
                    show()
                }
            }
        }

        // On success the local account drops the baby by its id before the screen closes.
        viewModel.deleteResult.observe(this@BabyAddActivity) {
            loadingDialog.dismiss()
            if(it.code == 0){
                AccountManager.getInstance().removeBaby(baby?.bid)
                CustomToast(this@BabyAddActivity).apply {
                    configure(getString(R.string.babyaccount_page_toast_operation_success))
                    show()
                }
                /* 统计：发送宝宝资料宝宝删除确定 */
                AnalyticsManager.track("baby_edit_delete_confirm_click")
                finish()
            }else {
                CustomToast(this@BabyAddActivity).apply {
                    configure(it.msg ?: "")
                    show()
                }
            }
        }

        // The payload is passed on even if the cast fails and yields null.
        viewModel.updateResult.observe(this@BabyAddActivity) {
            loadingDialog.dismiss()
            if (it.code == 0) {
                val data = it.data as? Baby
                AccountManager.getInstance().updateBaby(data)
                CustomToast(this@BabyAddActivity).apply {
                    configure(getString(R.string.babyaccount_page_toast_baby_information_modified))
                    show()
                }
                finish()
            } else {
                CustomToast(this).apply {
                    configure(it.msg ?: "")
                    show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Dismissed before super so a dialog still showing does not outlive the activity's window.
     */
    override fun onDestroy() {
        loadingDialog.dismiss()
        super.onDestroy()
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * The text is trimmed, so a name of only spaces, such as "  ", disables save and hides the
     * clear icon.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.btnAddBaby.isEnabled = s?.trim()?.isNotEmpty() ?: false
        binding?.clearIcon?.visibility = when ((s?.trim()?.isNotEmpty() ?: false)) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    /**
     * initTime is passed to the date dialog as is, so -1 when no baby is loaded; the result in
     * milliseconds is stored in seconds, so 1583020800000 becomes 1583020800, while the label is
     * formatted from the milliseconds.
     */
    fun showBirthPicker(initTime: Long) {
        DateSelectorDialogFragment.newInstance(initTime) {
            birthTime = (it ?: -1L) / 1000
            binding.tvBabyBirthday.text = dateFormatter.format(it)
        }.show(supportFragmentManager)
    }

    /**
     * Only the first selected item is used; an empty or null list, or a null path, uploads nothing
     * and leaves the dialog hidden.
     */
    fun handleMediaResult(selectList: List<LocalMedia>?) {
        selectList?.let {
            val media = it.toMutableList().firstOrNull()
            if (media != null) {
                // Cropped but uncompressed gives the crop path, untouched gives the original path,
                // and anything compressed gives the compressed path.
                val path = when {
                    media.isCut() && !media.isCompressed() -> {
                        media.getCutPath()
                    }
                    !media.isCut() && !media.isCompressed() -> {
                        media.getPath()
                    }
                    else -> {
                        media.getCompressPath()
                    }
                }
                if (path != null) {
                    loadingDialog.show()
                    // content:// 路径需按 Uri 上传
                    if (PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()) {
                        CdnDownloader(this@BabyAddActivity).downloadUri(Uri.parse(path), uploadCallback)
                    } else {
                        CdnDownloader(this@BabyAddActivity).downloadUrl(path, uploadCallback)
                    }
                }
            }
        }
    }
}
