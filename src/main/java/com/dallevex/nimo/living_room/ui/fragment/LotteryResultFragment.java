/*
 * Shows the outcome of the current room's lottery event and lets a winning user share it. loadData
 * sends a result query for the current room and user through LotteryPresenter. onEventResult
 * caches a non-null response in queryResult and calls refreshView, which renders the award, moves
 * the current user's entry to the top of the winner list and switches between the win and lose
 * text and the share button. Until a cached response has iEventStatus 2, refreshView shows the
 * loading view instead, so initViews and onHiddenChanged can call it at any time. The share button
 * turns the cached award into text and posts a LivingShareEvent, and event code 1024 opens
 * LotteryRuleFragment while this page is visible.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.DayLoadingViewHelperController;
import com.dallevex.nimo.living_room.ui.adapter.LotteryAwardUserAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLotteryFragment;
import com.dallevex.nimo.living_room.ui.presenter.LotteryPresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingLotteryView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.duowan.NimoStreamer.QueryEventResultReq;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.duowan.NimoStreamer.WinnerData;

import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 活动抽奖结果页
 */
public class LotteryResultFragment extends BaseLotteryFragment<ILivingLotteryView, LotteryPresenter>
        implements ILivingLotteryView {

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
     * Created in initViews and given the winner list each time refreshView renders a finished
     * event.
     */
    private LotteryAwardUserAdapter awardUserAdapter;
    /**
     * Last non-null result from onEventResult. While it is null, the share click does nothing and
     * refreshView shows the loading view.
     */
    private QueryEventResultRsp queryResult;
    /**
     * Set to true when the current user is found among the winners. refreshView sets it back to
     * false before each check.
     */
    private boolean isWinner = false;

    @Override
    protected void bindFragmentData(Object data) {

    }

    /**
     * Builds the share text from the cached award. Type 1 gives the diamond unit string and type 2
     * the coin unit, each followed by "*" and the amount, so 500 of type 1 becomes the diamond
     * unit followed by "*500". Any other type uses sCustomAwardDesc as is. That text and the host
     * room's anchor name fill the live_draw_picturecontent format, and the event goes to
     * EventBusManager.postIfHasSubscriber with code 1013.
     */
    @OnClick(R.id.ln_share)
    public void onLotteryShareClick() {
        if (queryResult == null) {
            return;
        }
        String stringContent = "";
        if (queryResult.iAwardType == 1) {
            stringContent = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.account_unit_diamond) +
                    "*" +
                    queryResult.lAwardAmount;
        } else if (queryResult.iAwardType == 2) {
            stringContent = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.account_unit_coin) +
                    "*" + queryResult.lAwardAmount;
        } else {
            stringContent = queryResult.sCustomAwardDesc;
        }

        LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
        // The share-success flag is copied from the live-playing property, the same flag
        // getLayoutId reads.
        shareEventData.setShareSuccess((Boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue());
        shareEventData.setShareType(3);
        // The host room property is cast to RoomBean to read the anchor name, so it must hold a
        // RoomBean when the share button is tapped.
        shareEventData.setPlatform(String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.live_draw_picturecontent),stringContent,((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getAnchorName()));
        shareEventData.setSource(LivingConstant.appDownloadUrl);
        shareEventData.setPosition(1);

        LivingShareEvent event = new LivingShareEvent(1013,shareEventData);
        AwardInfo awardInfo = new AwardInfo();
        awardInfo.setType(queryResult.getIAwardType());
        awardInfo.setTimestamp(queryResult.getLAwardAmount());
        awardInfo.setText(queryResult.getSCustomAwardDesc());
        shareEventData.setAwardInfo(awardInfo);

        EventBusManager.postIfHasSubscriber(event);
    }

    /**
     * Returns fragment_lottery_result_land when the live-playing property is true and
     * fragment_lottery_result otherwise. Both layouts must therefore contain every view the
     * binding requires.
     */
    @Override
    protected int getLayoutId() {
        if ((Boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue()) {
            return R.layout.fragment_lottery_result_land;
        }
        return R.layout.fragment_lottery_result;
    }

    @Override
    protected View getLoadingTargetView() {
        return lnRoot;
    }

    @Override
    protected void initViews() {
        // The loading helper is built on lnRoot, the same view getLoadingTargetView returns.
        setLoadingViewHelper(new DayLoadingViewHelperController(getLoadingTargetView()));
        awardUserAdapter = new LotteryAwardUserAdapter();
        rcvUserList.setAdapter(awardUserAdapter);
        rcvUserList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Runs before any result has arrived, so on first display queryResult is null and the
        // loading view is shown until onEventResult supplies data.
        refreshView();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Does nothing without a presenter. Otherwise it asks for the event result of the current
     * room, for the user built by RepositoryUtil.buildUserId.
     */
    @Override
    protected void loadData() {
        if (presenter == null) {
            return;
        }
        QueryEventResultReq resultReq = new QueryEventResultReq();
        resultReq.setLRoomId(LivingRoomManager.getInstance().getCurrentRoomId());
        resultReq.setUser(RepositoryUtil.buildUserId());
        presenter.queryEventResult(resultReq);
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int stateType) {

    }

    /**
     * Code 1024 opens the rule page only while this fragment is visible, so a hidden result page
     * does not react.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter != null && eventCenter.getCode() == 1024 && isVisible()) {
            showLotteryRule();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-renders from the cached result when the fragment is shown again, without sending a
        // new request.
        if (!hidden) {
            refreshView();
        }
    }

    @Override
    public void onLotteryLoading() {

    }

    @Override
    public void onLotteryFinished() {

    }

    @Override
    public void onLotteryCountdown(long countdownTime) {

    }

    /**
     * An empty lottery only logs and falls back to the loading view; any cached result stays in
     * place.
     */
    @Override
    public void onLotteryEmpty() {
        LogUtil.info("lotteryResult", "onGetLotteryResultFail");
        showLoading("");
    }

    @Override
    public void onLotteryListLoaded(ArrayList queryList) {

    }

    @Override
    public void onLotteryFrontLoaded(QueryLotteryEventFrontRsp queryFront) {

    }

    /**
     * A null response shows the loading view but keeps the previous queryResult, so a later
     * refreshView can still render the older result.
     */
    @Override
    public void onEventResult(QueryEventResultRsp queryResult) {
        if (queryResult != null) {
            LogUtil.info("lotteryResult", queryResult.toString());
            this.queryResult = queryResult;
            refreshView();
        } else {
            showLoading("");
        }
    }

    /**
     * 显示抽奖规则页
     */
    private void showLotteryRule() {
        // Passes "lottery_result", one of the source values LotteryRuleFragment.navigateBySource
        // maps back to LotteryResultFragment.
        showChildFragment(LotteryRuleFragment.class, "lottery_result", R.anim.common_right_in, R.anim.common_left_out);
    }

    @Override
    public LotteryPresenter createPresenter() {
        return new LotteryPresenter();
    }

    /**
     * Renders only when the cached result has iEventStatus 2. Any other status, or no result,
     * shows the loading view and leaves the existing views as they were.
     */
    public void refreshView() {
        if (queryResult != null && queryResult.iEventStatus == 2) {
            // Types 1 and 2 show a unit icon next to the numeric lAwardAmount. Every other type
            // hides the icon and shows sCustomAwardDesc as the award text.
            switch (queryResult.iAwardType) {
                case 1: {
                    ivAwardUnit.setVisibility(View.VISIBLE);
                    ivAwardUnit.setImageResource(R.drawable.ic_account_unit_diamond);
                    tvResultAward.setText(String.valueOf(queryResult.lAwardAmount));
                    break;
                }
                case 2: {
                    ivAwardUnit.setVisibility(View.VISIBLE);
                    ivAwardUnit.setImageResource(R.drawable.ic_account_unit_coin);
                    tvResultAward.setText(String.valueOf(queryResult.lAwardAmount));
                    break;
                }
                default: {
                    ivAwardUnit.setVisibility(View.GONE);
                    tvResultAward.setText(queryResult.sCustomAwardDesc);
                    break;
                }
            }
            // Without user info there is no uid to match, so the finished panel is shown and the
            // congratulation text is hidden. The share button's visibility is left unchanged in
            // this branch.
            if (!UserMgr.getInstance().hasUserInfo()) {
                lnLotteryFinished.setVisibility(View.VISIBLE);
                tvCongratulate.setVisibility(View.GONE);
            } else {
                lnLotteryFinished.setVisibility(View.GONE);
                tvCongratulate.setVisibility(View.VISIBLE);
                isWinner = false;
                List<WinnerData> winners = queryResult.getVWinners();
                if (winners != null) {
                    int targetIndex = -1;
                    // The loop does not stop at a match, so if the user's uid appears more than
                    // once, the last matching index is the one used.
                    for (int i = 0; i < winners.size(); i++) {
                        if (winners.get(i).lUid == UserMgr.getInstance().getUdbUserId()) {
                            isWinner = true;
                            targetIndex = i;
                        }
                    }
                    // move the current user's entry to the top of the list
                    if (targetIndex > 0) {
                        // For example, [A, B, me] gives targetIndex 2 and becomes [me, A, B]. An
                        // index of 0 needs no move, and -1 means the user is not among the
                        // winners.
                        winners.add(0, winners.remove(targetIndex));
                    }
                }
                // Winners get the color_ff0000 text with the win string and a visible share
                // button. Everyone else gets the color_b5b5b5 text with the failed-draw string,
                // and the share button is hidden.
                if (isWinner) {
                    tvCongratulate.setTextColor(ResourceUtils.getColor(R.color.color_ff0000));
                    tvCongratulate.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.live_draw_windraw));
                    lnLotteryShare.setVisibility(View.VISIBLE);
                } else {
                    tvCongratulate.setTextColor(ResourceUtils.getColor(R.color.color_b5b5b5));
                    tvCongratulate.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.live_draw_faildraw));
                    lnLotteryShare.setVisibility(View.GONE);
                }
            }
            // The adapter gets the winner list in both branches, including when there is no user
            // info and no reordering took place.
            awardUserAdapter.setItems(queryResult.getVWinners());
        } else {
            showLoading("");
        }
    }
}
