/*
 * Abstract presenter contract for ILivingBottomTitleReportView: one call submits a report-reason
 * request, the other submits a room report together with a captured image name and its bitmap.
 */
package com.dallevex.nimo.livingroom.presenter;

import android.graphics.Bitmap;

import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class AbLivingTitleBottomReportPresenter extends AbsBasePresenter<ILivingBottomTitleReportView> {
    public abstract void reportReason(ReportReasonRequest reportReasonRequest);
    public abstract void reportRoom(RoomReportRequest request, String captureImageName, Bitmap bitmap);
}
