package app.db.entity;

/**
 * Row registered with previewRecordDao. recordId is a boxed Long, so it can be null until
 * setRecordId assigns it.
 */
public class PreviewRecord {

    public Long recordId;
    public String url;
    public String title;
    public Boolean visible;

    public PreviewRecord() {
    }

    public String getUrl() {
        return url;
    }

    public Boolean getVisible() {
        return visible;
    }

    public String getTitle() {
        return title;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public PreviewRecord(Long recordId, String url, String title, Boolean visible) {
        this.recordId = recordId;
        this.url = url;
        this.title = title;
        this.visible = visible;
    }
}
