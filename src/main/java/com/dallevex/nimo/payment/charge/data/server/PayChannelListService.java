/*
 * Retrofit interface for the supported pay-channel list: a form-encoded POST with keyType and body
 * fields and countryCode in the URL path, returning an RxJava Observable of BaseBean wrapping
 * PayChannelDataBean.
 */
package com.dallevex.nimo.payment.charge.data.server;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.payment.charge.data.bean.PayChannelDataBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Description: <PayChannelListService> 获取支持支付渠道列表接口
 *
 */
public interface PayChannelListService {

    /**
     * The absolute URL makes Retrofit ignore the client's base URL for this call.
     */
    @FormUrlEncoded
    @POST("https://pay.service.example/oversea/app/api/v2/payChannel/channelList/{countryCode}")
    Observable<BaseBean<PayChannelDataBean>> loadPayChannelList(@Field("keyType") int configType,
                     @Field("body") String body,
                                                    @Path("countryCode") String countryCode);
}
