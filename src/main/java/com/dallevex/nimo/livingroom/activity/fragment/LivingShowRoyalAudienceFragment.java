/*
 * Lists the current room's VIP viewers page by page and keeps a header count in sync with the
 * server total. Refreshes come from a delayed first load, a bus message, a rank update or a login,
 * and each one resets page and loadedCount before calling loadAudience; scrolling to the end
 * advances page instead. loadAudience asks the activity-scoped view model for that page and
 * ignores replies for a page that is no longer current. A gift button sends logged-in users to the
 * gift dialog and sends everyone else to login.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.homepage.data.event.LoginSuccessEvent;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.livingroom.activity.fragment.show.LivingAnchorInfoDetailDialogFragment;
import com.dallevex.nimo.livingroom.event.LivingVipCountEvent;
import com.dallevex.nimo.livingroom.event.UpdateRankEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.model.impl.LivingGameTopViewModel;
import com.dallevex.nimo.livingroom.serviceapi.response.VipBarItem;
import com.dallevex.nimo.livingroom.serviceapi.response.VipBarListRsp;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomGameAudienceListAdapter;
import com.dallevex.nimo.livingroom.widget.dialog.LivingRoomShowRankDialog;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the room's VIP audience list with paging and pull-to-refresh. A no-rank panel replaces the
 * list when the first page is empty or null.
 */
public class LivingShowRoyalAudienceFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Key read by initFromArguments. Only FROM_GIFT_RANK changes anything: it adjusts the top
     * margins of the empty and no-rank layouts. Any other value keeps the layout defaults.
     */
    public static final String ARG_FROM = "from";
    public static final int FROM_GIFT_RANK = 2;
    public static final int FROM_DEFAULT = 1;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.flt_not_rank)
    RelativeLayout fltNotRank;
    @BindView(R.id.audience_list)
    protected SnapPlayRecyclerView mAudienceList;
    @BindView(R.id.btn_gift)
    TextView btnGift;
    @BindView(R.id.flt_info)
    LinearLayout emptyLayout;


    private CommonLoaderMoreView loadMoreView;

    private LivingRoomGameAudienceListAdapter audienceAdapter;
    private LivingGameTopViewModel viewModel;


    /**
     * page is 1-based: onRefresh resets it to 1, onLoadMore increments it, and a null reply on a
     * later page steps it back. loadedCount sums the items received since the last refresh and is
     * compared with the server total to decide whether more can be loaded.
     */
    private int page = 1;
    private int loadedCount = 0;

    /**
     * Re-read from LivingRoomManager before every request, so a load always targets the room that
     * is current at that moment.
     */
    private long roomId;
    private int from = FROM_DEFAULT;

    /**
     * Holds only the delayed first refresh; onDestroyView clears it so the runnable cannot fire
     * after the view is gone.
     */
    private RoyalHandler handler;
    /**
     * Assigned only when the header is inflated, so it is null until then; onVipCountUpdate checks
     * for that.
     */
    TextView vipNumText;

    /**
     * Adds nothing to Handler; being a static nested class, it keeps no reference to the fragment.
     */
    private static class RoyalHandler extends Handler {}

    /**
     * The mode goes into the fragment arguments under ARG_FROM, so it is restored with the
     * fragment.
     */
    public static LivingShowRoyalAudienceFragment newInstance(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FROM, from);
        LivingShowRoyalAudienceFragment f = new LivingShowRoyalAudienceFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initViewsAndEvents() {
        roomId = LivingRoomManager.getInstance().getRoomId();
        initFromArguments();
        LogManager.d("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onActivityCreated ");
        // Scoped to the activity, so other fragments of the same activity get the same view model
        // instance.
        viewModel = ViewModelProviders.of(getActivity()).get(LivingGameTopViewModel.class);
        // The footer's status is set to LOADING in onLoadMore and back to GONE when a reply is
        // handled.
        loadMoreView = (CommonLoaderMoreView) mAudienceList.getLoadMoreFooterView();

        audienceAdapter = new LivingRoomGameAudienceListAdapter(false);
        RecyclerView.LayoutManager audienceListLayoutManager = new LinearLayoutManager(getContext());
        mAudienceList.setLayoutManager(audienceListLayoutManager);
        mAudienceList.setRecycleViewAdapter(audienceAdapter);
        mAudienceList.setOnLoadMoreListener(this);
        mAudienceList.setOnRefreshListener(this);
        audienceAdapter.setHorizontal(false);
        audienceAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<VipBarItem>() {
            @Override
            public void onItemClick(View view, VipBarItem item, int position) {
                showAnchorDetail(item.lUserId);
            }
        });
        addAudienceHeader();
        // In gift-rank mode the empty layout loses its top margin and the no-rank panel gets 10dp.
        // The casts assume emptyLayout sits in a RelativeLayout and fltNotRank in a LinearLayout;
        // a different parent would throw ClassCastException.
        if(from == FROM_GIFT_RANK){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyLayout.getLayoutParams();
            if(params != null) {
                params.topMargin = DensityUtil.dip2px(getContext(), 0);
                emptyLayout.setLayoutParams(params);
            }

            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) fltNotRank.getLayoutParams();
            if(params1 != null) {
                params1.topMargin = DensityUtil.dip2px(getContext(),10);
                fltNotRank.setLayoutParams(params1);
            }
        }
        handler = new RoyalHandler();
        // The first load runs 1500 ms later. The fragment may be detached by then, so the runnable
        // checks isAdded and the activity first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isAdded() || getActivity() == null)return;
                onRefresh();
            }
        },1500);

        // Only a non-null true value triggers a refresh. The observer is tied to this fragment
        // view's lifecycle.
        NiMoMessageBus.getInstance().typedChannel("messagebus_vip_rank_fragment",Boolean.class).observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleRefresh((Boolean)o);
            }
            public void handleRefresh(@Nullable Boolean value) {
                if(value == null || !value)return;
                onRefresh();
            }
        });
    }


    /**
     * from stays FROM_DEFAULT when there are no arguments or the key is absent.
     */
    private void initFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(ARG_FROM)) {
                from = bundle.getInt(ARG_FROM);
            }
        }
    }

    /**
     * 先判断头部是否为空，避免重复添加头部
     */
    private void addAudienceHeader() {
        if (mAudienceList.getHeaderContainer().getChildCount() == 0) {
            View headView = getLayoutInflater().inflate(R.layout.living_show_royal_audience_head, null);
            mAudienceList.addHeaderView(headView);
            vipNumText = (TextView) headView.findViewById(R.id.vip_num_text);
            // Placeholder text, the formatted count string with "0" followed by the suffix string,
            // until a LivingVipCountEvent supplies the real total.
            vipNumText.setText(String.format(ResourceUtils.getString(R.string.vip_audience_onlist_num), "0") +
                    ResourceUtils.getString(R.string.vip_audience_onlist));
        }
    }


    /**
     * Receives the counts that this fragment's own reply handler posts: 0 for an empty first page,
     * iTotal otherwise. The number is formatted by NumberConvertUtil.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountUpdate(LivingVipCountEvent livingVipCountEvent) {
        if (livingVipCountEvent != null && vipNumText != null) {
            vipNumText.setText(String.format(ResourceUtils.getString(R.string.vip_audience_onlist_num),
                    NumberConvertUtil.formatNumber(livingVipCountEvent.getCount())) + ResourceUtils.getString(R.string.vip_audience_onlist));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogManager.d("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onAttach");
    }


    @Override
    public void onDestroyView() {
        // The null token removes every pending callback and message, including the delayed first
        // refresh.
        super.onDestroyView();
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_show_audience_layout;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        loadedCount = 0;
        loadAudience();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request. If the reply is null, the handler steps page back
        // so the next scroll retries the same page.
        page++;
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        loadAudience();
    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, boolean isSignificantDelta) {
    }

    @Override
    public void onFirstPositionTop(int top) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void livingRoomChange(UpdateRankEvent updateRankEvent) {
        if (updateRankEvent != null) {
            onRefresh();
        }
    }

    private void loadAudience() {
        roomId = LivingRoomManager.getInstance().getRoomId();
        // The captured page lets a late reply detect that it is stale. For example, page 2 is
        // requested, then a refresh sets page to 1; when the page 2 reply arrives, 2 != 1, so it
        // is dropped.
        final int requestPage = page;
        // Each call observes a new result, bound to this fragment's lifecycle.
        viewModel.loadVipBarList(roomId, page).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (requestPage != page) {
                    return;
                }
                VipBarListRsp rsp = (VipBarListRsp) o;
                handleVipBarList(rsp);
            }

            public void handleVipBarList(@Nullable VipBarListRsp rsp) {
                if (rsp != null) {
                    // An empty or null list counts as "no VIPs" only on page 1; it shows the panel
                    // and posts a count of 0. The early return skips the refreshing and footer
                    // resets below.
                    if ((rsp.getVVipList() == null || rsp.getVVipList().size() == 0) && page == 1) {
                        showEmptyState(true);
                        EventBusManager.post(new LivingVipCountEvent(0));
                        LogManager.d("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onRefresh " + "0");
                        return;
                    }
                    // Re-adds the header if it is missing; the method itself guards against adding
                    // it twice.
                    addAudienceHeader();
                    showEmptyState(false);
                    EventBusManager.post(new LivingVipCountEvent(rsp.iTotal));
                    LogManager.d("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onRefresh onChanged : " + (rsp.getVVipList() == null ? 0 : rsp.getVVipList().size()));
                    if (rsp.getVVipList() != null) {
                        showVipItems(rsp.getVVipList());
                        loadedCount += rsp.getVVipList().size();
                        // Loading more stays enabled while loadedCount is below the total. For
                        // example, with a total of 45 and 20 items per page, the counts run 20 and
                        // then 40 (enabled), and 45 after page 3 (disabled).
                        mAudienceList.setLoadMoreEnabled(loadedCount >= rsp.getITotal() ? false : true);
                    }
                } else if (page == 1) {
                    showEmptyState(true);
                } else {
                    page--;
                }
                mAudienceList.setRefreshing(false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            }
        });
    }

    /**
     * Reads the page field, which at this point equals the page that was requested because stale
     * replies were already dropped.
     */
    private void showVipItems(@NonNull List<VipBarItem> items) {
        if (page == 1) {
            audienceAdapter.setItems(items);
        } else {
            audienceAdapter.addItems(items);
        }
    }

    /**
     * The panel and the list are mutually exclusive; the anchor avatar is loaded only when the
     * panel is shown.
     */
    private void showEmptyState(boolean show) {
        fltNotRank.setVisibility(show ? View.VISIBLE : View.GONE);
        mAudienceList.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            loadAnchorAvatar();
        }
    }

    /**
     * Does nothing unless the activity is valid and the dialog allows fragment actions; the dialog
     * goes on the child fragment manager.
     */
    private void showAnchorDetail(long uid) {
        if (!CommonViewUtil.isValidActivity(getActivity())) return;
        LivingAnchorInfoDetailDialogFragment liveInfoDetailDialogFragment = LivingAnchorInfoDetailDialogFragment.newInstance(uid, "from_show_audience");
        if (liveInfoDetailDialogFragment.shouldExecuteFragmentActions(getActivity())) {
            liveInfoDetailDialogFragment.show(getChildFragmentManager(), LivingAnchorInfoDetailDialogFragment.class.getName());
        }
    }

    private void loadAnchorAvatar() {
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
        // The avatar is loaded only if the room info has a non-empty URL and the no-rank panel is
        // visible.
        if (roomBean != null && roomBean.getAnchorAvatarUrl() != null && !roomBean.getAnchorAvatarUrl().equals("") && fltNotRank.getVisibility() == View.VISIBLE) {
            // 加载头像
            ImageLoadManager.getInstance().with(getContext()).url(((RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue()).getAnchorAvatarUrl()).into(ivAvatar);
        }
    }

    @Override
    public void onDestroy() {
        // Bus registration runs from onCreate to onDestroy, which is longer than the view's
        // lifetime.
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent loginSuccessEvent) {
        onRefresh();
    }

    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        // A logged-out user gets a toast and the login screen, opened with a source and a business
        // type, and nothing else happens. A logged-in user's click is tracked, a 14/0 EventCenter
        // is posted, 0 is set on the gift dialog channel, and a parent rank dialog is dismissed.
        if (!UserMgr.getInstance().isLoggedIn()) {
            ToastUtil.showShort(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("bussiness_type", 2);
            LoginActivity.startFromActivity(getActivity(), -1, bundle);
            return;
        }
        DataTrackerManager.getInstance().onEvent("live_rank_gift_click", null);
        EventBusManager.post(new EventCenter<>(14, 0));
        NiMoMessageBus.getInstance().channel("open_gift_dialog").setValue(0);
        if (getParentFragment() instanceof LivingRoomShowRankDialog) {
            ((LivingRoomShowRankDialog) getParentFragment()).dismiss();
        }
    }


}
