package com.evratix.thinksnsplus.modules.report;

/**
 * 被举报内容的类型
 */
public enum ReportType {
    DYNAMIC, CHAPTER, QA, KNOWLEDGE, GOODS
}
