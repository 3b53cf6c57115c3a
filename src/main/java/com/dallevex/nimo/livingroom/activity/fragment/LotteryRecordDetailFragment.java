/*
 * Detail page for one finished lottery event, shown inside the lottery panel. The event arrives
 * through setEventData or setFragmentData, which only store it. refreshResult then draws it, and
 * it runs after the views are set up and again each time the fragment is shown. The page shows the
 * award as an amount with a diamond or coin icon, or as a custom text, and lists the winners with
 * the logged-in user moved to the top. The back button and the event bus's rule event switch to
 * other lottery fragments.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.BaseLotteryFragment;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.presenter.impl.LotteryPresenter;
import com.dallevex.nimo.livingroom.view.ILivingLotteryView;
import com.dallevex.nimo.livingroom.view.adapter.LotteryAwardUserAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.duowan.NimoStreamer.WinnerData;

import java.util.ArrayList;
import java.util.List;

public class LotteryRecordDetailFragment extends BaseLotteryFragment implements ILivingLotteryView {

    @BindView(R.id.iv_award_unit)
    ImageView ivAwardUnit;
    @BindView(R.id.tv_lottery_back)
    ImageView ivBack;

    @BindView(R.id.tv_finished)
    TextView tvLotteryFinished;

    @BindView(R.id.tv_result_desc)
    TextView tvResultDesc;
    @BindView(R.id.tv_result_award)
    TextView tvResultAward;
    @BindView(R.id.rcv_award_users)
    RecyclerView rcvUserList;

    /**
     * Event being shown. While it is null, refreshResult leaves the views untouched.
     */
    private LotteryEventData eventData;

    private LotteryAwardUserAdapter adapter;

    @Override
    public LotteryPresenter createPresenter() {
        // No presenter is created, and every ILivingLotteryView callback below is empty. This page
        // only draws data handed to it.
        return null;
    }

    @Override
    public void showLotteryCountdown(long time) {

    }

    @Override
    public void showLotteryEvents(ArrayList<LotteryEventData> events) {

    }

    @Override
    public void showEventResult(QueryEventResultRsp rsp) {

    }

    @Override
    public void showLotteryFront(QueryLotteryEventFrontRsp rsp) {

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

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true enables onEventComing, which handles the 1024 rule event.
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        // The boolean from LivingRoomManager.e().m() selects the layout: true gives
        // fragment_lottery_record_detail_land, and false gives the plain one.
        if ((boolean)LivingRoomManager.e().m().getPropertiesValue()){
            return R.layout.fragment_lottery_record_detail_land;
        }else {
            return R.layout.fragment_lottery_record_detail;
        }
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
        // The adapter must exist before refreshResult runs, because refreshResult calls
        // adapter.setWinners.
        adapter = new LotteryAwardUserAdapter();
        rcvUserList.setAdapter(adapter);
        rcvUserList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        refreshResult();
    }

    public void setEventData(LotteryEventData eventData){
        this.eventData = eventData;
    }

    /**
     * The award is drawn by iAwardType. Type 1 shows the diamond icon with lAwardAmount, and type
     * 2 shows the coin icon with the amount. Any other value hides the icon and shows
     * sCustomAwardDesc.
     */
    public void refreshResult() {
        if (eventData != null) {
            if (eventData.iAwardType == 1) {
                ivAwardUnit.setVisibility(View.VISIBLE);
                ivAwardUnit.setImageResource(R.drawable.ic_account_unit_diamond);
                tvResultAward.setText(String.valueOf(eventData.lAwardAmount));
            } else if (eventData.iAwardType == 2) {
                ivAwardUnit.setVisibility(View.VISIBLE);
                ivAwardUnit.setImageResource(R.drawable.ic_account_unit_coin);
                tvResultAward.setText(String.valueOf(eventData.lAwardAmount));
            } else { //自定义
                ivAwardUnit.setVisibility(View.GONE);
                tvResultAward.setText(eventData.sCustomAwardDesc);
            }

            // The loop does not break, so it keeps the last index whose lUid matches the logged-in
            // user. For winners [A, B, me], loggedPosition is 2 and the list becomes [me, A, B]. A
            // match at 0, or no match (-1), leaves the order as it is.
            if (eventData.getVWinners() != null) {
                List<WinnerData> data = eventData.getVWinners();
                if (UserMgr.getInstance().isLoggedIn()) {
                    int loggedPosition = -1;
                    for (int i = 0; i < data.size(); i++) {
                        WinnerData winner = data.get(i);
                        if (winner.lUid == UserMgr.getInstance().getUdbUserId()) {
                            loggedPosition = i;
                        }
                    }
                    if (loggedPosition > 0) {
                        WinnerData winnerData = data.remove(loggedPosition);
                        data.add(0,winnerData);
                    }
                }
                adapter.setWinners(data);
            } else {
                // A null winner list becomes an empty list, so the adapter clears any winners from
                // a previously shown event.
                adapter.setWinners(new ArrayList<WinnerData>());
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The event may have been replaced through setFragmentData while the page was hidden, so
        // it is redrawn each time it becomes visible.
        if (!hidden){
            refreshResult();
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // The isVisible check keeps a hidden lottery fragment from reacting to 1024 as well. Only
        // the page on screen opens the rules.
        if (eventCenter != null && eventCenter.getEventCode() == 1024 && isVisible()) {
            showRuleScreen();
        }
    }

    @OnClick(R.id.tv_lottery_back)
    public void onBackIconClick() {
        showRecordList();
    }

    public void showRecordList(){
        // Left-in and right-out animations make this switch look like moving back.
        switchFragment(LotteryRecordFragment.class,null,R.anim.common_left_in,R.anim.common_right_out);
    }

    private void showRuleScreen(){
        // The string "lottery_record_detail" is passed as the rule fragment's data.
        switchFragment(LotteryRuleFragment.class,"lottery_record_detail",R.anim.common_right_in,R.anim.common_left_out);
    }

    @Override
    protected void setFragmentData(Object data) {
        // Other data types are ignored. Nothing is drawn here, because onHiddenChanged or
        // initViewsAndEvents call refreshResult later.
        if (data instanceof LotteryEventData){
            eventData = (LotteryEventData)data;
        }
    }
}
