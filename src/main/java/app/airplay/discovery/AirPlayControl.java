/*
 * Marks the AirPlay controller as a Player with no members of its own.
 */
package app.airplay.discovery;

import app.airplay.player.Player;

public interface AirPlayControl extends Player {
}
