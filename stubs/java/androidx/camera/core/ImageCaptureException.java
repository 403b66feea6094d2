package androidx.camera.core;

/**
 * Stand-in for CameraX (not served): a failed capture.
 */
public class ImageCaptureException extends Exception {

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
    }
}
