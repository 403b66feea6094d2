/*
 * Stand-in for the Flutter engine's BinaryMessenger (the Flutter engine is a host that is not
 * served here). Channels register their handlers by channel name; no Dart code runs, so the
 * handlers are reached through DartExecutor.callFromDart.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, Object handler);

    Object getMessageHandler(String channel);
}
