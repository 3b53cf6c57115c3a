/*
 * Shows the current live room's lottery inside the lottery dialog. The first time the fragment
 * becomes visible it asks the presenter for the room's front event. showLotteryFront stores the
 * event and the viewer's fan-club, subscriber and follower flags, then either draws the panel
 * through updateViews or moves on to the result page. updateViews hides every action view, then
 * picks the award icon and the participation hint, and uses the identity limit to show either the
 * participate action or a follow, fan-club or subscribe prompt. Click handlers log tracking
 * events, send logged-out users to login, and otherwise post event-bus messages or call view
 * models.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.RealTimePopularityEvent;
import com.dallevex.nimo.homepage.data.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.BaseLotteryFragment;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.event.GoSubscribeEvent;
import com.dallevex.nimo.livingroom.event.JoinFansEvent;
import com.dallevex.nimo.livingroom.event.LivingShareEvent;
import com.dallevex.nimo.livingroom.event.LotteryCopyBarrageEvent;
import com.dallevex.nimo.livingroom.event.LotteryDialogCountDownEvent;
import com.dallevex.nimo.livingroom.event.ShowSubscribeEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.presenter.impl.LotteryPresenter;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.livingroom.view.ILivingLotteryView;
import com.dallevex.nimo.livingroom.viewmodel.GiftViewModel;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.LotteryViewModel;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.loading.DayLoadingViewHelperController;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.calnorel.wup.nimobase.QueryParticipantCountReq;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName LotteryInfoFragment
 * @Description 抽奖fragment
 */
public class LotteryInfoFragment extends BaseLotteryFragment implements ILivingLotteryView {
    public static final String TAG = "LotteryInfoFragment";

