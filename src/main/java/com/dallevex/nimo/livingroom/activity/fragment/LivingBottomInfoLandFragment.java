/*
 * Runs the landscape bottom bar of a live room. It holds the play/pause control, the chat input
 * and emoji entry, the gift button with its red point, the chat-setting bubble, the chat-mode
 * switch, a horizontal quick-chat strip and, for playback rooms, a seek-bar controller inflated
 * from a view stub. initViewsAndEvents subscribes to room-manager properties, view-model LiveData
 * and message-bus channels. Shared fields such as playing, inPlaybackMode, isPlayback and
 * interactionSuspended carry state from those callbacks to the click and gesture handlers.
 * Quick-chat lists all pass through one bus channel: events and a delayed clear task write to it,
 * and a single observer renders it.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.Nimo.EmoticonGroup;
import com.duowan.Nimo.GetEmoticonListRsp;
import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.livingroom.activity.fragment.landscape.LandChatSettingHelper;
import com.dallevex.nimo.livingroom.bean.LivingPlaybackBean;
import com.dallevex.nimo.livingroom.event.LivingClickEvent;
import com.dallevex.nimo.livingroom.event.OnHotWordsSendEvent;
import com.dallevex.nimo.livingroom.event.QuickChatEvent;
import com.dallevex.nimo.livingroom.event.SingleTapEvent;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.statistics.LandDataTrackerHelper;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.livingroom.view.adapter.QuickChatAdapter;
import com.dallevex.nimo.livingroom.viewmodel.BarrageViewModel;
import com.dallevex.nimo.livingroom.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.viewmodel.GiftViewModel;
import com.dallevex.nimo.livingroom.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.livingroom.widget.BarrageSendAnimationView;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimoplayer.utils.TimeUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.eventbus.entity.LineChangeEvent;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.VoteBroadData;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.liveEvent.NiMoMuteLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends the note-animator base so the whole bar slides in and out through createNoteAnimator. It
 * also acts as the click listener for the bound views and for the playback controls inflated
 * later.
 */
public class LivingBottomInfoLandFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {

    public static final String TAG = "LivingBottomInfoLandFragment";
    /**
     * Request codes passed to the login screen by requestLogin and matched in onActivityResult.
     * Distinct values keep a pending gift apart from a pending barrage.
     */
    public static final int REQUEST_GIFT_LOGIN = 1;
    public static final int REQUEST_BARRAGE_LOGIN = 2;

    @BindView(R.id.living_bottom_land_root)
    View mLandBottomRoot;
    @BindView(R.id.living_bottom_container)
    RelativeLayout mBottomContainer;
    @BindView(R.id.iv_barrage_chat_bubble_setting)
    ImageView mIvBarrageChatBubbleSetting;
    @BindView(R.id.recycler_view_quick_chat)
    RecyclerView mRecyclerViewQuickChat;
    @BindView(R.id.tv_input)
    TextView mTvMsg;
    @BindView(R.id.red_point)
    ImageView red_point;
    @BindView(R.id.iv_gift)
    ImageView iv_gift;
    @BindView(R.id.iv_chat_mode_switch)
    ImageView mIvChatModeSwitch;

    /**
     * Inflated only when room info reports a playback room; the controller fields below stay null
     * until then.
     */
    @BindView(R.id.living_land_playback)
    ViewStub mViewStubController;

    /**
     * Play icon for live rooms, refreshed by updatePlayIcon; the playback controller has its own
     * playButton.
     */
    @BindView(R.id.living_land_bottom_play)
    ImageView mIvPlay;
    @BindView(R.id.imv_face)
    ImageView mIvFace;

    /**
     * This and the next four views come from the inflated playback layout, so every method that
     * uses them null-checks first.
     */
    private ImageView playButton;

    private ImageView switchScreenView;

    private SeekBar playbackSeekBar;

    private TextView currTimeView;

    private TextView totalTimeView;

    /**
     * Starts true and is flipped locally by togglePlayback; the room manager's playing property
     * can overwrite it at any time.
     */
    private boolean playing = true;

    private View playbackView;

    /**
     * Set by the room-info callback and read by togglePlayback to choose between media-session
     * control and a live line-change event.
     */
    private boolean inPlaybackMode;

    private QuickChatAdapter quickChatAdapter;

    /**
     * Posted on handler after each quick-chat event and removed before each repost, so only the
     * latest list's timer is pending.
     */
    private Runnable quickChatClearTask;

