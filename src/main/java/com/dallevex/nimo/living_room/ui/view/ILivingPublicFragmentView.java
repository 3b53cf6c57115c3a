/*
 * Callback contract for a fragment view that receives a room's live-room view together with a
 * first timestamp, and the room bet, offline recommendation and multi-node lottery responses.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.OfflineRecommendRsp;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import com.calnorel.wup.roombetservant.QueryRoomBetRsp;

public interface ILivingPublicFragmentView extends IBaseFragmentView {

    void onLiveRoomView(LiveRoomView rsp, int firstTimeStamp);

    void onRoomBetLoaded(QueryRoomBetRsp roomBetRsp);

    void onOfflineRecommend(OfflineRecommendRsp liveRoomOfflineTipRsp);

    void onMultiNodeLottery(QueryMultiNodeLotteryRsp multiNodeLotteryRsp);

}
