package app.childlock.gate;

import androidx.fragment.app.FragmentManager;

import app.childlock.dialog.ParentUnlockDialogFragment;

/**
 * Decides whether a scene of the given type must pass the parent unlock dialog. The callback gets
 * true at once whenever no dialog is needed.
 */
class UnlockGate(private val type: Int) {
    companion object {
        // 为 true 时所有场景都跳过解锁校验，直接放行
        @JvmField
        var disabled: Boolean = false
    }
    /**
     * Only the dismiss path uses this callback. Skips and successful unlocks go to the callback
     * passed to showUnlock.
     */
    private var callback: ((Boolean) -> Unit)? = null
    private var requestCode: Int = -1
    private var source: String? = null

    fun setRequestCode(requestCode: Int): UnlockGate {
        this.requestCode = requestCode
        return this
    }

    fun setCallback(callback: (Boolean) -> Unit) = apply { this.callback = callback }

    /**
     * Checks run in this order: global switch, per-type switch, interval rule, then the type
     * windows. The window checks OR into blocked rather than overwrite it. Example: interval 60 s,
     * last prompt 30 s ago, type 2 unlocked 11 min ago gives blocked = true, so the dialog is skipped.
     */
    fun showUnlock(fm: FragmentManager, callback: (Boolean) -> Unit) {
        // 全局停用时直接放行
        if (disabled) { callback(true); return }

        val config = UnlockConfig.loadOrDefault()
        // Types outside 1..16 count as switched off and pass straight through.
        val enabled = when (type) {
            1 -> config.isType1Enabled
            2 -> config.isType2Enabled
            3 -> config.isType3Enabled
            4 -> config.isType4Enabled
            5 -> config.isType5Enabled
            6 -> config.isType6Enabled
            7 -> config.isType7Enabled
            8 -> config.isType8Enabled
            9 -> config.isType9Enabled
            10 -> config.isType10Enabled
            11 -> config.isType11Enabled
            12 -> config.isType12Enabled
            13 -> config.isType13Enabled
            14 -> config.isType14Enabled
            15 -> config.isType15Enabled
            16 -> config.isType16Enabled
            else -> false
        }
        if (!enabled) { callback(true); return }

        // now is taken once, so lastPromptTime below records when the dialog opened, not when it
        // was unlocked.
        val now = System.currentTimeMillis()
        var blocked = false

        // 配置的间隔时间内已解锁过，则不再弹出
        if (config.rules.isEnabled && UnlockTimestamps.lastPromptTime > 0) {
            val since = now - UnlockTimestamps.lastPromptTime
            // intervalSeconds is Long, so the product is Long: 120 becomes 120000 ms. An interval
            // of 0 never blocks.
            if (since < (config.rules.intervalSeconds * 1000)) blocked = true
        }
        // 类型 2、7、14、15：以 10 分钟内是否解锁过为准
        if (isTimedType()) {
            if (UnlockTimestamps.shortUnlockTime > 0) {
                // 600000 ms. This only runs when a short unlock was recorded, since 0 means never.
                blocked = blocked || now - UnlockTimestamps.shortUnlockTime < 10 * 60 * 1000
            }
        }
        // 类型 5：以 30 分钟内是否解锁过为准
        if (type == 5 && UnlockTimestamps.longUnlockTime > 0) {
            // 1800000 ms. For type 5 this result is combined with the interval rule's.
            blocked = blocked || now - UnlockTimestamps.longUnlockTime < 30 * 60 * 1000
        }

        if (blocked) { callback(true); return }

        // A missing source is sent as "unknown". requestCode stays -1 unless setRequestCode was
        // called.
        val dialog = ParentUnlockDialogFragment.newInstance(source ?: "unknown", requestCode)
        dialog.setUnlockListener {
            // The windows start at unlock time, while lastPromptTime uses the time the dialog
            // opened.
            if (isTimedType()) UnlockTimestamps.shortUnlockTime = System.currentTimeMillis()
            if (type == 5) UnlockTimestamps.longUnlockTime = System.currentTimeMillis()
            UnlockTimestamps.lastPromptTime = now
            callback(true)
        }
        // If setCallback was never called, dismissing reports nothing.
        dialog.setDismissListener { this.callback?.invoke(it) }
        dialog.show(fm)
    }

    /**
     * Types that share the 10-minute window.
     */
    fun isTimedType(): Boolean = (type == 2 || type == 7 || type == 14 || type == 15)

    fun setSource(source: String) = apply { this.source = source }
}
