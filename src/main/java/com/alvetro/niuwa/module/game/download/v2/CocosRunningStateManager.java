/*
 * Holds process-wide Cocos runtime status in one singleton: a lesson-flow state, an engine launch
 * state, the reason for the last engine restart and a force-restart flag. Each of the four is a
 * volatile static field, so every thread reads the latest write, but a read followed by a write is
 * not atomic. The setters for the three enum fields reject null through Kotlin's parameter check.
 * The defaults are WAIT, INIT, NORMAL and false. The lesson state can be exported as a small JSON
 * object that carries its numeric code.
 */
package com.alvetro.niuwa.module.game.download.v2;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class CocosRunningStateManager {
    public static final CocosRunningStateManager INSTANCE = new CocosRunningStateManager();
    /**
     * A plain flag with no logic attached here; callers set it and read it.
     */
    private static volatile boolean forceRestartEngine;
    private static volatile CocosState cocosState = CocosState.WAIT;
    private static volatile EngineState engineState = EngineState.INIT;
    private static volatile EngineReStartReason restartReason = EngineReStartReason.NORMAL;

    /**
     * Each constant carries a fixed int code from 0 to 3, and the JSON export sends that code
     * rather than the name.
     */
    public enum CocosState {
        WAIT(0),
        LOADING(1),
        LEARNING(2),
        QUIT(3);

        private final int state;

        CocosState(int i) {
            this.state = i;
        }

        public final int getState() {
            return this.state;
        }
    }

    public enum EngineState {
        INIT,
        LAUNCHING,
        COMPLETED
    }

    /**
     * The codes 0 to 5 follow declaration order. NativeGameManager sends such int codes across
     * IPC, and fromInt maps a code back to its constant.
     */
    public enum EngineReStartReason {
        CODEUPDATE(0),
        OVERMEMORY(1),
        SPECIALLESSON(2),
        BACK(3),
        UNKNOWN(4),
        NORMAL(5);

        public static final Companion Companion = new Companion(null);
        private final int reason;

        EngineReStartReason(int i) {
            this.reason = i;
        }

        public final int getReason() {
            return this.reason;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Scans values() in order; for example, 3 yields BACK. Any code outside 0..5 throws
             * NoSuchElementException instead of returning null.
             */
            public static EngineReStartReason fromInt(int i) {
                for (EngineReStartReason engineReStartReason : EngineReStartReason.values()) {
                    if (engineReStartReason.getReason() == i) {
                        return engineReStartReason;
                    }
                }
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
        }
    }

    private CocosRunningStateManager() {
    }

    public final CocosState getCocosState() {
        return cocosState;
    }

    public final void setCocosState(CocosState cocosState2) {
        Intrinsics.checkNotNullParameter(cocosState2, "<set-?>");
        cocosState = cocosState2;
    }

    /**
     * For example, state LOADING produces {"state":1}. A checked exception from JSONObject.put is
     * rethrown unchecked through sneakyThrow, so callers need no throws clause.
     */
    public final JSONObject getCocosStateAsJson() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("state", INSTANCE.getCocosState().getState());
            return jSONObject;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final EngineState getEngineState() {
        return engineState;
    }

    public final void setEngineState(EngineState engineState2) {
        Intrinsics.checkNotNullParameter(engineState2, "<set-?>");
        engineState = engineState2;
    }

    /**
     * Only COMPLETED counts as launched. LAUNCHING is reported by the next method, and INIT
     * matches neither.
     */
    public final boolean isCocosEngineLaunched() {
        return engineState == EngineState.COMPLETED;
    }

    public final boolean isCocosEngineLaunching() {
        return engineState == EngineState.LAUNCHING;
    }

    public final EngineReStartReason getRestartReason() {
        return restartReason;
    }

    public final void setRestartReason(EngineReStartReason engineReStartReason) {
        Intrinsics.checkNotNullParameter(engineReStartReason, "<set-?>");
        restartReason = engineReStartReason;
    }

    public final boolean getForceRestartEngine() {
        return forceRestartEngine;
    }

    public final void setForceRestartEngine(boolean forceRestart) {
        forceRestartEngine = forceRestart;
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
