/*
 * Describes one queued request, its method and its path, as a greenDAO row. The method config is
 * stored as text through MethodTypeConvert. The id stays null until the first insert assigns the
 * row id.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.source.local.converter.BaseConvert;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 后台请求任务：请求方式与路径，失败后留在表中待重发
 */
@Entity
public class BackgroundRequestTaskBean {
    @Id
    private Long id;
    @Convert(converter = MethodTypeConvert.class, columnType = String.class)
    private BackgroundTaskRequestMethodConfig methodType;
    private String path;

    public BackgroundRequestTaskBean() {
    }

    /**
     * Leaves id and path null; the path is set separately through setPath.
     */
    public BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig methodType) {
        this.methodType = methodType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BackgroundTaskRequestMethodConfig getMethodType() {
        return methodType;
    }

    public void setMethodType(BackgroundTaskRequestMethodConfig methodType) {
        this.methodType = methodType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Fixes BaseConvert's type parameter to the method config, so the generated DAO can convert
     * this field to and from a TEXT column.
     */
    public static class MethodTypeConvert extends BaseConvert<BackgroundTaskRequestMethodConfig> {
    }
}
