/*
 * Shows the room's gift rank list in a pull-to-refresh list, fetched through the rank presenter
 * for the anchor and room that LivingRoomManager currently holds. A load starts on view setup, on
 * pull-to-refresh, on event code 13, on a LoginSuccessEvent and from the error view's retry. Each
 * result comes back through showRanks or showRankError, and both stop the refresh spinner. An
 * empty result swaps the list for an empty view that shows the anchor's avatar. The gift button
 * either sends a guest to login, or closes the parent rank dialog and opens the gift panel.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomGameHorizontalGiftRankAdapter;
import com.dallevex.nimo.living_room.ui.widget.GameLivingRoomHorizontalRankDialog;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间排行榜
 */

public class LivingRoomHorizontalRankFragment extends BaseFragment implements ILivingRoomRankView,
        OnRefreshListener {

    @BindView(R.id.rank_list_view)
    SnapPlayRecyclerView rankListView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.flt_not_rank)
    RelativeLayout fltNotRank;
    @BindView(R.id.rank_root)
    FrameLayout rankRoot;
    @BindView(R.id.empty_pic)
    TextView tvPic;
    private LivingRoomGameHorizontalGiftRankAdapter giftRankAdapter;


    /**
     * Anchor and room ids of the latest load. refreshRank rereads both from LivingRoomManager, so
     * each load uses the manager's current values.
     */
    private long anchorUid;
    private long roomId;
    /**
     * Request code passed when the gift button starts the login screen.
     */
    private final static int REQUEST_CODE_LOGIN = 0;


    @Override
    public AbsBasePresenter createPresenter() {
        return createRankPresenter();
    }

    public static LivingRoomHorizontalRankFragment newInstance() {
        return new LivingRoomHorizontalRankFragment();
    }

    public LivingRoomRankPresenterImpl createRankPresenter() {
        return new LivingRoomRankPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_rank_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return rankRoot;
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void initViewsAndEvents() {
        tvPic.setVisibility(View.GONE);
        anchorUid = LivingRoomManager.getInstance().getAnchorUid();
        roomId = LivingRoomManager.getInstance().getRoomId();
        View headView = getLayoutInflater().inflate(R.layout.living_rank_head, null);
        // The adapter and header are set up first, and the spinner is turned on before the first
        // load, so the list shows as refreshing until showRanks or showRankError turns it off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        rankListView.setLayoutManager(layoutManager);
        giftRankAdapter = new LivingRoomGameHorizontalGiftRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(giftRankAdapter);
        giftRankAdapter.setOnItemViewClickListener(new LivingRoomGameHorizontalGiftRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RankBean.Data.Rank rank, int position) {
                // Tapping a rank row opens the profile dialog for that row's user id.
                showAnchorInfoDialog(rank.getUdbUserId());
            }
        });
        rankListView.addHeaderView(headView);
        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);
        rankListView.setRefreshing(true);
        refreshRank();
    }

    private void showAnchorInfoDialog(long anchorId) {
        // Skips the dialog when the host activity is not usable, and shows it on the child
        // fragment manager only if the dialog allows fragment actions for this activity.
        if(!CommonViewUtil.isValidActivity(getActivity())){
            return;
        }
        LivingAnchorInfoDetailDialogFragment detailFragment = LivingAnchorInfoDetailDialogFragment.newInstance(anchorId, "from_game_rank");
        if (detailFragment.shouldExecuteFragmentActions(getActivity())) {
            detailFragment.show(getChildFragmentManager(), LivingAnchorInfoDetailDialogFragment.class.getName());
        }
    }


    @Override
    protected void onNetworkConnected(int netWorkType) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Events that arrive while the fragment is detached are ignored, and only event code 13
        // triggers a reload.
        if (isAdded()) {
            switch (eventCenter.getEventCode()) {
                case 13:
                    refreshRank();
                    break;
            }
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
            giftRankAdapter.setRanks(ranks);
            // The scroll-to-self request is one-shot. It is honoured only on a non-empty result
            // but cleared after every result, so an empty load also discards it.
            if (LivingRoomManager.getInstance().isScrollToSelfRank()) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rankListView.getLayoutManager();
                // Places the position from findUserPosition 200 pixels below the top of the list;
                // the cast holds because initViewsAndEvents installed a LinearLayoutManager.
                linearLayoutManager.scrollToPositionWithOffset(giftRankAdapter.findUserPosition(), 200);
            }
        } else {
            showEmptyState();
        }
        LivingRoomManager.getInstance().setScrollToSelfRank(false);
    }

    @Override
    public void showRankError(String msgError) {
        rankListView.setRefreshing(false);
        // The error view's click handler retries the same load.
        toggleShowError(true, msgError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshRank();
            }
        });
    }

    private void showEmptyState() {
        rankListView.setVisibility(View.GONE);
        fltNotRank.setVisibility(View.VISIBLE);
        loadAnchorAvatar();
    }

    private void loadAnchorAvatar() {
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue();
        // The avatar is loaded only when the room bean has a non-empty URL and the empty view is
        // on screen, which showEmptyState has just ensured.
        if (roomBean != null && roomBean.getAnchorAvatarUrl() != null && !roomBean.getAnchorAvatarUrl().equals("")) {
            if (fltNotRank.getVisibility() == View.VISIBLE) {
                ImageLoadManager.getInstance().with(getContext())
                        .url(((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).getAnchorAvatarUrl())
                        .into(ivAvatar);
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshRank();
    }


    private void refreshRank() {
        // The ids are fetched again here rather than reused from initViewsAndEvents, so each load
        // targets the room the manager holds at call time.
        anchorUid = LivingRoomManager.getInstance().getAnchorUid();
        roomId = LivingRoomManager.getInstance().getRoomId();
        ((LivingRoomRankPresenterImpl) presenter).loadRank(anchorUid, roomId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so loginSuccess receives posts for the
        // fragment's whole life, not only while its view exists.
        EventBusManager.unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        // A new login reloads the ranks, delivered on the main thread because the result path
        // touches views.
        onRefresh();
    }

    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        // A guest gets a toast and the login screen, with a bundle marking the request as coming
        // from the gift button; nothing else happens on this path.
        if (!UserMgr.getInstance().isLoggedIn()) {
            ToastUtil.showShort(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("bussiness_type", 1);
            LoginActivity.startFromFragment(this, REQUEST_CODE_LOGIN, bundle);
            return;
        }
        ((GameLivingRoomHorizontalRankDialog) getParentFragment()).dismiss();
        DataTrackerManager.getInstance().onEvent("live_rank_gift_click", null);
        // The gift panel mode property must hold a non-null Boolean; true maps to mode 1 and false
        // to mode 0.
        LivingRoomManager.getInstance().showGiftPanel(((Boolean) LivingRoomManager.getInstance().getGiftPanelModeProperty().getPropertiesValue()).booleanValue() ? 1 : 0);
    }
}
