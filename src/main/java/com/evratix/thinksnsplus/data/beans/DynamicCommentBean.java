/*
 * greenDAO entity for one comment on a feed. It holds the feed id, author id, text and creation
 * time, and only its five non-transient fields become columns of DYNAMIC_COMMENT_BEAN.
 */
package com.evratix.thinksnsplus.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 动态评论
 */
@Entity
public class DynamicCommentBean {
    @Id
    private Long id;
    /**
     * Plain nullable column; the table declares no foreign key for it.
     */
    private Long feed_id;
    private Long user_id;
    private String body;
    /**
     * Stored as TEXT exactly as set, so no date parsing happens here.
     */
    private String created_at;
    @Transient
    private UserInfoBean commentUser;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFeed_id() { return feed_id; }

    public void setFeed_id(Long feed_id) { this.feed_id = feed_id; }

    public Long getUser_id() { return user_id; }

    public void setUser_id(Long user_id) { this.user_id = user_id; }

    public String getBody() { return body; }

    public void setBody(String body) { this.body = body; }

    public String getCreated_at() { return created_at; }

    public void setCreated_at(String created_at) { this.created_at = created_at; }

    public UserInfoBean getCommentUser() { return commentUser; }

    public void setCommentUser(UserInfoBean commentUser) { this.commentUser = commentUser; }
}
