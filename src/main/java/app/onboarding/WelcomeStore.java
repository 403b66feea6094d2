/*
 * Persists whether the welcome screen was shown, as one boolean key in the key-value store named
 * "login". Reads return false until a value is stored.
 */
package app.onboarding;

import app.kv.KvStore;

public final class WelcomeStore {

    public static final KvStore preferences = KvStore.Companion.getNamed("login");

    public static final WelcomeStore INSTANCE = new WelcomeStore();

    public boolean isShowedWelcome() {
        return preferences.getBoolean("is_showed_welcome", false);
    }

    public void setShowedWelcome(boolean showed) {
        preferences.putBoolean("is_showed_welcome", showed);
    }
}
