/*
 * Drill-down area picker built on TSListFragment. It refreshes when first shown, and each tap
 * records the chosen name. Until three names are chosen, the tapped area's id becomes the parent
 * id and the list refreshes with its children. On the third tap, the names are returned as the
 * activity result and the picker closes.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.AreaBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 选了省再选市、区县，三级选完把名字依次返回
 */
public class AreaListFragment extends TSListFragment<AreaListContract.Presenter, AreaBean> implements AreaListContract.View {

    /**
     * Key under which AddGoodsAddressFragment reads the chosen names.
     */
    public static final String BUNDLE_AREA = "bundle_area";

    AreaListPresenter presenter;
    /**
     * Names in pick order, for example [province, city, county]. It is an ArrayList because
     * putStringArrayListExtra needs one.
     */
    private final ArrayList<String> mChoosed = new ArrayList<>();
    /**
     * Starts at the field default of 0, the top level, and is replaced by each tapped area's id.
     */
    private long mParentId;

    @Override
    protected String setCenterTitle() {
        return getString(R.string.choose_area);
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        // Loads the top level as soon as the picker opens, with no manual pull needed.
        return true;
    }

    @Override
    public long getParentId() {
        return mParentId;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        CommonAdapter<AreaBean> adapter = new CommonAdapter<AreaBean>(mActivity, R.layout.item_area, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, AreaBean area, int position) {
                holder.setText(R.id.tv_name, area.getName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                AreaBean area = mListDatas.get(position);
                mChoosed.add(area.getName());
                // The three taps fill positions 0, 1 and 2. The first two taps each go down one
                // level, and the third returns all three names.
                if (mChoosed.size() == 3) {
                    mActivity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(BUNDLE_AREA, mChoosed));
                    mActivity.finish();
                } else {
                    mParentId = area.getId();
                    // The refresh reloads the list, and the presenter reads the new parent id
                    // through getParentId.
                    onRefresh(mRefreshlayout);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }
}
