/*
 * Entity for one like (digg) entry, holding its own id, a user id and the liking user's info;
 * greenDAO maps it to a table through DynamicDigListBeanDao.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.thinksnsplus.data.source.local.converter.UserInfoConverter;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 动态的点赞
 */
@Entity
public class DynamicDigListBean {
    @Id
    private Long id;
    private Long user_id;
    /**
     * Gson fills this field from the JSON key user, and greenDAO stores it as a text column
     * through UserInfoConverter.
     */
    @SerializedName("user")
    @Convert(converter = UserInfoConverter.class, columnType = String.class)
    private UserInfoBean diggUserInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public UserInfoBean getDiggUserInfo() {
        return diggUserInfo;
    }

    public void setDiggUserInfo(UserInfoBean diggUserInfo) {
        this.diggUserInfo = diggUserInfo;
    }
}
