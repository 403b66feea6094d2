/*
 * Reports connectivity through ConnectivityManager. getNetworkType maps the active network to one
 * of three private codes, while isNetworkConnected scans every network the manager lists, using
 * AppContext's context.
 */
package app.core.util.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.AppContext;

public class NetworkUtil {
  /**
   * These are the only values getNetworkType returns: 0 for none, 1 for Wi-Fi, 2 for mobile.
   */
  private static final int TYPE_NONE = 0;
  private static final int TYPE_WIFI = 1;
  private static final int TYPE_MOBILE = 2;

  public static int getNetworkType(Context context) {
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null) {
      return TYPE_NONE;
    }
    NetworkInfo info = cm.getActiveNetworkInfo();
    if (info == null) {
      return TYPE_NONE;
    }
    // Types other than Wi-Fi and mobile, such as Ethernet or VPN, fall through to TYPE_NONE, so 0
    // means "none or other".
    int type = info.getType();
    if (type == ConnectivityManager.TYPE_WIFI) {
      return TYPE_WIFI;
    } else if (type == ConnectivityManager.TYPE_MOBILE) {
      return TYPE_MOBILE;
    }
    return TYPE_NONE;
  }

  public static boolean isNetworkConnected() {
        ConnectivityManager connectivity =
                (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivity == null) {
      return false;
    }
    try {
        NetworkInfo[] infos = connectivity.getAllNetworkInfo();
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    // A network that is still connecting also counts, so true does not yet mean
                    // traffic can flow. A NullPointerException during the scan is ignored and
                    // gives false.
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED
                            || infos[i].getState() == NetworkInfo.State.CONNECTING) {
                        return true;
                    }
                }
        }
    } catch (NullPointerException e) {
      /* ignore */
    }
    return false;
  }
}
