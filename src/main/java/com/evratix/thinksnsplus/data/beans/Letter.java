/*
 * Holds a content card for forwarding or private-message sharing, with a name, content text,
 * source type, id and dynamic type, and carries it between Android components by writing the whole
 * object into a Parcel as one Java-serialized value and casting it back on read.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 转发或私信分享出去的内容卡片
 */
public class Letter implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String content;
    /** 来源，如 feeds、dynamic */
    private String type;
    private String id;
    /** dynamic_word、dynamic_image 或 dynamic_video */
    private String dynamic_type;

    public Letter(String name, String content, String type) {
        this.name = name;
        this.content = content;
        this.type = type;
    }

    public String getName() { return name; }
    public String getContent() { return content; }
    public void setId(String id) { this.id = id; }
    public void setDynamic_type(String dynamic_type) { this.dynamic_type = dynamic_type; }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 经 Java 序列化打包 */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // None of the fields is transient, so every value set on the card goes along, and CREATOR
        // must read it back with readSerializable to match.
        dest.writeSerializable(this);
    }

    public static final Creator<Letter> CREATOR = new Creator<Letter>() {
        @Override
        public Letter createFromParcel(Parcel in) {
            return (Letter) in.readSerializable();
        }

        @Override
        public Letter[] newArray(int size) {
            return new Letter[size];
        }
    };
}
