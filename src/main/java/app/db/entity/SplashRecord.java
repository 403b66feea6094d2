/*
 * Holds a splash id, a nullable count and a nullable clicked flag. Values come from the
 * constructor or the public fields; the class offers getters only.
 */
package app.db.entity;

public class SplashRecord {

    public String splashId;
    public Integer times;
    public Boolean clicked;

    public SplashRecord() {
    }

    public Boolean getClicked() {
        return clicked;
    }

    public String getSplashId() {
        return splashId;
    }

    public Integer getTimes() {
        return times;
    }

    public SplashRecord(String splashId, Integer times, Boolean clicked) {
        this.splashId = splashId;
        this.times = times;
        this.clicked = clicked;
    }
}
