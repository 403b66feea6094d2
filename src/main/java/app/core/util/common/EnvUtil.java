/*
 * Resolves the game environment name: a value saved under "PREFS_GAME_ENV" in PrefsHelper takes
 * priority over the build configuration from AppConfig.getEnv(), and both are logged for
 * comparison.
 */
package app.core.util.common;

import app.core.util.common.config.AppConfig;
import app.flags.prefs.PrefsHelper;
import app.log.compat.LegacyLog;

public class EnvUtil {
    public static String getGameEnv() {
        String gameEnv = PrefsHelper.getString("PREFS_GAME_ENV", null);
        LegacyLog.logWarning("EnvUtil", "mode,gameEnv:%s AppConfig env:%s", gameEnv, AppConfig.getEnv());

        // Only a missing (null) preference falls back to AppConfig, so a stored empty string is
        // returned as it is.
        if (gameEnv == null) {
            gameEnv = AppConfig.getEnv();
        }
        return gameEnv;
    }
}
