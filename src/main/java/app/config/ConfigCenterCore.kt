package app.config

/**
 * The config center's core, created lazily by ConfigCenter.core; nothing in the app calls into it.
 */
class ConfigCenterCore
