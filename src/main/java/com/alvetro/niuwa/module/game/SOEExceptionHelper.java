/*
 * Holds at most one pending speech-evaluation exception in a static slot and turns it into a user
 * toast. setException keeps only the first exception reported. consumeException later runs on the
 * UI thread and picks the message by exception type, adding the code when it is nonzero. Each
 * typed branch then empties the slot. clear resets the slot directly, and INSTANCE is the single
 * way to reach these methods.
 */
package com.alvetro.niuwa.module.game;

import android.app.Activity;

import app.toast.ToastUtils;

import com.alvetro.soe.R;

public final class SOEExceptionHelper {
    public static final SOEExceptionHelper INSTANCE = new SOEExceptionHelper();

    /**
     * Static, so all callers share one pending exception; it holds the first one reported since
     * the last clear or consume.
     */
    private static SOEException exception;

    private SOEExceptionHelper() {
        return;
    }

    public final void clear() {
        exception = null;
    }

    public final void consumeException(final Activity a) {
        // Toasts must be shown on the UI thread, so the whole check runs there and reads the slot
        // only when the check runs.
        a.runOnUiThread(() -> {
            SOEException current = exception;
            String string = "";
            // With nothing recorded, the time-out toast is shown instead.
            if (current == null) {
                ToastUtils.Companion toast = ToastUtils.Companion;
                String string1 = a.getString(R.string.api_toast_evaluation_time_out);
                toast.showResultToast(string1, false);
                return;
            }
            // Each known type gets its own base text, and the same code suffix rule applies to all
            // of them.
            boolean isRequestException = current instanceof SOERequestException;
            if (isRequestException) {
                ToastUtils.Companion toast1 = ToastUtils.Companion;
                String unableText = a.getString(R.string.coursedetail_page_toast_unable);
                StringBuilder message = new StringBuilder();
                message.append(unableText);
                int code = current.getCode();
                // A code of zero adds no suffix; for example, code 1003 produces the unable text
                // followed by （code：1003）.
                if (code != 0) {
                    StringBuilder codeText = new StringBuilder();
                    codeText.append("（code：");
                    codeText.append(code);
                    codeText.append("）");
                    string = codeText.toString();
                }

                message.append(string);
                toast1.showResultToast(message.toString(), false);
                SOEExceptionHelper.exception = null;
                return;
            }

            if (current instanceof AIRequestFailedException) {
                ToastUtils.Companion toast2 = ToastUtils.Companion;
                String failedText = a.getString(R.string.api_toast_evaluation_failed);
                StringBuilder message = new StringBuilder();
                message.append(failedText);
                int code = current.getCode();
                if (code != 0) {
                    StringBuilder codeText = new StringBuilder();
                    codeText.append("（code：");
                    codeText.append(code);
                    codeText.append("）");
                    string = codeText.toString();
                }

                message.append(string);
                toast2.showResultToast(message.toString(), false);
                SOEExceptionHelper.exception = null;
                return;
            }

            // Any other exception type shows no toast; the slot is just emptied.
            if (!(current instanceof VoiceIsNullException)) {
                SOEExceptionHelper.exception = null;
                return;
            }

            ToastUtils.Companion toast3 = ToastUtils.Companion;
            String permitText = a.getString(R.string.coursedetail_page_toast_permit);
            StringBuilder message = new StringBuilder();
            message.append(permitText);
            int code = current.getCode();
            if (code != 0) {
                StringBuilder codeText = new StringBuilder();
                codeText.append("（code：");
                codeText.append(code);
                codeText.append("）");
                string = codeText.toString();
            }

            message.append(string);
            toast3.showResultToast(message.toString(), false);
            SOEExceptionHelper.exception = null;
        });
    }

    public final void setException(SOEException e) {
        // Only the first exception is kept; later ones are dropped until clear or consume empties
        // the slot.
        if(exception == null) exception = e;
    }

}
