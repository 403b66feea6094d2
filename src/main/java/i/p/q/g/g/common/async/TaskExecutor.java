/*
 * Runs tasks on one shared pool of three threads with a queue of ten waiting tasks, built on first
 * use.
 */
package i.p.q.g.g.common.async;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Description: 任务执行器
 */
public class TaskExecutor {

    public ThreadPoolExecutor executor;

    public static TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public synchronized void execute(Runnable runnable) {
        // synchronized keeps two first callers from each creating a pool.
        if (executor == null) {
            executor = new ThreadPoolExecutor(3, 3, 1, TimeUnit.MINUTES,
                    new LinkedBlockingQueue<Runnable>(10));
        }
        // With three tasks running and ten queued, the default policy rejects a fourteenth with
        // RejectedExecutionException.
        executor.execute(runnable);
    }

}
