/*
 * Wraps a BroadcastReceiver and its IntentFilter: a subclass supplies both through the two factory
 * methods, and callers toggle registration on the stored Context with startWatch and stopWatch,
 * which log failures instead of throwing.
 */
package broadcast.watch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.log.compat.LegacyLog;

public abstract class BroadcastWatcher {

	public BroadcastReceiver receiver;
	public Context context;
	public IntentFilter filter;
	public static String TAG;

	/**
	 * createIntentFilter and createReceiver run inside this constructor, before the subclass's own
	 * field initializers. Because TAG is static, it holds the simple name of whichever subclass
	 * was constructed last.
	 */
	public BroadcastWatcher(Context context) {
		TAG = this.getClass().getSimpleName();
		this.context = context;
		filter = this.createIntentFilter();
		receiver = this.createReceiver();
	}

	public void startWatch() {
		LegacyLog.logVerbose(TAG, "[startWatch]");
		if (receiver != null) {
			try {
				context.registerReceiver(receiver, filter);
			} catch (Exception e) {
				LegacyLog.logFatal(TAG, "registerReceiver error.");
			}
		}
	}

	public void stopWatch() {
		LegacyLog.logVerbose(TAG, "[stopWatch]");
		if (receiver != null) {
			try {
				context.unregisterReceiver(receiver);
			} catch (Exception e) {
				LegacyLog.logFatal(TAG, "unregisterReceiver error.");
			}
		}
	}

	public abstract IntentFilter createIntentFilter();

	public abstract BroadcastReceiver createReceiver();
}
