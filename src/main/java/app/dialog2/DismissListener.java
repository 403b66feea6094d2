package app.dialog2;

/**
 * Told whenever the dialog goes away, whichever way it was closed.
 */
public interface DismissListener {
    void onDismiss();
}
