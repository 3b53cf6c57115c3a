/*
 * Abstract presenter contract for ILivingShareReportView that sends share reports by room, by
 * anchor with an origin id, or from a ready-made ReportShareReq.
 */
package com.dallevex.nimo.livingroom.presenter;

import com.calnorel.wup.nimobase.ReportShareReq;
import com.dallevex.nimo.livingroom.view.ILivingShareReportView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class AbsShareReportPresenter extends AbsBasePresenter<ILivingShareReportView> {
    public abstract void reportShareRoom(long roomId, long channelType);
    public abstract void  reportShareAnchor(long anchorId, long channelType, long originId);
    public abstract void reportShare(ReportShareReq request);
}
