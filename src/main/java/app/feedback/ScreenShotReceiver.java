/*
 * Each change reported to one ContentObserver on the external image collection leads to a path
 * lookup through the content resolver and a name check before the listener is called; register and
 * unregister attach and detach that observer.
 */
package app.feedback;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the image store while registered and reports each new image whose path names a
 * screenshot.
 */
public class ScreenShotReceiver {

    public interface ScreenShotListener {
        void onScreenShot(String path);
    }

    private final Context context;
    private ScreenShotListener listener;
    /**
     * Its main-looper handler runs onChange, and so the listener, on the main thread.
     */
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            String path = latestImagePath(uri);
            // Case is dropped before matching, so a path such as .../Screenshots/Screenshot_1.png
            // matches; with no listener set, the change is ignored.
            if (path != null && path.toLowerCase().contains("screenshot") && listener != null) {
                listener.onScreenShot(path);
            }
        }
    };

    public ScreenShotReceiver(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(ScreenShotListener listener) {
        this.listener = listener;
    }

    public void register() {
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    private String latestImagePath(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri != null ? uri : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // Ordering by DATE_ADDED descending makes the first row the newest image; an empty
            // result or any query failure gives null.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
