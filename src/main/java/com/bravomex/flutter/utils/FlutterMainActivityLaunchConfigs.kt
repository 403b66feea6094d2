package com.bravomex.flutter.utils

/** The launch extras of the Flutter container: its background mode, opaque unless asked. */
object FlutterMainActivityLaunchConfigs {
    enum class BackgroundMode { opaque, transparent }

    @JvmField
    val DEFAULT_BACKGROUND_MODE = BackgroundMode.opaque.name
}
