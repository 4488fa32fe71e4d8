/*
 * Helpers for the device's audio: one asks the media scanner to index a file or the public music
 * folder, and the other reads music entries from MediaStore into AudioBean objects.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;

import com.evratix.thinksnsplus.data.beans.audio.AudioBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机音频
 */
public class AudioUtils {

    /**
     * 扫描文件，让媒体库收录新的音频；path 为空时扫描外部存储的音乐目录
     */
    public static void mediaScannerConnection(Context context, String path) {
        if (path == null) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath();
        }
        // The scan runs asynchronously, and with no callback the caller is not told when new files
        // reach the media store.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * 媒体库中的音乐，按标题排序
     */
    public static List<AudioBean> getAudioList(Context context) {
        List<AudioBean> list = new ArrayList<>();
        // Reads only rows flagged as music, sorted by title; the order of the projection fixes the
        // column indexes 0 to 3 used below.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        // A null cursor yields an empty list.
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            list.add(new AudioBean(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return list;
    }
}
