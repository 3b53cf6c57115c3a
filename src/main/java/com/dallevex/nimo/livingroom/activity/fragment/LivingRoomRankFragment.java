/*
 * Shows the ranking list for the current live room in a pull-to-refresh list with a header, and
 * switches to an empty panel with the anchor's avatar when no ranks come back. Room and anchor ids
 * start from the live-room manager and are replaced when its room-info property emits a bean whose
 * ids are both nonzero. Ranks are fetched through the presenter when the selected-tab property
 * emits 2, or when event code 13 arrives while that property holds 2. After a first fetch,
 * pull-to-refresh and a login success also refetch. The presenter answers through showRanks or
 * showRankError.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.homepage.data.event.LoginSuccessEvent;
import com.dallevex.nimo.livingroom.activity.fragment.show.LivingAnchorInfoDetailDialogFragment;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.presenter.impl.LivingRoomRankPresenterImpl;
import com.dallevex.nimo.livingroom.view.ILivingRoomRankView;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomRankAdapter;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Rank list page of the live room.
 */

public class LivingRoomRankFragment extends BaseFragment implements ILivingRoomRankView, OnRefreshListener {
    /**
     * Ids sent with every rank request; seeded in initViewsAndEvents and overwritten by room-info
     * emissions.
     */
    long anchorId;
    long roomId;
    LivingRoomRankAdapter adapter;

