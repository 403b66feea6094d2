/*
 * Stand-in for androidx.databinding:viewbinding (the ViewBinding interface that generated
 * binding classes implement). No registry here serves that artifact.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
