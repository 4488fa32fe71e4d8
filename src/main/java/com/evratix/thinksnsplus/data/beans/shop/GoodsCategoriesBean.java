/*
 * Holds one goods category with its counts, timestamps, icon and a selection flag, and moves it
 * between Android components by Parcel or by Java serialization. On the Parcel path, writeToParcel
 * runs on one side and CREATOR, through the protected Parcel constructor, on the other, so both
 * must handle the same fields in the same order. The full constructor sets every data field but
 * leaves choosed at false, while the Parcel path carries choosed along with the rest.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.Avatar;

import java.io.Serializable;

public class GoodsCategoriesBean implements Parcelable, Serializable {

    /**
     * Fixed so that Java serialization still matches across compatible changes to the class;
     * changing it makes earlier serialized instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 6689840115815661268L;
    /**
     * Android finds this by the name CREATOR to rebuild instances from a Parcel, so it must stay
     * public static final under this name.
     */
    public static final Parcelable.Creator<GoodsCategoriesBean> CREATOR = new Parcelable.Creator<GoodsCategoriesBean>() {
        @Override
        public GoodsCategoriesBean createFromParcel(Parcel source) {
            return new GoodsCategoriesBean(source);
        }

        @Override
        public GoodsCategoriesBean[] newArray(int size) {
            // The array comes back full of nulls for the platform to fill.
            return new GoodsCategoriesBean[size];
        }
    };

    /**
     * Boxed so it can be null, unlike the int counters below, which read as 0 when never set.
     */
    private Long id;
    private String name;
    private int sort;
    private int selling_count;
    private int trashed_count;
    private int commodities_count;
    /**
     * Timestamps are kept as raw strings and are never parsed in this class.
     */
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private int user_selling_count;
    private int user_trashed_count;
    private int user_commodities_count;
    private int count_by_user_id;
    private Avatar icon;

    private boolean choosed;

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSelling_count() {
        return selling_count;
    }

    public void setSelling_count(int selling_count) {
        this.selling_count = selling_count;
    }

    public int getTrashed_count() {
        return trashed_count;
    }

    public void setTrashed_count(int trashed_count) {
        this.trashed_count = trashed_count;
    }

    public int getCommodities_count() {
        return commodities_count;
    }

    public void setCommodities_count(int commodities_count) {
        this.commodities_count = commodities_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public int getUser_selling_count() {
        return user_selling_count;
    }

    public void setUser_selling_count(int user_selling_count) {
        this.user_selling_count = user_selling_count;
    }

    public int getUser_trashed_count() {
        return user_trashed_count;
    }

    public void setUser_trashed_count(int user_trashed_count) {
        this.user_trashed_count = user_trashed_count;
    }

    public int getUser_commodities_count() {
        return user_commodities_count;
    }

    public void setUser_commodities_count(int user_commodities_count) {
        this.user_commodities_count = user_commodities_count;
    }

    public int getCount_by_user_id() {
        return count_by_user_id;
    }

    public void setCount_by_user_id(int count_by_user_id) {
        this.count_by_user_id = count_by_user_id;
    }

    public Avatar getIcon() {
        return icon;
    }

    public void setIcon(Avatar icon) {
        this.icon = icon;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     * @see #CONTENTS_FILE_DESCRIPTOR
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue rather than writeLong because id is a boxed Long that may be null;
        // writeValue also writes a type tag that readValue in the constructor relies on.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.sort);
        dest.writeInt(this.selling_count);
        dest.writeInt(this.trashed_count);
        dest.writeInt(this.commodities_count);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.deleted_at);
        dest.writeInt(this.user_selling_count);
        dest.writeInt(this.user_trashed_count);
        dest.writeInt(this.user_commodities_count);
        dest.writeInt(this.count_by_user_id);
        // A null icon is written as a null marker and comes back as null on reading.
        dest.writeParcelable(this.icon, flags);
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.choosed ? (byte) 1 : (byte) 0);
    }

    /**
     * Creates an empty bean to be filled through the setters.
     */
    public GoodsCategoriesBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a single swap, such as reading created_at
     * before name, would shift every later field. It is protected so that CREATOR and subclasses
     * can call it.
     */
    protected GoodsCategoriesBean(Parcel in) {
        // The Long class loader is passed to readValue, and a null id written by writeValue comes
        // back as null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.sort = in.readInt();
        this.selling_count = in.readInt();
        this.trashed_count = in.readInt();
        this.commodities_count = in.readInt();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.deleted_at = in.readString();
        this.user_selling_count = in.readInt();
        this.user_trashed_count = in.readInt();
        this.user_commodities_count = in.readInt();
        this.count_by_user_id = in.readInt();
        this.icon = in.readParcelable(Avatar.class.getClassLoader());
        // Any non-zero byte counts as true, which matches the 1 or 0 written above.
        this.choosed = in.readByte() != 0;
    }

    /**
     * Sets every stored field except choosed, which keeps its default of false.
     */
    public GoodsCategoriesBean(Long id, String name, int sort, int selling_count, int trashed_count, int commodities_count, String created_at, String updated_at, String deleted_at, int user_selling_count, int user_trashed_count, int user_commodities_count, int count_by_user_id, Avatar icon) {
        this.id = id;
        this.name = name;
        this.sort = sort;
        this.selling_count = selling_count;
        this.trashed_count = trashed_count;
        this.commodities_count = commodities_count;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.user_selling_count = user_selling_count;
        this.user_trashed_count = user_trashed_count;
        this.user_commodities_count = user_commodities_count;
        this.count_by_user_id = count_by_user_id;
        this.icon = icon;
    }
}
