/*
 * Publishes a new goods listing or saves edits to an existing one. It first trims a trailing empty
 * placeholder from the goods images and the content photos, then joins the two lists with goods
 * images first. It then saves a video frame as the cover of any video that lacks one. When local
 * media remains, each local file is uploaded, the zipped results are split back into photos and
 * content images by position, and the bean is sent. Otherwise only media already on the server is
 * reassembled and sent. Both paths call createGoods when goodsId is null and updateGoods
 * otherwise, and on success pass the returned GoodsBean to the view and delete local video files.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.UploadTaskResult
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1

/**
 * Built per fragment scope with its view; both repositories are lateinit field injections, so
 * publishGoods must not run before injection has filled them.
 */
@FragmentScoped
class EditGoodsDetailPresenter @Inject constructor(rootView: EditGoodsDetailContract.View) : AppBasePresenter<EditGoodsDetailContract.View>(rootView), EditGoodsDetailContract.Presenter {

    /**
     * Yields one upload Observable per local file; the node of each UploadTaskResult is what gets
     * stored in the bean.
     */
    @Inject
    lateinit var mUpLoadRepository: UpLoadRepository

    /**
     * Target of the final create or update call, chosen by whether goodsId is null.
     */
    @Inject
    lateinit var mShopRepository: ShopRepository

