/*
 * Static helper that derives a cache key from a pinned id; the injectable constructor keeps
 * nothing.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * 评论与置顶列表的本地数据
 */
public class CommentDataFactory {

    @Inject
    public CommentDataFactory(Application application) {
    }

    /**
     * 置顶列表缓存动态 id 所用的键：只看视频时与全部动态分开存
     */
    public static Long getCommentDataId(Long pinedId, boolean onlyVideo) {
        // E.g. 12 gives -12 when video only; 0 gives 0 both ways.
        return onlyVideo ? -pinedId : pinedId;
    }
}
