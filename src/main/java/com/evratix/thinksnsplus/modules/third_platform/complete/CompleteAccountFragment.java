/*
 * Lets the user type a name and submits it to the presenter along with the provider and access
 * token taken from the hosting activity's intent. completeSuccess only closes the screen.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.view.View;
import android.widget.EditText;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;

public class CompleteAccountFragment extends TSFragment<CompleteAccountContract.Presenter> implements CompleteAccountContract.View {

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_complete_account;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.complete_account);
    }

    @Override
    protected void initView(View rootView) {
        EditText name = rootView.findViewById(R.id.et_user_name);
        // The extras and the text are read when the button is clicked, not when the view is built,
        // and the name is passed exactly as typed, empty text included.
        rootView.findViewById(R.id.bt_sure).setOnClickListener(v -> mPresenter.completeAccount(
                mActivity.getIntent().getStringExtra(CompleteAccountActivity.PROVIDER),
                mActivity.getIntent().getStringExtra(CompleteAccountActivity.ACCESS_TOKEN), name.getText().toString()));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void completeSuccess() {
        // The activity is finished without setting any result.
        mActivity.finish();
    }
}
