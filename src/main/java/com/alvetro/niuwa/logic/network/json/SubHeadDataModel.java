/*
 * Response model made of a numeric code, a request id and a SubHeadResource, whose map links
 * string keys to url and MD5 pairs. @Keep stops code shrinking from removing or renaming these
 * classes, and Gson depends on their field names to bind JSON. Each of the three levels renders
 * itself as JSON in toString, using a new Gson instance each call.
 */
package com.alvetro.niuwa.logic.network.json;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class SubHeadDataModel implements Serializable {
    /**
     * code and requestId have no setters, so outside deserialisation they keep their constructor
     * values of 0 and an empty string.
     */
    private int code;
    private SubHeadResource data;
    private final String requestId;

    public SubHeadDataModel() {
        this.requestId = "";
    }

    public final int getCode() {
        return this.code;
    }


    public final SubHeadResource getData() {
        return this.data;
    }


    public final String getRequestId() {
        return this.requestId;
    }


    public final void setData(SubHeadResource data) {
        this.data = data;
    }

    @Override
    public String toString() {
        String json = (new Gson()).toJson(this);
        // Kotlin runtime check: it throws, naming this expression, if toJson returned null. Gson
        // returns a string here, so in practice the check passes.
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }

    public static final class SubHeadResource implements Serializable {
        /**
         * Defaults to true when the JSON has no total key, because Gson builds this class through
         * its implicit no-arg constructor and so runs the field initialisers.
         */
        private boolean total = true;
        /**
         * Maps each string key to its download details. It stays null if the JSON has no resource
         * key.
         */
        private HashMap<String, SubHeadResource.SubHeadUrlResource> resource;

        public final boolean getTotal() {
            return this.total;
        }

        public final HashMap<String, SubHeadResource.SubHeadUrlResource> getResource() {
            return this.resource;
        }

        public final void setTotal(boolean total) {
            this.total = total;
        }

        public final void setResource(HashMap<String, SubHeadResource.SubHeadUrlResource> resource) {
            this.resource = resource;
        }

        @Override
        public String toString() {
            String json = (new Gson()).toJson(this);
            Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
            return json;
        }

        public static final class SubHeadUrlResource implements Serializable {
            /**
             * Both default to empty strings when the JSON lacks the key. An explicit JSON null
             * still stores null, because Gson sets fields directly and bypasses the setters.
             */
            private String url = "";
            private String MD5 = "";

            public final String getUrl() {
                return this.url;
            }

            public final String getMD5() {
                return this.MD5;
            }

            public final void setUrl(String url) {
                // Throws at once if url is null, reporting the parameter as "<set-?>". setMD5
                // below behaves the same way.
                Intrinsics.checkNotNullParameter(url, "<set-?>");
                this.url = url;
            }

            public final void setMD5(String md5) {
                Intrinsics.checkNotNullParameter(md5, "<set-?>");
                this.MD5 = md5;
            }

            @Override
            public String toString() {
                String json = (new Gson()).toJson(this);
                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
                return json;
            }
        }
    }
}
