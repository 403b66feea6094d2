package app.core.util.common;

import r.u.b;

public class SubscriptionUtils {

    public static b obtainComposite(b from) {
        // A null or already unsubscribed b is replaced by a new one. Otherwise the same instance
        // comes back.
        if (from == null || from.isUnsubscribed()) return new b();
        return from;
    }

    /**
     * A null argument is ignored.
     */
    public static void unsubscribeQuietly(r.k_2 sub) {
        if (sub != null) {
            sub.unsubscribe();
        }
    }
}
