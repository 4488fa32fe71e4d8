/*
 * An outer class with no fields; its two nested classes are empty and hold no data.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * 用户通知列表的外层；InterfaceLink、InterfaceMeta 为分页链接和分页信息
 */
public class UserNoticeContainerBean {

    public static class InterfaceLink {
    }

    public static class InterfaceMeta {
    }
}
