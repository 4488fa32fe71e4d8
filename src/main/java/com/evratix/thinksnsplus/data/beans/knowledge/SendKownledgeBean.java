/*
 * Request body for creating or editing a knowledge item, built from setters only, so a caller
 * fills just the fields it wants to change. Every field is a boxed type, so a field left alone
 * stays null.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

/**
 * 发布或修改知识的请求体；未设置的字段为 null，不发送
 */
public class SendKownledgeBean {

    private Integer author_id;
    private Integer category_id;
    private String title;
    private String subtitle;
    private String intro;
    /** 封面的 node */
    private String cover;
    private Integer price;
    private Integer score;
    /**
     * chapters_enabled, topped and category_topped are Boolean, so an explicit false can be set
     * and is kept apart from an unset null.
     */
    private Boolean chapters_enabled;
    private Integer status;
    private Boolean topped;
    private Boolean category_topped;

    public void setAuthor_id(Integer author_id) { this.author_id = author_id; }
    public void setCategory_id(Integer category_id) { this.category_id = category_id; }
    public void setTitle(String title) { this.title = title; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public void setIntro(String intro) { this.intro = intro; }
    public void setCover(String cover) { this.cover = cover; }
    public void setPrice(Integer price) { this.price = price; }
    public void setScore(Integer score) { this.score = score; }
    public void setChapters_enabled(Boolean chapters_enabled) { this.chapters_enabled = chapters_enabled; }
    public void setStatus(Integer status) { this.status = status; }
    public void setTopped(Boolean topped) { this.topped = topped; }
    public void setCategory_topped(Boolean category_topped) { this.category_topped = category_topped; }
}
