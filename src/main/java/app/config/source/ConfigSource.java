/*
 * Defines the configuration source that ConfigLoader queries whenever ConfigCenter supplies one.
 */
package app.config.source;

public final class ConfigSource {
    public final String fetchConfig() {
        throw null;
    }
}
