/*
 * Entity with only a Long id key, mapped to its table by HotExcludeIdDao for greenDAO.
 */
package com.evratix.thinksnsplus.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 热门动态中已看过的动态
 */
@Entity
public class HotExcludeId {
    @Id
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
