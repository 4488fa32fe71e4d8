/*
 * Binds the ranking rows shown below the top three. Each row shows a rank, name, amount and
 * avatar. A row with a user also opens that user's personal center on tap and may show a
 * verification badge. A row without a user resets these views, so a recycled row keeps nothing
 * from its last binding.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserRankBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.IconTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserRankAdapter extends CommonAdapter<UserRankBean> {

    UserRankAdapter(Context context, int layoutId, List<UserRankBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, UserRankBean userRankBean, int position) {
        convertRank(holder,userRankBean,position);
    }

    /**
     * A protected hook, so a subclass can bind rows differently while convert stays the adapter's
     * entry point.
     */
    protected void convertRank(ViewHolder holder, UserRankBean userRankBean, int position){
        bindRankItem(holder,userRankBean,position);
    }

    /**
     * bind data of rank item
     */
    private void bindRankItem(ViewHolder holder, UserRankBean userRankBean, int position) {
        // Rows do not skip entries without a user; such a row shows only its rank and amount.
        holder.setText(R.id.tv_rank,userRankBean.getRank());
        if (userRankBean.getUser() == null) {
            holder.setText(R.id.tv_name, "");
            holder.setText(R.id.tv_gold, String.valueOf(userRankBean.getAmount_count()));
            // An empty UserInfoBean is passed so the avatar view is reset rather than left showing
            // the previous user.
            ImageUtils.loadCircleUserHeadPic(new UserInfoBean(), holder.getView(R.id.iv_head));
            // Clears any listener from an earlier binding, since this row has no user to open.
            holder.getConvertView().setOnClickListener(null);
            holder.setVisible(R.id.icon_certify_text, View.GONE);
            return;
        }
        holder.setText(com.evratix.thinksnsplus.R.id.tv_name, userRankBean.getUser().getName());
        holder.setText(R.id.tv_gold,String.valueOf(userRankBean.getAmount_count()));

        ImageUtils.loadCircleUserHeadPic(userRankBean.getUser(), holder.getView(R.id.iv_head));
        // Taps are throttled to one per second, so a quick double tap opens the personal center
        // only once.
        RxView.clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    PersonalCenterFragment.startToPersonalCenter(holder.getConvertView().getContext(),userRankBean.getUser());
                });
        IconTextView auth_icon = holder.getView(R.id.icon_certify_text);
        // The badge shows only for verified status 1; an empty slogan clears the badge text, so a
        // recycled row shows nothing from a previous user.
        if (userRankBean.getUser().getVerified() != null && userRankBean.getUser().getVerified().getStatus() == 1) {
            auth_icon.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(userRankBean.getUser().getVerified().getSlogan())) {
                auth_icon.setTextStr(userRankBean.getUser().getVerified().getSlogan());
            } else {
                auth_icon.setTextStr("");
            }
            // The icon resource is chosen from the verification type.
            auth_icon.setIconRes(ImageUtils.getVerifyResourceIdForText(userRankBean.getUser().getVerified().getType()));

        } else {
            auth_icon.setVisibility(View.GONE);

        }
    }

}
