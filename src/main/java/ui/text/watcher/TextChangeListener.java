/*
 * Callback that receives the Editable once its text has changed.
 */
package ui.text.watcher;

import android.text.Editable;

public interface TextChangeListener {
    void afterTextChanged(Editable editable);
}
