package androidx.camera.core;

/**
 * Stand-in for CameraX (not served; no camera device on this host): the preview use case. No
 * frames are produced.
 */
public final class Preview extends UseCase {

    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
