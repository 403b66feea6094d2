/*
 * Receives the current and the next lesson id as strings.
 */
package app.lessondetail.opening;

public interface LessonIdCallback {
    void setCurrentLessonId(String lessonId);

    void setNextLessonId(String lessonId);
}
