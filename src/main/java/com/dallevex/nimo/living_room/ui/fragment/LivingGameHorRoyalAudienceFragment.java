/*
 * Shows the paged list of royal audience entries for the current room inside a horizontal rank
 * dialog, or an empty panel with the anchor's avatar and a gift button when the first page has no
 * entries. onRefresh and onLoadMore set page and loadedCount, then call loadVipList, whose
 * observer replaces or extends the adapter data, posts the total, and turns further loading on or
 * off. Reloads also come from the first UpdateRankEvent, every LoginSuccessEvent, and a true value
 * on a message-bus channel. The view model is fetched in onCreate, so it exists before
 * onActivityCreated runs the first load.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingVipCountEvent;
import com.dallevex.nimo.event.UpdateRankEvent;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomGameAudienceListAdapter;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingGameTopViewModel;
import com.dallevex.nimo.living_room.ui.widget.GameLivingRoomHorizontalRankDialog;
import com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.calnorel.wup.nimobase.VipBarItem;
import com.dallevex.nimo.repository.living_room.bean.VipBarListRsp;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingGameHorRoyalAudienceFragment extends Fragment
        implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Sent as the payload of the event posted with code 14 when the gift button is clicked.
     */
    private static final int DEFAULT_INDEX = 0;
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
    private long roomId;
    private TextView vipNumText;
    private LivingRoomGameAudienceListAdapter adapter;
    private LivingGameTopViewModel viewModel;
    /**
     * One-based page number: onRefresh resets it to 1, onLoadMore increments it, and a null
     * response for a later page decrements it again.
     */
    private int page = 1;
    private CommonLoaderMoreView loadMoreView;
    /**
     * Ensures UpdateRankEvent triggers at most one refresh per fragment instance; it is never
     * reset.
     */
    private boolean rankReloaded = false;

    private Unbinder unbinder;
    /**
     * Items received since the last refresh, compared with the response total to decide whether
     * more pages exist.
     */
    private int loadedCount = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The room id is read once here, so every later page and refresh uses this room.
        roomId = LivingRoomManager.getInstance().getRoomId();
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.living_room_game_audience_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBusManager.register(this);
        return view;
    }

    /**
     * Required by the listener interface; scrolling needs no handling here.
     */
    @Override
    public void onScrolled(int deltaX, int deltaY, boolean nestScroll) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void livingRoomChange(UpdateRankEvent event) {
        if (event != null && !rankReloaded) {
            //加载数据
            onRefresh();
            rankReloaded = true;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Turning to portrait closes the enclosing dialog; the cast requires the parent fragment
        // to be a GameLivingRoomHorizontalRankDialog.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && isAdded() && getParentFragment() != null) {
            ((GameLivingRoomHorizontalRankDialog) getParentFragment()).dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer is captured here because onLoadMore and the load observer both set its
        // status.
        loadMoreView = (CommonLoaderMoreView) mAudienceList.getLoadMoreFooterView();
        adapter = new LivingRoomGameAudienceListAdapter(true);
        mAudienceList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAudienceList.setRecycleViewAdapter(adapter);
        mAudienceList.setOnLoadMoreListener(this);
        mAudienceList.setOnRefreshListener(this);
        adapter.setHorizontal(true);

        adapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<VipBarItem>() {
            @Override
            public void onItemClick(View view, VipBarItem item, int position) {
                // Opens the user card for the tapped entry's user id.
                showUserCard(item.lUserId);
            }
        });

        tvPic.setVisibility(View.GONE);

        // The observer is bound to this fragment view's lifecycle. Only a true value triggers a
        // reload; null and false are ignored.
        NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                handleRefresh(aBoolean);
            }

            private void handleRefresh(Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    onRefresh();//加载数据
                }
            }
        });
    }

    private void addHeaderIfNeeded() {
        // The header is inflated only when the header container is still empty, so repeated
        // non-empty loads never stack headers.
        if (mAudienceList.getHeaderContainer().getChildCount() == 0) {
            View v = getLayoutInflater().inflate(R.layout.living_show_royal_audience_head, null);
            vipNumText = v.findViewById(R.id.vip_num_text);
            mAudienceList.addHeaderView(v);
            // The count starts at zero and is replaced when a LivingVipCountEvent arrives.
            String num = "0";
            // Text is the formatted-number string followed by a separate suffix string.
            vipNumText.setText(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience_onlist_num), num) + ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience_onlist));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountUpdate(LivingVipCountEvent event) {
        // vipNumText stays null until the header is added, so counts posted before the first
        // non-empty load are ignored.
        if (event != null && vipNumText != null) {
            vipNumText.setText(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience_onlist_num), NumberConvertUtil.formatCount((event.getVipCount()))) + ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience_onlist));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBusManager.unregister(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadedCount = 0;
        loadVipList();
    }

    @Override
    public void onLoadMore() {
        page += 1;
        // The footer shows loading until the load observer sets it to GONE.
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        loadVipList();
    }

    private void loadVipList() {
        // Observes the view model's result with the fragment itself as lifecycle owner, not the
        // view lifecycle.
        viewModel.loadVipBarList(roomId, page).observe(this, new Observer<VipBarListRsp>() {
            @Override
            public void onChanged(VipBarListRsp vipBarListRsp) {
                handleVipList(vipBarListRsp);
            }

            private void handleVipList(VipBarListRsp vipBarListRsp) {
                if (vipBarListRsp != null) {
                    // Only an empty or null list on page 1 shows the empty panel; an empty later
                    // page goes to the else branch and appends nothing.
                    if ((vipBarListRsp.getVVipList() == null || vipBarListRsp.getVVipList().size() == 0) && page == 1) {
                        showEmptyState(true);
                    } else {
                        // The header is added before the count is posted, so onVipCountUpdate
                        // finds vipNumText set and shows the total.
                        addHeaderIfNeeded();
                        showEmptyState(false);
                        EventBusManager.post(new LivingVipCountEvent(vipBarListRsp.iTotal));
                        if (vipBarListRsp.getVVipList() != null) {
                            appendVipItems(vipBarListRsp.getVVipList());
                            loadedCount += vipBarListRsp.getVVipList().size();
                            // For example, a total of 45 with 20-item pages leaves loading enabled
                            // at 20 and 40, and disables it at 45.
                            mAudienceList.setLoadMoreEnabled(loadedCount < vipBarListRsp.getITotal());
                        }
                    }
                } else if (page == 1) {
                    showEmptyState(true);
                } else {
                    // A failed later page rolls the counter back, so the next onLoadMore requests
                    // that page again.
                    page--;
                }
                // The refresh spinner and footer are cleared on every outcome, including the empty
                // and failed cases.
                mAudienceList.setRefreshing(false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            }
        });
    }

    private void appendVipItems(List<VipBarItem> list) {
        // Page 1 replaces the adapter data so a refresh drops old rows; later pages append.
        if (page == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
    }

    private void showEmptyState(boolean emptyState) {
        fltNotRank.setVisibility(emptyState ? View.VISIBLE : View.GONE);
        mAudienceList.setVisibility(emptyState ? View.GONE : View.VISIBLE);
        if (emptyState) {
            emptyLayout.setBackground(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.rank_empty_night_dialog));
            // This must run after the visibility change above, because updateAnchorAvatar only
            // loads the image while the empty panel is visible.
            updateAnchorAvatar();
        }
    }

    private void showUserCard(long userId) {
        // The card is not shown when the host activity is unavailable.
        if (CommonViewUtil.isActivityUnavailable(getActivity())) {
            return;
        }
        UserCardDialog mUserCardDialog = UserCardDialog.newInstance(userId, "from_show_audience");
        // The dialog is shown through the child fragment manager, and only when canShowIn accepts
        // the activity.
        if (mUserCardDialog.canShowIn(getActivity())) {
            mUserCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    private void updateAnchorAvatar() {
        RoomBean mRoomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
        // The avatar is loaded only for a room bean with a non-empty avatar URL and while the
        // empty panel is showing.
        if (mRoomBean != null && mRoomBean.getAnchorAvatarUrl() != null && !mRoomBean.getAnchorAvatarUrl().equals("") && fltNotRank.getVisibility() == View.VISIBLE) {
            ImageLoadManager.getInstance().with(getContext()).url(((RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue()).getAnchorAvatarUrl()).into(ivAvatar);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so fragments of the same activity share this view model.
        viewModel = ViewModelProviders.of(getActivity()).get(LivingGameTopViewModel.class);
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        // After login the list is reloaded from page 1.
        onRefresh();
    }

    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        // Signed-out users get a toast and the login screen, with extras naming the gift entry
        // point, and the click goes no further.
        if (!UserMgr.getInstance().isLogin()) {
            ToastUtil.showShort(com.dallevex.nimo.R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("templateType", 1);
            LoginUtil.startLogin(getActivity(), 0, bundle);
            return;
        }
        DataTrackerManager.getInstance().onEvent("live_rank_gift_click", null);
        // The gift switch is set to 1 when the switch property is true and 0 otherwise.
        LivingRoomManager.getInstance().setGiftSwitch((Boolean) LivingRoomManager.getInstance().getGiftSwitchProperty().getPropertiesValue() ? 1 : 0);
        EventBusManager.post(new EventCenter<>(14, Integer.valueOf(DEFAULT_INDEX)));
        // After the gift event is posted, the enclosing rank dialog closes.
        if (getParentFragment() != null) {
            ((GameLivingRoomHorizontalRankDialog) getParentFragment()).dismiss();
        }
    }

    /**
     * Required by the listener interface; state changes need no handling here.
     */
    @Override
    public void onStateChanged(int state) {
    }
}
