/*
 * Shows a gift-ranking list whose room and anchor ids come from LivingRoomManager's room-info
 * stream, and which loads only once the live status reaches 2. initViews subscribes to two manager
 * streams on the main thread. Status 2 starts a load and enables later reloads through needReload.
 * A room update replaces the ids, clears the adapter and reloads the avatar. Pull-to-refresh and
 * login success reload only after needReload is set, and event code 13 reloads only while the
 * status is 2. The presenter replies with showRankList or showError. The gift button opens the
 * gift panel and posts event code 14.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.bind.DependencyProperty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomRankFragment extends BaseFragment implements OnRefreshListener, ILivingRoomRankView {
    @BindView(R.id.rank_list_view)
    SnapPlayRecyclerView rankListView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.flt_not_rank)
    RelativeLayout fltNotRank;
    @BindView(R.id.rank_root)
    FrameLayout rankRoot;
    @BindView(R.id.btn_gift)
    TextView btnGift;
    @BindView(R.id.empty_pic)
    TextView tvPic;

    /**
     * Created in initViews and cleared by the room-info subscriber whenever a valid room arrives.
     */
    LivingRoomRankAdapter adapter;
    /**
     * 房间号
     */
    long roomId;
    /**
     * 主播id
     */
    long anchorId;
    /**
     * 是否已开始加载榜单，之后才允许刷新
     */
    private boolean needReload;

    @Override
    public AbsBasePresenter createPresenter() {
        return createRankPresenter();
    }

    public static LivingRoomRankFragment newInstance() {
        return new LivingRoomRankFragment();
    }

    public LivingRoomRankPresenterImpl createRankPresenter() {
        return new LivingRoomRankPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_rank_layout;
    }

    @Override
    protected View getContentView() {
        return rankRoot;
    }

    @Override
    protected boolean shouldLoadData() {
        return true;
    }

    @Override
    protected void initViews() {

        // This variant shows the empty_pic text, while the horizontal fragment hides it.
        tvPic.setVisibility(View.VISIBLE);
        // These are starting values only. The room-info subscriber replaces them, and loadRankData
        // uses whatever is stored.
        roomId = LivingRoomManager.getInstance().getRoomId();
        anchorId = LivingRoomManager.getInstance().getAnchorId();

        View headView = getLayoutInflater().inflate(R.layout.living_rank_head, null);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rankListView.setLayoutManager(mLinearLayoutManager);
        adapter = new LivingRoomRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(adapter);
        adapter.setOnItemViewClickListener(new LivingRoomRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RankBean.Data.Rank rank, int position) {
                showUserCard(rank.getUdbUserId());
            }
        });
        rankListView.addHeaderView(headView);
        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);
        // The spinner stays on until the presenter answers. No request is sent until the live
        // status reaches 2.
        rankListView.setRefreshing(true);

        // Status values are observed on the main thread. Only 2 triggers a load.
        addActiveRxJava(LivingRoomManager.getInstance().getLiveStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onStatusChanged((Integer) o);
            }

            private void onStatusChanged(Integer integer) throws Exception {
                if (!isAdded()) {
                    return;
                }
                // Status 2 loads and sets needReload, so refreshes and login reloads work from
                // then on. needReload is never set back to false.
                if (integer == 2) {
                    loadRankData();
                    needReload = true;
                }
            }
        }));

        addActiveRxJava(LivingRoomManager.getInstance().getRoomInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onRoomChanged((RoomBean) o);
            }

            private void onRoomChanged(RoomBean room) throws Exception {
                // Only a room with a non-zero id and a non-zero anchor id replaces the ids and
                // clears the old rows. No load starts here, so the next load uses the new ids.
                if (room != null && room.getId() != 0 && room.getAnchorId() != 0) {
                    roomId = room.getId();
                    anchorId = room.getAnchorId();
                    if (adapter != null) {
                        adapter.clearRanks();
                    }
                }
                // Runs for every room update, but the image is drawn only while the no-rank panel
                // is visible.
                loadAnchorAvatar();
            }
        }));
    }

    /**
     * Opens a UserCardDialog as a child of this fragment, tagged with the source "from_game_rank".
     * It returns early if the activity is invalid, and the dialog's canShow can also block the
     * show.
     */
    private void showUserCard(long anchorUid) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        UserCardDialog userCardDialog = UserCardDialog.newInstance(anchorUid, "from_game_rank");
        if (userCardDialog.canShow(getActivity())) {
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    @Override
    protected void onStateChanged(int state) {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void onEvent(EventCenter event) {
        // Events that arrive after the fragment is detached are dropped.
        if (!isAdded()) {
            return;
        }
        //收到事件码 13 且直播状态为 2 时刷新数据
        int code = event.getEventCode();
        DependencyProperty<Integer> state = LivingRoomManager.getInstance().getLiveStatus();
        // Event 13 reloads only if the live status is currently 2. A null status property means no
        // reload.
        if (code == 13 && state != null && state.getPropertiesValue() == 2) {
            loadRankData();
        }
    }

    @Override
    public void showRankList(List<RankBean.Data.Rank> rankList) {
        rankListView.setRefreshing(false);
        // A null list and an empty list both lead to the empty state.
        if (rankList != null && rankList.size() > 0) {
            if (rankListView.getVisibility() != View.VISIBLE) {
                rankListView.setVisibility(View.VISIBLE);
            }
            LivingRoomRankFragment.this.fltNotRank.setVisibility(View.GONE);
            adapter.setRanks(rankList);
            // When the scroll-to-self flag is set, the list jumps so the current user's row sits
            // 200 pixels below the top.
            if (LivingRoomManager.getInstance().isScrollToSelf()) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rankListView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(adapter.findCurrentUserPosition(), 200);
            }
        } else {
            showEmptyState();
        }
        //重置标志
        LivingRoomManager.getInstance().setScrollToSelf(false);

    }


    @Override
    public void showError(String error) {
        rankListView.setRefreshing(false);
        // The retry reloads with the stored ids. The scroll-to-self flag is also cleared here, so
        // it does not carry over to the next load.
        showErrorView(true, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRankData();
            }
        });
        //重置标志
        LivingRoomManager.getInstance().setScrollToSelf(false);
    }

    /**
     * Shows the panel before loading the avatar, because loadAnchorAvatar returns early while the
     * panel is hidden.
     */
    private void showEmptyState() {
        rankListView.setVisibility(View.GONE);
        fltNotRank.setVisibility(View.VISIBLE);
        loadAnchorAvatar();
    }

    private void loadAnchorAvatar() {
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
        // A null room, a null URL or an empty URL leaves the avatar untouched.
        if (roomBean != null && roomBean.getAnchorAvatarUrl() != null && !roomBean.getAnchorAvatarUrl().equals("")) {
            if (fltNotRank.getVisibility() != View.VISIBLE) {
                return;
            }
            ImageLoadManager.getInstance().with(getContext())
                    .url(LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue().getAnchorAvatarUrl())
                    .into(ivAvatar);
        }
    }

    @Override
    public void onRefresh() {
        //加载刷新
        if (needReload) {
            // Before the live status first reaches 2, a pull-to-refresh or a login sends no
            // request.
            loadRankData();
        }
    }

    /**
     * Uses the stored ids without reading the manager again, so they come from initViews or the
     * last valid room update.
     */
    private void loadRankData() {
        ((LivingRoomRankPresenterImpl) presenter).loadRankList(roomId, anchorId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so loginSuccess stops receiving events after
        // destruction.
        EventBusManager.unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
    }

    /**
     * A login reloads through onRefresh, so it is ignored until needReload is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        //登录成功后，重新去拉取数据
        onRefresh();
    }

    /**
     * 礼物图标点击
     */
    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        // When logged in, the tap tracks the click, opens the gift panel with 0 outside landscape
        // or 1 in landscape, and posts event code 14 with value 0. When logged out, it shows a
        // toast and starts login with the extras "columns" and businessType 1, and request value
        // -1.
        if (UserMgr.getInstance().isLogged()) {
            DataTrackerManager.getInstance().trackEvent("live_rank_gift_click", null);
            if (!LivingRoomManager.getInstance().getLandscapeState().getPropertiesValue()) {
                LivingRoomManager.getInstance().showGiftPanel(0);
            } else {
                LivingRoomManager.getInstance().showGiftPanel(1);
            }
            EventBusManager.post(new EventCenter<>(14, 0));
        } else {
            ToastUtil.showShort(com.dallevex.nimo.R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "columns");
            bundle.putInt("businessType", 1);
            LoginUtil.startLogin(getActivity(), -1, bundle);
        }
    }
}
