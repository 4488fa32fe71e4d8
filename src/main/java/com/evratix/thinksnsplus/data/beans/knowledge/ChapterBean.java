/*
 * One chapter of a knowledge item, with free and paid content, a draft flag, its parent knowledge
 * and its neighbouring chapters. It is put into a parcel through Java serialization of the whole
 * object, so prev, next and knowledge travel with it. A chapter whose neighbours are filled in
 * therefore also carries those chapters and whatever they reference.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 知识的一章；prev、next 为相邻章节
 */
public class ChapterBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so a missing id stays null instead of becoming 0.
     */
    private Long id;
    private long knowledge_id;
    private String title;
    private String free_content;
    private String paid_content;
    private boolean has_paid_content;
    /** false 为草稿 */
    private Boolean published;
    private KownledgeBean knowledge;
    /**
     * Java serialization writes shared or cyclic references once and restores them as the same
     * object, so a prev whose next points back here does not loop.
     */
    private ChapterBean prev;
    private ChapterBean next;

    public Long getId() { return id; }
    public long getKnowledge_id() { return knowledge_id; }
    public String getTitle() { return title; }
    public String getFree_content() { return free_content; }
    public String getPaid_content() { return paid_content; }
    public boolean getHas_paid_content() { return has_paid_content; }
    public void setHas_paid_content(boolean has_paid_content) { this.has_paid_content = has_paid_content; }
    public Boolean getPublished() { return published; }
    public void setPublished(Boolean published) { this.published = published; }
    public KownledgeBean getKnowledge() { return knowledge; }
    public void setKnowledge(KownledgeBean knowledge) { this.knowledge = knowledge; }
    public ChapterBean getPrev() { return prev; }
    public ChapterBean getNext() { return next; }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 经 Java 序列化打包 */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<ChapterBean> CREATOR = new Creator<ChapterBean>() {
        @Override
        public ChapterBean createFromParcel(Parcel in) {
            // The cast matches writeToParcel, which writes exactly one ChapterBean.
            return (ChapterBean) in.readSerializable();
        }

        @Override
        public ChapterBean[] newArray(int size) {
            return new ChapterBean[size];
        }
    };
}
