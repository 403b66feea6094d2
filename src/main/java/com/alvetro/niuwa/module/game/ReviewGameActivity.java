/*
 * Game activity for AI review lessons. After the base setup it sends one analytics event with the
 * lesson id, theme name and target from the inherited sub-task ticket.
 */
package com.alvetro.niuwa.module.game;

import android.os.Bundle;

import app.analytics.Analytics;
import java.util.HashMap;

public class ReviewGameActivity extends NativeGameActivity {

    private static final String AI_Review_Lesson_View = "AI Review Lesson View";

    private void reportReviewView() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Type",mcPcSubTaskTicket.lesson._id);
        params.put("Theme",mcPcSubTaskTicket.subName);
        // Target is turned into a string by concatenation.
        params.put("Target",mcPcSubTaskTicket.target+"");
        Analytics.track(AI_Review_Lesson_View,params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The report runs after the base setup and reads the ticket's fields without null checks.
        reportReviewView();
    }
}
