/*
 * Serializable record of a task id, a passive-completion flag and a completion count.
 */
package com.alvetro.niuwa.logic.network.json;

import java.io.Serializable;

public class TblTaskTemplate implements Serializable {
    public String taskId;
    public boolean isPassiveComplete;
    public int taskCompleteCount;
}
