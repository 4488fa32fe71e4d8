/*
 * Holds the listener and fragment a photo selector reports to, and gives
 * DaggerPhotoSelectorImplComponent a PhotoSelectorImpl built from them.
 */
package com.evratix.baseproject.impl.photoselector;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoSeletorImplModule {

    private final PhotoSelectorImpl.IPhotoBackListener mPhotoBackListener;
    private final Fragment mFragment;

    /**
     * @param cropShape 裁剪形状，0 不裁剪（系统选择器不裁剪）
     */
    public PhotoSeletorImplModule(PhotoSelectorImpl.IPhotoBackListener photoBackListener, Fragment fragment, int cropShape) {
        mPhotoBackListener = photoBackListener;
        mFragment = fragment;
    }

    /**
     * Not scoped: each call creates a new selector with its own picking state.
     */
    @Provides
    PhotoSelectorImpl providePhotoSelectorImpl() {
        return new PhotoSelectorImpl(mPhotoBackListener, mFragment);
    }
}