    /**
     * The order of goodsImages before contentPhotos matters, because the upload results are later
     * split by position on that order; results arrive on the main thread through the view's snack
     * messages and updateGoodsBean.
     */
    override fun publishGoods(sendGoodsDataBean: SendGoodsDataBean, goodsImages: ArrayList<ImageBean>, contentPhotos: ArrayList<ImageBean>) {
        // work on a copy so the caller's bean stays untouched
        val sendGoodsDataBean = ConvertUtils.clone(sendGoodsDataBean)
        // New lists are made so that dropping the placeholder and appending the photos leave the
        // caller's lists as they were; the ImageBean objects are shared, so setting a cover below
        // changes the caller's beans too.
        val seletedGoodsImages = ArrayList<ImageBean>()
        seletedGoodsImages.addAll(goodsImages)
        val selectedPhotos = ArrayList<ImageBean>()
        selectedPhotos.addAll(contentPhotos)
        if (!seletedGoodsImages.isEmpty()) {
            // the last entry may be the empty "add" placeholder
            val imageBean = seletedGoodsImages[seletedGoodsImages.size - 1]
            // Only the single last entry is checked; an empty url earlier in the list stays in it.
            if (TextUtils.isEmpty(imageBean.imgUrl)) {
                seletedGoodsImages.removeAt(seletedGoodsImages.size - 1)
            }
        }
        // Same placeholder trimming for the content photos.
        if (!selectedPhotos.isEmpty()) {
            val imageBean = selectedPhotos[selectedPhotos.size - 1]
            if (TextUtils.isEmpty(imageBean.imgUrl)) {
                selectedPhotos.removeAt(selectedPhotos.size - 1)
            }
        }
        mRootView.showSnackLoadingMessage("\u53d1\u5e03\u4e2d...")
        // From here on, goods images occupy the front of the merged list and content photos its
        // tail; the position split in flattenUploadResults relies on this.
        seletedGoodsImages.addAll(selectedPhotos)
        // A null result means no video lacks a cover, so the loop is skipped; inside the loop
        // addVideoCover runs again for each coverless video and saves a further frame file that
        // becomes its cover.
        if (addVideoCover(seletedGoodsImages) != null) {
            for (i in 0 until seletedGoodsImages.size) {
                if (seletedGoodsImages[i].isVideo && seletedGoodsImages[i].cover == null) {
                    seletedGoodsImages[i].cover = addVideoCover(seletedGoodsImages)
                }
            }
        }
        // The upload path runs only when some image path or video cover is local or a video url is
        // non-empty; otherwise the branch below reuses server media only.
        if (hasUpdatedImage(seletedGoodsImages)) {
            // Pipeline: merged list, then one upload task per local file, then all results zipped
            // in task order, then the bean is assembled, then create or update is called, then the
            // subscriber runs on the main thread.
            addSubscription(Observable.just(seletedGoodsImages)
                    .map(object : Func1<ArrayList<ImageBean>, ArrayList<Observable<UploadTaskResult>>> {
                        override fun call(list: ArrayList<ImageBean>?): ArrayList<Observable<UploadTaskResult>> {
                            return uploadMedia(list)
                        }

                        /**
                         * Builds the upload tasks for every file that is not already on the server.
                         */
                        internal fun uploadMedia(list: ArrayList<ImageBean>?): ArrayList<Observable<UploadTaskResult>> {
                            val upLoadBeanList = ArrayList<Observable<UploadTaskResult>>()
                            var imgUrl: String?
                            for (i in 0 until seletedGoodsImages.size) {
                                if (seletedGoodsImages[i].isVideo) {
                                    imgUrl = seletedGoodsImages[i].imgUrl
                                    // A video whose url equals a netPhotos video url is already on
                                    // the server and adds no task.
                                    if (imgUrl != null && !hasVideoContainer(imgUrl, sendGoodsDataBean)) {
                                        upLoadBeanList.add(mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, imgUrl, "public", null))
                                    }
                                    imgUrl = seletedGoodsImages[i].cover
                                    // The cover is compared only against netPhotos image urls.
                                    if (imgUrl != null && !hasVideoCoverContainer(imgUrl, sendGoodsDataBean)) {
                                        upLoadBeanList.add(mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, imgUrl, "public", null))
                                    }
                                } else {
                                    imgUrl = seletedGoodsImages[i].imgUrl
                                    // Plain images are checked against both goods photos and
                                    // content images already on the server.
                                    if (imgUrl != null && !isNetImage(imgUrl, sendGoodsDataBean)) {
                                        upLoadBeanList.add(mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, imgUrl, "public", null))
                                    }
                                }
                            }
                            return upLoadBeanList
                        }
                    })
                    // waits for all uploads and collects their results in order
                    .flatMap { uploadTasks -> Observable.zip(uploadTasks) { results -> results.map { it as UploadTaskResult } } }
                    .flatMap(object : Func1<List<UploadTaskResult>, Observable<GoodsBean>> {
                        override fun call(uploadTaskResults: List<UploadTaskResult>): Observable<GoodsBean> {
                            return flattenUploadResults(uploadTaskResults)
                        }

                        // Assigns results by position. Example: goods [video with cover, A, B] and
                        // content [C], all local, give five results: video=0, cover=1, then
                        // startImagePostion = 4-1-1-0 = 2, plus 2 = 4, so results 2 and 3 become
                        // photos and 4 becomes content.
                        private fun flattenUploadResults(upLoadBeanTasks: List<UploadTaskResult>): Observable<GoodsBean> {
                            // number of leading upload results that belong to the video and its cover
                            var startVideoPositon = 0
                            // Index in upload results where content images begin; results from
                            // startVideoPositon up to it are goods photos.
                            var startImagePostion: Int
                            // number of already uploaded goods photos
                            var dataPostion = 0
                            var netContentCount = 0
                            val contentList = ArrayList<String>()
                            val photosList = ArrayList<SendGoodsDataBean.SendMediaBean>()
                            // The video bean is always added first, so it leads the photos list.
                            if (hasVideo(seletedGoodsImages)) {
                                // A video already in netPhotos is reused with its node; only a
                                // missing cover then consumes an upload result.
                                var tempMediaBean = addNetVideoFile(seletedGoodsImages, sendGoodsDataBean)
                                // A new video took two tasks in order, the file then the cover, so
                                // results 0 and 1 belong to it.
                                if (tempMediaBean == null) {
                                    tempMediaBean = SendGoodsDataBean.SendMediaBean()
                                    tempMediaBean.video = upLoadBeanTasks[0].node
                                    tempMediaBean.image = upLoadBeanTasks[1].node
                                    startVideoPositon = 2
                                } else if (tempMediaBean.image.isNullOrEmpty()) {
                                    tempMediaBean.image = upLoadBeanTasks[0].node
                                    startVideoPositon = 1
                                }
                                photosList.add(tempMediaBean)
                            }
                            // Goods photos already on the server keep their node and come before
                            // new uploads; video entries are skipped here because they were
                            // handled above.
                            if (sendGoodsDataBean.netPhotos != null && !sendGoodsDataBean.netPhotos.isEmpty()) {
                                dataPostion = 0
                                for (mediaBean in sendGoodsDataBean.netPhotos) {
                                    if (mediaBean.video == null) {
                                        val tempMediaBean = SendGoodsDataBean.SendMediaBean(mediaBean.image.node)
                                        photosList.add(tempMediaBean)
                                        dataPostion++
                                    }
                                }
                            }
                            // Content images already on the server are kept ahead of newly
                            // uploaded ones.
                            if (sendGoodsDataBean.netContentImages != null && !sendGoodsDataBean.netContentImages.isEmpty()) {
                                for (image in sendGoodsDataBean.netContentImages) {
                                    contentList.add(image.node)
                                    netContentCount++
                                }
                            }

                            // results before this index are goods photos, the rest are content images
                            startImagePostion = if (!hasCover(seletedGoodsImages)) {
                                // Example without a cover, editing: goods [net A, local B] and
                                // content [], with A in netPhotos: 2-0-1-0 = 1, so result 0 (B) is
                                // a photo and the list becomes A, B.
                                seletedGoodsImages.size - selectedPhotos.size - dataPostion - startVideoPositon
                            } else {
                                // The video entry itself yields no goods photo result, so it is
                                // left out; its own results are added back below.
                                seletedGoodsImages.size - 1 - selectedPhotos.size - dataPostion
                            }
                            // Shifts the boundary past the leading video results so that it
                            // indexes the full result list.
                            startImagePostion += startVideoPositon
                            // Video results were already used, so assignment starts after them.
                            for (j in startVideoPositon until upLoadBeanTasks.size) {
                                if (j < startImagePostion) {
                                    val mediaBean = SendGoodsDataBean.SendMediaBean(upLoadBeanTasks[j].node)
                                    photosList.add(mediaBean)

                                } else {
                                    contentList.add(upLoadBeanTasks[j].node)
                                }
                            }
                            // Only non-empty lists replace the bean's fields; otherwise whatever
                            // the bean already held remains.
                            if (!contentList.isEmpty()) {
                                sendGoodsDataBean.content_images = contentList
                            }
                            if (!photosList.isEmpty()) {
                                sendGoodsDataBean.photos = photosList
                            }
                            // Empty lists are turned into null before creating or updating in this
                            // path.
                            if (sendGoodsDataBean.photos != null && sendGoodsDataBean.photos.isEmpty()) {
                                sendGoodsDataBean.photos = null
                            }
                            if (sendGoodsDataBean.content_images != null && sendGoodsDataBean.content_images.isEmpty()) {
                                sendGoodsDataBean.content_images = null
                            }
                            // The server-side lists have been folded into photos and
                            // content_images and are cleared before the bean reaches the
                            // repository.
                            sendGoodsDataBean.netPhotos = null
                            sendGoodsDataBean.netContentImages = null
                            return if (sendGoodsDataBean.goodsId == null) {
                                mShopRepository.createGoods(sendGoodsDataBean)
                            } else {
                                mShopRepository.updateGoods(sendGoodsDataBean)
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseSubscriber<GoodsBean>() {
                        override fun onSuccess(data: GoodsBean) {
                            // When the response carries no user, the logged-in user from the login
                            // auth is attached before the view gets the bean.
                            if (data.user == null) {
                                data.user = AppApplication.getmCurrentLoginAuth().user
                            }
                            mRootView.updateGoodsBean(data)
                            // Local video files are removed only after success; on failure or
                            // exception they stay for a retry.
                            delLocalVideo(seletedGoodsImages)
                            // The message depends on goodsId: an edit success message when it is
                            // set, a publish success message otherwise.
                            mRootView.showSnackSuccessMessage(mContext.getString(if (sendGoodsDataBean.goodsId != null) R.string.edit_success else R.string.publish_success))
                        }

                        // A server failure shows the server's message, while any exception below
                        // shows a fixed publish-failed string.
                        override fun onFailure(message: String, code: Int) {
                            super.onFailure(message, code)
                            mRootView.showSnackErrorMessage(message)
                        }

                        override fun onException(throwable: Throwable) {
                            super.onException(throwable)
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.publish_goods_fail))
                        }
                    }))

        } else {
            // nothing new to upload, only the already uploaded media is sent
            addSubscription(Observable.just(ArrayList<Any>())
                    .flatMap(object : Func1<ArrayList<Any>, Observable<GoodsBean>> {
                        override fun call(o: ArrayList<Any>?): Observable<GoodsBean> {
                            return observable
                        }

                        // Each read rebuilds the lists from the bean's server media: video entries
                        // become video plus optional cover, and the rest become image-only, in
                        // netPhotos order.
                        private val observable: Observable<GoodsBean>
                            get() {
                                val contentList = ArrayList<String>()
                                val photosList = ArrayList<SendGoodsDataBean.SendMediaBean>()
                                if (sendGoodsDataBean.netPhotos != null && !sendGoodsDataBean.netPhotos.isEmpty()) {
                                    for (mediaBean in sendGoodsDataBean.netPhotos) {
                                        if (mediaBean.video != null) {
                                            val bean = SendGoodsDataBean.SendMediaBean()
                                            bean.video = mediaBean.video.node
                                            if (mediaBean.image != null) {
                                                bean.image = mediaBean.image.node
                                            }
                                            photosList.add(bean)
                                        } else {
                                            val tempMediaBean = SendGoodsDataBean.SendMediaBean(mediaBean.image.node)
                                            photosList.add(tempMediaBean)
                                        }
                                    }
                                }
                                if (sendGoodsDataBean.netContentImages != null && !sendGoodsDataBean.netContentImages.isEmpty()) {
                                    for (image in sendGoodsDataBean.netContentImages) {
                                        contentList.add(image.node)
                                    }
                                }

                                if (!contentList.isEmpty()) {
                                    sendGoodsDataBean.content_images = contentList
                                }
                                if (!photosList.isEmpty()) {
                                    sendGoodsDataBean.photos = photosList
                                }

                                // Create nulls out empty lists, while update makes sure both lists
                                // are set, even as empty lists, before the server-side lists are
                                // cleared.
                                return if (sendGoodsDataBean.goodsId == null) {
                                    if (sendGoodsDataBean.photos != null && sendGoodsDataBean.photos.isEmpty()) {
                                        sendGoodsDataBean.photos = null
                                    }
                                    if (sendGoodsDataBean.content_images != null && sendGoodsDataBean.content_images.isEmpty()) {
                                        sendGoodsDataBean.content_images = null
                                    }
                                    sendGoodsDataBean.netPhotos = null
                                    sendGoodsDataBean.netContentImages = null
                                    mShopRepository.createGoods(sendGoodsDataBean)
                                } else {
                                    if (sendGoodsDataBean.content_images == null) {
                                        sendGoodsDataBean.content_images = ArrayList()
                                    }
                                    if (sendGoodsDataBean.photos == null) {
                                        sendGoodsDataBean.photos = ArrayList()
                                    }
                                    sendGoodsDataBean.netPhotos = null
                                    sendGoodsDataBean.netContentImages = null
                                    mShopRepository.updateGoods(sendGoodsDataBean)
                                }
                            }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseSubscriber<GoodsBean>() {
                        override fun onSuccess(data: GoodsBean) {
                            if (data.user == null) {
                                // The user is looked up first in the user info repository by the
                                // current user id, and the login auth user is used only when that
                                // returns null.
                                var user: UserInfoBean? = getUserInfoRepository().getUserInfo(AppApplication.getMyUserId().toLong())
                                if (user == null) {
                                    user = AppApplication.getmCurrentLoginAuth().user
                                }
                                data.user = user
                            }
                            mRootView.updateGoodsBean(data)
                            // Same cleanup as the upload path; only entries marked as video with a
                            // non-http path are deleted.
                            delLocalVideo(seletedGoodsImages)
                            mRootView.showSnackSuccessMessage(mContext.getString(if (sendGoodsDataBean.goodsId != null) R.string.edit_success else R.string.publish_success))
                        }

                        override fun onFailure(message: String, code: Int) {
                            super.onFailure(message, code)
                            mRootView.showSnackErrorMessage(message)
                        }

                        override fun onException(throwable: Throwable) {
                            super.onException(throwable)
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.publish_goods_fail))
                        }
                    }))
        }
    }

    /**
     * Deletes local video files once they have been published.
     */
    private fun delLocalVideo(seletedGoodsImages: ArrayList<ImageBean>) {
        // A path starting with http counts as remote and is skipped; only the video file is
        // deleted, not its cover, and a failed delete is logged while the loop goes on.
        if (hasVideo(seletedGoodsImages)) {
            for (bean in seletedGoodsImages) {
                if (bean.isVideo && bean.imgUrl != null && bean.imgUrl.isNotEmpty()) {
                    if (!bean.imgUrl.startsWith("http")) {
                        try {
                            FileUtils.deleteFile(bean.imgUrl)
                        } catch (e: Exception) {
                            LogUtils.e(TAG, "Del Video Path:" + e.message)

                        }

                    }
                }
            }
        }
    }

    /**
     * get video thumb
     */
    fun getVideoThumb(path: String): Bitmap {
        val media = MediaMetadataRetriever()
        media.setDataSource(path)
        return media.frameAtTime
    }


    /**
     * Saves a frame of the first video without a cover as its cover image.
     *
     * @return the saved file path, or null when every video has a cover
     */
    private fun addVideoCover(photos: ArrayList<ImageBean>): String? {
        for (photo in photos) {
            if (photo.isVideo && photo.cover == null) {
                // The name starts with the current time in milliseconds, so each call writes a
                // separate jpg and returns its path.
                val video_cover = FileUtils.saveBitmapToFile(mContext, getVideoThumb(photo.imgUrl), System.currentTimeMillis().toString() + "video_cover.jpg")
                return video_cover
            }
        }
        return null
    }

    /**
     * Whether any selected media still has to be uploaded.
     */
    private fun hasUpdatedImage(seletedGoodsImages: ArrayList<ImageBean>): Boolean {
        var hasUploadableMedia = false
        for (bean in seletedGoodsImages) {
            if (bean.isVideo) {
                // Any non-empty video url counts, even one starting with http, but a cover counts
                // only when it is non-empty and not an http url.
                if (!TextUtils.isEmpty(bean.imgUrl) || (!bean.cover.isNullOrEmpty() && !bean.cover.startsWith("http"))) {
                    hasUploadableMedia = true
                }
            } else {
                // An image path starting with http is already on the server and needs no upload.
                if (!TextUtils.isEmpty(bean.imgUrl) && !bean.imgUrl.startsWith("http")) {
                    hasUploadableMedia = true
                }
            }
        }
        return hasUploadableMedia
    }

    /**
     * True when some netPhotos entry has an image whose url matches fileUrl; false when netPhotos
     * is null or empty.
     */
    private fun hasImageContainer(fileUrl: String, editGoodsDataBean: SendGoodsDataBean): Boolean {
        if (editGoodsDataBean.netPhotos != null && !editGoodsDataBean.netPhotos.isEmpty()) {
            for (i in 0 until editGoodsDataBean.netPhotos.size) {
                if (editGoodsDataBean.netPhotos[i].image != null && editGoodsDataBean.netPhotos[i].image.url.equals(fileUrl)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Whether the cover url belongs to an image already on the server.
     */
    private fun hasVideoCoverContainer(imageurl: String, tempSendGoodsBean: SendGoodsDataBean): Boolean {
        if (tempSendGoodsBean.netPhotos != null) {
            for (originMediaBean in tempSendGoodsBean.netPhotos) {
                // The match is by exact string equality with the server image url.
                if (originMediaBean.image != null && imageurl == originMediaBean.image.url) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Whether the video url belongs to a video already on the server.
     */
    private fun hasVideoContainer(fileUrl: String, tempSendGoodsBean: SendGoodsDataBean): Boolean {
        if (tempSendGoodsBean.netPhotos != null) {
            for (originMediaBean in tempSendGoodsBean.netPhotos) {
                // Only entries that carry a video are compared; image-only entries never match.
                if (originMediaBean.video != null && fileUrl == originMediaBean.video.url) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Whether the url belongs to a goods photo or content image already on the server.
     */
    private fun isNetImage(fileUrl: String, tempSendGoodsBean: SendGoodsDataBean): Boolean {
        if (tempSendGoodsBean.netPhotos != null) {
            for (originMediaBean in tempSendGoodsBean.netPhotos) {
                if (originMediaBean.image != null && fileUrl == originMediaBean.image.url) {
                    return true
                }
            }
        }
        if (tempSendGoodsBean.netContentImages != null) {
            // Content images already on the server are matched too, so a content photo with a
            // server url is not uploaded again.
            for (originImageBean in tempSendGoodsBean.netContentImages) {
                if (fileUrl == originImageBean.url) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the video already on the server as a media bean, or null if there is none.
     */
    private fun addNetVideoFile(seletedGoodsImages: ArrayList<ImageBean>, tempSendGoodsBean: SendGoodsDataBean): SendGoodsDataBean.SendMediaBean? {
        if (tempSendGoodsBean.netPhotos != null && !tempSendGoodsBean.netPhotos.isEmpty()) {
            val size = tempSendGoodsBean.netPhotos.size
            // Only the first netPhotos entry with a video is used; its image is set only when that
            // entry has a cover, so the caller can fill a missing image from an upload result.
            for (i in 0 until size) {
                if (tempSendGoodsBean.netPhotos[i].video != null) {
                    val sendMediaBean = SendGoodsDataBean.SendMediaBean()
                    sendMediaBean.video = tempSendGoodsBean.netPhotos[i].video.node
                    if (tempSendGoodsBean.netPhotos[i].image != null) {
                        sendMediaBean.image = tempSendGoodsBean.netPhotos[i].image.node
                    }
                    return sendMediaBean
                }
            }
        }
        return null
    }

    /**
     * True when at least one merged entry is marked as a video.
     */
    private fun hasVideo(seletedGoodsImages: ArrayList<ImageBean>): Boolean {
        for (i in seletedGoodsImages.indices) {
            if (seletedGoodsImages[i].isVideo) {
                return true
            }
        }
        return false
    }

    /**
     * Whether a selected video already has a cover.
     */
    private fun hasCover(seletedGoodsImages: ArrayList<ImageBean>): Boolean {
        for (i in seletedGoodsImages.indices) {
            // Returns true at the first video with a non-empty cover; a list without videos gives
            // false.
            if (seletedGoodsImages[i].isVideo && !seletedGoodsImages[i].cover.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }
}
