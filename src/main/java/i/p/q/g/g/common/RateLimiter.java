/*
 * Flags calls that arrive too soon after the previous one; every call, rapid or not, overwrites
 * the one shared timestamp.
 */
package i.p.q.g.g.common;

public class RateLimiter {

    /**
     * Starts at 0, so a first call is never rapid.
     */
    public long lastTime;

    public boolean isRapidClick() {
        final long now = System.currentTimeMillis();
        final boolean fastClick = (now - this.lastTime) < 500;
        this.lastTime = now;
        return fastClick;
    }

    public boolean isWithinInterval(int milliseconds) {
        final long now = System.currentTimeMillis();
        final boolean fastClick = (now - this.lastTime) < milliseconds;
        this.lastTime = now;
        return fastClick;
    }

}
