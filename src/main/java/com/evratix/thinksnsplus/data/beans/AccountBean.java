/*
 * greenDAO entity stored in its own table, keyed by the Long id that is marked @Id.
 */
package com.evratix.thinksnsplus.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 登录过的账号
 */
@Entity
public class AccountBean {
    @Id
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
