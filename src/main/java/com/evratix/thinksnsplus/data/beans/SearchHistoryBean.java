/*
 * Records one search as a greenDAO entity: the search text, an int scope code, a creation time and
 * an auto-assigned id, saved in table SEARCH_HISTORY_BEAN by SearchHistoryBeanDao.
 */
package com.evratix.thinksnsplus.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索历史
 */
@Entity
public class SearchHistoryBean {
    @Id
    private Long id;
    private String content;
    /**
     * Primitive, so it always has a value (0 when unset) and its column is NOT NULL.
     */
    private int type;
    private long create_time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
