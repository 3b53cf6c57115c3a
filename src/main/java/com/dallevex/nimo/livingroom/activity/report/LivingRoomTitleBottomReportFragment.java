/*
 * Live-room version of the report list. It loads reasons in the app language when first visible.
 * Confirming a reason posts a capture-frame event with code 3002 instead of submitting at once.
 * The report is built in onEventComing when an event with code 3003 carries a non-empty Bitmap,
 * using room and anchor ids from LivingRoomManager and the reason id the base stored in
 * mReportedType; an empty capture ends the submit state through onReportFailed.
 */
package com.dallevex.nimo.livingroom.activity.report;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.livingroom.event.LivingCaptureFrameEvent;
import com.dallevex.nimo.livingroom.event.LivingOnCaptureFrameEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.presenter.impl.LivingTitleBottomReportPresenterImpl;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.util.TimeUtils;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.LanguageUtil;

/**
 * 直播间标题下方举报
 */

public class LivingRoomTitleBottomReportFragment extends RoomReportBaseFragment {

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Takes no parameters, because room and anchor come from LivingRoomManager at submit time.
     */
    public static LivingRoomTitleBottomReportFragment newInstance() {
        Bundle arguments = new Bundle();
        LivingRoomTitleBottomReportFragment fragment = new LivingRoomTitleBottomReportFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        ReportReasonRequest reportReasonRequest = new ReportReasonRequest();
        reportReasonRequest.setLang(LanguageUtil.getAppLanguageId());
        ((LivingTitleBottomReportPresenterImpl)presenter).reportReason(reportReasonRequest);
    }

    public LivingTitleBottomReportPresenterImpl newPresenter() {
        return new LivingTitleBottomReportPresenterImpl();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Turns on event delivery, which the base turns off, so onEventComing receives the capture
        // reply.
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 3003) {
            // Any event with code 3003 is cast to LivingOnCaptureFrameEvent; another event type
            // with that code would throw ClassCastException.
            final LivingOnCaptureFrameEvent event = (LivingOnCaptureFrameEvent) eventCenter;
            Bitmap bitmap = event.getData();
            if (bitmap != null && bitmap.getByteCount() > 0) {
                // For example, room 123 and user 456 give <timestamp>_123_456_report.png.
                final String reportFileName = TimeUtils.formatCompactDateWithMillis(System.currentTimeMillis()) + "_" + LivingRoomManager.getInstance().getRoomId() + "_" + UserMgr.getInstance().getUserInfo().userId + "_report" + ".png";

                RoomReportRequest request = new RoomReportRequest();
                request.setSid(LivingRoomManager.getInstance().getRoomId());
                request.setSsid(0L);
                request.setReportedType(mReportedType);
                request.setReportedUid(LivingRoomManager.getInstance().getAnchorId());
                request.setSubmitUid(UserMgr.getInstance().getUserInfo().udbUserId);

                ((LivingTitleBottomReportPresenterImpl)presenter).reportRoom(request, reportFileName, bitmap);
            } else {
                // A null or zero-byte bitmap resets mSubmitting and hides loading without sending
                // anything.
                onReportFailed();
            }
        }
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onReportConfirmed(View view, boolean ok) {
        // Cancel does nothing; the base has already set mReportedType before calling with true.
        if (ok) {
            EventBusManager.post(new LivingCaptureFrameEvent(3002));
        }
    }

    @Override
    protected int getReportType() {
        return LivingRoomTitleBottomReportActivity.TYPE_LIVING;
    }
}
