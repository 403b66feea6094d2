/*
 * Mutable record of an id, a recommended level string and four integer scores, each with a getter
 * and a setter. Scores start at 0 and strings at null until a setter or mockProgress fills them.
 * No method checks score ranges, so any int is accepted.
 */
package com.alvetro.niuwa.logic.network.json;

import kotlin.jvm.internal.Intrinsics;

public final class EntranceTestProgress {

    private String bid;
    private String recommendLevel;
    private int listeningScore;
    private int speakingScore;
    private int readingScore;
    private int writingScore;

    public final String getBid() {
        return this.bid;
    }

    public final int getListeningScore() {
        return this.listeningScore;
    }

    public final int getReadingScore() {
        return this.readingScore;
    }

    public final String getRecommendLevel() {
        return this.recommendLevel;
    }

    public final int getSpeakingScore() {
        return this.speakingScore;
    }

    public final int getWritingScore() {
        return this.writingScore;
    }

    /**
     * Overwrites every field in one call: it keeps the given bid, sets the level to the fixed L1XX
     * and sets all four scores to 99. The not-null check runs first, so a null bid throws before
     * any field changes.
     */
    public final void mockProgress(String bid) {
        Intrinsics.checkNotNullParameter(bid, "bid");
        this.bid = bid;
        this.recommendLevel = "L1XX";
        this.listeningScore = 99;
        this.speakingScore = 99;
        this.readingScore = 99;
        this.writingScore = 99;
    }

    public final void setBid(String bid) {
        this.bid = bid;
    }

    public final void setListeningScore(int listeningScore) {
        this.listeningScore = listeningScore;
    }

    public final void setReadingScore(int readingScore) {
        this.readingScore = readingScore;
    }

    public final void setRecommendLevel(String recommendLevel) {
        this.recommendLevel = recommendLevel;
    }

    public final void setSpeakingScore(int speakingScore) {
        this.speakingScore = speakingScore;
    }

    public final void setWritingScore(int writingScore) {
        this.writingScore = writingScore;
    }
}
