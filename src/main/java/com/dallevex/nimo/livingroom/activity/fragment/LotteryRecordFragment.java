/*
 * Lottery history list inside the live-room lottery panel. On setup it asks LotteryPresenter for
 * up to 30 events of the current room, and the presenter returns them through showLotteryEvents
 * into LotteryRecordAdapter. Tapping an event with status 2 logs a tracking event and opens that
 * event's detail page. The back button opens the result page if a 1023 event has arrived, and
 * otherwise the info page. The first scroll of the list is reported once to DataTrackerManager,
 * and a 1024 event opens the rules while this page is visible.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.BaseLotteryFragment;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.presenter.impl.LotteryPresenter;
import com.dallevex.nimo.livingroom.view.ILivingLotteryView;
import com.dallevex.nimo.livingroom.view.adapter.LotteryRecordAdapter;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventListReq;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.DensityUtil;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LotteryRecordFragment extends BaseLotteryFragment implements ILivingLotteryView, LotteryRecordAdapter.ItemClickListener {
    /**
     * Created in initViewsAndEvents, so it is null before then. onHiddenChanged checks for that.
     */
    LotteryRecordAdapter adapter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lottery_list)
    SnapPlayRecyclerView lotteryList;
    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set by event 1023. Once set, the back button opens LotteryResultFragment instead of
     * LotteryInfoFragment.
     */
    private boolean needRefresh = false;// 收到1023事件后，返回时进入结果页
    /**
     * Set after the first onScrolled call, so the slide event is tracked at most once for each
     * fragment instance.
     */
    private boolean scrollReported = false; // 标志上滑报活一次

    @Override
    public LotteryPresenter createPresenter() {
        // Unlike the detail page, this page has a presenter, and loadLotteryList relies on it.
        return new LotteryPresenter();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading view is drawn over root.
        return root;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_lottery_history_layout;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new LotteryRecordAdapter();
        adapter.setClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        lotteryList.setLayoutManager(manager);
        lotteryList.setRecycleViewAdapter(adapter);
        // onScrolled can fire many times during one gesture. The flag below reduces that to a
        // single live_prizelist_recordslide event carrying "from" and the multinode/normal
        // "activity" value.
        lotteryList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!scrollReported) {
                    Map<String, String> params = new HashMap<>();
                    params.put("from", LivingRoomManager.e().S() + "");
                    params.put("activity", (boolean)LivingRoomManager.e().v().getPropertiesValue()? "multinode" :"normal");
                    DataTrackerManager.getInstance().onEvent("live_prizelist_recordslide", params);
                    scrollReported = true;
                }
            }
        });
        // The request is asynchronous, and its results arrive later through showLotteryEvents.
        loadLotteryList();

        // When the m() property is true, the title's top margin becomes 8 dp converted to pixels.
        // At a density of 2.0 that is about 16 px.
        if ((boolean)LivingRoomManager.e().m().getPropertiesValue()){
            // 修改顶部位置
            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams)tvTitle.getLayoutParams();
            llp.setMargins(0,DensityUtil.dip2px(getContext(),8.0F),0,0);
            tvTitle.setLayoutParams(llp);
        }
    }

    private void loadLotteryList() {
        QueryLotteryEventListReq params = new QueryLotteryEventListReq();
        params.setLRoomId(LivingRoomManager.e().Q());
        // Only one page of 30 events is requested, and no further paging happens in this fragment.
        params.setIPageSize(30);
        params.setUser(UdbUtil.createRequestUserId());
        presenter.queryLotteryList(params);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter != null){
            // Event 1023 only sets a flag, and nothing switches now. The flag takes effect on the
            // next back press.
            if (eventCenter.getEventCode() == 1023) {
               needRefresh = true;
            }else if (eventCenter.getEventCode() == 1024 && isVisible()) {
                showRuleFragment();
            }
        }
    }

    @Override
    public void showLotteryCountdown(long time) {

    }

    @Override
    public void showLotteryEvents(ArrayList<LotteryEventData> events) {
        // The whole list is handed to the adapter to show.
        adapter.setEvents(events);
    }

    @Override
    public void showEventResult(QueryEventResultRsp rsp) {

    }

    @Override
    public void showLotteryFront(QueryLotteryEventFrontRsp rsp) {

    }

    @Override
    protected void setFragmentData(Object data) {

    }

    @Override
    public void showLotteryLoading() {

    }

    @Override
    public void hideLotteryLoading() {

    }

    @Override
    public void showLotteryEmpty() {

    }

    @Override
    public void hideLotteryEmpty() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        if (needRefresh) {
            showResultFragment();
        } else {
            showInfoFragment();
        }
    }

    @Override
    public void onItemClick(int position, LotteryEventData data) {
        // Only items with iEventStatus 2 react to a tap. Null items and other statuses are
        // ignored.
        if (data != null && data.iEventStatus == 2) {
            // 点击中奖记录
            Map<String, String> params = new HashMap<>();
            params.put("from", LivingRoomManager.e().S() + "");
            params.put("activity", (boolean)LivingRoomManager.e().v().getPropertiesValue()? "multinode" :"normal");
            DataTrackerManager.getInstance().onEvent("live_prizelist_recordlistclick", params);
            showRecordDetail(data);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The adapter is redrawn whenever the page is shown again, since this fragment stays alive
        // while hidden.
        if (!hidden && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void showInfoFragment(){
        switchFragment(LotteryInfoFragment.class,null,R.anim.common_left_in,R.anim.common_right_out);
    }

    public void showRecordDetail(LotteryEventData event){
        // The event is passed as data and reaches LotteryRecordDetailFragment.setFragmentData.
        switchFragment(LotteryRecordDetailFragment.class,event,R.anim.common_right_in,R.anim.common_left_out);
    }

    private void showResultFragment(){
        switchFragment(LotteryResultFragment.class,null,R.anim.common_left_in,R.anim.common_right_out);
    }

    private void showRuleFragment() {
        // The string "lottery_record" is passed to the rule fragment as its data.
        switchFragment(LotteryRuleFragment.class,"lottery_record", R.anim.common_right_in,R.anim.common_left_out);
    }
}
