/*
 * Form for a new shipping address. Tapping the area field opens AreaListActivity for a three-level
 * pick, and the chosen names come back in onActivityResult. The right-hand save button checks all
 * four inputs, builds a GoodsAddressBean and hands it to the presenter. addSuccess then returns
 * the created address as this activity's result and closes it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListActivity;
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListFragment;
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListFragment;

import java.util.List;

/**
 * 填收货人、电话、地区（逐级选）和详细地址，保存后带着新地址返回
 */
public class AddGoodsAddressFragment extends TSFragment<AddGoodsAddressContract.Presenter> implements AddGoodsAddressContract.View {

    /**
     * Request code matched in onActivityResult to tell the area pick apart from other results.
     */
    private static final int REQUEST_AREA = 1;
    private EditText mEtName;
    private EditText mEtPhone;
    private TextView mTvArea;
    private EditText mEtDetail;
    /**
     * Area names in province, city, county order as returned by AreaListFragment. The value is
     * null until an area has been picked.
     */
    private List<String> mArea;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_add_goods_address;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.add_goods_address);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.save);
    }

    @Override
    protected void initView(View rootView) {
        mEtName = rootView.findViewById(R.id.et_name);
        mEtPhone = rootView.findViewById(R.id.et_phone);
        mTvArea = rootView.findViewById(R.id.tv_area);
        mEtDetail = rootView.findViewById(R.id.et_detail);
        // The picker runs as a separate activity, and its answer arrives in onActivityResult.
        mTvArea.setOnClickListener(v -> startActivityForResult(new Intent(mActivity, AreaListActivity.class), REQUEST_AREA));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other result leaves an earlier pick untouched.
        if (requestCode == REQUEST_AREA && resultCode == Activity.RESULT_OK) {
            mArea = data.getStringArrayListExtra(AreaListFragment.BUNDLE_AREA);
            // Names are joined with single spaces; for example, three picked names appear as
            // "name1 name2 name3".
            mTvArea.setText(TextUtils.join(" ", mArea));
        }
    }

    @Override
    protected void setRightClick() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String detail = mEtDetail.getText().toString().trim();
        // All text fields are trimmed. Any blank field, or no area picked, shows the same tip and
        // stops.
        if (name.isEmpty() || phone.isEmpty() || mArea == null || detail.isEmpty()) {
            showSnackErrorMessage(getString(R.string.goods_address_input_tip));
            return;
        }
        GoodsAddressBean address = new GoodsAddressBean();
        address.setName(name);
        address.setPhone(phone);
        // Indexes 0, 1 and 2 map to province, city and county, following the order in which
        // AreaListFragment collects its picks.
        address.setProvince(mArea.get(0));
        address.setCity(mArea.get(1));
        address.setCounty(mArea.get(2));
        address.setDetail(detail);
        mPresenter.addAddress(address);
    }

    @Override
    public void addSuccess(GoodsAddressBean address) {
        // The cast selects the Parcelable overload of putExtra, and the address is placed under
        // GoodsAddressListFragment.BUNDLE_ADDRESS.
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(GoodsAddressListFragment.BUNDLE_ADDRESS, (Parcelable) address));
        mActivity.finish();
    }
}
