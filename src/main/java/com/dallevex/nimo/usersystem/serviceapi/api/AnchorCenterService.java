/*
 * Declares one Retrofit endpoint that posts a live-room record request for an anchor and returns
 * the response as an RxJava Observable.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.repository.mine.request.LivingRoomRecordRequest;
import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AnchorCenterService {

    /**
     * Hyphens, not slashes, join anchorId and language into the last segment: anchorId 42 and
     * language en give liveRoomInfo--42-en. Parameter order does not matter to Retrofit, so the
     * body comes first.
     */
    @POST("https://api.liveapp.example/oversea/nimo/api/v1/liveRoom/liveRoomInfo" + "--{anchorId}-{language}" )
    Observable<LiveRoomRecordResponse> gotoLivingRoom(@Body LivingRoomRecordRequest requestBody,    //直播间信息
                                                   @Path("anchorId") long anchorId,
                                                   @Path("language") String language);

}
