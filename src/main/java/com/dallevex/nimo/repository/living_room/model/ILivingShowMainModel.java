/*
 * Declares one call that turns a GetPushInfoReq into an Observable of ShowRoomPullBean, with isNs
 * choosing the transport.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.entity.jce.GetPushInfoReq;
import com.dallevex.nimo.repository.living_room.bean.ShowRoomPullBean;

import io.reactivex.Observable;

/**
 * @Desc: 直播间页面model 层接口
 */
public interface ILivingShowMainModel {

    Observable<ShowRoomPullBean> getPullInfo2(GetPushInfoReq getPushInfoReq, boolean isNs);

}
