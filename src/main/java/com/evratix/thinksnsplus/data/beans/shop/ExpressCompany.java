/*
 * A courier company given by id and name; it is Serializable because ExpressInfoBean serializes it
 * along with itself.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * 快递公司
 */
public class ExpressCompany implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;

    public Long getId() { return id; }
    public String getName() { return name; }
}
