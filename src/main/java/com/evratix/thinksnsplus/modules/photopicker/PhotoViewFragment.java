/*
 * Lets the user page through photos and change which ones are selected, within a limit. initView
 * copies the arguments into fields, builds a pager over all photos, and keeps the checkbox in step
 * with whether the current photo is selected. toggleCurrentPhoto edits the working selection, and
 * updateComplete shows its size against the limit. onClick returns the working selection to the
 * calling activity as its result and closes it.
 */
package com.evratix.thinksnsplus.modules.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewFragment extends TSFragment {

    /**
     * These are the argument keys; BUNDLE_SELECTED_PHOTOS is also the key for the returned list.
     */
    public static final String BUNDLE_ALL_PHOTOS = "all_photos";
    public static final String BUNDLE_SELECTED_PHOTOS = "photos";
    public static final String BUNDLE_MAX_COUNT = "max_count";
    public static final String BUNDLE_POSITION = "position";

    ViewPager mViewPager;
    CheckBox mRbSelectPhoto;
    TextView mBtComplete;
    LinearLayout mActivityPhotoView;
    RelativeLayout mRlBottomContainer;

    private List<String> mAllPhotos;
    private ArrayList<String> mSelectedPhotos;
    private int mMaxCount;

    public static PhotoViewFragment newInstance(Bundle bundle) {
        PhotoViewFragment fragment = new PhotoViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_photo_view;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mAllPhotos = getArguments().getStringArrayList(BUNDLE_ALL_PHOTOS);
        // The list is copied, so toggling changes this list and not the argument list. If the
        // selected list is missing, the copy throws here.
        mSelectedPhotos = new ArrayList<>(getArguments().getStringArrayList(BUNDLE_SELECTED_PHOTOS));
        mMaxCount = getArguments().getInt(BUNDLE_MAX_COUNT);
        // Each page is a PhotoViewPictureFragment for one path from mAllPhotos, and the page count
        // equals that list's size.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return PhotoViewPictureFragment.newInstance(mAllPhotos.get(position));
            }

            @Override
            public int getCount() {
                return mAllPhotos.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Re-syncs the checkbox on each page change, because the checkbox shows selection
                // for the current page only.
                mRbSelectPhoto.setChecked(mSelectedPhotos.contains(mAllPhotos.get(position)));
            }
        });
        // The start page is set before the first checkbox sync, so the checkbox reflects the photo
        // at that index.
        mViewPager.setCurrentItem(getArguments().getInt(BUNDLE_POSITION));
        mRbSelectPhoto.setChecked(mSelectedPhotos.contains(mAllPhotos.get(mViewPager.getCurrentItem())));
        mRbSelectPhoto.setOnClickListener(v -> toggleCurrentPhoto());
        updateComplete();
    }

    /**
     * 勾选当前图片；已选满时不能再选
     */
    private void toggleCurrentPhoto() {
        String photo = mAllPhotos.get(mViewPager.getCurrentItem());
        if (mSelectedPhotos.contains(photo)) {
            mSelectedPhotos.remove(photo);
        } else if (mSelectedPhotos.size() < mMaxCount) {
            mSelectedPhotos.add(photo);
        } else {
            // The CheckBox toggles itself on click, so it is unchecked again to match the
            // unchanged selection.
            mRbSelectPhoto.setChecked(false);
            showSnackWarningMessage(getString(R.string.photo_choose_max, mMaxCount));
        }
        updateComplete();
    }

    private void updateComplete() {
        // For example, 3 selected out of 9 formats the photo_complete string with 3 and 9.
        mBtComplete.setText(getString(R.string.photo_complete, mSelectedPhotos.size(), mMaxCount));
    }

    @Override
    protected void initData() {
    }

    public void onClick(View view) {
        // Returns the working list under BUNDLE_SELECTED_PHOTOS with RESULT_OK, so photos
        // deselected here are no longer in it.
        mActivity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(BUNDLE_SELECTED_PHOTOS, mSelectedPhotos));
        mActivity.finish();
    }
}
