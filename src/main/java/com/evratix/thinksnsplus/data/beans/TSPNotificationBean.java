/*
 * Notification entity of which only the Long id is persisted. sender, content and created_at are
 * greenDAO @Transient, so the database never stores them and a loaded entity has them null. Those
 * three fields have only getters.
 */
package com.evratix.thinksnsplus.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 通知
 */
@Entity
public class TSPNotificationBean {
    @Id
    private Long id;
    @Transient
    private UserInfoBean sender;
    @Transient
    private String content;
    @Transient
    private String created_at;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public UserInfoBean getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
