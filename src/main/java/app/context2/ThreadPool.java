/*
 * Runs tasks on a single shared pool sized from the processor count.
 */
package app.context2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadPool {
    public static final ThreadPool instance = new ThreadPool();
    public static final int corePoolSize = Runtime.getRuntime().availableProcessors();
    public static final ThreadPoolExecutor executor;

    public final void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        executor.execute(runnable);
    }

    static {
        // With 4 processors there are 4 core threads, rising to 8 only once the 100000-slot queue
        // is full; the extra threads end after one idle second.
        executor = new ThreadPoolExecutor(corePoolSize, 2 * corePoolSize, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue(100000));
    }
}
