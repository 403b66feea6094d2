/*
 * Reports whether the app's game process or one of its native game screens is active, and sends
 * the broadcast that starts a game. The process check looks for a process named after the package
 * plus a :game suffix, while the screen check compares each task's top activity against a fixed
 * list of six class names. sendStartGameBroadcast reads the context stored by AppContext.init, so
 * that call must run first.
 */
package app.core.util.common;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alvetro.niuwa.module.game.NativeGameReceiver;

import app.core.AppContext;

import java.util.List;

public class GameProcessUtil {

    public static boolean isGameProcessRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
        // A null or empty process list reports false.
        if (procList != null && !procList.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo proc : procList) {
                if (proc.processName.equals(context.getPackageName() + ":game")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isNativeGameOnTop(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(Integer.MAX_VALUE);
        // When no task list is available, the method reports true, treating a game screen as on
        // top.
        if (taskList == null || taskList.isEmpty()) {
            return true;
        }
        for (ActivityManager.RunningTaskInfo task : taskList) {
            // Full class names must match exactly, so a renamed or moved activity class stops
            // matching; the method returns on the first task whose top activity is any listed
            // screen.
            if (task.topActivity.getClassName().equals("com.alvetro.niuwa.module" +
                    ".game" +
                    ".NativeGameActivity") || task.topActivity.getClassName().equals("com.alvetro.niuwa.module" +
                    ".game" +
                    ".ReviewGameActivity") || task.topActivity.getClassName().equals("com" +
                    ".alvetro" +
                    ".niuwa.module.game.SuperGuavatarActivity") || task.topActivity.getClassName().equals("com" +
                    ".alvetro" +
                    ".niuwa.module.game.GuavatarConversationActivity") || task.topActivity.getClassName().equals("com" +
                    ".alvetro" +
                    ".niuwa.module.game.McPhNativeGameActivity") || task.topActivity.getClassName().equals("com" +
                    ".alvetro" +
                    ".niuwa.module.superroadmap.subcourse.fix.FixGuaNativeGameActivity")) {
                return true;
            }
        }
        return false;
    }

    public static void sendStartGameBroadcast() {
        Intent startGameBroadcast = new Intent("com.alvetro.niuwa.game.startcocos");
        // The explicit component sends the broadcast only to NativeGameReceiver in this app.
        startGameBroadcast.setComponent(new ComponentName(AppContext.getContext(), NativeGameReceiver.class));
        AppContext.getContext().sendBroadcast(startGameBroadcast);
    }
}
