/*
 * Serializable per-phone record held in a WordParam's phoneInfos list, made of a phone string, an
 * accuracy and two scores.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneInfos implements Serializable {
    private String phone = "";
    private double phoneAccuracy;
    /**
     * predictedScore and suggestedScore have getters only, so nothing in this class moves them
     * from 0.0.
     */
    private double predictedScore;
    private double suggestedScore;
    /**
     * Final and set to "" with no setter, so getWord returns "" on any instance made through this
     * constructor.
     */
    private final String word = "";

    public PhoneInfos() {
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        Intrinsics.checkParameterIsNotNull(phone, "<set-?>");
        this.phone = phone;
    }

    public final double getPhoneAccuracy() {
        return this.phoneAccuracy;
    }

    public final void setPhoneAccuracy(double phoneAccuracy) {
        this.phoneAccuracy = phoneAccuracy;
    }

    public final double getPredictedScore() {
        return this.predictedScore;
    }

    public final double getSuggestedScore() {
        return this.suggestedScore;
    }

    public final String getWord() {
        return this.word;
    }

}
