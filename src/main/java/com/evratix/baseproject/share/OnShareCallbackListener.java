/*
 * Callbacks a share reports to, each naming its Share target; UmengSharePolicyImpl calls onStart
 * and then onError.
 */
package com.evratix.baseproject.share;

public interface OnShareCallbackListener {

    void onStart(Share share);

    /**
     * @param resourceId 分享的资源 id
     */
    void onSuccess(Share share, Long resourceId);

    void onError(Share share, Throwable throwable);

    void onCancel(Share share);

    /**
     * 分享面板上应用自己处理的操作（转发、私信、收藏...）被选中
     */
    void onCustomCallBack(Share share);
}
