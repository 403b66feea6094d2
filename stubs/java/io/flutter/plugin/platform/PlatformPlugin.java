/* Stand-in for Flutter's platform plugin (the engine is not served here): it hands "pop" to its delegate or finishes the activity. */
package io.flutter.plugin.platform;

import android.app.Activity;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public class PlatformPlugin {
    public interface PlatformPluginDelegate {
        boolean popSystemNavigator();
    }

    private final Activity activity;
    private final PlatformPluginDelegate delegate;

    public PlatformPlugin(Activity activity, PlatformChannel platformChannel, PlatformPluginDelegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    public void popSystemNavigator() {
        if (delegate == null || !delegate.popSystemNavigator()) {
            activity.finish();
        }
    }

    public void destroy() {
    }
}
