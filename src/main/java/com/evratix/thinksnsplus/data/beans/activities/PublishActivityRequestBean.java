package com.evratix.thinksnsplus.data.beans.activities;

/**
 * 发布或编辑活动的请求体；localAvatar 是待上传的本地封面，不发送
 */
public class PublishActivityRequestBean {

    private transient String localAvatar;
    /** 已上传封面的 node */
    private String avatar;
    private String title;
    private String content;
    private String date;
    private String area;
    private String address;
    private Integer category_id;

    public String getLocalAvatar() { return localAvatar; }
    public void setLocalAvatar(String localAvatar) { this.localAvatar = localAvatar; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getDate() { return date; }
    public String getArea() { return area; }
    public String getAddress() { return address; }
    public Integer getCategory_id() { return category_id; }
}
