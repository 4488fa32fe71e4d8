/*
 * Static, stateless helpers for converting units, money amounts and number display, plus deep
 * copies, drawing a drawable on white, and link styling.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 单位、金额、数字的转换
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 3dp at density
        // 1.5 is 4.5, plus 0.5 is 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 分转元
     */
    public static double fen2yuan(Number fen) {
        // longValue drops any fraction first, so 12.7 becomes 12 and returns 0.12; 250 gives 2.5.
        return fen.longValue() / 100d;
    }

    /**
     * 元转分，四舍五入到分
     */
    public static int yuan2fen(float yuan) {
        return Math.round(yuan * 100);
    }

    /**
     * 大数以万为单位：12345 -> 1.2万
     */
    public static String numberConvert(int number) {
        // Below 10000 the number is shown as is. Above that, it keeps at most one decimal under
        // DecimalFormat's half-even rounding: 12345 gives 1.2万 and 20000 gives 2万.
        return number < 10000 ? String.valueOf(number) : new DecimalFormat("0.#").format(number / 10000d) + "万";
    }

    /**
     * 去掉小数末尾的 0：90.0 -> 90，12.50 -> 12.5
     */
    public static String getPrettyNumber(String number) {
        // toPlainString avoids the exponent form that stripTrailingZeros can give, so 100.0
        // becomes 100, not 1E+2. Text that isn't a decimal number throws NumberFormatException.
        return new BigDecimal(number).stripTrailingZeros().toPlainString();
    }

    /**
     * 深拷贝：序列化后再读回
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T clone(T obj) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new ObjectOutputStream(bytes).writeObject(obj);
            return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            // Any failure, including a member that can't be serialized, surfaces as an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 图片画在白底上（分享用）；没有图片时用 defaultRes
     */
    public static Bitmap drawable2BitmapWithWhiteBg(Context context, Drawable drawable, int defaultRes) {
        // A drawable with no intrinsic size, such as a plain colour, is replaced by the default
        // resource.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            drawable = ContextCompat.getDrawable(context, defaultRes);
        }
        // The floor of 1 keeps createBitmap from getting a zero size if the default also has none.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 把 links 设到 textView 的文字上
     */
    public static void stringLinkConvert(TextView textView, List<Link> links, boolean underlined) {
        for (Link link : links) {
            // The passed Link objects are changed in place, so the flag stays on them if they are
            // reused.
            link.setUnderlined(underlined);
        }
        LinkBuilder.on(textView).addLinks(links).build();
    }
}
