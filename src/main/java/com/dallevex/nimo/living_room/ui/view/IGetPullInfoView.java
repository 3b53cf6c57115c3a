/*
 * Callback contract for a fragment view that receives the results of loading a live room. The data
 * it carries includes room info, subscribe, follow and viewer counts, follow data and state, VIP
 * status and subscription, user info, room status and a watch-together ad. onPullInfoStart,
 * onPullInfoResult and onPullInfoEnd carry a load's start, its result code with an end time and
 * message, and its end. The interface fixes no call order, so the order comes from whoever calls
 * it.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.repository.common.bean.FollowDataInfo;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherData;
import com.calnorel.wup.nimo_buss.GetVipSubscribeStatusRsp;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;

public interface IGetPullInfoView extends IBaseFragmentView {
    void onLiveRoomInfo(GetLiveRoomInfoRsp rsp);

    void onSubscribeCountChanged(int count);

    void onFollowCountChanged(int count);

    void onWatchTogetherAd(ADWatchTogetherData data, int i);

    void onPullInfoResult(int result, long endTime, String msg);

    void onFollowDataLoaded(FollowDataInfo datas);

    void onFollowStateChanged(boolean isUpdate);

    void onVipStateChanged(boolean isVip);

    void onPullInfoStart();

    void onViewerCountChanged(int onlineLong);

    void onVipSubscribeStatus(GetVipSubscribeStatusRsp rsp);

    void onUserInfoLoaded(UserInfo userInfo);

    void onPullInfoEnd();

    void onRoomStatusChanged(int roomStatus);
}