    /**
     * Main-looper handler; onDestroyView clears all its callbacks, which drops any pending
     * quick-chat clear.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private LivingPlayBackViewModel playBackViewModel;

    private FansViewModel fansViewModel;

    /**
     * Stays -1 until the emoticon list supplies a level; it is sent as the rank in face-click
     * tracking when fan status is 3.
     */
    private long userLevel = -1;

    /**
     * Room-info flag; while true, touch-direction gestures are ignored.
     */
    private boolean isPlayback;

    /**
     * Replayed in onActivityResult after a successful gift login, then reset together with
     * pendingGiftCount.
     */
    private GiftItem pendingGift;

    private int pendingGiftCount;

    /**
     * Replayed through BarrageViewModel after a successful barrage login, then reset to null.
     */
    private String pendingBarrageMessage;

    private LandChatSettingHelper chatSettingHelper;

    /**
     * Latest mode from the bus or from the status helper at start.
     */
    private int chatMode;

    /**
     * One set reused for every bubble bounce; resetBubbleAnimation cancels it before each new run.
     */
    private final AnimatorSet bubbleAnimatorSet = new AnimatorSet();

    @Override
    protected View getLoadingTargetView() {
        return mBottomContainer;
    }

    /**
     * Last margin actually applied; scheduleBottomMargin skips requests equal to it to avoid
     * needless layouts.
     */
    private int bottomMargin = 0;
    /**
     * Set from the show-live bus channel; while true, onTouchDirection returns at once.
     */
    private boolean interactionSuspended = false;
    /**
     * Records whether the chat setting was showing when suspension began, so it can be toggled
     * back once on resume.
     */
    private boolean chatSettingWasOpen;
    /**
     * Created lazily on the first hot-word event that needs it and then reused.
     */
    private BarrageSendAnimationView barrageSendAnimationView;

    /**
     * Listener handed to the slide animators; it ignores visibility changes.
     */
    private static class SlideChangedListener implements LivingNoteVisible.OnVisibleChangedListener {

