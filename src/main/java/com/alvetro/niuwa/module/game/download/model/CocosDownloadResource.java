/*
 * Holds one downloadable resource: its candidate URLs, the file name to save, a key that alone
 * decides identity, and a map of free-form tags the caller can attach. Equality and hashing use
 * only the key, so the object can act as a set element or map key for one resource.
 */
package com.alvetro.niuwa.module.game.download.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CocosDownloadResource {
    /**
     * Key under which the unnamed setTag and getTag store and read their value, so both share one
     * slot in the tag map.
     */
    private static final String DEFAULT_TAG = "default";

    /**
     * 附加tag
     **/
    private Map<String, Object> mTagMaps = new HashMap<>();
    /**
     * 唯一key
     **/
    private String mKey;
    /**
     * 包括文件主目录在内的主机地址
     **/
    private List<String> mUrls;
    /**
     * 下载文件名
     **/
    private String mFileName;

    /**
     * Only the key is set; urls and file name stay null, which is enough for lookups because
     * equality uses the key alone.
     */
    public CocosDownloadResource(String key) {
        this.mKey = key;
    }

    public CocosDownloadResource(List<String> urls, String fileName, String key) {
        this.mUrls = urls;
        this.mFileName = fileName;
        this.mKey = key;
    }

    /**
     * The given map replaces the default one and is stored as is, so later addTag calls write into
     * the caller's map.
     */
    public CocosDownloadResource(List<String> urls, String fileName, String key, Map<String, Object> tagMaps) {
        this.mUrls = urls;
        this.mFileName = fileName;
        this.mKey = key;
        this.mTagMaps = tagMaps;
    }

    public void addTag(String tag, Object tagValue) {
        mTagMaps.put(tag, tagValue);
    }

    public void setTag(Object tagValue) {
        addTag(DEFAULT_TAG, tagValue);
    }

    public Object getTag(String tag) {
        return mTagMaps.get(tag);
    }

    public Object getTag() {
        return mTagMaps.get(DEFAULT_TAG);
    }

    public String getFileName() {
        return mFileName;
    }

    public String getKey() {
        return mKey;
    }

    public List<String> getUrls() {
        return mUrls;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CocosDownloadResource that = (CocosDownloadResource) o;
        // Urls, file name and tags are ignored here: two resources with key "a" but different urls
        // are equal and share a hash code.
        return Objects.equals(mKey, that.mKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mKey);
    }

    @Override
    public String toString() {
        return "CocosDownloadResource{" +
                "mUrls=" + mUrls +
                ", mFileName='" + mFileName + '\'' +
                ", mKey='" + mKey + '\'' +
                ", mTagMaps=" + mTagMaps +
                '}';
    }
}
