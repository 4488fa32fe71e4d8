/*
 * Works as an address picker. A tapped row goes back to the calling activity as a Parcelable extra
 * with `RESULT_OK`, and the host activity then finishes. The right toolbar button opens the
 * add-address screen for a result, and only a successful add triggers a refresh. The list is also
 * reloaded on each entry to the screen.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 收货地址列表：点一个即选中它返回，右上角新增
 */
public class GoodsAddressListFragment extends TSListFragment<GoodsAddressListContract.Presenter, GoodsAddressBean>
        implements GoodsAddressListContract.View {

    /**
     * Extra key under which the chosen address is returned to whoever started this screen for a
     * result.
     */
    public static final String BUNDLE_ADDRESS = "bundle_address";
    /**
     * Request code that lets `onActivityResult` tell the add-address result apart from others.
     */
    private static final int REQUEST_ADD = 1;

    GoodsAddressListPresenter presenter;

    @Override
    protected String setCenterTitle() {
        return getString(R.string.goods_address);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.add);
    }

    @Override
    protected void setRightClick() {
        startActivityForResult(new Intent(mActivity, AddGoodsAddressActivity.class), REQUEST_ADD);
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        CommonAdapter<GoodsAddressBean> adapter = new CommonAdapter<GoodsAddressBean>(mActivity, R.layout.item_goods_address, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, GoodsAddressBean address, int position) {
                // Name and phone are joined with two spaces. The address parts are concatenated
                // with no separator, and Java string concatenation writes "null" for any missing
                // part.
                holder.setText(R.id.tv_name, address.getName() + "  " + address.getPhone());
                holder.setText(R.id.tv_address, address.getProvince() + address.getCity() + address.getCounty() + address.getDetail());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The bean is cast to Parcelable to select that `putExtra` overload, and the cast
                // throws if the bean is not Parcelable. The caller reads it back under
                // `BUNDLE_ADDRESS`.
                mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(BUNDLE_ADDRESS, (Parcelable) mListDatas.get(position)));
                mActivity.finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add reloads the list. A cancelled add, or any other request code,
        // leaves the list as it is.
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK) {
            onRefresh(mRefreshlayout);
        }
    }
}
