package com.alvetro.niuwa.module.interact.course.viewwidget;

/**
 * Host of an interactive widget (the lesson screen): hears the speak widget's score and jump id,
 * its scoring report, and when the interaction stops.
 */
public interface InteractListener {

    void onScoreAnswer(int score, String jumpId);

    void reportInteractScoreToServer(String widgetType, String widgetId, String result, String score);

    void resetShowSpeakFlag(boolean show);

    void onStopInteract();
}
