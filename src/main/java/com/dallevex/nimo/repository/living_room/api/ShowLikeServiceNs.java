package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.FavorLiveReq;
import com.calnorel.wup.nimobase.FavorLiveRsp;
import com.calnorel.wup.nimobase.GetFavorInfoReq;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Description: 点赞服务
 */
@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface ShowLikeServiceNs {

    /**
     * 点赞主播
     */
    @WupFunc("favorLive")
    Observable<FavorLiveRsp> favorLive(@Body FavorLiveReq req);

    /**
     * 获取点赞信息
     */
    @WupFunc("getFavorInfo")
    Observable<GetFavorInfoRsp> getFavorInfo(@Body GetFavorInfoReq req);

}
