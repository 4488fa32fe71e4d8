/*
 * Holds the login token together with its user; the fixed serialVersionUID keeps the serialized
 * class id stable across recompiles.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * 当前登录的认证信息
 */
public class AuthBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;
    private UserInfoBean user;

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    public UserInfoBean getUser() { return user; }

    public void setUser(UserInfoBean user) { this.user = user; }
}
