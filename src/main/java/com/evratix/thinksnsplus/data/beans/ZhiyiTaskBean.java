/*
 * A read-only model of one task, holding a type and name plus four integer counters, passed
 * through a Parcel by Java serialization.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 积分任务；被点赞任务（type task:be-liked）每 hit_increment 次得 how_increment 积分，每天最多 max 次
 */
public class ZhiyiTaskBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private String name;
    private int liked_count;
    private int hit_increment;
    private int how_increment;
    private int max;

    public String getType() { return type; }
    public String getName() { return name; }
    public int getLiked_count() { return liked_count; }
    public int getHit_increment() { return hit_increment; }
    public int getHow_increment() { return how_increment; }
    public int getMax() { return max; }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 经 Java 序列化打包 */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object is written as one serialized value, so each field type added here must
        // be Serializable.
        dest.writeSerializable(this);
    }

    public static final Creator<ZhiyiTaskBean> CREATOR = new Creator<ZhiyiTaskBean>() {
        @Override
        public ZhiyiTaskBean createFromParcel(Parcel in) {
            // Rebuilds the object from that serialized value; no field is read individually from
            // the Parcel.
            return (ZhiyiTaskBean) in.readSerializable();
        }

        @Override
        public ZhiyiTaskBean[] newArray(int size) {
            // Required by Parcelable.Creator; returns an array of nulls of the given size.
            return new ZhiyiTaskBean[size];
        }
    };
}
