/*
 * Declares one typed call that sends a GetLiveRoomInfoReq and emits a GetLiveRoomInfoRsp.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.GetLiveRoomInfoReq;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;

import io.reactivex.Observable;

public interface IGetPullInfoModel {
    Observable<GetLiveRoomInfoRsp> getPullInfo(GetLiveRoomInfoReq req);
}
