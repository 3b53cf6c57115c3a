/*
 * Declares the lottery presenter contract for an ILivingLotteryView. Each of its four queries
 * takes a ready-built request object: event list, front event, event result and participant count,
 * so callers fill the request fields before calling.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingLotteryView;
import com.duowan.NimoStreamer.QueryEventResultReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventListReq;
import com.calnorel.wup.nimobase.QueryParticipantCountReq;

/**
 * 抽奖 presenter
 */

public abstract class AbsLotteryPresenter extends AbsBasePresenter<ILivingLotteryView> {
    public abstract void queryLotteryEventList(QueryLotteryEventListReq request);

    public abstract void queryLotteryEventFront(QueryLotteryEventFrontReq request);

    public abstract void queryEventResult(QueryEventResultReq request);

    public abstract void queryParticipantCount(QueryParticipantCountReq request);
}
