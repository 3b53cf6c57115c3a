package com.dallevex.nimogameassist.live.forbidden;

import com.duowan.NimoStreamer.AddSensitiveWordReq;
import com.duowan.NimoStreamer.AddSensitiveWordRsp;
import com.duowan.NimoStreamer.GetSensitiveWordListReq;
import com.duowan.NimoStreamer.GetSensitiveWordListRsp;
import com.duowan.NimoStreamer.RemoveSensitiveWordReq;
import com.duowan.NimoStreamer.RemoveSensitiveWordRsp;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;

import io.reactivex.Observable;

/**
 * The room's sensitive word list: fetch, add and remove. Each answer carries the whole list.
 */
public class ForbiddenApi {

    private static ForbiddenService createService() {
        return HttpManager.getInstance().create2(ForbiddenService.class);
    }

    private static long roomId() {
        try {
            return Long.valueOf(LiveConfigProperties.getRoomId());
        } catch (Exception e) {
            return 0;
        }
    }

    public static Observable<GetSensitiveWordListRsp> fetchSensitiveWords() {
        GetSensitiveWordListReq request = new GetSensitiveWordListReq();
        request.setTUser(TAFUserInfoApi.getUserId());
        request.setLRoomId(roomId());
        return createService().getSensitiveWordList(BaseConstant.WUP_BASE_URL, request).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<AddSensitiveWordRsp> addSensitiveWord2(String word) {
        AddSensitiveWordReq request = new AddSensitiveWordReq();
        request.setTUser(TAFUserInfoApi.getUserId());
        request.setLRoomId(roomId());
        request.setSSensitiveWord(word);
        return createService().addSensitiveWord(BaseConstant.WUP_BASE_URL, request).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<RemoveSensitiveWordRsp> removeSensitiveWord2(String word) {
        RemoveSensitiveWordReq request = new RemoveSensitiveWordReq();
        request.setTUser(TAFUserInfoApi.getUserId());
        request.setLRoomId(roomId());
        request.setSSensitiveWord(word);
        return createService().removeSensitiveWord(BaseConstant.WUP_BASE_URL, request).compose(RxSchedulers.applySchedulers());
    }
}
