/*
 * Entity with a single nullable Long id marked @Id, which its DAO maps to the table's primary key
 * column.
 */
package com.evratix.thinksnsplus.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 待发送的动态
 */
@Entity
public class SendDynamicDataBeanV2 {
    @Id
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
