/*
 * Targets passed to OnShareCallbackListener; UmengSharePolicyImpl produces only WEIXIN and
 * WEIXIN_CIRCLE.
 */
package com.evratix.baseproject.share;

/**
 * 分享的去向：外部平台，以及分享面板上由应用自己处理的操作
 */
public enum Share {
    WEIXIN,
    WEIXIN_CIRCLE,
    FORWARD,
    LETTER,
    COLLECT,
    REPORT,
    DELETE,
    STICKTOP,
    DOWNLOAD,
    CLASSIFY,
    DISABLEUSER,
    BLACKLIST
}
