/*
 * Shows the find page, a set of entry buttons, and opens each module's screen when its button is
 * tapped. It has no presenter and loads nothing: initView and initData are empty, and onClick maps
 * each view id to an activity. formatHighlightText is a static helper that colors marked parts of
 * a text and needs no instance of this fragment.
 */
package com.evratix.thinksnsplus.modules.home.find;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.common.utils.ColorPhrase;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.FindRepository;
import com.evratix.thinksnsplus.modules.home.find.circle.CircleRankActivity;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerActivity;
import com.evratix.thinksnsplus.modules.infomation.container.InfoActivity;
import com.evratix.thinksnsplus.modules.qa.QAActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeActivity;
import com.evratix.thinksnsplus.modules.users.container.UsersActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.rule.CoinsObtainRuleActivity;

/**
 * 发现：各模块的入口
 */
public class FindFragment extends TSFragment {

    CombinationButton mFindInfo;
    CombinationButton mFindFollowCircle;
    CombinationButton mFindBuy;
    CombinationButton mFindKownledge;
    CombinationButton mFindEarnGold;

    FindRepository repository;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    /**
     * "<圈子>周榜排名<3>名"：尖括号里的部分用主题色，括号去掉
     */
    public static CharSequence formatHighlightText(String text) {
        // Colors are read from the application context on every call, so this works without an
        // attached fragment. Example: for "<A>b<C>" the result is "AbC" with A and C in the theme
        // color and b in the content color.
        return ColorPhrase.from(text).withSeparator("<>")
                .innerColor(ContextCompat.getColor(AppApplication.getContext(), R.color.themeColor))
                .outerColor(ContextCompat.getColor(AppApplication.getContext(), R.color.important_for_content))
                .format();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.find);
    }

    @Override
    protected int setLeftImg() {
        // 0 is not a valid resource id, so no drawable is given for the left toolbar image.
        return 0;
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initData() {
    }

    /**
     * Each listed id opens one screen; unlisted ids and the topic entry do nothing. The people
     * entry goes through UsersActivity.start instead of a plain Intent.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_info:
                startActivity(new Intent(mActivity, InfoActivity.class));
                break;
            case R.id.find_follow_circle:
                startActivity(new Intent(mActivity, CircleRankActivity.class));
                break;
            case R.id.find_buy:
                startActivity(new Intent(mActivity, GoodsHomeActivity.class));
                break;
            case R.id.find_kownledge:
                startActivity(new Intent(mActivity, KownledgeContainerActivity.class));
                break;
            case R.id.find_earn_gold:
                // Same destination as the earn-gold tab of the home screen.
                startActivity(new Intent(mActivity, CoinsObtainRuleActivity.class));
                break;
            case R.id.find_person:
                UsersActivity.start(mActivity);
                break;
            case R.id.find_topic:
                // 话题：应用里没有话题页
                break;
            case R.id.find_qa_topic:
                startActivity(new Intent(mActivity, QAActivity.class));
                break;
            default:
                break;
        }
    }
}
