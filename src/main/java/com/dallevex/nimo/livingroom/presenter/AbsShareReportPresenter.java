package com.dallevex.nimo.livingroom.presenter;

import com.duowan.Nimo.ReportShareReq;
import com.dallevex.nimo.livingroom.view.ILivingShareReportView;

import huya.com.libcommon.presenter.AbsBasePresenter;

/**
 * Presenter contract for share reporting, by room, by anchor with an origin, or with a prebuilt
 * request.
 */
public abstract class AbsShareReportPresenter extends AbsBasePresenter<ILivingShareReportView> {
    public abstract void reportShareRoom(long roomId, long channelType);
    public abstract void  reportShareAnchor(long anchorId, long channelType, long originId);
    public abstract void reportShare(ReportShareReq request);
}
