/*
 * Retrofit endpoint declarations for the purchase flow: product details, order creation and
 * in-app-purchase charge creation. Each is a POST that sends its map as the request body and
 * returns its result as an Observable of BaseNetResp.
 */
package app.buy.pay;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.buy.bean.BuyLessonInfo;
import com.alvetro.buy.bean.BuyOrderInfo;

import app.internal.IapChargeInfo;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BuyApi {

    /**
     * 获取商品详情
     */
    @POST("/api/home/spu")
    Observable<BaseNetResp<BuyLessonInfo>> fetchLessonInfo(@Body Map<String, Object> params);


    /**
     * 创建订单
     */
    @POST("/api/trade/order/create")
    Observable<BaseNetResp<BuyOrderInfo>> createOrder(@Body Map<String, Object> params);


    /**
     * 创建Iap order
     */
    @POST("/api/trade/charge/iap")
    Observable<BaseNetResp<IapChargeInfo>> createIapCharge(@Body Map<String, Object> params);


}
