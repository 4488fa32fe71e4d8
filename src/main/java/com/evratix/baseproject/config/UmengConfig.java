/*
 * Builds the targets of outgoing shares: web page addresses under ApiConfig.APP_DOMAIN and
 * mini-program page paths, each ending in an id query. Both holder classes have only static
 * members and private constructors.
 */
package com.evratix.baseproject.config;

/**
 * 分享与微信的设置
 */
public final class UmengConfig {

    /**
     * 微信开放平台的 AppID，未配置
     */
    public static final String WEIXIN_APPID = "";

    private UmengConfig() {
    }

    /**
     * 分享出去的网页地址
     */
    public static final class TSH5ShareUtils {

        private TSH5ShareUtils() {
        }

        /**
         * getShareH5Path("h5/#/knowledge?", 3) -> {APP_DOMAIN}h5/#/knowledge?id=3
         */
        public static String getShareH5Path(String path, Long id) {
            // path must already end in '?' or '&', because only "id=" is appended; a null id
            // yields "id=null" through string concatenation.
            return ApiConfig.APP_DOMAIN + path + "id=" + id;
        }
    }

    /**
     * 分享出去的小程序页面
     */
    public static final class TSMiniprogramShareUtils {

        public static final String WEIXIN_MINI_PAGES_GOODS = "pages/commodity/detail";
        public static final String WEIXIN_MINI_PAGES_KOWN = "pages/knowledge/detail";

        private TSMiniprogramShareUtils() {
        }

        public static String getMiniprogramPath(String page, Long id) {
            return page + "?id=" + id;
        }
    }
}
