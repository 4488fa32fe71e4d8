/*
 * Carries one category record: a nullable id, a name, a sort value, publish-state counts overall
 * and per author, three timestamp strings, and an isChoosed selection flag. It can be passed
 * between Android components as a Parcelable and stored through Java serialization. writeToParcel
 * and the Parcel constructor must agree field for field and in the same order, because the parcel
 * carries no field names. CREATOR is the entry point Android uses to rebuild instances. Every
 * other method is a plain getter or setter.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class KownCategorysBean implements Parcelable,Serializable {


    /**
     * Starts false and is not taken by the full-argument constructor. writeToParcel still carries
     * it as the final byte, so a parcelled copy keeps the selection.
     */
    private boolean isChoosed = false;
    /**
     * Boxed so it can be null. This is why the parcel code uses writeValue and readValue:
     * writeLong would have to unbox the value and would throw on null.
     */
    private Long id;
    private String name;
    private int sort;
    private int unpublished_count;
    private int published_count;
    private int trashed_count;
    private int knowledge_count;
    /**
     * Timestamps stay raw strings with no parsing here. Any of them may be null, and writeString
     * and readString carry a null through unchanged.
     */
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private int author_unpublished_count;
    private int author_published_count;
    private int author_trashed_count;
    private int author_knowledge_count;
    private int count_by_author_id;


    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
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

    public int getUnpublished_count() {
        return unpublished_count;
    }

    public void setUnpublished_count(int unpublished_count) {
        this.unpublished_count = unpublished_count;
    }

    public int getPublished_count() {
        return published_count;
    }

    public void setPublished_count(int published_count) {
        this.published_count = published_count;
    }

    public int getTrashed_count() {
        return trashed_count;
    }

    public void setTrashed_count(int trashed_count) {
        this.trashed_count = trashed_count;
    }

    public int getKnowledge_count() {
        return knowledge_count;
    }

    public void setKnowledge_count(int knowledge_count) {
        this.knowledge_count = knowledge_count;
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

    public int getAuthor_unpublished_count() {
        return author_unpublished_count;
    }

    public void setAuthor_unpublished_count(int author_unpublished_count) {
        this.author_unpublished_count = author_unpublished_count;
    }

    public int getAuthor_published_count() {
        return author_published_count;
    }

    public void setAuthor_published_count(int author_published_count) {
        this.author_published_count = author_published_count;
    }

    public int getAuthor_trashed_count() {
        return author_trashed_count;
    }

    public void setAuthor_trashed_count(int author_trashed_count) {
        this.author_trashed_count = author_trashed_count;
    }

    public int getAuthor_knowledge_count() {
        return author_knowledge_count;
    }

    public void setAuthor_knowledge_count(int author_knowledge_count) {
        this.author_knowledge_count = author_knowledge_count;
    }

    public int getCount_by_author_id() {
        return count_by_author_id;
    }

    public void setCount_by_author_id(int count_by_author_id) {
        this.count_by_author_id = count_by_author_id;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads the same sixteen
        // values in exactly this sequence. Adding, removing or reordering a field here needs the
        // same change there, or every later value lands in the wrong field.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.sort);
        dest.writeInt(this.unpublished_count);
        dest.writeInt(this.published_count);
        dest.writeInt(this.trashed_count);
        dest.writeInt(this.knowledge_count);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.deleted_at);
        dest.writeInt(this.author_unpublished_count);
        dest.writeInt(this.author_published_count);
        dest.writeInt(this.author_trashed_count);
        dest.writeInt(this.author_knowledge_count);
        dest.writeInt(this.count_by_author_id);
        // A boolean is written as one byte, 1 for true and 0 for false. The reader maps any
        // nonzero byte back to true.
        dest.writeByte(isChoosed ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves id, name and the timestamps null, every count 0 and isChoosed false.
     */
    public KownCategorysBean() {
    }

    /**
     * Sets every field except isChoosed, which stays false.
     */
    public KownCategorysBean(Long id, String name, int sort, int unpublished_count, int published_count, int trashed_count, int knowledge_count, String created_at, String updated_at, String deleted_at, int author_unpublished_count, int author_published_count, int author_trashed_count, int author_knowledge_count, int count_by_author_id) {
        this.id = id;
        this.name = name;
        this.sort = sort;
        this.unpublished_count = unpublished_count;
        this.published_count = published_count;
        this.trashed_count = trashed_count;
        this.knowledge_count = knowledge_count;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.author_unpublished_count = author_unpublished_count;
        this.author_published_count = author_published_count;
        this.author_trashed_count = author_trashed_count;
        this.author_knowledge_count = author_knowledge_count;
        this.count_by_author_id = count_by_author_id;
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. It is protected, so outside
     * code goes through CREATOR.
     */
    protected KownCategorysBean(Parcel in) {
        // readValue returns the boxed Long or null, mirroring writeValue. The class loader
        // argument is what readValue uses to resolve the stored value's class.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.sort = in.readInt();
        this.unpublished_count = in.readInt();
        this.published_count = in.readInt();
        this.trashed_count = in.readInt();
        this.knowledge_count = in.readInt();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.deleted_at = in.readString();
        this.author_unpublished_count = in.readInt();
        this.author_published_count = in.readInt();
        this.author_trashed_count = in.readInt();
        this.author_knowledge_count = in.readInt();
        this.count_by_author_id = in.readInt();
        this.isChoosed = in.readByte() != 0;
    }

    /**
     * Fixed stream version for Java serialization. Keep it unchanged while previously serialized
     * data must stay readable; a mismatch makes deserialization fail.
     */
    private static final long serialVersionUID = 1656483451558592152L;

    /**
     * Android finds this public static CREATOR field by name to turn parcel bytes back into
     * objects, for example when KownledgeBean reads its category with readParcelable.
     */
    public static final Creator<KownCategorysBean> CREATOR = new Creator<KownCategorysBean>() {
        @Override
        public KownCategorysBean createFromParcel(Parcel source) {
            return new KownCategorysBean(source);
        }

        @Override
        public KownCategorysBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new KownCategorysBean[size];
        }
    };
}
