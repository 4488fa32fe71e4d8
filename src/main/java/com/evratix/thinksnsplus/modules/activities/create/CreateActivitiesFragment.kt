/*
 * Creates a new activity or edits the one passed in the arguments, gathering cover, title,
 * content, date, address and category into one PublishActivityRequestBean. Edit mode holds when
 * the arguments carry an activity, whose fields prefill both the form and the request. The address
 * comes back from ChooseActivitiesAddressActivity and the cover from the photo selector, both
 * through onActivityResult. Categories arrive from the presenter and feed a pick dialog.
 * Publishing copies the trimmed texts into the request and hands it to the presenter; its success
 * callbacks either open the new detail page or return the edited bean to the caller.
 */
package com.evratix.thinksnsplus.modules.activities.create

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean
import com.evratix.thinksnsplus.modules.activities.create.address.ChooseActivitiesAddressActivity
import com.evratix.thinksnsplus.modules.activities.create.address.ChooseActivitiesAddressFragment
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import kotlinx.android.synthetic.main.fragment_create_activities.*

/**
 * 发起或编辑活动：封面、标题、介绍、时间、地点、分类
 */
class CreateActivitiesFragment : TSFragment<CreateActivitiesContract.Presenter>(), CreateActivitiesContract.View,
        PhotoSelectorImpl.IPhotoBackListener {

    // Collects the form values: area, address, category and cover as the user picks them, and the
    // three text fields only at publish time.
    private val mRequest = PublishActivityRequestBean()
    private var mActivitiesBean: ActivitiesBean? = null
    // Empty until the presenter answers, so the category dialog lists nothing before then.
    private var mCategories: List<ActivitiesCategoryBean> = emptyList()
    private lateinit var mPhotoSelector: PhotoSelectorImpl

    override fun getBodyLayoutId(): Int = R.layout.fragment_create_activities

    override fun setCenterTitle(): String = getString(if (isEdit()) R.string.edit else R.string.create_activity)

    override fun setRightTitle(): String = getString(R.string.publish)

    // mActivitiesBean is assigned only in onCreate, so the mode is fixed from then on.
    override fun isEdit(): Boolean = mActivitiesBean != null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so that edit mode is already known when the base class
        // continues its creation.
        mActivitiesBean = arguments?.getParcelable(ActivitiesDetailActivity.BUNDLE_ACTIVITIES)
        super.onCreate(savedInstanceState)
    }

    override fun initView(rootView: View) {
        mPhotoSelector = PhotoSelectorImpl(this, this)
        mActivitiesBean?.let {
            ImageUtils.loadImageDefault(iv_activities_cover, it.avatar?.url)
            et_activities_title.setText(it.title)
            et_activities_content.setText(it.content)
            et_activities_date.setText(it.date)
            setAddress(it.area, it.address)
            // The bean's category id is a Long and the request's an Int; for example, 7L becomes
            // 7.
            mRequest.category_id = it.category?.id?.toInt()
            tv_activities_category.text = it.category?.name
        }
        iv_activities_cover.setOnClickListener { mPhotoSelector.getPhotoListFromSelector(1, null) }
        tv_activities_address.setOnClickListener {
            // The current area and address are sent so the chooser opens prefilled; its reply
            // returns in onActivityResult under REQUEST_ADDRESS.
            startActivityForResult(Intent(mActivity, ChooseActivitiesAddressActivity::class.java)
                    .putExtra(ChooseActivitiesAddressFragment.BUNDLE_AREA, mRequest.area)
                    .putExtra(ChooseActivitiesAddressFragment.BUNDLE_ADDRESS, mRequest.address), REQUEST_ADDRESS)
        }
        tv_activities_category.setOnClickListener {
            // which is the tapped index into the same list the names were built from, so the
            // chosen id and the shown name stay paired.
            AlertDialog.Builder(mActivity).setItems(mCategories.map { it.name }.toTypedArray()) { _, which ->
                mRequest.category_id = mCategories[which].id.toInt()
                tv_activities_category.text = mCategories[which].name
            }.show()
        }
    }

    override fun initData() {
        mPresenter.getCategories()
    }

    // Keeps the request and the label in step. A null area clears the label; otherwise area "A B"
    // and address "No. 5" show as "A B No. 5".
    private fun setAddress(area: String?, address: String?) {
        mRequest.area = area
        mRequest.address = address
        tv_activities_address.text = if (area == null) null else "$area $address"
    }

    override fun setRightClick() {
        mRequest.title = et_activities_title.text.toString().trim()
        mRequest.content = et_activities_content.text.toString().trim()
        mRequest.date = et_activities_date.text.toString().trim()
        // Editing also passes the original bean; the !! holds because isEdit has just seen it
        // non-null.
        if (isEdit()) mPresenter.editActivity(mRequest, mActivitiesBean!!) else mPresenter.publishActivity(mRequest)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The selector sees every result first, so its own request codes are handled next to the
        // address one.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data)
        // A cancel or a missing intent leaves the previous address as it was.
        if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            setAddress(data.getStringExtra(ChooseActivitiesAddressFragment.BUNDLE_AREA), data.getStringExtra(ChooseActivitiesAddressFragment.BUNDLE_ADDRESS))
        }
    }

    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        // The first photo in the list becomes the cover and is loaded from its local path.
        mRequest.localAvatar = photoList[0].imgUrl
        ImageUtils.loadImageDefault(iv_activities_cover, mRequest.localAvatar)
    }

    override fun getPhotoFailure(errorMsg: String) {
        showSnackErrorMessage(errorMsg)
    }

    override fun updateCategory(data: List<ActivitiesCategoryBean>) {
        mCategories = data
    }

    override fun creatActivitySuccessed(data: ActivitiesBean) {
        // A new activity opens its detail page and this form closes, so going back skips the form.
        ActivitiesDetailActivity.start(mActivity, data)
        mActivity.finish()
    }

    override fun editActivitySuccessed(data: ActivitiesBean) {
        // The edited bean returns as a Parcelable under BUNDLE_ACTIVITIES;
        // ActivitiesDetailActivity reads it in onActivityResult and refreshes its fragment.
        mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(ActivitiesDetailActivity.BUNDLE_ACTIVITIES, data as Parcelable))
        mActivity.finish()
    }

    companion object {
        private const val REQUEST_ADDRESS = 2

        /**
         * A bundle holding BUNDLE_ACTIVITIES opens edit mode; a null bundle, or one without that
         * key, means create.
         */
        fun newInstance(bundle: Bundle?) = CreateActivitiesFragment().apply { arguments = bundle }
    }
}
