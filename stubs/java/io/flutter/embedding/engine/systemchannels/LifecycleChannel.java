/* Stand-in for the Flutter engine's lifecycle channel (the engine is not served here): it keeps the last state it is told. */
package io.flutter.embedding.engine.systemchannels;

public class LifecycleChannel {
    private String state = "AppLifecycleState.detached";

    public void appIsInactive() {
        state = "AppLifecycleState.inactive";
    }

    public void appIsResumed() {
        state = "AppLifecycleState.resumed";
    }

    public void appIsPaused() {
        state = "AppLifecycleState.paused";
    }

    public void appIsDetached() {
        state = "AppLifecycleState.detached";
    }

    public String getState() {
        return state;
    }
}
