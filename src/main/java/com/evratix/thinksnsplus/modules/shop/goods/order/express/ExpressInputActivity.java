/*
 * Hosts the screen for entering express details. start packs an optional existing express record
 * and the order into intent extras. getFragment builds the fragment from those extras.
 * componentInject then wires the presenter to that fragment through the Dagger component.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;

public class ExpressInputActivity extends TSActivity {


    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    /**
     * 填写快递信息
     */
    protected ExpressInputFragment createFragment() {
        return ExpressInputFragment.newInstance(getIntent().getExtras());
    }


    /**
     * The cast needs mContanierFragment to be the ExpressInputFragment from getFragment, which
     * implements the View contract. If the field were still null, the module would hold null and
     * the view provider would throw on get.
     */
    @Override
    protected void componentInject() {
        DaggerExpressInputComponent.builder()
                .appComponent(AppApplication.Companion.getAppComponent())
                .expressInputModule(new ExpressInputModule((ExpressInputContract.View) ExpressInputActivity.this.mContanierFragment))
                .build()
                .inject(ExpressInputActivity.this);
    }

    /**
     * Passing null info opens the screen in add mode. A non-null info opens it in edit mode with
     * the company and number prefilled.
     */
    public static void start(Context context, ExpressInfoBean info, GoodsOrderBean order) {
        Intent intent = new Intent(context, ExpressInputActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ExpressInputFragment.EXTRA_EXPRESS_INFO, info);
        bundle.putParcelable(ExpressInputFragment.EXTRA_GOOD_ORDER, order);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
