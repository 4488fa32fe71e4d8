/*
 * Tag category entity with an id key, a name and a list of tags. The list is greenDAO @Transient,
 * so it is never stored and is null after a load.
 */
package com.evratix.thinksnsplus.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

/**
 * 标签分类
 */
@Entity
public class TagCategoryBean {
    @Id
    private Long id;
    private String name;
    @Transient
    private List<UserTagBean> tags;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }
}
