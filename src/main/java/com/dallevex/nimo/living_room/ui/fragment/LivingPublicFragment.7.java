package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.CenterAlignImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.HideRewardPopEvent;
import com.dallevex.nimo.impl.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.impl.notice.AbsNotice;
import com.dallevex.nimo.impl.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.FanUpgradeTipsHelper;
import com.dallevex.nimo.living_room.ui.presenter.LivingPublicPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GameMessageFilter;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.roombetservant.QueryRoomBetRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.network.websocket.WebSocketFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;

public class LivingPublicFragment extends LivingRoomBaseFragment<ILivingPublicFragmentView, LivingPublicPresenterImpl> implements ILivingPublicFragmentView, View.OnClickListener , WebSocketFactory.WebSocketConnectErrorListener {

    @BindView(1979909002)
    RelativeLayout mLivingPublicContainer;

    @BindView(1979909272)
    RecyclerView mRecyclerViewQuickChat;

    private QuickChatAdapter quickChatAdapter;
    private Runnable fadeRunnable;

    private long roomId;
    private LinearLayoutManager layoutManager;

    private ChatRoomViewModel chatRoomViewModel;
    private DailyRewardViewModel dailyRewardViewModel;
    private FansViewModel fansViewModel;

    @BindView(1979909070)
    FansBadgeView llt_fbv;

    @BindView(1979908754)
    ImageView ivFansGroup;

    @BindView(1979909445)
    ViewStub followNoticeViewStub;

    private View adBannerView;

    private LivingRoomChatAdapter chatAdapter;

    private RoomBean roomBean;

    private boolean isFirstLoad = false;

    private Runnable delayedTask;

    @BindView(1979908187)
    ViewStub view_stub_bet_banner;

    private View bottomBarView;

    FrameLayout betBannerLayout;
    ImageView betBannerIcon,betBannerCloseButton;
    TextView bannerTitleText,countTextView;

    @BindView(1979908367)
    ViewStub fan_upgrade_tips_view_stub;

    private int bannerIndex = 0;

