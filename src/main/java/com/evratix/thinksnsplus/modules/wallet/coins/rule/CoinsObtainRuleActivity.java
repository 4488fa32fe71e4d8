/*
 * Standalone host for the coin-earning rules page. start packs an already loaded task list into
 * the intent extras, and getFragment hands those extras to the fragment so it can show the list
 * without reloading. The activity also wires the fragment's invited-list button to open
 * InvitedUserListActivity.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ZhiyiTaskBean;
import com.evratix.thinksnsplus.modules.wallet.coins.invited.list.InvitedUserListActivity;

import java.util.ArrayList;
import java.util.List;

public class CoinsObtainRuleActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return newRuleFragment();
    }

    protected CoinsObtainRuleFragment newRuleFragment() {
        CoinsObtainRuleFragment fragment = CoinsObtainRuleFragment.newInstance(getIntent().getExtras());
        // Must be set here, because the fragment's invite-count click handler calls this listener
        // without a null check.
        fragment.setInvitedViewListener(() -> startActivity(new Intent(this, InvitedUserListActivity.class)));
        return fragment;
    }

    @Override
    protected void componentInject() {
        // The cast to the contract view works because the container fragment, built by
        // getFragment, implements CoinsObtainRuleContract.View.
        DaggerCoinsObtainRuleComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .coinsObtainRuleModule(new CoinsObtainRuleModule((CoinsObtainRuleContract.View) mContanierFragment))
                .build().inject(this);
    }

    /**
     * @param context
     * @param data    这里需要传递任务列表，我们这几不重新加载列表，而是直接使用之前的列表数据
     */
    public static void start(Context context, List<ZhiyiTaskBean> data) {
        Intent intent = new Intent(context, CoinsObtainRuleActivity.class);
        Bundle bundle = new Bundle();
        // Callers must pass an ArrayList; any other List implementation makes this cast throw
        // ClassCastException.
        bundle.putParcelableArrayList(CoinsObtainRuleFragment.TASK_LIST_KEY, (ArrayList<? extends Parcelable>) data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
