/*
 * Mutable holder of a single bid string, set by the constructor and replaceable through its
 * setter.
 */
package com.alvetro.niuwa.logic.network.json;

public final class SmartReviewProgress {
    private String bid;

    public SmartReviewProgress(String bid) {
        this.bid = bid;
    }


    public final String getBid() {
        return this.bid;
    }


    public final void setBid(String bid) {
        this.bid = bid;
    }
}
