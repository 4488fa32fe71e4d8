/*
 * Shows the form for adding or editing express tracking details of a goods order. onCreate reads
 * an optional existing ExpressInfoBean and the order from the arguments. A non-null info switches
 * the layout to edit mode with a single number; otherwise a multi-number field is shown. The
 * chosen company arrives as an event bus message from the company list screen and is kept in
 * expressCompany. Submit passes the company id and the trimmed text of the active field to the
 * presenter, which reads the order and info back through the getters; on success the fragment
 * closes its activity one second later.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.modules.shop.goods.order.express.company.CompanyListActivity;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.Subscription;

public class ExpressInputFragment extends TSFragment<ExpressInputContract.Presenter>
        implements ExpressInputContract.View {

    /**
     * Keys shared with ExpressInputActivity.start; both sides must use the same keys for onCreate
     * to find the parcels.
     */
    public static final String EXTRA_EXPRESS_INFO = "bundle_express_info";
    public static final String EXTRA_GOOD_ORDER = "bundle_good_order";

    @BindView(R.id.et_express_content)
    EditText mEtExpressContent;
    @BindView(R.id.txt_choose_express)
    TextView mTxtChooseExpress;
    @BindView(R.id.rl_input_number)
    RelativeLayout mRlInputNumber;
    @BindView(R.id.ll_input_numbers)
    LinearLayout mLlInputNumbers;
    @BindView(R.id.et_express_number)
    EditText mEtSingleNumber;
    @BindView(R.id.txt_submit)
    TextView mTxtSubmit;


    /**
     * Holds the delayed finish started in showSnackSuccessMessage so that onDestroyView can cancel
     * it.
     */
    Subscription subscription;
    /**
     * Null means add mode. When set, it means edit mode and supplies the record id used for the
     * update.
     */
    private ExpressInfoBean expressInfo;
    private GoodsOrderBean goodsOrder;

    /**
     * The company picked by the user, or taken from expressInfo in edit mode; its id is sent on
     * submit.
     */
    private ExpressCompany expressCompany;

    public static ExpressInputFragment newInstance(Bundle bundle) {
        ExpressInputFragment fragment = new ExpressInputFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean showToolBarDivider() {
        return true;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.input_express_info);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, which puts the screen in add mode.
        if (getArguments() != null) {
            expressInfo = getArguments().getParcelable(EXTRA_EXPRESS_INFO);
            goodsOrder = getArguments().getParcelable(EXTRA_GOOD_ORDER);
        }
    }

    private void initExpressViews() {
        if (expressInfo != null) {
            // Also seeds expressCompany, so submit works in edit mode without picking the company
            // again.
            expressCompany = expressInfo.getCompany();
            setCenterText(getString(R.string.edit_express_title));
            mTxtChooseExpress.setText(expressInfo.getCompany().getName());
            mEtSingleNumber.setText(expressInfo.getNumber());
            // Moves the cursor to the end of the prefilled number.
            mEtSingleNumber.setSelection(mEtSingleNumber.getText().length());
            mLlInputNumbers.setVisibility(View.GONE);
            mRlInputNumber.setVisibility(View.VISIBLE);
        } else {
            setCenterText(getString(R.string.input_express_info));
            mLlInputNumbers.setVisibility(View.VISIBLE);
            mRlInputNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(View rootView) {
        bindEvents();
        initExpressViews();
    }

    @Override
    public void showSnackSuccessMessage(String message) {
        super.showSnackSuccessMessage(message);
        // Finishes the host activity one second after the message is shown. The handle is kept so
        // that leaving the view earlier cancels the timer.
        subscription = Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(aLong -> getActivity().finish(), Throwable::printStackTrace);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_express_input;
    }

    private void bindEvents() {
        // Starts disabled. The watchers below enable it only when the edited field and the company
        // label are both non-blank after trimming.
        mTxtSubmit.setEnabled(false);
        // Watches the multi-number field used in add mode. For example, "  " trims to empty and
        // disables submit.
        RxTextView.textChanges(mEtExpressContent)
                .map(charSequence -> {
                    boolean full = !TextUtils.isEmpty(charSequence.toString().trim())
                            && !TextUtils.isEmpty(mTxtChooseExpress.getText().toString().trim());
                    return full;
                })
                .subscribe(aBoolean -> {
                    mTxtSubmit.setEnabled(aBoolean);
                });

        // Applies the same rule to the single-number field used in edit mode. bindEvents runs
        // before initExpressViews, so the prefilled number set there passes through this watcher.
        // Because the company label is filled first, that prefill enables submit.
        RxTextView.textChanges(mEtSingleNumber)
                .map(charSequence -> {
                    boolean full = !TextUtils.isEmpty(charSequence.toString().trim())
                            && !TextUtils.isEmpty(mTxtChooseExpress.getText().toString().trim());
                    return full;
                })
                .subscribe(aBoolean -> {
                    mTxtSubmit.setEnabled(aBoolean);
                });

        // 提交
        RxView.clicks(mTxtSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(aVoid -> {
                    // Clicks are throttled to one per second and tied to the fragment lifecycle.
                    // The number comes from mEtExpressContent in add mode and from mEtSingleNumber
                    // in edit mode, matching the layout that initExpressViews made visible.
                    mPresenter.submitExpressInfo(expressCompany.getId(),
                            expressInfo == null ?
                                    mEtExpressContent.getText().toString().trim() :
                                    mEtSingleNumber.getText().toString().trim());
                });

        // 选择物流公司
        RxView.clicks(mTxtChooseExpress)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(aVoid -> {
                    // The choice comes back as the "event_get_choose_company" event, handled by
                    // updateChooseCompany.
                    startActivity(new Intent(getActivity(), CompanyListActivity.class));
                });

    }

    @Override
    public void onDestroyView() {
        // Cancels a pending delayed finish so it cannot call getActivity().finish() after the view
        // is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    protected boolean useEventBus() {
        // Turned on so the @Subscriber method below can receive the company event.
        return true;
    }

    /**
     * 更新选择物流公司
     *
     * @param pCompany company
     */
    @Subscriber(tag = "event_get_choose_company")
    public void updateChooseCompany(ExpressCompany pCompany) {
        // Picking a company does not fire the text watchers, so the active field is rechecked
        // here. For example, an add-mode field holding "AB12" becomes submittable as soon as a
        // company is chosen.
        expressCompany = pCompany;
        mTxtChooseExpress.setText(pCompany.getName());
        mTxtSubmit.setEnabled(expressInfo == null ?
                !TextUtils.isEmpty(mEtExpressContent.getText().toString().trim()) :
                !TextUtils.isEmpty(mEtSingleNumber.getText().toString().trim()));

    }

    /**
     * Read by the presenter for the order id and to post the updated order after success.
     */
    @Override
    public GoodsOrderBean getGoodsOrder() {
        return goodsOrder;
    }

    /**
     * Null tells the presenter to add a new record rather than update one.
     */
    @Override
    public ExpressInfoBean getExpressInfo() {
        return expressInfo;
    }
}
