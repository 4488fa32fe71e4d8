package com.evratix.thinksnsplus.data.beans.infomation;

/**
 * 资讯分类
 */
public class InfoCategoriesBean {
}
