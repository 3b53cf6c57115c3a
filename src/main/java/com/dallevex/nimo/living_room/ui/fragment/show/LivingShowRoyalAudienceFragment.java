/*
 * Fragment that shows a paged list of VIP audience members for the current live room, with an
 * empty state that shows the anchor's avatar and a gift button. initViews builds the list and its
 * header, then calls onRefresh. onRefresh and onLoadMore set pageIndex and call loadVipList, which
 * observes the view model's result and passes each page to the adapter. Each result also posts a
 * LivingVipCountEvent, which this fragment subscribes to in order to update the header count. The
 * fragment registers on the event bus in onCreate and unregisters in onDestroy; a login, the first
 * UpdateRankEvent or a true value on the VIP rank message bus channel each reload from page 1.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dallevex.nimo.living_room.ui.widget.LivingRoomShowRankDialog;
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

public class LivingShowRoyalAudienceFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    public static final String FROM_KEY = "from";
    public static final int FROM_TYPE_DEFAULT = 1; // 默认
    /**
     * In compact mode initViews sets the empty layout's top margin to 0 and the no-rank view's top
     * margin to 10dp; any other value keeps the layout's margins.
     */
    public static final int FROM_TYPE_COMPACT = 2;

    @BindView(R.id.audience_list)
    protected SnapPlayRecyclerView mAudienceList;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.flt_not_rank)
    RelativeLayout fltNotRank;
    @BindView(R.id.btn_gift)
    TextView btnGift;
    @BindView(R.id.flt_info)
    LinearLayout emptyLayout;

    /**
     * Set only by addAudienceHeader, so it stays null until the header is inflated;
     * onVipCountUpdate checks for that.
     */
    TextView vipNumText;

    /**
     * One-based page number. onRefresh sets it to 1, onLoadMore increments it, and a null response
     * for a later page decrements it again.
     */
    private int pageIndex = 1;
    /**
     * Running count of items received since the last refresh, compared with the response total to
     * decide whether load-more stays enabled.
     */
    private int loadedCount = 0;
    private CommonLoaderMoreView loadMoreView;
    private LivingRoomGameAudienceListAdapter audienceAdapter;
    private LivingGameTopViewModel topViewModel;
    private long roomId;
    private int fromType  = FROM_TYPE_DEFAULT;

    public static LivingShowRoyalAudienceFragment newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt(FROM_KEY, from);
        LivingShowRoyalAudienceFragment fragment = new LivingShowRoyalAudienceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Makes an UpdateRankEvent trigger a refresh only once for each fragment instance.
     */
    private boolean rankUpdated = false;


    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void initViews() {
        roomId = LivingRoomManager.getInstance().getRoomId();
        readFromArguments();
        LogUtil.log("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onActivityCreated ");
        // Scoped to the activity, so the same view model instance is returned to every fragment of
        // that activity that asks for it.
        topViewModel = ViewModelProviders.of(getActivity()).get(LivingGameTopViewModel.class);
        loadMoreView = (CommonLoaderMoreView) mAudienceList.getLoadMoreFooterView();
        audienceAdapter = new LivingRoomGameAudienceListAdapter(false);
        mAudienceList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAudienceList.setRecycleViewAdapter(audienceAdapter);
        mAudienceList.setOnLoadMoreListener(this);
        mAudienceList.setOnRefreshListener(this);
        audienceAdapter.setHorizontal(false);

        audienceAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<VipBarItem>() {
            @Override
            public void onItemClick(View view, VipBarItem item, int position) {
                showUserCard(item.lUserId);
            }
        });

        // Added before the first load, so the header shows a count of "0" until a response
        // arrives.
        addAudienceHeader();

        if (fromType == FROM_TYPE_COMPACT) {
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) emptyLayout.getLayoutParams();
            if(layout != null) {
                layout.topMargin = DensityUtil.dip2px(getContext(), 0f);
                emptyLayout.setLayoutParams(layout);
            }

            LinearLayout.LayoutParams layout1 = (LinearLayout.LayoutParams) fltNotRank.getLayoutParams();
            if(layout1 != null) {
                layout1.topMargin = DensityUtil.dip2px(getContext(), 10f);
                fltNotRank.setLayoutParams(layout1);
            }
        }

        // First load of page 1. Later reloads come from pull-to-refresh, login, UpdateRankEvent or
        // the message bus observer below.
        onRefresh();

        // Tied to the view lifecycle, so it stops delivering when the view is destroyed; only a
        // non-null true triggers a reload.
        NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class).observe(getViewLifecycleOwner(), this::handleVipRankVisible);
    }

    /**
     * If the argument is missing, fromType keeps FROM_TYPE_DEFAULT.
     */
    private void readFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(FROM_KEY)) {
            fromType = bundle.getInt(FROM_KEY);
        }
    }

    private void addAudienceHeader() {
        // Checks the whole header container, so repeated calls from loadVipList never stack a
        // second header; any existing header view also blocks the inflate.
        if (mAudienceList.getHeaderContainer().getChildCount() == 0) {
            View headerView = getLayoutInflater().inflate(R.layout.living_show_royal_audience_head, null);
            mAudienceList.addHeaderView(headerView);
            vipNumText = headerView.findViewById(R.id.vip_num_text);
            // The header text is the formatted count string followed by a separate suffix string.
            vipNumText.setText(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience_onlist_num), "0") + ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience_onlist));
        }
    }

    /**
     * Also receives the events that loadVipList posts: 0 for an empty first page, otherwise the
     * response total, formatted by NumberConvertUtil.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountUpdate(LivingVipCountEvent eventCenter) {
        if (eventCenter != null && vipNumText != null) {
            vipNumText.setText(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience_onlist_num), NumberConvertUtil.formatCount(eventCenter.getVipCount())) + ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience_onlist));
        }
    }

    private void handleVipRankVisible(Boolean visible) {
        if (visible != null && visible.booleanValue()) {
            onRefresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.log("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onAttach");
    }

    @Override
    protected void onVisible() {
    }

    @Override
    protected void onStatusChanged(int status) {
    }

    @Override
    public void onRefreshMove(int offset, int total, boolean isComplete) {
    }

    @Override
    public void onRefreshStateChanged(int state) {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_show_audience_layout;
    }

    @Override
    protected boolean isBindView() {
        return true;
    }

    /**
     * Resets paging so the next response replaces the adapter data instead of being appended.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadedCount = 0;
        loadVipList();
    }

    @Override
    public void onLoadMore() {
        // The footer shows loading until the response handler sets it to GONE.
        pageIndex++;
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        loadVipList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void livingRoomChange(UpdateRankEvent updateRankEvent) {
        if (updateRankEvent != null && !rankUpdated) {
            onRefresh();
            rankUpdated = true;
        }
    }

    /**
     * Each call observes a new result with the fragment as lifecycle owner. requestPage holds the
     * page asked for, so a late answer for a page that is no longer current is dropped. Example:
     * during a load of page 2 a refresh sets pageIndex to 1; the page 2 answer sees 2 != 1 and
     * returns without touching the list.
     */
    private void loadVipList() {
        roomId = LivingRoomManager.getInstance().getRoomId();
        final int requestPage = pageIndex;
        topViewModel.loadVipBarList(roomId, pageIndex).observe(this, vipBarListRsp -> {
            if (requestPage != pageIndex) {
                return;
            }
            if (vipBarListRsp != null) {
                // Only an empty first page ends in the empty state. An empty later page falls
                // through, keeps the list visible and adds nothing.
                if (vipBarListRsp.getVVipList() == null || vipBarListRsp.getVVipList().size() == 0) {
                    if (pageIndex == 1) {
                        showEmptyState(true);
                        // This early return skips the refresh-indicator and footer reset at the
                        // end of the handler.
                        EventBusManager.post(new LivingVipCountEvent(0));
                        LogUtil.log("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onRefresh 0");
                        return;
                    }
                }
                addAudienceHeader();
                showEmptyState(false);
                EventBusManager.post(new LivingVipCountEvent(vipBarListRsp.iTotal));
                LogUtil.log("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onRefresh onChanged : " + (vipBarListRsp.getVVipList() == null ? 0 : vipBarListRsp.getVVipList().size()));
                if (vipBarListRsp.getVVipList() != null) {
                    updateVipList(vipBarListRsp.getVVipList());
                    loadedCount += vipBarListRsp.getVVipList().size();
                    // Load-more turns off once the received items reach the total. Example: with
                    // iTotal 45 and pages of 20, 20 and 5, loadedCount goes 20, 40, 45 and is
                    // disabled after the third page.
                    mAudienceList.setLoadMoreEnabled(loadedCount >= vipBarListRsp.getITotal() ? false : true);
                }

            } else if (pageIndex == 1) {
                showEmptyState(true);
            } else {
                // A null answer for a later page steps pageIndex back, so the next load-more asks
                // for the same page again.
                pageIndex--;
            }
            mAudienceList.setRefreshing(false);
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        });
    }

    /**
     * Page 1 replaces the adapter contents and any later page appends to them; this relies on
     * pageIndex still equalling the page that was requested.
     */
    private void updateVipList(List<VipBarItem> people) {
        if (pageIndex == 1) {
            audienceAdapter.setData(people);
        } else {
            audienceAdapter.addData(people);
        }
    }

    /**
     * Switches between the no-rank view and the list, so exactly one of the two is visible.
     */
    private void showEmptyState(boolean isEmpty) {
        fltNotRank.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mAudienceList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            // Called after fltNotRank's visibility is updated, so the empty view is visible when
            // the avatar is loaded.
            loadAnchorAvatar();
        }
    }

    /**
     * Does nothing if the activity is destroyed. The dialog is added to the child fragment manager
     * only when canShow allows it.
     */
    private void showUserCard(long uid) {
        if (CommonViewUtil.isActivityDestroyed(getActivity())) {
            return;
        }
        UserCardDialog userCardDialog = UserCardDialog.newInstance(uid, "from_show_audience");
        if (userCardDialog.canShow(getActivity())) {
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }


    private void loadAnchorAvatar() {
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
        // Loads only for a non-null, non-empty anchor avatar URL, and only while the empty view is
        // showing.
        if (roomBean != null && roomBean.getAnchorAvatarUrl() != null && !roomBean.getAnchorAvatarUrl().equals("") && this.fltNotRank.getVisibility() == View.VISIBLE) {
            ImageLoadManager.getInstance()
                    .with(getContext())
                    .url((((RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue()).getAnchorAvatarUrl()))
                    .into(ivAvatar);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so subscribers stay active across view
        // recreation until the fragment itself is destroyed.
        EventBusManager.unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent loginSuccessEvent) {
        onRefresh();
    }

    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        boolean login = UserMgr.getInstance().isLogin();
        if (!login) {
            ToastUtil.showShort(com.dallevex.nimo.R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("templateType", 2);
            LoginUtil.toLogin(getActivity(), -1, bundle);
            return;
        }
        DataTrackerManager.getInstance().onEvent("live_rank_gift_click", null);
        NiMoMessageBus.getInstance().with("open_gift_dialog").setValue(0);
        if(getParentFragment() instanceof LivingRoomShowRankDialog) {
            ((LivingRoomShowRankDialog) getParentFragment()).dismiss();
        }
    }
}
