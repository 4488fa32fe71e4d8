package com.evratix.thinksnsplus.data.beans.qa;

/**
 * 发布或编辑问题的请求体
 */
public class QACreatReqeustBean {
}
