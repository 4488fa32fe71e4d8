/*
 * Validates a chapter's title and content, packs them with the knowledge id and publish flag into
 * a SendChapterBean, and sends it. The call updates the chapter when the view already holds a
 * ChapterBean and adds a new one otherwise. While the request runs, loading, success or error
 * snack messages are shown, and on success the saved chapter is handed back through
 * sendChapterSuccess.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean;
import com.evratix.thinksnsplus.data.source.repository.ChapterRepository;

import java.net.UnknownHostException;

import javax.inject.Inject;

import rx.Observable;

public class PublishChapterPresenter extends AppBasePresenter<PublishChapterContract.View> implements PublishChapterContract.Presenter {

    /**
     * Filled by field injection after construction, so it is still null inside the constructor.
     */
    @Inject
    ChapterRepository chapterRepository;

    @Inject
    public PublishChapterPresenter(PublishChapterContract.View rootView) {
        super(rootView);
    }

    @Override
    public void sendChapter(String subTitle, String chapterContent, String isPayContent, Boolean put) {
        // The update-or-add decision is taken once, here, and the same value is reused in the
        // success callback.
        boolean isUpdate = mRootView
                .getChapterBean() != null;
        // An empty or null title stops the send with a warning before any request is built.
        if (TextUtils.isEmpty(subTitle)) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.chapter_input_tips_title));
            return;
        }
        // Content is required only as a whole: free content "" with paid content "abc" passes, but
        // both empty is rejected.
        if (TextUtils.isEmpty(chapterContent) && TextUtils.isEmpty(isPayContent)) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.chapter_input_tips_content));
            return;
        }
        SendChapterBean addChapterV2Bean = new SendChapterBean();
        addChapterV2Bean.setFree_content(chapterContent);
        addChapterV2Bean.setPaid_content(isPayContent);
        addChapterV2Bean.setTitle(subTitle);
        addChapterV2Bean.setKnowledge_id(mRootView.getKownledgeId());
        addChapterV2Bean.setPublished(put);
        Observable<ChapterBean> observable;
        // An update needs the existing chapter's id as a string path value, while an add sends
        // only the bean.
        if (isUpdate) {
            observable = chapterRepository.updateChapter(mRootView.getChapterBean().getId().toString(),addChapterV2Bean);
        } else {
            observable = chapterRepository.addChapter(addChapterV2Bean);
        }

        // The loading text is shown when the request is subscribed. It reads "saving" when put
        // equals SAVE_AS_DRAFT and "publishing" otherwise, and the success text uses the same
        // test.
        addSubscription(observable
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(put.equals(PublishChapterFragment.SAVE_AS_DRAFT) ? R.string.save_pic_ing : R.string.publishing)))
                .subscribe(new BaseSubscriber<ChapterBean>() {
                    @Override
                    protected void onSuccess(ChapterBean chapterBean) {
                        // has_paid_content is set from the paid text the user entered, not from
                        // the server's reply, before the bean reaches the view.
                        chapterBean.setHas_paid_content(!TextUtils.isEmpty(isPayContent));
                        mRootView.showSnackSuccessMessage(mContext.getString(put.equals(PublishChapterFragment.SAVE_AS_DRAFT) ? R.string.save_kownledge_sus : R.string.publish_success));
                        mRootView.sendChapterSuccess(isUpdate, chapterBean);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        // An UnknownHostException is shown as a no-network message; any other
                        // exception shows its own message.
                        if (throwable instanceof UnknownHostException) {
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                        } else {
                            mRootView.showSnackErrorMessage(throwable.getMessage());
                        }
                    }
                }));
    }
}
