package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.entity.jce.GetDecorationInfoListRsp;

import io.reactivex.Observable;

/**
 * Fetches the decoration info list. Results are delivered on the main thread.
 */
public interface IDecorationInfoModel {
      Observable<GetDecorationInfoListRsp> getDecorationInfoList2();
}
