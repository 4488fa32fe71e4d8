/*
 * Describes the content being reported: its author, id, title, image, description and ReportType.
 * The constructor fills all of these. Whether the description may be shown is a separate flag that
 * starts true and changes only through its setter. The object goes into a parcel by Java
 * serialization, so the author and the enum value travel in the same stream.
 */
package com.evratix.thinksnsplus.data.beans.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.report.ReportType;

import java.io.Serializable;

/**
 * 被举报的内容：作者、id、标题、配图、描述及类型
 */
public class ReportResourceBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private UserInfoBean user;
    private String id;
    private String title;
    private String img;
    private String des;
    private ReportType type;
    /** 描述能否展示给举报人看（如付费内容未付费时不能） */
    private boolean desCanlook = true;

    /**
     * desCanlook is not a constructor argument, so a caller that must hide the description calls
     * setDesCanlook(false) after construction.
     */
    public ReportResourceBean(UserInfoBean user, String id, String title, String img, String des, ReportType type) {
        this.user = user;
        this.id = id;
        this.title = title;
        this.img = img;
        this.des = des;
        this.type = type;
    }

    public void setDesCanlook(boolean desCanlook) { this.desCanlook = desCanlook; }

    public UserInfoBean getUser() { return user; }

    public String getId() { return id; }

    public String getTitle() { return title; }

    public String getImg() { return img; }

    public String getDes() { return des; }

    public ReportType getType() { return type; }

    public boolean isDesCanlook() { return desCanlook; }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 经 Java 序列化打包 */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Java serialization writes an enum by its name, so ReportType values come back as the
        // same constants.
        dest.writeSerializable(this);
    }

    public static final Creator<ReportResourceBean> CREATOR = new Creator<ReportResourceBean>() {
        @Override
        public ReportResourceBean createFromParcel(Parcel in) {
            return (ReportResourceBean) in.readSerializable();
        }

        @Override
        public ReportResourceBean[] newArray(int size) {
            return new ReportResourceBean[size];
        }
    };
}
