/*
 * Adds no members to KownledgeRepository; its injectable constructor only passes the
 * ServiceManager up.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * 章节的页面所用的知识库仓库
 */
public class ChapterRepository extends KownledgeRepository {

    @Inject
    public ChapterRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
