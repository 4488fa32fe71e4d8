/*
 * Holds one page of CircleListBean entries together with link and meta objects reused from
 * UserNoticeContainerBean, as plain fields with getters and setters and no checks.
 */
package com.evratix.thinksnsplus.data.beans;

import java.util.List;

public class CircleRandomBean {

    /**
     * Stays null until set; getData returns this same list object, so changes made through it
     * affect the bean.
     */
    private List<CircleListBean> data;
    private UserNoticeContainerBean.InterfaceLink links;
    private UserNoticeContainerBean.InterfaceMeta meta;

    public List<CircleListBean> getData() {
        return data;
    }

    public void setData(List<CircleListBean> data) {
        this.data = data;
    }

    public UserNoticeContainerBean.InterfaceLink getLinks() {
        return links;
    }

    public void setLinks(UserNoticeContainerBean.InterfaceLink links) {
        this.links = links;
    }

    public UserNoticeContainerBean.InterfaceMeta getMeta() {
        return meta;
    }

    public void setMeta(UserNoticeContainerBean.InterfaceMeta meta) {
        this.meta = meta;
    }
}
