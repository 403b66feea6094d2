package androidx.camera.core;

/**
 * Stand-in for CameraX (not served; no camera device on this host): the base of the use cases.
 */
public abstract class UseCase {
}
