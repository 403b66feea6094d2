/*
 * Holds a ConfigLoader that is created only when source is first accessed.
 */
package app.config

import app.config.loader.ConfigLoader

class ConfigCenterHolder {
    val source by lazy {
        return@lazy ConfigLoader()
    }
}
