/*
 * Shows the fan group ranking for the current live room, switching between the ranked list and
 * three empty-state layouts. The presenter loads ranks for roomId and ownerId and answers through
 * showFanRanks or showError, while pushed changes arrive via onFanRankChanged. badgeStatus, fed by
 * the badge info LiveData, picks the empty layout, and loads are sent only when it is 0 or 1.
 * canAutoRefresh stays false until the message bus posts 1 on "messagebus_fans_rank_fragment"
 * while the status is 0 or 1. It gates pull-to-refresh, anchor changes and badge updates. The rank
 * listener added in initViews is removed in onDestroyView.
 */
package com.dallevex.nimo.component.rank.ui.fragment;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowFrameLayout;
import com.dallevex.nimo.component.rank.R;
import com.dallevex.nimo.component.rank.ui.adapter.GameAndShowVerticalFanRankAdapter;
import com.dallevex.nimo.component.rank.ui.presenter.LivingFanRankPresenterImpl;
import com.dallevex.nimo.component.rank.ui.view.ILivingFanRankView;
import com.dallevex.nimo.component.rank_api.RankFeatureSdk;
import com.dallevex.nimo.component.rank_api.listener.IFanRankChangeListener;
import com.dallevex.nimo.repository.living_room.bean.RanksBean;
import com.dallevex.nimo.entity.transdown.TransDownFansRankChangeRsp;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.gift.api.GiftSdk;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.live_api.info.RoomInfo;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.GetBadgeInfoListRsp;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏与直播间 粉丝群排行榜
 */
public class LivingGameAndShowFanGroupFragment extends BaseFragment<ILivingFanRankView, LivingFanRankPresenterImpl> implements ILivingFanRankView, OnRefreshListener, View.OnClickListener, IFanRankChangeListener {

    SnapPlayRecyclerView fanRankList;
    RelativeLayout notFanLayout;
    ImageView avatarView;
    TextView emptyTipView;
    LinearLayout noFanGroupLayout;
    TextView joinFansButton;
    TextView fanLinkView;
    TextView fansDescriptionView;
    View gameFanRankRoot;
    ShadowFrameLayout bottomTipLayout;
    TextView selfJoinButton;
    ImageView royalIcon;


    private GameAndShowVerticalFanRankAdapter fanRankAdapter;

    /**
     * Holds the last pushed rank change, read only by the room and size check in onFanRankChanged.
     */
    private TransDownFansRankChangeRsp fanRankChangeRsp;

    /**
     * Starts at -1, so no load is sent until badge info reports 0 or 1.
     */
    private int badgeStatus = -1;

    /**
     * Stays 0 until a badge response carries a non-empty id. It is passed to joinFans and used to
     * look up the gift named in the empty tip.
     */
    private int ticketGiftId;

    private boolean isRoomFlagOn;

    /**
     * Seeded from LiveFeatureSdk in initViews and replaced whenever room info is emitted. Every
     * load uses the current roomId and ownerId pair.
     */
    long ownerId;

    long roomId;

    /**
     * Gate for background loads: it is set true only in the message bus observer and is never
     * reset.
     */
    private boolean canAutoRefresh;

    private RoomInfo roomInfo;

