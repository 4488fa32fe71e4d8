/*
 * Decides whether to verify a domain. A call acts only if at least one second has passed since the
 * last call that acted, and it starts an `UpgradeCheckTask` only when the domain differs from the
 * one last verified.
 */
package com.evratix.commonconfig.upgrade;

import android.content.Context;

import com.evratix.commonconfig.CommonConfig;

public final class UpgradeChecker {

    private static long lastCheckTime;

    public static void checkDomain(Context context, final String domain) {
        CommonConfig.checked = true;
        boolean needCheckDomain = false;
        // checks run at most once per second
        if (System.currentTimeMillis() - lastCheckTime >= 1000) {
            // The timestamp is updated even when no task starts, so a call within a second is
            // dropped rather than deferred.
            lastCheckTime = System.currentTimeMillis();
            String verifiedDomain = context.getSharedPreferences("verifyPah", 0).getString("verifyKey", null);
            // A null stored value means no domain was ever verified, which never equals a domain
            // and so triggers a check.
            if (!domain.equals(verifiedDomain)) {
                needCheckDomain = true;
            }
        }

        if (needCheckDomain) {
            new UpgradeCheckTask(context, domain).execute();
        }

    }
}
