package app.core.util.common;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionUtils {

    public static CompositeSubscription obtainComposite(CompositeSubscription from) {
        // A null or already unsubscribed composite is replaced by a new one. Otherwise the same instance
        // comes back.
        if (from == null || from.isUnsubscribed()) return new CompositeSubscription();
        return from;
    }

    /**
     * A null argument is ignored.
     */
    public static void unsubscribeQuietly(Subscription sub) {
        if (sub != null) {
            sub.unsubscribe();
        }
    }
}
