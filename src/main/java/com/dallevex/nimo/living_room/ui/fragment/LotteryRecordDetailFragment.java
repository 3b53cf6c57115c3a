/*
 * Shows the result of one lottery event: the award amount with its unit icon, or a custom award
 * text, and the list of winners. The event arrives through bindFragmentData. initViews sets up the
 * winner list and renders it, and onHiddenChanged renders it again each time the fragment is
 * shown. The back icon switches to the record list, and an event-bus code of 1024 switches to the
 * rule page while this fragment is visible.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.ui.adapter.LotteryAwardUserAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLotteryFragment;
import com.dallevex.nimo.living_room.ui.presenter.LotteryPresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingLotteryView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.duowan.NimoStreamer.WinnerData;

import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.List;

public class LotteryRecordDetailFragment extends BaseLotteryFragment<ILivingLotteryView, LotteryPresenter> implements ILivingLotteryView {

    @BindView(R.id.tv_lottery_back)
    ImageView ivBack;
    @BindView(R.id.tv_finished)
    TextView tvLotteryFinished;
    @BindView(R.id.tv_result_desc)
    TextView tvResultDesc;
    @BindView(R.id.tv_result_award)
    TextView tvResultAward;
    @BindView(R.id.iv_award_unit)
    ImageView ivAwardUnit;
    @BindView(R.id.rcv_award_users)
    RecyclerView rcvUserList;

    private LotteryAwardUserAdapter adapter;
    /**
     * Set only by bindFragmentData; while it is null, refreshView leaves every view untouched.
     */
    private LotteryEventData eventData;

    private void openRule() {
        // Passes the string as the rule fragment's data and slides it in from the right while this
        // one leaves to the left.
        showChildFragment(LotteryRuleFragment.class, "lottery_record_detail",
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
    protected int getLayoutId() {
        // The live-playing property value decides the layout: true picks the landscape variant,
        // false the default one.
        boolean isFullScreen = (boolean)LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue();
        if (isFullScreen) {
            return R.layout.fragment_lottery_record_detail_land;
        }
        return R.layout.fragment_lottery_record_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onLotteryLoading() {

    }

    @Override
    public void onLotteryEmpty() {

    }

    @Override
    protected void initViews() {
        adapter = new LotteryAwardUserAdapter();
        rcvUserList.setAdapter(adapter);
        rcvUserList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Renders immediately, so an event bound before the views were created shows on first
        // display.
        refreshView();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onLotteryListLoaded(ArrayList<LotteryEventData> data) {

    }

    @Override
    protected void bindFragmentData(Object object) {
        // Any other object type is ignored and the previously bound event stays.
        if (object instanceof LotteryEventData) {
            eventData = (LotteryEventData) object;
        }
    }

    @OnClick(R.id.tv_lottery_back)
    public void onBackIconClick() {
        openRecordList();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // The visibility check keeps this fragment from opening the rule page while it is hidden.
        if (eventCenter != null && eventCenter.getCode() == 1024
                && isVisible()) {
            openRule();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-renders on each show, because a new event may have been bound while the fragment was
        // hidden.
        if (!hidden) {
            refreshView();
        }
    }

    @Override
    public LotteryPresenter createPresenter() {
        return null;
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

    /**
     * Slides the record list in from the left, the reverse of the direction used when opening the
     * rule page.
     */
    public void openRecordList() {
        showChildFragment(LotteryRecordFragment.class, null,
                R.anim.common_left_in, R.anim.common_right_out);
    }

    public void refreshView() {
        if (eventData != null) {
            // Award type 1 shows the diamond icon and amount, type 2 the coin icon and amount, and
            // any other type hides the icon and shows sCustomAwardDesc; e.g. type 2 with
            // lAwardAmount 500 shows the coin icon and "500".
            if (eventData.iAwardType == 1) {
                ivAwardUnit.setVisibility(View.VISIBLE);
                ivAwardUnit.setImageResource(R.drawable.ic_account_unit_diamond);
                tvResultAward.setText(String.valueOf(eventData.lAwardAmount));
            } else if (eventData.iAwardType == 2) {
                ivAwardUnit.setVisibility(View.VISIBLE);
                ivAwardUnit.setImageResource(R.drawable.ic_account_unit_coin);
                tvResultAward.setText(String.valueOf(eventData.lAwardAmount));
            } else {
                ivAwardUnit.setVisibility(View.GONE);
                tvResultAward.setText(eventData.sCustomAwardDesc);
            }
            // With no winner list the adapter gets an empty list, which clears rows left from a
            // previously shown event.
            if (eventData.getVWinners() != null) {
                List<WinnerData> list = eventData.getVWinners();
                // move the current user's entry to the top of the winner list
                if (UserMgr.getInstance().hasUserInfo()) {
                    // Ends as the position of the current user's entry, or -1 if the user is not
                    // among the winners.
                    int index = -1;
                    for (int i = 0; i < list.size(); ++i) {
                        WinnerData winner = list.get(i);
                        // The loop does not break, so if the user id appears more than once the
                        // last matching position is kept.
                        if (winner.lUid == UserMgr.getInstance().getUserId()) {
                            index = i;
                        }
                    }
                    // Index 0 is already on top and -1 means no match, so only a positive index
                    // moves; e.g. [A, B, me, C] with index 2 becomes [me, A, B, C].
                    if (index > 0) {
                        list.add(0, list.remove(index));
                    }
                }
                adapter.setItems(list);
            } else {
                adapter.setItems(new ArrayList<WinnerData>());
            }
        }
    }
}
