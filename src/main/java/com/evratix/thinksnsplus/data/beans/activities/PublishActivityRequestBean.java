/*
 * A mutable request body for publishing an activity, filled field by field through its setters.
 */
package com.evratix.thinksnsplus.data.beans.activities;

/**
 * 发布或编辑活动的请求体；localAvatar 是待上传的本地封面，不发送
 */
public class PublishActivityRequestBean {

    /**
     * transient makes both Gson's default configuration and Java serialization skip this field, so
     * the local path never reaches the request body.
     */
    private transient String localAvatar;
    /** 已上传封面的 node */
    private String avatar;
    private String title;
    private String content;
    private String date;
    private String area;
    private String address;
    /**
     * Boxed so that it can be null; Gson's default settings omit null fields, so an unset category
     * is not sent at all.
     */
    private Integer category_id;

    public String getLocalAvatar() { return localAvatar; }
    public void setLocalAvatar(String localAvatar) { this.localAvatar = localAvatar; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public Integer getCategory_id() { return category_id; }
    public void setCategory_id(Integer category_id) { this.category_id = category_id; }
}
