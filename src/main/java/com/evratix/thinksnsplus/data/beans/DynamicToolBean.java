/*
 * Entity with only a nullable Long key, stored by DynamicToolBeanDao in a one-column table.
 */
package com.evratix.thinksnsplus.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 动态的工具栏数据
 */
@Entity
public class DynamicToolBean {
    @Id
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
