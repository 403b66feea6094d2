package app.buy.pay;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.buy.bean.BuyLessonInfo;
import com.alvetro.buy.bean.BuyOrderInfo;

import app.internal.IapChargeInfo;

import java.util.Map;

import l.c.k_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints. Each posts params as the request body and returns the result wrapped in
 * BaseNetResp.
 */
public interface BuyApi {

    /**
     * 获取商品详情
     */
    @POST("/api/home/spu")
    k_2<BaseNetResp<BuyLessonInfo>> fetchLessonInfo(@Body Map<String, Object> params);


    /**
     * 创建订单
     */
    @POST("/api/trade/order/create")
    k_2<BaseNetResp<BuyOrderInfo>> createOrder(@Body Map<String, Object> params);


    /**
     * 创建Iap order
     */
    @POST("/api/trade/charge/iap")
    k_2<BaseNetResp<IapChargeInfo>> createIapCharge(@Body Map<String, Object> params);


}
