// Stand-in for the vendor DLNA SDK's worker thread (upnp.dlna.util), which no registry serves:
// repeats its work on a daemon thread until stopped.
package upnp.dlna.util;

public abstract class Worker {
    private volatile Thread thread;

    protected abstract void work() throws InterruptedException;

    public void start(String name) {
        stop();
        Thread t = new Thread(() -> {
            try {
                while (thread == Thread.currentThread()) {
                    work();
                }
            } catch (InterruptedException ignored) {
                // stopped
            }
        }, name);
        t.setDaemon(true);
        thread = t;
        t.start();
    }

    public void launch(String name) {
        start(name);
    }

    public void stop() {
        Thread t = thread;
        thread = null;
        if (t != null) {
            t.interrupt();
        }
    }
}
