/*
 * Stand-in for Flutter's FlutterView (the engine is not served here): a plain frame holding its
 * render view. Attaching an engine reports the first frame at once, as no rendering happens.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

import java.util.ArrayList;
import java.util.List;

public class FlutterView extends FrameLayout {
    private final List<FlutterUiDisplayListener> listeners = new ArrayList<>();
    private FlutterEngine attachedEngine;

    public FlutterView(Context context) {
        this(context, new FlutterSurfaceView(context));
    }

    public FlutterView(Context context, View renderView) {
        super(context);
        addView(renderView);
    }

    public void addOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        listeners.add(listener);
    }

    public void attachToFlutterEngine(FlutterEngine flutterEngine) {
        attachedEngine = flutterEngine;
        for (FlutterUiDisplayListener listener : listeners) {
            listener.onFlutterUiDisplayed();
        }
    }

    public void detachFromFlutterEngine() {
        if (attachedEngine != null) {
            attachedEngine = null;
            for (FlutterUiDisplayListener listener : listeners) {
                listener.onFlutterUiNoLongerDisplayed();
            }
        }
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return attachedEngine;
    }
}
