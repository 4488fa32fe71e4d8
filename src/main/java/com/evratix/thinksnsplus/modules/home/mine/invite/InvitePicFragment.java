/*
 * Invite picture page showing the logged-in user's avatar, name and invite code formatted into the
 * invite_code_format string. Everything comes from the login user held by AppApplication, with no
 * presenter and no network request.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite;

import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;

public class InvitePicFragment extends TSFragment {

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_invite_pic;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.invite_friend);
    }

    @Override
    protected void initView(View rootView) {
        UserInfoBean user = AppApplication.getmCurrentLoginAuth().getUser();
        // Without a user in the login info, the layout keeps its default contents.
        if (user == null) {
            return;
        }
        ImageUtils.loadCircleUserHeadPic(user, rootView.findViewById(R.id.iv_head_icon));
        ((TextView) rootView.findViewById(R.id.tv_user_name)).setText(user.getName());
        ((TextView) rootView.findViewById(R.id.tv_invite_code)).setText(getString(R.string.invite_code_format, user.getInvite_code()));
    }

    @Override
    protected void initData() {
    }
}
