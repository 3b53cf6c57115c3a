/*
 * Shows a bottom-anchored dialog listing report reasons for a live room and sends a report that
 * carries a captured video frame. Reasons come either from setReasons before the dialog is shown
 * or from a request through the presenter, and onReasonsLoaded fills the adapter from a delivered
 * list. Clicking a reason first asks a logged-out user to log in, parking the choice in
 * selectedReason until onActivityResult. Confirming stores the reason id and posts on the message
 * bus. A Bitmap that later arrives on the capture-frame channel is then submitted through the
 * presenter's submitReport with that id.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.ui.adapter.LivingShowAnchorReportAdapter;
import com.dallevex.nimo.living_room.ui.presenter.NimoLivingShowAnchorReportPresenter;
import com.dallevex.nimo.living_room.ui.view.INimoShowLivingAnchorReportView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.usersystem.widget.NormalItemDecoration;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.TimeUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NimoLivingShowAnchorReportDialogFragment extends NimoBaseDialogFragment implements View.OnClickListener, INimoShowLivingAnchorReportView {

    private static final String TAG = "NimoLivingShowAnchorReportDialogFragment";

    private View rootView;

    private RecyclerView reportReasonList;
    private LivingShowAnchorReportAdapter reportAdapter;


    private static final String ARG_ANCHOR_ID = "anchorId";
    private static final String ARG_ROOM_ID = "roomId";

    /**
     * Both ids are read from the arguments in onCreate and go into every report request; roomId
     * also goes into the screenshot file name.
     */
    private long anchorId;
    private long roomId;

    /**
     * Reasons supplied ahead of display; updateReasonList shows them instead of requesting when
     * the list is non-empty. onReasonsLoaded never writes this field.
     */
    private List<ReportReasonBean> reasons = new ArrayList<>();
    /**
     * Set when the user confirms a reason and copied into each report request built from a
     * captured frame; it stays 0 until the first confirmation.
     */
    private int selectedReasonId;
    /**
     * Holds a reason clicked while logged out; onActivityResult consumes and clears it after a
     * successful login.
     */
    private ReportReasonBean selectedReason;

    @Override
    protected AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected View getContentView() {
        // Null until onCreateView has run initViews.
        return reportReasonList;
    }

    /**
     * The arguments bundle is required: onCreate throws if the fragment was created without it.
     * Note the parameter order is roomId, then anchorId.
     */
    public static NimoLivingShowAnchorReportDialogFragment newInstance(long roomId, long anchorId) {
        NimoLivingShowAnchorReportDialogFragment fragment = new NimoLivingShowAnchorReportDialogFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ANCHOR_ID, anchorId);
        args.putLong(ARG_ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null or empty input keeps the current list; otherwise the field holds a copy of the caller's
     * list.
     */
    public void setReasons(List<ReportReasonBean> reasonItems) {
        if (reasonItems != null && reasonItems.size() > 0) {
            reasons.clear();
            reasons = new ArrayList<>(reasonItems);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.livingShowDetailDialog);
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("The arguments must be not null !");
        }
        anchorId = args.getLong(ARG_ANCHOR_ID);
        roomId = args.getLong(ARG_ROOM_ID);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the adapter already exists when updateReasonList checks
        // it.
        updateReasonList();
    }

    private void updateReasonList() {
        // Preloaded reasons are shown directly; an empty list or a missing adapter falls back to a
        // fresh request.
        if (reasons != null && reasons.size() > 0 && reportAdapter != null) {
            reportReasonList.setVisibility(View.VISIBLE);
            reportAdapter.clearData();
            reportAdapter.addData(reasons);
            reportAdapter.notifyDataSetChanged();
        } else {
            requestReasons();
        }
    }

    private void requestReasons() {
        ReportReasonRequest request = new ReportReasonRequest();
        // The reasons are requested in the language returned by LanguageUtil.
        request.setLanguage(LanguageUtil.getLanguage());
        ((NimoLivingShowAnchorReportPresenter) presenter).loadReportReasons(request);
    }

    /**
     * Factory used by createPresenter, so a subclass can supply another presenter; requestReasons
     * and the frame handler both cast presenter to this type.
     */
    protected NimoLivingShowAnchorReportPresenter newPresenter() {
        return new NimoLivingShowAnchorReportPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.dallevex.nimo.living_room.R.layout.nimo_live_show_anchor_report, container, false);

        // setupWindow calls getDialog(), so the dialog must already exist while the view is being
        // created.
        setupWindow();
        initViews();
        return rootView;
    }

    private void initViews() {
        reportReasonList = rootView.findViewById(com.dallevex.nimo.living_room.R.id.rlv_report_reason);
        reportAdapter = new LivingShowAnchorReportAdapter();
        reportReasonList.addItemDecoration(new NormalItemDecoration());
        reportReasonList.setAdapter(reportAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        reportReasonList.setLayoutManager(linearLayoutManager);
        reportAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<ReportReasonBean>() {
            @Override
            public void onItemClick(View view, ReportReasonBean data, int position) {

                // The tracking event is sent on every reason click, before any login or
                // confirmation.
                HashMap<String, String> map = new HashMap<>();
                map.put("way", "starshow");
                DataTrackerManager.getInstance().reportEvent("report_live_success", map);

                // A logged-out user is sent to login with from=live_report. The request code lets
                // onActivityResult resume with the stored reason.
                if (!UserMgr.getInstance().isLogin()) {
                    // remember the reason and continue after the login result
                    selectedReason = data;

                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_report");
                    LoginUtil.startLogin(NimoLivingShowAnchorReportDialogFragment.this, REQUEST_CODE_LOGIN, bundle);
                } else {
                    showReportConfirm(data);
                }
            }
        });

        subscribeCaptureFrame();
    }

    public static final int REQUEST_CODE_LOGIN = 0x68;

    private void subscribeCaptureFrame() {
        NiMoMessageBus.getInstance().with("show_living_show_vertical_capture_frame", Bitmap.class)
                .observe(this, new Observer<Bitmap>() {
                    @Override
                    public void onChanged(Bitmap bitmap) {
                        onCaptureFrame(bitmap);
                    }

                    private void onCaptureFrame(Bitmap bitmap) {
                        LogUtil.log(TAG, "NiMoMessageBusEventGet==>call");
                        // Recycled or empty bitmaps are ignored, so no report is sent without a
                        // usable image.
                        if (bitmap != null && !bitmap.isRecycled() && bitmap.getByteCount() > 0) {
                            String time = TimeUtils.formatDateTime(System.currentTimeMillis());
                            // Example: with formatted time T, roomId 42 and user id 7, the name
                            // becomes T_42_7_report.png.
                            String fileName = time + "_" + roomId + "_" + UserMgr.getInstance().getUserInfo().userId + "_report.png";
                            RoomReportRequest request = new RoomReportRequest();
                            request.setRoomId(roomId);
                            // The sub id is fixed at 0; the reason id is the one stored by the
                            // last confirmation.
                            request.setSubId(0L);
                            request.setReasonId(selectedReasonId);
                            request.setAnchorId(anchorId);
                            request.setUdbUserId(UserMgr.getInstance().getUserInfo().udbUserId);

                            ((NimoLivingShowAnchorReportPresenter) presenter).submitReport(request, fileName, bitmap);
                        }
                    }
                });
    }

    /**
     * Empty: item clicks are handled by the adapter listener set in initViews.
     */
    @Override
    public void onClick(View v) {

    }

    private void showReportConfirm(ReportReasonBean bean) {
        final CommonTextDialog dialog = new CommonTextDialog(getActivity());
        // The message is the living_report_room_alter string with the reason's text substituted.
        dialog.setMessage(String.format(ResourceUtils.getString(R.string.living_report_room_alter), bean.getText()))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View clickView) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View clickView) {
                        dialog.dismiss();
                        // The id has to be stored before posting, because the report built from
                        // the next captured frame reads selectedReasonId.
                        selectedReasonId = bean.getId();

                        // Posts the value 3004 on the room-report channel. This fragment listens
                        // only on the capture-frame channel, not on this one.
                        NiMoMessageBus.getInstance().with("show_living_show_room_vertical_report", Integer.class).post(Integer.valueOf(3004));
                    }
                }).setCancelable(true).show();
    }

    private void setupWindow() {
        Window window = getDialog().getWindow();
        // The transparent background and zero decor padding let the content reach the screen
        // edges. Bottom gravity with full width and wrapped height anchors the dialog as a bottom
        // panel.
        window.setBackgroundDrawableResource(R.color.common_color_00000000);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onReportSuccess(int reasonId) {
        DataTrackerManager.getInstance().reportEvent("starshow_report_success", null);
        ToastUtil.showShort(R.string.starshow_liveroom_reportsuccess);
    }

    @Override
    public void onReasonsLoaded(List<ReportReasonBean> reasons) {
        // A null or empty list hides the view instead of showing an empty list.
        if (reasons != null && reasons.size() > 0) {
            reportReasonList.setVisibility(View.VISIBLE);
            reportAdapter.clearData();
            reportAdapter.addData(reasons);
            reportAdapter.notifyDataSetChanged();
        } else {
            reportReasonList.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideReasonList() {
        reportReasonList.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onActivityResult(int requestCode, int rqc, Intent data) {
        super.onActivityResult(requestCode, rqc, data);
        // Only a successful login with this request code resumes. A cancelled login leaves
        // selectedReason set until a later successful login.
        if (requestCode == REQUEST_CODE_LOGIN && rqc == Activity.RESULT_OK) {
            if (selectedReason != null) {
                showReportConfirm(selectedReason);
                // Cleared so that a later login result does not show the same confirmation again.
                selectedReason = null;
            }
        }
    }
}
