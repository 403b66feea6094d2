package app.dialog2;

/**
 * A click on one of the dialog's buttons or on its close icon; the controller closes the dialog.
 */
public interface DialogCallback {
    void onClick(DialogController dialog);
}
