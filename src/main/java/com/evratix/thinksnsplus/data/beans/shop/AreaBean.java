/*
 * One province, city or county, given as an id and a name.
 */
package com.evratix.thinksnsplus.data.beans.shop;

/**
 * 省、市或区县
 */
public class AreaBean {
    private long id;
    private String name;

    public long getId() { return id; }
    public String getName() { return name; }
}
