package app.db.entity;

/**
 * All three fields are boxed, so each getter can return null. Callers must check before unboxing.
 */
public class SplashRecord2 {

    public String path;
    public Integer showSeconds;
    public Boolean enabled;

    public SplashRecord2() {
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getPath() {
        return path;
    }

    public Integer getShowSeconds() {
        return showSeconds;
    }

    public SplashRecord2(String path, Integer showSeconds, Boolean enabled) {
        this.path = path;
        this.showSeconds = showSeconds;
        this.enabled = enabled;
    }
}
