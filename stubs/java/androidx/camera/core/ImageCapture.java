/*
 * Imitates CameraX still capture without a camera. Builder settings are ignored, and takePicture
 * writes no file and posts onError to the executor, where CameraX saves the image and calls
 * onImageSaved.
 */
package androidx.camera.core;

import android.util.Size;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX (not served; no camera device on this host): the still-capture use case.
 * With no camera, every capture ends in onError.
 */
public final class ImageCapture extends UseCase {

    public static final int ERROR_CAMERA_CLOSED = 3;

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class Metadata {
        public Metadata setReversedHorizontal(boolean reversedHorizontal) {
            return this;
        }
    }

    public static final class OutputFileResults {
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public Builder setMetadata(Metadata metadata) {
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_CAMERA_CLOSED, "no camera", null)));
    }

    public static final class Builder {
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
