/* Stand-in for Flutter's splash screen (the engine is not served here). */
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface SplashScreen {
    View createSplashView(Context context, Bundle savedInstanceState);
}
