/*
 * Parcelable record of ttl, thmb and channel strings plus minage and maxage integers.
 * writeToParcel and the Parcel constructor must use the same field order, strings first and then
 * the two ints. CREATOR calls that constructor to rebuild an instance and uses newArray to size
 * arrays.
 */
package com.alvetro.niuwa.logic.network.json;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupAgeTemplate implements Parcelable {
    public String ttl;
    public String thmb;
    public String channel;
    public int minage;
    public int maxage;

    public static final Creator<GroupAgeTemplate> CREATOR = new Creator<GroupAgeTemplate>() {
        @Override
        public GroupAgeTemplate createFromParcel(Parcel source) {
            return new GroupAgeTemplate(source);
        }

        @Override
        public GroupAgeTemplate[] newArray(int size) {
            return new GroupAgeTemplate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ttl);
        dest.writeString(thmb);
        dest.writeString(channel);
        dest.writeInt(minage);
        dest.writeInt(maxage);
    }

    /**
     * Reads in exactly the write order. If either side were reordered, values would land in the
     * wrong fields, for example thmb would receive the string written for ttl.
     */
    public GroupAgeTemplate(Parcel parcel) {
        ttl = parcel.readString();
        thmb = parcel.readString();
        channel = parcel.readString();
        minage = parcel.readInt();
        maxage = parcel.readInt();
    }
}
