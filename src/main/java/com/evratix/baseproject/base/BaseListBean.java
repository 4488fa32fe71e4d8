package com.evratix.baseproject.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An item of a paged list: {@link #getMaxId()} is the cursor the next page starts after.
 */
public class BaseListBean implements Parcelable, Serializable {

    public BaseListBean() {
    }

    protected BaseListBean(Parcel in) {
    }

    public Long getMaxId() {
        // Subclasses give their cursor here. This null becomes TSListFragment's next maxId when
        // the last item doesn't override it.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
