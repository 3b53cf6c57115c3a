/*
 * Shows the live room's ranking list with pull-to-refresh, and a placeholder panel when the list
 * is empty. initView takes room id, anchor id and avatar from the activity-scoped
 * NiMoLivingRoomInfoViewModel, then sets up the list with a header and an adapter. loadData,
 * refresh gestures, event code 13 and a login success event all call refreshRank, which asks
 * LivingRoomRankPresenterImpl for the list. The presenter answers through showRankList or
 * showError, which stop the spinner and switch between the list, the empty panel and the error
 * view. The gift button either starts login or asks for the gift dialog and closes the enclosing
 * rank dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomRankAdapter;
import com.dallevex.nimo.living_room.ui.presenter.LivingRoomRankPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingRoomRankView;
import com.dallevex.nimo.living_room.ui.widget.LivingRoomShowRankDialog;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间排行榜
 */

public class LivingShowRankListFragment extends BaseFragment implements OnRefreshListener, ILivingRoomRankView {

    @BindView(R.id.rank_list_view)
    SnapPlayRecyclerView rankListView;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.flt_not_rank)
    RelativeLayout fltNotRank;

    @BindView(R.id.btn_gift)
    TextView btnGift;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.rank_root)
    FrameLayout rankRoot;

    /**
     * Stays true until the first result or error arrives; only the first non-empty list scrolls to
     * the current user's row, so later refreshes leave the scroll position alone.
     */
    boolean firstLoad = true;

    LivingRoomRankAdapter rankAdapter;

    /**
     * Stays 0 when the view model holds no room yet, and is then sent to the presenter as 0.
     */
    long roomId;

    long anchorId;

    int rankType;

    /**
     * Set only from a non-empty anchor avatar URL; otherwise it stays null and loadAvatar loads
     * nothing.
     */
    String avatarUrl;

    @Override
    public AbsBasePresenter createPresenter() {
        return createRankPresenter();
    }

    public static LivingShowRankListFragment newInstance() {
        LivingShowRankListFragment fragment = new LivingShowRankListFragment();
        return fragment;
    }

    public LivingRoomRankPresenterImpl createRankPresenter() {
        return new LivingRoomRankPresenterImpl();
    }

    @Override
    protected void loadData() {
        refreshRank();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_rank_list_layout;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView() {
        // Returns before reading room data or setting up the list when the host activity is
        // invalid.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        // The view model is scoped to the activity, so this reads room data the activity already
        // holds; getValue is null until that data has been set.
        ViewModelProvider provider = ViewModelProviders.of(getActivity());
        NiMoLivingRoomInfoViewModel viewModel = provider.get(NiMoLivingRoomInfoViewModel.class);
        RoomBean roomBean = viewModel.roomInfo.getValue();
        if (null != roomBean) {
            roomId = roomBean.getId();
            anchorId = roomBean.getAnchorId();

            if (!CommonUtil.isEmpty(roomBean.getAnchorAvatarUrl())) {
                avatarUrl = roomBean.getAnchorAvatarUrl();
            }
        }

        // Loads the image only if the empty panel is already visible; showEmptyState calls
        // loadAvatar again once the panel is shown.
        loadAvatar();

        View view = getLayoutInflater().inflate(R.layout.living_rank_head, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rankListView.setLayoutManager(layoutManager);
        rankListView.addHeaderView(view);

        rankAdapter = new LivingRoomRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(rankAdapter);
        // Tapping a row records a tracking event and then posts the row's user id on the
        // show_user_info_dialog channel.
        rankAdapter.setOnItemViewClickListener(new LivingRoomRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RankBean.Data.Rank rank, int position) {
                trackPersonalClick();
                NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(rank.getUdbUserId());
            }
        });

        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);

        btnGift.setBackground(ResourceUtils.getDrawable(getContext(), com.dallevex.nimo.R.drawable.common_button_purple_radius_22));

    }

    private void trackPersonalClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "ranking");
        DataTrackerManager.getInstance().onEvent("starshow_personal_click", map);
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {
        // Ignores events once the fragment is detached, since refreshRank touches views and the
        // presenter.
        if (!isAdded()) {
            return;
        }
        switch (eventCenter.getEventCode()) {
            // Only code 13 triggers a reload; every other code is ignored.
            case 13:
                refreshRank();
                break;
        }
    }

    @Override
    public void showRankList(List<RankBean.Data.Rank> ranks) {
        rankListView.setRefreshing(false);
        // A null or empty list falls through to the empty panel instead of showing an empty list
        // view.
        if (ranks != null && ranks.size() > 0) {
            if (rankListView.getVisibility() != View.VISIBLE) {
                rankListView.setVisibility(View.VISIBLE);
            }
            fltNotRank.setVisibility(View.GONE);
            rankAdapter.setRanks(ranks);

            if (firstLoad) {
                firstLoad = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) rankListView.getLayoutManager();
                // Scrolls so that the current user's row sits 200 pixels below the top of the
                // list.
                layoutManager.scrollToPositionWithOffset(rankAdapter.findCurrentUserPosition(), 200);
            }

        } else {
            showEmptyState();
        }
    }

    @Override
    public void showError(String error) {
        rankListView.setRefreshing(false);

        showErrorView(true, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshRank();
            }
        });
        // An error also ends the first load, so a later successful retry does not jump to the
        // user's row.
        firstLoad = false;
    }

    private void showEmptyState() {
        rankListView.setVisibility(View.GONE);
        fltNotRank.setVisibility(View.VISIBLE);

        loadAvatar();
    }

    private void loadAvatar() {
        // Needs a non-empty URL and a visible empty panel; in any other case the avatar view is
        // left unchanged.
        if (avatarUrl != null && (!avatarUrl.equals("")) && fltNotRank.getVisibility() == View.VISIBLE) {
            ImageLoadManager.getInstance().with(getContext()).url(avatarUrl).into(ivAvatar);
        }
    }

    @Override
    public void onRefresh() {
        refreshRank();
    }

    private void refreshRank() {
        // Clears any earlier error view and shows the spinner before the request; showRankList or
        // showError turns the spinner off again.
        hideErrorView();
        rankListView.setRefreshing(true);

        ((LivingRoomRankPresenterImpl) presenter).loadRankList(roomId, this.anchorId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so loginSuccess is delivered
        // only while the fragment exists.
        EventBusManager.register(this);
    }

    /**
     * Runs on the main thread after a login and fetches the ranking again for the logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent loginSuccessEvent) {
        onRefresh();
    }

    @Override
    protected boolean isShowLoading() {
        return true;
    }

    @Override
    protected View getContentView() {
        return rankRoot;
    }

    @OnClick(R.id.btn_gift)
    public void onViewClicked() {

        // A logged-out user gets a toast and the login flow, with from set to live_gift and
        // templateType 2, and no gift dialog opens.
        if (!UserMgr.getInstance().isLogin()) {
            ToastUtil.showShort(com.dallevex.nimo.R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("templateType",2);
            LoginUtil.login(getActivity(), -1,bundle);
            return;
        }

        DataTrackerManager.getInstance().onEvent("live_rank_gift_click", null);
        // Posts event code 14 and an open_gift_dialog message, then closes the rank dialog only
        // when it is the direct parent of this fragment.
        EventBusManager.post(new EventCenter<>(14, 0));
        NiMoMessageBus.getInstance().withKey("open_gift_dialog").post(0);

        if (getParentFragment() instanceof LivingRoomShowRankDialog) {
            ((LivingRoomShowRankDialog) getParentFragment()).dismiss();
        }
    }

    @Override
    protected boolean isCacheEnabled() {
        return true;
    }

    @Override
    protected void handleIndex(int currentScreenIndex) {

    }
}
