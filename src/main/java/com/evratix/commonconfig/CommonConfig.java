package com.evratix.commonconfig;

import android.content.Context;
import android.text.TextUtils;

import com.evratix.commonconfig.upgrade.UpgradeChecker;

public class CommonConfig {

    public static boolean debug = false;
    public static boolean checked = false;

    /**
     * @param context    上下文
     * @param isDebug    是否是 debug 模式
     * @param domainName 你部署的网站域名，以 https://开头， 如 https://wwww.yourdomain.com
     */
    public static void init(Context context, boolean isDebug, String domainName) {
        // An empty or null domain stops init before any check is scheduled or the debug flag is
        // set.
        if (TextUtils.isEmpty(domainName)) {
            throw new RuntimeException("服务器地址信息不能为空，基础样例：https://sample.example");
        }
        // The application context is passed so the check never holds on to an activity.
        UpgradeChecker.checkDomain(context.getApplicationContext(), domainName);
        debug = isDebug;
    }

    /**
     * 调用者可以根据需要，改写较为频繁的地方调用这个方法，促使检查升级
     *
     * @param context    上下文
     * @param domainName 你部署的网站域名，以 https://开头， 如 https://wwww.yourdomain.com
     */
    public static void checkUpgrade(Context context, String domainName) {
        // Goes through the same once-per-second throttle as init, so frequent calls are cheap.
        UpgradeChecker.checkDomain(context.getApplicationContext(), domainName);
    }
}
