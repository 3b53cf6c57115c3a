/*
 * Retrofit declarations for the two Discord calls. Both are form-encoded POSTs tagged with
 * ModuleParam COMMON, carrying only a keyType field and an already encrypted body field; the
 * caller does the encryption.
 */
package com.dallevex.nimogameassist.httpapi;

import com.dallevex.nimogameassist.bean.response.GetAuthorizationLinkRsp;
import com.dallevex.nimogameassist.bean.response.GetDiscordSwitchRsp;
import com.dallevex.nimogameassist.core.http.annotation.ModuleParam;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * In both methods the prefix is marked encoded, so the base URL goes into the path as given, while
 * clientType is escaped normally; the parameter order here is the order in which callers pass
 * arguments.
 */
public interface DiscordService {

    /**
     * 开关开放接口
     */
    @ModuleParam("COMMON")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/discord/getDiscordSwitch")
    Observable<GetDiscordSwitchRsp> getDiscordSwitch(@Path(value = "prefix", encoded = true) String url,
                                                     @Field("keyType") String keyType, @Field("body") String body);


    /**
     * 获取discord授权链接
     */
    @ModuleParam("COMMON")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/discord/getAuthorizationLink/{clientType}")
    Observable<GetAuthorizationLinkRsp> getAuthorizationLink(@Path(value = "prefix", encoded = true) String url,
                                                             @Path("clientType") String clientType,
                                                             @Field("keyType") String keyType,
                                                             @Field("body") String body);

}
