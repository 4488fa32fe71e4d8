/*
 * A news item with its title, author, content, media list, comment and like counts, and the
 * viewer's like and collect flags. It is put into a parcel by writing the whole object with Java
 * serialization, and CREATOR reads it back with readSerializable and a cast. Everything reachable
 * from its fields, including the author and each MediaBean, goes into that one stream.
 */
package com.evratix.thinksnsplus.data.beans.infomation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯；medias 与商品图片同结构
 */
public class InfoBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String title;
    private UserInfoBean author;
    private int comments_count;
    private String created_at;
    private List<GoodsBean.MediaBean> medias;
    private String content;
    private int digg_count;
    private boolean has_like;
    private boolean has_collect;

    public long getId() { return id; }
    public String getTitle() { return title; }
    public UserInfoBean getAuthor() { return author; }
    public int getComments_count() { return comments_count; }
    public String getCreated_at() { return created_at; }
    public List<GoodsBean.MediaBean> getMedias() { return medias; }
    /**
     * The count and flag setters let a caller change these values in place on the same instance
     * after it is built.
     */
    public void setComments_count(int comments_count) { this.comments_count = comments_count; }
    public String getContent() { return content; }
    public int getDigg_count() { return digg_count; }
    public void setDigg_count(int digg_count) { this.digg_count = digg_count; }
    public boolean getHas_like() { return has_like; }
    public void setHas_like(boolean has_like) { this.has_like = has_like; }
    public boolean getHas_collect() { return has_collect; }
    public void setHas_collect(boolean has_collect) { this.has_collect = has_collect; }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 经 Java 序列化打包 */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Java serialization writes every non-static, non-transient field, so a field whose
        // runtime type is not Serializable makes this call fail.
        dest.writeSerializable(this);
    }

    public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
        @Override
        public InfoBean createFromParcel(Parcel in) {
            // The cast matches writeToParcel, which puts exactly one InfoBean into the parcel.
            return (InfoBean) in.readSerializable();
        }

        @Override
        public InfoBean[] newArray(int size) {
            return new InfoBean[size];
        }
    };
}
