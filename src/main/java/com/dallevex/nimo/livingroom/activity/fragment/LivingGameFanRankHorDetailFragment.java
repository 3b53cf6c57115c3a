/*
 * Shows a landscape fan leaderboard for the current live room and switches between four panes (the
 * rank list, an empty list with a join offer, a not-a-fan tip and a no-fan-group notice) according
 * to the viewer's badge status. The badge status and ticket gift id arrive through an observer on
 * the activity's FansViewModel badge list. A message-bus flag then starts the first load through
 * LivingFanRankPresenterImpl, and the view callbacks showFanRanks and showFanRankError pick the
 * pane. Room and anchor ids start from LivingRoomManager and are replaced by room-info updates.
 * EventBus pushes of type 102 for the same room overwrite the adapter's rows directly, and
 * pull-to-refresh reloads only after that first load was requested.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.bean.TransDownFansRankChangeRsp;
import com.dallevex.nimo.common.websocket.bean.FanRankChangeEvent;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.show.LivingAnchorInfoDetailDialogFragment;
import com.dallevex.nimo.repository.living_room.bean.RanksBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.presenter.impl.LivingFanRankPresenterImpl;
import com.dallevex.nimo.livingroom.serviceapi.response.BadgeListRsp;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.view.ILivingFanRankView;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomGameHorizationFanRankAdapter;
import com.dallevex.nimo.livingroom.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.viewmodel.GiftViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.EnterFanGroupDialog;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:横屏粉丝排行榜页面(游戏直播)
 **/
public class LivingGameFanRankHorDetailFragment extends BaseFragment implements View.OnClickListener, ILivingFanRankView, OnRefreshListener {

    /**
     * Log tag used by the push handler and the badge observer.
     */
    private static final String TAG = "LivingGameAndShowFanRankVerticalDetailFragment";

    @BindView(R.id.fan_rank_list_view)
    SnapPlayRecyclerView                       rankListView;
    @BindView(R.id.flt_not_fan)
    RelativeLayout                             fltNotFan;
    @BindView(R.id.iv_avatar)
    ImageView                                  ivAvatar;
    @BindView(R.id.tv_empty_tip)
    TextView                                   tvEmptyTip;
    @BindView(R.id.llt_no_fan_group)
    LinearLayout                               lltNoFanGroup;
    @BindView(R.id.tv_join_fans)
    TextView                                   tvJoinFans;
    @BindView(R.id.tv_fan_link)
    TextView                                   tvFanLink;
    @BindView(R.id.tv_fans_description)
    TextView                                   tvFansDescription;
    @BindView(R.id.game_fan_rank_root)
    FrameLayout                                gameFanRankRoot;
    @BindView(R.id.llt_not_join)
    LinearLayout                               lltNotJoinGroup;
    @BindView(R.id.tv_self_join)
    TextView                                   tvSelfJoin;

    /**
     * Badge status from the latest successful badge list, -1 until one arrives. Every pane choice
     * reads it: -1 leads to the no-fan-group pane, 0 to the join offers, 1 to the list or the
     * not-fan tip, and only 0 and 1 allow a load.
     */
    private int                                       badgeStatus  = -1;
    /**
     * Set once the message-bus flag has started a load; it gates pull-to-refresh and the reload
     * that follows a badge status of 1.
     */
    private boolean                                   joinRequested;
    /**
     * Room and anchor ids used for loads; the push handler also compares against roomId, and both
     * are replaced by room-info updates.
     */
    long roomId;
    long anchorId;
    /**
     * True when the room's business type is 1; passed to LivingRoomUtil.canOperateInRoom before
     * any join action.
     */
    private boolean                                   isFanGroupBusiness;
    private RoomBean                                  roomBean;
    /**
     * Ticket gift id from the badge list, 0 until it arrives; used to look up the gift and to open
     * the join dialog.
     */
    private int ticketGiftId;
    /**
     * Assigned only in showEmptyRankWithJoin; tvJoinFans sends this gift, and while it is null the
     * click shows a network error toast.
     */
    private GiftItem ticketGift;
    private LivingRoomGameHorizationFanRankAdapter    rankAdapter;
    /**
     * Last pushed rank payload; its ranks replace the adapter's rows.
     */
    private TransDownFansRankChangeRsp                rankChangeRsp;
    private FansViewModel fansViewModel;

