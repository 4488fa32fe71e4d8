/*
 * Entity holding only a nullable Long id marked @Id, mapped by its DAO to the table's primary key.
 */
package com.evratix.thinksnsplus.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 系统消息
 */
@Entity
public class SystemConversationBean {
    @Id
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
