/*
 * Abstract presenter contract for ILivingLotteryView in which each operation takes one prebuilt
 * request object: event results, lottery back and front queries, the lottery list and the
 * participant count. Callers fill the request fields before calling.
 */
package com.dallevex.nimo.livingroom.presenter;

import com.dallevex.nimo.livingroom.view.ILivingLotteryView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.duowan.NimoStreamer.QueryEventResultReq;
import com.calnorel.wup.nimobase.QueryLotteryEventBackReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventListReq;
import com.calnorel.wup.nimobase.QueryParticipantCountReq;

public abstract class AbsLotteryPresenter extends AbsBasePresenter<ILivingLotteryView> {

    public abstract void queryEventResult(QueryEventResultReq req);

    public abstract void queryLotteryBack(QueryLotteryEventBackReq req);

    public abstract void queryLotteryFront(QueryLotteryEventFrontReq req);

    public abstract void queryLotteryList(QueryLotteryEventListReq req);

    public abstract void queryParticipantCount(QueryParticipantCountReq req);
}
