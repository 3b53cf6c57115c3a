/*
 * Retrofit interface for the gift-tally endpoints: each method POSTs an ItemTallyReq body to a
 * path under the caller-given prefix and returns an ItemTallyRsp Observable. The prefix is marked
 * encoded, so it is inserted as is, slashes included.
 */
package com.dallevex.nimogameassist.live.giftcountsticker;

import com.duowan.NimoStreamer.ItemTallyReq;
import com.duowan.NimoStreamer.ItemTallyRsp;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GiftCountService {

    @UdbParam(key = "getAllItemTally", value = "nimoui")
    @POST("{prefix}/nimoui/getAllItemTally")
    Observable<ItemTallyRsp> getAllItemTally(@Path(value = "prefix", encoded = true) String prefix, @Body ItemTallyReq req);

    @UdbParam(key = "addItemTally", value = "nimoui")
    @POST("{prefix}/nimoui/addItemTally")
    Observable<ItemTallyRsp> addItemTally(@Path(value = "prefix", encoded = true) String prefix, @Body ItemTallyReq req);

    @UdbParam(key = "delItemTally", value = "nimoui")
    @POST("{prefix}/nimoui/delItemTally")
    Observable<ItemTallyRsp> delItemTally(@Path(value = "prefix", encoded = true) String prefix, @Body ItemTallyReq req);
}
