/*
 * Holds a serializable result record made of reference text, session, tag, mode and version
 * strings, several scores and ints, and a list of per-word WordParam entries, each of which holds
 * PhoneInfos entries. It is a plain mutable bean in which every object-valued setter rejects null
 * through Kotlin's Intrinsics check, so those fields never become null through this class.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AscParams implements Serializable {
    /**
     * This and the next four string fields start as empty strings, so a fresh instance reads ""
     * rather than null.
     */
    private String refText = "";
    private String sessionId = "";
    private String tag = "";
    private String mode = "";
    private String version = "";
    /**
     * Numeric fields default to 0 or 0.0 until set, and no setter checks their range.
     */
    private double displayScore;
    private int reachBoundary;
    private int humanVoice;
    private int seqId;
    private double suggestedScore;
    private double realScore;
    /**
     * Starts as an empty ArrayList, so getWords never returns null on a new instance, and the
     * ArrayList keeps the object graph serializable.
     */
    private List<WordParam> words = new ArrayList<>();

    public AscParams() {
    }

    public final String getRefText() {
        return this.refText;
    }

    public final void setRefText(String refText) {
        Intrinsics.checkParameterIsNotNull(refText, "<set-?>");
        this.refText = refText;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(String sessionId) {
        Intrinsics.checkParameterIsNotNull(sessionId, "<set-?>");
        this.sessionId = sessionId;
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "<set-?>");
        this.tag = tag;
    }

    public final String getMode() {
        return this.mode;
    }

    public final void setMode(String mode) {
        Intrinsics.checkParameterIsNotNull(mode, "<set-?>");
        this.mode = mode;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(String version) {
        Intrinsics.checkParameterIsNotNull(version, "<set-?>");
        this.version = version;
    }

    public final double getDisplayScore() {
        return this.displayScore;
    }

    public final void setDisplayScore(double displayScore) {
        this.displayScore = displayScore;
    }

    public final int getReachBoundary() {
        return this.reachBoundary;
    }

    public final void setReachBoundary(int reachBoundary) {
        this.reachBoundary = reachBoundary;
    }

    public final int getHumanVoice() {
        return this.humanVoice;
    }

    public final void setHumanVoice(int humanVoice) {
        this.humanVoice = humanVoice;
    }

    public final int getSeqId() {
        return this.seqId;
    }

    public final void setSeqId(int seqId) {
        this.seqId = seqId;
    }

    public final double getSuggestedScore() {
        return this.suggestedScore;
    }

    public final void setSuggestedScore(double suggestedScore) {
        this.suggestedScore = suggestedScore;
    }

    public final double getRealScore() {
        return this.realScore;
    }

    public final void setRealScore(double realScore) {
        this.realScore = realScore;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries through it changes this
     * object.
     */
    public final List<WordParam> getWords() {
        return this.words;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here. A null argument throws before the field changes.
     */
    public final void setWords(List<WordParam> words) {
        Intrinsics.checkParameterIsNotNull(words, "<set-?>");
        this.words = words;
    }
}
