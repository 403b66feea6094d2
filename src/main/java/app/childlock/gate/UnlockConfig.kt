/*
 * Holds the unlock settings: one switch for each of 16 unlock types and a TimeRule giving a
 * minimum interval between prompts. By default every switch is enabled and the interval is zero.
 * UnlockGate loads it on every showUnlock and reads the type switch and the rule from it.
 */
package app.childlock.gate;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

class UnlockConfig(
    val isType1Enabled: Boolean = true,
    val isType2Enabled: Boolean = true,
    val isType3Enabled: Boolean = true,
    val isType4Enabled: Boolean = true,
    val isType5Enabled: Boolean = true,
    val isType6Enabled: Boolean = true,
    val isType7Enabled: Boolean = true,
    val isType8Enabled: Boolean = true,
    val isType9Enabled: Boolean = true,
    val isType10Enabled: Boolean = true,
    val isType11Enabled: Boolean = true,
    val isType12Enabled: Boolean = true,
    val isType13Enabled: Boolean = true,
    val isType14Enabled: Boolean = true,
    val isType15Enabled: Boolean = true,
    val isType16Enabled: Boolean = true,
    val rules: TimeRule = TimeRule(),
) {
    class TimeRule(val intervalSeconds: Long = 0, val isEnabled: Boolean = true)

    companion object {
        /**
         * Returns null for null input and for malformed JSON instead of throwing. Other exceptions
         * still propagate.
         */
        fun parse(json: String?): UnlockConfig? = try {
            json?.let { Gson().fromJson(it, UnlockConfig::class.java) }
        } catch (e: JsonSyntaxException) { null }

        // 解析不到配置时使用默认配置
        fun loadOrDefault(): UnlockConfig {
            // Falls back to a new all-enabled config whenever parse gives null.
            return parse("") ?: UnlockConfig()
        }
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
