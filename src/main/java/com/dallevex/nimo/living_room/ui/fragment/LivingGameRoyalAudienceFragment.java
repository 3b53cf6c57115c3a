/*
 * Shows a paged list of VIP audience members for the current live room, with a header that shows
 * their count, an empty state that shows the anchor's avatar, and a gift button. onRefresh and
 * onLoadMore set page and loadedCount, then call loadVipBarList. Its observer replaces or extends
 * the adapter data, switches between the list and the empty state, and posts a
 * LivingVipCountEvent. This same fragment receives that event in onVipCountUpdate and rewrites the
 * header count. A refresh can also come from the tab message bus, the first UpdateRankEvent, a
 * login success or a matching activity result.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingVipCountEvent;
import com.dallevex.nimo.event.UpdateRankEvent;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomGameAudienceListAdapter;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingGameTopViewModel;
import com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.calnorel.wup.nimobase.VipBarItem;
import com.dallevex.nimo.repository.living_room.bean.VipBarListRsp;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingGameRoyalAudienceFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Values for sourceFrom; MODE_COMPACT only changes the top margins of the empty-state views in
     * initViews.
     */
    public static final int MODE_NORMAL = 1;
    public static final int MODE_COMPACT = 2;
    public static final String ARG_FROM = "from";

    @BindView(R.id.audience_list)
    protected SnapPlayRecyclerView mAudienceList;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.flt_not_rank)
    RelativeLayout fltNotRank;  // 空白页布局
    @BindView(R.id.btn_gift)
    TextView btnGift;
    @BindView(R.id.empty_pic)
    TextView tvPic;
    /**
     * Has no binding annotation; addListHeader sets it when it inflates the header, and it stays
     * null until then, which is why onVipCountUpdate checks it.
     */
    TextView vipNumText;
    @BindView(R.id.flt_info)
    LinearLayout emptyLayout;

    private CommonLoaderMoreView loadMoreView;

    private LivingGameTopViewModel topViewModel;

    private LivingRoomGameAudienceListAdapter audienceAdapter;
    private long roomId;

    /**
     * page is 1-based and onRefresh resets it to 1; loadedCount sums the items received since the
     * last refresh and is compared with the server total to decide whether another page exists.
     */
    private int page = 1;
    private int loadedCount = 0;
    private int sourceFrom = MODE_NORMAL;

    private boolean hasHandledRankUpdate = false; //只处理第一次排行榜更新事件

    /**
     * Stores the mode under ARG_FROM; readFromArguments reads it back during initViews.
     */
    public static LivingGameRoyalAudienceFragment newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt(ARG_FROM, from);
        LivingGameRoyalAudienceFragment fragment = new LivingGameRoyalAudienceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_game_audience_layout;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected boolean shouldLoadData() {
        return true;
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onEvent(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onStateChanged(int i) {

    }

    @Override
    protected void initViews() {
        roomId = LivingRoomManager.getInstance().getRoomId();
        readFromArguments();

        LogUtil.log("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onActivityCreated ");

        // Scoped to the activity, so any fragment of that activity asking for this class gets the
        // same view model instance.
        topViewModel = ViewModelProviders.of(getActivity()).get(LivingGameTopViewModel.class);

        // onLoadMore and the load observer both set the status of this footer.
        loadMoreView = (CommonLoaderMoreView) mAudienceList.getLoadMoreFooterView();

        audienceAdapter = new LivingRoomGameAudienceListAdapter(false);
        mAudienceList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAudienceList.setRecycleViewAdapter(audienceAdapter);
        mAudienceList.setOnLoadMoreListener(this);
        mAudienceList.setOnRefreshListener(this);
        audienceAdapter.setHorizontal(false);
        audienceAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<VipBarItem>() {
            @Override
            public void onItemClick(View view, VipBarItem vipBarItem, int position) {
                //用户卡片
                showUserCard(vipBarItem.lUserId);
            }
        });

        // Added before the first load so that vipNumText already exists when the first
        // LivingVipCountEvent arrives.
        addListHeader();

        // These casts require emptyLayout to sit in a RelativeLayout and fltNotRank in a
        // LinearLayout; any other parent in the layout file would throw ClassCastException.
        if (sourceFrom == MODE_COMPACT) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyLayout.getLayoutParams();
            if (params != null) {
                params.topMargin = DensityUtil.dip2px(getContext(), 0);
                emptyLayout.setLayoutParams(params);
            }

            LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) fltNotRank.getLayoutParams();
            if (pa != null) {
                pa.topMargin = DensityUtil.dip2px(getContext(), 10);
                fltNotRank.setLayoutParams(pa);
            }
        }

        // First load, from page 1.
        onRefresh();

        // This observer is tied to this fragment view's lifecycle. The pager parent posts true on
        // every tab selection, so the list reloads from page 1 whenever the tabs switch.
        NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                //收到刷新通知就刷新榜单
                if (aBoolean != null && aBoolean) {
                    onRefresh();
                }
            }
        });
    }

    private void readFromArguments() {
        Bundle bundle = getArguments();
        // With no arguments, or without the ARG_FROM key, sourceFrom keeps its default
        // MODE_NORMAL.
        if (bundle != null && bundle.containsKey(ARG_FROM)) {
            sourceFrom = bundle.getInt(ARG_FROM);
        }
    }

    private void addListHeader() {
        // The child-count guard keeps one header only, because this method runs both from
        // initViews and on every non-empty response.
        if (mAudienceList.getHeaderContainer().getChildCount() == 0) {
            View headerView = getLayoutInflater().inflate(R.layout.living_show_royal_audience_head, null);
            mAudienceList.addHeaderView(headerView);
            vipNumText = headerView.findViewById(R.id.vip_num_text);
            // The header shows "0" formatted into the count string until a LivingVipCountEvent
            // replaces it.
            vipNumText.setText(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience_onlist_num), "0") + ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience_onlist));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountUpdate(LivingVipCountEvent livingVipCountEvent) {
        // Events that arrive before the header is inflated are dropped.
        if (livingVipCountEvent != null && vipNumText != null) {
            vipNumText.setText(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience_onlist_num), NumberConvertUtil.formatNumber(livingVipCountEvent.getVipCount())) + ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience_onlist));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        LogUtil.log("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onAttach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onRefresh() {
        // Resetting both counters makes fillAudienceList replace the adapter data instead of
        // appending to it.
        page = 1;
        loadedCount = 0;
        loadVipBarList();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; the load observer steps it back if the response
        // is null.
        ++page;

        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        loadVipBarList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void livingRoomChange(UpdateRankEvent updateRankEvent) {
        // The flag is never cleared, so only the first UpdateRankEvent received by this instance
        // triggers a reload.
        if (updateRankEvent != null && !hasHandledRankUpdate) {
            onRefresh();
            hasHandledRankUpdate = true;
        }
    }

    private void loadVipBarList() {
        // The room id is read again on each load, so the next refresh uses the room that
        // LivingRoomManager currently reports.
        roomId = LivingRoomManager.getInstance().getRoomId();
        topViewModel.getVipBarList(roomId, page).observe(this, new Observer<VipBarListRsp>() {
            @Override
            public void onChanged(@Nullable VipBarListRsp vipBarListRsp) {
                if (vipBarListRsp != null) {

                    // A missing or empty list on page 1 shows the empty state and posts a count of
                    // 0. An empty list on a later page goes to the else branch instead, which
                    // keeps the list visible and adds nothing to it.
                    if ((vipBarListRsp.getVVipList() == null || vipBarListRsp.getVVipList().size() == 0) && page == 1) {
                        setEmptyState(true);
                        EventBusManager.post(new LivingVipCountEvent(0));
                        LogUtil.log("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onRefresh 0");
                    } else {
                        addListHeader();
                        setEmptyState(false);
                        // Posts the server total, not the size of this page; onVipCountUpdate
                        // formats it into the header.
                        EventBusManager.post(new LivingVipCountEvent(vipBarListRsp.iTotal));

                        LogUtil.log("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onRefresh onChanged : " + (vipBarListRsp.getVVipList() == null ? 0 : vipBarListRsp.getVVipList().size()));

                        if (vipBarListRsp.getVVipList() != null) {
                            fillAudienceList(vipBarListRsp.getVVipList());
                            loadedCount += vipBarListRsp.getVVipList().size();

                            // Example: with iTotal 45 and 20 items per page, loadedCount goes 20,
                            // 40, 45, so load-more stays enabled after pages 1 and 2 and is
                            // switched off after page 3.
                            boolean isLoadMoreEnable = !(loadedCount >= vipBarListRsp.getITotal());

                            mAudienceList.setLoadMoreEnabled(isLoadMoreEnable);
                        }
                    }
                } else if (page == 1) {
                    setEmptyState(true);
                } else {
                    page--;
                }

                // Runs for every outcome, so neither the refresh spinner nor the loading footer
                // stays up after a response.
                mAudienceList.setRefreshing(false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            }
        });
    }

    private void fillAudienceList(List<VipBarItem> vipBarItems) {
        // Page 1 replaces the adapter content and any later page appends to it, matching the
        // counters that onRefresh resets.
        if (page == 1) {
            audienceAdapter.setData(vipBarItems);
        } else {
            audienceAdapter.addData(vipBarItems);
        }
    }

    private void setEmptyState(boolean isEmpty) {
        // The empty layout and the list are shown alternately, never both at once.
        fltNotRank.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mAudienceList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            // Called after the visibility change, so the visibility check in loadAnchorAvatar
            // passes.
            loadAnchorAvatar();
        }
    }

    private void showUserCard(long userId) {
        // Does nothing if the activity is invalid; canShow can still refuse before the dialog is
        // attached to the child fragment manager.
        if (CommonViewUtil.isActivityInvalid(getActivity())) return;
        final UserCardDialog userCardDialog = UserCardDialog.newInstance(userId, "from_game_rank");
        if (userCardDialog.canShow(getActivity())) {
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    private void loadAnchorAvatar() {
        // The avatar loads only when room info exists, its avatar URL is non-empty and the empty
        // layout is visible; otherwise ivAvatar keeps whatever it showed before.
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
        if (roomBean != null && roomBean.getAnchorAvatarUrl() != null && !roomBean.getAnchorAvatarUrl().equals("")) {
            if (fltNotRank.getVisibility() == View.VISIBLE) {
                ImageLoadManager.getInstance().with(getContext()).url(((RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue()).getAnchorAvatarUrl()).into(ivAvatar);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, rather than in onDestroyView, keeps the subscribers active across
        // view re-creation.
        EventBusManager.unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before initViews runs, so the events that the first load posts reach
        // onVipCountUpdate.
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 for both codes; -1 is also the value onViewClicked passes to LoginUtil.startLogin.
        if (requestCode == -1 && resultCode == -1) {
            onRefresh();
        }
    }


    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        // When logged out, the click shows a toast, starts login with the source tags and returns
        // before tracking or posting anything.
        if (!UserMgr.getInstance().isLogin()) {
            ToastUtil.show(com.dallevex.nimo.R.string.login_first);
            Bundle args = new Bundle();
            args.putString("from", "live_gift");
            args.putInt("templateType", 1);
            LoginUtil.startLogin(getActivity(), -1, args);
            return;
        }
        DataTrackerManager.getInstance().trackEvent("live_rank_gift_click", null);

        // Maps the boolean state property to 1 for true and 0 for false, then writes it back
        // through setState.
        LivingRoomManager.getInstance().setState(((boolean) LivingRoomManager.getInstance().getStateProperty().getPropertiesValue()) ? 1 : 0);
        EventBusManager.post(new EventCenter<>(14, 0));
    }

    @Override
    public void onStatusChanged(int oldState, int newState, boolean fromOnScrollIdle) {
    }

    @Override
    public void onStatusUpdate(int state) {
    }
}