    private void setupQuickChat() {
        quickChatAdapter = new QuickChatAdapter(getActivity());
        quickChatAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String data, int position) {
                // The ViewModel is scoped to the activity, so this is the same instance other
                // fragments of the room get.
                BarrageViewModel barrageViewModel = ViewModelProviders.of(getActivity()).get(BarrageViewModel.class);
                barrageViewModel.sendCommentMessage(getContext(), data, roomId);
                if (UserMgr.getInstance().hasUserInfo()) {
                    // Only for a logged-in user, posting null clears the quick chat list. The
                    // observer below then hides the row.
                    NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).setValue(null);
                }
            }
        });
        if (NightShiftManager.getInstance().isNightMode()) {
            quickChatAdapter.setBackgroundRes(2131232150);
        }
        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Posts null to clear the quick chat row, but only while the row and its adapter still
        // exist.
        fadeRunnable = () -> {
            if (mRecyclerViewQuickChat != null && LivingPublicFragment.getQuickChatAdapter(LivingPublicFragment.this) != null) {
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).setValue(null);
            }
        };
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class)
                .bindObserver(this, quickChats -> {
                    if (quickChats != null && !quickChats.isEmpty()) {
                        LivingPublicFragment.getQuickChatAdapter(LivingPublicFragment.this).setData(quickChats);
                        // New suggestions stay hidden while the keyboard is up. isFirstLoad holds
                        // the last keyboard state.
                        mRecyclerViewQuickChat.setVisibility(isFirstLoad ? View.GONE : View.VISIBLE);
                    } else {
                        LivingPublicFragment.getQuickChatAdapter(LivingPublicFragment.this).clearData();
                        mRecyclerViewQuickChat.setVisibility(View.GONE);
                        // The empty or null case also resets the manager's position to
                        // Integer.MIN_VALUE.
                        QuickChatManager.getInstance().setPosition(Integer.MIN_VALUE);
                    }
                });
        NiMoMessageBus.getInstance().getOrCreateObservable("show_keyboard_showing", Boolean.class).bindObserver(this, isKeyboardShowing -> {
            if (isKeyboardShowing != null) {
                // Stores the keyboard state, so that later quick chat data keeps the row hidden
                // while the keyboard shows.
                LivingPublicFragment.setFirstLoad(LivingPublicFragment.this, isKeyboardShowing);
                mRecyclerViewQuickChat.setVisibility(isKeyboardShowing ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Notices that arrive before the chat ViewModel exists, or that are null, are dropped.
     */
    public void sendNotice(AbsNotice notice) {
        if (chatRoomViewModel != null && notice != null) {
            chatRoomViewModel.onNotice(notice);
        }
    }

    @Override
    protected int getLayoutId() {
        return 1979974046;
    }

    @Override
    protected View getLoadingTargetView() {
        return mLivingPublicContainer;
    }

    @Override
    protected void onNetworkStateChanged(int networkState) {}

    @Override
    protected void onNetworkAvailable() {}

    /**
     * Copies the adapter's current notices into the ViewModel so they are kept apart from the
     * adapter. It does nothing until both the ViewModel and the adapter exist.
     */
    public void syncChatAdapterState() {
        if (chatRoomViewModel != null) {
            if(chatAdapter != null){
                chatRoomViewModel.extraList = chatAdapter.copyNotices();
            }
        }
    }

    /**
     * Counts as at the bottom when the last item is visible or when nothing is laid out yet (-1),
     * which covers an empty list. With 10 items, a last visible position of 9 is the bottom and 8
     * is not.
     */
    private boolean isChatAtBottom() {
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        return lastVisiblePosition == chatAdapter.getItemCount()-1 || lastVisiblePosition == -1;
    }

    /**
     * Runs only when the helper allows it for this room. After one inflation the stub is dropped
     * and the room is marked shown, so a later call in the same view does nothing.
     */
    private void showFanUpgradeTips(BadgeBaseInfoView badgeInfoInfoView) {
        if(!FanUpgradeTipsHelper.getInstance().shouldShow(roomId,badgeInfoInfoView)){
            return;
        }
        if(fan_upgrade_tips_view_stub != null){
            bottomBarView = fan_upgrade_tips_view_stub.inflate();
            bottomBarView.setVisibility(View.VISIBLE);
            // Either the current/next badge pair or the first-charge guide with the anchor's avatar
            if(BlackCardManager.Companion.getInstance().isFirstCharge() && ABTestManager.getInstance().isFansFirstChargeFeatureEnabled()){
                ViewStub dobuleBadgeInfoStub = bottomBarView.findViewById(1979909179);
                View doubleBadgeInfoViewStubCon = dobuleBadgeInfoStub.inflate();
                FansBadgeView mFansNextBadgeView = doubleBadgeInfoViewStubCon.findViewById(1979908371);
                mFansNextBadgeView.setLeftIcon(badgeInfoInfoView.leftBadgeIconV2);
                // The upper badge previews the next level with status 1, and the lower one keeps
                // the current level and status. For level 5 the upper badge and the text both read
                // "Lv.6".
                mFansNextBadgeView.bindBadge(badgeInfoInfoView.level+1,badgeInfoInfoView.badgeName,badgeInfoInfoView.badgeIcon,1,true);
                FansBadgeView mFansBadgeView = doubleBadgeInfoViewStubCon.findViewById(1979908370);
                mFansBadgeView.setLeftIcon(badgeInfoInfoView.leftBadgeIconV2);
                mFansBadgeView.bindBadge(badgeInfoInfoView.level,badgeInfoInfoView.badgeName,badgeInfoInfoView.badgeIcon,badgeInfoInfoView.status,true);
                String fan_club_upgrade_3016 = getString(com.dallevex.nimo.libpayment.R.string.fan_club_upgrade_3016);
                String fansBadgeTitle = "Lv."+(badgeInfoInfoView.level+1);
                String  fanUpgradeDescription  = String.format(fan_club_upgrade_3016,fansBadgeTitle);
                TextView upgradeDescription = doubleBadgeInfoViewStubCon.findViewById(1979909877);
                upgradeDescription.setText(fanUpgradeDescription);
                doubleBadgeInfoViewStubCon.findViewById(1979908212).setOnClickListener(this);
                doubleBadgeInfoViewStubCon.findViewById(1979908211).setOnClickListener(this);
            }else{
                ViewStub firstChargeViewStub= bottomBarView.findViewById(1979909263);
                View firstChargeView = firstChargeViewStub.inflate();
                String anchorName = ((RoomBean)LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getAnchorName();
                String anchorAvatar = ((RoomBean)LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getAnchorAvatarUrl();
                if(!TextUtils.isEmpty(anchorAvatar)){
                    ImageView avatarImageView = firstChargeView.findViewById(1979908677);
                    ImageLoadManager.getInstance().with(getContext()).url(anchorAvatar).asCircle().into(avatarImageView);
                }
                ImageView titleImageView = firstChargeView.findViewById(1979909771);
                ImageLoadManager.getInstance().with(getContext()).url("file:///android_asset/anim/fans_first_charge/fans_first_charge.webp").dontAnimate().rectRoundCorner((int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4)).into(titleImageView);
                if(!TextUtils.isEmpty(anchorName)){
                    TextView boldDesc = firstChargeView.findViewById(1979909492);
                    boldDesc.setText(anchorName);
                }
                firstChargeView.findViewById(1979908210).setOnClickListener(this);
                firstChargeView.findViewById(1979908209).setOnClickListener(this);
                DataTrackerManager.getInstance().track("sys/pageshow/fancharge/popup",null);
            }
            // A ViewStub can be inflated only once, so clearing the field stops a second pass from
            // inflating it again.
            fan_upgrade_tips_view_stub = null;
            FanUpgradeTipsHelper.getInstance().markShown(roomId);
            LivingRoomDataTracker.trackFanBubbleSee(badgeInfoInfoView.level);
        }

    }

    /**
     * Flips between the fan badge and the fan group icon. It runs only when badge info is loaded,
     * showActivityTaskPage is 2 and a fan club level view exists. Any other state leaves both
     * views untouched.
     */
    private void animateFansGroup(final boolean show) {
        if (fansViewModel == null) {
            fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        }
        BadgeBaseInfoView badgeBaseInfoView = fansViewModel.badgeBaseInfoData.getValue();
        if (badgeBaseInfoView == null) {
            return;
        }
        if (badgeBaseInfoView.showActivityTaskPage != 2) {
            return;
        }
        if (badgeBaseInfoView.fanClubLevelView == null) {
            return;
        }
        final BadgeBaseInfoView info = badgeBaseInfoView;
        View in = (show ? llt_fbv : ivFansGroup);
        View out = (show ? ivFansGroup : llt_fbv);

        final ObjectAnimator inAnimator;
        final ObjectAnimator outAnimator;
        // The view being hidden turns from 0 to 90 degrees, edge-on, before the swap. The other
        // view then turns back from 90 to 0, so the change of visibility and icon is never seen
        // face-on. Each half takes 200 ms, 400 ms in all.
        outAnimator = ObjectAnimator.ofFloat(in, View.ROTATION_Y, 0f, 90f).setDuration(200);
        inAnimator = ObjectAnimator.ofFloat(out, View.ROTATION_Y, 90f, 0f).setDuration(200);
        outAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When show is true the badge goes invisible and the group icon appears with the
                // level icon loaded. When false the reverse holds and no icon is loaded.
                llt_fbv.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
                ivFansGroup.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                if (show) {
                    ImageLoadManager.getInstance().with(getContext()).url(info.fanClubLevelView.icon)
                            .into(ivFansGroup);
                }
                // The second half starts only after the first ends, so the two rotations never
                // overlap.
                inAnimator.start();
            }
        });
        outAnimator.start();
    }

    private void hideActivityChrome() {
        if (getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity)getActivity()).showFollowDialog(true);
        }
    }

    /**
     * The first call inflates and binds the notice. Later calls only make the same view visible
     * again. Tracking and the stored timestamp run on every call.
     */
    private void showFollowNotice() {
        if(adBannerView!=null){
            adBannerView.setVisibility(View.VISIBLE);
        }else if(followNoticeViewStub != null){
            adBannerView = followNoticeViewStub.inflate();
            followNoticeViewStub = null;
            adBannerView.setVisibility(View.VISIBLE);
            TextView followTips = adBannerView.findViewById(1979909864);
            ImageView anchorAvatar = adBannerView.findViewById(1979908682);
            if (roomBean != null){
                ImageLoadManager.getInstance().with(getContext()).url(roomBean.anchorAvatarUrl).into(anchorAvatar);
            }
            Drawable drawable = getResources().getDrawable(huya.com.libcommon.R.drawable.living_assembly_go_icon);
            drawable.setBounds(0, 0, ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp16), ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp16));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.not_open_notification_bubble_tips1));
            // The trailing '-' is a placeholder character. The span covers exactly that last
            // character (length-1 to length) and draws the 16dp icon in its place, after a space.
            spannableStringBuilder.append(' ').append('-');
            CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
            spannableStringBuilder.setSpan(span, spannableStringBuilder.length()-1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            followTips.setText(spannableStringBuilder);
            adBannerView.setOnClickListener(this::onOpenBroadcastGuide);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("udbid", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()));
        params.put("category_id", String.valueOf(LivingRoomManager.getInstance().getPendingAnchorId()));
        DataTrackerManager.getInstance().track("show/open_live_broadcast_guide", params);
        // Records when the tip was last shown, in epoch milliseconds, under the
        // "living_preference" file.
        SharedPreferenceManager.putLong("living_preference", "notice_permission_chat_tips_time", System.currentTimeMillis());
    }

    @Override
    public void onLiveRoomView(LiveRoomView ddUserLiveRoomView, int offset) {
        EventBusManager.postIfHasSubscriber(new EventCenter<>(14, 1));

        if (isAdded()) {
            if (getActivity() instanceof LivingRoomActivity) {
                ((LivingRoomActivity) getActivity()).showPushRecommendRoomIfNeeded(ddUserLiveRoomView, offset);
            }
        }

    }

    @Override
    protected void loadData() {

        addDisposable(fullScreenProperty.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean inBackground) throws Exception {
                // A null emission leaves the background flag unchanged but still reaches the
                // reward pop check.
                if (inBackground != null) {
                    LivingPublicFragment.setInBackground(LivingPublicFragment.this, inBackground);
                }
                if (isAdded() && LivingPublicFragment.isTaskRunning(LivingPublicFragment.this)) {
                    hideRewardPop(new HideRewardPopEvent());
                }
            }
        }));
        FragmentActivity activity = getActivity();

        addDisposable(LivingRoomManager.getInstance().getUnreadCountProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer unreadCount) throws Exception {
                // Only a count of exactly 0 triggers the click. Setting it to -1 right away moves
                // the value off 0.
                if (unreadCount == 0 && isAdded()) {
                    LivingRoomManager.getInstance().setUnreadCount(-1);
                    presentClick();
                }
            }
        }));


        // Scrolls the chat list to its last message
        addDisposable(LivingRoomManager.getInstance().getChatScrollProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isDraw) throws Exception {
                // Auto-scroll is skipped while the lottery state is active, while the display
                // property reads true, and once the fragment is detached.
                if (!LivingPublicFragment.isLotteryActiveState(LivingPublicFragment.this)
                        && !(Boolean) LivingPublicFragment.getDisplayProperty().getPropertiesValue() && isAdded()) {
                    // Math.max keeps the target at 0 when the list is empty, so the scroll never
                    // receives -1. With 25 items it scrolls to 24, with 0 items to 0.
                    int position = Math.max(LivingPublicFragment.getChatAdapter(LivingPublicFragment.this).getItemCount() - 1, 0);
                    LivingPublicFragment.getLayoutManager(LivingPublicFragment.this).scrollToPositionWithOffset(position, 0);
                }
            }
        }));


        // The chat ViewModel is created only for a live activity, which is why sendNotice and
        // syncChatAdapterState check it for null.
        if (!CommonViewUtil.isActivityDestroyed(activity)) {
            chatRoomViewModel = ViewModelProviders.of(activity).get(ChatRoomViewModel.class);
            chatRoomViewModel.setMessageFilter(new GameMessageFilter());
        }

        postTask(() -> loadRoomData());

        if (activity != null) {
            dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
            dailyRewardViewModel.getTreasureBeanLiveData().observe(this, new Observer<LivingTreasureBean>() {
                @Override
                public void onChanged(LivingTreasureBean livingTreasureBean) {
                    LivingPublicFragment.setTreasureBean(LivingPublicFragment.this, livingTreasureBean);
                    LivingPublicFragment.resetRoomState(LivingPublicFragment.this);
                }
            });
        }
    }

    @Override
    public void onRoomBetLoaded(QueryRoomBetRsp queryRoomBetRsp) {
        // The stub is inflated on the first response only. Later responses reuse the same views.
        if (view_stub_bet_banner != null) {
            betBannerLayout = (FrameLayout) view_stub_bet_banner.inflate();
            betBannerIcon = betBannerLayout.findViewById(1979908186);
            betBannerCloseButton = betBannerLayout.findViewById(1979908185);
            bannerTitleText = betBannerLayout.findViewById(1979908188);
            view_stub_bet_banner = null;
        }
        if (betBannerLayout != null) {
            setBottomBannerVisibility(true);
            ImageLoadManager.getInstance().with(getContext()).url(queryRoomBetRsp.icon).into(betBannerIcon);
            // Integer division drops the remainder: a leftDrawTime of 90500 gives a countdown of
            // 90.
            startBetCountdown(queryRoomBetRsp.leftDrawTime / 1000L);
            // Listeners are set again on every response, so clicks always act on the latest
            // response.
            betBannerLayout.setOnClickListener(iv -> onBetRedirect(queryRoomBetRsp, iv));
            betBannerCloseButton.setOnClickListener(iv -> {
                onHideBottomBanner(iv);
            });

        }
    }
}
