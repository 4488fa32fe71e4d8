/*
 * A Serializable id and name pair, embedded in ActivitiesBean so that it is written out with it.
 */
package com.evratix.thinksnsplus.data.beans.activities;

import java.io.Serializable;

/**
 * 活动分类
 */
public class ActivitiesCategoryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String name;

    public long getId() { return id; }
    public String getName() { return name; }
}
