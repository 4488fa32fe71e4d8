/*
 * One shipment of an order: its tracking number, courier company and tracking entries. It goes
 * into a parcel by writing itself with Java serialization and is read back with a cast. The
 * company and every ExpressDetailBean go into the same stream, which is why both of those types
 * are Serializable.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 订单的一条物流
 */
public class ExpressInfoBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String number;
    private ExpressCompany company;
    /** 物流跟踪，最新的在前 */
    private List<ExpressDetailBean> details;

    public Long getId() { return id; }
    public String getNumber() { return number; }
    public ExpressCompany getCompany() { return company; }
    public List<ExpressDetailBean> getDetails() { return details; }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 经 Java 序列化打包 */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<ExpressInfoBean> CREATOR = new Creator<ExpressInfoBean>() {
        @Override
        public ExpressInfoBean createFromParcel(Parcel in) {
            // The cast matches writeToParcel, which puts exactly one ExpressInfoBean into the
            // parcel.
            return (ExpressInfoBean) in.readSerializable();
        }

        @Override
        public ExpressInfoBean[] newArray(int size) {
            return new ExpressInfoBean[size];
        }
    };
}
