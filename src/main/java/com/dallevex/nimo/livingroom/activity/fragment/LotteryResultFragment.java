/*
 * Shows the outcome of a finished live-room lottery: the award, whether the logged-in user won,
 * and the winner list. When the fragment first becomes visible, it asks LotteryPresenter for the
 * current room's event result. The presenter answers through showEventResult, which stores the
 * response in eventResult and calls refreshResultView. refreshResultView also runs after the views
 * are set up and each time the fragment is unhidden, so it redraws from whatever eventResult holds
 * and calls showException while there is no usable result. The share button posts a share event
 * built from the same stored result, and event code 1024 opens the rule page.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.BaseLotteryFragment;
import com.dallevex.nimo.livingroom.event.LivingShareEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.presenter.impl.LotteryPresenter;
import com.dallevex.nimo.livingroom.view.ILivingLotteryView;
import com.dallevex.nimo.livingroom.view.adapter.LotteryAwardUserAdapter;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.loading.DayLoadingViewHelperController;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.duowan.NimoStreamer.QueryEventResultReq;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.duowan.NimoStreamer.WinnerData;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class LotteryResultFragment extends BaseLotteryFragment implements ILivingLotteryView {
    @BindView(R.id.ln_root)
    LinearLayout lnRoot;
    @BindView(R.id.tv_congratulate)
    TextView tvCongratulate;
    @BindView(R.id.tv_result_desc)
    TextView tvResultDesc;
    @BindView(R.id.iv_award_unit)
    ImageView ivAwardUnit;
    @BindView(R.id.tv_result_award)
    TextView tvResultAward;
    @BindView(R.id.rcv_award_users)
    RecyclerView rcvUserList;
    @BindView(R.id.ln_share)
    LinearLayout lnLotteryShare;
    @BindView(R.id.ln_finished)
    LinearLayout lnLotteryFinished;

    /**
     * Created in initViewsAndEvents; it must exist before the first refreshResultView, which hands
     * it the winner list.
     */
    private LotteryAwardUserAdapter awardUsersAdapter;
    /**
     * Latest response from the presenter; it is null until showEventResult receives one, and both
     * redrawing and sharing read it.
     */
    private QueryEventResultRsp eventResult;
    /**
     * Recomputed on each logged-in redraw; it is true when the current user's id appears among the
     * winners.
     */
    private boolean userWon = false;

    @Override
    protected int getContentViewLayoutID() {
        // Picks the landscape layout when the room's landscape property is true; the value is
        // unboxed from Boolean, so it must be non-null.
        return ((Boolean) LivingRoomManager.getInstance().getLandscapeProperty().getPropertiesValue())
                ? R.layout.fragment_lottery_result_land : R.layout.fragment_lottery_result;
    }

    @Override
    protected void initViewsAndEvents() {
        // Error and loading states are drawn over lnRoot, the view returned by
        // getLoadingTargetView.
        setVaryViewHelperController(new DayLoadingViewHelperController(getLoadingTargetView()));
        awardUsersAdapter = new LotteryAwardUserAdapter();
        rcvUserList.setAdapter(awardUsersAdapter);
        rcvUserList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // On first setup eventResult is still null, so this ends in showException until
        // showEventResult supplies a result.
        refreshResultView();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Goes through createLotteryPresenter so the presenter is a LotteryPresenter, which
        // onFirstUserVisible casts it to.
        return createLotteryPresenter();
    }

    public LotteryPresenter createLotteryPresenter() {
        return new LotteryPresenter();
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onFirstUserVisible() {
        // Requests the result for the current room id and the requesting user; the reply arrives
        // through showEventResult.
        if (presenter != null) {
            QueryEventResultReq req = new QueryEventResultReq();
            req.setLRoomId(LivingRoomManager.getInstance().getRoomId());
            req.setUser(UdbUtil.createRequestUserId());
            ((LotteryPresenter) presenter).queryEventResult(req);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return lnRoot;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter != null) {
            switch (eventCenter.getEventCode()) {
                case 1024:      //打开抽奖规则页面
                    // The rule fragment also handles code 1024, and the visibility check keeps
                    // only the fragment on screen from reacting.
                    if (!isVisible()) {
                        return;
                    }
                    openRuleFragment();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void setFragmentData(Object data) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Redraws from the stored eventResult when the fragment is shown again, without sending a
        // new request.
        if (!hidden) {
            refreshResultView();
        }
    }

    @Override
    public void showLotteryFront(QueryLotteryEventFrontRsp data) {

    }

    @Override
    public void showLotteryEvents(ArrayList<LotteryEventData> dailyDatas) {

    }

    @Override
    public void showLotteryCountdown(long countdown) {

    }

    @Override
    public void showLotteryLoading() {

    }

    @Override
    public void hideLotteryLoading() {
        // Treated here as a failed result load: it logs and shows the exception view.
        LogManager.wi("lotteryResult", "onGetLotteryResultFail");
        showException("");
    }

    @Override
    public void showEventResult(QueryEventResultRsp data) {
        // A null response counts as a failure; a non-null one replaces any earlier result before
        // the redraw.
        if (data != null) {
            LogManager.wi("lotteryResult", data.toString());
            eventResult = data;
            refreshResultView();
        } else {
            showException("");
        }
    }

    @Override
    public void showLotteryEmpty() {

    }

    @Override
    public void hideLotteryEmpty() {

    }

    public void refreshResultView() {
        // Only a result with iEventStatus 2 is drawn; any other status, or no result at all, shows
        // the exception view instead.
        if (eventResult != null && eventResult.iEventStatus == 2) {
            // Award type 1 shows the diamond icon and type 2 the coin icon, each with
            // lAwardAmount; any other type hides the icon and shows sCustomAwardDesc as text.
            if (eventResult.iAwardType == 1) {
                ivAwardUnit.setVisibility(View.VISIBLE);
                ivAwardUnit.setImageResource(R.drawable.ic_account_unit_diamond);
                tvResultAward.setText(String.valueOf(eventResult.lAwardAmount));
            } else if (eventResult.iAwardType == 2) {
                ivAwardUnit.setVisibility(View.VISIBLE);
                ivAwardUnit.setImageResource(R.drawable.ic_account_unit_coin);
                tvResultAward.setText(String.valueOf(eventResult.lAwardAmount));
            } else {
                ivAwardUnit.setVisibility(View.GONE);
                tvResultAward.setText(eventResult.sCustomAwardDesc);
            }
            // Logged-out users get the finished panel and no congratulation text, and their win is
            // not checked.
            if (UserMgr.getInstance().isLoggedIn()) {
                lnLotteryFinished.setVisibility(View.GONE);
                tvCongratulate.setVisibility(View.VISIBLE);
                // Reset before the scan, so a redraw with a new result cannot keep an earlier win.
                userWon = false;
                List<WinnerData> winners = eventResult.getVWinners();
                if (winners != null) {
                    int winnerIndex = -1;
                    // The scan runs to the end, so if the user's id appears more than once,
                    // winnerIndex holds the last match.
                    for (int i = 0; i < winners.size(); i++) {
                        if (winners.get(i).lUid == UserMgr.getInstance().getUdbUserId()) {
                            userWon = true;
                            winnerIndex = i;
                        }
                    }
                    // Index 0 is already first and -1 means not found, so both skip the move.
                    // Example: ids [5, 9, 7] with the user as 7 give winnerIndex 2 and the list
                    // [7, 5, 9].
                    if (winnerIndex > 0) {
                        // 如果当前用户在中将名单中，在第一位显示
                        winners.add(0, winners.remove(winnerIndex));
                    }
                }
                // Winners get the red win text and a visible share button; everyone else gets the
                // grey fail text and the share button is hidden.
                if (userWon) {
                    tvCongratulate.setTextColor(ResourceUtils.getColor(R.color.color_ff0000));
                    tvCongratulate.setText(ResourceUtils.getString(R.string.live_draw_windraw));
                    lnLotteryShare.setVisibility(View.VISIBLE);
                } else {
                    tvCongratulate.setTextColor(ResourceUtils.getColor(R.color.color_b5b5b5));
                    tvCongratulate.setText(ResourceUtils.getString(R.string.live_draw_faildraw));
                    lnLotteryShare.setVisibility(View.GONE);
                }
            } else {
                lnLotteryFinished.setVisibility(View.VISIBLE);
                tvCongratulate.setVisibility(View.GONE);
            }
            // Runs for logged-in and logged-out users alike, so the winner list is filled in both
            // cases.
            awardUsersAdapter.setWinners(eventResult.getVWinners());
        } else {
            showException("");
        }
    }

    @OnClick(R.id.ln_share)
    public void onLotteryShareClick() {
        // Does nothing until a result has been stored.
        if (eventResult != null) {
            String strAward = "";
            // Builds the award text with the same type rules as refreshResultView; for example,
            // type 1 with amount 100 gives the diamond unit string followed by *100.
            if(eventResult.iAwardType == 1){
                strAward = ResourceUtils.getString(R.string.account_unit_diamond)+"*"+eventResult.lAwardAmount;
            }else if(eventResult.iAwardType == 2){
                strAward = ResourceUtils.getString(R.string.account_unit_coin)+"*"+eventResult.lAwardAmount;
            }else {
                strAward = eventResult.sCustomAwardDesc;
            }
            LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
            shareEventData.setLandscape(((Boolean) LivingRoomManager.getInstance().getLandscapeProperty().getPropertiesValue()));
            shareEventData.setShareType(3);
            // Fills the live_draw_picturecontent format with the award text and the anchor name;
            // the room info property must hold a RoomBean.
            shareEventData.setShareContent(String.format(ResourceUtils.getString(R.string.live_draw_picturecontent), strAward, ((RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue()).getAnchorName()));
            shareEventData.setShareUrl("https://www.video-app.example/download/app");
            shareEventData.setShareSource(1);
            LivingShareEvent event = new LivingShareEvent(1013, shareEventData);
            // The raw award fields travel with the share data alongside the formatted text.
            AwardInfo awardInfo = new AwardInfo();
            awardInfo.setAwardType(eventResult.getIAwardType());
            awardInfo.setAwardAmount(eventResult.getLAwardAmount());
            awardInfo.setCustomAwardDesc(eventResult.getSCustomAwardDesc());
            shareEventData.setAwardInfo(awardInfo);
            // No sharing happens here; the event is posted on the event bus for a listener to
            // handle.
            EventBusManager.post(event);
        }
    }

    private void openRuleFragment() {
        // Passes PAGE_RESULT so the rule page's back action returns to this fragment.
        switchFragment(LotteryRuleFragment.class, LotteryRuleFragment.PAGE_RESULT, R.anim.common_right_in, R.anim.common_left_out);
    }
}
