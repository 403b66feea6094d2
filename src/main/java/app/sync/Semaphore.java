package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A counting semaphore for coordinating coroutines.
 * Each [acquire] call takes a permit, each [release] call returns one.
 */
public interface Semaphore {

    /**
     * Acquires a permit from this semaphore, suspending until one is available.
     */
    Object acquire(Continuation<? super Unit> continuation);

    /**
     * Releases a permit, returning it into the semaphore.
     */
    void release();
}
