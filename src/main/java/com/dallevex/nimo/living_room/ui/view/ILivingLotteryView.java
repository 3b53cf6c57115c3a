/*
 * Callback contract for a fragment view that shows a room's lottery events. It covers loading,
 * empty, list, front-info and result states, plus a countdown value and a finished signal.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;

import java.util.ArrayList;

public interface ILivingLotteryView extends IBaseFragmentView {

    void onEventResult(QueryEventResultRsp result);

    void onLotteryLoading();

    void onLotteryEmpty();

    void onLotteryListLoaded(ArrayList<LotteryEventData> result);

    void onLotteryFinished();

    void onLotteryFrontLoaded(QueryLotteryEventFrontRsp rsp);

    void onLotteryCountdown(long value);
}
