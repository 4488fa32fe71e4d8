/*
 * A Q&A topic that is stored as a greenDAO entity and also filled from JSON.
 */
package com.evratix.thinksnsplus.data.beans.qatopic;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 问答话题
 */
@Entity
public class QATopicListBean {
    /**
     * A boxed Long id left null lets the database assign the key on insert.
     */
    @Id
    private Long id;
    /**
     * The JSON key "name" fills title.
     */
    @SerializedName("name")
    private String title;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
