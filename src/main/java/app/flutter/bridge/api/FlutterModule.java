package app.flutter.bridge.api;

/** The Flutter bridge's server API; the bridge asks it for nothing yet. */
public interface FlutterModule {
}
