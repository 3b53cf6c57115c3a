/*
 * Posts keyType and body as form fields to fetch the bonus user list, with no countryCode path
 * parameter, and returns a BaseBean-wrapped BonusUserListBean.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.BonusUserListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BonusUserService {

    @POST("https://pay.nimo.tv/oversea/nimo/api/v1/activity/bonusList")
    @FormUrlEncoded
    Observable<BaseBean<BonusUserListBean>> getBonusUserList(@Field("keyType") int keyType,
                                                             @Field("body") String body);
}
