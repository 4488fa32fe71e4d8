/*
 * Hosts InvitePicFragment with no presenter; nothing is injected.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite;

import com.evratix.baseproject.base.TSActivity;

/**
 * 邀请图：我的头像、名字与邀请码
 */
public class InvitePicActivity extends TSActivity {

    @Override
    protected InvitePicFragment getFragment() {
        return new InvitePicFragment();
    }

    @Override
    protected void componentInject() {
    }
}
