/*
 * Holds shared mutable static strings: fixed key names and values beside lesson ids that start
 * empty, all as public fields that any code may reassign.
 */
package app.core.util;

public class LessonConstants {

    public static String lessonId = "";

    public static String subLessonId = "";

    public static String sublessonOpening = "sublesson_opening";

    public static String sublessonSubOpening = "sublesson_subopening";

    public static String whereKey = "where";

    public static String registerKey = "register";

    public static String entrySource = "";

    public static String FORM_OTHER_ENTER_ROADMAP = "other";

    public static String CURRENT_LEVEL_ID = "";

    public static String nextCocosSublessonId = "";
}