        @Override
        public void onVisibleChanged(boolean runningState) {
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViewsAndEvents() {
        // Reset on every view creation so the icon shows the playing state until the first
        // property value arrives.
        playing = true;

        // Activity-scoped view models, so the same instances are shared with other fragments of
        // this activity.
        playBackViewModel = ViewModelProviders.of(getActivity()).get(LivingPlayBackViewModel.class);
        fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);

        CommonUtil.setTextViewRTL(mTvMsg);

        // Every room-manager subscription here is bound until DESTROY; isAdded guards against
        // values arriving after detachment.
        LivingRoomManager.getInstance().getPlayingProperty()
                .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean playing) throws Exception {
                        if (isAdded()) {
                            LivingBottomInfoLandFragment.this.playing = playing;
                            updatePlayIcon();
                        }

                    }
                });

        // Losing interaction closes the guide popup; a true value does nothing.
        LivingRoomManager.getInstance().getInteractionProperty()
                .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean interaction) {
                        if (!interaction) {
                            dismissGuidePop();
                        }
                    }
                });

        // Status 1 is an open request. Setting the status to -1 first consumes it, so the stored
        // value cannot trigger a second open.
        LivingRoomManager.getInstance().getGiftDialogProperty()
                .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void accept(Integer status) {
                        if (status == 1 && isAdded()) {
                            LivingRoomManager.getInstance().setGiftDialogStatus(-1);
                            openGiftDialog();
                        }
                    }
                });

        // The hint becomes the vote-talk string only when vote data exists and bVoteStatus is
        // false; null data or a finished vote restores the default hint.
        LivingRoomManager.getInstance().getVoteProperty()
                .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VoteBroadData>() {
                    @Override
                    public void accept(VoteBroadData data)
                            throws Exception {
                        if (data != null && data.getVotedata() != null && !data.getVotedata().bVoteStatus) {
                            mTvMsg.setText(R.string.liveroom_votetalk_number);
                        } else {
                            mTvMsg.setText(R.string.post_comment);
                        }
                    }
                });

        // Captured once; it seeds the playback play icon at inflation and is observed afterwards
        // for changes.
        final NiMoMuteLiveData muteLiveData = playBackViewModel.playingLiveData;
        LivingRoomManager.getInstance().getRoomInfoProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean roomBean) {
                        if (!isAdded() || roomBean == null)
                            return;
                        // Any positive flag counts as a playback room.
                        isPlayback = roomBean.isPlayback() > 0;
                        if (isPlayback) {
                            // ViewStub.inflate throws if the stub was already inflated, so a
                            // second playback emission lands in the catch, which re-shows the
                            // existing controller.
                            try {
                                inPlaybackMode = true;
                                mBottomContainer.setVisibility(View.GONE);
                                playbackView = mViewStubController.inflate();
                                playbackSeekBar = (SeekBar) ButterKnife.findById(playbackView, R.id.living_player_seek_bar);
                                currTimeView = (TextView) ButterKnife.findById(playbackView, R.id.living_player_text_view_curr_time);
                                totalTimeView = (TextView) ButterKnife.findById(playbackView, R.id.living_player_text_view_total_time);
                                switchScreenView = (ImageView) ButterKnife.findById(playbackView, R.id.living_player_image_view_switch_screen);
                                playButton = (ImageView) ButterKnife.findById(playbackView, R.id.living_land_bottom_play);
                                switchScreenView.setOnClickListener(LivingBottomInfoLandFragment.this);
                                playButton.setOnClickListener(LivingBottomInfoLandFragment.this);
                                playButton.setVisibility(View.VISIBLE);
                                // A TRUE value shows the pause icon; null or false shows the play
                                // icon.
                                updatePlayButton(muteLiveData != null && Boolean.TRUE.equals(muteLiveData.getValue()));

                                playbackSeekBar.setOnSeekBarChangeListener(seekBarListener);
                            } catch (Exception e) {
                                if (mViewStubController != null && playbackView != null) {
                                    mViewStubController.setVisibility(View.VISIBLE);
                                    playbackView.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // For live rooms, the controller is hidden only if it was ever
                            // inflated; otherwise playbackView is still null and there is nothing
                            // to hide.
                            inPlaybackMode = false;
                            mBottomContainer.setVisibility(View.VISIBLE);
                            if (mViewStubController != null && playbackView != null) {
                                mViewStubController.setVisibility(View.GONE);
                                playbackView.setVisibility(View.GONE);
                            }
                        }
                    }
                });

        playBackViewModel.playbackLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onPlaybackChanged((LivingPlaybackBean) o);
            }

            public void onPlaybackChanged(@Nullable LivingPlaybackBean playbackBean) {
                // Progress is ignored until the seek bar exists, which means before a playback
                // room has been inflated.
                if (playbackBean == null || playbackSeekBar == null)
                    return;

                // The time format is recomputed when it is missing or the duration changed. For
                // example, duration 3600 against a seek-bar max of 0 on the first update forces a
                // recompute.
                if (playbackBean.timeFormat == null || playbackBean.duration != playbackSeekBar.getMax()) {
                    playbackBean.timeFormat = TimeUtil.getTimeFormat(playbackBean.duration);
                }

                LivingBottomInfoLandFragment.this.updatePlaybackProgress(playbackBean.curr, playbackBean.duration);
            }
        });
        muteLiveData.observeNonSticky(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onMuteChanged((Boolean) o);
            }

            public void onMuteChanged(@Nullable Boolean mute) {
                // Null is treated as not playing, so the play icon is shown.
                updatePlayButton(mute != null && mute);
            }
        });

        fansViewModel.emoticonList.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onEmoticonListLoaded((GetEmoticonListRsp) o);
            }

            public void onEmoticonListLoaded(@Nullable GetEmoticonListRsp rsp) {
                LogManager.d(TAG, "livingWebRsp============");
                if (rsp != null) {
                    // Only the fifth emoticon group is read, so the list needs at least five
                    // entries. userLevel changes only when that group has emoticon info; otherwise
                    // it keeps its previous value.
                    if (rsp.mEmoticonGroup != null && rsp.mEmoticonGroup.size() > 4) {
                        if (rsp.mEmoticonGroup.get(4) != null) {
                            EmoticonGroup emoticonGroup = rsp.mEmoticonGroup.get(4);
                            if (emoticonGroup.vEmoticonInfo != null) {
                                userLevel = emoticonGroup.getIUserLevel();
                            }
                        }
                    }
                }
            }
        });


        // Whenever the bar becomes hidden, the bubble bounce stops and the icon snaps back to its
        // resting position.
        visibleObservable.observeOn(AndroidSchedulers.mainThread())
                .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean visible) throws Exception {
                        if (!visible) {
                            resetBubbleAnimation();
                        }
                    }
                });

        // The red point is persisted in preferences, so it reappears after re-creation. Event 45
        // writes true and a gift click writes false.
        if (SharedPreferenceManager.ReadBooleanPreferences("living_preference", "transdown_gift_red_point", false)) {
            red_point.setVisibility(View.VISIBLE);
        }
        // The gift button is missing here because it is handled by the @OnClick method instead.
        mIvPlay.setOnClickListener(this);
        mTvMsg.setOnClickListener(this);
        mIvBarrageChatBubbleSetting.setOnClickListener(this);
        mIvChatModeSwitch.setOnClickListener(this);
        mIvFace.setOnClickListener(this);

        // The helper is created before the mode listener is registered. applyChatMode skips
        // silently while chatSettingHelper is null.
        initChatSettingHelper();
        registerChatModeListener();
        subscribeLandEvents();

        // Bottom margin for the landscape recommend panel; null values are dropped in
        // onBottomMarginEvent.
        NiMoMessageBus.getInstance().with("messagebus_living_show_land_recommend", Integer.class)
                .observe(this, (margin) -> onBottomMarginEvent(margin));


        quickChatAdapter = new QuickChatAdapter(getActivity());
        quickChatAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View itemView, String data, int position) {
                // Sends the tapped phrase. For logged-in users the channel is then set to null,
                // which the channel observer turns into a hidden, emptied strip. Otherwise the
                // strip stays.
                ViewModelProviders.of(LivingBottomInfoLandFragment.this.getActivity())
                        .get(BarrageViewModel.class)
                        .sendQuickChat(LivingBottomInfoLandFragment.this.getContext(), data, LivingRoomManager.getInstance().getRoomId());

                if (UserMgr.getInstance().isLoggedIn()) {
                    NiMoMessageBus.getInstance()
                            .with("messagebus_living_quick_chat", ArrayList.class).setValue(null);
                }
            }
        });
        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Reads the channel's current value so a list published before this view existed shows
        // right away.
        ArrayList<String> rsp = (ArrayList<String>) NiMoMessageBus.getInstance()
                .with("messagebus_living_quick_chat", ArrayList.class).getValue();
        if (rsp != null && !rsp.isEmpty()) {
            quickChatAdapter.setItems(rsp);
            mRecyclerViewQuickChat.setVisibility(View.VISIBLE);
        }

        // Clears the quick chat list once its display time is over
        quickChatClearTask = new Runnable() {
            @Override
            public void run() {
                // Skips the clear if the view or adapter is gone.
                if (mRecyclerViewQuickChat == null || quickChatAdapter == null) {
                    return;
                }
                NiMoMessageBus.getInstance()
                        .with("messagebus_living_quick_chat", ArrayList.class)
                        .setValue(null);
            }
        };

        NiMoMessageBus.getInstance()
                .with("messagebus_living_quick_chat", ArrayList.class)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        onQuickChatUpdated((ArrayList<String>) o);
                    }

                    public void onQuickChatUpdated(@Nullable ArrayList<String> messages) {
                        // Null or empty hides the strip, empties the adapter and resets
                        // QuickChatManager's state to Integer.MIN_VALUE.
                        if (messages != null && !messages.isEmpty()) {
                            quickChatAdapter.setItems(messages);
                            mRecyclerViewQuickChat.setVisibility(View.VISIBLE);
                        } else {
                            quickChatAdapter.clearItems();
                            mRecyclerViewQuickChat.setVisibility(View.GONE);
                            QuickChatManager.getInstance().setQuickChatState(Integer.MIN_VALUE);
                        }
                    }
                });

        NiMoMessageBus.getInstance().with("messagebus_transdown_gift_red_point", Boolean.class)
                .observe(this, new Observer() {

                    @Override
                    public void onChanged(@Nullable Object o) {
                        onRedPointChanged((Boolean) o);
                    }

                    public void onRedPointChanged(@Nullable Boolean isShow) {
                        // Only false hides the point here; showing it comes from event 45 or the
                        // stored preference.
                        if (isShow != null) {
                            if (!isShow)
                                red_point.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void onBottomMarginEvent(Integer margin) {
        if (margin != null) {
            scheduleBottomMargin(margin);
        }
    }

    private void scheduleBottomMargin(int margin) {
        // Returns when the root is unbound or the margin equals the last applied one. Otherwise
        // the change is posted to the view's queue instead of being applied inline.
        if (mLandBottomRoot == null || margin == bottomMargin) {
            return;
        }
        mLandBottomRoot.post(() -> applyBottomMargin(margin));
    }

    private void applyBottomMargin(int margin) {
        // Assumes the root's parent is a FrameLayout. bottomMargin is updated only after the
        // layout request.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLandBottomRoot.getLayoutParams();
        layoutParams.bottomMargin = margin;
        mLandBottomRoot.requestLayout();
        bottomMargin = margin;
    }

    private void subscribeLandEvents() {
        NiMoMessageBus.getInstance().with("messagebus_living_touch_direction", Integer.class)
                .observe(this, new Observer() {

                    @Override
                    public void onChanged(Object o) {
                        onTouchDirection((Integer) o);
                    }

                    // Gestures are ignored while suspended, with the screen locked, outside
                    // landscape, or in playback rooms.
                    public void onTouchDirection(Integer direction) {
                        if (interactionSuspended) {
                            return;
                        }
                        if (LivingRoomManager.getInstance().isScreenLocked()) {
                            return;
                        }
                        if (!landscape || isPlayback) {
                            return;
                        }
                        boolean chatState = LandBarrageChatStatusHelper.getInstance().isBarrageChatOn();
                        boolean settingState = LandBarrageChatStatusHelper.getInstance().isSettingShowing();
                        // Both branches call the same handler and only with barrage chat on:
                        // direction 2 only while the setting is showing, direction 1 only while it
                        // is hidden. Any other direction does nothing.
                        if (chatState && settingState && direction == 2) {
                            handleChatSettingClick();
                        } else if (chatState && !settingState && direction == 1) {
                            handleChatSettingClick();
                        }
                    }
                });

        NiMoMessageBus.getInstance().with("messagebus_land_enter_show_live", Boolean.class).observe(this, (suspended) -> onSuspendChanged(suspended) );
    }

    private void onSuspendChanged(Boolean suspended) {
        // The flag is stored before the chat check, so gestures are suspended even when barrage
        // chat is off.
        interactionSuspended = suspended;
        if (!LandBarrageChatStatusHelper.getInstance().isBarrageChatOn()) {
            return;
        }
        boolean settingState = LandBarrageChatStatusHelper.getInstance().isSettingShowing();
        // On suspend, the open state is remembered and the handler runs if the setting shows. On
        // resume it runs once more only if it was open, then the flag clears. Example: showing,
        // suspend → handler; resume → handler again.
        if (interactionSuspended) {
            chatSettingWasOpen = settingState;
            if (settingState) {
                handleChatSettingClick();
            }
            return;
        }
        if (chatSettingWasOpen) {
            chatSettingWasOpen = false;
            handleChatSettingClick();
        }
    }

    private void updatePlayButton(boolean playing) {
        // playButton exists only after the playback controller is inflated; before that the call
        // does nothing.
        if (playButton != null) {
            playButton.setImageResource(playing ? R.drawable.room_ic_pause_selector : R.drawable.room_ic_play_selector);
        }
    }

    private void resetBubbleAnimation() {
        // Cancels any running bounce, then runs a zero-length animator that pins translationY at 0
        // so the icon is not left mid-bounce.
        bubbleAnimatorSet.cancel();
        if (mIvBarrageChatBubbleSetting != null) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mIvBarrageChatBubbleSetting, View.TRANSLATION_Y, 0f, 0f);
            objectAnimator.setDuration(0);
            objectAnimator.start();
        }
    }

    private void registerChatModeListener() {
        NiMoMessageBus.getInstance()
                .with("barrage_chat_mode_changed", Integer.class)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        onChatModeChanged((Integer) o);
                    }

                    // Stores the mode, refreshes the icon, then may play the one-time bubble
                    // guide.
                    public void onChatModeChanged(Integer mode) {
                        LivingBottomInfoLandFragment.this.chatMode = mode;
                        applyChatMode(mode);
                        refreshChatBubble();
                    }
                });
    }

    private void refreshChatBubble() {
        // The guide plays only while the status helper says it has not been shown, and is marked
        // shown right after starting.
        if (!LandBarrageChatStatusHelper.getInstance().isBubbleGuideShown()) {
            playBubbleAnimation();
            LandBarrageChatStatusHelper.getInstance().setBubbleGuideShown();
        }
    }

    // Bounces the chat setting bubble twice within each 1600 ms cycle
    private void playBubbleAnimation() {
        // Resetting first clears any earlier bounce and position before the new run.
        resetBubbleAnimation();
        int ypx = DensityUtil.dip2px(getContext(), 10);
        // Each step k is 75/1600 of the cycle. The icon rises 10 dp at k, returns at 2k, rests to
        // 4k, rises at 5k, returns at 6k and rests until the end. The interpolator bends these
        // over the whole fraction.
        float k = 75f / 1600;
        PropertyValuesHolder translationY = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y,
                Keyframe.ofFloat(0, 0F),
                Keyframe.ofFloat(k, -ypx),
                Keyframe.ofFloat(2 * k, 0F),
                Keyframe.ofFloat(4 * k, 0F),
                Keyframe.ofFloat(5 * k, -ypx),
                Keyframe.ofFloat(6 * k, 0F),
                Keyframe.ofFloat(8 * k, 0F),
                Keyframe.ofFloat(1, 0F)
        );

        ObjectAnimator bubbleAnimator = ObjectAnimator.ofPropertyValuesHolder(mIvBarrageChatBubbleSetting, translationY);
        bubbleAnimator.setDuration(1600);
        // Repeat count 2 means three 1600 ms cycles, about 4800 ms in total.
        bubbleAnimator.setRepeatCount(2);
        bubbleAnimator.setRepeatMode(ValueAnimator.RESTART);
        bubbleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        bubbleAnimatorSet.play(bubbleAnimator);
        bubbleAnimatorSet.start();
    }

    private void initChatSettingHelper() {
        // The helper wraps the bubble-setting view; the initial mode comes from the shared status
        // helper.
        chatSettingHelper = new LandChatSettingHelper(mIvBarrageChatBubbleSetting);
        chatMode = LandBarrageChatStatusHelper.getInstance().getChatMode();
        applyChatMode(chatMode);
    }

    private void applyChatMode(int mode) {
        if (chatSettingHelper != null) {
            chatSettingHelper.refreshIcon(mode);
        }
    }

    @OnClick(R.id.iv_gift)
    public void onGiftClick() {
        // Two tracking events are sent, one before and one after opening the dialog, with
        // different keys and values.
        Map<String, String> param = new HashMap<>();
        param.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "nologin");
        param.put("screen", "full");
        param.put("way", "game");
        DataTrackerManager.getInstance().onEvent("live_gift_click", param);

        EventBusManager.post(new SingleTapEvent(1000, false));
        openGiftDialog();
        // The red point is cleared in the view, in preferences and on the bus channel, so all
        // three stay in step.
        red_point.setVisibility(View.GONE);
        SharedPreferenceManager.WriteBooleanPreferences("living_preference", "transdown_gift_red_point", false);
        NiMoMessageBus.getInstance().with("messagebus_transdown_gift_red_point", Boolean.class).setValue(false);

        Map<String, String> map = new HashMap<>();
        map.put("Login", UserMgr.getInstance().isLoggedIn() ? "login" : "not_login");
        map.put("place", "mobile_fullscreen");
        DataTrackerManager.getInstance().onEvent("room_gift_click", map);
    }

    private void handleChatSettingClick() {
        LogManager.d(TAG, "handleChatSettingClicked=");
        // Does nothing until initChatSettingHelper has run.
        if (chatSettingHelper != null) {
            chatSettingHelper.refreshMode();
        }
    }

    private void openGiftDialog() {
        // The gift dialog opens through the bus with value 0 rather than directly.
        NiMoMessageBus.getInstance().with("open_gift_dialog").setValue(0);
    }

    private void requestLogin(int requestCode, Bundle extras) {
        // Shows a toast, then starts the login screen for a result; the outcome arrives in
        // onActivityResult with the same code.
        ToastUtil.showShort(R.string.login_first);
        LoginActivity.startFromFragment(this, requestCode, extras);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // landscape comes from the base class; a change is tracked only when landscape.
        if (landscape) {
            LandDataTrackerHelper.trackScreenChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replays a pending action. The pending value is cleared for that code even
        // when nothing was sent because the activity was gone.
        if (requestCode == REQUEST_BARRAGE_LOGIN && resultCode == Activity.RESULT_OK) {
            if (pendingBarrageMessage != null && getActivity() != null) {
                ViewModelProviders.of(getActivity())
                        .get(BarrageViewModel.class)
                        .sendBarrage(getActivity(), pendingBarrageMessage, LivingRoomManager.getInstance().getRoomId());
            }
            pendingBarrageMessage = null;
        } else if (requestCode == REQUEST_GIFT_LOGIN && resultCode == Activity.RESULT_OK) {
            if (pendingGift != null && getActivity() != null) {
                ViewModelProviders.of(getActivity())
                        .get(GiftViewModel.class)
                        .sendGift(getContext(), (RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue(), pendingGift, pendingGiftCount, false);
            }
            pendingGift = null;
            pendingGiftCount = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the bubble and removes the queued quick-chat clear, since both refer to views that
        // are now destroyed.
        resetBubbleAnimation();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_media_player_land_bottom;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Events are dropped when the activity is no longer valid or the fragment is detached.
        if (!CommonViewUtil.isValidActivity(getActivity()) || !isAdded()) {
            return;
        }
        switch (eventCenter.getEventCode()) {
            case 47:
                QuickChatEvent quickChatEvent = (QuickChatEvent) eventCenter.getData();
                // An empty or null list is ignored, leaving any earlier timer running. Otherwise
                // the timer restarts at timestamp seconds, for example 5 → 5000 ms.
                if (quickChatEvent.messages != null && !quickChatEvent.messages.isEmpty()) {
                    NiMoMessageBus.getInstance()
                            .with("messagebus_living_quick_chat", ArrayList.class)
                            .setValue(quickChatEvent.messages);
                    handler.removeCallbacks(quickChatClearTask);
                    handler.postDelayed(quickChatClearTask, quickChatEvent.timestamp * 1000L);
                }
                break;
            case 45:
                // Shows the gift red point and persists it so it survives re-creation.
                red_point.setVisibility(View.VISIBLE);
                SharedPreferenceManager.WriteBooleanPreferences("living_preference", "transdown_gift_red_point", true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNetworkConnected(int type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.living_land_bottom_play:
                togglePlayback();
                break;
            case R.id.tv_input:
                // The text input and face button post the same click code, 1015, with 0 and 1 to
                // tell them apart.
                EventBusManager.post(new LivingClickEvent(1015, 0));
                HashMap<String, String> params = new HashMap<>();
                params.put("screen", "full");
                params.put("way", "game");
                DataTrackerManager.getInstance().onEvent("live_talk_enter", params);
                break;
            case R.id.imv_face:
                EventBusManager.post(new LivingClickEvent(1015, 1));
                HashMap<String, String> map = new HashMap<>();
                // Rank depends on fan status: 3 sends userLevel (possibly -1), 2 sends "0", 1
                // sends "no", and any other status sends the event without a rank.
                if ((Integer) (LivingRoomManager.getInstance().getFanStatusProperty().getPropertiesValue()) == 3) {
                    map.put("rank", "" + userLevel + "");
                } else if ((Integer) (LivingRoomManager.getInstance().getFanStatusProperty().getPropertiesValue()) == 2) {
                    map.put("rank", "0");
                } else if ((Integer) (LivingRoomManager.getInstance().getFanStatusProperty().getPropertiesValue()) == 1) {
                    map.put("rank", "no");
                }

                DataTrackerManager.getInstance().onEvent(LivingConstant.EVENT_FACE_CLICK, map);
                break;
            case R.id.iv_barrage_chat_bubble_setting:
                // Notifies listeners, stops the guide bounce, then runs the chat-setting handler.
                NiMoMessageBus.getInstance().with("barrage_chat_setting_clicked").postValue(1);
                resetBubbleAnimation();
                handleChatSettingClick();
                LandDataTrackerHelper.trackChatSettingClick();
                break;
            case R.id.iv_chat_mode_switch:
                NiMoMessageBus.getInstance().with("chat_mode_switch_clicked").postValue(1);
                LandDataTrackerHelper.trackChatModeSwitchClick();
                break;
            default:
                break;
        }
    }

    private void togglePlayback() {
        LineChangeEvent changeEvent = new LineChangeEvent();
        // The state is flipped before tracking, so "continue" means the new state is playing.
        playing = !playing;
        Map<String, String> params = new HashMap<>();
        params.put("result", playing ? "continue" : "pause");
        DataTrackerManager.getInstance().onEvent("pause_button_click", params);
        // In playback rooms the new state is pushed to playingLiveData, whose observer updates
        // playButton, and the media session is played or paused.
        if (inPlaybackMode) {
            playBackViewModel.playingLiveData.setValue(playing);
            if (playing) {
                playBackViewModel.setPlaybackEnabled(true);
                LivingMediaSessionManager.getInstance().play();
            } else {
                playBackViewModel.setPlaybackEnabled(false);
                LivingMediaSessionManager.getInstance().pause();
            }
        } else {
            // In live rooms the icon is updated locally and line-change event 1008 is posted with
            // 1 for play and 0 for pause.
            updatePlayIcon();

            changeEvent.setEventCode(1008);
            changeEvent.setData(playing ? 1 : 0);
            EventBusManager.post(changeEvent);
        }
    }

    private void updatePlayIcon() {
        // Null before the views are bound.
        if (mIvPlay != null) {
            mIvPlay.setImageResource(playing ? R.drawable.room_ic_pause_selector : R.drawable.room_ic_play_selector);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnHotWordsSendEvent event) {

        // Only events flagged to ignore the filter animate their text from the input view; others
        // are ignored here.
        if (event.ignoreFilter) {
            if (barrageSendAnimationView == null) {
                barrageSendAnimationView = new BarrageSendAnimationView(getContext());
            }
            barrageSendAnimationView.showTextAt(event.content, mTvMsg);
        }
    }

    @Override
    public void setNoteVisible(boolean isShow, boolean animated) {
        super.setNoteVisible(isShow, animated);
    }

    // Seeks to the position chosen on the seek bar, if any
    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            // -1 marks that no seek is pending.
            if (pendingSeekPosition < 0)
                return;

            LivingMediaSessionManager.getInstance().seekTo(pendingSeekPosition);
        }
    };

    private int pendingSeekPosition = -1;

    private void scheduleSeek(int position) {
        // Clears playbackStarted and stores the target, then removes the earlier runnable and
        // queues it again with a 300 ms delay, so several quick releases lead to one seek to the
        // last position.
        playBackViewModel.playbackStarted = false;
        pendingSeekPosition = position;
        NiMoLoaderManager.getInstance().removeRunAsync(seekRunnable);
        NiMoLoaderManager.getInstance().execute(seekRunnable, 300L);
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update the view model's progress; the actual seek waits for touch
            // release.
            if (fromUser)
                playBackViewModel.setProgress(progress, seekBar.getMax());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            scheduleSeek(seekBar.getProgress());
        }
    };

    private void updatePlaybackProgress(int curr, int duration) {
        // Skipped when both values are at or below zero.
        if (curr > 0 || duration > 0) {
            updateSeekBar(curr, duration);
            updateCurrTime(curr);
            updateTotalTime(duration);
        }
    }

    private void updateCurrTime(int curr) {
        if (currTimeView != null) {
            // A zero or negative time is written only when the field is empty, so it never
            // replaces a time that is already shown.
            if (curr > 0) {
                currTimeView.setText(TimeUtil.formatTime(playBackViewModel.playbackBean.timeFormat, curr));
            } else if (CommonUtil.isEmpty(currTimeView.getText().toString())) {
                currTimeView.setText(TimeUtil.formatTime(playBackViewModel.playbackBean.timeFormat, curr));
            }
        }
    }

    private void updateTotalTime(int duration) {
        // Only positive durations update the total.
        if (totalTimeView != null && duration > 0) {
            totalTimeView.setText(TimeUtil.formatTime(playBackViewModel.playbackBean.timeFormat, duration));
        }
    }

    private void updateSeekBar(int curr, int duration) {
        if (playbackSeekBar != null) {
            // Once the bar has progress, a non-positive position is ignored, so a stray zero
            // cannot reset it.
            if (playbackSeekBar.getProgress() > 0 && curr <= 0) {
                return;
            }
            playbackSeekBar.setMax(duration);
            playbackSeekBar.setProgress(curr);
            // Buffered part of the track: bufferPercentage 40 with duration 3600 gives secondary
            // progress 1440.
            setBufferProgress((int) (playBackViewModel.playbackBean.bufferPercentage * 1.0f / 100 * duration));
        }
    }

    private void setBufferProgress(int bufferProgress) {
        playbackSeekBar.setSecondaryProgress(bufferProgress);
    }

    @Override
    public LivingNoteType getNoteType() {
        // Registers the bar with the note animator as the Base type.
        return LivingNoteType.Base;
    }

    @Override
    public Animator createNoteAnimator(View target, boolean isShow) {
        // Slides in when shown and out when hidden, each with a listener that ignores visibility
        // changes.
        return isShow ? LivingNoteVisible.slideInAnimator(target, true, new SlideChangedListener())
                : LivingNoteVisible.slideOutAnimator(target, false, new SlideChangedListener());
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // An anonymous presenter that adds nothing to attachView.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object mRootView) {
                super.attachView(mRootView);
            }
        };
    }
}
