/*
 * A question body holding only a title and content, set once in the constructor and never exposed
 * by getters.
 */
package com.evratix.thinksnsplus.data.beans.qa;

/**
 * 发布或编辑问题的请求体
 */
public class QACreatReqeustBean {
    private String title;
    private String content;

    public QACreatReqeustBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
