/*
 * Order request for buying a knowledge item. Every field is boxed, so any field the caller never
 * sets stays null instead of taking a primitive default such as 0. Fields are reached only through
 * the paired getters and setters, and each setter replaces its value with no checks.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

/**
 * 购买知识的下单请求体
 */
public class CreateKownRequestBean {

    private Long knowledge_id;
    private Long address_id;
    private String user_remark;
    private Integer pay_score;
    /** Alipay_AopApp 或 WechatPay_App */
    private String pay_method;

    public Long getKnowledge_id() { return knowledge_id; }
    public void setKnowledge_id(Long knowledge_id) { this.knowledge_id = knowledge_id; }
    public Long getAddress_id() { return address_id; }
    public void setAddress_id(Long address_id) { this.address_id = address_id; }
    public String getUser_remark() { return user_remark; }
    public void setUser_remark(String user_remark) { this.user_remark = user_remark; }
    public Integer getPay_score() { return pay_score; }
    public void setPay_score(Integer pay_score) { this.pay_score = pay_score; }
    public String getPay_method() { return pay_method; }
    public void setPay_method(String pay_method) { this.pay_method = pay_method; }
}
