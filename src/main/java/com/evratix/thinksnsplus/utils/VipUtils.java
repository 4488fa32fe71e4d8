/*
 * Membership checks on a user's VIP record, with TimeUtils converting the UTC end time to local
 * milliseconds.
 */
package com.evratix.thinksnsplus.utils;

import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * 会员
 */
public class VipUtils {

    /**
     * 会员信息存在且未到期才是会员
     */
    public static boolean checkIsMember(UserInfoBean.VipBean vip) {
        // A record whose end time is not later than now counts as expired.
        return vip != null && TimeUtils.utc2LocalLong(vip.getEnd_time()) > System.currentTimeMillis();
    }

    /**
     * UTC 到期时间显示为本地日期 yyyy-MM-dd
     */
    public static String getVipEndTimeDisplay(String endTime) {
        return TimeUtils.getYeayMonthDay(TimeUtils.utc2LocalLong(endTime));
    }
}
