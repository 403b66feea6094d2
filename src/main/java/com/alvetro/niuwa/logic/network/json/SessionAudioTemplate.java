/*
 * Mutable holder that ties a session id and a section id to the path of a recorded audio file and
 * a score. Every field has a plain getter and setter with no checks, so null strings are kept as
 * given.
 */
package com.alvetro.niuwa.logic.network.json;

public final class SessionAudioTemplate {
    private String sessionId;
    private String sectionId;
    private String audioPath;
    private int realScore;

    public SessionAudioTemplate(String sessionId, String sectionId, String audioPath) {
        this.sessionId = sessionId;
        this.sectionId = sectionId;
        this.audioPath = audioPath;
        // The score starts at -1 rather than 0 and changes only through setRealScore.
        this.realScore = -1;
    }


    public final String getAudioPath() {
        return this.audioPath;
    }

    public final int getRealScore() {
        return this.realScore;
    }

    public final String getSectionId() {
        return this.sectionId;
    }

    public final String getSessionId() {
        return this.sessionId;
    }


    public final void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }


    public final void setRealScore(int realScore) {
        this.realScore = realScore;
    }


    public final void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }


    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
