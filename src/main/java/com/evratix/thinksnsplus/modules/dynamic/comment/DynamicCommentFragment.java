/*
 * Creates the comment panel for one dynamic; the caller's bundle, which carries the dynamic under
 * "dynamic", becomes the fragment's arguments unchanged.
 */
package com.evratix.thinksnsplus.modules.dynamic.comment;

import android.os.Bundle;

import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;

/**
 * 动态的评论，从所在页面底部拉出
 */
public class DynamicCommentFragment extends CommentFragment {

    /**
     * @param bundle "dynamic"：动态
     */
    public static DynamicCommentFragment newInstance(Bundle bundle) {
        DynamicCommentFragment fragment = new DynamicCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
