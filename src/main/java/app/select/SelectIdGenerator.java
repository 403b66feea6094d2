/*
 * Hands out rising long ids atomically; the counter starts at 1, so the first nextId returns 2.
 */
package app.select;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectIdGenerator {

    public static final AtomicLongFieldUpdater numberUpdater = AtomicLongFieldUpdater.newUpdater(SelectIdGenerator.class, "number");

    private volatile long number = 1;

    public final long nextId() {
        return numberUpdater.incrementAndGet(this);
    }
}
