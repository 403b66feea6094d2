/*
 * Process-wide epoch-millisecond times of the last short unlock, the last long unlock and the last
 * prompt, all set and read by UnlockGate. Zero means not yet set.
 */
package app.childlock.gate;

object UnlockTimestamps {
    var shortUnlockTime: Long = 0L
    var longUnlockTime: Long = 0L
    var lastPromptTime: Long = 0L
}