    private GiftItem ticketGift;


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_fan_rank_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return gameFanRankRoot;
    }

    @Override
    protected void onNetworkStateChanged(int netMobile) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        fanRankList = (SnapPlayRecyclerView) view.findViewById(R.id.fan_rank_list_view);
        notFanLayout = (RelativeLayout) view.findViewById(R.id.flt_not_fan);
        avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
        emptyTipView = (TextView) view.findViewById(R.id.tv_empty_tip);
        noFanGroupLayout = (LinearLayout) view.findViewById(R.id.llt_no_fan_group);
        joinFansButton = (TextView) view.findViewById(R.id.tv_join_fans);
        fanLinkView = (TextView) view.findViewById(R.id.tv_fan_link);
        fansDescriptionView = (TextView) view.findViewById(R.id.tv_fans_description);
        gameFanRankRoot = view.findViewById(R.id.game_fan_rank_root);
        bottomTipLayout = (ShadowFrameLayout) view.findViewById(R.id.lay_bottom_tip);
        selfJoinButton = (TextView) view.findViewById(R.id.tv_self_join);
        royalIcon = (ImageView) view.findViewById(R.id.iv_royal);
    }

    @Override
    protected void initViews() {
        roomId = LiveFeatureSdk.getRoomId();
        ownerId = LiveFeatureSdk.getAnchorId();
        View headerView = getLayoutInflater().inflate(R.layout.living_fan_rank_head, null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fanRankList.setLayoutManager(mLayoutManager);
        fanRankAdapter = new GameAndShowVerticalFanRankAdapter(getContext());
        fanRankList.setRecycleViewAdapter(fanRankAdapter);
        fanRankList.addHeaderView(headerView);
        royalIcon.setImageResource(R.drawable.ic_fans_tip);
        royalIcon.setVisibility(View.VISIBLE);
        selfJoinButton.setOnClickListener(this);
        joinFansButton.setOnClickListener(this);
        fanLinkView.setOnClickListener(this);
        fansDescriptionView.setOnClickListener(this);

        fanRankList.setRefreshEnabled(true);
        fanRankList.setOnRefreshListener(this);
        bottomTipLayout.setOnClickListener(this);
        // The spinner shows at once and is cleared only by showFanRanks or showError.
        fanRankList.setRefreshing(true);

        fansDescriptionView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        fansDescriptionView.getPaint().setAntiAlias(true);

        // Seeds roomInfo from the current value, so loadRoomAvatar has data before the observer
        // below first delivers.
        if (LiveFeatureSdk.getRoomInfoLiveData().getValue() != null) {
            roomInfo = LiveFeatureSdk.getRoomInfoLiveData().getValue();
            isRoomFlagOn = (roomInfo.viewerCount == 1);
        }

        // When the activity is already destroyed, the room, badge and message bus observers are
        // skipped and badgeStatus stays -1. The item click, anchor observer and rank listener
        // below are still set.
        if(!CommonViewUtil.isActivityDestroyed(getActivity())) {
            LiveFeatureSdk.getRoomInfoLiveData().observe(this, new Observer<RoomInfo>() {

                @Override
                public void onChanged(RoomInfo roomInfo) {
                    if (roomInfo == null) {
                        return;
                    }

                    LivingGameAndShowFanGroupFragment.this.roomInfo = roomInfo;
                    LivingGameAndShowFanGroupFragment.this.roomId = roomInfo.roomId;
                    LivingGameAndShowFanGroupFragment.this.ownerId = roomInfo.anchorId;
                    isRoomFlagOn = (LivingGameAndShowFanGroupFragment.this.roomInfo.viewerCount == 1);
                }
            });

            LiveFeatureSdk.getBadgeInfoListData().observe(this, new Observer<GetBadgeInfoListRsp>() {
                @Override
                public void onChanged(GetBadgeInfoListRsp badgeInfoListRsp) {
                    if (badgeInfoListRsp == null) {
                        return;
                    }

                    badgeStatus = badgeInfoListRsp.currentRoomBadgeStatus;

                    // An empty id keeps the previous ticketGiftId; a non-numeric string makes
                    // Integer.parseInt throw NumberFormatException inside this observer.
                    if (!TextUtils.isEmpty(badgeInfoListRsp.ticketGiftId)) {
                        ticketGiftId = Integer.parseInt(badgeInfoListRsp.ticketGiftId);
                    }
                    LogUtil.debugFormat("LivingGameAndShowFanRankVerticalDetailFragment", "currentRoomBadgeStatus=%d", badgeStatus);

                    // Status 0 changes no view here. Its join layout appears only after a load
                    // returns nothing or fails.
                    if (badgeStatus == -1) {
                        showNoFanGroup();
                    } else if (badgeStatus == 1) {
                        bottomTipLayout.setVisibility(View.GONE);
                        // Badge updates load only after the message bus has opened the gate.
                        if (canAutoRefresh) {
                            requestFanRank();
                        }
                    }

                }
            });

            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_fans_rank_fragment", Integer.class).subscribe(LivingGameAndShowFanGroupFragment.this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    // Example: a post of 1 while badgeStatus is 0 reports the join-button
                    // exposure, loads ranks and opens the gate. With status -1 nothing happens and
                    // the gate stays closed.
                    if (integer == 1) {
                        if (badgeStatus == 0 || badgeStatus == 1) {
                            if (badgeStatus == 0) {
                                reportJoinShow();
                            }
                            requestFanRank();
                            canAutoRefresh = true;
                        }
                    }
                }
            });
        }

        fanRankAdapter.setOnItemClickListener(new GameAndShowVerticalFanRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RanksBean rankItemBean, int pos) {
                // Opens the user card for the tapped entry's udb user id.
                openLiveRoom(rankItemBean.getUdbUserId());
            }
        });

        // Anchor changes go through onRefresh, so they reload only when the gate is open and the
        // status is 0 or 1.
        LiveFeatureSdk.getAnchorIdLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long anchorId) {
                if (anchorId != null) {
                    onRefresh();
                }
            }
        });

        // Paired with removeFanRankListener in onDestroyView.
        RankFeatureSdk.instance.addFanRankListener(this);
    }

    private void requestFanRank() {
        // Single path for loads; results come back through showFanRanks or showError.
        presenter.loadFanRank(roomId, ownerId);
    }

    @Override
    public void onFanRankChanged(TransDownFansRankChangeRsp data) {
        LogUtil.debugWithTag("LivingGameAndShowFanRankVerticalDetailFragment", "onEventMainThread-TYPE_FAN_RANK-call");
        fanRankChangeRsp = data;
        // Pushes for another room or with no ranks are ignored, so an empty push never wipes the
        // list. Visibility isn't touched, so data pushed while an empty layout shows stays hidden
        // until showFanList runs.
        if (fanRankChangeRsp.getRoomId() == roomId && fanRankChangeRsp.getRanks() != null && fanRankChangeRsp.getRanks()
                .size() > 0) {
            if (fanRankAdapter != null) {
                fanRankAdapter.clearData();
                fanRankAdapter.setData(fanRankChangeRsp.getRanks());
            }
        }
    }

    @Override
    public void showFanRanks(List<RanksBean> result) {
        fanRankList.setRefreshing(false);
        // A null or empty result picks the empty layout by badgeStatus; any other status value
        // leaves the views as they are.
        if (result != null && result.size() > 0) {
            showFanList();
            if (fanRankAdapter != null) {
                fanRankAdapter.clearData();
                fanRankAdapter.setData(result);
            }
        } else {
            if (badgeStatus == 0) {
                showNoFanWithGift();
            } else if (badgeStatus == -1) {
                showNoFanGroup();
            } else if (badgeStatus == 1) {
                showNoFanTip();
            }

        }
    }

    private void openLiveRoom(long anchorId) {
        if (CommonViewUtil.isActivityDestroyed(getActivity())) {
           return;
        }
        LiveFeatureSdk.showUserCard(getActivity(),anchorId, "from_game_rank", false);
    }

    @Override
    public void showError(String error) {
        fanRankList.setRefreshing(false);
        // Status 1 gets no empty layout here; only the error overlay below covers it.
        if (badgeStatus == 0) {
            showNoFanWithGift();
        } else if (badgeStatus == -1) {
            showNoFanGroup();
        }

        // The overlay's retry reloads only for status 0 or 1 and does not check canAutoRefresh.
        toggleLoadingWithAction(true, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (badgeStatus == 0 || badgeStatus == 1) {
                    requestFanRank();
                }
            }
        });

    }

    private void showNoFanWithGift() {
        fanRankList.setVisibility(View.GONE);
        notFanLayout.setVisibility(View.VISIBLE);
        joinFansButton.setVisibility(View.VISIBLE);
        fanLinkView.setVisibility(View.VISIBLE);
        noFanGroupLayout.setVisibility(View.GONE);
        bottomTipLayout.setVisibility(View.GONE);

        loadRoomAvatar();

        // An id GiftSdk doesn't know leaves emptyTipView with its previous text.
        ticketGift = GiftSdk.getGiftById(ticketGiftId);
        if (ticketGift != null) {
            String tip = String.format(ResourceUtils.getString(R.string.leaderboard_fans_empty), ticketGift.sGiftName);
            // Example: if the formatted tip reads "Send Rose to join" and the gift name is "Rose",
            // indexOf gives 5 and the span covers 5 to 9. Only the name's first occurrence is
            // coloured.
            SpannableStringBuilder textSpan = new SpannableStringBuilder(tip);
            // highlight the gift name inside the tip
            textSpan.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_text_purple)), tip.indexOf(ticketGift.sGiftName), tip
                    .indexOf(ticketGift.sGiftName) + ticketGift.sGiftName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            emptyTipView.setText(textSpan);
        }

    }

    /**
     * Same layout as showNoFanWithGift, reached for status 1 with no ranks, but with the join
     * button and link hidden and a fixed tip.
     */
    private void showNoFanTip() {
        fanRankList.setVisibility(View.GONE);
        notFanLayout.setVisibility(View.VISIBLE);
        joinFansButton.setVisibility(View.GONE);
        fanLinkView.setVisibility(View.GONE);
        noFanGroupLayout.setVisibility(View.GONE);
        bottomTipLayout.setVisibility(View.GONE);

        loadRoomAvatar();

        emptyTipView.setText(ResourceUtils.getString(R.string.fanlist_empty_tip2));
    }

    /**
     * Reached for status -1 from the badge observer, showFanRanks and showError; it hides the
     * list, the not-fan layout and the bottom tip.
     */
    private void showNoFanGroup() {
        fanRankList.setVisibility(View.GONE);
        notFanLayout.setVisibility(View.GONE);
        noFanGroupLayout.setVisibility(View.VISIBLE);
        bottomTipLayout.setVisibility(View.GONE);
    }

    private void showFanList() {
        fanRankList.setVisibility(View.VISIBLE);
        notFanLayout.setVisibility(View.GONE);
        noFanGroupLayout.setVisibility(View.GONE);

        // For status 0 the bottom tip shows unless NiMoAppApi reports device type 3. Status 1
        // hides it, and other values leave its visibility unchanged.
        if (badgeStatus == 0 && NiMoAppApi.getDeviceType() != 3) {
            bottomTipLayout.setVisibility(View.VISIBLE);
        } else if (badgeStatus == 1) {
            bottomTipLayout.setVisibility(View.GONE);
        }
    }

    private void loadRoomAvatar() {
        // Skipped when room info hasn't arrived or has no avatar URL, leaving avatarView as it
        // was.
        if (roomInfo != null && !CommonUtil.isEmptyString(roomInfo.avatarUrl)) {
            ImageLoadManager.getInstance().with(getContext()).url(roomInfo.avatarUrl).into(avatarView);
        }
    }

    private void reportJoinShow() {
        // Both join reports tag the screen as "notfull".
        final Map params = new HashMap<String, Object>();
        params.put("screen", "notfull");
        DataReportManager.getInstance().reportEvent("sys/show/joinbutton/fanlist", params);
    }

    private void reportJoinClick(boolean emptyStatus) {
        final Map params = new HashMap<String, Object>();
        params.put("screen", "notfull");
        // true names the empty-layout join button's event, false the one for selfJoinButton.
        if (emptyStatus) {
            DataReportManager.getInstance().reportEvent("usr/click/joinbutton/fanlistempty", params);
        } else {
            DataReportManager.getInstance().reportEvent("usr/click/joinbutton/fanlist", params);
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    public void onClick(View v) {
        if (v == selfJoinButton) {
            reportJoinClick(false);
            RankFeatureSdk.instance.showEnterFanGroupDialog(this, "fan_rank");
        } else if (v == joinFansButton) {
            reportJoinClick(true);
            // Joins with the ticket gift id from badge info, 0 if none arrived, and the current
            // ownerId.
            RankFeatureSdk.instance.joinFans(getContext(), ticketGiftId, ownerId, "fan_rank");
        } else if (v == fanLinkView) {
            DataReportManager.getInstance().reportEvent("usr/click/fandetail/fanlistempty", null);
            if(!CommonViewUtil.isActivityDestroyed(getActivity())){
                RankFeatureSdk.instance.showFanGroupDescH5(getActivity());
            }
        } else if (v == fansDescriptionView) {
            DataReportManager.getInstance().reportEvent("usr/click/fandetail/nocreate", null);
            if(!CommonViewUtil.isActivityDestroyed(getActivity())){
                RankFeatureSdk.instance.showFanGroupDescH5(getActivity());
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pushed rank changes once the views they would fill are gone.
        RankFeatureSdk.instance.removeFanRankListener(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and anchor changes land here. With the gate closed or status -1, no
        // request is sent.
        if (canAutoRefresh && (badgeStatus == 0 || badgeStatus == 1)) {
            requestFanRank();
        }
    }

    @Override
    public LivingFanRankPresenterImpl createPresenter() {
        return new LivingFanRankPresenterImpl();
    }
}
