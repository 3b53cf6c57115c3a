/*
 * Retrofit description of the room-manager endpoints. Every method fills the {prefix} path segment
 * from its first argument, so the caller supplies the base address, and each returns an RxJava
 * Observable of the decoded response. The search call is sent as a URL-encoded form with body and
 * keyType fields, while the other four post a request object as the HTTP body.
 */
package com.dallevex.nimogameassist.live.management;

import com.calnorel.wup.nimobase.CheckRoomManagerReq;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.FireRoomManagerReq;
import com.duowan.NimoStreamer.GetRoomManagerListReq;
import com.duowan.NimoStreamer.GetRoomManagerListRsp;
import com.duowan.NimoStreamer.SetRoomManagerReq;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.bean.response.management.ManagementSearchResponse;
import com.dallevex.nimogameassist.core.http.annotation.ModuleParam;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ManagementService {
    /**
     * Because prefix is declared encoded, slashes and other reserved characters in the passed base
     * address are inserted as they are instead of being percent-escaped.
     */
    @ModuleParam(value = "SAIL_SEARCH")
    @FormUrlEncoded
    @POST("{prefix}/search/user")
    Observable<ManagementSearchResponse> search(@Path(value = "prefix", encoded = true) String url,
                                                @Field("body") String body, @Field("keyType") int keyType);

    /**
     * On each of these four methods, the UdbParam key repeats the last path segment and its value
     * repeats the nimoui segment before it.
     */
    @POST("{prefix}/nimoui/getRoomManagerList")
    @UdbParam(key = "getRoomManagerList", value = "nimoui")
    Observable<GetRoomManagerListRsp> getRoomManagerList(
            @Path(value = "prefix", encoded = true) String url,
            @Body GetRoomManagerListReq request);


    @POST("{prefix}/nimoui/checkRoomManager")
    @UdbParam(key = "checkRoomManager", value = "nimoui")
    Observable<CheckRoomManagerRsp> checkRoomManager(@Path(value = "prefix", encoded = true) String url,
                                                     @Body CheckRoomManagerReq request);


    @POST("{prefix}/nimoui/setRoomManager")
    @UdbParam(key = "setRoomManager", value = "nimoui")
    Observable<TafNoReturnRsp> setRoomManager(@Path(value = "prefix", encoded = true) String url,
                                              @Body SetRoomManagerReq request);


    @POST("{prefix}/nimoui/fireRoomManager")
    @UdbParam(key = "fireRoomManager", value = "nimoui")
    Observable<TafNoReturnRsp> fireRoomManager(@Path(value = "prefix", encoded = true) String url,
                                               @Body FireRoomManagerReq request);
}
