/*
 * Retrofit declarations for the six lottery-related nimoui calls. Every method posts its request
 * object as the body to {prefix}/nimoui/ plus its name, with the prefix inserted without
 * re-encoding. Each also carries a UdbParam whose key is that same name under the value nimoui. A
 * new endpoint should follow this pattern so the path and the UdbParam key stay identical.
 */
package com.dallevex.nimogameassist.interaction;

import com.duowan.NimoStreamer.BlackWhiteListReq;
import com.duowan.NimoStreamer.BlackWhiteListRsp;
import com.duowan.NimoStreamer.CreateLotteryEventReq;
import com.duowan.NimoStreamer.CreateLotteryEventRsp;
import com.duowan.NimoStreamer.GetPickMeDetailInfoReq;
import com.duowan.NimoStreamer.GetPickMeDetailInfoRsp;
import com.duowan.NimoStreamer.ModifyLotteryEventReq;
import com.duowan.NimoStreamer.ModifyLotteryEventRsp;
import com.duowan.NimoStreamer.QueryAnchorAuthReq;
import com.duowan.NimoStreamer.QueryAnchorAuthRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LuckdrawService {



    /**
     * Used by LuckdrawApi.queryAnchorAuth with a request holding the user and the anchor uid.
     */
    @UdbParam(key = "queryAnchorAuth", value = "nimoui")
    @POST("{prefix}/nimoui/queryAnchorAuth")
    Observable<QueryAnchorAuthRsp> queryAnchorAuth(
            @Path(value = "prefix", encoded = true) String url,
            @Body QueryAnchorAuthReq req);

    /**
     * Takes the wup.nimobase request type rather than the NimoStreamer types used by the other
     * calls.
     */
    @UdbParam(key = "queryLotteryEventFront", value = "nimoui")
    @POST("{prefix}/nimoui/queryLotteryEventFront")
    Observable<QueryLotteryEventFrontRsp> queryLotteryEventFront(
            @Path(value = "prefix", encoded = true) String url,
            @Body QueryLotteryEventFrontReq queryLotteryEventRequest);


    @UdbParam(key = "checkBlackWhiteList", value = "nimoui")
    @POST("{prefix}/nimoui/checkBlackWhiteList")
    Observable<BlackWhiteListRsp> checkBlackWhiteList(
            @Path(value = "prefix", encoded = true) String url,
            @Body BlackWhiteListReq blackWhiteListRequest);

    @UdbParam(key = "createLotteryEvent", value = "nimoui")
    @POST("{prefix}/nimoui/createLotteryEvent")
    Observable<CreateLotteryEventRsp> createLotteryEvent(
            @Path(value = "prefix", encoded = true) String url,
            @Body CreateLotteryEventReq createLotteryEventRequest);

    /**
     * This name is used exactly as written in both the path and the UdbParam key, and the call
     * takes a ModifyLotteryEventReq.
     */
    @UdbParam(key = "modifrLoterryEentt", value = "nimoui")
    @POST("{prefix}/nimoui/modifrLoterryEentt")
    Observable<ModifyLotteryEventRsp> modifrLoterryEentt(
            @Path(value = "prefix", encoded = true) String url,
            @Body ModifyLotteryEventReq createLotteryEventRequest);

    /**
     * LuckdrawApi.getPickMeDetailInfo sends this with the anchor uid, user and room id already
     * set.
     */
    @UdbParam(key = "getPickMeDetailInfo", value = "nimoui")
    @POST("{prefix}/nimoui/getPickMeDetailInfo")
    Observable<GetPickMeDetailInfoRsp> getPickMeDetailInfo(
            @Path(value = "prefix", encoded = true) String url,
            @Body GetPickMeDetailInfoReq getPickMeDetailInfoRequest);




}
