/*
 * Retrofit endpoint that posts a form-encoded "body" field to "{prefix}/upgrade"; encoded = true
 * inserts prefix unescaped so it may contain slashes, and the reply parses into
 * UpdateVersionInfoRsp.
 */
package com.dallevex.nimogameassist.version;

import com.dallevex.nimogameassist.bean.response.UpdateVersionInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UpdateVersionService {
    @FormUrlEncoded
    @POST("{prefix}/upgrade")
    Observable<UpdateVersionInfoRsp> updateVersionInfo(@Path(value = "prefix", encoded = true) String prefix, @Field("body") String body);
}
