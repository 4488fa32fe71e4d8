/*
 * Glide helpers for ordinary images, rounded images and circular user avatars, plus builders of
 * sized image and video-cover addresses. Plain image loads share one placeholder and error
 * drawable; avatar loads use the default portrait for both. The address builders add OSS
 * processing parameters when the vendor is VENDOR_OSS and plain w, h and q parameters otherwise.
 */
package com.evratix.thinksnsplus.utils;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * 图片加载（Glide）与图片地址
 */
public class ImageUtils {

    /** 阿里云 OSS 存储的图片可按参数缩放、视频可按参数截帧 */
    private static final String VENDOR_OSS = "aliyun-oss";

    /**
     * Builds a new options object on each call, so the transforms and size added by one caller do
     * not carry over to another.
     */
    private static RequestOptions defaultOptions() {
        return new RequestOptions().placeholder(R.drawable.shape_default_image).error(R.drawable.shape_default_error_image);
    }

    /**
     * @param model 图片地址或 GlideUrl
     */
    public static void loadImageDefault(ImageView imageView, Object model) {
        Glide.with(imageView.getContext()).load(model).apply(defaultOptions()).into(imageView);
    }

    public static void loadRoundImageDefault(ImageView imageView, String url, int radius, int width, int height) {
        // Crops to fill first and then rounds the corners, all at the given pixel size.
        Glide.with(imageView.getContext()).load(url)
                .apply(defaultOptions().transforms(new CenterCrop(), new RoundedCorners(radius)).override(width, height))
                .into(imageView);
    }

    public static void loadCircleUserHeadPic(UserInfoBean user, UserAvatarView view) {
        loadCircleUserHeadPicWithBorder(user, view, 0, 0, 0, true);
    }

    /**
     * @param withBorder 是否带 1px 白色边框
     */
    public static void loadUserHead(UserInfoBean user, UserAvatarView view, boolean withBorder) {
        loadCircleUserHeadPicWithBorder(user, view, withBorder ? 1 : 0, 0xFFFFFFFF, 0, true);
    }

    public static void loadCircleUserHeadPicWithBorder(UserInfoBean user, UserAvatarView view, int borderWidth, int borderColor, int avatarWidth) {
        loadCircleUserHeadPicWithBorder(user, view, borderWidth, borderColor, avatarWidth, true);
    }

    /**
     * 圆形头像，可带边框；showVerify 时已认证（status 1）的用户右下角显示认证标识，其大小为头像宽度的 1/3
     */
    public static void loadCircleUserHeadPicWithBorder(UserInfoBean user, UserAvatarView view, int borderWidth, int borderColor,
                                                       int avatarWidth, boolean showVerify) {
        ImageView avatar = view.getIvAvatar();
        // With no border, the background is set to null and the padding to 0, so a reused view
        // drops any border from an earlier call. A positive width shows the oval colour as a ring
        // of that many pixels around the cropped image.
        GradientDrawable border = null;
        if (borderWidth > 0) {
            border = new GradientDrawable();
            border.setShape(GradientDrawable.OVAL);
            border.setColor(borderColor);
        }
        avatar.setBackground(border);
        avatar.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
        // A missing avatar loads null, which shows the default portrait.
        Glide.with(view.getContext()).load(user.getAvatar() == null ? null : user.getAvatar().getUrl())
                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.pic_default_portrait).error(R.mipmap.pic_default_portrait))
                .into(avatar);
        UserInfoBean.VerifiedBean verified = user.getVerified();
        // The badge shows only when showVerify is set and the verified status is 1; otherwise it
        // is hidden with GONE.
        boolean verify = showVerify && verified != null && verified.getStatus() == 1;
        view.setVerifyVisible(verify ? View.VISIBLE : View.GONE);
        if (verify) {
            view.getIvVerify().setImageResource(getVerifyResourceIdForText(verified.getType()));
            // A positive avatarWidth sizes the badge to a third of it, so 90 gives 30 by 30; 0
            // keeps the size set in the layout.
            if (avatarWidth > 0) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getIvVerify().getLayoutParams();
                params.width = params.height = avatarWidth / 3;
                view.getIvVerify().setLayoutParams(params);
            }
        }
    }

    /**
     * 认证标识：机构认证 org，其余为个人认证
     */
    public static int getVerifyResourceIdForText(String type) {
        // Any type other than "org", null included, gets the individual badge.
        return "org".equals(type) ? R.mipmap.pic_identi_company : R.mipmap.pic_identi_individual;
    }

    /**
     * 按尺寸与质量取图片地址：OSS 用其图片处理参数，其他存储加 w、h、q 参数；宽高都不大于 0 时为原图
     */
    public static String getImageResizeUrl(String vendor, String url, int width, int height, int quality) {
        // An empty address comes back unchanged, as does a request where neither side is positive.
        // One positive side is enough to add parameters, and the other side is then sent as given,
        // even 0.
        if (TextUtils.isEmpty(url) || width <= 0 && height <= 0) {
            return url;
        }
        String query = VENDOR_OSS.equals(vendor) ? "x-oss-process=image/resize,m_fill,w_" + width + ",h_" + height + "/quality,q_" + quality
                : "w=" + width + "&h=" + height + "&q=" + quality;
        // Example for another vendor: "a.jpg" at 100, 200 and quality 80 becomes
        // "a.jpg?w=100&h=200&q=80"; an address that already holds "?" gets "&" instead.
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /**
     * 同 {@link #getImageResizeUrl}，地址为空时为 null
     */
    public static GlideUrl getImageResizeGlideUrl(String vendor, String url, int width, int height, int quality) {
        return TextUtils.isEmpty(url) ? null : new GlideUrl(getImageResizeUrl(vendor, url, width, height, quality));
    }

    /**
     * OSS 视频第 time 毫秒的截帧作封面，宽高为 0 时取原尺寸；其他存储没有截帧，为 null
     */
    public static String getOssVideoCoverUrl(String vendor, String url, int width, int height, int time) {
        if (!VENDOR_OSS.equals(vendor) || TextUtils.isEmpty(url)) {
            return null;
        }
        // The parameters are always joined with "?"; for example, time 1000 with width and height
        // 0 adds "?x-oss-process=video/snapshot,t_1000,w_0,h_0".
        return url + "?x-oss-process=video/snapshot,t_" + time + ",w_" + width + ",h_" + height;
    }

    public static boolean imageIsGif(String mimeType) {
        // Matches the end of the lower-cased MIME type, so "image/gif" and "IMAGE/GIF" both count;
        // null is not a GIF.
        return mimeType != null && mimeType.toLowerCase().endsWith("gif");
    }
}
