package app.db.entity;

/**
 * No setters: values come from the constructor or the public fields. duration is an Integer and
 * may be null.
 */
public class SplashRecord {

    public String splashId;
    public String imageUrl;
    public Integer duration;
    public String name;

    public SplashRecord() {
    }

    public SplashRecord(String splashId, String imageUrl, Integer duration, String name) {
        this.splashId = splashId;
        this.imageUrl = imageUrl;
        this.duration = duration;
        this.name = name;
    }

    public void resetDao(DaoSession daoSession) {
        // The DAO is looked up but not kept.
        if(daoSession != null) {
            daoSession.getBabyPicBookRecordDetailDao();
        }
    }

    public String getSplashId() {
        return splashId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

}
