/*
 * Abstract presenter contract for ILivingReportView with three report paths: a reason request, a
 * room report carrying a captured image name and bitmap, and a barrage report request.
 */
package com.dallevex.nimo.livingroom.presenter;

import android.graphics.Bitmap;

import com.dallevex.nimo.livingroom.serviceapi.request.BarrageReportRequest;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.livingroom.view.ILivingReportView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class AbsReportPresenter extends AbsBasePresenter<ILivingReportView> {
    public abstract void reportReason(ReportReasonRequest reportReasonRequest);
    public abstract void reportRoom(RoomReportRequest request, String captureImageName, Bitmap bitmap);
    public abstract void reportBarrage(BarrageReportRequest request);
}
