/*
 * Demand-video version of the report list. It loads reasons the first time the page becomes
 * visible. Once a reason is confirmed, it sends the video id, the room type name, and the reason's
 * id and text as a demand report through its presenter. The base class handles taps, login and the
 * confirm dialog; this class only supplies the report type and the request.
 */
package com.dallevex.nimo.livingroom.activity.report;

import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.livingroom.presenter.impl.DemandTitleReportPresenterImpl;
import com.dallevex.nimo.livingroom.serviceapi.request.DemandReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.DemandRoomReportReasonListRequest;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public class DemandTopReportFragment extends RoomReportBaseFragment{
    private String mVideoId;
    private String mRoomTypeName;
    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The video id and room type name travel in the arguments and are read back in
     * initViewsAndEvents.
     */
    public static DemandTopReportFragment newInstance(String videoId, String roomTypeName) {
        Bundle arguments = new Bundle();
        arguments.putString("videoId", videoId);
        arguments.putString("roomTypeName", roomTypeName);
        DemandTopReportFragment fragment = new DemandTopReportFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The request is sent with no fields set.
        DemandRoomReportReasonListRequest request = new DemandRoomReportReasonListRequest();
        ((DemandTitleReportPresenterImpl) presenter).loadReasonList(request);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    public DemandTitleReportPresenterImpl newPresenter() {
        return new DemandTitleReportPresenterImpl();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        Bundle extras = getArguments();
        if (extras != null) {
            // A missing video id becomes an empty string, while a missing room type name stays
            // null.
            mVideoId = extras.getString("videoId", "");
            mRoomTypeName = extras.getString("roomTypeName");
        }
    }

    @Override
    protected void onReportConfirmed(View view, boolean ok) {
        // Cancel arrives with ok false and is ignored; the base sets mSelectedReason just before
        // calling with true.
        if(ok && mSelectedReason != null) {
            DemandReportReasonRequest request = new DemandReportReasonRequest();
            request.setReason(mSelectedReason.getId());
            request.setDetail(mSelectedReason.getText());
            request.setVideoId(mVideoId);
            request.setRoomTypeName(mRoomTypeName);
            ((DemandTitleReportPresenterImpl) presenter).submitReport(request);
        }
    }

    @Override
    protected int getReportType() {
        // TYPE_DEMAND makes the base use the demand analytics label, login source and confirm
        // text.
        return LivingRoomTitleBottomReportActivity.TYPE_DEMAND;
    }
}
