package com.evratix.thinksnsplus.data.beans.activities;

import java.io.Serializable;

/**
 * 活动分类
 */
public class ActivitiesCategoryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() { return name; }
}
