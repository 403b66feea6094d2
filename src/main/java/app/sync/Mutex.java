package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Mutual exclusion for coroutines.
 */
public interface Mutex {
    /**
     * Locks this mutex, suspends caller while the mutex is locked.
     *
     * @param owner Optional owner token.
     */
    Object lock(Object owner, Continuation<? super Unit> continuation);

    /**
     * Releases the lock.
     *
     * @param owner Optional owner token.
     */
    void unlock(Object owner);
}
