/*
 * Base for road-map entries, holding startDot and endDot flags that both start true until set; the
 * accessors are final, so subclasses cannot override them.
 */
package com.alvetro.niuwa.module.superroadmap.roadmap.data;

import java.io.Serializable;

public class RoadData implements Serializable {
    private boolean startDot = true;
    private boolean endDot = true;

    public final boolean getStartDot() {
        return this.startDot;
    }

    public final void setStartDot(boolean startDot) {
        this.startDot = startDot;
    }

    public final boolean getEndDot() {
        return this.endDot;
    }

    public final void setEndDot(boolean endDot) {
        this.endDot = endDot;
    }
}
