/*
 * Finds the name of the calling process by matching its pid against the system's running-process
 * list. It returns null for a null context, a missing ActivityManager, a null list or no matching
 * entry.
 */
package app.core.process;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessNameUtil {

    public static String getCurrentProcessName(Context context) {
        int pid;
        String processName;
        if (context == null) {
            processName = null;
        } else {
            pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (mActivityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
                if (runningAppProcesses != null) {
                    for (ActivityManager.RunningAppProcessInfo m : runningAppProcesses) {
                        // Returns on the first entry whose pid equals the caller's.
                        if (m.pid == pid) {
                            return m.processName;
                        }
                    }
                }
            }
            processName = null;
        }
        return processName;
    }
}
