/*
 * Shows the fan ranking of the current room's anchor in a pull-to-refresh list with a header, or a
 * placeholder state when the list is empty or fails. Room and anchor ids start from
 * LivingRoomManager and are updated by room-info LiveData; badge-list LiveData supplies
 * badgeStatus and the ticket gift id, and a message-bus value of 1 triggers the first load through
 * LivingFanRankPresenterImpl, which answers via showFanRanks or showFanRankError. After that,
 * pull-to-refresh and badge updates reload, while event-bus rank pushes for the same room replace
 * the rows directly. Clicks lead to login checks, the join dialog, a ticket-gift send or the fan
 * description page.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dallevex.nimo.livingroom.view.adapter.GameAndShowVerticalFanRankAdapter;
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

public class LivingGameAndShowFanRankVerticalDetailFragment extends BaseFragment implements
        View.OnClickListener,ILivingFanRankView, OnRefreshListener {

    private static final String TAG = "LivingGameAndShowFanRankVerticalDetailFragment";

    long roomId; //房间号
    long anchorId; //主播uid

    private GameAndShowVerticalFanRankAdapter adapter;

    @BindView(R.id.fan_rank_list_view)
    SnapPlayRecyclerView rankListView;

    @BindView(R.id.flt_not_fan)
    RelativeLayout fltNotFan;
    @BindView(R.id.iv_avatar)
    ImageView       ivAvatar;
    @BindView(R.id.tv_empty_tip)
    TextView        tvEmptyTip;
    @BindView(R.id.llt_no_fan_group)
    LinearLayout    lltNoFanGroup;
    @BindView(R.id.tv_join_fans)
    TextView        tvJoinFans;
    @BindView(R.id.tv_fan_link)
    TextView        tvFanLink;

    @BindView(R.id.game_fan_rank_root)
    FrameLayout gameFanRankRoot;

    @BindView(R.id.tv_fans_description)
    TextView tvFansDescription;
    /**
     * True when the room's business type is 1; passed on to the login checks before joining.
     */
    private boolean         isFansBusiness;

    /**
     * Latest pushed rank message, kept even when it belongs to another room or carries no ranks.
     */
    private TransDownFansRankChangeRsp rankChangeRsp;

    @BindView(R.id.llt_not_join)
    LinearLayout    lltNotJoinGroup;
    @BindView(R.id.tv_self_join)
    TextView        tvSelfJoin;

    /**
     * Stays -1 until the badge list arrives; -1 leads to the no-fan-group state, 0 shows the join
     * bar above the list, 1 hides it, and rank loads run only for 0 or 1.
     */
    private int badgeStatus = -1;
    /**
     * False until the message bus first triggers a load; from then on pull-to-refresh and a badge
     * status of 1 also reload the ranks.
     */
    private boolean     needRankReload;

    private RoomBean        roomBean;

    private FansViewModel fansViewModel;

    /**
     * Set from the badge list and handed to the join dialog; 0 until that list arrives.
     */
    private int ticketGiftId;

    /**
     * Looked up only when the empty-fan state is shown, so a join tap before that finds it null
     * and gets the network error toast.
     */
    private GiftItem ticketGift;

    @Override
    public AbsBasePresenter createPresenter() {
        return createFanRankPresenter();
    }

    public LivingGameAndShowFanRankVerticalDetailFragment() {

    }

    public static LivingGameAndShowFanRankVerticalDetailFragment newInstance() {
        return new LivingGameAndShowFanRankVerticalDetailFragment();
    }

    /**
     * Only messages of type 102 with data are handled. Rows are replaced only when the pushed room
     * id equals roomId and at least one rank is present; a push for another room, or an empty
     * list, leaves the adapter as it is. Placeholder visibility is not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomRankEvent(FanRankChangeEvent event){
        if (event.messageType == 102) {
            // 保存排行榜
            if (event.getData() != null) {
                LogManager.d(TAG, "onEventMainThread-TYPE_FAN_RANK-call");
                rankChangeRsp = (TransDownFansRankChangeRsp) event.getData();

                if (rankChangeRsp.getRoomId() == roomId && rankChangeRsp.getRanks() != null && rankChangeRsp.getRanks().size() > 0) {
                    if (adapter != null) {
                        adapter.clearRanks();
                        adapter.setRanks(rankChangeRsp.getRanks());
                    }
                }
            }
        }
    }

    /**
     * The return type matters: loadFanRank casts the stored presenter to this class.
     */
    public LivingFanRankPresenterImpl createFanRankPresenter() {
        return new LivingFanRankPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.game_fan_rank_layout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return gameFanRankRoot;
    }

    @Override
    protected void initViewsAndEvents() {

        roomId = LivingRoomManager.getInstance().getRoomId();
        anchorId = LivingRoomManager.getInstance().getAnchorId();

        // The header is inflated with no parent and added to the list after the adapter is set.
        View headView = getLayoutInflater().inflate(R.layout.living_fan_rank_head, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        rankListView.setLayoutManager(layoutManager);

        adapter = new GameAndShowVerticalFanRankAdapter(getContext());

        rankListView.setRecycleViewAdapter(adapter);

        rankListView.addHeaderView(headView);

        lltNotJoinGroup.setOnClickListener(this);
        tvSelfJoin.setOnClickListener(this);

        tvJoinFans.setOnClickListener(this);

        tvFanLink.setOnClickListener(this);

        tvFansDescription.setOnClickListener(this);


        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);
        // The spinner starts on and stays on until showFanRanks or showFanRankError turns it off.
        rankListView.setRefreshing(true);

        tvFansDescription.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFansDescription.getPaint().setAntiAlias(true);//抗锯齿

        // The room info property must hold a RoomBean by now, since its business type is read
        // without a null check.
        roomBean = (RoomBean) (LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue());
        isFansBusiness = roomBean.getBusinessType() == 1;

        // Every LiveData and message-bus observer below is registered only when
        // CommonViewUtil.isValidActivity returns false; otherwise badgeStatus stays -1 and nothing
        // here triggers a rank load.
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            NiMoLivingRoomInfoViewModel mLivingRoomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            // Later room info replaces the ids used by rank loads and by the pushed-rank filter;
            // null values are ignored.
            mLivingRoomInfoViewModel.roomInfo.observe(this, new Observer<RoomBean>() {
                @Override
                public void onChanged(@Nullable final RoomBean roomBean) {
                    if (roomBean == null) {
                        return;
                    }
                    LivingGameAndShowFanRankVerticalDetailFragment.this.roomBean = roomBean;
                    roomId = roomBean.getId();
                    anchorId = roomBean.getAnchorId();
                    isFansBusiness = LivingGameAndShowFanRankVerticalDetailFragment.this.roomBean.getBusinessType() == 1;
                }
            });

            fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
            // Responses that are null, lack data or carry a code other than 200 are ignored. The
            // ticket gift id is also published to LivingRoomManager for other readers.
            fansViewModel.badgeList.observe(this, new Observer<BadgeListRsp>() {
                @Override
                public void onChanged(@Nullable final BadgeListRsp badgeListRsp) {
                    if(badgeListRsp == null || badgeListRsp.data == null || badgeListRsp.code != 200){
                        return;
                    }

                    badgeStatus = badgeListRsp.data.currentRoomBadgeStatus;
                    ticketGiftId = badgeListRsp.data.ticketGiftId;
                    LivingRoomManager.getInstance().getTicketGiftIdProperty().setPropertiesValue(ticketGiftId);
                    LogManager.d(TAG, "currentRoomBadgeStatus=%d", badgeStatus);

                    if(badgeStatus == -1){
                        //1、未创建
                        showNoFanGroupState();
                    } else if (badgeStatus == 1){
                        //1、已加入粉丝团
                        //隐藏“加入粉丝团”
                        lltNotJoinGroup.setVisibility(View.GONE);
                        // A status of 1 reloads the list only once a first load has already run.
                        if(needRankReload){
                            loadFanRank();
                        }
                    }
                }
            });

            // A post of true on this channel opens the join dialog.
            NiMoMessageBus.getInstance().with("messagebus_fans_enter_group_dialog", Boolean.class).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable final Boolean aBoolean) {
                    if (aBoolean) {
                        showEnterFanGroupDialog();
                    }
                }
            });

            NiMoMessageBus.getInstance().with("messagebus_fans_rank_fragment", Integer.class).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable final Integer integer) {
                    // Example: a post of 1 while badgeStatus is 0 records the join-button
                    // impression and loads; with -1 nothing happens. needRankReload is set after
                    // this first load so later refreshes can run.
                    if (integer == 1 && (badgeStatus == 0 || badgeStatus == 1)) {
                        if (badgeStatus == 0) {
                            trackJoinButtonShown();
                        }
                        loadFanRank();
                        needRankReload = true;
                    }
                }
            });
        }

        // A row tap opens the user info dialog for that row's udb user id.
        adapter.setOnItemViewClickListener(new GameAndShowVerticalFanRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(RanksBean ranksBean, int position) {
                showAnchorInfoDialog(ranksBean.getUdbUserId());
            }
        });
    }

    private void showAnchorInfoDialog(long uid) {
        if (!CommonViewUtil.isValidActivity(getActivity()))
            return;

        LivingAnchorInfoDetailDialogFragment livingAnchorInfoDetailDialogFragment =
                LivingAnchorInfoDetailDialogFragment.newInstance(uid,"from_game_rank");

        // The dialog goes to the child fragment manager under its class name, and only when
        // shouldExecuteFragmentActions allows it for the host activity.
        if (livingAnchorInfoDetailDialogFragment.shouldExecuteFragmentActions(getActivity())) {
            livingAnchorInfoDetailDialogFragment.show(getChildFragmentManager(),
                    LivingAnchorInfoDetailDialogFragment.class.getName());
        }
    }

    private void loadFanRank() {
        // The cast relies on createPresenter returning a LivingFanRankPresenterImpl; any other
        // presenter type would fail here.
        LivingFanRankPresenterImpl livingFanRankPresenter = (LivingFanRankPresenterImpl) this.presenter;
        livingFanRankPresenter.loadFanRank(roomId, anchorId);
    }

    @Override
    public void onRefresh() {
        // Pulls made before the first message-bus load, or while the status is -1, do not call the
        // presenter.
        if(needRankReload && (badgeStatus == 0 || badgeStatus == 1)){
            loadFanRank();
        }
    }

    @Override
    public void showFanRanks(List<RanksBean> list) {
        // The spinner is stopped first, whatever the outcome.
        rankListView.setRefreshing(false);
        if (list != null && list.size() > 0) {
            showRankList();
            if (adapter != null) {
                adapter.clearRanks();
                adapter.setRanks(list);
            }
        } else {
            // An empty result picks the placeholder by badge status: 0 the empty state with join
            // button and link, -1 the no-fan-group state, 1 the not-fan tip; any other value
            // leaves the views unchanged.
            if (badgeStatus == 0) {
                showEmptyFanState();
            } else if(badgeStatus == -1){
                //1、未创建
                showNoFanGroupState();
            } else if (badgeStatus == 1) {
                showNotFanState();
            }
        }
    }

    /**
     * Shows the anchor avatar with the second empty-list tip and hides the join button, the link
     * and the join bar.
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
     * Only the top-level containers are switched; the join button and link inside the hidden
     * not-fan panel keep their last visibility.
     */
    private void showNoFanGroupState() {
        rankListView.setVisibility(View.GONE);
        fltNotFan.setVisibility(View.GONE);
        lltNoFanGroup.setVisibility(View.VISIBLE);
        lltNotJoinGroup.setVisibility(View.GONE);
    }

    private void showEmptyFanState() {
        rankListView.setVisibility(View.GONE);
        fltNotFan.setVisibility(View.VISIBLE);
        tvJoinFans.setVisibility(View.VISIBLE);
        tvFanLink.setVisibility(View.VISIBLE);
        lltNoFanGroup.setVisibility(View.GONE);
        lltNotJoinGroup.setVisibility(View.GONE);
        loadAnchorAvatar();
        // The gift is resolved here from ticketGiftId, and a later join click sends this same
        // object.
        ticketGift = GiftDataListManager.getInstance().getGiftById(ticketGiftId);
        if (ticketGift != null) {
            // The tip formats the gift name into leaderboard_fans_empty and colors the first
            // occurrence of that name; for a formatted text "Send Rose to join" with name "Rose"
            // the span runs from 5 to 9. When the gift is not found the tip keeps its earlier
            // text.
            String ticketGiftName = String.format(ResourceUtils.getString(R.string.leaderboard_fans_empty), ticketGift.sGiftName);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(ticketGiftName);
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_color_6f00ed)),
                    ticketGiftName.indexOf(ticketGift.sGiftName),
                    ticketGiftName.indexOf(ticketGift.sGiftName) + ticketGift.sGiftName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEmptyTip.setText(spannableString);
        }

    }

    private void showRankList() {
        rankListView.setVisibility(View.VISIBLE);
        fltNotFan.setVisibility(View.GONE);
        lltNoFanGroup.setVisibility(View.GONE);

        // The join bar above the list shows only for status 0; other values leave it as it was.
        if (badgeStatus == 0) {
            lltNotJoinGroup.setVisibility(View.VISIBLE);
        } else if(badgeStatus == 1){
            lltNotJoinGroup.setVisibility(View.GONE);
        }
    }

    private void loadAnchorAvatar() {
        // Without a room or an avatar URL the avatar view keeps whatever it showed before.
        if (roomBean == null || CommonUtil.isEmpty(roomBean.getAnchorAvatarUrl())) {
            return;
        }

        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                .url(roomBean.getAnchorAvatarUrl()).into(ivAvatar);
    }

    @Override
    public void showFanRankError(String error) {

        rankListView.setRefreshing(false);

        // Status 0 and -1 switch to their placeholder; status 1 keeps the current views.
        if (badgeStatus == 0) {
            showEmptyFanState();
        } else if(badgeStatus == -1){
            showNoFanGroupState();
        }

        // The retry reloads only when the badge status is 0 or 1, but unlike pull-to-refresh it
        // does not wait for needRankReload.
        toggleShowError(true, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (badgeStatus == 0 || badgeStatus == 1) {
                    loadFanRank();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tvSelfJoin) {
            trackJoinClick(false);
            // The click is tracked before the login check, so it is counted even when the check
            // fails and the dialog stays closed.
            if (!LivingRoomUtil.checkLogin(getContext(), "fan_rank", isFansBusiness, 57)) {
                return;
            }

            showEnterFanGroupDialog();
        } else if (v == tvJoinFans) {
            trackJoinClick(true);
            // The join source is recorded under the anchor id before the login check, so it is
            // stored even if login is refused.
            LivingRoomManager.getInstance().getFanJoinSourceMap().put(roomBean.getAnchorId(), "usr/join/fan/fanlist");
            if (!LivingRoomUtil.checkLogin(getContext(), "fan_rank", isFansBusiness, 57)) {
                return;
            }
            // One ticket gift is sent through the activity's GiftViewModel; a missing gift or
            // room, or an isValidActivity result of true, shows the network error toast instead.
            if(ticketGift != null && roomBean != null && !CommonViewUtil.isValidActivity(getActivity())) {
                GiftViewModel mGiftViewModel = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
                mGiftViewModel.sendGift(getActivity(), roomBean, ticketGift, 1, false);
            } else {
                ToastUtil.showShort(ResourceUtils.getString(R.string.network_error));
            }
        } else if (v == tvFanLink) {
            DataTrackerManager.getInstance().onEvent("usr/click/fandetail/fanlistempty", null);
            if (CommonViewUtil.isValidActivity(getActivity())) {
                return;
            }
            // The page path is the tips base URL, then the app language id, then
            // /fan-description.html.
            WebBrowserActivity.start(getContext(), Constant.FANS_GROUP_TIPS_URL+ LanguageUtil.getAppLanguageId()+"/fan-description.html", "");
        } else if(v == tvFansDescription) {
            DataTrackerManager.getInstance().onEvent("usr/click/fandetail/nocreate", null);
            if (CommonViewUtil.isValidActivity(getActivity())) {
                return;
            }
            WebBrowserActivity.start(getContext(), Constant.FANS_GROUP_TIPS_URL+ LanguageUtil.getAppLanguageId()+"/fan-description.html", "");
        }
    }

    /**
     * isEmptyConfig picks the empty-list event name over the list one; both events carry
     * screen=notfull.
     */
    private void trackJoinClick(boolean isEmptyConfig) {
        Map<String, String> states = new HashMap<>();
        states.put("screen", "notfull");
        if(isEmptyConfig) {
            DataTrackerManager.getInstance().onEvent("usr/click/joinbutton/fanlistempty", states);
        } else {
            DataTrackerManager.getInstance().onEvent("usr/click/joinbutton/fanlist", states);
        }
    }

    private void trackJoinButtonShown() {
        Map<String, String> states = new HashMap<>();
        states.put("screen", "notfull");
        DataTrackerManager.getInstance().onEvent("sys/show/joinbutton/fanlist", states);
    }

    private void showEnterFanGroupDialog() {
        if (CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }

        // The dialog receives the current ticketGiftId, which is still 0 if the badge list has not
        // arrived.
        EnterFanGroupDialog df = EnterFanGroupDialog.newInstance(ticketGiftId);
        if (df.shouldExecuteFragmentActions(getActivity())) {
            df.show(getChildFragmentManager(), EnterFanGroupDialog.class.getName());
        }
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
