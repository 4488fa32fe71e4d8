/*
 * Holds only a nullable Long id, which greenDAO maps to the _id primary key of its table.
 */
package com.evratix.thinksnsplus.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 钱包配置
 */
@Entity
public class WalletConfigBean {
    @Id
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
