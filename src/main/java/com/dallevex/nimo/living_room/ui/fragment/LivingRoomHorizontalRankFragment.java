/*
 * Shows a gift-ranking list inside a dialog that is its parent fragment, and asks
 * LivingRoomRankPresenterImpl for the entries. The presenter answers through this class's
 * ILivingRoomRankView callbacks. initViews builds the list and starts the first load.
 * Pull-to-refresh, event code 13 from onEvent, a LoginSuccessEvent and the error view's retry all
 * lead to loadRankData, which rereads the room and anchor ids from LivingRoomManager before each
 * request. The presenter replies with showRankList, which fills the adapter or swaps to an empty
 * panel showing the anchor avatar, or with showError. The fragment is on the event bus from
 * onCreate to onDestroy, and turning to portrait dismisses the parent dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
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
import com.dallevex.nimo.component.rank.ui.adapter.LivingRoomGameHorizontalGiftRankAdapter;
import com.dallevex.nimo.living_room.ui.presenter.LivingRoomRankPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingRoomRankView;
import com.dallevex.nimo.living_room.ui.widget.GameLivingRoomHorizontalRankDialog;
import com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomHorizontalRankFragment extends BaseFragment implements OnRefreshListener, ILivingRoomRankView {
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

    /**
     * Created in initViews and used by showRankList, so the presenter must not deliver results
     * before initViews has run.
     */
    private LivingRoomGameHorizontalGiftRankAdapter adapter;
    /**
     * Passed as the request value to LoginUtil.startLogin when the gift button is tapped while
     * logged out.
     */
    private static final int defaultValue = 0;
    /**
     * 房间号
     */
    private long roomId;
    /**
     * 主播id
     */
    private long anchorId;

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
    protected int getLayoutId() {
        return R.layout.living_room_rank_layout;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The parent is cast to GameLivingRoomHorizontalRankDialog, so a switch to portrait closes
        // the whole dialog instead of laying the list out again. isAdded and the null check keep
        // the cast from running on a detached fragment.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && isAdded() && getParentFragment() != null) {
            ((GameLivingRoomHorizontalRankDialog) getParentFragment()).dismiss();
        }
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

        // This variant hides the empty_pic text, while LivingRoomRankFragment shows it.
        tvPic.setVisibility(View.GONE);
        // loadRankData reads these again, so the values read here only last until the first
        // request.
        roomId = LivingRoomManager.getInstance().getRoomId();
        anchorId = LivingRoomManager.getInstance().getAnchorId();

        // Inflated with a null parent, so the layout params on the header's XML root are not
        // applied.
        View headView = getLayoutInflater().inflate(R.layout.living_rank_head, null);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rankListView.setLayoutManager(mLinearLayoutManager);
        adapter = new LivingRoomGameHorizontalGiftRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(adapter);
        adapter.setOnItemViewClickListener(new LivingRoomGameHorizontalGiftRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RankBean.Data.Rank rank, int position) {
                // Tapping a row opens the user card for that row's udb user id.
                showUserCard(rank.getUdbUserId());
            }
        });
        rankListView.addHeaderView(headView);
        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);
        // Shows the spinner at once. showRankList or showError turns it off when the presenter
        // answers.
        rankListView.setRefreshing(true);

        loadRankData();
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
        // Events that arrive after the fragment is detached are dropped, because a load would
        // touch views and the presenter.
        if (!isAdded()) {
            return;
        }
        //收到事件码 13 时刷新数据
        int code = event.getEventCode();
        if (code == 13) {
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
            LivingRoomHorizontalRankFragment.this.fltNotRank.setVisibility(View.GONE);
            adapter.setRanks(rankList);
            // When the manager's scroll-to-self flag is set, the list jumps so the current user's
            // row sits 200 pixels below the top. The flag is cleared after every result this
            // method handles, so it applies to a single load.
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
        // The retry click reloads the same way a pull-to-refresh does. Here the scroll-to-self
        // flag is left set, unlike in showRankList.
        showErrorView(true, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRankData();
            }
        });
    }

    /**
     * Shows the no-rank panel before loading the avatar. The order matters, because
     * loadAnchorAvatar returns early while that panel is hidden.
     */
    private void showEmptyState() {
        rankListView.setVisibility(View.GONE);
        fltNotRank.setVisibility(View.VISIBLE);
        loadAnchorAvatar();
    }

    private void loadAnchorAvatar() {
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
        // A null room, a null URL or an empty URL leaves the avatar view untouched.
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
        loadRankData();
    }

    private void loadRankData() {
        // The ids are read again on every load, so a refresh after the room changes asks for the
        // current room.
        roomId = LivingRoomManager.getInstance().getRoomId();
        anchorId = LivingRoomManager.getInstance().getAnchorId();
        ((LivingRoomRankPresenterImpl) presenter).loadRankList(roomId, anchorId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the loginSuccess subscriber stops receiving
        // events once the fragment is destroyed.
        EventBusManager.unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the views exist, lets loginSuccess fire while views are still
        // unbound.
        EventBusManager.register(this);
    }

    /**
     * A login made anywhere in the app reloads the list through the same path as a
     * pull-to-refresh.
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
        // When logged in, the tap closes the rank dialog, tracks the click and opens the gift
        // panel. When logged out, it shows a toast and starts the login flow.
        if (UserMgr.getInstance().isLogged()) {
            ((GameLivingRoomHorizontalRankDialog) getParentFragment()).dismiss();
            DataTrackerManager.getInstance().trackEvent("live_rank_gift_click", null);
            // showGiftPanel gets 0 when the landscape state is false and 1 when it is true.
            if (!LivingRoomManager.getInstance().getLandscapeState().getPropertiesValue()) {
                LivingRoomManager.getInstance().showGiftPanel(0);
            } else {
                LivingRoomManager.getInstance().showGiftPanel(1);
            }
        } else {
            ToastUtil.showShort(com.dallevex.nimo.R.string.login_first);
            // The login extras mark this entry as "live_gift" with templateType 1.
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("templateType", 1);
            LoginUtil.startLogin(getActivity(), defaultValue, bundle);
        }
    }
}
