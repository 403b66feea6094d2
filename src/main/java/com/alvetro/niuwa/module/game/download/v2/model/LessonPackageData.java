/*
 * Gson-mapped model of lesson package data: a list of lessons, each with an id and a list of subs,
 * where every sub carries its id, a resource reference and its package data kept as an untyped
 * JSON tree. Field initializers and no-argument constructors give each field a value when its key
 * is absent from the JSON: an empty list, an empty string or an empty object.
 */
package com.alvetro.niuwa.module.game.download.v2.model;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;

@Keep
public final class LessonPackageData {

  /**
   * Starts as an empty list, so a payload without a "lessons" key yields an empty list from
   * getLessons rather than null.
   */
  private final List<Data> lessons = CollectionsKt.emptyList();

  public final List<Data> getLessons() {
    return lessons;
  }

  @Keep
  public static final class Data {

    // Assigned in the constructor so it is not a compile-time constant and Gson's value is returned
    private final String id;
    private final List<Sub> subs = CollectionsKt.emptyList();

    public Data() {
      id = "";
    }

    public final String getId() {
      return id;
    }

    public final List<Sub> getSubs() {
      return subs;
    }

  }

  @Keep
  public static final class Sub {

    @SerializedName("id") private final String subId;
    @SerializedName("resource") private final Resource resource = new Resource();
    /**
     * Left as a raw JsonElement so callers decide how to read it; it defaults to an empty
     * JsonObject when "packages" is absent.
     */
    @SerializedName("packages") private final JsonElement packages = new JsonObject();

    public Sub() {
      subId = "";
    }

    public final JsonElement getPackages() {
      return packages;
    }

    public final Resource getResource() {
      return resource;
    }

    public final String getSubId() {
      return subId;
    }

  }

  @Keep
  public static final class Resource {

    @SerializedName("id") private final String id;
    /**
     * Read from the JSON key "typ", not "type".
     */
    @SerializedName("typ") private final String type;

    public Resource() {
      id = "";
      type = "";
    }

    public final String getId() {
      return id;
    }

    public final String getType() {
      return type;
    }

  }

}
