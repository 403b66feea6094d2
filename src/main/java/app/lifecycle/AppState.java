/*
 * Holds a game lifecycle state in one static field shared by the whole process. The lifecycle stub
 * callbacks overwrite the field, and the static getter and Companion read it. Every instance
 * writes the same field, so the last callback from any instance wins.
 */
package app.lifecycle;

import app.core.ITrackGameLifeCycle;

public final class AppState extends ITrackGameLifeCycle.Stub {
    // -1 before any game, 0 after a game start, 1 after destroy
    public static int state = -1;

    public static final Companion companion = new Companion();

    public static final class Companion {

        public Companion() {
        }

        /**
         * Delegates to the static getter, so both access styles return the same shared value.
         */
        public final int getState() {
            return AppState.getCurrentState();
        }
    }

    public final static int getCurrentState() {
        return state;
    }

    @Override
    public void onGameStart() {
        state = 0;
    }

    @Override
    public void onDestroy() {
        state = 1;
    }
}
