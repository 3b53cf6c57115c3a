/*
 * Declares room-manager calls that deliver their results through a DefaultObservableSubscriber
 * tied to a fragment lifecycle manager, instead of returning them.
 */
package com.dallevex.nimo.livingroom.model;

import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.dallevex.nimo.entity.jce.GetRoomManagerListRsp;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.network.subscriber.DefaultObservableSubscriber;

public interface IRoomManagerModel {

    /**
     * setRoomManager2 and removeRoomManager both take a room id and the target uid, and both use
     * the TafNoReturnRsp response type.
     */
    void setRoomManager2(RxFragmentLifeManager mRxFragmentLifeManager, long roomId, long reqUid, DefaultObservableSubscriber<TafNoReturnRsp> defaultObservableSubscriber);

    void getRoomManagerList2(RxFragmentLifeManager mRxFragmentLifeManager, long roomId, DefaultObservableSubscriber<GetRoomManagerListRsp> defaultObservableSubscriber);

    void removeRoomManager(RxFragmentLifeManager mRxFragmentLifeManager, long roomId, long reqUid, DefaultObservableSubscriber<TafNoReturnRsp> defaultObservableSubscriber);

    /**
     * Keyed by presenter uid and requesting uid rather than by room id.
     */
    void checkRoomManager2(RxFragmentLifeManager mRxFragmentLifeManager, long lPresenterUid, long lRequestUid, DefaultObservableSubscriber<CheckRoomManagerRsp> defaultObservableSubscriber);

}
