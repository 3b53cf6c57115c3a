/*
 * Shows a two-page report panel in the live room: page 0 lists recent chat messages that can be
 * reported one by one, and page 1 lists report reasons for the room itself. Report reasons are
 * requested in onCreate and arrive through onReportReasons, while the message list is copied from
 * BarrageDataMgr on every resume and whenever the panel becomes visible. A message tap sends a
 * barrage report straight away. A reason tap asks for confirmation, then posts a capture event;
 * the room report is sent only when a code-1014 event brings back a bitmap. Logged-out users are
 * sent to login first, and the tapped item is kept and replayed in onActivityResult on RESULT_OK.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.event.LivingCaptureFrameEvent;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.LivingOnCaptureFrameEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.living_room.ui.presenter.ReportPresenterImpl;
import com.dallevex.nimo.livingroom.serviceapi.request.BarrageReportRequest;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.living_room.ui.manager.BarrageDataMgr;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.view.ILivingReportView;
import com.dallevex.nimo.living_room.ui.adapter.ReportBarrageAdapter;
import com.dallevex.nimo.living_room.ui.adapter.ReportPagerAdapter;
import com.dallevex.nimo.living_room.ui.adapter.ReportRoomAdapter;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.usersystem.util.TimeUtils;

import huya.com.libcommon.CommonApplication;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.MessageNotice;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 举报主播弹窗
 */
public class LivingRoomUserReportFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener, ILivingReportView {

    public static final String TAG = "LivingRoomUserReportFragment";

    /**
     * Request codes passed to the login screen so that onActivityResult can tell which kind of
     * report to resume.
     */
    public static final int REQUEST_CODE_BARRAGE_REPORT = 1;
    public static final int REQUEST_CODE_ROOM_REPORT = 2;


    @BindView(R.id.ln_setting_land_report_root)
    LinearLayout mReportContainer;
    @BindView(R.id.iv_setting_land_report_back)
    ImageView mIvBack;
    @BindView(R.id.tv_setting_report_barrage)
    TextView mTvTitleReportBarrage;
    @BindView(R.id.tv_setting_report_room)
    TextView mTvTitleReportRoom;
    @BindView(R.id.vp_setting_report)
    ViewPager mVpReport;


    private TextView noBarrageView, noReasonView;
    private RecyclerView barrageList, reasonList;
    private FrameLayout barrageContainer, roomContainer;

    /**
     * Snapshot of BarrageDataMgr's messages; it is rebuilt from scratch on each refresh rather
     * than appended to.
     */
    private List<LivingRoomMessageEvent> barrageMessages = new ArrayList<>();
    private ReportBarrageAdapter barrageAdapter;
    private ReportRoomAdapter roomAdapter;
    private ReportPagerAdapter pagerAdapter;

    private List<View> pageViews;
    /**
     * Item tapped while logged out, held until login returns; only the latest tap is kept, since
     * each tap overwrites it.
     */
    private MessageNotice pendingNotice;
    private ReportReasonBean pendingReason;

