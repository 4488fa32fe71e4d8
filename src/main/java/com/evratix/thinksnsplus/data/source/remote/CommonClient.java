/*
 * Groups the site-wide calls: advert spaces, the bootstrap configuration, and membership. For
 * membership, a VIP order is posted as form fields and the exchange call returns the updated user.
 * The order reply stays a raw JsonObject rather than a bean, so callers read its fields
 * themselves.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 全站通用：广告位、系统配置、会员
 */
public interface CommonClient {

    /**
     * 所有广告位及其广告
     */
    @GET("api/v2/advertisingspace")
    Observable<List<AllAdverListBean>> getAllAdverts();

    /**
     * Takes no parameters; the server's bootstrap settings are mapped into SystemConfigBean.
     */
    @GET("api/v2/bootstrappers")
    Observable<SystemConfigBean> getBootstrappersInfo();

    /**
     * 会员卡配置；exchange 为当前用户升级后的到期时间
     */
    @GET("api/v2/vip/config")
    Observable<VipConfigBean> getVipConfig();

    /**
     * 下会员订单，pay_data.order_info 交给支付服务
     */
    @FormUrlEncoded
    @POST("api/v2/vip/orders")
    Observable<JsonObject> createVipOrder(@Field("level") String level, @Field("duration") String duration,
                                          @Field("pay_method") String payMethod);

    /**
     * 黄金会员剩余时长折算升级为黑金会员
     */
    @POST("api/v2/vip/exchange")
    Observable<UserInfoBean> exchangeVip();
}
