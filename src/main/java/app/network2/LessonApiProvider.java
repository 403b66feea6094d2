/*
 * Holds one lazily created provider through a static holder class, and returns a LessonApi built
 * by NetworkClient on each getLessonApi call.
 */
package app.network2;

public class LessonApiProvider {

    public LessonApiProvider() {

    }

    public static class SingletonHolder {
        public static LessonApiProvider INSTANCE = new LessonApiProvider();
    }

    public static LessonApiProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public LessonApi getLessonApi() {
        return NetworkClient.getInstance().createService(LessonApi.class);
    }

}