    /**
     * Login request code used by the share button. onActivityResult finishes the share only for
     * this code, and only when the result is RESULT_OK.
     */
    private final static int REQUEST_CODE_SHARE_LOGIN = 100;
    /**
     * Login request code shared by the fans, follow, subscribe and gift buttons. onActivityResult
     * ignores it, so after logging in the user has to tap the button again.
     */
    private final static int REQUEST_CODE_FANS_LOGIN = 10000;
    /**
     * Event from the last showLotteryFront response, and null until one arrives. updateViews
     * treats null the same as an event that is not running and hides the header and action panel.
     */
    private LotteryEventData eventData;
    /**
     * Set together with isSubscriber and isFollower from each front response. updateViews reads
     * them to decide whether the identity limit is met; isFollower is also set to true after a
     * successful follow.
     */
    private boolean isFansGroup;
    private boolean isSubscriber;
    private boolean isFollower;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ln_header)
    LinearLayout lnHeader;
    @BindView(R.id.tv_award_people)
    TextView tvAwardCount;
    @BindView(R.id.tv_participate_count)
    TextView tvParticipateCount;
    @BindView(R.id.iv_award_unit)
    ImageView ivAwardUnit;
    @BindView(R.id.tv_award_amount)
    TextView tvAwardAmount;
    @BindView(R.id.tv_anchor_record)
    TextView tvAnchorRecord;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_remind_content)
    TextView tvRemindContent;
    @BindView(R.id.tv_barrage_content)
    TextView tvBarrageContent;
    @BindView(R.id.tv_copy_content)
    TextView tvCopyContent;
    @BindView(R.id.tv_join_fans)
    TextView tvJoinFans;
    @BindView(R.id.tv_participate_tips)
    TextView tvParticipateTips;
    @BindView(R.id.ln_action_panel)
    LinearLayout lnActionPanel;
    @BindView(R.id.txt_gift)
    TextView txt_gift;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;

    /**
     * Only changes the "activity" tracking value, which is sent as "multinode" or "normal".
     */
    private boolean isMultiNode = false;//是否是多视角直播间

    /**
     * Supplied through setRoom. The fans, follow, subscribe and gift handlers return at once while
     * it is null.
     */
    private RoomBean room;
    /**
     * Main-looper handler used for the delayed switch to the result page. onDestroyView clears it
     * so no queued switch runs after the view is gone.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Passed to LivingRoomUtil.followAnchor as the source of a follow started from this panel.
     */
    public static String sourceTag = "LotteryInfo";

    /**
     * Returning true asks the base class to bind this fragment to the event bus. onEventComing and
     * onParticipateCountEvent depend on that binding to receive anything.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void setFragmentData(Object data) {

    }

    /**
     * The presenter is later cast to LotteryPresenter in onFirstUserVisible and showLotteryFront,
     * so it must come from createLotteryPresenter.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return createLotteryPresenter();
    }

    /**
     * The join-fans, fans, follow and subscribe handlers all return early while this is null, so
     * they only act once initViewsAndEvents has assigned it.
     */
    private LotteryViewModel viewModel;


    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public void setMultiNode(boolean b) {
        isMultiNode = b;
    }

    /**
     * The query uses the room id held by LivingRoomManager, not the room field. Its response
     * arrives later in showLotteryFront, which draws the panel. When no presenter exists, no
     * request is sent and the panel stays hidden.
     */
    @Override
    protected void onFirstUserVisible() {
        if (null != presenter) {
            QueryLotteryEventFrontReq queryLotteryEventFrontReq = new QueryLotteryEventFrontReq();
            queryLotteryEventFrontReq.setLRoomId(LivingRoomManager.getInstance().getRoomId());
            queryLotteryEventFrontReq.setUser(UdbUtil.createRequestUserId());
            ((LotteryPresenter) presenter).queryLotteryFront(queryLotteryEventFrontReq);
        }
    }

    @Override
    protected void onNetworkConnected(int netState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return rlRoot;
    }

    /**
     * updateViews runs here before any response has arrived, so eventData is normally still null
     * and the header and action panel start out hidden.
     */
    @Override
    protected void initViewsAndEvents() {
        setVaryViewHelperController(new DayLoadingViewHelperController(getLoadingTargetView()));
        updateViews();
        if(!CommonViewUtil.isValidActivity(getActivity())){
            // viewModel is assigned only in the branch where CommonViewUtil.isValidActivity
            // returns false.
            viewModel = ViewModelProviders.of(getActivity()).get(LotteryViewModel.class);
        }
    }


    /**
     * Example trace: iEventStatus 1, iAwardType 2, lAwardAmount 500, iEventType 1, iIdentityLimit
     * 0 gives the coin icon with the text "500" and the comment hint. showParticipateAction then
     * shows the barrage text and the copy button.
     */
    private void updateViews() {
        // Any status other than 1, or no data at all, hides both panels and skips all drawing, so
        // no stale award or action stays on screen.
        if (eventData == null || eventData.iEventStatus != 1) {
            lnHeader.setVisibility(View.GONE);
            lnActionPanel.setVisibility(View.GONE);
            return;
        }

        lnHeader.setVisibility(View.VISIBLE);
        lnActionPanel.setVisibility(View.VISIBLE);

        tvParticipateCount.setText(String.valueOf(eventData.iPopularityCount));

        // The localized label and the raw count are joined with no separator. For example, a count
        // of 3 is appended directly after the label text.
        tvAwardCount.setText(ResourceUtils.getString(R.string.live_draw_person) + eventData.iPeopleCount);

        // All action views are reset to GONE on every call. The branches below then turn back on
        // only the views that apply. This matters because updateViews runs again after a follow
        // succeeds and after count updates.
        tvShare.setVisibility(View.GONE);
        tvCopyContent.setVisibility(View.GONE);
        tvBarrageContent.setVisibility(View.GONE);
        tvJoinFans.setVisibility(View.GONE);
        txt_gift.setVisibility(View.GONE);
        tvSubscribe.setVisibility(View.GONE);
        tvFollow.setVisibility(View.GONE);
        tvFans.setVisibility(View.GONE);


        // award type: 1 diamond, 2 coin, otherwise custom award
        if (eventData.iAwardType == 1) {
            ivAwardUnit.setVisibility(View.VISIBLE);
            ivAwardUnit.setImageResource(R.drawable.ic_account_unit_diamond);
            tvAwardAmount.setText(String.valueOf(eventData.lAwardAmount));
        } else if (eventData.iAwardType == 2) {
            ivAwardUnit.setVisibility(View.VISIBLE);
            ivAwardUnit.setImageResource(R.drawable.ic_account_unit_coin);
            tvAwardAmount.setText(String.valueOf(eventData.lAwardAmount));
        } else {
            // Any award type other than 1 or 2 falls here and shows the custom award text instead
            // of a number.
            ivAwardUnit.setVisibility(View.VISIBLE);
            ivAwardUnit.setImageResource(R.drawable.ic_lottery_custom);
            tvAwardAmount.setText(eventData.sCustomAwardDesc);
        }

        // event type: 1 comment, 2 share, 3 fans, 4 gift
        if (eventData.iEventType == 1) {
            tvBarrageContent.setText(eventData.sBulletContent);
            tvParticipateTips.setText(ResourceUtils.getString(R.string.live_draw_commentway));
        } else if (eventData.iEventType == 4) {
            // If the gift id is not in the gift list, txt_gift keeps its earlier text, but the
            // gift hint is still set.
            GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(eventData.iGiftId);
            if (giftItem != null) {
                txt_gift.setText(String.format(getResources().getString(R.string.join_draw_giftname), giftItem.sGiftName));
            }
            tvParticipateTips.setText(ResourceUtils.getString(R.string.join_draw_gift));
        } else if (eventData.iEventType == 3) {
            // A badge status of 1 on the message bus counts as fan-club membership, the same as
            // isFansGroup. A member gets a blank hint and the divider is hidden.
            Integer badgeStatus = (Integer) NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class).getValue();
            if (isFansGroup || (badgeStatus != null && badgeStatus == 1)) {
                tvParticipateTips.setText(" ");
                view_line.setVisibility(View.GONE);
            } else {
                tvParticipateTips.setText(ResourceUtils.getString(R.string.live_draw_fanstips));
            }
        } else if (eventData.iEventType == 2) {
            tvParticipateTips.setText(ResourceUtils.getString(R.string.live_draw_shareway));
        }


        // identity limit: 0 none, 1 followers, 2 fan club, 3 subscribers
        if (eventData.iIdentityLimit == 0) {
            showParticipateAction();
        } else if (eventData.iIdentityLimit == 1) {
            if (isFollower) {
                showParticipateAction();
            } else {
                // A viewer who does not follow gets a reminder and a follow button. The dotted
                // background is removed, and the barrage text and hint are hidden.
                tvRemindContent.setText(getContext().getText(R.string.draw_followeronly));
                lnActionPanel.setBackground(null);
                tvFollow.setVisibility(View.VISIBLE);
                tvRemindContent.setVisibility(View.VISIBLE);
                tvBarrageContent.setVisibility(View.GONE);
                tvParticipateTips.setVisibility(View.GONE);
            }

        } else if (eventData.iIdentityLimit == 2) {
            if (isFansGroup) {
                showParticipateAction();
            } else {
                tvRemindContent.setText(getContext().getText(R.string.draw_fanclubonly));
                lnActionPanel.setBackground(null);
                // The join-fans action is replaced by the tvFans button, which onFansBtnClick
                // handles the same way as onJoinFansBtnClick.
                tvJoinFans.setVisibility(View.GONE);
                tvBarrageContent.setVisibility(View.GONE);
                tvRemindContent.setVisibility(View.VISIBLE);
                tvParticipateTips.setVisibility(View.GONE);
                tvFans.setVisibility(View.VISIBLE);
            }
        } else if (eventData.iIdentityLimit == 3) {
            if (isSubscriber) {
                showParticipateAction();
            } else {
                // A viewer who is not a subscriber gets a reminder and the subscribe button, which
                // onSubscribeBtnClick handles.
                tvRemindContent.setText(getContext().getText(R.string.draw_subscriberonly));
                lnActionPanel.setBackground(null);
                tvSubscribe.setVisibility(View.VISIBLE);
                tvBarrageContent.setVisibility(View.GONE);
                tvRemindContent.setVisibility(View.VISIBLE);
                tvParticipateTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Undoes the prompt state set by the locked identity branches, restores the dotted background
     * and shows the single action for the event type. Type 1 shows both the barrage text and its
     * copy button.
     */
    private void showParticipateAction() {
        tvRemindContent.setVisibility(View.GONE);
        tvSubscribe.setVisibility(View.GONE);
        tvFollow.setVisibility(View.GONE);
        tvFans.setVisibility(View.GONE);
        tvParticipateTips.setVisibility(View.VISIBLE);
        lnActionPanel.setBackgroundResource(R.drawable.bg_lottery_dotted_line);
        if (eventData.iEventType == 1) {
            tvBarrageContent.setVisibility(View.VISIBLE);
            tvCopyContent.setVisibility(View.VISIBLE);
        } else if (eventData.iEventType == 4) {
            txt_gift.setVisibility(View.VISIBLE);
        } else if (eventData.iEventType == 3) {
            tvJoinFans.setVisibility(View.VISIBLE);
        } else if (eventData.iEventType == 2) {
            tvShare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout is chosen once, by the landscape state when the view is created. A rotation
        // while the view exists does not swap the layout.
        if ((Boolean) LivingRoomManager.getInstance().getLandscapeState().getPropertiesValue()) {
            return R.layout.fragment_lottery_info_land;
        }
        return R.layout.fragment_lottery_info;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mainHandler != null) {
            // Drops any pending openResultFragment posted by onEventComing, so no fragment switch
            // is attempted after the view is destroyed.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter == null) {
            return;
        }
        // Code 1023 switches to the result page after 1000 ms. Visibility is checked only when the
        // event arrives, not when the delayed runnable runs.
        if (eventCenter.getEventCode() == 1023) {
            //打开定时定时任务
            if (isVisible()) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openResultFragment();
                    }
                }, 1000L);
            }
        } else if (eventCenter.getEventCode() == 1024) {
            // Code 1024 opens the rule page at once, but only while the fragment is visible.
            if (isVisible())
                openRuleFragment();

        }
    }

    public LotteryPresenter createLotteryPresenter() {
        return new LotteryPresenter();
    }

    /**
     * The flags are stored even when tData is null; in that case nothing is redrawn or published.
     * Status 1 requests the participant count, draws the panel and posts countdown event 1020 with
     * lCountDown. Any other status goes straight to the result page.
     */
    @Override
    public void showLotteryFront(QueryLotteryEventFrontRsp response) {
        eventData = response.tData;
        isFansGroup = response.bFansGroup;
        isSubscriber = response.bSubs;
        isFollower = response.bFollower;
        if (eventData != null) {
            // Publishes the event to the shared room state so other parts of the live room can
            // read it.
            LivingRoomManager.getInstance().getLotteryEventState().setPropertiesValue(eventData);
            if (eventData.iEventStatus == 1) {
                if (null != presenter) {
                    QueryParticipantCountReq queryParticipantCountReq = new QueryParticipantCountReq();
                    queryParticipantCountReq.setLRoomId(LivingRoomManager.getInstance().getRoomId());
                    queryParticipantCountReq.setUser(UdbUtil.createRequestUserId());
                    ((LotteryPresenter) presenter).queryParticipantCount(queryParticipantCountReq);
                }
                updateViews();
                EventBusManager.post(new LotteryDialogCountDownEvent(1020, Long.valueOf(eventData.lCountDown)));
            } else {
                openResultFragment();
            }
        }

    }

    @Override
    public void showLotteryLoading() {
        // The loading state is shown through showException with an empty message.
        showException("");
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
    public void showEventResult(QueryEventResultRsp response) {

    }

    /**
     * The countdown value is cast to int, so longs outside the int range wrap. It is stored as
     * iPopularityCount, and updateViews then shows it in the participant count text.
     */
    @Override
    public void showLotteryCountdown(long countdown) {
        if (eventData != null) {
            eventData.setIPopularityCount((int) countdown);
            updateViews();
        }
    }

    @Override
    public void showLotteryEvents(ArrayList<LotteryEventData> lotteryEventDatas) {

    }

    @OnClick(R.id.tv_anchor_record)
    public void onNextClick() {
        Map<String, String> sticker = new HashMap<>();
        sticker.put("from", "" + LivingRoomManager.getInstance().getLiveFrom());
        sticker.put("activity", isMultiNode ? "multinode" : "normal");
        DataTrackerManager.getInstance().onEvent("live_prizelist_recordclick", sticker);
        openRecordFragment();
    }

    private void openRecordFragment() {
        switchFragment(LotteryRecordFragment.class, null, R.anim.common_right_in, R.anim.common_left_out);
    }

    private void openResultFragment() {
        switchFragment(LotteryResultFragment.class, null, R.anim.common_right_in, R.anim.common_left_out);
    }

    /**
     * Only the rule page receives data, the string "lottery_info"; the record and result pages
     * receive null.
     */
    private void openRuleFragment() {
        switchFragment(LotteryRuleFragment.class, "lottery_info", R.anim.common_right_in, R.anim.common_left_out);
    }

    @OnClick(R.id.tv_copy_content)
    public void onCopyBarrageClick() {
        Map<String, String> sticker = new HashMap<>();
        sticker.put("type", "comment");
        sticker.put("from", "" + LivingRoomManager.getInstance().getLiveFrom());
        // Room sort 1 is reported as "match" and any other value as "streamer". It is read from
        // the shared room-info state, not from the room field.
        sticker.put("livetype", ((RoomBean) LivingRoomManager.getInstance()
                .getRoomInfoState().getPropertiesValue()).getRoomSort() == 1 ? "match" : "streamer");
        sticker.put("activity", isMultiNode ? "multinode" : "normal");

        DataTrackerManager.getInstance().onEvent("live_prizelist_click", sticker);


        if (eventData != null) {
            ShareUtil.copyText(eventData.sBulletContent, false);
            LotteryCopyBarrageEvent lotteryCopyBarrageEvent = new LotteryCopyBarrageEvent(1019);
            lotteryCopyBarrageEvent.setData(eventData.sBulletContent);
            EventBusManager.post(lotteryCopyBarrageEvent);
        }

    }

    @OnClick(R.id.tv_share)
    public void onShareButtonClick() {
        Map<String, String> sticker = new HashMap<>();
        sticker.put("type", "share");
        sticker.put("from", "" + LivingRoomManager.getInstance().getLiveFrom());
        sticker.put("livetype", ((RoomBean) LivingRoomManager.getInstance()
                .getRoomInfoState().getPropertiesValue()).getRoomSort() == 1 ? "match" : "streamer");
        sticker.put("activity", isMultiNode ? "multinode" : "normal");
        DataTrackerManager.getInstance().onEvent("live_prizelist_click", sticker);

        if (!UserMgr.getInstance().isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_lottery_share");
            bundle.putInt("bussiness_type", 1);
            LoginActivity.startFromFragment(this, REQUEST_CODE_SHARE_LOGIN, bundle);
            return;
        }
        shareLottery();

    }


    @OnClick(R.id.tv_join_fans)
    public void onJoinFansBtnClick() {
        if (null == room || viewModel == null) {
            return;
        }
        Map<String, String> sticker = new HashMap<>();
        if (!UserMgr.getInstance().isLoggedIn()) {

            Bundle bundle = new Bundle();
            bundle.putInt("bussiness_type", room.getBusinessType());
            LoginActivity.startFromFragment(this, REQUEST_CODE_FANS_LOGIN, bundle);
            sticker.put("type", "no");
        } else {

            Integer badgeStatus = (Integer) NiMoMessageBus.getInstance().with(
                    "messagebus_current_room_badge_status", Integer.class).getValue();
            if (isFansGroup || (badgeStatus != null && badgeStatus == 1)) {
                viewModel.requestJoinFansLottery(room.getId());
                sticker.put("type", "yes");
            } else {
                if (!CommonViewUtil.isValidActivity(getActivity())) {
                    EventBusManager.post(new JoinFansEvent());
                    LivingConstant.joinFansRoomId = room.getId();
                } else {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.network_error));
                }
                sticker.put("type", "no");
            }
        }
        NiMoMessageBus.getInstance().with("messagebus_close_lottery_dialog", Boolean.class).setValue(true);
        sticker.put("from", "" + room.getAnchorId());
        DataTrackerManager.getInstance().onEvent("live_prizelist_fans_click", sticker);

    }


    @OnClick(R.id.tv_fans)
    public void onFansBtnClick() {
        if (null == room || viewModel == null) {
            return;
        }
        Map<String, String> sticker = new HashMap<>();
        if (!UserMgr.getInstance().isLoggedIn()) {

            Bundle bundle = new Bundle();
            bundle.putInt("bussiness_type", room.getBusinessType());
            LoginActivity.startFromFragment(this, REQUEST_CODE_FANS_LOGIN, bundle);
            sticker.put("type", "no");
        } else {

            Integer badgeStatus = (Integer) NiMoMessageBus.getInstance().with(
                    "messagebus_current_room_badge_status", Integer.class).getValue();
            if (isFansGroup || (badgeStatus != null && badgeStatus == 1)) {
                viewModel.requestJoinFansLottery(room.getId());
                sticker.put("type", "yes");
            } else {
                if (!CommonViewUtil.isValidActivity(getActivity())) {
                    EventBusManager.post(new JoinFansEvent());
                    LivingConstant.joinFansRoomId = room.getId();
                } else {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.network_error));
                }
                sticker.put("type", "no");
            }
        }
        NiMoMessageBus.getInstance().with("messagebus_close_lottery_dialog", Boolean.class).setValue(true);

        sticker.put("from", "" + room.getAnchorId());
        DataTrackerManager.getInstance().onEvent("live_prizelist_fans_click", sticker);
    }


    @OnClick(R.id.txt_gift)
    public void onTxtGiftClick() {
        if (null == room || CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        Map<String, String> sticker = new HashMap<>();
        sticker.put("type", "gift");
        sticker.put("from", "" + LivingRoomManager.getInstance().getLiveFrom());
        sticker.put("livetype", ((RoomBean) LivingRoomManager.getInstance()
                .getRoomInfoState().getPropertiesValue()).getRoomSort() == 1 ? "match" : "streamer");
        sticker.put("activity", isMultiNode ? "multinode" : "normal");

        DataTrackerManager.getInstance().onEvent("live_prizelist_click", sticker);
        if (!UserMgr.getInstance().isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt("bussiness_type", room.getBusinessType());
            bundle.putString("from", "live_gift");
            LoginActivity.startFromFragment(this, REQUEST_CODE_FANS_LOGIN, bundle);
        } else {
            GiftItem gift = GiftDataListManager.getInstance().getGiftItem(eventData.iGiftId);
            if (gift != null) {
                GiftViewModel giftViewModel = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
                giftViewModel.sendGift(getActivity(), room, gift, 1, false);
            } else {
                ToastUtil.showShort(ResourceUtils.getString(R.string.network_error));
            }
            NiMoMessageBus.getInstance().with("messagebus_close_lottery_dialog", Boolean.class).setValue(true);
        }
    }

    private void shareLottery() {
        // Builds the share payload: a popup in landscape, share type 2, status 1, the content
        // prefix plus the room id, and the first screenshot URL when it is not empty. It is posted
        // as event 1013. Nothing happens without eventData.
        if (eventData != null) {
            final LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
            boolean isLandscape = (Boolean) LivingRoomManager.getInstance().getLandscapeState().getPropertiesValue();
            shareEventData.setShowPopup(isLandscape);
            shareEventData.setShareType(2);
            shareEventData.setShareTitle(ShareUtil.getShareTitle());
            shareEventData.setShareContent(LivingConstant.SHARE_CONTENT_PREFIX + LivingRoomManager.getInstance().getRoomId());
            shareEventData.setShareStatus(1);
            List<HomeRoomScreenShotBean> screenShots = ((RoomBean) LivingRoomManager.getInstance()
                    .getRoomInfoState().getPropertiesValue()).getRoomScreenshots();
            if (screenShots != null && screenShots.size() > 0
                    && !CommonUtil.isEmpty(screenShots.get(0).getUrl())) {
                shareEventData.setShareUrl(screenShots.get(0).getUrl());
            }
            EventBusManager.post(new LivingShareEvent(1013, shareEventData));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParticipateCountEvent(RealTimePopularityEvent event) {
        if (null == event || null == tvParticipateCount)
            return;
        tvParticipateCount.setText(String.valueOf(event.popularity));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SHARE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                shareLottery();
            }
        }
    }

    @OnClick(R.id.tv_follow)
    public void onFollowBtnClick() {
        if (null == room || viewModel == null) {
            return;
        }
        Map<String, String> sticker = new HashMap<>();

        if (!UserMgr.getInstance().isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt("bussiness_type", room.getBusinessType());
            LoginActivity.startFromFragment(this, REQUEST_CODE_FANS_LOGIN, bundle);
            sticker.put("type", "no");
        } else {
            LivingRoomUtil.followAnchor(room.getAnchorId(), UserMgr.getInstance().getUdbUserId(), 0L,
                    sourceTag,
                    new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            onFollowResult((FollowResult) o);
                        }

                        // Receives the result that accept casts from Object. A failed follow
                        // leaves the prompt state as it was.
                        public void onFollowResult(FollowResult result) throws Exception {
                            if (result.isSuccess()) {
                                isFollower = true;
                                updateViews();
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.tv_subscribe)
    public void onSubscribeBtnClick() {
        if (null == room || viewModel == null) {
            return;
        }
        NiMoMessageBus.getInstance().with("messagebus_close_lottery_dialog", Boolean.class).setValue(true);
        Map<String, String> sticker = new HashMap<>();

        if (!UserMgr.getInstance().isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt("bussiness_type", room.getBusinessType());
            LoginActivity.startFromFragment(this, REQUEST_CODE_FANS_LOGIN, bundle);
            sticker.put("type", "no");
        } else {

            if ((Boolean) LivingRoomManager.getInstance().getLandscapeState().getPropertiesValue()) {
                EventBusManager.post(new GoSubscribeEvent());
            } else {
                ShowSubscribeEvent event = new ShowSubscribeEvent(true);
                event.setSubscribeCount(6);
                EventBusManager.post(event);
            }

        }
    }

}
