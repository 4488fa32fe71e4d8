/*
 * A read-only holder of payment parameters parsed from JSON. It is passed between Android
 * components by Java-serializing the whole object into a Parcel.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 下单返回的支付参数（微信 PayReq 的各项；支付宝时 sign 为完整的订单串）
 */
public class WXPayInfo implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the JSON key package is mapped onto this field name instead.
     */
    @SerializedName("package")
    private String packagestr;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() { return partnerid; }
    public String getPrepayid() { return prepayid; }
    public String getPackagestr() { return packagestr; }
    public String getNoncestr() { return noncestr; }
    public String getTimestamp() { return timestamp; }
    public String getSign() { return sign; }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 经 Java 序列化打包 */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Java serialization writes every field, so any field added here must itself be
        // Serializable.
        dest.writeSerializable(this);
    }

    public static final Creator<WXPayInfo> CREATOR = new Creator<WXPayInfo>() {
        @Override
        public WXPayInfo createFromParcel(Parcel in) {
            // Reads back the object written by writeToParcel; the cast fails if the Parcel holds
            // some other type.
            return (WXPayInfo) in.readSerializable();
        }

        @Override
        public WXPayInfo[] newArray(int size) {
            return new WXPayInfo[size];
        }
    };
}
