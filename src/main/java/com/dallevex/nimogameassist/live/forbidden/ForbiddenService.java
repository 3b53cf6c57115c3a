package com.dallevex.nimogameassist.live.forbidden;

import com.duowan.NimoStreamer.AddSensitiveWordReq;
import com.duowan.NimoStreamer.AddSensitiveWordRsp;
import com.duowan.NimoStreamer.GetSensitiveWordListReq;
import com.duowan.NimoStreamer.GetSensitiveWordListRsp;
import com.duowan.NimoStreamer.RemoveSensitiveWordReq;
import com.duowan.NimoStreamer.RemoveSensitiveWordRsp;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit endpoints for the room's sensitive (forbidden) word list.
 */
public interface ForbiddenService {
    @UdbParam(key = "getRoomSensitiveWordList", value = "nimoui")
    @POST("{prefix}/nimoui/getRoomSensitiveWordList")
    Observable<GetSensitiveWordListRsp> getSensitiveWordList(@Path(value = "prefix", encoded = true) String prefix,
                                                             @Body GetSensitiveWordListReq body);

    @UdbParam(key = "addRoomSensitiveWord", value = "nimoui")
    @POST("{prefix}/nimoui/addRoomSensitiveWord")
    Observable<AddSensitiveWordRsp> addSensitiveWord(@Path(value = "prefix", encoded = true) String prefix,
                                                     @Body AddSensitiveWordReq body);

    @UdbParam(key = "removeRoomSensitiveWord", value = "nimoui")
    @POST("{prefix}/nimoui/removeRoomSensitiveWord")
    Observable<RemoveSensitiveWordRsp> removeSensitiveWord(@Path(value = "prefix", encoded = true) String prefix,
                                                           @Body RemoveSensitiveWordReq body);
}
