/*
 * Serializable per-word record kept in AscParams.words, made of the word, a label, a phoneme
 * string, predicted and suggested scores, the ints reachBoundary and uumanVoice, and a list of
 * PhoneInfos for its phones. Like AscParams, it is a plain mutable bean whose object-valued
 * setters reject null.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WordParam implements Serializable {
    private String word = "";
    private String label = "";
    private String phoneme = "";
    private double predictedScore;
    private int reachBoundary;
    private double suggestedScore;
    /**
     * Assigned in the constructor rather than at declaration, so each new instance starts with its
     * own empty ArrayList and the field is never null through this class.
     */
    private List<PhoneInfos> phoneInfos;
    /**
     * Defaults to 0, and its setter has no range check.
     */
    private int uumanVoice;

    public WordParam() {
        this.phoneInfos = new ArrayList<>();
    }

    public final String getWord() {
        return this.word;
    }

    public final void setWord(String word) {
        Intrinsics.checkParameterIsNotNull(word, "<set-?>");
        this.word = word;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        Intrinsics.checkParameterIsNotNull(label, "<set-?>");
        this.label = label;
    }

    public final String getPhoneme() {
        return this.phoneme;
    }

    public final void setPhoneme(String phoneme) {
        Intrinsics.checkParameterIsNotNull(phoneme, "<set-?>");
        this.phoneme = phoneme;
    }

    public final double getPredictedScore() {
        return this.predictedScore;
    }

    public final void setPredictedScore(double predictedScore) {
        this.predictedScore = predictedScore;
    }

    public final int getReachBoundary() {
        return this.reachBoundary;
    }

    public final void setReachBoundary(int reachBoundary) {
        this.reachBoundary = reachBoundary;
    }

    public final double getSuggestedScore() {
        return this.suggestedScore;
    }

    public final void setSuggestedScore(double suggestedScore) {
        this.suggestedScore = suggestedScore;
    }

    /**
     * Returns the live list, so entries added through it become part of this word.
     */
    public final List<PhoneInfos> getPhoneInfos() {
        return this.phoneInfos;
    }

    /**
     * Keeps the caller's list by reference. A null list throws and leaves the current one in
     * place.
     */
    public final void setPhoneInfos(List<PhoneInfos> phoneInfos) {
        Intrinsics.checkParameterIsNotNull(phoneInfos, "<set-?>");
        this.phoneInfos = phoneInfos;
    }

    public final int getUumanVoice() {
        return this.uumanVoice;
    }

    public final void setUumanVoice(int uumanVoice) {
        this.uumanVoice = uumanVoice;
    }
}
