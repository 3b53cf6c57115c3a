/*
 * Shows a scrollable schedule of e-sports competitions that pages in both directions. The first
 * load is centred either on one competition id or on today's date. Pulling down asks for schedules
 * before the first loaded schedule id, and reaching the end asks for schedules after the last one.
 * Results arrive through the ICompetitionView callbacks, which keep those two cursors and the
 * hasPrevious/hasNext flags that gate further requests. Row buttons act on each row's status, and
 * a reservation tapped while logged out is held until the login screen returns OK.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.usersystem.adapter.CompetitionAdapter;
import com.dallevex.nimo.usersystem.bean.CompetitionBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.CompetitionPresenterImpl;
import com.dallevex.nimo.usersystem.serviceapi.response.CompetitionListResponse;
import com.dallevex.nimo.usersystem.view.ICompetitionView;
import com.dallevex.nimo.usersystem.widget.CompetitionItemDecoration;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own listener for row buttons, presenter results, date grouping of the
 * decoration, load-more and pull-to-refresh.
 */
public class CompetitionCenterActivity extends BaseActivity implements CompetitionAdapter.OnBtnClickListener,
        ICompetitionView,
        CompetitionItemDecoration.GroupCallback,
        OnLoadMoreListener,
        OnRefreshListener {

    /**
     * Page types passed to loadCompetitionsByPage and compared in showCompetitionsWithPage to
     * decide which end of the list a page extends.
     */
    public static final int TYPE_INIT = 0x01;
    public static final int TYPE_LOAD_MORE = 0x01;
    public static final int TYPE_REFRESH = 0x02;

    @BindView(R.id.llt_competition_root)
    FrameLayout mRootView;
    @BindView(R.id.rcv_competition)
    SnapPlayRecyclerView mRcvCompetition;

    private CompetitionAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private CompetitionItemDecoration mDecoration;
    private CommonLoaderMoreView mLoadMoreFooter;

    /**
     * A value of 0 is also what remains when no extras arrive, and it makes loadData fall back to
     * today's date.
     */
    private long mCompetitionId;
    /**
     * Paging flags from the latest result; onLoadMore and onRefresh send nothing while the
     * matching flag is false.
     */
    private boolean mHasNext;
    private boolean mHasPrevious;
    /**
     * Paging cursors: the schedule ids of the first and last loaded rows, used as the starting
     * point for the next earlier or later page.
     */
    private long mFirstScheduleId;
    private long mLastScheduleId;
    private long mSelectedDate;
    /**
     * 116dp converted to pixels from the application context when the activity is constructed;
     * used as the distance from the top when scrolling to today's or the highlighted row.
     */
    private int mHeaderOffset = DensityUtil.dip2px(NiMoApplication.getContext(), 116);

    /**
     * Button and row saved when a reservation needs a login first; onActivityResult replays the
     * reservation with them.
     */
    private TextView mPendingView;
    private CompetitionBean mPendingBean;

    private String mFrom;

    @Override
    public AbsBasePresenter createPresenter() {
        return createCompetitionPresenter();
    }


    /**
     * Logs an esport_enter event with the entry source before starting the activity with
     * competitionId and from as extras.
     */
    public static void launch(Context context, long competitionId, String from) {

        Map<String, String> eventValues = new HashMap<>();
        eventValues.put("from", from);
        DataTrackerManager.getInstance().onEvent("esport_enter", eventValues);

        Intent intent = new Intent(context, CompetitionCenterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("competitionId", competitionId);
        bundle.putString("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // With no extras, mCompetitionId keeps 0 and mFrom stays null.
        if (extras != null) {
            mCompetitionId = extras.getLong("competitionId", 0);
            mFrom = extras.getString("from");
        }
    }

    @Override
    protected void loadData() {
        // A positive id loads the schedule around that competition. Otherwise the value
        // TimeUtils.getDayTime gives for now is kept in mSelectedDate, which showCompetitions
        // later hands to the adapter.
        if (mCompetitionId > 0) {
            ((CompetitionPresenterImpl) presenter).loadCompetitionsById(mCompetitionId);
        } else {
            mSelectedDate = TimeUtils.getDayTime(System.currentTimeMillis());
            ((CompetitionPresenterImpl) presenter).loadCompetitionsByDate(mSelectedDate);
        }
        // Shows the pull-down spinner while the first request runs.
        setRefreshing(true);
    }

    public CompetitionPresenterImpl createCompetitionPresenter() {
        return new CompetitionPresenterImpl();
    }


    @Override
    protected View getLoadingTargetView() {
        return mRootView;
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {

        setToolBarTitle(R.string.me_title);

        mAdapter = new CompetitionAdapter(this);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRcvCompetition.setLayoutManager(mLayoutManager);
        mRcvCompetition.setRecycleViewAdapter(mAdapter);
        mAdapter.setOnBtnClickListener(this);

        // The footer is cast to CommonLoaderMoreView so setLoadMoreStatus and onLoadMore can
        // switch its status.
        mLoadMoreFooter = (CommonLoaderMoreView) mRcvCompetition.getLoadMoreFooterView();
        mRcvCompetition.setOnLoadMoreListener(this);
        mRcvCompetition.setOnRefreshListener(this);


        // setGroupCallback(this) lets the decoration get group names from getGroupName, which
        // returns each row's start date.
        mDecoration = new CompetitionItemDecoration(this);
        mDecoration.setGroupCallback(this);
        mRcvCompetition.addItemDecoration(mDecoration);
    }

    @Override
    public void showCompetitions(List<CompetitionListResponse.Content> bean, boolean hasPrevious, boolean hasNext) {
        // Replaces the whole list and resets both cursors and flags from this page. The list must
        // not be empty, because get(0) and get(size - 1) would throw.
        mHasPrevious = hasPrevious;
        mHasNext = hasNext;
        mLastScheduleId = bean.get(bean.size() - 1).scheduleId;
        mFirstScheduleId = bean.get(0).scheduleId;
        mAdapter.clear();
        mAdapter.setSelectedTime(mSelectedDate);
        mAdapter.updateContents(bean, 0);
        mRcvCompetition.setLoadMoreEnabled(true);
        mRcvCompetition.setRefreshEnabled(true);
        //position从一开始加了header，所以要进行+1
        mLayoutManager.scrollToPositionWithOffset(mAdapter.getTodayPosition() + 1, mHeaderOffset);

        // Once there are no earlier pages, pull-to-refresh is turned off. A non-empty result
        // turns it back on first.
        if (!hasPrevious){
            mRcvCompetition.setRefreshEnabled(false);
        }
    }

    @Override
    public void showCompetitionsWithPage(List<CompetitionListResponse.Content> bean, int type, boolean hasPrevious, boolean hasNext) {
        // A later page only moves the tail cursor and hasNext; an earlier page only moves the head
        // cursor and hasPrevious. Both branches read bean without a size check, so the page must
        // be non-empty.
        if (type == TYPE_LOAD_MORE) {
            mHasNext = hasNext;
            mLastScheduleId = bean.get(bean.size() - 1).scheduleId;
            mAdapter.updateContents(bean, type);
        } else if (type == TYPE_REFRESH) {
            mHasPrevious = hasPrevious;
            mFirstScheduleId = bean.get(0).scheduleId;
            mAdapter.updateContents(bean, type);
            // Keeps the previous first row in view after prepending. With 10 new rows at adapter
            // positions 1 to 10 behind the header at 0, the old first row is now at 10 + 1 = 11
            // and is scrolled to the top.
            mLayoutManager.scrollToPositionWithOffset(bean.size() + 1, 0);
            if (!hasPrevious){
                mRcvCompetition.setRefreshEnabled(false);
            }
        }

    }

    @Override
    public void appendCompetitions(List<CompetitionListResponse.Content> bean, boolean hasPrevious, boolean hasNext) {
        // Flags are taken even when the result is empty.
        mHasPrevious = hasPrevious;
        mHasNext = hasNext;
        if (bean != null && bean.size() > 0) {
            mFirstScheduleId = bean.get(0).scheduleId;
            mLastScheduleId = bean.get(bean.size() - 1).scheduleId;
            mAdapter.clear();
            mAdapter.updateContents(bean, TYPE_INIT);
            mRcvCompetition.setLoadMoreEnabled(true);
            mRcvCompetition.setRefreshEnabled(true);
        } else {
            // An empty result leaves the list cleared and shows the no-data text through
            // hideEmptyView, which also turns off both paging gestures.
            mAdapter.clear();
            hideEmptyView();
        }
        // Finds the row of the requested competition, marks it highlighted and scrolls it to
        // mHeaderOffset from the top; the +1 skips the header row.
        int position = mAdapter.indexOfCompetition(mCompetitionId);
        mAdapter.highlightCompetition(position, mCompetitionId);
        mLayoutManager.scrollToPositionWithOffset(position + 1, mHeaderOffset);
        if (!hasPrevious){
            mRcvCompetition.setRefreshEnabled(false);
        }
    }

    @Override
    public void showJoinResult(long competitionId, int joinStatus) {
        // Writes the new status into the adapter row with this competition id; the toast appears
        // only for status 4, just as showFollowResult shows its toast only for status 1.
        mAdapter.updateCompetitionStatus(competitionId, joinStatus);
        if (joinStatus == 4) {
            ToastUtil.showShort(getString(R.string.esports_button1_toast));
        }
    }

    @Override
    public void showFollowResult(long competitionId, int status) {
        mAdapter.updateCompetitionStatus(competitionId, status);
        if (status == 1) {
            ToastUtil.showShort(getString(R.string.esports_button2_toast));
        }
    }


    @Override
    public void showException(String msg) {
        // The message is not shown: the error view gets empty text, and clicking it retries the
        // first load through loadData.
        toggleShowError(true, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void showEmptyView() {
        // An empty result is shown as the same retryable error view.
        showException("");
    }

    @Override
    public void hideEmptyView() {
        // Unlike showEmptyView, this shows a no-data message and disables pulling and paging, so
        // no further requests start from the empty list.
        mRcvCompetition.setLoadMoreEnabled(false);
        mRcvCompetition.setRefreshEnabled(false);
        showNoData(ResourceUtils.getString(R.string.esports_no_data));
    }

    @Override
    public void setRefreshing(Boolean refreshing) {
        mRcvCompetition.setRefreshing(refreshing);
    }

    @Override
    public void setLoadMoreStatus(CommonLoaderMoreView.Status status) {
        mLoadMoreFooter.setStatus(status);
    }

    @Override
    public void onLoadMore() {
        // Does nothing once the last page is reached; the footer switches to LOADING before the
        // request for rows after mLastScheduleId.
        if (mHasNext) {
            mLoadMoreFooter.setStatus(CommonLoaderMoreView.Status.LOADING);
            ((CompetitionPresenterImpl) presenter).loadCompetitionsByPage(mLastScheduleId, TYPE_LOAD_MORE);
        }
    }

    /**
     * 刷新：从第一条赛程向前加载
     */
    @Override
    public void onRefresh() {
        // Gated by mHasPrevious in the same way that onLoadMore is gated by mHasNext.
        if (mHasPrevious) {
            ((CompetitionPresenterImpl) presenter).loadCompetitionsByPage(mFirstScheduleId, TYPE_REFRESH);
        }
    }

    @Override
    public void onScroll(int firstVisibleItemPosition, int lastVisibleItemPosition, boolean isScroll) {

    }


    @Override
    public void onButtonClick(TextView view, CompetitionBean bean) {
        // Action depends on the row's competitionStatus. 1 reserves, 4 cancels a reservation, 2
        // and 5 open the live room by roomId and anchorId (only 2 logs a click event), -99 plays
        // the video by videoId, and any other status does nothing.
        switch (bean.competitionStatus) {

            case 1:
                Map<String, String> eventValues = new HashMap<>();
                eventValues.put("result", "reserve");

                eventValues.put("eventname", bean.eventTitle);
                eventValues.put("matchname", bean.competitionName);
                DataTrackerManager.getInstance().onEvent("esport_reserve_button_click", eventValues);

                reserveCompetition(view, bean);
                break;
            case 2:
                DataTrackerManager.getInstance().onEvent("esport_live_button_click", null);

                Intent intent = new Intent(this, LivingRoomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "esport");
                bundle.putLong("roomId", bean.roomId);
                bundle.putLong("anchorId", bean.anchorId);
                intent.putExtras(bundle);
                // Both live cases start LivingRoomActivity through LivingFloatingVideoUtil with
                // from set to esport, rather than calling startActivity directly.
                LivingFloatingVideoUtil.startLivingRoom(this,intent);
                break;
            case 4:
                Map<String, String> eventValues2 = new HashMap<>();
                eventValues2.put("result", "unreserve");
                eventValues2.put("eventname", bean.eventTitle);
                eventValues2.put("matchname", bean.competitionName);
                DataTrackerManager.getInstance().onEvent("esport_reserve_button_click", eventValues2);

                ((CompetitionPresenterImpl) presenter).cancelReserveCompetition(bean.competitionId);
                break;
            case 5:
                Intent intent2 = new Intent(this, LivingRoomActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("from", "esport");
                bundle2.putLong("roomId", bean.roomId);
                bundle2.putLong("anchorId", bean.anchorId);
                intent2.putExtras(bundle2);
                LivingFloatingVideoUtil.startLivingRoom(this,intent2);
                break;
            case -99:
                DemandPlayerActivity.launch(this, "", bean.videoId, "", 1);
                break;
            default:
                break;
        }
    }


    private void reserveCompetition(TextView view, CompetitionBean bean) {
        // Logged in: the button is made unclickable so repeated taps cannot send a second request,
        // then the presenter reserves. Logged out: the row and button are kept, and login starts
        // with request code 1.
        if (UserMgr.getInstance().isLoggedIn()) {
            if (view != null && bean != null) {
                view.setClickable(false);
            }
            if (bean != null) {
                ((CompetitionPresenterImpl) presenter).reserveCompetition(bean.competitionId);
            }
        } else {
            ToastUtil.showShort(R.string.login_first);
            mPendingBean = bean;
            mPendingView = view;
            Bundle bundle = new Bundle();
            bundle.putString("from", "esport");
            LoginActivity.startFromActivity(this, 1, bundle);
        }
    }

    @Override
    public String getGroupName(int position) {
        // Returns the row's startDate as its group name, or an empty string when the adapter has
        // no bean at that position.
        CompetitionBean competitionBean = mAdapter.getBean(position);
        return competitionBean != null ? competitionBean.startDate : "";
    }

    @Override
    public void onFirstPositionTop(int position) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_competition_center;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login started with request code 1 replays the held
        // reservation; a cancelled login leaves it unsent.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            reserveCompetition(mPendingView, mPendingBean);

        }
    }

}
