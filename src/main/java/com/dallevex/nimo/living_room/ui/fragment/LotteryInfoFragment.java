/*
 * Shows the current live-room lottery and lets the viewer meet its entry condition. loadData asks
 * the presenter for the lottery front data, and onLotteryFrontLoaded stores the event plus the
 * viewer's fan, subscriber and follower flags. It then either renders the panel through
 * refreshView or opens the result page. refreshView picks the icons, texts and the one visible
 * action button from the award type, the event type and the identity limit. Click handlers send
 * tracking, open login when needed and post bus events. Event codes 1023 and 1024 open child
 * pages, and delayed posts on mainHandler are cleared in onDestroyView.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.GoSubscribeEvent;
import com.dallevex.nimo.event.JoinFansEvent;
import com.dallevex.nimo.event.LotteryCopyBarrageEvent;
import com.dallevex.nimo.event.LotteryDialogCountDownEvent;
import com.dallevex.nimo.event.RealTimePopularityEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.DayLoadingViewHelperController;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLotteryFragment;
import com.dallevex.nimo.living_room.ui.presenter.LotteryPresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingLotteryView;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LotteryViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.share.utils.ShareUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.calnorel.wup.nimobase.QueryParticipantCountReq;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LotteryInfoFragment extends BaseLotteryFragment<ILivingLotteryView, LotteryPresenter> implements ILivingLotteryView {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.ln_header)
    LinearLayout lnHeader;

    @BindView(R.id.ln_action_panel)
    LinearLayout lnActionPanel;

    @BindView(R.id.tv_participate_count)
    TextView tvParticipateCount;

    @BindView(R.id.iv_award_unit)
    ImageView ivAwardUnit;

    @BindView(R.id.tv_award_amount)
    TextView tvAwardAmount;

    @BindView(R.id.tv_award_count)
    TextView tvAwardCount;

    @BindView(R.id.tv_barrage_content)
    TextView tvBarrageContent;

    @BindView(R.id.tv_copy_content)
    TextView tvCopyContent;


    @BindView(R.id.tv_fans)
    TextView tvFans;

    @BindView(R.id.tv_join_fans)
    TextView tvJoinFans;

    @BindView(R.id.tv_follow)
    TextView tvFollow;

    @BindView(R.id.tv_remind_content)
    TextView tvRemindContent;

    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;

    @BindView(R.id.txt_gift)
    TextView txt_gift;

    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.tv_anchor_record)
    TextView tvAnchorRecord;

    @BindView(R.id.tv_participate_tips)
    TextView tvParticipateTips;

    /**
     * Latest event from the front query; null until onLotteryFrontLoaded runs, and refreshView
     * hides the panel while it is null.
     */
    private LotteryEventData eventData;

    //粉丝团&关注&订阅状态
    private boolean fansGroup;
    /**
     * Copied from the front response; the follower flag is also set to true locally when a follow
     * from this panel succeeds.
     */
    private boolean subscribed;
    private boolean follower;

    private LotteryViewModel lotteryViewModel;

    /**
     * Only feeds the "activity" tracking value ("multinode" or "normal"); set from outside through
     * setMultiNode.
     */
    private boolean multiNode = false;

    /**
     * Set from outside through setRoomBean; the fan, follow and subscribe handlers return early
     * while it is null, and the gift handler does too.
     */
    private RoomBean roomBean;

    /**
     * Bound to the main looper so the delayed result-page open runs on the UI thread; its pending
     * callbacks are dropped in onDestroyView.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        // Chooses between two layouts from the live-playing flag, so both layouts must define
        // every view bound above.
        if (LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue()) {
            return R.layout.fragment_lottery_info;
        }else{
            return R.layout.fragment_lottery_info_normal;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return rlRoot;
    }

    @Override
    protected void loadData() {
        // Needs a presenter; when it is null nothing is requested and the panel stays in the
        // hidden state set by initViews.
        if (null != presenter) {
            QueryLotteryEventFrontReq req = new QueryLotteryEventFrontReq();
            req.setLRoomId(LivingRoomManager.getInstance().getCurrentRoomId());
            req.setUser(RepositoryUtil.buildUserId());
            presenter.queryLotteryEventFront(req);
        }
    }


    @Override
    public void onLotteryLoading() {

    }

    @Override
    public void onLotteryEmpty() {

    }

    @Override
    public void onLotteryFrontLoaded(QueryLotteryEventFrontRsp result) {
        // The flags are stored even when tData is null, but then no redraw happens and no page is
        // opened.
        eventData = result.tData;
        fansGroup = result.bFansGroup;
        subscribed = result.bSubs;
        follower = result.bFollower;
        if (null != eventData) {
            // Publishes the event data to the lottery property. shareLottery reads it back from
            // there when quick chat is enabled.
            LivingRoomManager.getInstance().getLotteryProperty().setPropertiesValue(eventData);
            // Status 1 renders the panel; any other status goes straight to the result page. For
            // example, status 2 skips the participant query and the countdown event.
            if (eventData.iEventStatus == 1) {
                if (null != presenter) {
                    QueryParticipantCountReq req = new QueryParticipantCountReq();
                    req.setLRoomId(LivingRoomManager.getInstance().getCurrentRoomId());
                    req.setUser(RepositoryUtil.buildUserId());
                    // The participant count is requested before the first draw; the live count
                    // later arrives through onParticipateCountEvent.
                    presenter.queryParticipantCount(req);
                }

                refreshView();
                // Posts event code 1020 carrying lCountDown to any subscriber that is registered,
                // after the panel is drawn.
                EventBusManager.postIfHasSubscriber(new LotteryDialogCountDownEvent(1020, eventData.lCountDown));
            } else {
                openResultPage();
            }
        }
    }

    @Override
    public void onLotteryCountdown(long countdown) {
        if (null != eventData) {
            // Writes the value into eventData.iPopularityCount, which refreshView then shows in
            // tvParticipateCount, narrowed to int by the cast.
            eventData.setIPopularityCount((int)countdown);
            refreshView();
        }
    }

    /**
     * Draws the whole panel from eventData and the three flags, and is called again whenever data
     * or the follower flag changes.
     */
    private void refreshView() {
        if (null != eventData && eventData.iEventStatus == 1) {
            lnHeader.setVisibility(View.VISIBLE);
            lnActionPanel.setVisibility(View.VISIBLE);

            tvParticipateCount.setText(String.valueOf(eventData.iPopularityCount));
            tvAwardCount.setText(ResourceUtils.getString2(R.string.live_draw_person) + eventData.iPeopleCount);

            // Hides every action button first so a redraw never leaves a stale button;
            // showParticipatePanel or a gated branch below then shows the right one.
            tvShare.setVisibility(View.GONE);
            tvCopyContent.setVisibility(View.GONE);
            tvBarrageContent.setVisibility(View.GONE);
            tvJoinFans.setVisibility(View.GONE);
            txt_gift.setVisibility(View.GONE);
            tvSubscribe.setVisibility(View.GONE);
            tvFollow.setVisibility(View.GONE);
            tvFans.setVisibility(View.GONE);

            // Type 1 uses the diamond icon and type 2 the coin icon, both with the numeric amount.
            // For example, type 2 with lAwardAmount 500 shows the coin icon and "500". Any other
            // type shows the lottery image and sCustomAwardDesc.
            if (eventData.iAwardType == 1) {
                ivAwardUnit.setVisibility(View.VISIBLE);
                ivAwardUnit.setImageResource(huya.com.libcommon.R.drawable.ic_account_unit_diamond);
                tvAwardAmount.setText(String.valueOf(eventData.lAwardAmount));
            } else if (eventData.iAwardType == 2) {
                ivAwardUnit.setVisibility(View.VISIBLE);
                ivAwardUnit.setImageResource(huya.com.libcommon.R.drawable.ic_account_unit_coin);
                tvAwardAmount.setText(String.valueOf(eventData.lAwardAmount));
            } else {
                ivAwardUnit.setVisibility(View.VISIBLE);
                ivAwardUnit.setImageResource(R.drawable.ic_lottery_award);
                tvAwardAmount.setText(eventData.sCustomAwardDesc);
            }
            if (eventData.iEventType == 1) {
                tvBarrageContent.setText(eventData.sBulletContent);
                tvParticipateTips.setText(ResourceUtils.getString2(R.string.live_draw_commentway));
            } else if (eventData.iEventType == 4) {
                // Looks up the gift by id; when it is not found, txt_gift keeps whatever text it
                // had before.
                GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(eventData.iGiftId);
                if (giftItem != null) {
                    txt_gift.setText(String.format(getResources().getString(R.string.join_draw_giftname), giftItem.sGiftName));
                }
                tvParticipateTips.setText(ResourceUtils.getString2(R.string.join_draw_gift));
            } else if (eventData.iEventType == 3) {

                // Badge status 1 from the message bus counts as fan membership here, just like the
                // fansGroup flag from the response.
                Integer integer = NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_current_room_badge_status", Integer.class).getValue();

                if (fansGroup || (integer != null && integer == 1)) {
                    // Members get a single space as the tip and the divider is hidden, since the
                    // join-fans prompt does not apply to them.
                    tvParticipateTips.setText(" ");
                    view_line.setVisibility(View.GONE);
                }else{
                    tvParticipateTips.setText(ResourceUtils.getString2(R.string.live_draw_fanstips));
                }

            } else if (eventData.iEventType == 2) {
                tvParticipateTips.setText(ResourceUtils.getString2(R.string.live_draw_shareway));
            }

            // Identity limit 0 has no requirement. Limits 1, 2 and 3 require follower, fansGroup
            // and subscribed respectively, and otherwise show a reminder with the matching button.
            // Any other value leaves the buttons hidden.
            if (eventData.iIdentityLimit == 0) {
                showParticipatePanel();
            } else if (eventData.iIdentityLimit == 1) {
                // For example, with limit 1 and follower false the follow button and reminder
                // show. After a successful follow, onFollowBtnClick sets follower and redraws, so
                // this branch shows the participate panel.
                if (follower) {
                    showParticipatePanel();
                } else {
                    tvRemindContent.setText(getContext().getText(R.string.draw_followeronly));
                    // Clearing the background marks the locked state; showParticipatePanel puts
                    // the rounded white background back.
                    lnActionPanel.setBackground(null);

                    tvFollow.setVisibility(View.VISIBLE);
                    tvRemindContent.setVisibility(View.VISIBLE);
                    tvBarrageContent.setVisibility(View.GONE);
                    tvParticipateTips.setVisibility(View.GONE);
                }
            } else if (eventData.iIdentityLimit == 2) {
                // This gate checks only fansGroup, not the message-bus badge status that the
                // event-type 3 tip and the fan click handlers also accept.
                if (fansGroup) {
                    showParticipatePanel();
                } else {
                    tvRemindContent.setText(getContext().getText(R.string.draw_fanclubonly));
                    lnActionPanel.setBackground(null);

                    tvJoinFans.setVisibility(View.GONE);
                    tvBarrageContent.setVisibility(View.GONE);
                    tvRemindContent.setVisibility(View.VISIBLE);
                    tvParticipateTips.setVisibility(View.GONE);
                    tvFans.setVisibility(View.VISIBLE);
                }
            } else if (eventData.iIdentityLimit == 3) {
                if (subscribed) {
                    showParticipatePanel();
                } else {
                    tvRemindContent.setText(getContext().getText(R.string.draw_subscriberonly));
                    lnActionPanel.setBackground(null);

                    tvSubscribe.setVisibility(View.VISIBLE);
                    tvBarrageContent.setVisibility(View.GONE);
                    tvRemindContent.setVisibility(View.VISIBLE);
                    tvParticipateTips.setVisibility(View.GONE);
                }
            }
        } else {
            lnHeader.setVisibility(View.GONE);
            lnActionPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the entry controls for the event type. It reads eventData without a null check, so
     * callers must have checked it first.
     */
    private void showParticipatePanel() {
        tvRemindContent.setVisibility(View.GONE);

        tvSubscribe.setVisibility(View.GONE);
        tvFollow.setVisibility(View.GONE);
        tvFans.setVisibility(View.GONE);

        tvParticipateTips.setVisibility(View.VISIBLE);

        lnActionPanel.setBackgroundResource(R.drawable.bg_lottery_white_radius_10);

        // Exactly one action button matches each event type: 1 copy comment, 4 send gift, 3 join
        // fans, 2 share. Other types show none.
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
    public void onLotteryListLoaded(ArrayList lotteryList) {

    }

    @Override
    public void onLotteryFinished() {
        // Shows the loading view with an empty message over rlRoot, through the helper installed
        // in initViews.
        showLoading("");
    }

    @Override
    public void onEventResult(QueryEventResultRsp result) {

    }


    @Override
    protected void onNetworkAvailable() {

    }


    @Override
    protected void onNetworkStateChanged(int type) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter != null) {
            // Code 1023 opens the result page after a 1000 ms delay, and code 1024 opens the rule
            // page at once; both act only while the fragment is visible.
            if (eventCenter.getCode() == 1023) {
                if (isVisible()) {
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openResultPage();
                        }
                    }, 1000L);
                }
            } else if (eventCenter.getCode() == 1024) {
                if (isVisible()) {
                    openRulePage();
                }
            }
        }
    }

    /**
     * Child pages slide in from the right. Only the rule page receives an argument, the string
     * "lottery_info".
     */
    private void openResultPage() {
        showChildFragment(LotteryResultFragment.class, null, huya.com.libcommon.R.anim.common_right_in, huya.com.libcommon.R.anim.common_left_out);
    }

    private void openRulePage() {
        showChildFragment(LotteryRuleFragment.class, "lottery_info", huya.com.libcommon.R.anim.common_right_in, huya.com.libcommon.R.anim.common_left_out);
    }

    private void openRecordPage() {
        showChildFragment(LotteryRecordFragment.class, null, huya.com.libcommon.R.anim.common_right_in, huya.com.libcommon.R.anim.common_left_out);
    }

    @OnClick(R.id.tv_copy_content)
    public void onCopyBarrageClick(){
        // Tracking is sent before the null check, so a click is recorded even when there is no
        // event to copy.
        Map<String, String> map = new HashMap<>();
        map.put("type", "comment");
        map.put("from", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
        // The "livetype" value is "match" when roomSort is 1 and "streamer" otherwise; the share
        // and gift handlers compute it the same way.
        map.put("livetype", LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getRoomSort() == 1 ? "match" : "streamer");
        map.put("activity", multiNode ? "multinode" : "normal");
        DataTrackerManager.getInstance().track("live_prizelist_click", map);

        if (eventData != null) {
            // Copies the comment text, then posts event code 1019 carrying the same text for any
            // subscriber.
            ShareUtil.copyShareUrl(eventData.sBulletContent, false, 4);
            EventCenter<String> eventCenter = new LotteryCopyBarrageEvent(1019);
            eventCenter.setData(eventData.sBulletContent);
            EventBusManager.postIfHasSubscriber(eventCenter);
        }
    }

    @OnClick(R.id.tv_join_fans)
    public void onJoinFansBtnClick() {
        // Needs both roomBean and the activity-scoped view model; without either the click does
        // nothing and nothing is tracked.
        if (null == roomBean || null == lotteryViewModel) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Guests are sent to login with request code 4020, which onActivityResult does not handle,
        // so the action is not retried after login.
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putInt("templateType", roomBean.getTemplateType());
            LoginUtil.openLoginFromFragment(this, 4020, bundle);
            map.put("type", "no");
        } else {

            Integer integer = NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_current_room_badge_status", Integer.class).getValue();

            // Existing members, by flag or badge status 1, join the lottery directly with the room
            // id. Others get a JoinFansEvent, and the room id is stored in
            // LivingConstant.lastUpdateTime.
            if (fansGroup || (integer != null && integer == 1)) {
                lotteryViewModel.joinFansLottery(roomBean.getId());
                map.put("type", "yes");
            }else{
                if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                    EventBusManager.postIfHasSubscriber(new JoinFansEvent());
                    LivingConstant.lastUpdateTime = roomBean.getId();
                }else{
                    ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error));
                }
                map.put("type", "no");
            }
        }
        // The lottery dialog is closed on every path past the guard, including the login path, and
        // the click is then tracked with the anchor id.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_close_lottery_dialog", Boolean.class).postValue(Boolean.TRUE);
        map.put("from", roomBean.getAnchorId() + "");
        DataTrackerManager.getInstance().track("live_prizelist_fans_click", map);
    }

    @OnClick(R.id.tv_follow)
    public void onFollowBtnClick() {
        if (null == roomBean || null == lotteryViewModel) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putInt("templateType", roomBean.getTemplateType());
            LoginUtil.openLoginFromFragment(this, 4020, bundle);
            map.put("type", "no");
        } else {
            LivingRoomUtil.followAnchor(roomBean.getAnchorId(), 0L, LivingRoomUtil.ContentType.LIVE, "LotteryInfo", new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult result) {
                    if (result.isSuccess()) {
                        follower = true;
                        refreshView();
                    }
                }
            });
        }

    }

    @OnClick(R.id.tv_subscribe)
    public void onSubscribeBtnClick(){
        if (null == roomBean || null == lotteryViewModel) {
            return;
        }
        // Here the dialog is closed before the login check, unlike the fan handlers, which close
        // it after.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_close_lottery_dialog", Boolean.class).postValue(Boolean.TRUE);
        Map<String, String> map = new HashMap<>();
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putInt("templateType", roomBean.getTemplateType());
            LoginUtil.openLoginFromFragment(this, 4020, bundle);
            map.put("type", "no");
        } else {
            // While live playing it posts GoSubscribeEvent; otherwise it posts
            // ShowSubscribeEvent(true) with selected count 6.
            if (LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue()) {
                EventBusManager.postIfHasSubscriber(new GoSubscribeEvent());
            }else{
                ShowSubscribeEvent showSubscribeEvent = new ShowSubscribeEvent(true);
                showSubscribeEvent.setSelectedCount(6);
                EventBusManager.postIfHasSubscriber(showSubscribeEvent);
            }
        }
    }

    @OnClick(R.id.tv_fans)
    public void onFansBtnClick() {
        if (null == roomBean || null == lotteryViewModel) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Same flow as onJoinFansBtnClick: login for guests, a direct lottery join for members,
        // otherwise a JoinFansEvent, then the dialog closes and the click is tracked.
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putInt("templateType", roomBean.getTemplateType());
            LoginUtil.openLoginFromFragment(this, 4020, bundle);
            map.put("type", "no");
        } else {

            Integer integer = NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_current_room_badge_status", Integer.class).getValue();

            if (fansGroup || (integer != null && integer == 1)) {
                lotteryViewModel.joinFansLottery(roomBean.getId());
                map.put("type", "yes");
            }else{
                if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                    EventBusManager.postIfHasSubscriber(new JoinFansEvent());
                    LivingConstant.lastUpdateTime = roomBean.getId();
                }else{
                    ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error));
                }
                map.put("type", "no");
            }

        }
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_close_lottery_dialog", Boolean.class).postValue(Boolean.TRUE);
        map.put("from", roomBean.getAnchorId() + "");
        DataTrackerManager.getInstance().track("live_prizelist_fans_click", map);
    }

    @OnClick(R.id.tv_share)
    public void onShareButtonClick(){
        Map<String, String> map = new HashMap<>();
        map.put("type", "share");
        map.put("from", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
        map.put("livetype", LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getRoomSort() == 1 ? "match" : "streamer");
        map.put("activity", multiNode ? "multinode" : "normal");
        DataTrackerManager.getInstance().track("live_prizelist_click", map);

        Bundle bundle = new Bundle();
        // Share login uses request code 4019, which onActivityResult handles by calling
        // shareLottery once login returns RESULT_OK.
        if (!UserMgr.getInstance().hasUserInfo()) {
            bundle.putString("from", "live_lottery_share");
            bundle.putInt("templateType", 1);
            LoginUtil.openLoginFromFragment(this, 4019, bundle);
        } else {
            shareLottery();
        }
    }

    @OnClick(R.id.txt_gift)
    public void onTxtGiftClick() {
        // Returns before tracking when roomBean is missing or the activity is no longer valid.
        if (null == roomBean || CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "gift");
        map.put("from", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
        map.put("livetype", LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getRoomSort() == 1 ? "match" : "streamer");
        map.put("activity", multiNode ? "multinode" : "normal");
        DataTrackerManager.getInstance().track("live_prizelist_click", map);
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putInt("templateType", roomBean.getTemplateType());
            bundle.putString("from", "live_gift");
            LoginUtil.openLoginFromFragment(this, 4020, bundle);
        } else {

            // Sends one unit of the lottery's gift through the activity-scoped GiftViewModel; when
            // the gift is unknown a network-error toast shows instead, and the dialog is hidden
            // either way.
            GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(eventData.iGiftId);
            if (giftItem != null) {
                GiftViewModel giftViewModel = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
                giftViewModel.sendGift(getActivity(),roomBean, giftItem, 1, false, null, null);
            } else {
                ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error));
            }
            //隐藏弹窗
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_close_lottery_dialog", Boolean.class).postValue(Boolean.TRUE);

        }
    }

    @OnClick(R.id.tv_anchor_record)
    public void onNextClick() {
        // Tracks the click with the anchor id and node mode, then slides in the record page.
        Map<String, String> map = new HashMap<>();
        map.put("from", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
        map.put("activity", multiNode ? "multinode" : "normal");
        DataTrackerManager.getInstance().track("live_prizelist_recordclick", map);
        openRecordPage();
    }

    /**
     * Runs on the main thread because it writes to a view. The null check on tvParticipateCount
     * covers events that arrive while no view is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParticipateCountEvent(RealTimePopularityEvent participateCountEvent) {
        if (null != participateCountEvent && null!= tvParticipateCount) {
            tvParticipateCount.setText(String.valueOf(participateCountEvent.popularity));
        }
    }

    /**
     * Builds the share payload and posts it as event code 1013; nothing is posted while eventData
     * is null.
     */
    private void shareLottery() {
        if (null != eventData) {
            LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
            shareEventData.setShareSuccess(LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue());
            shareEventData.setShareType(2);
            // The lottery property is passed to the share-text builder only when quick chat is
            // enabled; otherwise it receives null.
            shareEventData.setPlatform(ShareUtil.getLotteryShareText(LivingRoomManager.getInstance().getQuickChatEnabledProperty().getPropertiesValue() ? LivingRoomManager.getInstance().getLotteryProperty().getPropertiesValue() : null));
            // The source is LivingConstant.roomBaseUrl followed by the current room id.
            shareEventData.setSource(LivingConstant.roomBaseUrl + LivingRoomManager.getInstance().getCurrentRoomId());
            shareEventData.setPosition(1);

            // The first screenshot URL becomes the share content when it is non-empty; with no
            // screenshots, content is left unset.
            List<HomeRoomScreenShotBean> screenshots = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getRoomScreenshots();
            if(null != screenshots && screenshots.size() > 0){
                if(!CommonUtil.isEmptyString(screenshots.get(0).getUrl())){
                    shareEventData.setContent(screenshots.get(0).getUrl());
                }
            }

            EventBusManager.postIfHasSubscriber(new LivingShareEvent(1013, shareEventData));
        }

    }

    @Override
    protected void initViews() {
        setLoadingViewHelper(new DayLoadingViewHelperController(getLoadingTargetView()));
        // Runs before any data arrives, so eventData is null and this hides the header and action
        // panel until onLotteryFrontLoaded redraws.
        refreshView();
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            // The view model is activity-scoped so it is shared with other fragments; when the
            // activity is invalid it stays null and the fan, follow and subscribe handlers return
            // early.
            lotteryViewModel = ViewModelProviders.of(getActivity()).get(LotteryViewModel.class);
        }
    }

    @Override
    protected void bindFragmentData(Object fragmentData) {

    }

    @Override
    public LotteryPresenter createPresenter() {
        return new LotteryPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 4019, the share login, is handled here; code 4020 from the other
        // handlers is ignored.
        if (requestCode == 4019) {
            if (resultCode == Activity.RESULT_OK) {
                shareLottery();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending 1000 ms result-page open so it cannot fire after the view is gone.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setRoomBean(RoomBean bean) {
        this.roomBean = bean;
    }

    public void setMultiNode(boolean multiNode) {
        this.multiNode = multiNode;
    }
}
