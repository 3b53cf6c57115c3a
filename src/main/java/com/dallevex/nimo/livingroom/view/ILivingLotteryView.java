/*
 * Fragment view callbacks for lottery screens: they receive the lottery front response, an event
 * result, a list of lottery events and a countdown value, and pair show/hide calls for a loading
 * state and an empty state.
 */
package com.dallevex.nimo.livingroom.view;

import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import huya.com.libcommon.view.base.IBaseFragmentView;

import java.util.ArrayList;

public interface ILivingLotteryView extends IBaseFragmentView {

    void showLotteryFront(QueryLotteryEventFrontRsp lotteryEventFrontRsp);

    void showEventResult(QueryEventResultRsp lotteryResultRsp);

    void showLotteryEvents(ArrayList<LotteryEventData> lotteryData);

    void showLotteryCountdown(long countdown);

    void showLotteryLoading();

    void hideLotteryLoading();

    void showLotteryEmpty();

    void hideLotteryEmpty();
}
