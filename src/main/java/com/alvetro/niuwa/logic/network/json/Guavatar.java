/*
 * Carries a gift record between Android components through Parcel. Guavatar nests a single Gift,
 * and reading a Guavatar back rebuilds that Gift through the Gift Parcel constructor. Each write
 * method and its Parcel constructor must handle the fields in exactly the same order.
 */
package com.alvetro.niuwa.logic.network.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Guavatar implements Parcelable {

    public String source;

    public static class Gift implements Parcelable{
          public int has;
          public int limit;
          public int canget;
          public List<String> thmbvec;
          public String thmb;
          public String ttl;
          public String taskid;

        public Gift() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here is the wire format: three ints (has, limit, canget), then the string
         * list, then thmb, ttl and taskid. The Parcel constructor below must read them in the same
         * order, or values shift into the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.has);
            dest.writeInt(this.limit);
            dest.writeInt(this.canget);
            dest.writeStringList(this.thmbvec);
            dest.writeString(this.thmb);
            dest.writeString(this.ttl);
            dest.writeString(this.taskid);
        }

        /**
         * A null thmbvec written by writeStringList comes back null from createStringArrayList,
         * not as an empty list.
         */
        public Gift(Parcel in) {
            this.has = in.readInt();
            this.limit = in.readInt();
            this.canget = in.readInt();
            this.thmbvec = in.createStringArrayList();
            this.thmb = in.readString();
            this.ttl = in.readString();
            this.taskid = in.readString();
        }

        public static final Creator<Gift> CREATOR = new Creator<Gift>() {
            @Override
            public Gift createFromParcel(Parcel source) {
                return new Gift(source);
            }

            @Override
            public Gift[] newArray(int size) {
                return new Gift[size];
            }
        };
    }

    public Gift gift;


    public static final Creator<Guavatar> CREATOR = new Creator<Guavatar>() {
        @Override
        public Guavatar createFromParcel(Parcel source) {
            return new Guavatar(source);
        }

        @Override
        public Guavatar[] newArray(int size) {
            return new Guavatar[size];
        }
    };

    public Guavatar() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable stores the Gift's class name ahead of its fields, and a null gift writes
     * only a null marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.gift, flags);
    }

    /**
     * Gift's class loader resolves the stored class name, and a null marker reads back as a null
     * gift.
     */
    public Guavatar(Parcel in) {
        this.gift = in.readParcelable(Gift.class.getClassLoader());
    }

}
