/*
 * Shows a ranking list in a pull-to-refresh list, an empty-state layout with a blurred-style
 * background image, and a bottom bar with the signed-in user's own rank or a login prompt.
 * onViewReady binds the views, then initViews creates the view model and adapter, attaches
 * LiveData observers, registers rank listeners and starts a refresh. Refreshes and pushed rank
 * changes go to LivingRankViewModel, whose LiveData results come back through showRankList,
 * showLoadError and refreshSelfRank. A mystery-mode feature can replace the user's name and avatar
 * and is toggled from a switch in the bottom bar. Subclasses supply the list adapter and the
 * jumpToRank action.
 */
package com.dallevex.nimo.component.rank.ui.fragment.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.base.BaseViewPagerFragment;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowFrameLayout;
import com.dallevex.nimo.component.rank.R;
import com.dallevex.nimo.component.rank.repository.bean.RankBean;
import com.dallevex.nimo.component.rank.ui.adapter.BaseRankAdapter;
import com.dallevex.nimo.component.rank.ui.dialog.OpenMysteryConfirmDialog;
import com.dallevex.nimo.component.rank.ui.viewmodel.LivingRankViewModel;
import com.dallevex.nimo.component.rank_api.IMysteryApi;
import com.dallevex.nimo.component.rank_api.RankFeatureSdk;
import com.dallevex.nimo.component.rank_api.listener.ICurrentRankChangeListener;
import com.dallevex.nimo.component.rank_api.listener.IRankChangeListener;
import com.dallevex.nimo.entity.transdown.TransDownRankChangeRsp;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.live_api.info.RoomInfo;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimorank.CurrentLiveRankRsp;
import com.calnorel.wup.nimorank.UserRankInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment中显示主播的排行榜
 */
public abstract class BaseLivingRankFragment extends BaseViewPagerFragment implements OnRefreshListener, IRankChangeListener, ICurrentRankChangeListener {
    protected SnapPlayRecyclerView rankListView;
    protected RelativeLayout notRankLayout;
    protected TextView giftButton;

    /**
     * Container returned by getLoadingTargetView, so loading and error overlays cover this view.
     */
    protected View rootView2;
    protected LivingRankViewModel viewModel;
    /**
     * Signed-in user's own rank entry, written by the personal-info observer; null is shown as
     * unranked ("--") by refreshSelfRank.
     */
    protected UserRankInfo userRankInfo;
    protected BaseRankAdapter rankAdapter;
    /**
     * Cleared after the first non-empty list is shown, so the initial scroll to the ranked offset
     * happens only once per fragment instance.
     */
    protected boolean isFirstLoad = true;
    /**
     * Starts true and is not changed here; it gates onRankChanged, the loadRank call in onRefresh
     * and the current-rank observer.
     */
    protected boolean isNotVisibleToUser = true;
    protected ImageView backgroundImageView;


    protected ShadowFrameLayout bottomTipLayout;
    protected ShadowFrameLayout contributeBottomTipLayout;
    protected TextView selfJoinTextView;
    protected TextView contentTextView;
    protected TextView diamondTextView;
    protected TextView rankTextView;
    protected TextView nameTextView;
    protected TextView tipTextView;
    protected TextView goTextView;
    protected AvatarView avatarView;
    protected ImageView mysterySwitchView;

    @Override
    protected View getLoadingTargetView() {
        return rootView2;
    }

    /**
     * With mystery mode open the avatar shows the mystery image with a 2dp border, otherwise the
     * user's avatar and crown with no border. Does nothing while info is null or the avatar view
     * is not yet bound.
     */
    private void refreshAvatar(@Nullable UserInfo info) {
        if (info != null && avatarView != null) {
            IMysteryApi mysteryApi = FeatureManager.getFeature(IMysteryApi.class);
            if (mysteryApi.isMysteryOpen()) {
                avatarView.setMysteryAvatar(mysteryApi.mysteryAvatarUrl(false));
                avatarView.setBorderWidth(ResourceUtils.getDimensionPixelSize2(R.dimen.dp2));
            } else {
                avatarView.setAvatarAndCrown(info.avatarUrl, info.dynamicAvatarBoxUrl);
                avatarView.setBorderWidth(ResourceUtils.getDimensionPixelSize2(R.dimen.dp0));
            }
        }
    }

