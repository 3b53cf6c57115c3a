/*
 * Declares Retrofit calls for a group URL list and for an anchor's union and guild status. These
 * are a company-info check, a guild management check built from many path values, and the user's
 * signed contract info. Three of the four calls share CheckUnionAccountRequest as their body, and
 * each returns an RxJava Observable.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.usersystem.serviceapi.request.CheckUnionAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.WhatsAppUrlRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.NewUnionAccountResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UnionAccountResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UserSignContractInfoRsp;
import com.dallevex.nimo.usersystem.serviceapi.response.WhatsAppUrlResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GetWhatsAppUrlService {

    @POST("https://other.liveapp.example/oversea/nimo/api/v2/whatsapp/groupUrlListV2")
    Observable<WhatsAppUrlResponse> getWhatsAppGroupUrlList(@Body WhatsAppUrlRequest requestBody);

    /**
     * This check goes to the pay host with the body alone. boolNewUnionAccount instead reaches the
     * guild host and also needs the user id, language, lcId, country and keyType in the path.
     */
    @POST("https://pay.liveapp.example/oversea/nimo/api/v1/anchor/companyInfoForApp")
    Observable<UnionAccountResponse> boolUnionAccount(@Body CheckUnionAccountRequest requestBody);

    /**
     * Six segments follow in fixed order. The long and int values can never be null, while a null
     * language or countryCode makes Retrofit throw. For example, udbUserId 77, language en, lcId
     * 1, countryCode US and keyType 2 end the path in /77/en/1/US/2.
     */
    @POST("https://guild.liveapp.example/oversea/nimo/api/v1/guildAdmin/getGuildManageInfo" + "/{udbUserId}" + "/{language}" + "/{lcId}" +
            "/{countryCode}" + "/{keyType}")
    Observable<NewUnionAccountResponse> boolNewUnionAccount(@Body CheckUnionAccountRequest requestBody,
                                                            @Path("udbUserId") long udbUserId,
                                                            @Path("language") String language,
                                                            @Path("lcId") int lcId,
                                                            @Path("countryCode") String countryCode,
                                                            @Path("keyType") int keyType);

    /**
     * 获取用户签约合同信息
     */
    @POST("https://guild.liveapp.example/oversea/nimo/api/v1/guild/getUserSignContractInfo" + "/{udbUserId}" + "/{keyType}")
    Observable<UserSignContractInfoRsp> getUserSignContractInfo(@Body CheckUnionAccountRequest requestBody,
                                                                @Path("udbUserId") long udbUserId,
                                                                @Path("keyType") int keyType);



}
