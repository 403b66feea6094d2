/* Stand-in for the Flutter engine's first-frame listener (the engine is not served here). */
package io.flutter.embedding.engine.renderer;

public interface FlutterUiDisplayListener {
    void onFlutterUiDisplayed();

    void onFlutterUiNoLongerDisplayed();
}
