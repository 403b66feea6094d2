/*
 * Sends one "sublesson_exit" analytics event built from five string arguments.
 */
package app.report;

import java.util.HashMap;
import java.util.Map;

public class SublessonReporter {
    public void reportExit(String subLessonId,String mediaUrl, String gameId, String sectionId, String subLessonTitle) {
        Map<String, Object> map = new HashMap<>();
        map.put("sublesson_id", subLessonId);
        // mediaUrl is sent under the key "version", and subLessonTitle under "sublesson_type".
        map.put("version", mediaUrl);
        map.put("game_id", gameId);
        map.put("section_id", sectionId);
        map.put("sublesson_type", subLessonTitle);
        app.analytics.Analytics.logEvent("sublesson_exit", map);
    }
}
