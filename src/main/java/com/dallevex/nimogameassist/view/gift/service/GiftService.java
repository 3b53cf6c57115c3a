/*
 * Retrofit interface for three POST calls under a prefix the caller supplies. Each call sends its
 * request object as the body and returns an Observable of the matching response, and each carries
 * a UdbParam whose key equals its path segment and whose value is "nimoui".
 */
package com.dallevex.nimogameassist.view.gift.service;

import com.duowan.NimoStreamer.GetGiftListByRoomReq;
import com.duowan.NimoStreamer.GetGiftListByRoomRsp;
import com.duowan.NimoStreamer.GetPropsListReq;
import com.duowan.NimoStreamer.GetPropsListRsp;
import com.duowan.NimoStreamer.GiftConsumeReq;
import com.duowan.NimoStreamer.GiftConsumeRsp;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GiftService {
    /**
     * encoded = true inserts the prefix without URL-encoding, so a prefix that contains a base URL
     * keeps its slashes and colon intact.
     */
    @UdbParam(key ="giftConsume", value = "nimoui")
    @POST("{prefix}/nimoui/giftConsume")
    Observable<GiftConsumeRsp> giftConsume(@Path(value = "prefix", encoded = true) String prefix, @Body GiftConsumeReq req);

    @UdbParam(key ="getPropsList", value = "nimoui")
    @POST("{prefix}/nimoui/getPropsList")
    Observable<GetPropsListRsp> getPropsList(@Path(value = "prefix", encoded = true) String prefix, @Body GetPropsListReq req);

    @UdbParam(key ="getGiftListByRoom", value = "nimoui")
    @POST("{prefix}/nimoui/getGiftListByRoom")
    Observable<GetGiftListByRoomRsp> getGiftListByRoom(@Path(value = "prefix", encoded = true) String prefix, @Body GetGiftListByRoomReq req);
}
