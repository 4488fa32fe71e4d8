/*
 * Carries a chapter's data to be sent: the knowledge id, image, title, intro, free and paid
 * content, and a published flag. Plain getters and setters expose each field. The object can go
 * through an Android Parcel, where writeToParcel and the Parcel constructor must use the same
 * field order, and through Java serialization.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SendChapterBean implements Parcelable, Serializable {

    /**
     * Fixed so that serialized instances stay readable, and changing it breaks reading of data
     * written with the old value.
     */
    private static final long serialVersionUID = -1402510373448607792L;

    private Long knowledge_id;
    private String image;
    private String title;
    private String intro;
    private String free_content;
    private String paid_content;
    /**
     * Boxed Boolean, so it can be null when never set, as distinct from false.
     */
    private Boolean published;

    public Long getKnowledge_id() {
        return knowledge_id;
    }

    public void setKnowledge_id(Long knowledge_id) {
        this.knowledge_id = knowledge_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getFree_content() {
        return free_content;
    }

    public void setFree_content(String free_content) {
        this.free_content = free_content;
    }

    public String getPaid_content() {
        return paid_content;
    }

    public void setPaid_content(String paid_content) {
        this.paid_content = paid_content;
    }

    public Boolean getPublished() {
        return published;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public SendChapterBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed Long and Boolean so that null values carry a tag and
        // come back as null.
        dest.writeValue(this.knowledge_id);
        dest.writeString(this.image);
        dest.writeString(this.title);
        dest.writeString(this.intro);
        dest.writeString(this.free_content);
        dest.writeString(this.paid_content);
        dest.writeValue(this.published);
    }

    /**
     * Reads the seven values in the same order writeToParcel wrote them. A change on one side only
     * shifts all later fields.
     */
    protected SendChapterBean(Parcel in) {
        this.knowledge_id = (Long) in.readValue(Long.class.getClassLoader());
        this.image = in.readString();
        this.title = in.readString();
        this.intro = in.readString();
        this.free_content = in.readString();
        this.paid_content = in.readString();
        this.published = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks this up by the name CREATOR to recreate instances from a Parcel, and it
     * delegates to the protected constructor.
     */
    public static final Parcelable.Creator<SendChapterBean> CREATOR = new Parcelable.Creator<SendChapterBean>() {
        @Override
        public SendChapterBean createFromParcel(Parcel source) {
            return new SendChapterBean(source);
        }

        @Override
        public SendChapterBean[] newArray(int size) {
            return new SendChapterBean[size];
        }
    };
}
