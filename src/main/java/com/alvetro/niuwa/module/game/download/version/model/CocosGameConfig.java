/*
 * Gson-mapped game configuration naming a version and two manifests; basePackages starts as an
 * empty list, so it stays non-null when the JSON omits that key.
 */
package com.alvetro.niuwa.module.game.download.version.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CocosGameConfig implements Serializable {
    @SerializedName("base_packages")
    public ArrayList<String> basePackages = new ArrayList<>();
    @SerializedName("project_manifest")
    public String projectManifest;
    @SerializedName("version")
    public String version;
    @SerializedName("version_manifest")
    public String versionManifest;
}
