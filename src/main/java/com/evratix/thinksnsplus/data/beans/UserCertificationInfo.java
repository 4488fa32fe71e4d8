/*
 * Entity keeping just a nullable Long id under @Id, mapped by its DAO to the primary key.
 */
package com.evratix.thinksnsplus.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 用户认证信息
 */
@Entity
public class UserCertificationInfo {
    @Id
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
