/*
 * Declares one call that emits the decoration info list response as an Observable.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;

import io.reactivex.Observable;

public interface IDecorationInfoModel {
      Observable<GetDecorationInfoListRsp> getDecorationInfoList2();
}
