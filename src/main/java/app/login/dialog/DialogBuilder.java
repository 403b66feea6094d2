package app.login.dialog;

import android.content.Context;
import android.view.View;

/**
 * Concrete BaseDialogBuilder that does nothing in onInit and forwards every click to its public
 * clickListener. The create factory and the Context constructor both call initContext, while the
 * no-argument constructor skips it.
 */
public class DialogBuilder extends BaseDialogBuilder<DialogBuilder> {

    public DialogBuilder() {
    }

    public static DialogBuilder create(Context context) {
        return new DialogBuilder(context);
    }

    public DialogBuilder(Context context) {
        initContext(context);
    }

    /**
     * When this is null, onClick drops the click silently.
     */
    public ItemClickListener clickListener;

    @Override
    public void onInit() {
    }

    @Override
    public void onClick(View v, DialogBuilder dialog) {
        if (clickListener != null) {
            clickListener.onClick(v, dialog);
        }
    }

    public interface ItemClickListener {
        void onClick(View v, DialogBuilder dialog);
    }
}
