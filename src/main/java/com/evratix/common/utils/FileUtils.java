/*
 * Static helpers for files: checking that a path exists, deleting by path, and saving a bitmap as
 * a JPEG in the app's cache directory.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(String path) {
        // A null path counts as absent instead of throwing.
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /**
     * 以 JPEG 存入应用缓存目录，返回文件路径；失败为 null
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        // fileName is resolved inside getCacheDir(), so an earlier file of the same name there is
        // overwritten.
        File file = new File(context.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A failure to open or write the stream gives null, just as a null bitmap does.
            return null;
        }
    }
}
