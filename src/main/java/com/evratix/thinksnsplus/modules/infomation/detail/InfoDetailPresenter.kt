/*
 * Presenter for news detail. It fetches the item, and toggles like and favourite through change(),
 * which runs the local update only after the server succeeds.
 */
package com.evratix.thinksnsplus.modules.infomation.detail

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.data.source.repository.InfoRepository
import rx.Observable
import javax.inject.Inject

class InfoDetailPresenter @Inject constructor(rootView: InfoDetailContract.View)
    : AppBasePresenter<InfoDetailContract.View>(rootView), InfoDetailContract.Presenter {

    /**
     * Field-injected after construction.
     */
    @Inject
    lateinit var infoRepository: InfoRepository

    override fun getInfoDetail(id: Long) {
        // Requests the item with the "author" string argument. A success replaces the view's bean.
        addSubscription(infoRepository.getInfoById(id, "author").subscribe(object : BaseSubscriber<InfoBean>() {
            override fun onSuccess(data: InfoBean) {
                mRootView.updateInfo(data)
            }

            override fun onFailure(message: String, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }
        }))
    }

    override fun handleLike(info: InfoBean) {
        // If already liked, the unlike request is sent; otherwise the like request.
        change(if (info.has_like) infoRepository.deleteLikedInfo(info.id) else infoRepository.likedInfo(info.id), info) {
            // The count is changed before the flag flips, so the sign follows the old state. For
            // example, liked with 10 becomes 9 and unliked.
            info.digg_count += if (info.has_like) -1 else 1
            info.has_like = !info.has_like
        }
    }

    override fun handleCollect(info: InfoBean) {
        // Same pattern as likes, but there is no counter to adjust.
        change(if (info.has_collect) infoRepository.deleteFavoriteInfo(info.id) else infoRepository.favoriteInfo(info.id), info) {
            info.has_collect = !info.has_collect
        }
    }

    /**
     * 游客先去登录；服务器确认后才改变并显示
     */
    private fun change(request: Observable<Any?>, info: InfoBean, changed: () -> Unit) {
        if (handleTouristControl()) {
            return
        }
        addSubscription(request.subscribe(object : BaseSubscriber<Any?>() {
            override fun onSuccess(data: Any?) {
                changed()
                // The mutated bean is the same object the view holds, and it is redrawn here.
                mRootView.updateInfo(info)
            }

            override fun onFailure(message: String, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }
        }))
    }
}
