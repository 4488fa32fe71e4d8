/*
 * A news category, reduced to its numeric id and display name.
 */
package com.evratix.thinksnsplus.data.beans.infomation;

/**
 * 资讯分类
 */
public class InfoCategoriesBean {
    private long id;
    private String name;

    public long getId() { return id; }
    public String getName() { return name; }
}
