/*
 * A read-only model of one activity, holding a user id, text fields, a category, a cover image, a
 * cost and counters; the only field with a setter is the comment count. It crosses Parcel
 * boundaries by Java-serializing the whole object, so the nested category and avatar objects are
 * serialized along with it.
 */
package com.evratix.thinksnsplus.data.beans.activities;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.Avatar;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 活动
 */
public class ActivitiesBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private long user_id;
    private String title;
    private String content;
    /**
     * ActivitiesCategoryBean implements Serializable, which writeToParcel needs for this field.
     */
    private ActivitiesCategoryBean category;
    private Avatar avatar;
    private String date;
    private String area;
    private String address;
    /** 费用，分 */
    private long expense;
    private int want_joins_count;
    private int interesteds_count;
    /** 评论（属于这个活动的动态）数 */
    private int comments_count;
    /** 当前用户是否已报名 */
    @SerializedName("want_join")
    private boolean wantJoin;

    public long getId() { return id; }
    public long getUser_id() { return user_id; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public ActivitiesCategoryBean getCategory() { return category; }
    public Avatar getAvatar() { return avatar; }
    public String getDate() { return date; }
    public String getArea() { return area; }
    public String getAddress() { return address; }
    /**
     * Returns the raw amount in fen; for example, 1250 stands for 12.50 yuan, and any conversion
     * is left to the caller.
     */
    public long getExpense() { return expense; }
    public int getWant_joins_count() { return want_joins_count; }
    public int getInteresteds_count() { return interesteds_count; }
    public int getComments_count() { return comments_count; }
    /**
     * This is the only setter, so comments_count can be kept in step locally while the other
     * fields stay as received.
     */
    public void setComments_count(int comments_count) { this.comments_count = comments_count; }
    public boolean isWantJoin() { return wantJoin; }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 经 Java 序列化打包 */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes the object graph, including category and avatar, into the Parcel as one
        // value.
        dest.writeSerializable(this);
    }

    public static final Creator<ActivitiesBean> CREATOR = new Creator<ActivitiesBean>() {
        @Override
        public ActivitiesBean createFromParcel(Parcel in) {
            return (ActivitiesBean) in.readSerializable();
        }

        @Override
        public ActivitiesBean[] newArray(int size) {
            return new ActivitiesBean[size];
        }
    };
}
