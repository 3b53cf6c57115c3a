/*
 * Declares the report presenter contract for an ILivingReportView. An implementation fetches
 * report reasons, reports a single chat barrage, and reports a live room with a captured frame
 * plus a temporary upload path.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import android.graphics.Bitmap;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingReportView;
import com.dallevex.nimo.livingroom.serviceapi.request.BarrageReportRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;

public abstract class AbsReportPresenter extends AbsBasePresenter<ILivingReportView> {
    public abstract void requestReportReason(ReportReasonRequest reasonRequest);

    public abstract void reportBarrage(BarrageReportRequest reportRequest);

    public abstract void reportLivingRoomWithCapture(RoomReportRequest roomReportRequest, String s3TempPath, Bitmap livingCapture);
}
