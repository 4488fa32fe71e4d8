/*
 * Shipment request. order_id is a primitive long, so an unset value reads as 0, while the boxed
 * company_id can stay null.
 */
package com.evratix.thinksnsplus.data.beans.shop;

/**
 * 添加物流的请求体：一个单号放 number，多个放 numbers
 */
public class SendExpressBean {
    private long order_id;
    private Long company_id;
    private String number;
    private String[] numbers;

    public void setOrder_id(long order_id) { this.order_id = order_id; }
    public void setCompany_id(Long company_id) { this.company_id = company_id; }
    public void setNumber(String number) { this.number = number; }
    public void setNumbers(String[] numbers) { this.numbers = numbers; }
}
