/*
 * Shows the gift ranking of the current live room as a pull-to-refresh list with an empty-state
 * panel. Setup takes the room id, anchor id and avatar URL from the activity-scoped room info view
 * model. Loads start on first visibility, on pull refresh, on event code 13 or on a login success
 * event, and go through LivingRoomRankPresenterImpl, which answers through showRanks or
 * showRankError. A non-empty list fills the adapter and an empty one swaps in the panel with the
 * anchor avatar. The gift button either routes to login or opens the gift dialog and closes the
 * surrounding rank dialog.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.arch.lifecycle.ViewModelProviders;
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
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.livingroom.presenter.impl.LivingRoomRankPresenterImpl;
import com.dallevex.nimo.livingroom.view.ILivingRoomRankView;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomRankAdapter;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.LivingRoomShowRankDialog;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingShowRankListFragment extends BaseFragment implements ILivingRoomRankView, OnRefreshListener {
    @BindView(R.id.rank_list_view)
    SnapPlayRecyclerView rankListView;


    long roomId;
    long anchorId;
    String avatarUrl;
    LivingRoomRankAdapter adapter;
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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_show_rank_list_layout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    public static LivingShowRankListFragment newInstance() {
        return new LivingShowRankListFragment();
    }
    public LivingRoomRankPresenterImpl newPresenter() {
        return new LivingRoomRankPresenterImpl();
    }

    @Override
    protected void onFirstUserVisible() {
        loadRank();
    }

    @Override
    protected View getLoadingTargetView() {
        return rankRoot;
    }

    @Override
    protected void initViewsAndEvents() {
        if (CommonViewUtil.isValidActivity(getActivity())){
            return;
        }
        // The view model belongs to the activity, so this is the room info shared by that
        // activity's fragments; if no value is set yet, room id and anchor id stay 0 and every
        // later load sends those zeros.
        RoomBean room = ViewModelProviders.of(getActivity())
                .get(NiMoLivingRoomInfoViewModel.class)
                .roomInfo.getValue();
        if (room != null) {
            roomId = room.getId();
            anchorId = room.getAnchorId();
            // An empty avatar URL is skipped, so avatarUrl keeps its earlier value, null on first
            // setup.
            if (!CommonUtil.isEmpty(room.getAnchorAvatarUrl())){
                avatarUrl = room.getAnchorAvatarUrl();
            }
        }
        // Loads only if the empty panel is already visible from the layout; showEmpty calls it
        // again after it shows the panel.
        loadAvatar();
        View view1 = getLayoutInflater().inflate(R.layout.living_rank_head, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rankListView.setLayoutManager(layoutManager);

        // The header is inflated with no parent and sits above the rank rows.
        rankListView.addHeaderView(view1);
        adapter = new LivingRoomRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(adapter);
        adapter.setOnItemViewClickListener(new LivingRoomRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RankBean.Data.Rank rank, int position) {
                // A row tap records the click with from=ranking, then posts the ranked user's id
                // on the show_user_info_dialog channel.
                trackPersonalClick();
                NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(rank.getUdbUserId());

            }
        });
        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);
        btnGift.setBackground(ResourceUtils.getDrawable(getContext(), R.drawable.common_button_purple_radius_22));
    }

    private void trackPersonalClick(){
        HashMap<String, String> params = new HashMap<>();
        params.put("from", "ranking");
        DataTrackerManager.getInstance().onEvent("starshow_personal_click", params);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (isAdded()) {
            switch (eventCenter.getEventCode()) {
                // Event code 13 reloads the list, and the isAdded check drops events that arrive
                // while the fragment is detached.
                case 13:
                    loadRank();
                    break;
            }
        }
    }


    /**
     * Stops the refresh spinner first, whether the result holds rows or not; a null or empty list
     * goes to showEmpty.
     */
    @Override
    public void showRanks(List<RankBean.Data.Rank> ranks) {
        rankListView.setRefreshing(false);
        if (ranks != null && ranks.size() > 0) {
            if (rankListView.getVisibility() != View.VISIBLE){
                rankListView.setVisibility(View.VISIBLE);
            }
            fltNotRank.setVisibility(View.GONE);

            adapter.setRanks(ranks);
            // Example: if the first answer is empty and the second has 30 rows, firstLoad is still
            // true on the second, so that load scrolls the current user's row to 200 pixels from
            // the top; later loads keep their position.
            if (firstLoad){
                firstLoad = false;
                ((LinearLayoutManager) rankListView.getLayoutManager()).scrollToPositionWithOffset(adapter.findCurrentUserPosition(), 200);
            }

        } else {
            showEmpty();

        }
    }

    /**
     * Shows the error view with a retry that reloads, and clears firstLoad, so a later success
     * never jumps to the user's row.
     */
    @Override
    public void showRankError(String e) {
        rankListView.setRefreshing(false);
        toggleShowError(true, e, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRank();
            }
        });
        firstLoad = false;
    }
    private void showEmpty(){
        rankListView.setVisibility(View.GONE);
        fltNotRank.setVisibility(View.VISIBLE);
        loadAvatar();
    }
    /**
     * Needs both a non-empty URL and the empty panel on screen; otherwise no image is requested.
     */
    private void loadAvatar(){
        if (avatarUrl!= null && !avatarUrl.equals("")){
            if (fltNotRank.getVisibility() == View.VISIBLE){
                ImageLoadManager.getInstance().with(getContext()).url(avatarUrl).into(ivAvatar);
            }

        }
    }
    @Override
    public void onRefresh() {
        loadRank();
    }
    /**
     * True until the first non-empty result or the first error has been shown.
     */
    boolean firstLoad = true;
    /**
     * The cast holds because createPresenter returns a LivingRoomRankPresenterImpl; the ids sent
     * are the values captured in initViewsAndEvents.
     */
    private void loadRank() {
        hideLoading();
        rankListView.setRefreshing(true);
        ((LivingRoomRankPresenterImpl) presenter).loadRank(roomId, anchorId);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    /**
     * Registers the loginSuccess subscriber, and onDestroy unregisters it, so login events reach
     * this fragment from creation to destruction.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
    }

    /**
     * Delivered on the main thread, so the reload can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        onRefresh();
    }



    /**
     * A logged-out user gets a toast and the login screen, tagged from live_gift with business
     * type 2 and request code -1. A logged-in user records the click, posts event code 14 and asks
     * for the gift dialog; the parent is dismissed only when it is a LivingRoomShowRankDialog.
     */
    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        if (!UserMgr.getInstance().isLoggedIn()) {
            ToastUtil.showShort(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("bussiness_type", 2);
            LoginActivity.startFromActivity(getActivity(), -1, bundle);
        } else {
            DataTrackerManager.getInstance().onEvent("live_rank_gift_click", null);
            EventBusManager.post(new EventCenter<>(14, 0));
            NiMoMessageBus.getInstance().withRaw("open_gift_dialog").post(0);
            if (getParentFragment() instanceof LivingRoomShowRankDialog){
                ((LivingRoomShowRankDialog)getParentFragment()).dismiss();
            }
        }
    }
}
