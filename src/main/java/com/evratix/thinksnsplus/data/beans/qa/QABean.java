/*
 * A question in the Q&A section, with its author, reward, counters, and favorite and adoption
 * state. It is Serializable but not Parcelable, so handing it between components goes through Java
 * serialization, which also writes the nested author object. Setters exist only for the counters
 * and flags that can change on an instance after it is loaded.
 */
package com.evratix.thinksnsplus.data.beans.qa;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;

/**
 * 问答中的问题；offer 为悬赏积分
 */
public class QABean implements Serializable {
    /**
     * A fixed serialVersionUID keeps streams readable when fields are added; changing this value
     * makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String title;
    private String content;
    private int author_id;
    private UserInfoBean author;
    private int offer;
    private int comments_count;
    private int favorites_count;
    private boolean favorited;
    /** 是否已有回答被采纳 */
    private boolean adoption;
    private String created_at;
    private String deleted_at;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public int getAuthor_id() { return author_id; }
    public UserInfoBean getAuthor() { return author; }
    public int getOffer() { return offer; }
    public int getComments_count() { return comments_count; }
    public void setComments_count(int comments_count) { this.comments_count = comments_count; }
    public int getFavorites_count() { return favorites_count; }
    public void setFavorites_count(int favorites_count) { this.favorites_count = favorites_count; }
    public boolean getFavorited() { return favorited; }
    public void setFavorited(boolean favorited) { this.favorited = favorited; }
    public boolean getAdoption() { return adoption; }
    public void setAdoption(boolean adoption) { this.adoption = adoption; }
    public String getCreated_at() { return created_at; }
    public String getDeleted_at() { return deleted_at; }
}