    @BindView(R.id.rank_list_view)
    SnapPlayRecyclerView rankListView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.flt_not_rank)
    RelativeLayout fltNotRank;
    @BindView(R.id.btn_gift)
    TextView btnGift;
    @BindView(R.id.rank_root)
    FrameLayout rankRoot;
    @BindView(R.id.empty_pic)
    TextView tvPic;

    /**
     * Set once the selected-tab property has emitted 2; until then onRefresh, and so loginSuccess,
     * makes no request.
     */
    private boolean rankLoaded;


    @Override
    public AbsBasePresenter createPresenter() {
        // The returned presenter becomes the inherited presenter field that requestRank casts back
        // to this type.
        return newPresenter();
    }

    public static LivingRoomRankFragment newInstance() {
        return new LivingRoomRankFragment();
    }

    public LivingRoomRankPresenterImpl newPresenter() {
        return new LivingRoomRankPresenterImpl();
    }

    @Override
    protected View getLoadingTargetView() {
        return rankRoot;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViewsAndEvents() {
        tvPic.setVisibility(View.VISIBLE);
        roomId = LivingRoomManager.getInstance().getRoomId();
        anchorId = LivingRoomManager.getInstance().getAnchorId();

        // Inflated with no parent and added as the list's header after the adapter and click
        // listener are set.
        View view = getLayoutInflater().inflate(R.layout.living_rank_head, null);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rankListView.setLayoutManager(mLayoutManager);
        adapter = new LivingRoomRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(adapter);
        adapter.setOnItemViewClickListener(new LivingRoomRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RankBean.Data.Rank rank, int position) {
                // Tapping a row opens the user info dialog for that row's user id.
                showAnchorInfoDialog(rank.getUdbUserId());
            }
        });

        rankListView.addHeaderView(view);
        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);
        // The spinner starts on and is only turned off in showRanks or showRankError.
        rankListView.setRefreshing(true);

        // Both subscriptions end at the fragment's DESTROY event and are delivered on the main
        // thread because they touch views.
        LivingRoomManager.getInstance().getSelectedTabProperty()
                .compose(rxFragmentLifeManager.<Integer>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Integer integer) throws Exception {
                // isAdded drops emissions while the fragment is detached; each emission of 2
                // requests ranks, and any other value is ignored.
                if (isAdded() && integer == 2) {
                    requestRank();
                    rankLoaded = true;
                }

            }
        });

        LivingRoomManager.getInstance().getRoomInfoProperty().compose(rxFragmentLifeManager.<RoomBean>bindUntilEvent(FragmentEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull RoomBean roomBean) throws Exception {
                // Ids change only when both are nonzero, and the old rows are cleared so they are
                // not shown for the new room; the avatar load runs for every emission.
                if (roomBean != null && roomBean.getId() != 0 && roomBean.getAnchorId() != 0) {
                    roomId = roomBean.getId();
                    anchorId = roomBean.getAnchorId();
                    if (adapter != null) {
                        adapter.clear();
                    }
                }
                loadAnchorAvatar();
            }
        });

    }

    private void showAnchorInfoDialog(long userId) {
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        // The dialog gets the user id and the source tag "from_game_rank", and is shown in the
        // child fragment manager, tagged with its class name.
        LivingAnchorInfoDetailDialogFragment fragment = LivingAnchorInfoDetailDialogFragment.newInstance(userId, "from_game_rank");
        if (fragment.shouldExecuteFragmentActions(getActivity())) {
            fragment.show(getChildFragmentManager(), LivingAnchorInfoDetailDialogFragment.class.getName());
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Events that arrive while detached are dropped, since a request needs the presenter and
        // views.
        if (!isAdded()) {
            return;
        }
        int code = eventCenter.getEventCode();
        DependencyProperty<Integer> currentShowing = LivingRoomManager.getInstance().getSelectedTabProperty();

        switch (code) {
            case 13:
                // Code 13 reloads only while the selected tab value is 2; every other code is
                // ignored.
                if (currentShowing != null && currentShowing.getPropertiesValue() == 2) {
                    requestRank();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void showRanks(List<RankBean.Data.Rank> ranks) {
        rankListView.setRefreshing(false);
        // A null list and an empty list both lead to the empty state.
        if (ranks != null && ranks.size() > 0) {
            if (rankListView.getVisibility() != View.VISIBLE) {
                rankListView.setVisibility(View.VISIBLE);
            }
            fltNotRank.setVisibility(View.GONE);
            adapter.setRanks(ranks);
            // When the manager asks for it, the list scrolls to the current user's row, placing it
            // 200 pixels below the top.
            if (LivingRoomManager.getInstance().isNeedScrollToSelf()) {
                ((LinearLayoutManager) rankListView.getLayoutManager()).scrollToPositionWithOffset(adapter.findCurrentUserPosition(), 200);
            }
        } else {
            showEmptyState();
        }
        // The scroll request is cleared after every response, so it applies to the next load only;
        // showRankError clears it too.
        LivingRoomManager.getInstance().setNeedScrollToSelf(false);
    }

    @Override
    public void showRankError(String msg) {
        rankListView.setRefreshing(false);
        // The error view's retry click requests ranks again with the current ids.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRank();
            }
        });
        LivingRoomManager.getInstance().setNeedScrollToSelf(false);
    }


    private void showEmptyState() {
        rankListView.setVisibility(View.GONE);
        fltNotRank.setVisibility(View.VISIBLE);
        loadAnchorAvatar();
    }


    private void loadAnchorAvatar() {
        RoomBean roombean = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
        // The avatar loads only when the room bean has a nonempty URL and the empty panel is
        // visible, so room-info emissions while ranks are shown skip it.
        if (roombean != null && roombean.getAnchorAvatarUrl() != null && !roombean.getAnchorAvatarUrl().equals("")) {
            if (fltNotRank.getVisibility() == View.VISIBLE) {
                ImageLoadManager.getInstance().with(getContext()).url(LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue().getAnchorAvatarUrl()
                ).into(ivAvatar);
            }
        }
    }


    @Override
    public void onRefresh() {
        // Before the first tab-driven load a pull does nothing, and the spinner set in
        // initViewsAndEvents stays on until that load answers.
        if (rankLoaded) {
            requestRank();
        }
    }

    private void requestRank() {
        ((LivingRoomRankPresenterImpl) presenter).loadRank(roomId, anchorId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so loginSuccess stops receiving events once the
        // fragment is destroyed.
        EventBusManager.unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        // Login goes through the refresh path, so it refetches only after a first load.
        onRefresh();
    }


    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        // Logged-out users get a toast and the login screen, started from this fragment with
        // request code -1 and a bundle naming the source and business type.
        if (!UserMgr.getInstance().isLoggedIn()) {
            ToastUtil.showShort(R.string.login_first);
            Bundle loginBundle = new Bundle();
            loginBundle.putString("from", "live_gift");
            loginBundle.putInt("bussiness_type", 1);
            LoginActivity.startFromFragment(this, -1, loginBundle);

        } else {
            DataTrackerManager.getInstance().onEvent("live_rank_gift_click", null);
            // Gift mode becomes 1 when the gift-mode property is true and 0 otherwise; then event
            // code 14 with value 0 is posted on the event bus.
            LivingRoomManager.getInstance().setGiftMode(LivingRoomManager.getInstance().getGiftModeProperty().getPropertiesValue() ? 1 : 0);
            EventBusManager.post(new EventCenter<>(14, 0));
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_rank_layout;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onNetworkConnected(int netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
