/*
 * Callers set the content and a callback, then either open the two-item platform dialog with
 * showShare or share directly with shareWechat or shareMoment. Every path ends in the private
 * share method, which notifies only the listener it is given.
 */
package com.evratix.baseproject.impl.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.evratix.baseproject.R;
import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.thinksnsplus.data.beans.share.TSShareContent;

/**
 * Stand-in for sharing to outside platforms (a social service that can't be reached from here):
 * every share is reported to the callback as started, then failed.
 */
public class UmengSharePolicyImpl {

    private TSShareContent mShareContent;
    private OnShareCallbackListener mOnShareCallbackListener;

    public UmengSharePolicyImpl(Context context) {
    }

    public TSShareContent getShareContent() {
        return mShareContent;
    }

    public void setShareContent(TSShareContent shareContent) {
        mShareContent = shareContent;
    }

    public void setOnShareCallbackListener(OnShareCallbackListener onShareCallbackListener) {
        mOnShareCallbackListener = onShareCallbackListener;
    }

    /**
     * 分享面板：选平台后分享，结果交给 setOnShareCallbackListener 设的监听
     */
    public void showShare(Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{activity.getString(R.string.share_platform_wechat), activity.getString(R.string.share_platform_moment)},
                        (dialog, which) -> share(which == 0 ? Share.WEIXIN : Share.WEIXIN_CIRCLE, mOnShareCallbackListener))
                .show();
    }

    public void shareWechat(Activity activity, OnShareCallbackListener listener) {
        share(Share.WEIXIN, listener);
    }

    public void shareMoment(Activity activity, OnShareCallbackListener listener) {
        share(Share.WEIXIN_CIRCLE, listener);
    }

    private void share(Share share, OnShareCallbackListener listener) {
        // A null listener makes the share a no-op.
        if (listener != null) {
            listener.onStart(share);
            listener.onError(share, new UnsupportedOperationException("no share service"));
        }
    }
}
