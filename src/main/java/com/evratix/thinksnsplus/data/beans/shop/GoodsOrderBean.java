/*
 * Holds one shop order, covering its user, goods, quantity, score and amount totals, payment data,
 * address and remark, and carries it by Parcel or by Java serialization. It extends BaseListBean,
 * and getMaxId hands back the order id. The Parcel code handles the base class part first, then
 * this class's fields in one fixed order that writeToParcel and the protected constructor must
 * share. Gson fills user from either the user key or the shopkeeper key, and getCommodity copies
 * that user onto the nested goods bean whenever the goods bean lacks its own.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.WXPayInfo;

import java.io.Serializable;

public class GoodsOrderBean extends BaseListBean implements Parcelable, Serializable {


    /**
     * Fixed so that Java serialization still matches across compatible changes; changing it makes
     * earlier serialized orders fail to load.
     */
    private static final long serialVersionUID = -4089612321222451495L;

    /**
     * Android rebuilds orders through this; createFromParcel uses the protected constructor, which
     * reads the base class fields before this class's own.
     */
    public static final Parcelable.Creator<GoodsOrderBean> CREATOR = new Parcelable.Creator<GoodsOrderBean>() {
        @Override
        public GoodsOrderBean createFromParcel(Parcel source) {
            return new GoodsOrderBean(source);
        }

        @Override
        public GoodsOrderBean[] newArray(int size) {
            return new GoodsOrderBean[size];
        }
    };

    /**
     * This is a primitive long, so a missing id reads as 0 rather than null; getMaxId returns it
     * boxed.
     */
    private long id;
    private long user_id;
    /**
     * Gson accepts either the user key or the shopkeeper key for this field, so a response that
     * names the party shopkeeper still fills user.
     */
    @SerializedName(value = "user", alternate = "shopkeeper")
    private UserInfoBean user;
    private long commodity_id;
    private GoodsBean commodity;
    private long shopkeeper_id;
    private int quantity;
    /**
     * Score and amount values are held as whole numbers, and no arithmetic among them is done in
     * this class.
     */
    private long total_score;
    private long shop_score;
    private long tax_score;
    private long total_amount;
    private long shop_amount;
    private long tax_amount;
    private long pay_balance;
    private long pay_amount;
    private String trade_no;
    private String pay_method;
    /**
     * Payment data travels as a nested Parcelable and may be null.
     */
    private WXPayInfo pay_data;
    private String paid_at;
    private String updated_at;
    private String created_at;
    private GoodsAddressBean address;
    private long comment_id;
    private String commodity_option;
    private String user_remark;
    private long expresses_count;

    public long getExpresses_count() {
        return expresses_count;
    }

    public void setExpresses_count(long expresses_count) {
        this.expresses_count = expresses_count;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    /**
     * Supplies the order id, boxed to Long, to the base class hook; an order whose id was never
     * set gives 0.
     */
    @Override
    public Long getMaxId() {
        return id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public String getCommodity_option() {
        return commodity_option;
    }

    public void setCommodity_option(String commodity_option) {
        this.commodity_option = commodity_option;
    }

    /**
     * The getter changes the nested bean: the first call on a goods bean with no user assigns this
     * order's user to it, and later calls find that user set and do nothing. If this order's user
     * is null, the goods bean's user stays null and the check repeats on every call. A null
     * commodity is returned as null.
     */
    public GoodsBean getCommodity() {
        if (commodity != null && commodity.getUser() == null) {
            commodity.setUser(user);
        }
        return commodity;
    }

    public void setCommodity(GoodsBean commodity) {
        this.commodity = commodity;
    }

    public long getCommodity_id() {
        return commodity_id;
    }

    public void setCommodity_id(long commodity_id) {
        this.commodity_id = commodity_id;
    }

    public long getShopkeeper_id() {
        return shopkeeper_id;
    }

    public void setShopkeeper_id(long shopkeeper_id) {
        this.shopkeeper_id = shopkeeper_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getTotal_score() {
        return total_score;
    }

    public void setTotal_score(long total_score) {
        this.total_score = total_score;
    }

    public long getShop_score() {
        return shop_score;
    }

    public void setShop_score(long shop_score) {
        this.shop_score = shop_score;
    }

    public long getTax_score() {
        return tax_score;
    }

    public void setTax_score(long tax_score) {
        this.tax_score = tax_score;
    }

    public long getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(long total_amount) {
        this.total_amount = total_amount;
    }

    public long getShop_amount() {
        return shop_amount;
    }

    public void setShop_amount(long shop_amount) {
        this.shop_amount = shop_amount;
    }

    public long getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(long tax_amount) {
        this.tax_amount = tax_amount;
    }

    public long getPay_balance() {
        return pay_balance;
    }

    public void setPay_balance(long pay_balance) {
        this.pay_balance = pay_balance;
    }

    public long getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(long pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public WXPayInfo getPay_data() {
        return pay_data;
    }

    public void setPay_data(WXPayInfo pay_data) {
        this.pay_data = pay_data;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public void setPaid_at(String paid_at) {
        this.paid_at = paid_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public GoodsAddressBean getAddress() {
        return address;
    }

    public void setAddress(GoodsAddressBean address) {
        this.address = address;
    }

    public long getComment_id() {
        return comment_id;
    }

    public void setComment_id(long comment_id) {
        this.comment_id = comment_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class fields go first, because the constructor calls super(in) before anything else
        // to read them back from the same place.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeLong(this.user_id);
        // writeParcelable records the class name so that readParcelable can find the matching
        // CREATOR; a null bean is written as a marker and read back as null.
        dest.writeParcelable(this.user, flags);
        dest.writeLong(this.commodity_id);
        dest.writeParcelable(this.commodity, flags);
        dest.writeLong(this.shopkeeper_id);
        dest.writeInt(this.quantity);
        dest.writeLong(this.total_score);
        dest.writeLong(this.shop_score);
        dest.writeLong(this.tax_score);
        dest.writeLong(this.total_amount);
        dest.writeLong(this.shop_amount);
        dest.writeLong(this.tax_amount);
        dest.writeLong(this.pay_balance);
        dest.writeLong(this.pay_amount);
        dest.writeString(this.trade_no);
        dest.writeString(this.pay_method);
        dest.writeParcelable(this.pay_data, flags);
        dest.writeString(this.paid_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.created_at);
        dest.writeParcelable(this.address, flags);
        dest.writeLong(this.comment_id);
        dest.writeString(this.commodity_option);
        dest.writeString(this.user_remark);
        // This is the last field written, and a new field must be added both here and at the same
        // position in the constructor.
        dest.writeLong(this.expresses_count);
    }

    /**
     * Creates an empty order to be filled through the setters.
     */
    public GoodsOrderBean() {
    }

    /**
     * Mirrors writeToParcel, and the types must match as well as the positions. For example,
     * quantity was written with writeInt, so it must be read with readInt; readLong would consume
     * eight bytes and shift every later field.
     */
    protected GoodsOrderBean(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.user_id = in.readLong();
        // Each nested bean is read with its own class's loader so the platform can resolve that
        // class's CREATOR.
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.commodity_id = in.readLong();
        this.commodity = in.readParcelable(GoodsBean.class.getClassLoader());
        this.shopkeeper_id = in.readLong();
        this.quantity = in.readInt();
        this.total_score = in.readLong();
        this.shop_score = in.readLong();
        this.tax_score = in.readLong();
        this.total_amount = in.readLong();
        this.shop_amount = in.readLong();
        this.tax_amount = in.readLong();
        this.pay_balance = in.readLong();
        this.pay_amount = in.readLong();
        this.trade_no = in.readString();
        this.pay_method = in.readString();
        this.pay_data = in.readParcelable(WXPayInfo.class.getClassLoader());
        this.paid_at = in.readString();
        this.updated_at = in.readString();
        this.created_at = in.readString();
        this.address = in.readParcelable(GoodsAddressBean.class.getClassLoader());
        this.comment_id = in.readLong();
        this.commodity_option = in.readString();
        this.user_remark = in.readString();
        // Reading ends here, at the same field that writeToParcel writes last.
        this.expresses_count = in.readLong();
    }
}
