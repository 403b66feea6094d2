/*
 * Describes one audio resource, made of its parts, its metadata and its channel, and converts it
 * to and from an Android Parcel. writeToParcel lets the base class write the id and type first,
 * then writes the parts list, the metadata and the two channel strings. The Parcel constructor
 * reads them back in exactly that order, so a change on one side must be made on the other. Each
 * nested class has a private Parcel constructor reached through its CREATOR, and also implements
 * Serializable.
 */
package com.alvetro.niuwa.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class SingleAudioData extends AbstractResData {
    /**
     * Never null after unparcelling, because the constructor allocates it before readTypedList
     * fills it; it may be empty.
     */
    public ArrayList<AudioResPart> resParts;
    public AudioMetaPart meta;
    public String channel;
    public String channelName;

    @Override
    public String toString() {
        return "SingleAudioData{" +
                "_id='" + resId + '\'' +
                ", channel_name='" + channelName + '\'' +
                ", channel='" + channel + '\'' +
                ", meta=" + meta +
                ", res=" + resParts +
                '}';
    }

    public static class AudioResPart implements Serializable, Parcelable {
        public String url;
        public String mod;
        public String lrc;
        public String link;
        public String mLrcPath;
        public String mAudioPath;
        /**
         * Marked transient, so Java serialization drops it and it comes back as 0, yet
         * writeToParcel still writes it, so it does survive a Parcel round trip.
         */
        public transient int lrcmod;
        public int mDownloadStatus = 0;

        @Override
        public String toString() {
            return "AudioResPart{" +
                    "url='" + url + '\'' +
                    ", mod='" + mod + '\'' +
                    ", lrc='" + lrc + '\'' +
                    ", link='" + link + '\'' +
                    ", mLrcPath='" + mLrcPath + '\'' +
                    ", mAudioPath='" + mAudioPath + '\'' +
                    ", lrcmod=" + lrcmod +
                    ", mDownloadStatus=" + mDownloadStatus +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes six strings, then two ints with mDownloadStatus before lrcmod; the private
         * constructor reads in this same order, so adding or moving a field means editing both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(mod);
            dest.writeString(lrc);
            dest.writeString(link);
            dest.writeString(mLrcPath);
            dest.writeString(mAudioPath);
            dest.writeInt(mDownloadStatus);
            dest.writeInt(lrcmod);
        }

        /**
         * Required by the Parcelable contract to rebuild parts; the outer constructor also passes
         * it straight to readTypedList.
         */
        public static final Creator<AudioResPart> CREATOR = new Creator<AudioResPart>() {
            @Override
            public AudioResPart createFromParcel(Parcel source) {
                return new AudioResPart(source);
            }

            @Override
            public AudioResPart[] newArray(int size) {
                return new AudioResPart[size];
            }
        };

        /**
         * Private, so outside this class a part is created only from a Parcel through CREATOR, or
         * by Java deserialization.
         */
        private AudioResPart(Parcel in) {
            url = in.readString();
            mod = in.readString();
            lrc = in.readString();
            link = in.readString();
            mLrcPath = in.readString();
            mAudioPath = in.readString();
            mDownloadStatus = in.readInt();
            lrcmod = in.readInt();
        }
    }

    /**
     * Has no numeric fields, so its Parcel form is just six strings in declaration order.
     */
    public static class AudioMetaPart implements Serializable, Parcelable {
        public String ttl;
        public String art;
        public String img;
        public String clr;
        public String album;// 专辑名
        public String cat;// 分类名

        @Override
        public String toString() {
            return "AudioMetaPart{" +
                    "ttl='" + ttl + '\'' +
                    ", art='" + art + '\'' +
                    ", img='" + img + '\'' +
                    ", clr='" + clr + '\'' +
                    ", album='" + album + '\'' +
                    ", cat='" + cat + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A null field is written as a null string and reads back as null, so no field needs a
         * default before writing.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ttl);
            dest.writeString(art);
            dest.writeString(img);
            dest.writeString(clr);
            dest.writeString(album);
            dest.writeString(cat);
        }

        public static final Creator<AudioMetaPart> CREATOR = new Creator<AudioMetaPart>() {
            @Override
            public AudioMetaPart createFromParcel(Parcel source) {
                return new AudioMetaPart(source);
            }

            @Override
            public AudioMetaPart[] newArray(int size) {
                return new AudioMetaPart[size];
            }
        };

        private AudioMetaPart(Parcel in) {
            ttl = in.readString();
            art = in.readString();
            img = in.readString();
            clr = in.readString();
            album = in.readString();
            cat = in.readString();
        }
    }

    /**
     * Base fields must come first because the constructor calls readBaseFromParcel before reading
     * anything else.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeBaseToParcel(dest);
        // writeTypedList writes the element count, then each part's own writeToParcel output
        // without class names, which is why the reader must supply a CREATOR itself.
        dest.writeTypedList(resParts);
        // writeParcelable stores the class name before the data so readParcelable can find the
        // right CREATOR; a null meta is written as a marker and reads back as null.
        dest.writeParcelable(meta, flags);
        dest.writeString(channel);
        dest.writeString(channelName);
    }

    public static final Creator<SingleAudioData> CREATOR = new Creator<SingleAudioData>() {
        @Override
        public SingleAudioData createFromParcel(Parcel source) {
            return new SingleAudioData(source);
        }

        @Override
        public SingleAudioData[] newArray(int size) {
            return new SingleAudioData[size];
        }
    };

    public SingleAudioData(Parcel in) {
        super.readBaseFromParcel(in);
        // readTypedList fills a list it is given instead of creating one, so the list has to exist
        // first.
        resParts = new ArrayList<>();
        in.readTypedList(resParts, AudioResPart.CREATOR);
        // The class loader is used to resolve the class name that writeParcelable stored for meta.
        meta = in.readParcelable(AudioResPart.class.getClassLoader());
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
