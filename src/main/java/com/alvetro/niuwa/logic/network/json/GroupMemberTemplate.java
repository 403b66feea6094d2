/*
 * Parcelable member record with _id, nick, ava, city, a grpshare flag and a tag list. equals and
 * hashCode both use only _id, nick, ava and city, so they stay consistent, and two members that
 * differ only in grpshare or tags count as equal. writeToParcel and the Parcel constructor share
 * one order: grpshare as an int, then the four strings, then the tag list. CREATOR rebuilds
 * instances through that constructor.
 */
package com.alvetro.niuwa.logic.network.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class GroupMemberTemplate implements Parcelable {
    public String _id;
    public String nick;
    public String ava;
    public String city;
    public boolean grpshare;
    /**
     * Starts empty so that both constructors have a list, and the Parcel constructor can read
     * straight into it.
     */
    public ArrayList<String> tag = new ArrayList<>();

    public GroupMemberTemplate(String id, String nick, String ava) {
        this._id = id;
        this.nick = nick;
        this.ava = ava;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or foreign object fails instanceof first. EqualsBuilder then compares the four
        // strings null-safely, so two null cities match.
        if (!(obj instanceof GroupMemberTemplate)) {
            return false;
        } else if (obj == this) {
            return true;
        }

        GroupMemberTemplate rhs = (GroupMemberTemplate) obj;
        return new EqualsBuilder().
                append(_id, rhs._id).
                append(nick, rhs.nick).
                append(ava, rhs.ava).
                append(city, rhs.city).
                isEquals();
    }

    @Override
    public int hashCode() {
        // 17 and 31 are the seed and multiplier, and HashCodeBuilder throws if either is even. The
        // appended fields must match those in equals, or lookups in HashMap and HashSet break.
        return new HashCodeBuilder(17, 31).
                append(_id).
                append(nick).
                append(ava).
                append(city).
                toHashCode();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////  Implement    Parcelable    ///////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public static final Creator<GroupMemberTemplate> CREATOR = new Creator<GroupMemberTemplate>() {

        @Override
        public GroupMemberTemplate createFromParcel(Parcel source) {
            return new GroupMemberTemplate(source);
        }

        @Override
        public GroupMemberTemplate[] newArray(int size) {
            return new GroupMemberTemplate[size];
        }
    };

    public GroupMemberTemplate(Parcel parcel) {
        // Only a stored 1 reads back as true, and any other int gives false.
        grpshare = parcel.readInt() == 1;
        _id = parcel.readString();
        nick = parcel.readString();
        ava = parcel.readString();
        city = parcel.readString();
        // readStringList fills the list that the field initializer created before this body ran,
        // so tag is not null at this point.
        parcel.readStringList(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly, because Parcel values carry no
        // field names.
        dest.writeInt(grpshare ? 1 : 0);
        dest.writeString(_id);
        dest.writeString(nick);
        dest.writeString(ava);
        dest.writeString(city);
        dest.writeStringList(tag);
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////  Implement    Parcelable    ///////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
}
