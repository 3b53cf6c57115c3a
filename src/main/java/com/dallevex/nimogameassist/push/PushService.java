/*
 * Retrofit interface for the four offline-push endpoints. Each method posts a form with the same
 * two fields, keyType and the encrypted body, to a path that starts with the caller's prefix.
 */
package com.dallevex.nimogameassist.push;

import com.dallevex.nimo.push.server.PushBindResponse;
import com.dallevex.nimogameassist.bean.response.push.PushGetStatusResponse;
import com.dallevex.nimogameassist.bean.response.push.PushSwitchStatusResponse;
import com.dallevex.nimo.push.server.PushUnBindResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PushService {

    /**
     * encoded = true inserts the prefix without URL-escaping, so slashes in a base such as
     * OFFLINE_PUSH_URL stay as written instead of becoming %2F.
     */
    @POST("{prefix}/oversea/nimo/api/v1/offlinepush/anchorMap/bind")
    @FormUrlEncoded
    Observable<PushBindResponse> pushBind (@Path(value = "prefix", encoded = true) String prefix, @Field("keyType") int keyType, @Field("body") String body);

    @POST("{prefix}/oversea/nimo/api/v1/offlinepush/anchorMap/unBind")
    @FormUrlEncoded
    Observable<PushUnBindResponse> unPushBind(@Path(value = "prefix", encoded = true) String prefix, @Field("keyType") int keyType, @Field("body") String body);

    @POST("{prefix}/oversea/nimo/api/v1/offlinepush/pushmessageswitch/obtainStreamPushStatus")
    @FormUrlEncoded
    Observable<PushGetStatusResponse> obtainPushStatus(@Path(value = "prefix", encoded = true) String prefix, @Field("keyType") int keyType, @Field("body") String body);

    @POST("{prefix}/oversea/nimo/api/v1/offlinepush/pushmessageswitch/changeStreamPushStatus")
    @FormUrlEncoded
    Observable<PushSwitchStatusResponse> pushSwitchStatus(@Path(value = "prefix", encoded = true) String prefix, @Field("keyType") int keyType, @Field("body") String body);
}
