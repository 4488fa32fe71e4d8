/*
 * Lists the two request methods that a background task may carry.
 */
package com.evratix.thinksnsplus.config;

/**
 * 后台任务的请求方式
 */
public enum BackgroundTaskRequestMethodConfig {
    PUT,
    DELETE_V2
}
