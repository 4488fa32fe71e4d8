package com.evratix.baseproject.base;

import java.io.Serializable;

/**
 * 服务端给出的系统配置，存于本地（键为本类名）
 */
public class SystemConfigBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private Mall mall;
    /** 会员功能是否开启 */
    private boolean vip_switch;

    public Mall getMall() {
        return mall;
    }

    public boolean isVipSwitch() {
        return vip_switch;
    }

    /**
     * 商城：“推荐”分类的图标
     */
    public static class Mall implements Serializable {
        private static final long serialVersionUID = 1L;
        private Avatar all_categories_icon;

        public Avatar getAll_categories_icon() {
            return all_categories_icon;
        }
    }
}
