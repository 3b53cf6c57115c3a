/*
 * Shows the PK fan ranking of one anchor, with pull-to-refresh, an empty-state panel and a
 * quick-gift button that may be hidden. The arguments supply side, anchor id and avatar URL. Setup
 * creates a fragment-scoped PkRankViewModel and observes its rankResult. Each load asks the view
 * model for the anchor's fan rank, and the observer routes the answer to showFans or showError4.
 * Loads start on first visibility, on pull refresh or on event code 13.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.arch.lifecycle.Observer;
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

import com.duowan.Nimo.PKFanData;
import com.duowan.Nimo.PKFanListRsp;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.presenter.impl.LivingRoomRankPresenterImpl;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomPkRankAdapter;
import com.dallevex.nimo.livingroom.viewmodel.PkRankViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.LivingRoomShowRankDialog;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.nimoarch.core.ModuleCoreResult;

import java.util.ArrayList;

public class LivingShowRankPKFragment extends LivingRoomBaseFragment implements OnRefreshListener {
    @BindView(R.id.rank_list_view)
    SnapPlayRecyclerView rankListView;


    long anchorId;
    LivingRoomPkRankAdapter adapter;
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
    PkRankViewModel viewModel;
    boolean side;
    private String avatarUrl;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_show_rank_list_layout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    public static LivingShowRankPKFragment newInstance(boolean side, long anchorId, String avatarUrl) {
        LivingShowRankPKFragment fragment = new LivingShowRankPKFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("side", side);
        bundle.putLong("anchorId", anchorId);
        bundle.putString("avatarUrl", avatarUrl);
        fragment.setArguments(bundle);
        return fragment;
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
        // A missing arguments bundle leaves anchorId at 0, avatarUrl null and side false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            anchorId = bundle.getLong("anchorId");
            avatarUrl = bundle.getString("avatarUrl");
            side = bundle.getBoolean("side");

        }
        // Scoped to this fragment, so the view model and its results are not shared with the
        // parent.
        viewModel = ViewModelProviders.of(this)
                .get(PkRankViewModel.class);

        // With this fragment as lifecycle owner, results are delivered only while it is started,
        // and the observer is removed when it is destroyed.
        viewModel.rankResult.observe(this, new Observer<ModuleCoreResult<PKFanListRsp>>() {
            @Override
            public void onChanged(@Nullable ModuleCoreResult<PKFanListRsp> result) {
                handleResult(result);
            }

            public void handleResult(@Nullable ModuleCoreResult<PKFanListRsp> result){
                // A fan list wins over an error, and the error is shown only when data or its list
                // is null; when both are absent no view changes, including the refresh spinner.
                if (result.data != null && result.data.getVFans() != null){
                    showFans(result.data.getVFans());
                }else if (result.error != null){
                    showError4(result.error.getMessage());
                }
            }
        });
        // Loads only if the empty panel is already visible from the layout; showEmpty repeats the
        // call once the panel is shown.
        loadAvatar();


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rankListView.setLayoutManager(layoutManager);

        adapter = new LivingRoomPkRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(adapter);
        adapter.setOnItemViewClickListener(new LivingRoomPkRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(PKFanData fan, int pos) {
                // Posts the tapped fan's uid on the show_user_info_dialog channel.
                NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(fan.fan.lUid);
            }
        });
        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);
        btnGift.setBackground(ResourceUtils.getDrawable(getContext(), R.drawable.common_button_purple_radius_22));
        // the quick gift button shows only when side is set and the anchor is not the current user
        if ((side && anchorId == UserMgr.getInstance().getUdbUserId()) || !side){
            // Example: with side false the button is hidden whatever the ids; with side true and
            // anchorId equal to the current user's id it is also hidden; with side true and any
            // other id the guest empty text and quick-gift label are used.
            tvEmpty.setText(R.string.starshow_pkranking_otherempty);
            btnGift.setVisibility(View.GONE);
        }else {
            tvEmpty.setText(R.string.starshow_pkranking_guestempty);
            btnGift.setText(R.string.starshow_pkranking_quickgift);
        }

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (isAdded()) {
            switch (eventCenter.getEventCode()) {
                // Event code 13 reloads the list, and events that arrive while the fragment is
                // detached are dropped.
                case 13:
                    loadRank();
                    break;
            }
        }
    }


    /**
     * Offers the same retry view as the room ranking; clearing firstLoad stops a later success
     * from scrolling to the user's row.
     */
    public void showError4(String e) {
        rankListView.setRefreshing(false);
        toggleShowError(true, e, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRank();
            }
        });
        firstLoad = false;
    }
    /**
     * A non-empty list replaces the adapter's fans and hides the empty panel, while a null or
     * empty one goes to showEmpty; the spinner stops in both cases.
     */
    public void showFans(ArrayList<PKFanData> fanList) {
        rankListView.setRefreshing(false);
        if (fanList != null && fanList.size() > 0) {
            if (rankListView.getVisibility() != View.VISIBLE){
                rankListView.setVisibility(View.VISIBLE);
            }
            fltNotRank.setVisibility(View.GONE);

            adapter.setFans(fanList);
            // Only the first non-empty result scrolls the current user's row to 200 pixels from
            // the top; earlier empty results do not use up this jump.
            if (firstLoad){
                firstLoad = false;
                ((LinearLayoutManager) rankListView.getLayoutManager()).scrollToPositionWithOffset(adapter.findUserPosition(), 200);
            }

        } else {
            showEmpty();

        }
    }

    private void showEmpty(){
        rankListView.setVisibility(View.GONE);
        fltNotRank.setVisibility(View.VISIBLE);
        loadAvatar();
    }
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
     * Cleared by the first non-empty list or the first error.
     */
    boolean firstLoad = true;
    /**
     * viewModel is assigned in initViewsAndEvents, so that must run before any load; the answer
     * comes back through the rankResult observer, not as a return value.
     */
    private void loadRank() {
        hideLoading();
        rankListView.setRefreshing(true);
        viewModel.loadFanRank(anchorId);

    }



    /**
     * Logged-out users are sent to login tagged from columns with business type 2. Logged-in users
     * trigger event code 14 and the gift dialog, then the grandparent is cast to
     * LivingRoomShowRankDialog and dismissed. This needs the fragment to sit two levels below that
     * dialog, as when LivingShowRankFragment hosts it; otherwise the cast throws.
     */
    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        if (!UserMgr.getInstance().isLoggedIn()) {
            ToastUtil.showShort(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "columns");
            bundle.putInt("bussiness_type", 2);
            LoginActivity.startFromActivity(getActivity(), -1, bundle);
        } else {
            EventBusManager.post(new EventCenter<>(14, 0));
            NiMoMessageBus.getInstance().withRaw("open_gift_dialog").post(0);
            ((LivingRoomShowRankDialog) getParentFragment().getParentFragment()).dismiss();
        }
    }
}
