/*
 * Maps a UserInfoBean to and from a JSON column through BaseConvert.
 */
package com.evratix.thinksnsplus.data.source.local.converter;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

public class UserInfoConverter extends BaseConvert<UserInfoBean> {
}
