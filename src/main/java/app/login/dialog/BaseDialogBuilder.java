package app.login.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds a PopupWindow around a content layout and shows it next to an anchor view. Subclasses get
 * onInit once the content is set and onClick for taps they route to it.
 */
public abstract class BaseDialogBuilder<T extends BaseDialogBuilder<T>> {
    /** Vertical placement against the anchor: above it, below it, or level with its top or bottom. */
    public static final int ABOVE = 1, BELOW = 2, ALIGN_TOP = 3, ALIGN_BOTTOM = 4;
    /** Horizontal placement against the anchor: left of it, right of it, or level with its left or right edge. */
    public static final int LEFT = 1, RIGHT = 2, ALIGN_LEFT = 3, ALIGN_RIGHT = 4;

    protected Context context;
    private View contentView;
    private boolean focusEnabled;
    private boolean outsideTouchEnabled;
    private PopupWindow popupWindow;

    protected void initContext(Context context) {
        this.context = context;
    }

    public abstract void onInit();

    public abstract void onClick(View v, T dialog);

    public T setContentView(Context context, int layoutId) {
        this.context = context;
        this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return self();
    }

    public View getContentView() {
        return contentView;
    }

    public T setFocusEnabled(boolean enabled) {
        this.focusEnabled = enabled;
        return self();
    }

    public T setOutsideTouchEnabled(boolean enabled) {
        this.outsideTouchEnabled = enabled;
        return self();
    }

    /** Creates the window from the settings made so far. */
    public T apply() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusEnabled);
        popupWindow.setOutsideTouchable(outsideTouchEnabled);
        onInit();
        return self();
    }

    /**
     * Shows the popup placed against the anchor by yGravity and xGravity, moved by x and y pixels.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        switch (yGravity) {
            case ABOVE: y -= height + anchor.getHeight(); break;
            case ALIGN_TOP: y -= anchor.getHeight(); break;
            case ALIGN_BOTTOM: y -= height; break;
            case BELOW: break;
            default: y -= (height + anchor.getHeight()) / 2; break;
        }
        switch (xGravity) {
            case LEFT: x -= width; break;
            case RIGHT: x += anchor.getWidth(); break;
            case ALIGN_RIGHT: x -= width - anchor.getWidth(); break;
            case ALIGN_LEFT: break;
            default: x += (anchor.getWidth() - width) / 2; break;
        }
        popupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
