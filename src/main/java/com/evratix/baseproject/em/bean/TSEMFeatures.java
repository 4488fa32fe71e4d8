/*
 * Holds the extra content a chat message carries: a type tag plus a goods or circle payload in
 * data, or an activity payload, whose title getTitle returns. It is passed as a Parcelable by
 * wrapping itself in Java serialization, so every nested bean must stay Serializable for
 * writeToParcel and CREATOR to round-trip. The nested beans are filled field by field and then
 * attached with setData or setActivity.
 */
package com.evratix.baseproject.em.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 聊天消息的扩展内容：分享的商品、圈子（data）或活动（activity）
 */
public class TSEMFeatures implements Parcelable, Serializable {

    /**
     * A fixed serial version keeps serialized copies written through writeToParcel readable after
     * compatible field changes; changing it makes existing streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * send_goods、send_circle、send_activity
     */
    private String type;
    private EMDataBean data;
    private EMActivityBean activity;

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * 商品、圈子或活动的标题
     */
    public String getTitle() {
        // data takes precedence: when both payloads are set, the activity title is ignored, so an
        // activity message must leave data null.
        return data != null ? data.title : activity.title;
    }

    public void setData(EMDataBean data) {
        this.data = data;
    }

    public void setActivity(EMActivityBean activity) {
        this.activity = activity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 经 Java 序列化打包 */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object, with both nested beans, goes into the parcel as one serialized value;
        // createFromParcel reads it back with readSerializable and casts it, so the two must stay
        // paired.
        dest.writeSerializable(this);
    }

    public static final Creator<TSEMFeatures> CREATOR = new Creator<TSEMFeatures>() {
        @Override
        public TSEMFeatures createFromParcel(Parcel in) {
            return (TSEMFeatures) in.readSerializable();
        }

        @Override
        public TSEMFeatures[] newArray(int size) {
            return new TSEMFeatures[size];
        }
    };

    /**
     * 商品或圈子
     */
    public static class EMDataBean implements Serializable {
        /**
         * Read by getTitle whenever data is non-null; the other fields are only written here and
         * travel with the serialized object.
         */
        private String title;
        private String des;
        private String image;
        private int price;
        private int points;
        private boolean video;
        private boolean send;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public void setVideo(boolean video) {
            this.video = video;
        }

        public void setSend(boolean send) {
            this.send = send;
        }
    }

    /**
     * getTitle reads this payload only when data is null; like EMDataBean it must stay
     * Serializable, because it is written inside the parent's serialized form.
     */
    public static class EMActivityBean implements Serializable {
        private String title;
        private String image;
        private String address;
        private String area;
        private String date;
        private long expense;
        /**
         * Java serialization keys fields by name, so renaming these snake_case fields changes the
         * serialized form.
         */
        private int want_joins_count;
        private int interesteds_count;
        private boolean wantJoin;
        private boolean send;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setExpense(long expense) {
            this.expense = expense;
        }

        public void setWant_joins_count(int want_joins_count) {
            this.want_joins_count = want_joins_count;
        }

        public void setInteresteds_count(int interesteds_count) {
            this.interesteds_count = interesteds_count;
        }

        public void setWantJoin(boolean wantJoin) {
            this.wantJoin = wantJoin;
        }

        public void setSend(boolean send) {
            this.send = send;
        }
    }
}
