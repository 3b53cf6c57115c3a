/*
 * Retrofit declaration of a form-encoded POST to the compliance white-list endpoint; the prefix
 * path segment is marked encoded, so a host URL containing slashes is inserted without escaping.
 */
package com.dallevex.nimogameassist.gdpr.http;

import com.dallevex.nimogameassist.bean.response.user.WhiteListResponse;
import com.dallevex.nimogameassist.core.http.annotation.ModuleParam;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GdprService {

    @FormUrlEncoded
    @ModuleParam(value = "COMMON")
    @POST("{prefix}/oversea/nimo/api/v1/cancelAccount/complianceWhiteList")
    Observable<WhiteListResponse> getWhiteList(@Path(value = "prefix", encoded = true) String hostUrl, @Field("body") String body, @Field("keyType") int keyType);
}
