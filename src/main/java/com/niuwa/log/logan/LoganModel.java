/*
 * A mutable job record for the log writer thread: action picks write, send or flush, and the
 * matching payload field carries the data. isValid checks that the two agree.
 */
package com.niuwa.log.logan;

import app.log.writer.LogEntry;
import app.log.writer.SendRequest;

/** One job for the log writer thread: write a line, send files or flush. */
public class LoganModel {
    public enum Action {
        WRITE, SEND, FLUSH
    }

    private Action action;
    private LogEntry logEntry;
    private SendRequest sendRequest;

    /**
     * FLUSH needs no payload and a null action is invalid. The unused field is ignored, so SEND
     * with only a logEntry returns false.
     */
    public boolean isValid() {
        if (action == Action.WRITE) {
            return logEntry != null;
        }
        if (action == Action.SEND) {
            return sendRequest != null;
        }
        return action == Action.FLUSH;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public LogEntry getLogEntry() {
        return logEntry;
    }

    public void setLogEntry(LogEntry logEntry) {
        this.logEntry = logEntry;
    }

    public SendRequest getSendRequest() {
        return sendRequest;
    }

    public void setSendRequest(SendRequest sendRequest) {
        this.sendRequest = sendRequest;
    }
}
