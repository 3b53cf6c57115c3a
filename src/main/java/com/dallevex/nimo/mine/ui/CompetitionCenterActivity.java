/*
 * Shows esports competition schedules in a paged, grouped list and lets the user reserve, cancel,
 * watch live or replay each one. initView2 starts a load, either around a given competitionId or
 * around today's date. Results come back through the view-interface methods, which replace or
 * extend the adapter's rows and record the first and last schedule ids. Those ids are the cursors
 * for paging: pull-to-refresh asks for entries before firstScheduleId (type 2) and load-more asks
 * for entries after lastScheduleId (type 1), each only while hasPrevious or hasNext allows it. A
 * reservation needs a logged-in user, so the tapped row is held across the login screen and
 * retried when login returns.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.adapter.CompetitionAdapter;
import com.dallevex.nimo.mine.ui.presenter.CompetitionPresenterImpl;
import com.dallevex.nimo.mine.ui.view.ICompetitionView;
import com.dallevex.nimo.mine.ui.widget.CompetitionItemDecoration;
import com.dallevex.nimo.repository.account.bean.CompetitionListResponse;
import com.dallevex.nimo.repository.mine.bean.CompetitionBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.CommonApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompetitionCenterActivity extends BaseActivity<ICompetitionView, CompetitionPresenterImpl> implements
        ICompetitionView, OnLoadMoreListener, OnRefreshListener,
        CompetitionAdapter.OnBtnClickListener, CompetitionItemDecoration.GroupCallback {

    /**
     * Both views are assigned by CompetitionCenterActivity_ViewBinding; the root view also hosts
     * the loading, error and no-data overlays through getLoadingTargetView.
     */
    @BindView(R.id.root_view)
    FrameLayout mRootView;
    @BindView(R.id.competition_rcv)
    SnapPlayRecyclerView mRcvCompetition;
    private CompetitionAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Restored only from saved state in initData3; a value above zero makes initView2 load around
     * this competition, otherwise the list is loaded by date.
     */
    private long competitionId;
    private CommonLoaderMoreView loadMoreView;
    /**
     * Paging flags, overwritten by every list callback; onRefresh and onLoadMore check them before
     * asking the presenter for another page.
     */
    private boolean hasPrevious;
    private boolean hasNext;
    /**
     * Paging cursors: the schedule ids of the current first and last rows, moved outward as pages
     * are prepended or appended.
     */
    private long firstScheduleId;
    private long lastScheduleId;
    private CompetitionItemDecoration itemDecoration;
    /**
     * Start of today, set only in date mode and passed to the adapter as its reference time in
     * showMoreCompetitions.
     */
    private long currentDay;
    private String fromSource;
    /**
     * Top offset used when scrolling the selected or current-day row into view; computed once,
     * when the field is initialised.
     */
    private int scrollOffset = DensityUtil.dpToPx(CommonApplication.getContext(), 116);

    /**
     * For a logged-in user, disables the tapped button so repeat taps cannot send duplicate
     * requests, then asks the presenter to reserve. Otherwise it keeps the row and view in
     * pendingBean and pendingView and opens login with REQUEST_LOGIN; onActivityResult calls this
     * method again with them.
     */
    private void handleSubscribeClick(TextView view, CompetitionBean competitionBean) {
        if (UserMgr.getInstance().hasUserInfo()) {
            if (view != null && competitionBean != null) {
                view.setClickable(false);
            }

            if (competitionBean != null) {
                mPresenter.reserveCompetition(competitionBean.competitionId);
            }
        } else {
            ToastUtil.showShortResource(R.string.login_first);
            pendingBean = competitionBean;
            pendingView = view;
            Bundle bundle = new Bundle();
            bundle.putString("from", "esport");
            LoginUtil.openLogin(this, REQUEST_LOGIN, bundle);
        }
    }

    /**
     * Request code that onActivityResult matches to resume a reservation after login.
     */
    private static final int REQUEST_LOGIN = 2017;
    private TextView pendingView;
    private CompetitionBean pendingBean;

    /**
     * Updates the row's status in the adapter; the toast appears only when the new status is 1.
     */
    @Override
    public void showCompetitionDetail(long competitionId, int competitionStatus) {
        adapter.updateStatus(competitionId, competitionStatus);
        if (competitionStatus == 1) {
            ToastUtil.showShortText(getString(R.string.esports_button2_toast));
        }
    }

    /**
     * The toast appears only for status 4, the status whose button cancels a reservation in
     * onButtonClick.
     */
    @Override
    public void showCompetitionStatus(long competitionId, int competitionStatus) {
        adapter.updateStatus(competitionId, competitionStatus);
        if (competitionStatus == 4) {
            ToastUtil.showShortText(getString(R.string.esports_button1_toast));
        }
    }

    /**
     * The message is ignored; the overlay's retry click reruns initView2, which repeats the
     * initial load.
     */
    @Override
    public void showError(String msg) {
        toggleLoadingWithAction(true, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initView2();
            }
        });
    }

    @Override
    public void showJoinResult(Boolean result) {
        mRcvCompetition.setRefreshing(result);
    }

    /**
     * The mode follows competitionId: above zero loads around that competition, otherwise today's
     * schedule. The spinner is started afterwards so it stays on until a result arrives.
     */
    @Override
    protected void initView2() {

        if (competitionId > 0) {
            mPresenter.refreshCompetitions(competitionId);
        } else {
            currentDay = TimeUtils.startOfDay(System.currentTimeMillis());
            mPresenter.loadCompetitionsByDate(currentDay);
        }

        showJoinResult(true);
    }

    @Override
    public void showCompetitionList(List list, boolean hasPrevious, boolean hasNext) {
        this.hasPrevious = hasPrevious;
        this.hasNext = hasNext;

        if (list != null && list.size() > 0) {
            firstScheduleId = ((CompetitionListResponse.Content) list.get(0)).scheduleId;
            lastScheduleId = ((CompetitionListResponse.Content) list.get(list.size() - 1)).scheduleId;
            adapter.clear();
            adapter.setData(list, 1);
            mRcvCompetition.setLoadMoreEnabled(true);
            mRcvCompetition.setRefreshEnabled(true);

        } else {
            adapter.clear();
            onRefreshFinished();
        }
        // Selects the row for competitionId and scrolls one past its index. For example, a match
        // found at index 3 is scrolled to position 4, placed scrollOffset pixels below the top.
        int position = adapter.findPositionById(competitionId);
        adapter.setSelectedCompetition(position, competitionId);
        layoutManager.scrollToPositionWithOffset(position + 1, scrollOffset);

        // Pull-to-refresh only loads earlier pages, so it is turned off when none exist. A
        // non-empty result above turns it back on first.
        if (!hasPrevious) {
            mRcvCompetition.setRefreshEnabled(false);
        }

    }

    @Override
    public String getGroupName(int position) {
        CompetitionBean bean = adapter.getItem(position);
        return bean != null ? bean.startDate : "";
    }

    @Override
    public void showMoreCompetitions(List list, boolean hasPrevious, boolean hasNext) {
        this.hasPrevious = hasPrevious;
        this.hasNext = hasNext;

        lastScheduleId = ((CompetitionListResponse.Content) list.get(list.size() - 1)).scheduleId;
        firstScheduleId = ((CompetitionListResponse.Content) list.get(0)).scheduleId;

        adapter.clear();

        adapter.setReferenceTime(currentDay);
        adapter.setData(list, 0);
        mRcvCompetition.setLoadMoreEnabled(true);
        mRcvCompetition.setRefreshEnabled(true);

        layoutManager.scrollToPositionWithOffset(adapter.getTodayIndex() + 1, scrollOffset);


        if (!hasPrevious) {
            mRcvCompetition.setRefreshEnabled(false);
        }

    }

    @Override
    public void onRefreshFinished() {
        mRcvCompetition.setLoadMoreEnabled(false);
        mRcvCompetition.setRefreshEnabled(false);
        toggleLoadingWithMessage(true, ResourceUtils.getString2(R.string.esports_no_data), null);
    }

    @Override
    public void setLoadMoreStatus(CommonLoaderMoreView.Status status) {
        loadMoreView.setStatus(status);
    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        if (savedInstanceState != null) {
            competitionId = savedInstanceState.getLong("competitionId", 0);
            fromSource = savedInstanceState.getString("from");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.competition_activity;
    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mRootView;
    }

    @Override
    protected void initView() {
        setTitleResource(R.string.me_title);
        adapter = new CompetitionAdapter(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRcvCompetition.setLayoutManager(layoutManager);
        mRcvCompetition.setRecycleViewAdapter(adapter);
        adapter.setOnBtnClickListener(this);

        // The footer is cast to CommonLoaderMoreView so that onLoadMore and setLoadMoreStatus can
        // set its loading state.
        loadMoreView = (CommonLoaderMoreView) mRcvCompetition.getLoadMoreFooterView();

        mRcvCompetition.setOnLoadMoreListener(this);
        mRcvCompetition.setOnRefreshListener(this);

        itemDecoration = new CompetitionItemDecoration(this);
        itemDecoration.setCallback(this);
        mRcvCompetition.addItemDecoration(itemDecoration);

        DataTrackerManager.getInstance().track("sys/show/esportsevent", null);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onButtonClick(TextView view, final CompetitionBean competitionBean) {
        final Map<String, String> map = new HashMap<>();
        map.put("name", competitionBean.competitionName);
        switch (competitionBean.competitionStatus) {
            case 1:
                Map<String, String> reserve = new HashMap<>();
                reserve.put("result", "reserve");
                reserve.put("eventname", competitionBean.eventTitle);
                reserve.put("matchname", competitionBean.competitionName);
                DataTrackerManager.getInstance().track("esport_reserve_button_click", reserve);

                handleSubscribeClick(view, competitionBean);

                map.put("situation", "sub");
                break;
            case 2:
                //进直播间
                DataTrackerManager.getInstance().track("esport_live_button_click", null);
                Intent intent = new Intent();
                // The live room is named by a class-name string, so it is resolved when the intent
                // is launched.
                intent.setClassName(this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                Bundle bundle = new Bundle();
                bundle.putString("from", "esport");
                bundle.putLong("roomId", competitionBean.roomId);
                bundle.putLong("anchorId", competitionBean.anchorId);
                bundle.putInt("templateType", 1);
                intent.putExtras(bundle);
                LivingFloatingVideoUtil.gotoLivingRoom(this, intent);

                map.put("situation", "live");
                break;
            case 4:
                Map<String, String> unreserve = new HashMap<>();
                unreserve.put("result", "unreserve");
                unreserve.put("eventname", competitionBean.eventTitle);
                unreserve.put("matchname", competitionBean.competitionName);
                DataTrackerManager.getInstance().track("esport_reserve_button_click", unreserve);

                // Cancelling needs no login check, unlike reserving in case 1.
                mPresenter.cancelReserveCompetition(competitionBean.competitionId);
                map.put("situation", "cancelsub");
                break;
            case 5:
                // Cases 5 and -99 launch the same player and differ only in the tracked situation;
                // without a videoId nothing opens, but the click is still tracked.
                if (!TextUtils.isEmpty(competitionBean.videoId)) {
                    //播放点播
                    DemandPlayerActivity.launchWithSchedule(this, "", competitionBean.videoId,
                            competitionBean.competitionName, 1, competitionBean.roomId,
                            competitionBean.anchorId, competitionBean.competitionId, "esport", 0);
                }
                map.put("situation", "replay");
                break;
            case -99:
                if (!TextUtils.isEmpty(competitionBean.videoId)) {
                    //播放点播
                    DemandPlayerActivity.launchWithSchedule(this, "", competitionBean.videoId,
                            competitionBean.competitionName, 1, competitionBean.roomId,
                            competitionBean.anchorId, competitionBean.competitionId, "esport", 0);
                }
                map.put("situation", "video");
                break;
            default:
                break;
        }

        DataTrackerManager.getInstance().track("usr/click/esportscenter_button/list", map);
    }


    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected void onEventReceived(EventCenter event) {
        switch (event.getCode()) {
            case 1:
                initView2();
                break;
        }
    }

    @Override
    protected void onNetworkStateChanged(int netState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void showRankList(List list, int appendType, boolean hasPrevious, boolean hasNext) {
        if (appendType == 1) {//append to bottom
            this.hasNext = hasNext;
            lastScheduleId = ((CompetitionListResponse.Content) list.get(list.size() - 1)).scheduleId;
            adapter.setData(list, appendType);
        } else if (appendType == 2) {//append to top
            this.hasPrevious = hasPrevious;
            firstScheduleId = ((CompetitionListResponse.Content) list.get(0)).scheduleId;
            adapter.setData(list, appendType);
            // After prepending, the view jumps past the new rows so the rows that were on screen
            // stay there; with 10 new rows it scrolls to position 11.
            layoutManager.scrollToPositionWithOffset(list.size() + 1, 0);

            if (!hasPrevious) {
                mRcvCompetition.setRefreshEnabled(false);
            }
        }
    }

    @Override
    public CompetitionPresenterImpl createPresenter() {
        return new CompetitionPresenterImpl();
    }

    @Override
    public void showEmptyView() {
        showError("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            handleSubscribeClick(pendingView, pendingBean);
        }
    }

    @Override
    public void onRefresh() {
        if (hasPrevious) {
            mPresenter.loadMoreCompetitions(firstScheduleId, 2);
        }
    }

    @Override
    public void onLoadMore() {
        if (hasNext) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            mPresenter.loadMoreCompetitions(lastScheduleId, 1);
        }
    }

    /**
     * The position from the previous scroll callback; it is updated on every call.
     */
    int lastPosition = 0;

    @Override
    public void onScrollLoad(int position, int lastVisibleItemPosition, boolean down) {

        boolean sensitivityChange = false;
        Map<String, String> params = new HashMap<>();
        if (down) {
            if (lastPosition - position > lastVisibleItemPosition) {
                sensitivityChange = true;
            }

            lastPosition = position;
            params.put("direction", "down");
        } else {
            if (position - lastPosition > lastVisibleItemPosition) {
                sensitivityChange = true;
            }

            lastPosition = position;
            params.put("direction", "up");
        }

        if (sensitivityChange) {
            DataTrackerManager.getInstance().track("usr/click/esportscenter/slide", params);
        }
    }
}