    /**
     * The base presenter must be a LivingFanRankPresenterImpl, because loadFanRank casts it to
     * that type.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return createFanRankPresenter();
    }

    /**
     * Takes no arguments; room state is read from LivingRoomManager in initViewsAndEvents.
     */
    public static LivingGameFanRankHorDetailFragment newInstance() {
        LivingGameFanRankHorDetailFragment detailFragment = new LivingGameFanRankHorDetailFragment();
        return detailFragment;
    }

    public LivingFanRankPresenterImpl createFanRankPresenter() {
        return new LivingFanRankPresenterImpl();
    }

    //WebSocket推送的粉丝排行榜
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomRankEvent(FanRankChangeEvent fanRankChangeEvent) {
        // Only message type 102 with data is handled, and its payload is cast to
        // TransDownFansRankChangeRsp. Pushes for another room, or with a null or empty rank list,
        // change nothing, so a push never empties the board. Pane visibility is not touched here,
        // so rows may update while the list is hidden.
        if (fanRankChangeEvent.messageType == 102 && fanRankChangeEvent.getData() != null) {
            LogManager.d(TAG, "onEventMainThread-TYPE_FAN_RANK-call");
            rankChangeRsp = (TransDownFansRankChangeRsp) fanRankChangeEvent.getData();
            if (rankChangeRsp.getRoomId() == roomId) {
                if (rankChangeRsp.getRanks() != null && rankChangeRsp.getRanks().size() > 0) {
                    if(rankAdapter != null) {
                        // Clearing before setting makes the push replace the rows rather than
                        // append to them.
                        rankAdapter.clearRanks();
                        rankAdapter.setRanks(rankChangeRsp.getRanks());
                    }
                }
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error overlays cover the whole root frame.
        return gameFanRankRoot;
    }

    @Override
    protected void initViewsAndEvents() {
        // Initial ids come from the manager so that a load can run before any room-info update
        // arrives.
        roomId = LivingRoomManager.getInstance().getRoomId();
        anchorId = LivingRoomManager.getInstance().getAnchorId();
        View headerView = getLayoutInflater().inflate(R.layout.living_fan_rank_head, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        rankListView.setLayoutManager(layoutManager);
        rankAdapter = new LivingRoomGameHorizationFanRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(rankAdapter);
        // The header is added after the adapter is set on the list.
        rankListView.addHeaderView(headerView);
        tvSelfJoin.setOnClickListener(this);
        tvJoinFans.setOnClickListener(this);
        tvFanLink.setOnClickListener(this);
        tvFansDescription.setOnClickListener(this);
        lltNotJoinGroup.setOnClickListener(this);
        // The spinner starts at once and stops only in showFanRanks or showFanRankError.
        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);
        rankListView.setRefreshing(true);
        // Underlines the description text so it reads as a link.
        tvFansDescription.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvFansDescription.getPaint().setAntiAlias(true);

        // The room bean comes from the manager's room info; business type 1 marks a fan-group
        // business.
        roomBean = (RoomBean) LivingRoomManager.getInstance().getLivingRoomInfo().getPropertiesValue();
        isFanGroupBusiness = roomBean.getBusinessType() == 1;
        if(!CommonViewUtil.isValidActivity(getActivity())){

            // Room-info updates replace roomBean, roomId and anchorId so that later loads, push
            // filtering and the join send use the newest room.
            ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class).roomInfo.observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object object) {
                    onRoomInfoChanged((RoomBean) object);
                }

                public void onRoomInfoChanged(@Nullable RoomBean roomBean) {
                    // A null update is ignored and the earlier room values are kept.
                    if (roomBean == null) return;
                    LivingGameFanRankHorDetailFragment.this.roomBean = roomBean;
                    roomId = roomBean.getId();
                    anchorId = roomBean.getAnchorId();
                    isFanGroupBusiness = LivingGameFanRankHorDetailFragment.this.roomBean.getBusinessType() == 1;
                }
            });

            fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
            fansViewModel.badgeList.observe(this, new Observer<BadgeListRsp>() {
                @Override
                public void onChanged(@Nullable BadgeListRsp rsp) {
                    onBadgeListChanged(rsp);
                }

                public void onBadgeListChanged(@Nullable BadgeListRsp rsp){
                    // Only a response with code 200 and data counts. Status -1 shows the
                    // no-fan-group pane at once. Status 1 reloads only if a load was already
                    // requested, for example after the viewer joins. Status 0 is only stored and
                    // takes effect on the next load.
                    if (rsp != null && rsp.data != null && rsp.code == 200) {
                        badgeStatus = rsp.data.currentRoomBadgeStatus;
                        ticketGiftId = rsp.data.ticketGiftId;
                        LogManager.d(TAG, "currentRoomBadgeStatus=%d", badgeStatus);
                        if (rsp.data.currentRoomBadgeStatus == -1) {
                            showNoFanGroup();
                        } else if (rsp.data.currentRoomBadgeStatus == 1) {
                            if (joinRequested) {
                                loadFanRank();
                            }
                        }
                    }

                }
            });

            // A true value on this bus channel opens the join dialog.
            NiMoMessageBus.getInstance().with("messagebus_fans_enter_horization_group_dialog", Boolean.class).observe(LivingGameFanRankHorDetailFragment.this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isShowing) {
                    onJoinDialogRequested(isShowing);
                }

