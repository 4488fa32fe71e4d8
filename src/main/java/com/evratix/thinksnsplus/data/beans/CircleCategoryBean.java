package com.evratix.thinksnsplus.data.beans;

/**
 * 圈子分类
 */
public class CircleCategoryBean {
}
