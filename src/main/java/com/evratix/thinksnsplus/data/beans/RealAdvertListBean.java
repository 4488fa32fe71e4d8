/*
 * Describes one advert in an ad slot as a greenDAO entity with id, title and a nested format
 * object holding an image advert's picture URL, base64 image and click link. The format is stored
 * as one text column through AdvertFormatConvert, and handleAdervtClick opens a link in whatever
 * app handles it.
 */
package com.evratix.thinksnsplus.data.beans;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evratix.thinksnsplus.data.source.local.converter.BaseConvert;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 广告位中的一条广告
 */
@Entity
public class RealAdvertListBean {
    @Id
    private Long id;
    private String title;
    /**
     * Gson fills this field from the JSON key "data", while greenDAO stores it as a String column
     * produced by AdvertFormatConvert.
     */
    @SerializedName("data")
    @Convert(converter = AdvertFormatConvert.class, columnType = String.class)
    private AdvertFormat advertFormat;

    /**
     * 点击广告：打开它的链接
     */
    public static void handleAdervtClick(Context context, String link, String title) {
        // A null or empty link makes the click do nothing.
        if (!TextUtils.isEmpty(link)) {
            try {
                // ACTION_VIEW with the parsed URI lets Android pick the app that handles it, such
                // as a browser for an http link.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (ActivityNotFoundException e) {
                // When no app can handle the link the exception is only logged, so the tap has no
                // visible effect.
                e.printStackTrace();
            }
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AdvertFormat getAdvertFormat() {
        return advertFormat;
    }

    public void setAdvertFormat(AdvertFormat advertFormat) {
        this.advertFormat = advertFormat;
    }

    public static class AdvertFormat {
        private ImageAdvert image;

        public ImageAdvert getImage() {
            return image;
        }
    }

    /**
     * 图片广告：图片地址或 base64 图片，及点击链接
     */
    public static class ImageAdvert {
        private String image;
        private String base64Image;
        private String link;

        public String getImage() {
            return image;
        }

        public String getBase64Image() {
            return base64Image;
        }

        public String getLink() {
            return link;
        }
    }

    public static class AdvertFormatConvert extends BaseConvert<AdvertFormat> {
    }
}
