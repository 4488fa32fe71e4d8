/*
 * Stores objects in the private "config" SharedPreferences by Java-serializing them and
 * Base64-encoding the bytes into a string. getObject reverses both steps on the same file and key,
 * so a value written by saveObject reads back under the same key.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 以序列化的形式在 SharedPreferences 里存取对象
 */
public final class SharePreferenceUtils {

    /**
     * The preferences file that both methods open; renaming it leaves every stored value
     * unreachable.
     */
    private static final String SP_NAME = "config";

    private SharePreferenceUtils() {
    }

    /**
     * null 删除该键；对象须可序列化
     */
    public static void saveObject(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        // A null object removes the key, so a later getObject returns null.
        if (object == null) {
            editor.remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the object stream's buffered bytes into the byte array before they
            // are read.
            out.close();
            editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // Failing to serialize, for example because the object is not Serializable, becomes an
            // unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 没有存过或读不出时为 null
     */
    public static Object getObject(Context context, String key) {
        String value = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT))).readObject();
        } catch (Exception e) {
            // Any failure to decode, read or load the stored class reads as absent.
            return null;
        }
    }
}
