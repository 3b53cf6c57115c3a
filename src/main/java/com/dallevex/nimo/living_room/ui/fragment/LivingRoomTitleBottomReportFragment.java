/*
 * Shows a list of report reasons, loaded through the presenter in the current language, and
 * submits a report for the reason the user confirms. Tapping a reason stores it and, if there is
 * no user info, opens login with request code 4013; onActivityResult then reopens the confirmation
 * dialog once. Confirming stores the reason id and, in handleReportDialogAction, either submits
 * directly with the ids from the arguments (reportType 1) or posts an event with code 3002. A
 * later event with code 1062 carrying a bitmap becomes a report for the current room and anchor,
 * sent together with the image.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.NormalItemDecoration;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingCaptureFrameEvent;
import com.dallevex.nimo.event.LivingOnCaptureFrameEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.presenter.LivingTitleBottomReportPresenterImpl;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomBottomReportAdapter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.TimeUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivingRoomTitleBottomReportFragment extends
        BaseFragment<ILivingBottomTitleReportView,LivingTitleBottomReportPresenterImpl>
        implements ILivingBottomTitleReportView {

    @BindView(R.id.living_room_report_root)
    FrameLayout livingRoomReportRoot;
    @BindView(R.id.tv_no_reason)
    TextView mTvNoReason;
    @BindView(R.id.rcv_reason)
    RecyclerView mRcvReason;
    /**
     * Copied from the confirmed reason in the dialog's positive click and read by both submission
     * paths, so it stays 0 until a reason is confirmed.
     */
    protected int selectedReasonId;
    /**
     * Last tapped reason, kept so the confirmation dialog can reopen after login; onActivityResult
     * clears it after use.
     */
    protected ReportReasonBean selectedReason;
    private long reportedUserId;
    /**
     * Set true on confirm and reset to false in showLoading and showReportError.
     */
    protected boolean reportPending = false;
    private long roomId;

    /**
     * Read from the arguments in initViews; 1 selects direct submission, any other value the
     * capture-event path.
     */
    protected int reportType = 0;
    protected LivingRoomBottomReportAdapter reasonAdapter;

    /**
     * The keys must match those read back in initViews.
     */
    public static LivingRoomTitleBottomReportFragment newInstance(int reportType, long userId, long roomId) {

        Bundle args = new Bundle();
        args.putInt("reportType", reportType);
        args.putLong("userId", userId);
        args.putLong("roomId", roomId);
        LivingRoomTitleBottomReportFragment fragment = new LivingRoomTitleBottomReportFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void loadData() {
        super.loadData();
        // The presenter delivers the reasons to showReportReasons.
        ReportReasonRequest request = new ReportReasonRequest();
        request.setLang(LanguageUtil.getCurrentLanguage());
        presenter.requestReportReason(request);
    }

    @Override
    protected void onNetworkStateChanged(int networkState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }


    /**
     * Also called from onEventComing when the captured frame is missing or empty, which ends the
     * capture path without sending a request.
     */
    @Override
    public void showLoading() {
        hideError();
        reportPending = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_layout_bottom_report;
    }

    @Override
    protected View getLoadingTargetView() {
        return livingRoomReportRoot;
    }

    /**
     * A null or empty list shows the no-reason text instead of the list; otherwise the adapter is
     * cleared before appending, so repeated loads replace rows rather than duplicate them.
     */
    @Override
    public void showReportReasons(List<ReportReasonBean> results) {
        if (results != null && results.size() > 0) {
            mTvNoReason.setVisibility(View.GONE);
            mRcvReason.setVisibility(View.VISIBLE);
            reasonAdapter.clearData();
            reasonAdapter.appendData(results);
            reasonAdapter.notifyDataSetChanged();
        } else {
            mTvNoReason.setVisibility(View.VISIBLE);
            mRcvReason.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {

        Bundle args = getArguments();
        // Without arguments, reportType and both ids keep their default of 0.
        if (args != null) {
            reportType = args.getInt("reportType");
            reportedUserId = args.getLong("userId");
            roomId = args.getLong("roomId");
        }

        reasonAdapter = new LivingRoomBottomReportAdapter();
        mRcvReason.addItemDecoration(new NormalItemDecoration());
        mRcvReason.setAdapter(reasonAdapter);
        mRcvReason.setLayoutManager(new LinearLayoutManager(requireContext()));

        reasonAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<ReportReasonBean>() {
            @Override
            public void onItemClick(View view, ReportReasonBean data, int pos) {

                Map<String,String> params = new HashMap<>();
                params.put("way", "game");
                DataTrackerManager.getInstance().track("report_live_success", params);
                selectedReason = data;
                // The reason is already stored at this point, so after login with request code
                // 4013 onActivityResult can resume the flow.
                if (!UserMgr.getInstance().hasUserInfo()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_report");
                    LoginUtil.openLoginFromFragment(LivingRoomTitleBottomReportFragment.this, 4013, bundle);
                } else {
                    showReportConfirmDialog(data);
                }
            }
        });

    }


    /**
     * Ends the pending state, records a tracking event and shows the living_report_success string.
     */
    @Override
    public void showReportError(int errorCode) {
        hideError();
        reportPending = false;
        DataTrackerManager.getInstance().track("live_report_success", null);
        ToastUtil.showShortResource(R.string.living_report_success);
    }

    /**
     * Always shows the no-reason text and hides the list, whatever showReportReasons set.
     */
    @Override
    public void hideLoading() {
        mTvNoReason.setVisibility(View.VISIBLE);
        mRcvReason.setVisibility(View.GONE);
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public LivingTitleBottomReportPresenterImpl createPresenter() {
        return new LivingTitleBottomReportPresenterImpl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 4013 resumes; the reason is nulled so a second
        // result does not reopen the dialog.
        if (requestCode == 4013 && resultCode == Activity.RESULT_OK) {
            if (this.selectedReason != null) {
                this.showReportConfirmDialog(this.selectedReason);
                this.selectedReason = null;
            }
        }
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getCode() == 1062) {
            // Events with code 1062 are cast to LivingOnCaptureFrameEvent, and their data is taken
            // as a Bitmap.
            Bitmap bmp = (Bitmap) ((LivingOnCaptureFrameEvent) eventCenter).getData();
            if (bmp == null || bmp.getByteCount() <= 0) {
                showLoading();
            } else {
                String dayKey = TimeUtils.formatDayKey(System.currentTimeMillis());
                // For room 12 and user 34 the name is the day key followed by "_12_34_report.png".
                String reportImgName = dayKey + "_" + LivingRoomManager.getInstance().getCurrentRoomId()
                        + "_" + UserMgr.getInstance().getUserInfo().userId
                        + "_report.png";
                RoomReportRequest request = new RoomReportRequest();
                // Room and anchor come from LivingRoomManager, not from the roomId and
                // reportedUserId passed in the arguments.
                request.setSid(LivingRoomManager.getInstance().getCurrentRoomId());
                request.setSsid(0L);
                //截图上报
                request.setDescription(0);
                request.setReportedType(selectedReasonId);
                request.setReportedUid(LivingRoomManager.getInstance().getCurrentAnchorId());
                // The submitter is udbUserId, while the image name above uses userId.
                request.setSubmitUid(UserMgr.getInstance().getUserInfo().udbUserId);
                presenter.reportLivingRoomWithCapture(request,reportImgName, bmp);
            }
        }
    }

    /**
     * Builds the report from the fragment's argument ids, without an image.
     */
    private void submitRoomReport() {
        RoomReportRequest request = new RoomReportRequest();
        request.setSid(roomId);
        request.setSsid(0L);
        //非截图上报
        request.setDescription(-1);
        request.setReportedType(selectedReasonId);
        request.setReportedUid(reportedUserId);
        request.setSubmitUid(UserMgr.getInstance().getUserInfo().udbUserId);
        presenter.reportLivingRoom2(request);
    }

    protected void showReportConfirmDialog(final ReportReasonBean reason) {
        String msg = ResourceUtils.getString2(R.string.living_report_room_alter);
        // The reason text is the single argument of the format string.
        msg = String.format(msg, reason.getText());

        CommonTextDialog dialog = (CommonTextDialog) new CommonTextDialog(getActivity()).setMessage(msg)
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        LivingRoomTitleBottomReportFragment.this.reportPending = true;
                        // Stored before handleReportDialogAction runs, since both submission paths
                        // read selectedReasonId.
                        LivingRoomTitleBottomReportFragment.this.selectedReasonId = reason.getId();
                        LivingRoomTitleBottomReportFragment.this.handleReportDialogAction(v, true);
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        // Only dismisses, because handleReportDialogAction does nothing when
                        // oKPressed is false.
                        LivingRoomTitleBottomReportFragment.this.handleReportDialogAction(v, false);
                    }
                }).setCancelable(true);
        dialog.show();
    }

    protected void handleReportDialogAction(View view, boolean oKPressed) {
        if (oKPressed) {
            EventCenter eventCenter = new LivingCaptureFrameEvent();
            // With reportType 1 the report is submitted directly and the event is still posted,
            // with its code left unset; otherwise code 3002 is set first.
            if (reportType == 1) {

                submitRoomReport();
            } else {
                eventCenter.setCode(3002);
            }
            EventBusManager.postIfHasSubscriber(eventCenter);
        }
    }

}
