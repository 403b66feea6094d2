/*
 * Holds process-wide select singletons: one shared id generator and four separate Symbol markers
 * naming undecided, resumed, already-selected and not-selected states, each exposed through a
 * static getter.
 */
package app.select;

import kotlinx.coroutines.internal.Symbol;

public final class SelectKt {

    public static final Object resumedState = new Symbol("RESUMED");

    /**
     * One generator for every caller, so ids from it never repeat within its counter range.
     */
    public static final SelectIdGenerator idGenerator = new SelectIdGenerator();

    public static final Object undecidedState = new Symbol("UNDECIDED");

    public static final Object alreadySelectedState = new Symbol("ALREADY_SELECTED");
    public static final Object notSelectedState = new Symbol("NOT_SELECTED");

    public static final Object getResumedState() {
        return resumedState;
    }

    public static final SelectIdGenerator getIdGenerator() {
        return idGenerator;
    }

    public static final Object getUndecidedState() {
        return undecidedState;
    }

    public static final Object getAlreadySelectedState() {
        return alreadySelectedState;
    }

    public static final Object getNotSelectedState() {
        return notSelectedState;
    }
}
