/*
 * Lists report reasons for an on-demand video and submits the one the user confirms. loadData asks
 * the presenter for the reason list, which is shown through showReportReasons. Tapping a reason
 * records it in selectedReason. For a signed-in user this opens a confirm dialog; a signed-out
 * user is sent to login with request code 4013, and the flow resumes in onActivityResult.
 * Confirming sends a report with the reason's id and text, plus the video id and room type name
 * taken from the fragment arguments.
 */
package com.dallevex.nimo.demand.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.NormalItemDecoration;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.presenter.impl.DemandTitleReportPresenterImpl;
import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomBottomReportAdapter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.repository.living_room.request.DemandReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.DemandRoomReportReasonListRequest;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * @Description
 * 点播视频-顶部举报页面
 */
public class DemandTopReportFragment extends BaseFragment<ILivingBottomTitleReportView, DemandTitleReportPresenterImpl> implements ILivingBottomTitleReportView {

    @BindView(R.id.livingRoomReportRoot)
    FrameLayout livingRoomReportRoot;
    @BindView(R.id.mTvNoReason)
    TextView mTvNoReason;
    @BindView(R.id.mRcvReason)
    RecyclerView mRcvReason;


    /**
     * Holds the reasons on screen; showReportReasons refills it, and its click listener starts the
     * report flow.
     */
    protected LivingRoomBottomReportAdapter reasonAdapter;
    /**
     * Set true on confirm, and reset by showLoading and showReportError.
     */
    protected boolean reportSubmitted = false;
    protected int selectedReasonId;
    /**
     * The reason carried across the login round trip and into submitReport; submitReport sends
     * nothing while it is null.
     */
    protected ReportReasonBean selectedReason;

    private String videoId;
    private String roomTypeName;

    /**
     * Use this rather than the constructor: initViews reads the video id and room type name back
     * from these argument keys.
     */
    public static DemandTopReportFragment newInstance(String videoId, String roomTypeName) {
        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoId);
        bundle.putString("roomTypeName", roomTypeName);
        DemandTopReportFragment fragment = new DemandTopReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
        super.loadData();
        DemandRoomReportReasonListRequest request = new DemandRoomReportReasonListRequest();
        ((DemandTitleReportPresenterImpl) presenter).loadReportReasons(request);
    }

    @Override
    protected void onNetworkStateChanged(int currentState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void showLoading() {
        hideError();
        reportSubmitted = false;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_top_report;
    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return livingRoomReportRoot;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Each fragment creates its own presenter; loadData and submitReport cast the presenter field
     * back to this type.
     */
    @Override
    public DemandTitleReportPresenterImpl createPresenter() {
        return new DemandTitleReportPresenterImpl();
    }

    @Override
    protected void initViews() {
        Bundle argument = getArguments();
        if (argument != null) {
            // A missing videoId argument becomes an empty string, while a missing roomTypeName
            // stays null.
            videoId = argument.getString("videoId", "");
            roomTypeName = argument.getString("roomTypeName");
        }

        reasonAdapter = new LivingRoomBottomReportAdapter();
        mRcvReason.addItemDecoration(new NormalItemDecoration());
        mRcvReason.setAdapter(reasonAdapter);
        mRcvReason.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        reasonAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<ReportReasonBean>() {
            @Override
            public void onItemClick(View v, final ReportReasonBean item, int position) {
                // Tracking fires on every tap, before the login check and before any confirmation.
                HashMap<String, String> extras = new HashMap<>();
                extras.put("way", "demand_report");
                DataTrackerManager.getInstance().track("report_live_success", extras);

                selectedReason = item;
                // Signed-out users go to login first; 4013 must match the check in
                // onActivityResult, or the dialog will not reopen after login.
                if (!UserMgr.getInstance().hasUserInfo()) {
                    // 未登录时先去登录，登录成功后在 onActivityResult 中继续
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "demand_report");
                    LoginUtil.openLoginFromFragment(DemandTopReportFragment.this, 4013, bundle);
                } else {
                    showConfirmDialog(item);
                }
            }
        });
    }

    @Override
    public void showReportError(int error) {
        hideError();
        reportSubmitted = false;
        //点击确认进行举报请求成功后，toast提示
        DataTrackerManager.getInstance().track("live_report_success", null);
        ToastUtil.showShortResource(R.string.living_report_success);
    }

    @Override
    public void showReportReasons(List<ReportReasonBean> reportReasons) {
        // A null or empty list shows the no-reason text instead of the list; a non-empty one
        // replaces the adapter contents wholesale.
        if (reportReasons != null && reportReasons.size() > 0) {
            mTvNoReason.setVisibility(View.GONE);
            mRcvReason.setVisibility(View.VISIBLE);
            reasonAdapter.clearData();
            reasonAdapter.appendData(reportReasons);
            reasonAdapter.notifyDataSetChanged();
        } else {
            mTvNoReason.setVisibility(View.VISIBLE);
            mRcvReason.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        mTvNoReason.setVisibility(View.VISIBLE);
        mRcvReason.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reopens the confirmation only after a successful login that began with a reason tap. A
        // cancelled login leaves selectedReason set, and the next tap overwrites it.
        if (requestCode == 4013 && resultCode == Activity.RESULT_OK && selectedReason != null) {
            showConfirmDialog(selectedReason);
            selectedReason = null;
        }
    }

    protected void submitReport(View v, boolean ok) {
        // Cancelling passes ok as false, so nothing is sent.
        if (ok && selectedReason != null) {
            DemandReportReasonRequest request = new DemandReportReasonRequest();
            request.setReason(selectedReason.getId());
            request.setDetail(selectedReason.getText());
            request.setVideoId(videoId);
            request.setRoomTypeName(roomTypeName);
            ((DemandTitleReportPresenterImpl) presenter).submitReport(request);
        }
    }

    protected void showConfirmDialog(final ReportReasonBean item) {
        // The message is used as a format pattern whose first placeholder takes the reason text.
        String pointTitle = ResourceUtils.getString2(R.string.report_video_makesure);
        CommonTextDialog dialog = new CommonTextDialog(getActivity());
        dialog.setMessage(String.format(pointTitle, item.getText()))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        // Setting selectedReason again matters after login: onActivityResult
                        // clears it once the dialog opens, and submitReport sends nothing while it
                        // is null.
                        reportSubmitted = true;
                        selectedReasonId = item.getId();
                        selectedReason = item;
                        submitReport(v, true);
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        submitReport(v, false);
                    }
                }).setPositiveVisible(true)
                .show();
    }
}
