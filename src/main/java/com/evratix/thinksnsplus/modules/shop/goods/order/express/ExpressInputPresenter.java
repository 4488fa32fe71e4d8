/*
 * Sends express details for an order to ShopRepository. submitExpressInfo asks the view whether an
 * existing record is present. Without one, it splits the entered text into tracking numbers and
 * adds them; with one, it updates that record. It shows a loading snack when the request starts,
 * then a success or error snack when it ends, and posts an event bus message so other screens can
 * refresh the order or the express record. repository is set by member injection after
 * construction, so it is null inside the constructor.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import rx.Observable;

public class ExpressInputPresenter extends AppBasePresenter<ExpressInputContract.View>
        implements ExpressInputContract.Presenter {

    /**
     * Filled in by ExpressInputPresenterMembersInjector after the constructor has run.
     */
    @Inject
    ShopRepository repository;

    @Inject
    public ExpressInputPresenter(ExpressInputContract.View rootView) {
        super(rootView);
    }

    @Override
    public void submitExpressInfo(Long company, String number) {

        Observable submit;

        // add express
        if (mRootView.getExpressInfo() == null) {

            // Add mode rejects text with no letters or digits. For example, " -, " yields no
            // numbers, so the error is shown and the repository is never called.
            if (splitNumbers(number).length <= 0) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.express_nun_error));
                return;
            }

            SendExpressBean send = new SendExpressBean();
            send.setOrder_id(mRootView.getGoodsOrder().getId());
            send.setCompany_id(company);
            // A single number goes into number, several go into numbers. For example, "AB12, CD34"
            // splits into two and is sent as numbers.
            if (splitNumbers(number).length == 1) {
                send.setNumber(splitNumbers(number)[0]);
            } else {
                send.setNumbers(splitNumbers(number));
            }

            submit = repository.addExpress(send);
        } else {
            // edit express info
            submit = repository.updExpress(mRootView.getExpressInfo().getId(), company, number, null);
        }

        // doOnSubscribe shows the loading snack when the request is subscribed. The subscription
        // is registered through addSubscription.
        addSubscription(submit
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(
                        mRootView.getExpressInfo() == null ?
                                mContext.getString(R.string.uploading) :
                                mContext.getString(R.string.editing)
                ))
                .subscribe(new BaseSubscriber<ExpressInfoBean>() {
                    @Override
                    protected void onSuccess(ExpressInfoBean bean) {
                        // Showing this message starts the fragment's delayed finish in
                        // showSnackSuccessMessage.
                        mRootView.showSnackSuccessMessage(
                                mRootView.getExpressInfo() == null ?
                                        mContext.getString(R.string.upload_success) :
                                        mContext.getString(R.string.edit_success));

                        // With an order, its express count goes up by one and the whole order is
                        // posted; for example, a count of 2 becomes 3. Without an order, the
                        // returned bean is posted instead. This branch runs in both add and edit
                        // mode.
                        if (mRootView.getGoodsOrder() != null) {
                            GoodsOrderBean orderBean = mRootView.getGoodsOrder();
                            orderBean.setExpresses_count(orderBean.getExpresses_count() + 1);
                            EventBus.getDefault().post(orderBean, "event_update_goods_order");
                        } else {
                            EventBus.getDefault().post(bean, "event_update_goods_order_express");
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The base handling runs first, then the server's message is shown.
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable e) {
                        // Unexpected errors show the fixed upload failure text in both add and
                        // edit mode.
                        super.onException(e);
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.upload_fail));
                    }
                }));

    }

    /**
     * 分割订单字符，解析出所有订单号
     *
     * @param number 字符串
     * @return 解析订单后的数组
     */
    private String[] splitNumbers(String number) {
        // Each maximal run of ASCII letters and digits becomes one number, and every other
        // character acts as a separator. For example, "AB12, cd-34" gives ["AB12", "cd", "34"].
        List<String> list = new ArrayList<>();
        Matcher matcher = Pattern.compile("[A-Za-z0-9]+").matcher(number);
        while (matcher.find()) {
            if (!matcher.group().isEmpty()) {
                list.add(matcher.group());
            }
        }
        // Returns an empty array, never null, when nothing matches.
        String[] values = new String[list.size()];
        list.toArray(values);
        return values;
    }
}
