/*
 * Lists the lottery events of the current room and routes navigation between the lottery pages.
 * initViews sets up the list and its adapter, installs a scroll listener that reports the first
 * scroll once, sends the list request through the presenter and adjusts the title margin. Loaded
 * events are rendered in onLotteryListLoaded. Tapping an event with status 2 reports the tap and
 * opens its detail page. The back icon opens the result page once event code 1023 has been
 * received, otherwise the info page, and code 1024 opens the rule page while this fragment is
 * visible.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.ui.adapter.LotteryRecordAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLotteryFragment;
import com.dallevex.nimo.living_room.ui.presenter.LotteryPresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingLotteryView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventListReq;

import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LotteryRecordFragment extends BaseLotteryFragment<ILivingLotteryView, LotteryPresenter> implements ILivingLotteryView, LotteryRecordAdapter.ItemClickListener {

    @BindView(R.id.lottery_list)
    SnapPlayRecyclerView lotteryList;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set to true by event code 1023 and never reset in this class, so every later back tap goes
     * to the result page.
     */
    private boolean resultAvailable = false;
    /**
     * Guards the scroll report so only the first scroll of this fragment instance is tracked.
     */
    private boolean scrolled = false;

    LotteryRecordAdapter adapter;

    private void requestRecords() {
        // Requests one page of at most 30 events for the current room, sending the user id built
        // by RepositoryUtil.
        QueryLotteryEventListReq req = new QueryLotteryEventListReq();
        req.setLRoomId(LivingRoomManager.getInstance().getRoomId());
        req.setIPageSize(30);

        req.setUser(RepositoryUtil.buildUserId());
        presenter.queryLotteryEventList(req);
    }

    private void openResult() {
        showChildFragment(LotteryResultFragment.class, null,
                R.anim.common_left_in, R.anim.common_right_out);
    }

    private void openRule() {
        showChildFragment(LotteryRuleFragment.class, "lottery_record",
                R.anim.common_right_in, R.anim.common_left_out);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void onEventResult(QueryEventResultRsp resultRsp) {

    }

    @Override
    public void onItemClick(int position, LotteryEventData data) {
        // Null items and events whose status is not 2 are ignored: no report is sent and no detail
        // page opens.
        if (data != null
            && data.iEventStatus == 2) {
            Map<String, String> param = new HashMap<>();
            // The anchor id is concatenated with an empty string to convert it to a String for the
            // report map.
            param.put("from", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
            // A true mic-on property value reports the activity as "multinode", otherwise as
            // "normal".
            boolean isFullScreen = (boolean) LivingRoomManager.getInstance().getMicOnProperty().getPropertiesValue();
            param.put("activity", isFullScreen ? "multinode" : "normal");
            DataTrackerManager.getInstance().track("live_prizelist_recordlistclick", param);

            openDetail(data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_lottery_history_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void initViews() {
        adapter = new LotteryRecordAdapter();
        adapter.setItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        lotteryList.setLayoutManager(layoutManager);
        lotteryList.setRecycleViewAdapter(adapter);
        lotteryList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // report only the first scroll
                if (!scrolled) {
                    // Builds the same "from" and "activity" parameters as the item tap report, but
                    // under a different event name.
                    Map<String, String> param = new HashMap<>();
                    param.put("from", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
                    boolean isFullScreen = (boolean) LivingRoomManager.getInstance().getMicOnProperty().getPropertiesValue();
                    param.put("activity", isFullScreen ? "multinode" : "normal");
                    DataTrackerManager.getInstance().track("live_prizelist_recordslide", param);

                    // Set after reporting, so every later scroll callback skips the report.
                    scrolled = true;
                }
            }
        });

        // Runs every time initViews runs, so each view setup fetches the list again.
        requestRecords();

        // When the live-playing property is true the title gets an 8dp top margin, converted to
        // pixels for the layout params.
        boolean isPortrait = (boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue();
        if (isPortrait) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dip2px(getContext(), 8.0F), 0, 0);
            tvTitle.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onLotteryLoading() {

    }

    @Override
    public void onLotteryEmpty() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onLotteryListLoaded(ArrayList<LotteryEventData> data) {
        // Replaces the adapter's items with the loaded page.
        adapter.setItems(data);
    }

    @Override
    protected void bindFragmentData(Object object) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter != null) {
            // Code 1023 only records that a result is available; it does not navigate by itself.
            if (eventCenter.getCode() == 1023) {
                resultAvailable = true;
            } else if (eventCenter.getCode() == 1024
                    && isVisible()) {
                openRule();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The adapter is created in initViews, so the null check skips the redraw if the fragment
        // is shown before then.
        if (!hidden && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Goes back to the result page when event code 1023 has been received, otherwise to the
        // info page.
        if (resultAvailable) {
            openResult();
        } else {
            openInfo();
        }
    }

    @Override
    public LotteryPresenter createPresenter() {
        return new LotteryPresenter();
    }

    @Override
    public void onLotteryFinished() {

    }

    @Override
    public void onLotteryFrontLoaded(QueryLotteryEventFrontRsp rsp) {

    }

    @Override
    public void onLotteryCountdown(long countdown) {

    }

    public void openInfo() {
        showChildFragment(LotteryInfoFragment.class,  null,
                R.anim.common_left_in, R.anim.common_right_out);
    }

    public void openDetail(LotteryEventData data) {
        // Passes the tapped event as the detail fragment's data; the detail fragment keeps it only
        // when it is a LotteryEventData.
        showChildFragment(LotteryRecordDetailFragment.class, data,
                R.anim.common_right_in, R.anim.common_left_out);
    }
}
