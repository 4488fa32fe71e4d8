/*
 * Entity for a push message with a Long id key and three text fields: type, message and extras,
 * the last a JSON string. JpushMessageBeanDao stores each field in its own column.
 */
package com.evratix.thinksnsplus.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 推送消息：类型、内容与附加数据（JSON）
 */
@Entity
public class JpushMessageBean {
    /**
     * If left null, an insert through JpushMessageBeanDao fills this with the row id SQLite
     * assigns.
     */
    @Id
    private Long id;
    private String type;
    private String message;
    private String extras;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
}