                public void onJoinDialogRequested(@Nullable Boolean isShowing) {
                    if (isShowing) {
                        showEnterFanGroupDialog();
                    }
                }
            });

            // Flag 1 starts the first load, but only with badge status 0 or 1; for example, flag 1
            // with status -1 does nothing. Status 0 also reports the join-bar exposure, because
            // showRankList shows that bar for status 0. joinRequested is set only after the load
            // starts.
            NiMoMessageBus.getInstance().with("messagebus_fans_rank_horization_fragment", Integer.class).observe(LivingGameFanRankHorDetailFragment.this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer flag) {
                    onRankHorizationRequested(flag);
                }

                public void onRankHorizationRequested(@Nullable Integer flag) {
                    if (flag == 1 && (badgeStatus == 0 || badgeStatus == 1)) {
                        if (badgeStatus == 0) {
                            reportJoinButtonShown();
                        }
                        loadFanRank();
                        joinRequested = true;
                    }
                }
            });
        }

        // Tapping a row opens the profile dialog for that row's udbUserId.
        rankAdapter.setOnItemViewClickListener(new LivingRoomGameHorizationFanRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(RanksBean data, int position) {
                showAnchorInfoDialog(data.getUdbUserId());
            }
        });
    }

    /**
     * 展示主播资料弹框
     * @param udbUserId
     */

    private void showAnchorInfoDialog(long udbUserId) {
        // No dialog is shown without a usable activity, and the dialog's own check below can also
        // stop it.
        if(!CommonViewUtil.isValidActivity(getActivity())){
            return;
        }

        LivingAnchorInfoDetailDialogFragment dialogFragment = LivingAnchorInfoDetailDialogFragment.newInstance(udbUserId, "from_game_rank");
        if (!dialogFragment.shouldExecuteFragmentActions(getActivity())) {
            return;
        }
        // Shown in the child fragment manager under the class name as tag.
        dialogFragment.show(getChildFragmentManager(),LivingAnchorInfoDetailDialogFragment.class.getName());

    }


    /**
     * Exposure event for the join bar, tagged with screen=full.
     */
    private void reportJoinButtonShown() {
        Map<String, String> params = new HashMap<>();
        params.put("screen", "full");
        DataTrackerManager.getInstance().onEvent("sys/show/joinbutton/fanlist", params);
    }

    /**
     * Loads with the ids current at call time; the cast relies on createFanRankPresenter.
     */
    private void loadFanRank() {
        ((LivingFanRankPresenterImpl)presenter).loadFanRank( roomId, anchorId);
    }


    @Override
    public void onRefresh() {
        // Before the first load has been requested, or with badge status -1, a pull does not start
        // a load.
        if (joinRequested && (badgeStatus == 0 || badgeStatus == 1)) {
            loadFanRank();
        }
    }

    @Override
    public void showFanRanks(List<RanksBean> ranks) {

        // The spinner is stopped first, for a list or for an empty result.
        rankListView.setRefreshing(false);
        // A non-empty list shows the rows. Otherwise the pane follows the badge status: 0 gives
        // the join offer, -1 the no-fan-group notice and 1 the not-fan tip; any other status
        // leaves the panes as they are.
        if (ranks != null && ranks.size() > 0) {
            showRankList();
            if(rankAdapter != null) {
                rankAdapter.clearRanks();
                rankAdapter.setRanks(ranks);
            }
        } else if (badgeStatus == 0) {
            showEmptyRankWithJoin();
        } else if (badgeStatus == -1) {
            showNoFanGroup();
        } else if (badgeStatus == 1) {
            showNotFanState();
        }
    }

    /**
     * Not-fan pane: anchor avatar and fanlist_empty_tip2, with the join button and the link
     * hidden.
     */
    private void showNotFanState() {
        rankListView.setVisibility(View.GONE);
        fltNotFan.setVisibility(View.VISIBLE);
        tvJoinFans.setVisibility(View.GONE);
        tvFanLink.setVisibility(View.GONE);
        lltNoFanGroup.setVisibility(View.GONE);
        lltNotJoinGroup.setVisibility(View.GONE);
        loadAnchorAvatar();
        tvEmptyTip.setText(ResourceUtils.getString(R.string.fanlist_empty_tip2));
    }

    /**
     * Only the list and the three containers are toggled; the avatar and tip text stay untouched.
     */
    private void showNoFanGroup() {
        rankListView.setVisibility(View.GONE);
        fltNotFan.setVisibility(View.GONE);
        lltNoFanGroup.setVisibility(View.VISIBLE);
        lltNotJoinGroup.setVisibility(View.GONE);
    }

    /**
     * Same container as the not-fan pane, but with the join button and link shown, and a tip
     * naming the ticket gift.
     */
    private void showEmptyRankWithJoin() {
        rankListView.setVisibility(View.GONE);
        fltNotFan.setVisibility(View.VISIBLE);
        tvJoinFans.setVisibility(View.VISIBLE);
        tvFanLink.setVisibility(View.VISIBLE);
        lltNoFanGroup.setVisibility(View.GONE);
        lltNotJoinGroup.setVisibility(View.GONE);
        loadAnchorAvatar();
        // Looked up by ticketGiftId. When no gift is found the tip keeps its previous text and the
        // join button will toast instead of sending.
        ticketGift = GiftDataListManager.getInstance().getGiftById(ticketGiftId);
        if (ticketGift != null) {
            String tip = String.format(ResourceUtils.getString(R.string.leaderboard_fans_empty), ticketGift.sGiftName);
            SpannableStringBuilder builder = new SpannableStringBuilder(tip);
            // Colours the first occurrence of the gift name. For example, in "Send Rose to join"
            // with name "Rose", indexOf gives 5 and the span covers 5 to 9.
            builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_color_6f00ed)), tip.indexOf(ticketGift.sGiftName), tip.indexOf(ticketGift.sGiftName) + ticketGift.sGiftName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEmptyTip.setText(builder);
        }
    }

    /**
     * The join bar is shown only for status 0 and hidden for 1; for other statuses its visibility
     * is left as it was.
     */
    private void showRankList() {
        rankListView.setVisibility(View.VISIBLE);
        fltNotFan.setVisibility(View.GONE);
        lltNoFanGroup.setVisibility(View.GONE);
        if (badgeStatus == 0) {
            lltNotJoinGroup.setVisibility(View.VISIBLE);
        } else if (badgeStatus == 1) {
            lltNotJoinGroup.setVisibility(View.GONE);
        }
    }

    private void loadAnchorAvatar() {
        // Skipped when there is no room bean or the URL is empty; the image loads with the
        // application context.
        if (roomBean != null && !CommonUtil.isEmpty(roomBean.getAnchorAvatarUrl())) {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(roomBean.getAnchorAvatarUrl()).into(ivAvatar);
        }
    }

    @Override
    public void showFanRankError(String msg) {
        // Status 0 or -1 switches to its pane, and status 1 keeps the current pane; the error
        // overlay is shown in every case. Its retry reloads only for status 0 or 1.
        rankListView.setRefreshing(false);
        if (badgeStatus == 0) {
            showEmptyRankWithJoin();
        } else if (badgeStatus == -1) {
            showNoFanGroup();
        }
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (badgeStatus == 0 || badgeStatus == 1) {
                    loadFanRank();
                }
            }
        });
    }

    /**
     * No EventCenter events are handled here.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.game_fan_rank_hor_layout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // Join bar above the list: the click is tracked first, then the room-operation check
        // (source "fan_rank", code 57) can stop it before the dialog opens.
        if (view == tvSelfJoin) {
            trackJoinClick(false);
            if (!LivingRoomUtil.canOperateInRoom(getContext(), "fan_rank", isFanGroupBusiness, 57)) {
                return;
            }
            showEnterFanGroupDialog();
        } else if (view == tvJoinFans) {
            trackJoinClick(true);
            // The join source is recorded under the anchor id before the operation check, so it is
            // stored even when the check stops the click.
            LivingRoomManager.getInstance().getFanJoinSourceMap().put(roomBean.getAnchorId(), "usr/join/fan/fanlist");
            if (!LivingRoomUtil.canOperateInRoom(getContext(), "fan_rank", isFanGroupBusiness, 57)) {
                return;
            }
            if (ticketGift != null && roomBean != null && !CommonViewUtil.isValidActivity(getActivity())) {
                // Sends one ticket gift to the current room through the activity's GiftViewModel;
                // otherwise a network error toast is shown.
                GiftViewModel giftViewModel = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
                giftViewModel.sendGift(LivingGameFanRankHorDetailFragment.this.getActivity(), roomBean, ticketGift, 1, false);
            } else {
                ToastUtil.showShort(ResourceUtils.getString(R.string.network_error));
            }
        } else if (view == tvFanLink) {
            // The click is tracked before the web page is opened; the page URL joins the tips
            // base, the app language id and "/fan-description.html".
            DataTrackerManager.getInstance().onEvent("usr/click/fandetail/fanlistempty", null);
            if(CommonViewUtil.isValidActivity(getActivity())){
                return;
            }
            WebBrowserActivity.launch(getContext(), Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getAppLanguageId() + "/fan-description.html", "");
        } else if (view == tvFansDescription) {
            // Same page as the link above, tracked under a separate event.
            DataTrackerManager.getInstance().onEvent("usr/click/fandetail/nocreate", null);
            if(CommonViewUtil.isValidActivity(getActivity())){
                return;
            }
            WebBrowserActivity.launch(getContext(), Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getAppLanguageId() + "/fan-description.html", "");
        }
    }

    /**
     * The argument selects the event name: true for the button on the empty list, false for the
     * join bar above the rows.
     */
    private void trackJoinClick(boolean fanRankEmpty) {
        Map<String, String> params = new HashMap<>();
        params.put("screen", "full");
        if (fanRankEmpty) {
            DataTrackerManager.getInstance().onEvent("usr/click/joinbutton/fanlistempty", params);
        } else {
            DataTrackerManager.getInstance().onEvent("usr/click/joinbutton/fanlist", params);
        }
    }

    private void showEnterFanGroupDialog() {
        if(CommonViewUtil.isValidActivity(getActivity())){
            return;
        }

        // Built with the current ticketGiftId, which is 0 if the badge list has not arrived; the
        // dialog's own check can still cancel showing it.
        EnterFanGroupDialog enterFanGroupDialog = EnterFanGroupDialog.newInstance(ticketGiftId);
        if (!enterFanGroupDialog.shouldExecuteFragmentActions(getActivity())) {
            return;
        }
        enterFanGroupDialog.show(getChildFragmentManager(), EnterFanGroupDialog.class.getName());

    }

    /**
     * Network changes trigger nothing here; reloads come only from refresh, retry or the
     * observers.
     */
    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
