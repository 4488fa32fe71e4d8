/*
 * getPhotoListFromSelector records the limit and the already chosen paths, then launches the
 * system content picker from the fragment. The fragment must forward its onActivityResult here,
 * where the returned URIs are copied to local files after the kept paths, up to mMaxCount items.
 * Either the whole list or the first IO failure goes to the listener; mMaxCount and
 * mSelectedPhotos carry state between the two calls.
 */
package com.evratix.baseproject.impl.photoselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 从设备选图：打开系统的图片选择器，把选中的图片复制为本地文件后交给 {@link IPhotoBackListener}
 */
public class PhotoSelectorImpl {

    /**
     * 选图请求的 requestCode
     */
    private static final int PICK_PHOTO_REQUEST = 1000;

    /**
     * 发起选图的页面，页面据此判断结果是否属于自己
     */
    public static String CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = "";

    private final IPhotoBackListener mPhotoBackListener;
    private final Fragment mFragment;
    private int mMaxCount;
    private List<String> mSelectedPhotos = new ArrayList<>();

    public PhotoSelectorImpl(IPhotoBackListener photoBackListener, Fragment fragment) {
        mPhotoBackListener = photoBackListener;
        mFragment = fragment;
    }

    /**
     * @param maxCount       最多选几张
     * @param selectedPhotos 已选的本地图片路径，结果中排在新选的前面
     */
    public void getPhotoListFromSelector(int maxCount, List<String> selectedPhotos) {
        mMaxCount = maxCount;
        // A null list is replaced so that onActivityResult can iterate without a check.
        mSelectedPhotos = selectedPhotos == null ? new ArrayList<>() : selectedPhotos;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        mFragment.startActivityForResult(intent, PICK_PHOTO_REQUEST);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, cancellations and empty intents are ignored without
        // calling the listener.
        if (requestCode != PICK_PHOTO_REQUEST || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        // Multi-select pickers return their items in ClipData, while a single pick may come back
        // only as the intent's data URI.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<ImageBean> photos = new ArrayList<>();
        // 预览页交回的是完整的已选列表
        List<String> kept = data.hasExtra("photos") ? data.getStringArrayListExtra("photos") : mSelectedPhotos;
        for (String path : kept) {
            photos.add(imageBean(path, null));
        }
        ContentResolver resolver = mFragment.getActivity().getContentResolver();
        try {
            // Kept photos count toward the cap: with maxCount 9 and 7 kept paths, at most 2 new
            // URIs are copied and the rest are dropped.
            for (int i = 0; i < uris.size() && photos.size() < mMaxCount; i++) {
                photos.add(imageBean(localPath(resolver, uris.get(i), i), resolver.getType(uris.get(i))));
            }
        } catch (IOException e) {
            mPhotoBackListener.getPhotoFailure(e.getMessage());
            return;
        }
        mPhotoBackListener.getPhotoSuccess(photos);
    }

    private static ImageBean imageBean(String path, String mimeType) {
        ImageBean bean = new ImageBean();
        bean.setImgUrl(path);
        bean.setImgMimeType(mimeType);
        return bean;
    }

    /**
     * file: 地址直接用其路径，其余复制到缓存目录
     */
    private String localPath(ContentResolver resolver, Uri uri, int index) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Timestamp plus index keeps names distinct among the files copied for one result.
        File file = new File(mFragment.getActivity().getCacheDir(), "photo_" + System.currentTimeMillis() + "_" + index);
        // try-with-resources closes both streams even when the copy fails.
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    public interface IPhotoBackListener {

        void getPhotoSuccess(List<ImageBean> photoList);

        void getPhotoFailure(String errorMsg);
    }
}
