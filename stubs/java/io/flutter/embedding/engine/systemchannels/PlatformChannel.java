/* Stand-in for the Flutter engine's platform channel (the engine is not served here). */
package io.flutter.embedding.engine.systemchannels;

public class PlatformChannel {
}
