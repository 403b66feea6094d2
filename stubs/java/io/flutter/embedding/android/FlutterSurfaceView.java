/* Stand-in for Flutter's surface render view (the engine is not served here; nothing is drawn). */
package io.flutter.embedding.android;

import android.content.Context;
import android.view.View;

public class FlutterSurfaceView extends View {
    public FlutterSurfaceView(Context context) {
        super(context);
    }
}
