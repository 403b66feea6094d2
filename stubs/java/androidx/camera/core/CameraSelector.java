package androidx.camera.core;

/**
 * Stand-in for CameraX (not served; no camera device on this host): which lens to use.
 */
public final class CameraSelector {

    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();

    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
}
