/*
 * Holds the id and type shared by audio and video resources, and writes them to or reads them from
 * a Parcel in one fixed order.
 */
package com.alvetro.niuwa.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractResData implements Parcelable {
    public String resId;
    public int resType = 0;

    public void writeBaseToParcel(Parcel dest) {
        dest.writeString(resId);
        dest.writeInt(resType);
    }

    public void readBaseFromParcel(Parcel in) {
        resId = in.readString();
        resType = in.readInt();
    }
}
