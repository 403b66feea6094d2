/*
 * Gson-mapped entry for one asset, holding whether it is compressed, its MD5 string and its size.
 */
package com.alvetro.niuwa.module.game.download.version.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CocosAssetObject implements Serializable {
    @SerializedName("compressed")
    public boolean isCompressed;
    @SerializedName("md5")
    public String md5;
    @SerializedName("size")
    public long size;
}
