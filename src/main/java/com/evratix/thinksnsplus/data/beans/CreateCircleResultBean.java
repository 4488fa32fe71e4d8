package com.evratix.thinksnsplus.data.beans;

/**
 * 创建或修改圈子的结果
 */
public class CreateCircleResultBean {
}
