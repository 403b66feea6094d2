/* Stand-in for Flutter's render mode (the engine is not served here). */
package io.flutter.embedding.android;

public enum RenderMode {
    surface, texture, image
}
