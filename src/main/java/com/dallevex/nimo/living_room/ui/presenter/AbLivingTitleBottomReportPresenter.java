/*
 * Declares the reporting contract for a presenter bound to an ILivingBottomTitleReportView. An
 * implementation fetches report reasons and reports a live room either with a captured frame and a
 * temporary upload path, or through a request-only second variant.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import android.graphics.Bitmap;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;

public abstract class AbLivingTitleBottomReportPresenter extends AbsBasePresenter<ILivingBottomTitleReportView> {
    public abstract void requestReportReason(ReportReasonRequest reasonRequest);

    /**
     * The temporary path and the bitmap travel together with the room request.
     */
    public abstract void reportLivingRoomWithCapture(RoomReportRequest roomReportRequest, String s3TempPath, Bitmap livingCapture);

    public abstract void reportLivingRoom2(RoomReportRequest reportRequest);
}
