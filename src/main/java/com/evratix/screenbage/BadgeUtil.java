/*
 * Sets a launcher badge count by storing it in a notification's number and broadcasting a
 * badge-update intent that names the app's package and its launcher activity. One instance is kept
 * for the whole process.
 */
package com.evratix.screenbage;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标：随通知设置数量，并以广播通知支持角标的启动器
 */
public class BadgeUtil {

    private static BadgeUtil sInstance;
    private final Context mContext;

    private BadgeUtil(Context context) {
        // Holding the application context keeps the singleton from retaining an activity.
        mContext = context.getApplicationContext();
    }

    /**
     * synchronized so that concurrent first calls create only one instance; the contexts passed in
     * later calls are ignored.
     */
    public static synchronized BadgeUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BadgeUtil(context);
        }
        return sInstance;
    }

    public void setBadge(Notification notification, int count) {
        notification.number = count;
        Intent launcher = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", mContext.getPackageName());
        // The class extra is null when the package has no launch intent.
        intent.putExtra("badge_count_class_name", launcher == null ? null : launcher.getComponent().getClassName());
        mContext.sendBroadcast(intent);
    }
}
