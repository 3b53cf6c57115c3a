package com.dallevex.nimo.livingroom.presenter;

import com.dallevex.nimo.livingroom.view.ILivingLotteryView;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.taf.QueryEventResultReq;
import huya.com.libcommon.udb.bean.taf.QueryLotteryEventBackReq;
import huya.com.libcommon.udb.bean.taf.QueryLotteryEventFrontReq;
import huya.com.libcommon.udb.bean.taf.QueryLotteryEventListReq;
import huya.com.libcommon.udb.bean.taf.QueryParticipantCountReq;

/**
 * Presenter contract for lottery events; each query takes its TAF request object whole, so callers
 * build the request fields themselves.
 */
public abstract class AbsLotteryPresenter extends AbsBasePresenter<ILivingLotteryView> {

    public abstract void queryEventResult(QueryEventResultReq req);

    public abstract void queryLotteryBack(QueryLotteryEventBackReq req);

    public abstract void queryLotteryFront(QueryLotteryEventFrontReq req);

    public abstract void queryLotteryList(QueryLotteryEventListReq req);

    public abstract void queryParticipantCount(QueryParticipantCountReq req);
}
