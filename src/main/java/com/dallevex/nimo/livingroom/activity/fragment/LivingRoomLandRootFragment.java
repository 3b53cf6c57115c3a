/*
 * Runs the landscape layer of a live room. It hosts title, bottom-info, float-view, rank-entrance,
 * guide and live-end fragments, registers most of them as notes with noteManager, and shows or
 * hides them on taps, full-screen changes and bus events. Observers set up in initViewsAndEvents
 * and the EventBus subscribers open the gift, setting, multi-line, quiz, treasure, web and
 * user-report panels; most of these cancel the auto-hide timer and then hide the other note types.
 * The shared state is nodesVisible, the single autoHideRunnable, showLiveEntered and the gift-send
 * throttle time. Fragments must be added before the add*Note calls look them up by tag.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteRootFragment;
import com.dallevex.nimo.livingroom.activity.fragment.landscape.LandBottomRecommendFragment;
import com.dallevex.nimo.livingroom.activity.fragment.landscape.LandChatModeSwitchFragment;
import com.dallevex.nimo.livingroom.activity.fragment.landscape.LandLiveEndRecommendFragment;
import com.dallevex.nimo.livingroom.activity.fragment.landscape.LandViewerRankEntranceFragment;
import com.dallevex.nimo.livingroom.activity.fragment.landscape.LandscapeGuideFragment;
import com.dallevex.nimo.livingroom.activity.fragment.show.LivingLandTreasureIntroFragment;
import com.dallevex.nimo.livingroom.activity.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.event.GiftDialogShowEvent;
import com.dallevex.nimo.livingroom.event.LivingClickEvent;
import com.dallevex.nimo.livingroom.event.LivingSeekEvent;
import com.dallevex.nimo.livingroom.event.RoomLandVisibilityEvent;
import com.dallevex.nimo.livingroom.event.ScreenLockVisibleNodesEvent;
import com.dallevex.nimo.livingroom.event.TimerCutdownEvent;
import com.dallevex.nimo.livingroom.event.VideoQualityEvent;
import com.dallevex.nimo.livingroom.event.VisibleNodesEvent;
import com.dallevex.nimo.livingroom.manager.LivingInputBarManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.animator.ChatRoomLandToolBarAnimator;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.livingroom.viewmodel.BattleViewModel;
import com.dallevex.nimo.livingroom.viewmodel.GiftViewModel;
import com.dallevex.nimo.livingroom.widget.gift.GiftPublicBannerFragment;
import com.dallevex.nimo.livingroom.widget.giftdialog.giftFragment.GiftPanelFragment;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gift sends from the panel and the first-pay listener share one throttle, and every path that
 * changes note visibility cancels the pending auto-hide before acting.
 */
public class LivingRoomLandRootFragment extends LivingRoomNoteRootFragment {
    public static final String TAG = "LivingRoomLandRootFragment";
    public static final int MODE_LANDSCAPE = 1;
    /**
     * Three hide delays: 3000 ms after a timer countdown event, 2500 ms after rotating into
     * landscape, and 5000 ms for the ordinary auto-hide started by startAutoHide.
     */
    private static final long TIMER_HIDE_DELAY = 3000;
    private static final long SHORT_HIDE_DELAY = 2500;
    private static final long AUTO_HIDE_DELAY = 5000;

    /**
     * Created lazily by scheduleAutoHide and set back to null by cancelAutoHide, so a cancel
     * followed by a schedule builds a fresh runnable.
     */
    private Runnable autoHideRunnable = null;
    /**
     * Set by setViewVisible, saved under "visible" and restored on recreation. isNodesVisible ORs
     * it with the root view's actual visibility.
     */
    private volatile boolean nodesVisible;

    /**
     * Passed to the toolbar animator together with the landscape root, and also the container for
     * the title fragment.
     */
    @BindView(R.id.living_adjust_container_root)
    View mAdjustContainer;
    @BindView(R.id.living_landscape_root)
    ConstraintLayout mLandRootContainer;
    /**
     * Holds the bottom-info fragment, the gift panel, the treasure intro and the multi-line panel.
     * It is made clickable only while the gift panel is shown.
     */
    @BindView(R.id.living_landscape_container)
    FrameLayout mNodesContainer;
    @BindView(R.id.gift_public_banner)
    FrameLayout giftPublicBanner;
    /**
     * Set to GONE each time the battle live data emits.
     */
    @BindView(R.id.flt_activity_web)
    FrameLayout fltActivityWeb;
    /**
     * Made visible when event 8001 replaces its content with the full-screen task page.
     */
    @BindView(R.id.fragment_task_webview)
    FrameLayout fragmentTaskWebView;

    /**
     * Created once by initGiftPanel and then hidden or shown rather than recreated, so its target
     * uid is reset on each show.
     */
    private GiftPanelFragment giftPanelFragment;
    private ChatRoomLandToolBarAnimator toolBarAnimator;
    //添加首充
    private LivingShowFirstPayFragment firstPayFragment;
    /**
     * Built in initFirstPayListener and handed to the first-pay fragment only when showFirstPay
     * first creates it.
     */
    private LivingShowFirstPayFragment.IFirstPayListener firstPayListener;
    /**
     * Starts at -1 so the first send always passes the 50 ms gap check. Sends at t and t+30 ms:
     * the second is dropped. A send at t+60 ms goes through.
     */
    private long lastGiftClickTime = -1;
    /**
     * Set after a first-pay gift is sent. The next onResume while visible hides the system UI once
     * and clears it.
     */
    private boolean giftRefreshPending = false;

    /**
     * Created on the first showChatModeSwitch call. Later calls toggle it between shown and
     * hidden.
     */
    private LandChatModeSwitchFragment chatModeSwitchFragment;

    /**
     * Added the first time a configuration change lands in landscape, and never removed here.
     */
    private LandBottomRecommendFragment bottomRecommendFragment;

