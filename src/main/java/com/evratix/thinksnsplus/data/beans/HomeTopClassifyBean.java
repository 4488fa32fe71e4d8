/*
 * Holds a display name and an integer icon reference, both fixed at construction because the class
 * has no setters.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * 首页顶部的分类入口
 */
public class HomeTopClassifyBean {

    private String name;
    private int iconRes;

    public HomeTopClassifyBean(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() { return name; }
    public int getIconRes() { return iconRes; }
}
