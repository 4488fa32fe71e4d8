/*
 * Builds the home page: a status bar spacer, a search entry, an advert banner, a one-row grid of
 * five module entries and a child fragment holding the dynamic list. initView wires the views and
 * taps; initData fetches the adverts and fills mAdverts and the banner from the first advert
 * space. The banner's click handler reads mAdverts by position, and openClassify follows the grid
 * order, so a change on one side must follow on the other.
 */
package com.evratix.thinksnsplus.modules.home.main;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.HomeTopClassifyBean;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.source.repository.HomeRepository;
import com.evratix.thinksnsplus.modules.activities.container.ActivitiesActivity;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerActivity;
import com.evratix.thinksnsplus.modules.infomation.container.InfoActivity;
import com.evratix.thinksnsplus.modules.qa.QAActivity;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页：搜索入口、顶部广告与分类频道，下面是视频动态列表
 */
public class MainFragment extends TSFragment {

    View mStatusBarPlaceholder;
    AppBarLayout mAppBarLayout;
    Banner mTopBanner;
    RecyclerView mRvTopClassify;
    TextView tvHomeTopSearch;
    Toolbar mMainToolbar;
    LinearLayout mLlMainCoanter;
    ImageView mTopRightIcon;

    /**
     * Adverts of the banner in display order; banner position p is mAdverts.get(p), so this list
     * and the banner images must be replaced together.
     */
    private final List<RealAdvertListBean> mAdverts = new ArrayList<>();

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // With the base status view turned off, this spacer gets the status bar's height so the
        // content starts below the bar.
        mStatusBarPlaceholder.getLayoutParams().height = DeviceUtils.getStatuBarHeight(getActivity());
        // The order here must match openClassify: 0 knowledge, 1 goods, 2 information, 3 question,
        // 4 activities.
        List<HomeTopClassifyBean> classifies = Arrays.asList(
                new HomeTopClassifyBean(getString(R.string.kownledge), R.mipmap.ico_home_kownledge),
                new HomeTopClassifyBean(getString(R.string.goods), R.mipmap.ico_home_shop),
                new HomeTopClassifyBean(getString(R.string.information), R.mipmap.ico_home_info),
                new HomeTopClassifyBean(getString(R.string.question), R.mipmap.ico_home_qa),
                new HomeTopClassifyBean(getString(R.string.activities), R.mipmap.ico_home_activities));
        // One column per entry, so the five entries fit in a single row.
        mRvTopClassify.setLayoutManager(new GridLayoutManager(getActivity(), classifies.size()));
        HomeTopClassifyAdapter adapter = new HomeTopClassifyAdapter(getActivity(), R.layout.item_home_top_classify, classifies);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                openClassify(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvTopClassify.setAdapter(adapter);
        tvHomeTopSearch.setOnClickListener(v -> SearchContainerActivity.start(mActivity, 0));
        // Image loading is left to ImageUtils; a tap reads the advert at the same position from
        // mAdverts and passes on its link and title.
        mTopBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                ImageUtils.loadImageDefault(imageView, path);
            }
        }).setOnBannerListener(position -> RealAdvertListBean.handleAdervtClick(getActivity(),
                mAdverts.get(position).getAdvertFormat().getImage().getLink(), mAdverts.get(position).getTitle()));
        // A restored child fragment manager may already hold the list, so adding only when the
        // container is empty keeps one DynamicFragment after the view is rebuilt.
        if (getChildFragmentManager().findFragmentById(R.id.ll_main_contiaenr) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.ll_main_contiaenr, DynamicFragment.newInstance(ApiConfig.DYNAMIC_TYPE_ONLY_VIDEO)).commit();
        }
    }

    @Override
    protected void initData() {
        // The repository is built here from the app component's service manager rather than
        // injected. bindToLifecycle ends the subscription with the fragment's lifecycle.
        new HomeRepository(AppApplication.getAppComponent().serviceManager()).getAllAdverts()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<List<AllAdverListBean>>() {
                    @Override
                    protected void onSuccess(List<AllAdverListBean> spaces) {
                        // Only the first advert space is used; nothing changes when there are no
                        // spaces or the first one has no advert list.
                        if (spaces.isEmpty() || spaces.get(0).getMRealAdvertListBeen() == null) {
                            return;
                        }
                        // Clearing first makes a reload replace the adverts instead of appending
                        // to them.
                        mAdverts.clear();
                        mAdverts.addAll(spaces.get(0).getMRealAdvertListBeen());
                        // Images follow the order of mAdverts; with three adverts, banner position
                        // 2 shows advert 2's image and a tap there opens advert 2's link.
                        List<String> images = new ArrayList<>();
                        for (RealAdvertListBean advert : mAdverts) {
                            images.add(advert.getAdvertFormat().getImage().getImage());
                        }
                        mTopBanner.setImages(images).start();
                    }
                });
    }

    /**
     * 分类频道：知识、商城、资讯、问答、活动
     */
    private void openClassify(int position) {
        // Position 4 and any value above 3 fall to the default, the activities screen.
        switch (position) {
            case 0:
                startActivity(new Intent(mActivity, KownledgeContainerActivity.class));
                break;
            case 1:
                startActivity(new Intent(mActivity, GoodsHomeActivity.class));
                break;
            case 2:
                startActivity(new Intent(mActivity, InfoActivity.class));
                break;
            case 3:
                startActivity(new Intent(mActivity, QAActivity.class));
                break;
            default:
                startActivity(new Intent(mActivity, ActivitiesActivity.class));
                break;
        }
    }
}