    /**
     * While true, performOnClick hides the nodes instead of showing them, whatever their current
     * visibility.
     */
    private boolean showLiveEntered = false;

    /**
     * Despite its name, this is a factory. It returns a new instance whose arguments list, under
     * "attachNodeTag", the same tag strings that addLandFragments uses for the title and
     * bottom-info fragments.
     */
    public static LivingRoomLandRootFragment getAttachNodeTags() {
        LivingRoomLandRootFragment fragment = new LivingRoomLandRootFragment();
        String[] nodeTags = new String[]{
                "LivingTitleLandFragment",
                "LivingBottomInfoLandFragment",
        };
        Bundle bundle = new Bundle();
        bundle.putStringArray("attachNodeTag", nodeTags);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Persists nodesVisible so that onViewCreated can restore it after the fragment is
        // recreated.
        super.onSaveInstanceState(outState);
        outState.putBoolean("visible", nodesVisible);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Restores only from a non-null, non-empty bundle. Otherwise nodesVisible keeps its
        // default of false.
        if (null != savedInstanceState && !savedInstanceState.isEmpty()) {
            nodesVisible = savedInstanceState.getBoolean("visible");
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Without a fragment manager, no child fragments, observers or toolbar animator are set
        // up, so the layer stays empty.
        if (getCompatFragmentManager() == null) {
            LogManager.e(TAG, "get fragment manager null");
            return;
        }
        // The animator must exist before any observer calls updateToolBarAnimation. animateToolBar
        // also skips the call when it is null.
        toolBarAnimator = new ChatRoomLandToolBarAnimator(mLandRootContainer, mAdjustContainer);
        addLandFragments();
        // The note registrations look up fragments by the tags addLandFragments just used, so they
        // must follow it. A lookup that yields another type simply registers nothing.
        addBottomInfoNote();
        addTitleNote();
        addFloatViewNote();
        addRankEntranceNote();
        // initObservers also creates the gift panel, so the panel exists before any gift bus
        // message arrives.
        initObservers();
        initLandObservers();
        initFirstPayListener();
    }

    private void initFirstPayListener() {
        firstPayListener = new LivingShowFirstPayFragment.IFirstPayListener() {
            @Override
            public void onSendGift(GiftItem item, int count) {
                //赠送首充礼物
                if (!UserMgr.getInstance().isLoggedIn()) {
                    // A logged-out user is sent to login with request code 52 and business type 1,
                    // and the gift is not sent. The user must tap again after logging in.
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_gift");
                    bundle.putInt("bussiness_type", 1);
                    LoginActivity.startFromFragment(LivingRoomLandRootFragment.this,
                            52, bundle);
                } else {
                    // A null item is ignored. The send additionally requires an attached activity,
                    // at least 50 ms since the last send, and that CommonViewUtil.isValidActivity
                    // returns false for it.
                    if (null != item) {
                        long now = System.currentTimeMillis();
                        FragmentActivity act = getActivity();
                        if (null != act) {
                            if (now - lastGiftClickTime > 50 &&
                                    !CommonViewUtil.isValidActivity(act)) {
                                // The room info must be present, because its property value is
                                // cast to RoomBean for the activity-scoped GiftViewModel.
                                if (LivingRoomManager.getInstance().getRoomInfo() == null) {
                                    return;
                                }
                                ViewModelProviders.of(act).get(GiftViewModel.class)
                                        .sendGift(act, (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue(), item, count, false);
                                // Recording the time applies the throttle. The pending flag makes
                                // onResume re-hide the system UI.
                                lastGiftClickTime = now;
                                giftRefreshPending = true;
                            }
                        }
                    }
                }

            }

            @Override
            public void onDismiss() {
                // Returns early when CommonViewUtil.isValidActivity reports true. Otherwise it
                // hides the first-pay fragment if one was created.
                if (CommonViewUtil.isValidActivity(getActivity())) {
                    return;
                }
                if (null != firstPayFragment) {
                    hideFirstPay();
                }
            }
        };
    }

    @SuppressLint("CheckResult")
    private void initObservers() {
        // Emissions are delivered on the main thread until DESTROY. Each one cancels the pending
        // hide. On true it hides the system UI, restarts the 5 s timer and resizes the toolbar
        // with isLogin true. Then the root view is made visible or invisible to match.
        fullScreenProperty.observeOn(AndroidSchedulers.mainThread())
                .compose(rxFragmentLifeManager.<Boolean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isScreenVisible) throws Exception {
                        cancelAutoHide();
                        if (isScreenVisible) {
                            systemUiHelper.hideSystemUi();
                            startAutoHide();
                            updateToolBarAnimation(true);
                        }
                        setViewVisible(isScreenVisible);
                    }
                });
        // A no-op when the panel already exists. The same method runs again from showGiftPanel.
        initGiftPanel();

        // The payload is ignored: the panel opens on its default tab with target uid 0.
        NiMoMessageBus.get().with("open_gift_dialog", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer integer) {
                        toggleGiftPanel(false);
                    }
                });
        // Only a non-null true opens the panel, and with the package flag set. False and null do
        // nothing.
        NiMoMessageBus.get().with("messagebus_show_gift_package", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (null != aBoolean && aBoolean) {
                            toggleGiftPanel(true);
                        }
                    }
                });
        // Only the value 2 acts. The gift panel is hidden first, so it cannot stay on top of the
        // treasure intro.
        NiMoMessageBus.get().with("show_gift_treasure", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer integer) {

                        if (integer.intValue() == 2) {
                            /*
                             *    展示LandScape的礼物需要先关闭礼物dialog
                             */
                            hideGiftPanel();
                            showTreasureIntro(true);
                        }
                    }
                });
        // Only true opens the quiz panel. There is no close path through this channel.
        NiMoMessageBus.get().with("show_quiz_panel", Boolean.class).
                observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (aBoolean) {
                            showQuizPanel(true);
                        }
                    }
                });
        // The string payload is the page URL. It is used only if the web fragment does not exist
        // yet.
        NiMoMessageBus.get().with("click_living_web_icon", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                showLivingWeb(true, s);
            }
        });
        // Scoped to the activity's BattleViewModel. The emitted data is not read; any emission
        // hides the activity web container.
        ViewModelProviders.of(getActivity()).get(BattleViewModel.class).getBattleLiveData().observe(this, new Observer<BattleSwitchRsp.DataBean>() {
            @Override
            public void onChanged(@Nullable BattleSwitchRsp.DataBean dataBean) {
                hideActivityWeb(dataBean);
            }
        });
        // Only direction 2 acts, in landscape and before the live ends. See handleTouchDirection.
        NiMoMessageBus.get().with("messagebus_living_touch_direction", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                handleTouchDirection(integer);
            }
        });
    }

    private void initLandObservers() {
        // Cancelling first discards the old runnable, so the hide is pushed back a full 5 s from
        // this message.
        NiMoMessageBus.get().with("messagebus_delay_auto_hide_land_view", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                cancelAutoHide();
                startAutoHide();
            }
        });
        // Restarts the 5 s timer and resizes the toolbar for the current chat mode with isLogin
        // false.
        NiMoMessageBus.get().with("barrage_chat_mode_changed", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                startAutoHide();
                updateToolBarAnimation(false);
            }
        });

        // Closes the chat-mode switch panel without touching the other notes, then restarts the
        // timer.
        NiMoMessageBus.get().with("barrage_chat_setting_clicked", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        hideChatModeSwitch();
                        startAutoHide();
                    }
                });

        // Toggles the switch panel, so a second click closes it.
        NiMoMessageBus.get().with("chat_mode_switch_clicked", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        showChatModeSwitch();
                        startAutoHide();
                    }
                });

        // The payload sets showLiveEntered before the nodes are hidden.
        NiMoMessageBus.get().with("messagebus_land_enter_show_live", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                onEnterShowLive(aBoolean);
            }
        });
    }

    /**
     * A null payload counts as false. The nodes are hidden in every case.
     */
    private void onEnterShowLive(Boolean aBoolean) {
        if (null != aBoolean) {
            showLiveEntered = aBoolean;
        } else {
            showLiveEntered = false;
        }

        hideNodes();
    }

    /**
     * 显示语聊、悄悄说切换面板
     */
    private void showChatModeSwitch() {
        // An existing panel is toggled rather than recreated. The first call adds a new one to
        // land_chat_mode_container.
        if (null != chatModeSwitchFragment) {
            toggleFragmentVisibility(chatModeSwitchFragment);
        } else {
            chatModeSwitchFragment = LandChatModeSwitchFragment.newInstance();
            addFragment(R.id.land_chat_mode_container, chatModeSwitchFragment, LandChatModeSwitchFragment.TAG);
        }
    }

    /**
     * 展示首充
     */
    private void showFirstPay(GiftItem item, int uid) {
        // Returns early when CommonViewUtil.isValidActivity reports true or the item is null.
        if (CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        if (null == item) {
            return;
        }
        // An existing fragment is only re-shown if hidden. The item and uid of later calls are not
        // applied, because newInstance runs only on first creation.
        if (null != firstPayFragment) {
            if (firstPayFragment.isHidden()) {
                toggleFragmentVisibility(firstPayFragment);
            }
        } else {
            firstPayFragment = LivingShowFirstPayFragment.newInstance(item, 1, uid, true);
            firstPayFragment.setFirstPayListener(firstPayListener);
            addFragment(R.id.living_first_pay_container, firstPayFragment, "LivingShowFirstPayFragment");
        }
    }

    private void hideFirstPay() {
        hideFragment(firstPayFragment);
    }

    private void toggleFragmentVisibility(BaseFragment fragment) {
        // Uses getFragmentManager, not the compat manager used elsewhere. A null manager or
        // fragment makes this a no-op.
        FragmentManager manager = getFragmentManager();
        if (null == manager || null == fragment) {
            return;
        }
        if (fragment.isHidden()) {
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
            // state has been saved, at the cost of the change not being restored.
            manager.beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            manager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    private void hideChatModeSwitch() {
        hideFragment(chatModeSwitchFragment);
    }

    private void hideFragment(BaseFragment fragment) {
        // A no-op for a null or already hidden fragment, so it is safe to call repeatedly.
        if (null != fragment && !fragment.isHidden()) {
            FragmentManager manager = getFragmentManager();
            if (null == manager) {
                return;
            }
            manager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    private void updateToolBarAnimation(boolean isLogin) {
        // Reads the current barrage chat mode from the helper singleton, so the toolbar size
        // follows the mode at call time.
        boolean isBarrageOn = isBarrageChatOn();
        animateToolBar(isBarrageOn, isLogin);
    }

    private void animateToolBar(boolean isBarrageOn, boolean isLogin) {
        if (null != toolBarAnimator) {
            toolBarAnimator.changeSize(isLogin, isBarrageOn);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBubbleSelect(LivingClickEvent livingClickEvent) {
        // onLandIconClick also receives every LivingClickEvent. This handler only resizes the
        // toolbar, for codes 1040 and 1041, and ignores events without data or when detached.
        if (livingClickEvent == null || null == livingClickEvent.getData() || !isAdded()) return;
        int eventCode = livingClickEvent.getEventCode();
        if (1041 == eventCode || 1040 == eventCode) {
            animateToolBar(isBarrageChatOn(), false);
        }
    }

    private boolean isBarrageChatOn() {
        return LandBarrageChatStatusHelper.getInstance().isChatModeOn();
    }

    private void handleTouchDirection(Integer direction) {
        // Nothing happens after the live ends. Otherwise, only in landscape and only for direction
        // 2, the setting panel is closed.
        if (LivingRoomManager.getInstance().isLiveEnd()) {
            return;
        }
        if (landscape && direction != null) {
            if (direction == 2) {
                showLandSetting(false);
            }
        }
    }

    private void hideActivityWeb(@Nullable BattleSwitchRsp.DataBean dataBeans) {
        // The battle data is not read; any emission hides the container.
        fltActivityWeb.setVisibility(View.GONE);
    }

    private void showGiftPanel(boolean isFromLogin, int uid) {

        // The panel can be hidden: it then gets the new uid and is shown. It can be not added: it
        // gets the uid and is added. When it is visible and added, no transaction runs, but the
        // package flag and the event below still apply.
        if (null != giftPanelFragment) {
            if (giftPanelFragment.isHidden()) {
                giftPanelFragment.setTargetUid(uid);
                getFragmentManager().beginTransaction().show(giftPanelFragment)
                        .commitAllowingStateLoss();
            } else if (!giftPanelFragment.isAdded()) {
                giftPanelFragment.setTargetUid(uid);
                addFragment(R.id.living_landscape_container, giftPanelFragment, "GiftPanelFragment");
            }
        } else {
            initGiftPanel();
            giftPanelFragment.setTargetUid(uid);
            addFragment(R.id.living_landscape_container, giftPanelFragment, "GiftPanelFragment");
        }
        // A clickable container keeps taps inside it while the panel is open. hideGiftPanel
        // reverses this.
        mNodesContainer.setClickable(true);
        giftPanelFragment.setShowPackage(isFromLogin);
        // Posts code 1042 with true. hideGiftPanel posts the same code with false, so listeners
        // see matching open and close signals.
        EventCenter<Boolean> showContirb = new EventCenter<>(1042, true);
        EventBusManager.post(showContirb);
    }

    private void toggleGiftPanel(boolean isFromLogin) {
        // Always opens the panel with uid 0, never closes it, despite the name.
        showGiftPanel(isFromLogin, 0);
    }

    private void hideGiftPanel() {
        try {
            // Acts only when the panel is visible. onPanelHide runs before the hide transaction.
            if (null != giftPanelFragment && giftPanelFragment.isVisible()) {
                giftPanelFragment.onPanelHide();
                // update view's visibility to GONE
                getFragmentManager().beginTransaction().hide(giftPanelFragment)
                        .commitAllowingStateLoss();
                mNodesContainer.setClickable(false);
                EventCenter<Boolean> showContirb = new EventCenter<>(1042, false);
                EventBusManager.post(showContirb);
            }
        } catch (Exception ex) {
            // A failure in the hide is printed and swallowed. When that happens, the clickable
            // reset and the close event may not run.
            ex.printStackTrace();
        }
    }

    private void initGiftPanel() {
        if (null == giftPanelFragment) {
            // Built once for the current room id. Its listener reads the room info and login state
            // at send time, not at creation.
            giftPanelFragment = GiftPanelFragment.newInstance(LivingRoomManager.getInstance().getRoomId(),
                    1, true);
            giftPanelFragment.setGiftListener(new GiftPanelFragment.GiftListener() {
                @Override
                public void onGiftSend(GiftItem item, int lWeekScore) {
                    if (UserMgr.getInstance().isLoggedIn()) {
                        long now = System.currentTimeMillis();
                        // ignore repeated sends within a short time
                        if (now - lastGiftClickTime > 50 && getActivity() != null) {
                            ViewModelProviders.of(getActivity()).get(GiftViewModel.class)
                                    .sendGift(getContext(), (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue(),
                                            item, lWeekScore, false);
                            lastGiftClickTime = now;
                        }
                    } else {
                        // A logged-out user sees a toast and is sent to login with request code 1.
                        // The gift is not queued.
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "live_gift");
                        ToastUtil.showShort(R.string.login_first);
                        LoginActivity.startFromFragment(LivingRoomLandRootFragment.this,
                                1, bundle);
                    }
                }

                @Override
                public void onPackageGiftSend(GiftItem giftItem, PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfosViewsBean) {
                    // Only the first sub-package's business order id is sent, with count 1. An
                    // empty list sends nothing. This path has no throttle and no login check.
                    List<PackageBean.DataBean.PackageGiftInfosViewsBean.SubPackageGiftViewsBean> subList =
                            packageGiftInfosViewsBean.getSubPackageGiftViews();
                    if (subList.size() > 0) {
                        ViewModelProviders.of(getActivity()).get(GiftViewModel.class)
                                .sendGiftWithTag(getContext(), (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue(),
                                        giftItem, 1, subList.get(0).getBusinessOrderId(), 1, false);
                    }
                }

                @Override
                public void onPanelDismiss() {
                    // Hides only when the panel is attached. hideGiftPanel also checks visibility.
                    if (null != giftPanelFragment && giftPanelFragment.isAdded()) {
                        hideGiftPanel();
                    }
                }
            });
        }
    }

    @Override
    protected void onNetworkConnected(int i) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Both handled codes act only while the landscape state property is true.
        int cmd = eventCenter.getEventCode();
        if (cmd == 5001) {
            if ((Boolean) LivingRoomManager.getInstance().getLandscapeState().getPropertiesValue()) {
                Object object = eventCenter.getData();
                // An Integer above 0 is taken as the target uid. For example, 12345 calls
                // showGiftPanel(false, 12345). 0, a negative number or a non-Integer opens the
                // panel with uid 0.
                if (object instanceof Integer && (int) object > 0) {
                    int uid = (int) object;
                    showGiftPanel(false, uid);
                } else {
                    toggleGiftPanel(false);
                }
            }
        } else if (cmd == 8001) {
            if ((Boolean) LivingRoomManager.getInstance().getLandscapeState().getPropertiesValue()) {
                // Needs task support enabled. The float view is hidden first, so it does not sit
                // over the full-screen task page.
                if (FragmentTaskManager.getInstance().isTaskEnabled()) {
                    BaseFragment floatFragment = findFragmentByTag("LivingShowFloatViewFragment");
                    if (floatFragment instanceof LivingShowFloatViewFragment) {
                        ((LivingShowFloatViewFragment) floatFragment).hideFloatView();
                    }
                    // Configured as full screen, closed by a single tap, 300 dp wide and loaded
                    // from the task URL constant. replaceFragment swaps in a fresh page on each
                    // event.
                    FragmentTaskFullFragment fullFragment = new FragmentTaskFullFragment();
                    fullFragment.enableFullScreen();
                    fullFragment.enableCloseOnSingleTap();
                    fullFragment.setUrl(Constant.WEB_TASK_UEL);
                    fullFragment.setWidthDp(300);
                    replaceFragment(R.id.fragment_task_webview, fullFragment, "FragmentTaskFullFragment");
                    fragmentTaskWebView.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_land_root;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    private void addLandFragments() {
        // The tags passed here are the ones the add*Note methods and later lookups use. Changing
        // one breaks those lookups silently.
        addFragmentOfClass(R.id.living_landscape_guide_container, LandscapeGuideFragment.class, LandscapeGuideFragment.TAG);
        addFragmentOfClass(R.id.living_landscape_container, LivingBottomInfoLandFragment.class,
                "LivingBottomInfoLandFragment");

        addFragmentOfClass(R.id.living_adjust_container_root, LivingTitleLandFragment.class, "LivingTitleLandFragment");

        // The float view and the rank entrance are created with explicit arguments, while the
        // first three are instantiated from their class.
        addFragment(R.id.float_view_area, LivingShowFloatViewFragment.newInstance(1, true, false), "LivingShowFloatViewFragment");
        addFragment(R.id.flt_horizontal_rank_enter, LandViewerRankEntranceFragment.newInstance("game"), LandViewerRankEntranceFragment.TAG);
        addFragment(R.id.land_live_end_recommend_container, LandLiveEndRecommendFragment.newInstance(), LandLiveEndRecommendFragment.TAG);
    }


    private void addTitleNote() {
        // Registers the title fragment as a note only if the tag lookup returns that type. The
        // three methods below follow the same pattern.
        BaseFragment fragment = findFragmentByTag("LivingTitleLandFragment");
        if (fragment instanceof LivingTitleLandFragment) {
            LivingTitleLandFragment titleLandFragment = (LivingTitleLandFragment) fragment;
            noteManager.addNote(titleLandFragment);
        }
    }

    private void addBottomInfoNote() {
        BaseFragment fragment = findFragmentByTag("LivingBottomInfoLandFragment");
        if (fragment instanceof LivingBottomInfoLandFragment) {
            LivingBottomInfoLandFragment bottomInfoLandFragment = (LivingBottomInfoLandFragment) fragment;
            noteManager.addNote(bottomInfoLandFragment);
        }
    }

    private void addFloatViewNote() {
        BaseFragment fragment = findFragmentByTag("LivingShowFloatViewFragment");
        if (fragment instanceof LivingShowFloatViewFragment) {
            LivingShowFloatViewFragment floatViewFragment = (LivingShowFloatViewFragment) fragment;
            noteManager.addNote(floatViewFragment);
        }
    }

    private void addRankEntranceNote() {
        BaseFragment fragment = findFragmentByTag(LandViewerRankEntranceFragment.TAG);
        if (fragment instanceof LandViewerRankEntranceFragment) {
            LandViewerRankEntranceFragment viewerEntrancefragment = (LandViewerRankEntranceFragment) fragment;
            noteManager.addNote(viewerEntrancefragment);
        }
    }

    public void performOnClick(boolean isOnClick) {
        // In full screen the system UI is always hidden first, and a real click just hides the
        // nodes. Otherwise the nodes toggle. Example: not in full screen, notes hidden,
        // showLiveEntered false gives showNodes(true) and a 5 s timer.
        boolean isNodeVisible = noteManager.isNotesVisible();
        if (fullScreenProperty.getPropertiesValue()) {
            systemUiHelper.hideSystemUi();
            if (isOnClick) {
                hideNodes();
                return;
            }
        }
        LogManager.i(TAG, "method->performOnClick isNodesVisible： " + isNodeVisible);
        if (isNodeVisible || showLiveEntered) {
            hideNodes();

        } else {
            showNodes(true);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the pending hide so it cannot fire while paused. onResume restarts it only under
        // its own conditions.
        cancelAutoHide();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer only when this fragment is visible and the Base note type is shown.
        if (isVisible() && noteManager.isNoteTypeVisible(LivingNoteType.Base)) {
            startAutoHide();
        }
        try {
            // Consumes the flag set by a first-pay gift send. Exceptions here are printed and
            // swallowed.
            if (isVisible() && giftRefreshPending) {
                if (systemUiHelper != null) {
                    systemUiHelper.hideSystemUi();
                }
                giftRefreshPending = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes true, so rotating into landscape shows the nodes with the 2.5 s hide, and
        // rotating to portrait hides the Attach notes.
        handleLandMode(newConfig.orientation, true);
        if (landscape) {
            // The landscape banner is added on every rotation into landscape under LAND_TAG, and
            // removed by the same tag in portrait.
            addFragment(R.id.gift_public_banner, GiftPublicBannerFragment.
                    newInstance(true, true), GiftPublicBannerFragment.LAND_TAG);
            if (null == bottomRecommendFragment) {
                bottomRecommendFragment = LandBottomRecommendFragment.newInstance();
                addFragment(R.id.land_live_recommend_container, bottomRecommendFragment,
                        LandBottomRecommendFragment.TAG);
            }

        } else {
            removeFragment(GiftPublicBannerFragment.LAND_TAG);
            showLandSetting(false);
        }

        // The gift panel is closed on any orientation change when attached.
        if (null != giftPanelFragment && giftPanelFragment.isAdded()) {
            hideGiftPanel();
        }
    }

    public void setViewVisible(boolean visible) {
        View view = getView();
        // Does nothing before the view exists, so nodesVisible is not updated then. INVISIBLE
        // keeps the layout space, unlike GONE.
        if (view != null) {
            nodesVisible = visible;
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public boolean isNodesVisible() {
        View view = getView();
        // Parsed as (view exists and is VISIBLE) or nodesVisible. The saved flag alone can make
        // this true while the view is still null.
        return view != null && view.getVisibility() == View.VISIBLE || nodesVisible;
    }

    public void showNodes(boolean delayHide) {
        // setNodesVisible cancels the timer, so the auto-hide must be started after it.
        setNodesVisible(true);
        if (delayHide) {
            startAutoHide();
        }
    }

    private void startAutoHide() {
        scheduleAutoHide(AUTO_HIDE_DELAY);
    }

    private void scheduleAutoHide(long delayMillis) {
        // The runnable is reused while it exists. Removing it before execute leaves at most one
        // pending hide.
        if (null == autoHideRunnable) {
            autoHideRunnable = new Runnable() {
                @Override
                public void run() {
                    // 引导显示时不能隐藏所有ui
                    if (System.currentTimeMillis() - LandscapeGuideFragment.guideShowTime < 5000) {
                        return;
                    }
                    // Hides nodes and the system UI only in full screen. Outside full screen the
                    // timer expires with no effect.
                    if (isFullScreen()) {
                        hideNodes();
                        systemUiHelper.hideSystemUi();
                    }
                }
            };
        }
        NiMoLoaderManager.getInstance().removeRunAsync(autoHideRunnable);
        NiMoLoaderManager.getInstance().execute(autoHideRunnable, delayMillis);
    }

    private void cancelAutoHide() {
        if (autoHideRunnable != null) {
            // Nulling the field makes the next schedule create a new runnable.
            NiMoLoaderManager.getInstance().removeRunAsync(autoHideRunnable);
            autoHideRunnable = null;
        }
    }

    public void hideNodes() {
        setNodesVisible(false);
    }

    private void handleLandMode(int orientation, boolean isOnConfigurationChanged) {
        // Portrait hides only the Attach notes. Landscape shows nodes. Any other orientation value
        // does nothing.
        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            hideAttachNotes();
        } else if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            showOrHideNodes(isOnConfigurationChanged);
        }
    }

    public void hideNote(LivingNoteType noteType, boolean animation) {
        // Passes the type to setOtherNotesVisible with false, then hides the left bar and posts
        // code 5002 with false.
        cancelAutoHide();
        setNoteShownWithFlags(noteType, false, animation);
        NiMoMessageBus.get().with("living_left_bar_visible", Boolean.class).post(false);
        EventBusManager.post(new RoomLandVisibilityEvent(5002, false));
    }

    public void showNote(LivingNoteType noteType) {
        // Delegates to hideNote with animation on. The panel methods call it after making their
        // own fragment visible.
        hideNote(noteType, true);
    }

    public void setNodesVisible(boolean isShow) {
        LogManager.d(TAG, "show: " + isShow);
        // After the live ends, show requests are ignored but hide requests still run.
        if (LivingRoomManager.getInstance().isLiveEnd() && isShow) {
            return;
        }
        // Cancels without restarting. Callers that want an auto-hide schedule one afterwards.
        cancelAutoHide();
        if (isShow) {
            // Showing makes the root view visible and only Base-type notes. Hiding sets all notes
            // invisible but leaves the root view visible.
            setViewVisible(true);
            showNoteWithFlags(LivingNoteType.Base, true, true);
        } else {
            setAllNotesVisible(false, true);
        }

        // The left-bar message is skipped after the live ends, but RoomLandVisibilityEvent is
        // posted in every case.
        if (!LivingRoomManager.getInstance().isLiveEnd()) {
            NiMoMessageBus.get().with("living_left_bar_visible", Boolean.class).post(isShow);
        }

        //通知具体的漏出状态
        EventBusManager.post(new RoomLandVisibilityEvent(5002, isShow));

    }

    private void hideAttachNotes() {
        cancelAutoHide();
        // Hides only Attach-type notes, without animation. The root view and other types are
        // untouched.
        showNoteWithFlags(LivingNoteType.Attach, false, false);
    }

    private void showInputBar(boolean isChatting) {
        cancelAutoHide();

        // The input bar dialog goes on the compat manager. All notes, and the left bar, are hidden
        // beneath it.
        LivingInputBarManager.getInstance().showInputBarDialog(getCompatFragmentManager(),
                1, true, isChatting);
        setAllNotesVisible(false, true);

        NiMoMessageBus.get().with("living_left_bar_visible", Boolean.class).post(false);

        //通知具体的漏出状态
        EventBusManager.post(new RoomLandVisibilityEvent(5002, false));
    }

    private void showOrHideNodes(boolean animation) {
        // The parameter is the animation flag. False only makes the root view visible, with no
        // note changes and no timer. True shows the nodes and then schedules the 2.5 s hide.
        if (!animation) {
            setViewVisible(true);
        } else {
            setNodesVisible(true);
            scheduleAutoHide(SHORT_HIDE_DELAY);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerCutdownEvnet(TimerCutdownEvent timerCutdownevent) {
        // Acts only when the title fragment is found and the live has not ended. The follow-guide
        // flag is set in both branches.
        BaseFragment fragment = findFragmentByTag("LivingTitleLandFragment");
        if (fragment instanceof LivingTitleLandFragment && !LivingRoomManager.getInstance().isLiveEnd()) {
            LivingTitleLandFragment titleLandFragment = (LivingTitleLandFragment) fragment;
            titleLandFragment.setShouldShowFollowGuide(true);
            // The guide is shown directly only when both the root and the title note are visible.
            // Otherwise the nodes are shown. Either way the 3 s hide follows.
            if (isNodesVisible() && titleLandFragment.isNodeVisible()) {
                titleLandFragment.showFollowGuide();
            } else {
                setNodesVisible(true);
            }
            scheduleAutoHide(TIMER_HIDE_DELAY);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void visibleNodes(VisibleNodesEvent visibleNodesEvent) {
        // True shows the root view and the Base type without animation, with a 5 s hide. False
        // hides only in full screen. Outside full screen it does nothing.
        if (visibleNodesEvent.visible) {
            cancelAutoHide();
            setViewVisible(true);
            setNoteShown(LivingNoteType.Base, true);
            startAutoHide();
        } else if (fullScreenProperty.getPropertiesValue()) {
            hideNodes();
            cancelAutoHide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showComsumer(GiftDialogShowEvent giftDialogShowEvent) {
        if (null != systemUiHelper) {
            // In full screen, the opening of the gift dialog re-hides the system UI.
            if (isFullScreen()) {
                systemUiHelper.hideSystemUi();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScreenLockVisible(ScreenLockVisibleNodesEvent nodesEvent) {
        cancelAutoHide();
        // A false flag goes through performOnClick(false). In full screen that hides the system UI
        // and then toggles the nodes. A true flag hides the nodes.
        if (!nodesEvent.visible) {
            performOnClick(false);
        } else {
            hideNodes();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLandIconClick(LivingClickEvent livingClickEvent) {
        if (livingClickEvent == null || !isAdded()) {
            return;
        }
        // 1005 opens the setting panel and closes full multi-line and the report. 1006 swaps
        // setting for the report. 1009 and 2014 with data 1 open multi-line with source "full" or
        // "full_laggy". 1015 opens the input bar.
        switch (livingClickEvent.getEventCode()) {
            case 1005:
                showFullMultiLine(false);
                showLandSetting(true);
                showUserReport(false);
                break;
            case 1006:
                showLandSetting(false);
                showUserReport(true);
                break;
            case 1009:
                if (livingClickEvent.getData() == 1) {
                    showLandSetting(false);
                    showMultiLine(true, "full");
                }
                break;
            case 2014:
                if (livingClickEvent.getData() == 1) {
                    showLandSetting(false);
                    showMultiLine(true, "full_laggy");
                }
                break;
            case 1015:
                // Data 1 opens the input bar in chatting mode. Any other value opens it with
                // false.
                boolean isLanding = livingClickEvent.getData() == 1;
                showInputBar(isLanding);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrightnessEvent(LivingSeekEvent seekEvent) {
        if (seekEvent.getEventCode() == 2013) {
            Window window = getActivity().getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // screenBrightness takes 0 to 1, so the seek value is divided by 100. For example,
                // 40 gives 0.4.
                attributes.screenBrightness = seekEvent.getData() / 100.0f;
                window.setAttributes(attributes);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCatonEvent(VideoQualityEvent videoQualityEvent) {
        if (videoQualityEvent.getEventCode() == 2015) {
            // The preference defaults to true and is not written here, so this check alone does
            // not stop later events.
            boolean isFirstCatton = SharedPreferenceManager.ReadBooleanPreferences("home_preference", "first_carlton", true);
            // Continues only when the current definition name differs from the 240P label string.
            boolean isHdDefinition = LivingUtils.getDefinitionName((List) LivingRoomManager.getInstance().getDefinitionList().getPropertiesValue()).
                    equals(getResources().getString(R.string.living_definition_240P));

            if (isFullScreen() && isFirstCatton && !isHdDefinition) {
                LivingTitleLandFragment titleLandFragment = (LivingTitleLandFragment) findFragmentByTag("LivingTitleLandFragment");
                // The stuck tip is only marked pending, and the nodes are shown without an
                // auto-hide, so they stay up.
                titleLandFragment.setStuckTipPending();
                showNodes(false);
            }
        }
    }

    private void showTreasureIntro(boolean isShow) {
        cancelAutoHide();
        // The lookup by tag decides between creating and re-showing. Closing only hides the
        // fragment, so it is kept for later.
        LivingLandTreasureIntroFragment introFragment = (LivingLandTreasureIntroFragment) noteManager.findNote(getCompatFragmentManager(), "LivingLandTreasureIntroFragment");

        if (isShow) {
            if (null == introFragment) {
                introFragment = LivingLandTreasureIntroFragment.newInstance();
                // Attached into the landscape nodes container. The quiz, setting, web and report
                // panels use addNoteFragment without a container id.
                noteManager.attachNote(R.id.living_landscape_container, getCompatFragmentManager(), introFragment, introFragment,
                        "LivingLandTreasureIntroFragment");
            } else {
                if (!introFragment.isNodeVisible()) {
                    introFragment.setNoteVisible(true, true);
                }
            }
            // Runs for both new and re-shown fragments, hiding the other note types.
            showNote(introFragment.getNoteType());
        } else {
            if (null != introFragment) {
                introFragment.setNoteVisible(false, true);
            }
        }
    }

    private void showQuizPanel(boolean isShow) {
        cancelAutoHide();
        // Created with the room id and anchor id of the moment, so an existing fragment keeps the
        // values it was created with.
        QuizContentFragment quizFragment = (QuizContentFragment) noteManager.findNote(getCompatFragmentManager(), "QuizContentFragment");
        if (isShow) {
            if (null == quizFragment) {
                quizFragment = QuizContentFragment.newInstance(1, LivingRoomManager.getInstance().getRoomId(),
                        LivingRoomManager.getInstance().getAnchorId(), true);
                noteManager.addNoteFragment(getCompatFragmentManager(), quizFragment, quizFragment, "QuizContentFragment");
            } else {
                if (!quizFragment.isNodeVisible()) {
                    quizFragment.setNoteVisible(true, true);
                }
            }
            showNote(quizFragment.getNoteType());

        } else {
            if (null != quizFragment) {
                quizFragment.setNoteVisible(false, true);
            }
        }
    }

    private void showLandSetting(boolean isShow) {
        cancelAutoHide();
        // Same find, create or re-show, then showNote flow. The false branch is used by rotation,
        // touch and icon handlers to close it.
        LivingLandSettingFragment landSettingFragment = (LivingLandSettingFragment) noteManager.findNote(getCompatFragmentManager(), "LivingLandSettingFragment");
        if (isShow) {
            if (null == landSettingFragment) {
                landSettingFragment = LivingLandSettingFragment.newInstance();
                noteManager.addNoteFragment(getCompatFragmentManager(), landSettingFragment, landSettingFragment, "LivingLandSettingFragment");
            } else {
                if (!landSettingFragment.isNodeVisible()) {
                    landSettingFragment.setNoteVisible(true, true);
                }
            }
            showNote(landSettingFragment.getNoteType());
        } else {
            if (null != landSettingFragment) {
                landSettingFragment.setNoteVisible(false, true);
            }
        }
    }

    private void showLivingWeb(boolean isShow, String url) {
        cancelAutoHide();
        LivingWebFragment livingWebFragment = (LivingWebFragment) noteManager.findNote(getCompatFragmentManager(), "LivingWebFragment");
        if (isShow) {
            if (null == livingWebFragment) {
                livingWebFragment = LivingWebFragment.newInstance();
                // The URL is built only on creation. For url u the result is appendCommonParams(u)
                // + "&_lang=" + language id + "&expand=1". A later call re-shows the existing page
                // and ignores its URL.
                url = UrlUtil.appendCommonParams(url, false);
                String fixedUrl = url + "&_lang=" + LanguageUtil.getAppLanguageId() + "&expand=1";
                livingWebFragment.setUrl(fixedUrl);
                livingWebFragment.setInline(true);
                noteManager.addNoteFragment(getCompatFragmentManager(), livingWebFragment, livingWebFragment, "LivingWebFragment");
            }else{
                if (!livingWebFragment.isNodeVisible()) {
                    livingWebFragment.setNoteVisible(true, true);
                }
            }
            showNote(livingWebFragment.getNoteType());
        } else {
            if (null != livingWebFragment) {
                livingWebFragment.setNoteVisible(false, true);
            }
        }


    }

    private void showFullMultiLine(boolean isShow) {
        // Called only with false in the code shown, to close the panel when the setting panel
        // opens.
        showMultiLine(isShow, "full");
    }

    private void showMultiLine(boolean isShow, String from) {
        cancelAutoHide();
        LivingMultiLineFragment lineFragment = (LivingMultiLineFragment) noteManager.findNote(getCompatFragmentManager(), "LivingMultiLineFragment");
        if (isShow) {
            if (null == lineFragment) {
                lineFragment = LivingMultiLineFragment.newInstance(1);
                // The source is set on creation or when re-shown from hidden. An already visible
                // panel keeps its previous source.
                lineFragment.setClickEventFrom(from);
                noteManager.attachNote(R.id.living_landscape_container, getCompatFragmentManager(), lineFragment, lineFragment, "LivingMultiLineFragment");
            } else {
                if (!lineFragment.isNodeVisible()) {
                    lineFragment.setClickEventFrom(from);
                    lineFragment.setNoteVisible(true, true);
                }
            }
            showNote(lineFragment.getNoteType());

        } else {
            if (null != lineFragment) {
                lineFragment.setNoteVisible(false, true);
            }
        }
    }

    private void showUserReport(boolean isShow) {
        // Unlike the other panels, it neither cancels the auto-hide nor calls showNote, so other
        // notes stay as they are.
        LivingRoomUserReportFragment userReportFragment = (LivingRoomUserReportFragment)
                noteManager.findNote(getCompatFragmentManager(), "LivingRoomUserReportFragment");
        if (isShow) {
            if (null == userReportFragment) {
                userReportFragment = LivingRoomUserReportFragment.newInstance();
                noteManager.addNoteFragment(getCompatFragmentManager(), userReportFragment, userReportFragment, "LivingRoomUserReportFragment");
                // Reported as shown with the "landscape" source only on first creation, not on
                // later re-shows.
                LivingUtils.onUserReportShown("landscape", getCompatFragmentManager());
            } else {
                if (!userReportFragment.isNodeVisible()) {
                    userReportFragment.setNoteVisible(true, true);
                }
            }
        } else {
            if (null != userReportFragment) {
                userReportFragment.setNoteVisible(false, true);
            }
        }

    }

    private void setAllNotesVisible(boolean visible, boolean animation) {
        // Applies to every registered note regardless of type. Used here only to hide.
        noteManager.setNotesVisible(visible, animation);
    }

    /**
     * 显示
     */
    private void showNoteWithFlags(LivingNoteType noteType, boolean visible, boolean animation) {
        noteManager.setTypeNotesVisible(noteType, visible, animation);
    }

    /**
     * No animation flag is passed. Used by visibleNodes to show the Base type.
     */
    private void setNoteShown(LivingNoteType noteType, boolean shown) {
        noteManager.setTypeVisible(noteType, shown);
    }

    private void setNoteShownWithFlags(LivingNoteType noteType, boolean shown, boolean animation) {
        // Passes the given type to setOtherNotesVisible, which is what makes hideNote affect the
        // remaining types.
        noteManager.setOtherNotesVisible(noteType, shown, animation);
    }
}
