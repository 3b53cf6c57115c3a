/*
 * Shows a paged list of VIP audience entries for the current live room. A header line carries the
 * total count, and an empty panel with the anchor's avatar appears when the first page has
 * nothing. A refresh restarts from page 1 and comes from a delayed first load, pull-to-refresh,
 * the host's tab-change message, rank and login events, or a login result; load-more advances the
 * page instead. Each request goes through the activity-scoped LivingGameTopViewModel. The response
 * handler shares page and loadedCount with those callers to choose between replacing and appending
 * items and to decide whether more pages remain.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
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

public class LivingGameRoyalAudienceFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Values for the KEY_FROM argument; MODE_FAN only changes two top margins in
     * initViewsAndEvents, and any other value keeps the layout's own margins.
     */
    public static final int MODE_GIFT = 1;
    public static final int MODE_FAN = 2;

    public static final String KEY_FROM = "from";

    @BindView(R.id.audience_list)
    protected SnapPlayRecyclerView mAudienceList;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.flt_not_rank)
    RelativeLayout fltNotRank;
    @BindView(R.id.btn_gift)
    TextView btnGift;

    /**
     * Not bound by Butter Knife; initListHeader assigns it from the inflated header, so it stays
     * null until then, which onVipCountUpdate checks for.
     */
    TextView vipNumText;

    @BindView(R.id.empty_pic)
    TextView tvPic;
    @BindView(R.id.flt_info)
    LinearLayout emptyLayout;

    private LivingGameTopViewModel viewModel;
    private LivingRoomGameAudienceListAdapter adapter;
    private CommonLoaderMoreView loadMoreView;

    private long roomId;
    /**
     * Next page to request, starting at 1; the response handler and showVipItems read it when the
     * response arrives, not when the request is made.
     */
    private int page = 1;
    /**
     * Items received since the last refresh, compared with the server total to switch load-more on
     * or off.
     */
    private int loadedCount = 0;
    /**
     * Stays MODE_GIFT when the arguments carry no KEY_FROM value.
     */
    private int from = MODE_GIFT;
    private RoyalHandler handler;

    /**
     * Carries the delayed first refresh; onDestroyView clears its queue so the posted runnable
     * cannot run after the view is gone.
     */
    private static class RoyalHandler extends Handler {
    }

    /**
     * Puts the mode in the arguments bundle so readArguments can restore it when the view is set
     * up.
     */
    public static LivingGameRoyalAudienceFragment newInstance(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM, from);
        LivingGameRoyalAudienceFragment fragment = new LivingGameRoyalAudienceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_game_audience_layout;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        roomId = LivingRoomManager.getInstance().getRoomId();
        // Must run before the MODE_FAN check below, which reads from.
        readArguments();
        LogManager.d(LivingGameVerticalGiftRankFanMainFragment.class.getSimpleName(), "LivingGameVerticalGiftRankFanMainFragment onActivityCreated ");
        // Scoped to the activity, so the same view model instance is shared with other fragments
        // of that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(LivingGameTopViewModel.class);
        loadMoreView = (CommonLoaderMoreView) mAudienceList.getLoadMoreFooterView();

        adapter = new LivingRoomGameAudienceListAdapter(false);
        mAudienceList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAudienceList.setRecycleViewAdapter(adapter);
        mAudienceList.setOnLoadMoreListener(this);
        mAudienceList.setOnRefreshListener(this);

        adapter.setHorizontal(false);
        adapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<VipBarItem>() {
            @Override
            public void onItemClick(View view, VipBarItem item, int position) {
                showAnchorDetail(item.lUserId);
            }
        });

        // Adds the count header before any data arrives; it reads 0 until a LivingVipCountEvent
        // updates it.
        initListHeader();
        // In fan mode the empty-info layout loses its top margin and the no-rank panel gets a 10
        // dp one; the null checks skip a view whose layout params are not set.
        if (from == MODE_FAN) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emptyLayout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = DensityUtil.dip2px(getContext(), 0);
                emptyLayout.setLayoutParams(layoutParams);
            }

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) fltNotRank.getLayoutParams();
            if (layoutParams1 != null) {
                layoutParams1.topMargin = DensityUtil.dip2px(getContext(), 10);
                fltNotRank.setLayoutParams(layoutParams1);
            }
        }

        handler = new RoyalHandler();
        // The first load waits 1500 ms; the check skips it if the fragment was detached or lost
        // its activity meanwhile.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && getActivity() != null)
                    onRefresh();
            }
        }, 1500);

        // Tied to this fragment view's lifecycle. Only a non-null true triggers a refresh, and the
        // host fragment sets true on every tab change.
        NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean refresh) {
                        if (refresh != null && refresh) {
                            onRefresh();
                        }
                    }
                });
    }

    /**
     * Leaves from unchanged when the arguments are missing or lack KEY_FROM.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(KEY_FROM)) {
                from = bundle.getInt(KEY_FROM);
            }
        }
    }

    /**
     * The child-count guard lets repeat calls, one per non-empty response, add the header only
     * once; its text is the formatted count string followed by the on-list suffix.
     */
    private void initListHeader() {
        if (mAudienceList.getHeaderContainer().getChildCount() == 0) {
            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.living_show_royal_audience_head, null);
            mAudienceList.addHeaderView(view);
            vipNumText = (TextView) view.findViewById(R.id.vip_num_text);
            vipNumText.setText(String.format(ResourceUtils.getString(R.string.vip_audience_onlist_num), "0") + ResourceUtils.getString(R.string.vip_audience_onlist));
        }
    }

    /**
     * Rewrites the header with the event's count formatted by NumberConvertUtil; loadVipList posts
     * such events after an empty first page and after each non-empty response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountUpdate(LivingVipCountEvent event) {
        if (event != null) {
            if (vipNumText != null) {
                vipNumText.setText(String.format(ResourceUtils.getString(R.string.vip_audience_onlist_num), NumberConvertUtil.formatNumber(event.getCount())) + ResourceUtils.getString(R.string.vip_audience_onlist));
            }
        }
    }

    @Override
    public void onFirstPositionTop(int firstVisibleItem) {
    }

    @Override
    public void onScroll(int lastVisibleItem, int firstCompletelyVisibleItemPosition, boolean scrollDown) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogManager.d(LivingGameVerticalGiftRankFanMainFragment.class.getSimpleName(), "LivingGameVerticalGiftRankFanMainFragment onAttach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Resetting page and loadedCount makes the next response replace the list and recount from
     * zero.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadedCount = 0;
        loadVipList();

    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request; only a null response rolls it back.
        page++;
        // The footer returns to GONE when the response handler runs.
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        loadVipList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void livingRoomChange(UpdateRankEvent change) {
        if (change != null) {
            onRefresh();
        }
    }

    /**
     * Rereads the room id on every request so a room switch is picked up, then observes the result
     * for that page with this fragment as lifecycle owner.
     */
    private void loadVipList() {
        roomId = LivingRoomManager.getInstance().getRoomId();
        viewModel.loadVipBarList(roomId, page)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        showVipList((VipBarListRsp) o);
                    }

                    public void showVipList(@Nullable VipBarListRsp rsp) {

                        // Example with iTotal 45 and 20 items per page: page 1 sets 20 items,
                        // loadedCount 20, load-more on; page 2 appends to 40, still on; page 3
                        // appends 5 to reach 45 and turns load-more off. A null response for page
                        // 3 steps page back to 2, so the next load-more asks for page 3 again.
                        if (rsp != null) {
                            // Only an empty first page shows the empty panel and posts a count of
                            // 0; an empty later page falls into the else branch and appends
                            // nothing.
                            if ((rsp.getVVipList() == null || rsp.getVVipList().size() == 0) && page == 1) {
                                updateEmptyState(true);
                                EventBusManager.post(new LivingVipCountEvent(0));
                                LogManager.d(LivingGameVerticalGiftRankFanMainFragment.class.getSimpleName(), "LivingGameVerticalGiftRankFanMainFragment onRefresh 0");
                            } else {
                                initListHeader();
                                updateEmptyState(false);
                                // The header count comes from iTotal, the server total, not from
                                // how many items arrived.
                                EventBusManager.post(new LivingVipCountEvent(rsp.iTotal));
                                LogManager.d(LivingGameVerticalGiftRankFanMainFragment.class.getSimpleName(), "LivingGameVerticalGiftRankFanMainFragment onRefresh onChanged : " + (rsp.getVVipList() == null ? 0 : rsp.getVVipList().size()));
                                if (rsp.getVVipList() != null) {

                                    showVipItems(rsp.getVVipList());
                                    loadedCount += rsp.getVVipList().size();
                                    mAudienceList.setLoadMoreEnabled(loadedCount < rsp.getITotal());
                                }
                            }
                        } else if (page == 1) {
                            updateEmptyState(true);
                        } else {
                            page--;
                        }


                        // Both indicators are reset after every response, whichever branch ran.
                        mAudienceList.setRefreshing(false);
                        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                    }
                });
    }

    /**
     * Page 1 replaces the adapter's items and any later page appends, so the outcome depends on
     * the page value at response time.
     */
    private void showVipItems(@NonNull List<VipBarItem> items) {
        if (page == 1) {
            adapter.setItems(items);
        } else {
            adapter.addItems(items);
        }
    }

    /**
     * Order matters: loadAnchorAvatar checks fltNotRank visibility, so it runs after the panel is
     * shown.
     */
    private void updateEmptyState(boolean empty) {
        fltNotRank.setVisibility(empty ? View.VISIBLE : View.GONE);
        mAudienceList.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            loadAnchorAvatar();
        }
    }

    /**
     * Returns when the activity is not valid; the dialog is shown on the child fragment manager
     * under its class name only if shouldExecuteFragmentActions allows it.
     */
    private void showAnchorDetail(long anchorId) {
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }

        LivingAnchorInfoDetailDialogFragment fragment = LivingAnchorInfoDetailDialogFragment.newInstance(anchorId, "from_show_audience");
        if (fragment.shouldExecuteFragmentActions(getActivity())) {
            fragment.show(getChildFragmentManager(), LivingAnchorInfoDetailDialogFragment.class.getName());
        }
    }


    /**
     * Returns without loading when the room info or its avatar URL is null or empty, and loads
     * into ivAvatar only while the no-rank panel is visible.
     */
    private void loadAnchorAvatar() {
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
        if (roomBean == null || roomBean.getAnchorAvatarUrl() == null || roomBean.getAnchorAvatarUrl().equals("")) {
            return;
        }

        if (fltNotRank.getVisibility() == View.VISIBLE) {
            ImageLoadManager.getInstance().with(getContext())
                    .url(((RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue()).getAnchorAvatarUrl())
                    .into(ivAvatar);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    /**
     * Registering here and unregistering in onDestroy keeps the subscribers registered for the
     * whole fragment life, not just the view's.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
    }


    /**
     * Any login success reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        onRefresh();
    }

    /**
     * Case -1 matches the request code passed to LoginActivity in onViewClicked; result code -1 is
     * Activity.RESULT_OK, so only a successful result reloads the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogManager.e("Xel.result", "");
        switch (requestCode) {
            case -1:
                if (resultCode == -1) {
                    onRefresh();
                }
                break;
        }

    }

    /**
     * A logged-in user gets the tracker event, a gift dialog type of 1 when the show-mode property
     * is true and 0 otherwise, and an EventCenter post with code 14; anyone else sees a toast and
     * is sent to LoginActivity with the gift source in the bundle.
     */
    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        if (UserMgr.getInstance().isLoggedIn()) {
            DataTrackerManager.getInstance().onEvent("live_rank_gift_click", null);
            LivingRoomManager.getInstance().setGiftDialogType(((Boolean) LivingRoomManager.getInstance().getShowModeProperty().getPropertiesValue())
                    ? 1 : 0);
            EventBusManager.post(new EventCenter<>(14, 0));
            return;
        } else {
            ToastUtil.showShort(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("bussiness_type", 1);
            LoginActivity.startFromFragment(this, -1, bundle);
        }

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
