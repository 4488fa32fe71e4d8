/*
 * Holds one stored image as two strings, its url and its vendor, and can travel both as a Parcel
 * and through Java serialization. The Parcel constructor and writeToParcel must keep the same
 * field order for a round trip to work.
 */
package com.evratix.baseproject.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A stored image: its address and the storage vendor that serves it.
 */
public class Avatar implements Parcelable, Serializable {

    private String url;
    private String vendor;

    public Avatar() {
    }

    /**
     * Reads url, then vendor, the order writeToParcel writes them; swapping either side would swap
     * the two values.
     */
    protected Avatar(Parcel in) {
        url = in.readString();
        vendor = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getVendor() {
        return vendor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(vendor);
    }

    /**
     * Used by Android to rebuild an Avatar from a Parcel and to size arrays of them.
     */
    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel source) {
            return new Avatar(source);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };
}
