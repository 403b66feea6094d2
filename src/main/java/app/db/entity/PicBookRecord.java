package app.db.entity;

/**
 * Read-only through its methods: there are no setters, so changes go through the public fields or
 * the full constructor.
 */
public class PicBookRecord {

    public String bookId;
    public String title;
    public String coverUrl;
    public String path;
    public Integer progress;
    public String state;
    public String language;
    public Integer pageCount;
    public String version;

    public PicBookRecord() {
    }

    /**
     * progress and pageCount are boxed Integers that may be null; unboxing them to int without a
     * check throws NullPointerException.
     */
    public PicBookRecord(String bookId, String title, String coverUrl, String path, Integer progress, String state, String language, Integer pageCount, String version) {
        this.bookId = bookId;
        this.title = title;
        this.coverUrl = coverUrl;
        this.path = path;
        this.progress = progress;
        this.state = state;
        this.language = language;
        this.pageCount = pageCount;
        this.version = version;
    }

    public void resetDao(DaoSession daoSession) {
        // The DAO is looked up but not kept.
        if(daoSession != null) {
            daoSession.getBabyPicBookRecordDao();
        }
    }

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPath() {
        return path;
    }

    public Integer getProgress() {
        return progress;
    }

    public String getState() {
        return state;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public String getVersion() {
        return version;
    }

}
