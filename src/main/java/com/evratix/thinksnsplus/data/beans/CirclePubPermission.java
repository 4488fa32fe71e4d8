/*
 * Holds one flag, read through isCan_pub, telling whether posting is allowed.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * 当前用户能否在圈子里发帖
 */
public class CirclePubPermission {

    private boolean can_pub;

    public boolean isCan_pub() { return can_pub; }
}
