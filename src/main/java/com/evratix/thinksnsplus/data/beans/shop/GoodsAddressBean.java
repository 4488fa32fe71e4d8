/*
 * A delivery address: recipient name, phone, province, city, county, street detail, and an id.
 * Every field except id has a setter, so an edit form can change the text on an existing instance
 * while the id stays as loaded. It goes into a parcel through Java serialization of the whole
 * object.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 收货地址
 */
public class GoodsAddressBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so an unset id reads as 0, not null.
     */
    private long id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String detail;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getPhone() { return phone; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCounty() { return county; }
    public String getDetail() { return detail; }
    public void setName(String name) { this.name = name; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setProvince(String province) { this.province = province; }
    public void setCity(String city) { this.city = city; }
    public void setCounty(String county) { this.county = county; }
    public void setDetail(String detail) { this.detail = detail; }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 经 Java 序列化打包 */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only Strings and a long are written, and Java serialization handles all of these
        // directly.
        dest.writeSerializable(this);
    }

    public static final Creator<GoodsAddressBean> CREATOR = new Creator<GoodsAddressBean>() {
        @Override
        public GoodsAddressBean createFromParcel(Parcel in) {
            // The cast matches writeToParcel, which writes exactly one GoodsAddressBean.
            return (GoodsAddressBean) in.readSerializable();
        }

        @Override
        public GoodsAddressBean[] newArray(int size) {
            return new GoodsAddressBean[size];
        }
    };
}