    /**
     * Reason id chosen in the confirmation dialog, read later when the captured frame arrives in
     * onEventComing.
     */
    private int reportedType;
    /**
     * Set while a report is in flight and cleared by the presenter callbacks or by a failed
     * capture; only sendBarrageReport checks it before sending.
     */
    private boolean reporting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_setting_land_report;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkStateChanged(int type) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return createReportPresenter();
    }

    public static LivingRoomUserReportFragment newInstance() {
        LivingRoomUserReportFragment fragment = new LivingRoomUserReportFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reasons are fetched once per fragment creation in the app's language, not on each
        // resume, so the list only changes when onReportReasons is called again.
        ReportReasonRequest request = new ReportReasonRequest();
        request.setLang(LanguageUtil.getAppLanguageId());
        ((ReportPresenterImpl) presenter).requestReportReason(request);
    }

    @Override
    protected View getLoadingTargetView() {
        return mReportContainer;
    }

    @Override
    protected void initViews() {
        // Both pages are inflated without a parent because the ViewPager adds them through
        // ReportPagerAdapter; their order in pageViews (barrage first, room second) is what page
        // indices 0 and 1 mean in onPageSelected and onClick.
        barrageContainer = (FrameLayout) LayoutInflater.from(CommonApplication.getContext()).inflate(R.layout.living_report_barrage_container, null, false);
        noBarrageView = (TextView) barrageContainer.findViewById(R.id.tv_no_barrage);
        barrageList = (RecyclerView) barrageContainer.findViewById(R.id.rcv_barrage_list);
        barrageAdapter = new ReportBarrageAdapter();
        barrageList.setAdapter(barrageAdapter);
        barrageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        barrageAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<MessageNotice>() {
            @Override
            public void onItemClick(View view, MessageNotice item, int position) {
                HashMap<String, String> map = new HashMap<>();
                map.put("way", "game");
                // The tracking event fires before the login check, so it is recorded even when the
                // tap only leads to the login screen.
                DataTrackerManager.getInstance().onEvent("report_barrage_success", map);
                if (!(UserMgr.getInstance().isLoggedIn())) {
                    pendingNotice = item;
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_report");
                    bundle.putInt("bussiness_type", 1);
                    // The report is not sent here; onActivityResult resumes it with pendingNotice
                    // if login returns RESULT_OK.
                    LoginUtil.openLoginFromFragment(LivingRoomUserReportFragment.this, REQUEST_CODE_BARRAGE_REPORT, bundle);
                } else {
                    sendBarrageReport(item);
                }
            }
        });

        roomContainer = (FrameLayout) LayoutInflater.from(CommonApplication.getContext()).inflate(R.layout.living_report_room_container, null, false);
        noReasonView = (TextView) roomContainer.findViewById(R.id.tv_no_reason);
        reasonList = (RecyclerView) roomContainer.findViewById(R.id.rcv_reason_list);
        roomAdapter = new ReportRoomAdapter();
        reasonList.setAdapter(roomAdapter);
        reasonList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        roomAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<ReportReasonBean>() {
            @Override
            public void onItemClick(View view, ReportReasonBean item, int position) {

                HashMap<String, String> map = new HashMap<>();
                map.put("way", "game");
                DataTrackerManager.getInstance().onEvent("report_live_success", map);
                if (!(UserMgr.getInstance().isLoggedIn())) {
                    pendingReason = item;
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_report");
                    bundle.putInt("bussiness_type", 1);
                    LoginUtil.openLoginFromFragment(LivingRoomUserReportFragment.this, REQUEST_CODE_ROOM_REPORT, bundle);
                } else {
                    // Logged-in users go straight to the confirmation dialog; logged-out users
                    // reach the same dialog through onActivityResult.
                    showRoomReportDialog(item);
                }
            }
        });

        pageViews = new ArrayList<>();
        pageViews.add(barrageContainer);
        pageViews.add(roomContainer);
        pagerAdapter = new ReportPagerAdapter(pageViews);
        mVpReport.setAdapter(pagerAdapter);

        mVpReport.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 0 highlights the barrage title; every other index highlights the room
                // title, so the two titles always show opposite colours.
                if (position == 0) {
                    mTvTitleReportBarrage.setTextColor(ResourceUtils.getColor(R.color.common_color_ffc000));
                    mTvTitleReportRoom.setTextColor(ResourceUtils.getColor(R.color.common_color_ffffff));
                } else {
                    mTvTitleReportRoom.setTextColor(ResourceUtils.getColor(R.color.common_color_ffc000));
                    mTvTitleReportBarrage.setTextColor(ResourceUtils.getColor(R.color.common_color_ffffff));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mIvBack.setOnClickListener(this);
        mTvTitleReportBarrage.setOnClickListener(this);
        mTvTitleReportRoom.setOnClickListener(this);

    }

    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Attach;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every element from BarrageDataMgr is cast to LivingRoomMessageEvent, so any other
        // element type would throw ClassCastException here.
        barrageMessages.clear();
        for (Object e : BarrageDataMgr.getInstance().getBarrages()) {
            barrageMessages.add((LivingRoomMessageEvent) e);
        }
        refreshBarrageList();
    }

    /**
     * With no messages, the placeholder is shown and the adapter is emptied.
     */
    public void refreshBarrageList() {
        // Otherwise the adapter contents are fully replaced by the current snapshot, never merged
        // with older items.
        if (barrageMessages == null || barrageMessages.size() == 0) {
            noBarrageView.setVisibility(View.VISIBLE);
            barrageAdapter.clearData();
            barrageAdapter.notifyDataSetChanged();
            return;
        }
        noBarrageView.setVisibility(View.GONE);
        barrageAdapter.clearData();
        barrageAdapter.appendData(barrageMessages);
        barrageAdapter.notifyDataSetChanged();
    }

    private void sendBarrageReport(MessageNotice notice) {
        // A second tap while a report is in flight is dropped silently, including a tap replayed
        // after login.
        if (reporting)
            return;
        reporting = true;
        BarrageReportRequest request = new BarrageReportRequest();
        request.setContent(notice.sContent);
        request.setUid(notice.tUserInfo.lUid);
        // The unique id joins the compact time, room id and sender uid with underscores, e.g. room
        // 123 and uid 456 give "<time>_123_456"; the clock is read again for setAbsMessageTime, so
        // the two times can differ slightly.
        request.setUniqueId(TimeUtils.formatCompactDateTime(System.currentTimeMillis()) + "_"
                + LivingRoomManager.getInstance().getRoomId() + "_"
                + notice.tUserInfo.lUid);
        request.setAbsMessageTime(System.currentTimeMillis());
        request.setReturnData("barrage");
        ((ReportPresenterImpl) presenter).reportBarrage(request);
        // The notice is marked reported locally as soon as the request is dispatched, without
        // waiting for the presenter's result.
        notice.reported = true;
        barrageAdapter.setReportedNotice(notice);
        barrageAdapter.notifyDataSetChanged();
    }

    public void showRoomReportDialog(final ReportReasonBean reason) {

        CommonTextDialog dialog = new CommonTextDialog(getActivity());
        // The confirmation text is the living_report_room_alter format string filled with the
        // reason's text.
        dialog.setMessage(String.format(ResourceUtils.getString(R.string.living_report_room_alter), reason.getText()))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();

                        // The flag is set before the capture is requested; it is cleared by
                        // onReportStart if the frame comes back empty, or by the report callbacks
                        // otherwise.
                        reporting = true;
                        // 点击确定上报，通知直播室去截图，截图完成获取参数后请求接口上报
                        EventBusManager.post(new LivingCaptureFrameEvent(3001));
                        // The reason id is kept in a field because the request is built later, in
                        // onEventComing, when the captured frame arrives.
                        reportedType = reason.getId();
                    }
                })
                .setStateListener(new BaseDialog.DialogShowStateListener() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        // Closing the dialog puts the activity window back into immersive
                        // full-screen mode; below KITKAT, LOW_PROFILE is added to the same set of
                        // flags.
                        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN) : (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(flag);
                    }
                })
                .setCancelable(true)
                .setFullScreen(false)
                .show();
    }

    @Override
    public Animator createNodeAnimator(View view, boolean isSelected) {
        // A selected node slides in horizontally, and a deselected one slides out.
        return isSelected ? LivingNoteVisible.createHorizontalSlide(view, true, null) : LivingNoteVisible.createHorizontalSlide(view, false, null);
    }

    @Override
    public void updateNodeVisibility(boolean nodeVisible, boolean animate) {
        super.updateNodeVisibility(nodeVisible, animate);
        // The message list is reloaded each time the panel is shown; hiding it leaves the list
        // unchanged.
        handleVisibility(nodeVisible);
    }

    public void handleVisibility(boolean isVisible) {
        if (isVisible) {
            barrageMessages.clear();
            for (Object e : BarrageDataMgr.getInstance().getBarrages()) {
                barrageMessages.add((LivingRoomMessageEvent) e);
            }
            refreshBarrageList();
        }
    }

    /**
     * createPresenter delegates here, and onCreate and the report methods cast presenter back to
     * this type.
     */
    public ReportPresenterImpl createReportPresenter(){
        return new ReportPresenterImpl();
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Events are ignored while the fragment is detached, because handling them touches views
        // and the presenter.
        if (!isAdded()) return;
        switch (eventCenter.getEventCode()) {
            case 1014:
                LivingOnCaptureFrameEvent captureEvent = (LivingOnCaptureFrameEvent) eventCenter;
                Bitmap bitmap = captureEvent.getData();
                // Only a non-null bitmap with a non-zero byte count is uploaded; any other result
                // clears the reporting flag through onReportStart so the user can try again.
                if (bitmap != null && bitmap.getByteCount() > 0) {
                    // 直播间的上报通过图片上报
                    String fileName = TimeUtils.formatCompactDateWithMillis(System.currentTimeMillis()) + "_"
                            + LivingRoomManager.getInstance().getRoomId() + "_"
                            + UserMgr.getInstance().getUserInfo().userId + "_" + "report.png";
                    // The room request carries the current room id, ssid 0, the reason id stored
                    // by the dialog, the anchor as the reported user and the logged-in user's
                    // udbUserId as the submitter; the file name is built from the millisecond
                    // time, room id and userId.
                    RoomReportRequest request = new RoomReportRequest();
                    request.setSid(LivingRoomManager.getInstance().getRoomId());
                    request.setSsid(0L);
                    request.setReportedType(reportedType);
                    request.setReportedUid(LivingRoomManager.getInstance().getAnchorUid());
                    request.setSubmitUid(UserMgr.getInstance().getUserInfo().udbUserId);
                    ((ReportPresenterImpl) presenter).reportLivingRoomWithCapture(request, fileName, bitmap);
                }else{
                    onReportStart();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The back button posts a LivingClickEvent with code 1005 instead of closing anything
        // itself; the title taps only switch pages, and onPageSelected then recolours the titles.
        if (v == mIvBack){
            LivingClickEvent clickEvent = new LivingClickEvent();
            clickEvent.setCode(1005);
            EventBusManager.post(clickEvent);
        }else if (v == mTvTitleReportBarrage){
            mVpReport.setCurrentItem(0);
        }else if (v == mTvTitleReportRoom){
            mVpReport.setCurrentItem(1);
        }
    }

    @Override
    public void onReportError(int code) {
        // Clearing the flag lets a later barrage report through the guard in sendBarrageReport.
        reporting = false;
        if (code == 2) {
            DataTrackerManager.getInstance().onEvent("barrage_report_success", null);
        } else if (code == 1) {
            DataTrackerManager.getInstance().onEvent("live_report_success", null);
        }
        ToastUtil.showShort(R.string.living_report_success);
    }
    @Override
    public void onReportStart() {
        // Also called directly from onEventComing when the capture yields no usable bitmap.
        reporting = false;
    }

    @Override
    public void onReportReasons(List reasons) {
        // A null or empty list shows the placeholder and hides the list, leaving any earlier
        // adapter contents in place.
        if (reasons != null && reasons.size() > 0) {
            noReasonView.setVisibility(View.GONE);
            reasonList.setVisibility(View.VISIBLE);
            roomAdapter.clearData();
            roomAdapter.appendData(reasons);
            roomAdapter.notifyDataSetChanged();
        } else {
            noReasonView.setVisibility(View.VISIBLE);
            reasonList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReportSuccess() {
        // This gives the same visible state as an empty reason list.
        noReasonView.setVisibility(View.VISIBLE);
        reasonList.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pending item is replayed only when login returns RESULT_OK; on any other result it
        // stays stored until the next tap overwrites it.
        if (requestCode == REQUEST_CODE_BARRAGE_REPORT && resultCode == Activity.RESULT_OK) {
            if (pendingNotice != null) {
                // The replay goes through the same guarded path as a direct tap, so it is dropped
                // if a report is still in flight.
                sendBarrageReport(pendingNotice);
                pendingNotice = null;
            }
        } else if (requestCode == REQUEST_CODE_ROOM_REPORT && resultCode == Activity.RESULT_OK) {
            if (pendingReason != null) {
                showRoomReportDialog(pendingReason);
                pendingReason = null;
            }
        }
    }
}
