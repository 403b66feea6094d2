/* Stand-in for PictureSelector's LocalMedia (PictureSelector is not served here): one picked file. */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    /**
     * Nothing sets cutPath or compressPath here, so isCut and isCompressed always give false,
     * unlike PictureSelector.
     */
    private String cutPath;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCut() {
        return cutPath != null;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
