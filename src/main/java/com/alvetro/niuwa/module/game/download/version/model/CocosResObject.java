/*
 * Gson-mapped resource description: assets keyed by string, each a CocosAssetObject, plus key,
 * package URL, version and a success flag. The assets map starts empty, so it stays non-null when
 * the JSON omits it.
 */
package com.alvetro.niuwa.module.game.download.version.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class CocosResObject implements Serializable {

    @SerializedName("assets")
    public HashMap<String, CocosAssetObject> assets = new HashMap<>();

    @SerializedName("key")
    public String key;

    @SerializedName("packageUrl")
    public String packageUrl;

    public String resName;

    @SerializedName("succeed")
    public boolean succeed;

    @SerializedName("version")
    public String version;
}
