/*
 * Shows a bottom-anchored dialog that lists report reasons for a show-room anchor and turns a
 * chosen reason into a room report with a screenshot. The reasons come either from setReasons
 * before display or from the presenter, which answers through showAnchorReportReasons. Tapping a
 * reason opens a confirm dialog; a logged-out user goes through login first, and the flow resumes
 * in onActivityResult. Confirming stores the reason id in mReportedType and posts 3004 on the
 * room-report bus channel. The report is only submitted when a non-empty Bitmap later arrives on
 * the capture-frame channel, so the stored id and the two argument ids are shared across these
 * callbacks.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.livingroom.presenter.impl.NimoLivingShowAnchorReportPresenter;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.livingroom.view.INimoShowLivingAnchorReportView;
import com.dallevex.nimo.livingroom.view.adapter.LivingShowAnchorReportAdapter;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.util.TimeUtils;
import com.dallevex.nimo.usersystem.widget.NormalItemDecoration;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NimoLivingShowAnchorReportDialogFragment extends NimoBaseDialogFragment
        implements View.OnClickListener, INimoShowLivingAnchorReportView {

    /**
     * Request code for the login detour; onActivityResult resumes the pending report only when
     * this code comes back with RESULT_OK.
     */
    public static final int LOGIN_REQUEST_CODE = 104;

    private static final String TAG = "NimoLivingShowAnchorReportDialogFragment";

    private static final String ARG_ANCHOR_ID = "anchorId";
    private static final String ARG_ROOM_ID = "roomId";

    private View mRootView;
    /**
     * Reasons preset through setReasons; while this list is empty, updateReasonList asks the
     * presenter instead.
     */
    private List<ReportReasonBean> mReasons = new ArrayList<>();
    private RecyclerView mReasonRecycler;
    private LivingShowAnchorReportAdapter mReasonAdapter;

    /**
     * Both ids are read from the arguments in onCreate and used in the report request and the
     * screenshot file name.
     */
    private long mAnchorId;
    private long mRoomId;

    /**
     * Reason tapped while logged out, held until the login result returns, then cleared once its
     * confirm dialog is shown so a later result does not reopen it.
     */
    private ReportReasonBean mPendingReason;
    /**
     * Id of the last confirmed reason, written in the confirm callback and read when the
     * capture-frame Bitmap arrives, so it has to be set before the bus event is posted.
     */
    private int mReportedType;

    @Override
    protected AbsBasePresenter createPresenter() {
        // Goes through newPresenter so the presenter can be swapped by overriding it;
        // requestReasons and the frame observer cast mPresenter to
        // NimoLivingShowAnchorReportPresenter, so an override must return that type or a subclass.
        return newPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading state is drawn over the reason list.
        return mReasonRecycler;
    }

    /**
     * Puts both ids in the arguments so they survive fragment recreation; onCreate throws when
     * arguments are missing, so the fragment has to be built this way.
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
     * Null or empty input is ignored and the current list is kept. A non-empty list is copied.
     */
    public void setReasons(List<ReportReasonBean> mReasons) {
        if (mReasons != null && mReasons.size() > 0) {
            this.mReasons.clear();
            this.mReasons = new ArrayList<>(mReasons);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.livingShowDetailDialog);
        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new IllegalArgumentException("The arguments must be not null !");
        }
        // getLong yields 0 for an absent key, so a bundle without these keys gives ids of 0 rather
        // than an error.
        mAnchorId = bundle.getLong(ARG_ANCHOR_ID);
        mRoomId = bundle.getLong(ARG_ROOM_ID);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the adapter already exists when a preset list is shown.
        updateReasonList();
    }

    /**
     * Shows preset reasons directly when both a non-empty list and the adapter exist, and
     * otherwise fetches them; for example, setReasons with three beans before display fills the
     * list without a request, while never calling setReasons triggers requestReasons.
     */
    private void updateReasonList() {
        if (mReasons == null || mReasons.size() <= 0 || mReasonAdapter == null) {
            requestReasons();
        } else {
            mReasonRecycler.setVisibility(View.VISIBLE);
            mReasonAdapter.clearItems();
            mReasonAdapter.addItems(mReasons);
            mReasonAdapter.notifyDataSetChanged();
        }
    }

    private void requestReasons() {
        // Reasons are requested in the app's current language, and the answer comes back through
        // showAnchorReportReasons.
        ReportReasonRequest reportReasonRequest = new ReportReasonRequest();
        reportReasonRequest.setLang(LanguageUtil.getAppLanguageId());
        ((NimoLivingShowAnchorReportPresenter) mPresenter).loadReportReasons(reportReasonRequest);
    }

    protected NimoLivingShowAnchorReportPresenter newPresenter() {
        return new NimoLivingShowAnchorReportPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.nimo_live_show_anchor_report, container, false);

        configureWindow();

        initRecyclerView();

        return mRootView;
    }

    private void initRecyclerView() {
        mReasonRecycler = mRootView.findViewById(R.id.rlv_report_reason);

        mReasonAdapter = new LivingShowAnchorReportAdapter();

        mReasonRecycler.addItemDecoration(new NormalItemDecoration());
        mReasonRecycler.setAdapter(mReasonAdapter);
        mReasonRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The analytics event fires on every tap, before the login check.
        mReasonAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<ReportReasonBean>() {
            @Override
            public void onItemClick(View view, final ReportReasonBean reason, int position) {
                HashMap<String, String> map = new HashMap<>();
                map.put("way", "starshow");
                DataTrackerManager.getInstance().onEvent("report_live_success", map);

                if (!UserMgr.getInstance().isLoggedIn()) {
                    //没有登录去登录
                    mPendingReason = reason;
                    // The pending reason saved above is picked up in onActivityResult after a
                    // successful login.
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_report");
                    LoginActivity.startFromFragment(NimoLivingShowAnchorReportDialogFragment.this, LOGIN_REQUEST_CODE, bundle);
                } else {
                    showReportConfirmDialog(reason);
                }
            }
        });

        subscribeCaptureFrame();
    }

    private void subscribeCaptureFrame() {
        // This fragment is passed as the observer's lifecycle owner; each non-empty frame received
        // here builds and submits one report.
        NiMoMessageBus.getInstance().with("show_living_show_vertical_capture_frame", Bitmap.class).observeEvent(NimoLivingShowAnchorReportDialogFragment.this, new Observer<Bitmap>() {
            @Override
            public void onChanged(@Nullable Bitmap bitmap) {
                LogManager.d(TAG, "NiMoMessageBusEventGet==>call");
                // Null, recycled or zero-byte bitmaps are dropped silently, and no report is sent
                // for them.
                if (bitmap != null && !bitmap.isRecycled() && bitmap.getByteCount() > 0) {
                    // The name is timestamp, room id, user id and a fixed suffix; for example,
                    // room 123 and user 456 give <timestamp>_123_456_report.png.
                    String reportFileName = TimeUtils.formatCompactDateWithMillis(System.currentTimeMillis()) + "_" + mRoomId + "_" + UserMgr.getInstance().getUserInfo().userId + "_report.png";

                    RoomReportRequest request = new RoomReportRequest();
                    request.setSid(mRoomId);
                    // The sub-channel id is always sent as 0.
                    request.setSsid(0L);
                    request.setReportedType(mReportedType);
                    request.setReportedUid(mAnchorId);
                    // The submitter uses the udb user id, while the file name uses userId.
                    request.setSubmitUid(UserMgr.getInstance().getUserInfo().udbUserId);

                    ((NimoLivingShowAnchorReportPresenter) mPresenter).submitReport(request, reportFileName, bitmap);
                }
            }
        });
    }


    private void showReportConfirmDialog(final ReportReasonBean reason) {
        new CommonTextDialog(getActivity())
                .setContent(String.format(ResourceUtils.getString(R.string.living_report_room_alter), reason.getText()))
                .setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onCancelClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();

                        // The id is stored before posting, so the frame callback reads the reason
                        // the user just confirmed.
                        mReportedType = reason.getId();
                        NiMoMessageBus.getInstance().with("show_living_show_room_vertical_report", Integer.class).postEvent(Integer.valueOf(3004));
                    }
                }).setCancelable(true).show();
    }

    /**
     * A transparent background, zero decor padding, bottom gravity, full width and content height
     * together make the dialog sit flush along the bottom edge.
     */
    private void configureWindow() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        window.setBackgroundDrawableResource(R.color.common_color_00000000);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        //do nothing now.
    }

    @Override
    public void showAnchorReportError(int reportId) {
        DataTrackerManager.getInstance().onEvent("starshow_report_success", null);
        ToastUtil.showShort(R.string.starshow_liveroom_reportsuccess);
    }

    @Override
    public void showAnchorReportReasons(List<ReportReasonBean> reportReasonList) {
        // A null or empty list hides the recycler; no empty-state view is shown.
        if (reportReasonList != null && reportReasonList.size() > 0) {
            mReasonRecycler.setVisibility(View.VISIBLE);
            mReasonAdapter.clearItems();
            mReasonAdapter.addItems(reportReasonList);
            mReasonAdapter.notifyDataSetChanged();
        } else {
            mReasonRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAnchorReportLoading() {

    }

    @Override
    public void hideAnchorReportLoading() {
        mReasonRecycler.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login leaves mPendingReason set until a later successful result with this
        // code.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (mPendingReason != null) {
                showReportConfirmDialog(mPendingReason);
                mPendingReason = null;
            }
        }
    }
}
