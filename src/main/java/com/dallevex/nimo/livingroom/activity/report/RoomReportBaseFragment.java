/*
 * Base class for the report-reason lists. It binds the list, empty-text and root views, fills the
 * list from showReasons, and on a tap records the reason, logs an analytics event, and either
 * shows a confirm dialog or sends a logged-out user to login first. After a successful login,
 * onActivityResult reopens the dialog for the saved reason. Confirming sets mSubmitting,
 * mReportedType and mSelectedReason, then calls onReportConfirmed, where subclasses build and send
 * their request; onReportSuccess and onReportFailed end the submitting state.
 */
package com.dallevex.nimo.livingroom.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomBottomReportAdapter;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.widget.NormalItemDecoration;

import huya.com.libcommon.datastats.DataTrackerManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import java.util.HashMap;
import java.util.List;

/**
 * 直播间标题下方举报
 */

public abstract class RoomReportBaseFragment<T, P extends AbsBasePresenter<T>>
        extends BaseFragment<T, P> implements ILivingBottomTitleReportView {

    /**
     * These three views must exist in the layout returned by getContentViewLayoutID.
     */
    @BindView(R.id.rcv_reason_list)
    RecyclerView mRcvReason;
    @BindView(R.id.tv_no_reason)
    TextView mTvNoReason;
    @BindView(R.id.fl_livingRoom_report_root)
    FrameLayout livingRoomReportRoot;

    protected LivingRoomBottomReportAdapter mReasonAdapter;

    /**
     * Set on every tap so it survives the login round trip, cleared once the dialog reopens, and
     * set again on confirm for subclasses to read.
     */
    protected ReportReasonBean mSelectedReason;

    /**
     * Login request code for the detour; only RESULT_OK with this code resumes the report.
     */
    protected final static int LOGIN_REQUEST_CODE = 3;

    protected int mReportedType;
    /**
     * True from confirm until onReportSuccess or onReportFailed.
     */
    protected boolean mSubmitting = false;

    @Override
    protected void initViewsAndEvents() {
        mReasonAdapter = new LivingRoomBottomReportAdapter();
        mRcvReason.addItemDecoration(new NormalItemDecoration());
        mRcvReason.setAdapter(mReasonAdapter);
        mRcvReason.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mReasonAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<ReportReasonBean>() {
            @Override
            public void onItemClick(View view, final ReportReasonBean reason, int position) {
                // For TYPE_DEMAND the analytics label and the login source are both demand_report;
                // otherwise they are game and live_report.
                final boolean isDemand = getReportType() == LivingRoomTitleBottomReportActivity.TYPE_DEMAND;
                HashMap<String, String> map = new HashMap<>();
                map.put("way",isDemand ? "demand_report" : "game");
                DataTrackerManager.getInstance().onEvent("report_live_success", map);
                // Stored before the login check so onActivityResult can reopen the dialog for this
                // reason.
                mSelectedReason = reason;
                if (!UserMgr.getInstance().isLoggedIn()) {
                    //没有登录去登录
                    Bundle bundle = new Bundle();
                    bundle.putString("from", isDemand ? "demand_report" : "live_report");
                    LoginActivity.startFromFragment(RoomReportBaseFragment.this, LOGIN_REQUEST_CODE, bundle);
                } else {
                    showReportConfirmDialog(reason);
                }
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return livingRoomReportRoot;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (mSelectedReason != null) {
                showReportConfirmDialog(mSelectedReason);
                // Cleared so a repeated result does not reopen the dialog; confirming sets it
                // again from the dialog's own reason.
                mSelectedReason = null;
            }
        }
    }

    @Override
    public void onReportSuccess(int reportId) {
        // Hides loading, resets the flag, logs the event and shows a success toast.
        hideLoading();
        mSubmitting = false;
        DataTrackerManager.getInstance().onEvent("live_report_success", null);
        ToastUtil.showShort(R.string.living_report_success);
    }

    @Override
    public void onReportFailed() {
        hideLoading();
        mSubmitting = false;
    }

    @Override
    public void showReasons(List<ReportReasonBean> result) {
        // A null or empty list shows the no-reason text in place of the list, the same as
        // showNoReasons.
        if (result != null && result.size() > 0) {
            mTvNoReason.setVisibility(View.GONE);
            mRcvReason.setVisibility(View.VISIBLE);
            mReasonAdapter.clearItems();
            mReasonAdapter.addItems(result);
            mReasonAdapter.notifyDataSetChanged();
        } else {
            mTvNoReason.setVisibility(View.VISIBLE);
            mRcvReason.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoReasons() {
        mTvNoReason.setVisibility(View.VISIBLE);
        mRcvReason.setVisibility(View.GONE);
    }

    protected void showReportConfirmDialog(final ReportReasonBean reason) {
        boolean isDemand = getReportType() == LivingRoomTitleBottomReportActivity.TYPE_DEMAND;
        // The chosen format string receives the reason text as its argument; for example, a reason
        // with text Spam is inserted into the demand or live confirm message.
        String confirm = ResourceUtils.getString(isDemand ? R.string.report_video_makesure : R.string.living_report_room_alter);
        new CommonTextDialog(getActivity())
                .setContent(String.format(confirm, reason.getText()))
                .setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onCancelClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        // Cancel still notifies the subclass, with ok false.
                        onReportConfirmed(view, false);
                    }

                    @Override
                    public void onConfirmClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        // These fields are set before the callback, because subclasses read
                        // mReportedType or mSelectedReason when building their request.
                        mSubmitting = true;
                        mReportedType = reason.getId();
                        mSelectedReason = reason;
                        onReportConfirmed(view, true);
                    }
                }).setCancelable(true).show();
    }

    /**
     * Called with true after confirm, with the fields above already set, and with false on cancel.
     */
    protected abstract void onReportConfirmed(View view, boolean ok);

    /**
     * Any value other than TYPE_DEMAND is treated as a live-room report for labels and confirm
     * text.
     */
    protected abstract int getReportType();

    @Override
    protected boolean isBindEventBusHere() {
        // Subclasses that need bus events override this to return true.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_bottom_report_layout;
    }
}
