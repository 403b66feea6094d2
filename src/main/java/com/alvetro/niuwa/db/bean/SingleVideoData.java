/*
 * Describes one video resource, made of its parts, its metadata and its channel, and converts it
 * to and from an Android Parcel. writeToParcel writes the base id and type first, then the parts
 * list, the metadata and the channel strings. The Parcel constructor reads them back in that
 * order, so both sides must change together. Each part writes its links array behind an explicit
 * length, so the reader can size the array before filling it. The nested classes are also
 * Serializable.
 */
package com.alvetro.niuwa.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class SingleVideoData extends AbstractResData {
    /**
     * Never null after unparcelling, because the constructor allocates it before readTypedList
     * fills it.
     */
    public ArrayList<ResPart> resParts;
    public MetaPart meta;
    public String channel;
    public String channelName;

    @Override
    public String toString() {
        return "SingleVideoData{" +
                "res=" + resParts +
                ", meta=" + meta +
                ", channel='" + channel + '\'' +
                ", channel_name='" + channelName + '\'' +
                '}';
    }

    public static class ResPart implements Serializable, Parcelable {
        public String url;
        public String mod;
        /**
         * May be null on an object that has not been parcelled, but writeToParcel swaps null for
         * an empty array, so after a Parcel round trip it is never null.
         */
        public String[] links;
        public String cookie;

        @Override
        public String toString() {
            return "ResPart{" +
                    "url='" + url + '\'' +
                    ", mod='" + mod + '\'' +
                    ", links=" + Arrays.toString(links) +
                    ", cookie='" + cookie + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The length goes first so the constructor can allocate a matching array;
            // writeStringArray then writes the length again, and readStringArray checks that both
            // agree. For example, two links give 2, then 2 and both strings.
            if (links != null) {
                dest.writeInt(links.length);
                dest.writeStringArray(links);
            } else {
                // A null array would be written as length -1, and the reader's new String[-1]
                // would throw, so null becomes an empty array first; this also changes the field
                // on the object being written.
                links = new String[0];
                dest.writeInt(links.length);
                dest.writeStringArray(links);
            }
            dest.writeString(url);
            dest.writeString(mod);
            dest.writeString(cookie);
        }

        public static final Creator<ResPart> CREATOR = new Creator<ResPart>() {

            @Override
            public ResPart createFromParcel(Parcel source) {
                return new ResPart(source);
            }

            @Override
            public ResPart[] newArray(int size) {
                return new ResPart[size];
            }
        };

        private ResPart(Parcel in) {
            links = new String[in.readInt()];
            in.readStringArray(links);
            url = in.readString();
            mod = in.readString();
            cookie = in.readString();
        }
    }

    public static class MetaPart implements Serializable, Parcelable {
        public String cat;
        public String art;
        public String ttl;
        public String img;
        public String subTtl;
        public String sub;
        /**
         * Written as a byte, 1 for true and 0 for false; the constructor maps any nonzero byte to
         * true.
         */
        public boolean fav;
        public String language;

        /**
         * Leaves out subTtl, sub and language, so two objects that differ only in those fields
         * print the same.
         */
        @Override
        public String toString() {
            return "MetaPart{" +
                    "cat='" + cat + '\'' +
                    ", art='" + art + '\'' +
                    ", ttl='" + ttl + '\'' +
                    ", img='" + img + '\'' +
                    ", fav=" + fav +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order: cat, art, ttl, img, fav, sub, subTtl, language. The constructor must read in the
         * same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cat);
            dest.writeString(art);
            dest.writeString(ttl);
            dest.writeString(img);
            dest.writeByte((byte) (fav ? 1 : 0));
            dest.writeString(sub);
            dest.writeString(subTtl);
            dest.writeString(language);
        }

        public static final Creator<MetaPart> CREATOR = new Creator<MetaPart>() {
            @Override
            public MetaPart createFromParcel(Parcel source) {
                return new MetaPart(source);
            }

            @Override
            public MetaPart[] newArray(int size) {
                return new MetaPart[size];
            }
        };

        /**
         * Must mirror writeToParcel field for field; swapping two string reads would not fail, it
         * would silently put each value into the other field.
         */
        private MetaPart(Parcel in) {
            cat = in.readString();
            art = in.readString();
            ttl = in.readString();
            img = in.readString();
            fav = in.readByte() != 0;
            sub = in.readString();
            subTtl = in.readString();
            language = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeBaseToParcel(dest);
        // Written without class names, so the constructor must read it back with ResPart.CREATOR.
        dest.writeTypedList(resParts);
        // Stored with its class name; the constructor resolves it with MetaPart's class loader,
        // and a null meta reads back as null.
        dest.writeParcelable(meta, flags);
        dest.writeString(channel);
        dest.writeString(channelName);
    }

    public static final Creator<SingleVideoData> CREATOR = new Creator<SingleVideoData>() {
        @Override
        public SingleVideoData createFromParcel(Parcel source) {
            return new SingleVideoData(source);
        }

        @Override
        public SingleVideoData[] newArray(int size) {
            return new SingleVideoData[size];
        }
    };

    public SingleVideoData(Parcel in) {
        // Reading the base fields first matches writeToParcel, which writes them before everything
        // else.
        super.readBaseFromParcel(in);
        resParts = new ArrayList<>();
        in.readTypedList(resParts, ResPart.CREATOR);
        meta = in.readParcelable(MetaPart.class.getClassLoader());
        channel = in.readString();
        channelName = in.readString();
    }

    /**
     * 0 means none of the written fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
