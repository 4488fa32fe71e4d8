package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.AllAdverListBean;

import java.util.List;

import retrofit2.http.GET;
import rx.Observable;

/**
 * 全站通用：广告位
 */
public interface CommonClient {

    /**
     * 所有广告位及其广告
     */
    @GET("api/v2/advertisingspace")
    Observable<List<AllAdverListBean>> getAllAdverts();
}
