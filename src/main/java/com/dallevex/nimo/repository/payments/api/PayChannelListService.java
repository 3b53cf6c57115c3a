/*
 * Loads the pay channel list for one country. keyType and body are sent as form fields and
 * countryCode is substituted into the absolute URL path, so Retrofit's base URL plays no part; the
 * response is a BaseBean-wrapped PayChannelDataBean.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.PayChannelDataBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PayChannelListService {
    @POST("https://pay.nimo.tv/oversea/nimo/api/v2/payChannel/channelList/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<PayChannelDataBean>> loadPayChannelList(@Field("keyType") int keyType,
                                                                @Field("body") String body,
                                                                @Path("countryCode") String countryCode);
}
