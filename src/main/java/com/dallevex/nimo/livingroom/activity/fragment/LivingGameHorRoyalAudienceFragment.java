/*
 * Shows the VIP audience of the current room as a paged list, or, when the first page comes back
 * empty, a panel with the anchor's avatar and a gift button. Pages come from the activity-scoped
 * LivingGameTopViewModel by room id and page number; pull-to-refresh, load-more, a login event and
 * true on the VIP message-bus channel lead to loadAudience. The lifecycle callbacks run in order:
 * onCreate gets the view model, onCreateView binds views, onViewCreated builds the adapter, and
 * onActivityCreated reads the room id and loads page 1. Each response also posts a
 * LivingVipCountEvent, which this fragment receives to update the header count.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.homepage.data.event.LoginSuccessEvent;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.livingroom.activity.fragment.show.LivingAnchorInfoDetailDialogFragment;
import com.dallevex.nimo.livingroom.event.LivingVipCountEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.model.impl.LivingGameTopViewModel;
import com.dallevex.nimo.livingroom.serviceapi.response.VipBarItem;
import com.dallevex.nimo.livingroom.serviceapi.response.VipBarListRsp;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomGameAudienceListAdapter;
import com.dallevex.nimo.living_room.ui.widget.GameLivingRoomHorizontalRankDialog;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingGameHorRoyalAudienceFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.audience_list)
    protected SnapPlayRecyclerView mAudienceList;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.flt_not_rank)
    RelativeLayout fltNotRank;
    @BindView(R.id.btn_gift)
    TextView btnGift;
    @BindView(R.id.empty_pic)
    TextView tvPic;
    @BindView(R.id.rlt_empty_dialog)
    RelativeLayout emptyLayout;

    private Unbinder unbinder;
    private LivingGameTopViewModel viewModel;
    private CommonLoaderMoreView loadMoreFooter;
    private LivingRoomGameAudienceListAdapter adapter;

    /**
     * 1-based page number: onRefresh resets it, onLoadMore increments it, and a null response for
     * a later page decrements it again.
     */
    private int page = 1;
    private long roomId;
    /**
     * Items received since the last refresh, compared with the server total to decide whether
     * load-more stays enabled.
     */
    private int loadedCount = 0;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.living_room_game_audience_layout, container, false);
        // The Unbinder is kept so onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        EventBusManager.register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The room id is read once here, before the first load that sends it; later loads reuse
        // this value.
        roomId = LivingRoomManager.getInstance().getRoomId();
        onRefresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer belongs to the list itself; onLoadMore shows it as loading and every response
        // hides it.
        loadMoreFooter = (CommonLoaderMoreView) mAudienceList.getLoadMoreFooterView();
        adapter = new LivingRoomGameAudienceListAdapter(true);
        mAudienceList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAudienceList.setRecycleViewAdapter(adapter);
        mAudienceList.setOnLoadMoreListener(this);
        mAudienceList.setOnRefreshListener(this);
        adapter.setHorizontal(true);
        // A tap opens the detail dialog for that row's user id.
        adapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<VipBarItem>() {
            @Override
            public void onItemClick(View view, VipBarItem item, int position) {
                showAnchorDetail(item.lUserId);
            }
        });

        tvPic.setVisibility(View.GONE);

        // The fragment view is the lifecycle owner. Only a true value reloads, and the parent posts
        // true on every tab change.
        NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean refreshList) {
                if (refreshList != null && refreshList) {
                    onRefresh();
                }
            }
        });
    }

    private void addVipHeader() {
        // The empty-container check keeps repeated responses from stacking headers; the count text
        // starts at 0 and is replaced when a LivingVipCountEvent arrives.
        if (mAudienceList.getHeaderContainer().getChildCount() == 0) {
            View headView = (View) getLayoutInflater().inflate(R.layout.living_show_royal_audience_head, null);
            vipCountText = headView.findViewById(R.id.vip_num_text);
            mAudienceList.addHeaderView(headView);
            vipCountText.setText(String.format(ResourceUtils.getString(R.string.vip_audience_onlist_num), "0") + ResourceUtils.getString(R.string.vip_audience_onlist));
        }
    }

    private TextView vipCountText;

    /**
     * Receives the event loadAudience posts right after addVipHeader, so the header already
     * exists; before any header is added vipCountText is null and the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountUpdate(LivingVipCountEvent event) {
        //更新列表顶部的vip数量值
        if (event != null && vipCountText != null) {
            vipCountText.setText(String.format(ResourceUtils.getString(R.string.vip_audience_onlist_num), NumberConvertUtil.formatNumber(event.getCount())) + ResourceUtils.getString(R.string.vip_audience_onlist));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBusManager.unregister(this);
    }

    @Override
    public void onRefresh() {
        // Starting again at page 1 with a zero count makes the response replace the adapter items
        // instead of appending to them.
        page = 1;
        loadedCount = 0;
        loadAudience();
    }

    @Override
    public void onLoadMore() {
        page++;
        // The response handler sets the footer back to GONE in every branch.
        loadMoreFooter.setStatus(CommonLoaderMoreView.Status.LOADING);
        loadAudience();
    }

    private void loadAudience() {
        viewModel.loadVipBarList(roomId, page).observe(this, new Observer<VipBarListRsp>() {
            @Override
            public void onChanged(@Nullable VipBarListRsp rsp) {
                // Three outcomes: an empty or null list on page 1 shows the empty panel; any other
                // non-null response shows the header and list, posts the total and renders the
                // items; a null response shows the empty panel on page 1 and otherwise steps page
                // back, so the next load-more asks for the same page again, e.g. page 3 fails,
                // page becomes 2, and the next onLoadMore requests 3.
                if (rsp != null) {
                    // An empty list on a later page takes the else branch: it posts the total,
                    // hides the empty panel, appends nothing and leaves loadedCount unchanged.
                    if ((rsp.getVVipList() == null || rsp.getVVipList().size() == 0) && page == 1) {
                        //首页拿到号结果为空就显示空界面的信息
                        setEmptyState(true);
                    } else {
                        //更新列表头部
                        addVipHeader();
                        setEmptyState(false);
                        EventBusManager.post(new LivingVipCountEvent(rsp.iTotal));
                        //渲染vip列表
                        if (rsp.getVVipList() != null) {
                            renderAudience(rsp.getVVipList());
                            loadedCount += rsp.getVVipList().size();
                            // Example: with a total of 45 and pages of 20, 20 and 5 items,
                            // loadedCount becomes 20, 40 and 45, so load-more stays enabled after
                            // the first two pages and turns off after the third.
                            mAudienceList.setLoadMoreEnabled(loadedCount < rsp.getITotal());
                        }
                    }
                } else if (page == 1) {
                    setEmptyState(true);
                } else {
                    page--;
                }

                // Both loading indicators are reset whatever the response was.
                mAudienceList.setRefreshing(false);
                loadMoreFooter.setStatus(CommonLoaderMoreView.Status.GONE);
            }
        });
    }

    private void renderAudience(@NonNull List<VipBarItem> list) {
        // Page 1 replaces the items, so a refresh drops the old rows; later pages append.
        if (page == 1) {
            adapter.setItems(list);
        } else {
            adapter.addItems(list);
        }
    }

    @Override
    public void onFirstPositionTop(int type) {

    }

    @Override
    public void onScroll(int dx, int dy, boolean isBottom) {

    }

    /**
     * loadAnchorAvatar checks fltNotRank visibility, so it runs after the panel is shown. The
     * background is set only when showing.
     */
    private void setEmptyState(boolean isShow) {
        fltNotRank.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mAudienceList.setVisibility(isShow ? View.GONE : View.VISIBLE);
        if (isShow) {
            emptyLayout.setBackground(ResourceUtils.getDrawable(R.drawable.rank_empty_night_dialog));
            loadAnchorAvatar();
        }
    }

    /**
     * 点vip列表的用户条目弹出用户信息
     *
     * @param userId
     */
    private void showAnchorDetail(long userId) {
        // The dialog is shown only for a valid activity and only when shouldExecuteFragmentActions
        // agrees, through the child fragment manager.
        if (!CommonViewUtil.isValidActivity(getActivity())) return;
        LivingAnchorInfoDetailDialogFragment fragment = LivingAnchorInfoDetailDialogFragment.newInstance(userId, "from_show_audience");
        if (fragment.shouldExecuteFragmentActions(getActivity())) {
            fragment.show(getChildFragmentManager(), LivingAnchorInfoDetailDialogFragment.class.getName());
        }
    }

    private void loadAnchorAvatar() {
        com.dallevex.nimo.homepage.data.bean.RoomBean roomBeanGame = (com.dallevex.nimo.homepage.data.bean.RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue();
        // The avatar loads only for a non-empty URL while the empty panel is visible; otherwise
        // ivAvatar keeps whatever it showed before.
        if (roomBeanGame != null && roomBeanGame.getAnchorAvatarUrl() != null && !roomBeanGame.getAnchorAvatarUrl().equals("") && fltNotRank.getVisibility() == View.VISIBLE) {
            ImageLoadManager.getInstance().with(getContext()).url(((com.dallevex.nimo.homepage.data.bean.RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).getAnchorAvatarUrl()).into(ivAvatar);
        }

    }

    /**
     * Request code passed to LoginActivity.
     */
    private static final int REQUEST_LOGIN = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity returns the same view model to every caller in this activity,
        // and it outlives this fragment's view.
        viewModel = ViewModelProviders.of(getActivity()).get(LivingGameTopViewModel.class);
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent loginSuccessEvent) {
        // A login restarts the list from page 1.
        onRefresh();
    }

    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        // A logged-out user gets a toast and the login screen, with the source and business type
        // in the bundle, and the gift flow stops here before any tracking.
        if (!UserMgr.getInstance().isLoggedIn()) {
            ToastUtil.showShort(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("bussiness_type", 1);
            LoginActivity.startFromFragment(this, REQUEST_LOGIN, bundle);
            return;
        }
        //点击跳转到礼物界面
        DataTrackerManager.getInstance().onEvent("live_rank_gift_click", null);
        // The gift dialog type is 1 when the room's state flag is true and 0 otherwise; the event
        // with code 14 is posted before the enclosing rank dialog is closed.
        LivingRoomManager.getInstance().setGiftDialogType((Boolean) LivingRoomManager.getInstance().getStateFlagProperty().getPropertiesValue() ? 1 : 0);
        EventBusManager.post(new EventCenter<>(14, 0));
        if (getParentFragment() != null) {
            ((GameLivingRoomHorizontalRankDialog) getParentFragment()).dismiss();
        }

    }
}
