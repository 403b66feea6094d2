package app.base.audio;

/**
 * The Chinese, Thai and English raw clips of one audio cue; -1 where there is none.
 */
public final class LocalizedRawRes {
    private final int chinese;
    private final int thai;
    private final int english;

    public LocalizedRawRes(int chinese, int thai, int english) {
        this.chinese = chinese;
        this.thai = thai;
        this.english = english;
    }

    public int chineseRes() {
        return chinese;
    }

    public int thaiRes() {
        return thai;
    }

    public int defaultRes() {
        return english;
    }
}
