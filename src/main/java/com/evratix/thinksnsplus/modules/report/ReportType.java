/*
 * Each constant pairs a reportable kind with its path string. The GOODS value contains a slash, so
 * it fills two path segments.
 */
package com.evratix.thinksnsplus.modules.report;

/**
 * 被举报内容的类型；path 为举报接口 api/v2/{path}/{id}/reports 中的资源
 */
public enum ReportType {
    DYNAMIC("feeds"), CHAPTER("knowledge-chapters"), QA("wendas"), KNOWLEDGE("knowledges"), GOODS("shop/goods"), USER("users");

    public final String path;

    ReportType(String path) {
        this.path = path;
    }
}