    /**
     * The switch is visible only when isMystery is true and a user is signed in, and its icon
     * reflects whether mystery mode is open. It uses mysterySwitchView directly, so it must run
     * after initBottomTipViews.
     */
    private void refreshMysterySwitch() {
        IMysteryApi mysteryApi = FeatureManager.getFeature(IMysteryApi.class);
        if (mysteryApi.isMystery() && UserMgr.getInstance().hasUserInfo()) {
            mysterySwitchView.setVisibility(View.VISIBLE);
            if (mysteryApi.isMysteryOpen()) {
                mysterySwitchView.setImageResource(R.drawable.icon_mystery_switch_opened);
            } else {
                mysterySwitchView.setImageResource(R.drawable.icon_mystery_switch_open);
            }
        } else {
            mysterySwitchView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early without touching the view when no user is signed in. With mystery mode open
     * the mystery name replaces the nickname.
     */
    private void refreshNameText() {
        String text;
        UserInfo info = UserMgr.getInstance().getUserInfo();
        if (info == null) {
            return;
        } else {
            // The appended " s" gives a placeholder last character for the gender icon; nickname
            // "Ann" becomes "Ann s" and the span covers index 4 to 5.
            text = info.nickName + " s";
        }
        IMysteryApi mysteryApi = FeatureManager.getFeature(IMysteryApi.class);
        if (mysteryApi.isMysteryOpen()) {
            nameTextView.setText(mysteryApi.mysteryName());
        } else {
            // 最后一个字符替换为性别图标
            nameTextView.setText(TextHelper.createImageSpanFromResource(text, getSexIcon(info.sex),
                    R.dimen.dp12, R.dimen.dp12, text.length() - 1, text.length()));
        }
    }

    /**
     * Maps sex 1 to the male icon and 2 to the female icon; any other value, including 0, falls
     * back to the other icon.
     */
    public static int getSexIcon(int sex) {
        if (sex == 1) {
            return R.drawable.ic_male;
        }
        if (sex == 2) {
            return R.drawable.ic_female;
        }
        return R.drawable.ic_user_info_other;
    }

    /**
     * Binds the children of both bottom bars: contributeBottomTipLayout holds the user's own row,
     * bottomTipLayout holds the login prompt. Both bars' buttons route to jumpToRank.
     */
    private void initBottomTipViews() {
        rankTextView = contributeBottomTipLayout.findViewById(R.id.tv_rank);
        nameTextView = contributeBottomTipLayout.findViewById(R.id.tv_name);
        tipTextView = contributeBottomTipLayout.findViewById(R.id.tv_tip);
        goTextView = contributeBottomTipLayout.findViewById(R.id.tv_go);
        mysterySwitchView = contributeBottomTipLayout.findViewById(R.id.iv_mystery_switch);
        diamondTextView = contributeBottomTipLayout.findViewById(R.id.tv_diamond);
        avatarView = contributeBottomTipLayout.findViewById(R.id.avatar);
        selfJoinTextView = bottomTipLayout.findViewById(R.id.tv_self_join);
        contentTextView = bottomTipLayout.findViewById(R.id.tv_content);
        contentTextView.setText(ResourceUtils.getString2(R.string.liveroom_login));
        selfJoinTextView.setText(ResourceUtils.getString2(R.string.liveroom_leaderboard3));
        selfJoinTextView.setOnClickListener(this::onRefreshClick);
        goTextView.setOnClickListener(this::onJoinClick);

        // Full-screen rooms get a dark bar background and light text instead of the layout's
        // defaults.
        if (LiveFeatureSdk.isRoomFullScreen()) {
            bottomTipLayout.getShadowBuilder().backgroundColor(ResourceUtils.getColor2(R.color.color_333333));
            contributeBottomTipLayout.getShadowBuilder().backgroundColor(ResourceUtils.getColor2(R.color.color_333333));
            tipTextView.setTextColor(ResourceUtils.getColor2(R.color.color_f0ffffff));
            nameTextView.setTextColor(ResourceUtils.getColor2(R.color.color_f0ffffff));
            contentTextView.setTextColor(ResourceUtils.getColor2(R.color.color_f0ffffff));
        }

        IMysteryApi mysteryApi = FeatureManager.getFeature(IMysteryApi.class);
        if (mysteryApi != null) {
            // Bound to this fragment's view lifecycle. Every mystery toggle redraws the name, switch,
            // avatar and list rows, since rows may render mystery identities.
            mysteryApi.observeMysteryOpen().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isOpen) {
                    refreshNameText();
                    refreshMysterySwitch();
                    refreshAvatar(UserMgr.getInstance().getUserInfo());
                    if (rankAdapter != null) {
                        rankAdapter.notifyDataSetChanged();
                    }
                }
            });

            // Opens a confirm dialog seeded with the current open state; on confirm the status is
            // switched, and the new value returns through the observer above, which redraws the
            // bar.
            mysterySwitchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenMysteryConfirmDialog dialog = OpenMysteryConfirmDialog.newInstance(
                            FeatureManager.getFeature(IMysteryApi.class).isMysteryOpen());
                    dialog.setConfirmListener(new OpenMysteryConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(boolean isDiscard) {
                            FeatureManager.getFeature(IMysteryApi.class).switchMysteryStatus(isDiscard);
                        }
                    });
                    dialog.show(getChildFragmentManager(), "OpenMysteryConfirmDialog");
                }
            });
        }

        // First fill of the bottom bar, done only after every bar view is bound.
        refreshSelfRank();
    }

    /**
     * Uses the room's avatar URL as the empty-state background. The image loads only when the URL
     * is non-null, non-empty and the empty-state layout is already visible; otherwise the image
     * view is left as is.
     */
    protected void loadBackground() {
        String url = "";
        RoomInfo roomInfo = LiveFeatureSdk.getRoomInfoLiveData().getValue();
        if (roomInfo != null) {
            url = roomInfo.avatarUrl;
        }
        if (url != null && !url.equals("") && notRankLayout.getVisibility() == View.VISIBLE) {
            ImageLoadManager.getInstance().with(getContext()).url(url).into(backgroundImageView);
        }
    }

    /**
     * 收到排行榜变化通知时刷新列表
     *
     * @param list 排行榜变化通知
     */
    @Override
    public void onRankChanged(TransDownRankChangeRsp list) {
        // Pushes arriving while the fragment is detached are dropped, since the list view may not
        // be usable.
        if (!isAdded()) {
            return;
        }

        if (isNotVisibleToUser) {
            return;
        }
        // Starts the list's refresh rather than patching rows, so the whole list is reloaded.
        rankListView.autoRefresh();
    }

    /**
     * No-op when the activity is finishing or gone; otherwise opens the card tagged with the
     * "from_game_rank" source.
     */
    protected void showUserCard(long uid, boolean isAnchor) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        LiveFeatureSdk.showUserCard(getActivity(), uid, "from_game_rank", isAnchor);
    }

    /**
     * A non-empty list hides loading, shows the list, hides the empty layout and hands the rows to
     * the adapter; null or empty shows the empty layout instead.
     */
    public void showRankList(List<UserRankInfo> userRankInfos) {
        if (userRankInfos != null && userRankInfos.size() > 0) {
            hideLoading();
            if (rankListView.getVisibility() != View.VISIBLE) {
                rankListView.setVisibility(View.VISIBLE);
            }

            notRankLayout.setVisibility(View.GONE);
            rankAdapter.setData(userRankInfos);
            if (isFirstLoad) {
                ((LinearLayoutManager) rankListView.getLayoutManager()).scrollToPositionWithOffset(rankAdapter.getRankCount(), 200);
                isFirstLoad = false;
            }
        } else {
            showNotRankLayout();
        }
    }

    /**
     * The empty layout must be made visible before loadBackground, which skips loading while that
     * layout is hidden.
     */
    private void showNotRankLayout() {
        rankListView.setVisibility(View.GONE);
        notRankLayout.setVisibility(View.VISIBLE);
        loadBackground();
    }

    private void onJoinClick(View v) {
        jumpToRank();
    }

    private void onRefreshClick(View v) {
        jumpToRank();
    }

    /**
     * Only device type 1 reacts to the gift button; any other type ignores the click.
     */
    private void onGiftClick(View v) {
        if (NiMoAppApi.getDeviceType() == 1) {
            jumpToRank();
        }
    }

    /**
     * 刷新自己的排行榜状态
     */
    protected void refreshSelfRank() {
        bottomTipLayout.setVisibility(View.GONE);
        contributeBottomTipLayout.setVisibility(View.GONE);

        if (NiMoAppApi.getDeviceType() == 3) {
            return;
        }

        if (!UserMgr.getInstance().hasUserInfo()) {
            bottomTipLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Unranked means no entry, rankStatus 1, or zero score. Unranked shows "--" with the tip
        // and go button; ranked shows the rank and score, e.g. rank 5 and score 1200.7 display as
        // "5" and "1200" because the score is cast to int.
        boolean unRank = userRankInfo == null || userRankInfo.rankStatus == 1 || userRankInfo.score == 0;
        String rankStr = "--";
        if (!unRank && userRankInfo != null) {
            rankStr = "" + userRankInfo.rank;
            int diamond = (int) userRankInfo.score;
            diamondTextView.setText(diamond + "");
        }
        refreshAvatar(UserMgr.getInstance().getUserInfo());
        refreshNameText();

        rankTextView.setText(rankStr);
        contributeBottomTipLayout.setVisibility(View.VISIBLE);

        if (!unRank) {
            diamondTextView.setVisibility(View.VISIBLE);
            goTextView.setVisibility(View.GONE);
            tipTextView.setVisibility(View.GONE);
        } else {
            diamondTextView.setVisibility(View.GONE);
            goTextView.setVisibility(View.VISIBLE);
            tipTextView.setVisibility(View.VISIBLE);
        }

        refreshMysterySwitch();
    }

    /**
     * With an empty adapter the full-screen error overlay appears with a retry that sets the list
     * refreshing and removes the overlay; with rows present only a toast is shown and the rows
     * stay. errorMsg is used only for the overlay.
     */
    public void showLoadError(String errorMsg) {
        if (rankAdapter.getItemCount() == 0) {
            toggleLoadingWithAction(true, errorMsg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rankListView.setRefreshing(true);
                    hideLoading();
                }
            });
        } else {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error));
        }
    }

    /**
     * Only binds views; initViews and initBottomTipViews depend on these references being set
     * first.
     */
    @Override
    protected void onViewReady(View contentView) {
        rankListView = contentView.findViewById(R.id.rank_list_view);
        backgroundImageView = contentView.findViewById(R.id.iv_avatar);
        notRankLayout = contentView.findViewById(R.id.flt_not_rank);
        giftButton = contentView.findViewById(R.id.btn_gift);
        rootView2 = contentView.findViewById(R.id.rank_root);
        contributeBottomTipLayout = contentView.findViewById(R.id.lay_contribute_bottom_tip);
        bottomTipLayout = contentView.findViewById(R.id.lay_bottom_tip);
    }

    /**
     * 接收变化的实时排名信息
     *
     * @param bean 实时排名信息
     */
    @Override
    public void onCurrentRankChanged(CurrentLiveRankRsp bean) {
        // Pushed current-rank data is forwarded only while attached; its result comes back through
        // the current-rank LiveData.
        if (isAdded()) {
            viewModel.onCurrentLiveRankReceived(bean);
        }
    }

    /**
     * The adapter is created before initBottomTipViews, whose mystery observer refreshes it.
     * Observers are tied to the view lifecycle, and autoRefresh runs last so every observer is
     * attached before the first load.
     */
    @Override
    protected void initViews() {
        viewModel = ViewModelProviders.of(this).get(LivingRankViewModel.class);
        loadBackground();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rankListView.setLayoutManager(layoutManager);
        rankAdapter = createAdapter();
        rankListView.setRecycleViewAdapter(rankAdapter);
        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);

        giftButton.setOnClickListener(this::onGiftClick);

        initBottomTipViews();

        viewModel.getRankLiveData().observe(getViewLifecycleOwner(), new Observer<RankBean>() {
            @Override
            public void onChanged(@Nullable RankBean bean) {
                // Every result, success or failure, stops the refresh spinner; a null bean goes to
                // showLoadError.
                rankListView.stopRefresh();
                if (bean != null) {
                    showRankList(bean.data.getRanks());
                } else {
                    showLoadError("");
                }
            }
        });

        viewModel.getCurrentRankLiveData().observe(getViewLifecycleOwner(), new Observer<RankBean>() {
            @Override
            public void onChanged(@Nullable RankBean bean) {
                rankListView.stopRefresh();
                // Current-rank results are rendered only while isNotVisibleToUser is true, though
                // the spinner is still stopped.
                if (!isNotVisibleToUser) {
                    return;
                }

                if (bean != null) {
                    showRankList(bean.data.getRanks());
                } else if (LiveFeatureSdk.getRoomStatus() == -1) {
                    showRankList(null);
                } else {
                    showLoadError("");
                }
            }
        });

        viewModel.getPersonalInfoLiveData().observe(getViewLifecycleOwner(), new Observer<UserRankInfo>() {
            @Override
            public void onChanged(@Nullable UserRankInfo userRankInfo) {
                // Stores the entry in the field so later refreshSelfRank calls, such as mystery
                // toggles or login changes, redraw from it.
                BaseLivingRankFragment.this.userRankInfo = userRankInfo;
                refreshSelfRank();
            }
        });

        // Registered here and removed in onDestroyView, so pushes reach the fragment only while
        // its view exists.
        RankFeatureSdk.instance.addCurrentRankListener(this);
        RankFeatureSdk.instance.addRankListener(this);
        rankListView.autoRefresh();
    }

    /**
     * Target of the join, login-prompt and gift buttons.
     */
    protected abstract void jumpToRank();

    /**
     * Called once per view creation from initViews.
     */
    protected abstract BaseRankAdapter createAdapter();

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RankFeatureSdk.instance.removeCurrentRankListener(this);
        RankFeatureSdk.instance.removeRankListener(this);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
    }

    /**
     * Runs on the main thread: redraws the bottom bar for the new login state at once, then
     * reloads the lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateEvent(LoginStateEvent event) {
        refreshSelfRank();
        onRefresh();
    }

    /**
     * Called by pull-to-refresh and by login changes. loadRank runs only while isNotVisibleToUser
     * is false, while loadCurrentLiveRank runs on every call.
     */
    @Override
    public void onRefresh() {
        if (!isNotVisibleToUser) {
            viewModel.loadRank();
        }
        viewModel.loadCurrentLiveRank();
    }
}
