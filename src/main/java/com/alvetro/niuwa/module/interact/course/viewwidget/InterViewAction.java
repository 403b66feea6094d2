package com.alvetro.niuwa.module.interact.course.viewwidget;

/**
 * What the lesson screen asks of every interactive widget (InterBaseView): its timeout bar,
 * the timeout itself and a match result.
 */
public interface InterViewAction {

    void hideTimeOutProgress();

    void onInteractTimeOut();

    void resetTimeOutProgress();

    void showTimeOutProgress();

    void updateTimeOutProgress(int progress);

    void onMatchResult(String json);
}
