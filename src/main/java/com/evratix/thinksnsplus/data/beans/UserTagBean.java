/*
 * A greenDAO entity and Gson model for a tag, holding a nullable Long key and a text name.
 */
package com.evratix.thinksnsplus.data.beans;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 用户标签
 */
@Entity
public class UserTagBean {
    @Id
    private Long id;
    /**
     * Gson uses the JSON key name for this field, while greenDAO stores it in the TAG_NAME column.
     */
    @SerializedName("name")
    private String tagName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
