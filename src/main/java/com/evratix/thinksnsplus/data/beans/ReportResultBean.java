package com.evratix.thinksnsplus.data.beans;

/**
 * 举报结果
 */
public class ReportResultBean {
}
