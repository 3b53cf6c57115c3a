package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.GetLiveRoomInfoReq;

import io.reactivex.Observable;

public interface IGetPullInfoModel {
    /**
     * Takes a whole GetLiveRoomInfoReq, which callers build and fill themselves.
     */
    Observable getPullInfo(GetLiveRoomInfoReq req);
}
