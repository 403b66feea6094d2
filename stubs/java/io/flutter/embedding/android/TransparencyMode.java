/* Stand-in for Flutter's transparency mode (the engine is not served here). */
package io.flutter.embedding.android;

public enum TransparencyMode {
    opaque, transparent
}
