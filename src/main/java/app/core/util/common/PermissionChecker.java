/*
 * Asks AudioPermissionChecker whether audio can be recorded and calls exactly one method of the
 * given callback, synchronously, before checkPermission returns.
 */
package app.core.util.common;

import app.core.AppContext;

public class PermissionChecker {
    public RecordPermissionCallback listener;

    public void checkPermission(RecordPermissionCallback listener) {
        this.listener = listener;
        // The boolean is mapped to 0 for granted and -1 otherwise, and only 0 leads to
        // hasRecordPermission.
        int result = AudioPermissionChecker.canRecordAudio(AppContext.getContext()) ? 0 : -1;
        if (result == 0) {
            this.listener.hasRecordPermission();
        } else {
            this.listener.hasNotOpenRecordPermission();
        }
    }

    public interface RecordPermissionCallback {
        void hasRecordPermission();
        void hasNotOpenRecordPermission();

    }

}
