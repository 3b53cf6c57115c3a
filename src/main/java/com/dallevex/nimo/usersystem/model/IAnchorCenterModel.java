/*
 * Declares the asynchronous data calls for an anchor's center page: live-room records from a begin
 * timestamp, the user's signed channel account, the anchor's item data and level details. Each
 * call takes an RxActivityLifeManager and pushes its single result type to the given RxJava
 * Observer instead of returning it.
 */
package com.dallevex.nimo.usersystem.model;

import com.dallevex.nimo.usersystem.bean.AnchorItemBean;
import com.dallevex.nimo.usersystem.bean.anchorLevel.AnchorLevelDetailData;
import com.dallevex.nimo.usersystem.serviceapi.request.CheckUnionAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRoomRecordResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UserSignContractInfoRsp;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;

import io.reactivex.Observer;

public interface IAnchorCenterModel {
    void getLiveRoomRecord(RxActivityLifeManager rxManager,
                           long anchorId,
                           String beginTimeStamp,
                           Observer<LiveRoomRecordResponse> observer);

    /**
     * 获取用户签约的渠道账号
     */
    void checkUnionAccount(RxActivityLifeManager rxFragmentLifeManager, CheckUnionAccountRequest param, Observer<UserSignContractInfoRsp> observer);

    void getAnchorItem(RxActivityLifeManager lifecycleObserver, Observer<AnchorItemBean> observer);

    void getAnchorLevelDetail(RxActivityLifeManager lifecycleObserver, Observer<AnchorLevelDetailData> observer);
}
