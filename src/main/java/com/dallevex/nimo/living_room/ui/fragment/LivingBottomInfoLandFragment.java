/*
 * Drives the bottom bar of the landscape live room: the comment input, emoji and gift buttons with
 * a saved red dot, the play/pause button, the barrage chat setting bubble, a row of quick-chat
 * replies, and the new-user task and sign-in tips. In playback mode it also shows a separate seek
 * bar with time labels, inflated from a stub. initViews wires everything together: RxJava
 * properties of LivingRoomManager, LiveData on activity-scoped view models, named NiMoMessageBus
 * observables and events delivered to onEventComing feed the views, and clicks go back out through
 * the same channels. mIsPlaying, mIsPlaybackMode and mIsPlaybackViewInflated are shared across
 * these handlers and together decide whether play/pause drives the replay player or posts an event
 * for the host stream. The playback helpers read mPlayBackViewModel and the inflated playback
 * views, so they only take effect after initViews has run and playback mode has been entered.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.NewUserTaskHelper;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LineChangeEvent;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.OnHotWordsSendEvent;
import com.dallevex.nimo.event.QuickChatEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.homepage.widget.newuser.NewUserTaskView;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.fragment.landscape.LandChatSettingHelper;
import com.dallevex.nimo.living_room.ui.manager.LandDataTrackerHelper;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.NewSignInTipsLayout;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.RoomReplayPlayer;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.liveEvent.NiMoLiveEvent;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingPlaybackBean;
import com.dallevex.nimo.usertask.NewUserSignTaskViewModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.livereplayservant.GetRealtimeReplayRsp;
import com.calnorel.wup.nimobase.EmoticonGroup;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomRsp;

import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 横屏直播间底部栏
 */
public class LivingBottomInfoLandFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {

    private static final String TAG = "LivingBottomInfoLandFragment";

    @BindView(R.id.iv_gift)
    ImageView iv_gift;

    @BindView(R.id.living_land_bottom_play)
    ImageView mIvPlay;
    @BindView(R.id.tv_input)
    TextView mTvMsg;
    /**
     * Playback-only views, null until initPlaybackControls inflates the playback stub; every
     * updater that touches them checks for null first, except setBufferProgress.
     */
    private TextView mTvCurrentTime;
    private TextView mTvDuration;
    private SeekBar mSeekBarPlayback;
    @BindView(R.id.red_point)
    ImageView red_point;

    /** 回看播放流用的进度条 */
    SeekBar mSeekBarRealtime;
    /**
     * Return-to-live label created together with mSeekBarRealtime in initRealtimePlayback; both
     * stay null until a replay response with code 0 and a URL arrives.
     */
    TextView mTvRealtimeLive;

    private LivingPlayBackViewModel mPlayBackViewModel;
    private FansViewModel mFansViewModel;
    private ImageView mIvPlaybackSkip;
    private ImageView mIvPlaybackPlay;
    @BindView(R.id.view_stub_realtime_playback)
    ViewStub view_stub_realtime_playback;
    @BindView(R.id.iv_barrage_chat_bubble_setting)
    ImageView mIvBarrageChatBubbleSetting;
    @BindView(R.id.imv_face)
    ImageView mIvFace;

    /**
     * Target of the pending replay seek; -1 means no target, and mSeekReplayRunnable returns early
     * for any negative value.
     */
    private int mSeekTargetProgress = -1;
    /**
     * Set from the sticky "messagebus_living_playback_status" value; null counts as false.
     */
    private boolean mIsPlaybackMode;
    /**
     * True once playback mode has been entered; togglePlayPause uses it to choose between the
     * replay player and the host stream.
     */
    private boolean mIsPlaybackViewInflated;
    /**
     * Starts true and is flipped by togglePlayPause. Each emission of the mic status property also
     * overwrites it, so the icon follows the property rather than the last tap.
     */
    private boolean mIsPlaying = true;
    private View mPlaybackControlView;
    /**
     * Stays -1 until a type-4 emoticon group with non-null emoticon info arrives; the emoji click
     * tracking sends this value only when the level property is 3.
     */
    private long mRank = -1;
    private LandChatSettingHelper mChatSettingHelper;
    private int mBarrageChatMode;
    private NewUserTaskHelper.INewUserTask mNewUserTaskListener = null;
    /**
     * Last bottom margin actually applied; postBottomMargin skips a request equal to it, so a
     * first request for 0 is dropped because the field already starts at 0.
     */
    private int mLandBottomMargin = 0;
    /**
     * While true, touch-direction messages are ignored so swipes cannot toggle the chat area
     * during show-live.
     */
    private boolean mIsLandEnterShowLive = false;
    /**
     * Records whether the chat area was in area one when show-live began, so leaving show-live
     * toggles it back exactly once.
     */
    private boolean mBarrageChatWasActive;
    /**
     * 快捷聊天
     */
    @BindView(R.id.recycler_view_quick_chat)
    RecyclerView mRecyclerViewQuickChat;
    private QuickChatAdapter mQuickChatAdapter;
    /**
     * Created in initViews; clears the quick-chat bus value, and the bus observer then hides the
     * list.
     */
    private Runnable mClearQuickChatRunnable;
    @BindView(R.id.new_user_task_view)
    NewUserTaskView newUserTaskView;
    @BindView(R.id.land_new_sign_in_tips_layout)
    NewSignInTipsLayout newSignInTipsLayout;
    private NewUserSignTaskViewModel mNewUserSignTaskViewModel;

    @BindView(R.id.living_bottom_container)
    ViewGroup mBottomContainer;

    @BindView(R.id.living_bottom_land_root)
    View mLandBottomRoot;

    /**
     * 更新回看进度条与时间
     *
     * @param progress      当前播放进度
     * @param durationLimit 总时长
     */
    private void updatePlaybackProgress(int progress, int durationLimit) {
        // Does nothing when neither value is positive, so a 0/0 update leaves the bar and labels
        // as they were.
        if (progress > 0 || durationLimit > 0) {
            updateSeekProgress(progress, durationLimit);
            updateTimeText(progress);
            updateDurationText(durationLimit);
        }
    }

    private void applyChatSettingMode(int mode) {
        if (mChatSettingHelper != null) {
            mChatSettingHelper.updateIconForMode(mode);
        }
    }

    private void updateInlinePlayIcon(boolean playing) {
        if (mIvPlaybackPlay != null) {
            mIvPlaybackPlay.setImageResource(playing ? R.drawable.room_ic_pause_normal : R.drawable.room_ic_play_normal);
        }
    }

    private void refreshPlayIcon() {
        if (mIvPlay != null) {
            mIvPlay.setImageResource(mIsPlaying ? R.drawable.room_ic_pause_normal : R.drawable.room_ic_play_normal);
        }
    }

    private void setBufferProgress(int progress) {
        mSeekBarPlayback.setSecondaryProgress(progress);
    }

    private void updateSeekProgress(int progress, int maxProgress) {
        // Overwrites the bar only while it is still empty or when the new progress is positive, so
        // a stray 0 never rewinds a bar that has already moved.
        if (mSeekBarPlayback != null && (mSeekBarPlayback.getProgress() <= 0 || progress > 0)) {
            mSeekBarPlayback.setMax(maxProgress);
            mSeekBarPlayback.setProgress(progress);
            // The buffer percentage is scaled to the bar's range, e.g. 50 percent with max 3600
            // gives a secondary progress of 1800.
            int buffer = (int) (mPlayBackViewModel.playbackBean.bufferPercentage * 1.0f / 100f * maxProgress);
            setBufferProgress(buffer);
        }
    }

    private void seekPlayback(int progress) {
        // Clearing liveStarted before seeking marks the view model as no longer at the live start
        // while the seek is pending.
        mPlayBackViewModel.liveStarted = false;
        mSeekTargetProgress = progress;
        // Debounce: the pending seek is cancelled and rescheduled 300 ms out, so in a burst of
        // releases only the last target is sent to the player.
        NiMoLoaderManager.getInstance().removeRunAsync(mSeekReplayRunnable);
        NiMoLoaderManager.getInstance().execute(mSeekReplayRunnable, 300);
    }

    private void updateTimeText(int progress) {
        if (mTvCurrentTime != null) {
            // Positive progress is always written. Zero is written only while the label is empty,
            // so the start time appears once but never replaces a real time.
            if (progress > 0) {
                mTvCurrentTime.setText(TimeUtil.getTime(mPlayBackViewModel.playbackBean.timeFormat, progress));
            } else if (CommonUtil.isEmptyString(mTvCurrentTime.getText().toString())) {
                mTvCurrentTime.setText(TimeUtil.getTime(mPlayBackViewModel.playbackBean.timeFormat, progress));
            }
        }
    }


    private void updateDurationText(int durationLimit) {
        // Non-positive durations are ignored so the total-time label keeps its last valid value.
        if (mTvDuration != null && durationLimit > 0) {
            mTvDuration.setText(TimeUtil.getTime(mPlayBackViewModel.playbackBean.timeFormat, durationLimit));
        }
    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /** The bar that slides in and out with the landscape controls. */
    protected View getAnimationTargetView() {
        return mBottomContainer;
    }

    @Override
    public void updateNodeVisibility(boolean isVisible, boolean isSlide) {
        super.updateNodeVisibility(isVisible, isSlide);
    }

    @Override
    protected void initViews() {
        mIsPlaying = true;
        // View models come from the activity, so this fragment shares playback and fan state with
        // other fragments in the same LivingRoomActivity.
        mPlayBackViewModel = ViewModelProviders.of(getActivity()).get(LivingPlayBackViewModel.class);
        mFansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        CommonUtil.setTextDirectionForLocale(mTvMsg);
        // Mic status emissions overwrite mIsPlaying and redraw the main play icon. The isAdded
        // check skips emissions that arrive after the fragment has detached.
        addDisposable(LivingRoomManager.getInstance().getMicStatusProperty().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (isAdded()) {
                    mIsPlaying = aBoolean;
                    refreshPlayIcon();
                }
            }
        }));
        addDisposable(LivingRoomManager.getInstance().getLivePlayingProperty().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isPlaying) {
                // When the live stream stops playing, any guide popup is dismissed.
                if (!isPlaying) {
                    dismissGuidePop();
                }
            }
        }));

        //未读消息
        addDisposable(LivingRoomManager.getInstance().getUnreadCountProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer type) {
                        // Only the value 1 reacts. The unread count is set to -1 before the gift
                        // dialog is opened.
                        if (type == 1) {
                            if (isAdded()) {
                                LivingRoomManager.getInstance().setUnreadCount(-1);
                                openGiftDialog();
                            }
                        }
                    }
                }));
        addDisposable(LivingRoomManager.getInstance().getVoteBroadProperty()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VoteBroadData>() {
                    @Override
                    public void accept(VoteBroadData data) {
                        // A vote still open for voting with a topic list swaps the input hint,
                        // e.g. 2 topics pick vote_sendguide1 and 3 or more pick vote_sendguide2;
                        // any other data restores the normal comment hint.
                        if (data != null && data.getVotedata() != null && !data.getVotedata().bVoteStatus && data.getVotedata().mVoteTopic != null) {
                            int length = data.getVotedata().mVoteTopic.size();
                            mTvMsg.setText(length < 3 ? R.string.vote_sendguide1 : R.string.vote_sendguide2);
                        } else {
                            mTvMsg.setText(R.string.post_comment);
                        }

                    }
                }));
        NiMoLiveEvent<Boolean> visibleLiveData = mPlayBackViewModel.visibleLiveData;
        //房间解析成功
        addDisposable(LivingRoomManager.getInstance().getHostRoomProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean roomBean) {
                        if (isAdded() && roomBean != null) {
                            // Reads the playback status value already held on the bus, so a status
                            // posted before this fragment subscribed still sets the mode once the
                            // room is resolved.
                            Boolean playbackStatus = NiMoMessageBus.getInstance()
                                    .getOrCreateObservable("messagebus_living_playback_status", Boolean.class).getValue();
                            mIsPlaybackMode = (playbackStatus != null && playbackStatus);
                            initPlaybackControls();
                        }
                    }
                }));
        //回看进度更新
        mPlayBackViewModel.playbackLiveData.observeEvent(this, new Observer<LivingPlaybackBean>() {
            @Override
            public void onChanged(LivingPlaybackBean playBackBean) {
                // Progress updates that arrive before the playback seek bar exists are dropped,
                // because the null check covers mSeekBarPlayback.
                if (playBackBean != null && mSeekBarPlayback != null) {
                    // The time format is rebuilt when missing or when the duration no longer
                    // matches the bar's max, i.e. the clip length changed; the format is stored on
                    // the bean and reused by the text updaters.
                    if (playBackBean.timeFormat == null || playBackBean.duration != mSeekBarPlayback.getMax()) {
                        playBackBean.timeFormat = TimeUtil.getFormat(playBackBean.duration);
                    }
                    updatePlaybackProgress(playBackBean.curr, playBackBean.duration);
                }
            }
        });

        // 判断回看状态
        mPlayBackViewModel.replayResultLiveData.observe(this, new Observer<GetRealtimeReplayRsp>() {
            @Override
            public void onChanged(GetRealtimeReplayRsp getRealtimeReplayRsp) {
                // A usable replay requires result code 0 and a non-empty URL; otherwise the
                // realtime bar is hidden, if it was ever inflated.
                if (getRealtimeReplayRsp != null && getRealtimeReplayRsp.getICode() == 0
                        && !TextUtils.isEmpty(getRealtimeReplayRsp.getSURL())) {
                    // Inflates only on the first success, because initRealtimePlayback nulls the
                    // stub afterwards.
                    initRealtimePlayback();
                    mSeekBarRealtime.setVisibility(View.VISIBLE);
                    if (!LivingMediaSessionManager.getInstance().isDemand()) {  //直播的进度条要处于满格
                        mSeekBarRealtime.setProgress(mSeekBarRealtime.getMax());
                    } else {   //回看、预约回看的进度条要响应进度更新
                        // On demand the bar shows the session ratio scaled to max, e.g. max 100
                        // and ratio 0.4 give progress 40.
                        mSeekBarRealtime.setProgress((int) (mSeekBarRealtime.getMax() * LivingMediaSessionManager.getInstance().getRatio()));
                        mTvRealtimeLive.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mSeekBarRealtime != null) {
                        // INVISIBLE rather than GONE keeps the bar's layout space reserved.
                        mSeekBarRealtime.setVisibility(View.INVISIBLE);
                        mTvRealtimeLive.setVisibility(View.GONE);
                    }
                }
            }
        });

        mPlayBackViewModel.playbackStateLiveData.observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float ratio) {
                // The ratio is a 0 to 1 fraction; exactly 1.0 means the live edge, so
                // return-to-live hides. For example 0.75 with max 100 sets progress 75 and shows
                // the label.
                if (ratio != null && mSeekBarRealtime != null) {  //ratio 是进度的百分比
                    mTvRealtimeLive.setVisibility(ratio == 1.0f ? View.GONE : View.VISIBLE);
                    mSeekBarRealtime.setProgress((int) (mSeekBarRealtime.getMax() * ratio));
                }
            }
        });

        //暂停或播放按钮
        visibleLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                // A null visibility value is treated as paused for the inline playback icon.
                updateInlinePlayIcon(visible != null && visible);
            }
        });

        /**
         * 粉丝等级
         */
        mFansViewModel.emoticonListData.observe(this, new Observer<GetEmoticonByRoomRsp>() {
            @Override
            public void onChanged(GetEmoticonByRoomRsp getEmoticonByRoomRsp) {
                LogUtil.debugWithTag(TAG, "livingWebRsp============");
                if (getEmoticonByRoomRsp != null && getEmoticonByRoomRsp.vEmoticonGroup != null && getEmoticonByRoomRsp.vEmoticonGroup.size() > 0) {
                    for (EmoticonGroup group : getEmoticonByRoomRsp.vEmoticonGroup) {
                        // The first group of type 4 that has emoticon info sets mRank and ends the
                        // scan. Groups of that type without info are skipped, and if none
                        // qualifies mRank keeps its previous value.
                        if (group != null && group.iType == 4) {
                            if (group.vEmoticonInfo == null) {
                                continue;
                            }
                            mRank = group.getIUserLevel();
                            return;
                        }
                    }
                }
            }
        });

        initNewUserTask();
        addDisposable(LivingRoomBaseFragment.fullScreenProperty.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // On leaving full screen the bubble icon's translation is reset so it is
                        // not left mid-shake.
                        if (!aBoolean) {
                            resetBubbleTranslation();
                        }
                    }
                }));

        // The red dot is saved in preferences so it survives a restart; event code 45 sets it and
        // a gift click clears it.
        if (SharedPreferenceManager.getBoolean("living_preference", "transdown_gift_red_point", false)) {
            red_point.setVisibility(View.VISIBLE);
        }
        // These four views go through onClick's switch; the gift button is bound separately
        // through @OnClick.
        mIvPlay.setOnClickListener(this);
        mTvMsg.setOnClickListener(this);
        mIvBarrageChatBubbleSetting.setOnClickListener(this);
        mIvFace.setOnClickListener(this);
        initChatSettingHelper();
        observeBarrageChatMode();
        observeTouchDirection();
        // Margin values on this bus are forwarded to onRecommendShow, which shifts the bottom
        // root.
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_living_show_land_recommend", Integer.class)
                .observeEvent(this, this::onRecommendShow);
        /**
         * 快捷回复
         */
        mQuickChatAdapter = new QuickChatAdapter(getActivity());
        // A tapped reply is sent as a comment. For a logged-in user the bus list is then cleared,
        // and the bus observer below hides the row.
        mQuickChatAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String data, int position) {
                ViewModelProviders.of(getActivity()).get(BarrageViewModel.class).sendCommentMessage(getContext(), data, LivingRoomManager.getInstance().getCurrentRoomId());
                if (UserMgr.getInstance().hasUserInfo()) {
                    NiMoMessageBus.getInstance()
                            .getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class)
                            .setValue(null);
                }
            }
        });
        mRecyclerViewQuickChat.setAdapter(mQuickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Shows replies already on the bus when the view is rebuilt, since the observer below only
        // reacts to later events.
        ArrayList<String> quickChat = NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class)
                .getValue();
        if (quickChat != null && !quickChat.isEmpty()) {
            mQuickChatAdapter.setData(quickChat);
            mRecyclerViewQuickChat.setVisibility(View.VISIBLE);
        }

        mClearQuickChatRunnable = new Runnable() {
            @Override
            public void run() {
                if (mRecyclerViewQuickChat != null && mQuickChatAdapter != null) {
                    NiMoMessageBus.getInstance()
                            .getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class)
                            .setValue(null);
                }
            }
        };

        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class)
                .observeEvent(this, new Observer<ArrayList>() {
                    @Override
                    public void onChanged(ArrayList quickChat) {
                        // A non-empty list fills and shows the row; null or empty clears it, hides
                        // it and resets the QuickChatManager position to Integer.MIN_VALUE.
                        if (quickChat != null && !quickChat.isEmpty()) {
                            mQuickChatAdapter.setData(quickChat);
                            mRecyclerViewQuickChat.setVisibility(View.VISIBLE);
                        } else {
                            mQuickChatAdapter.clearData();
                            mRecyclerViewQuickChat.setVisibility(View.GONE);
                            QuickChatManager.getInstance().setPosition(Integer.MIN_VALUE);
                        }
                    }
                });


        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_transdown_gift_red_point", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean visible) {
                        // Only an explicit false hides the dot; true and null leave it unchanged.
                        if (visible != null && !visible) {
                            red_point.setVisibility(View.GONE);
                        }
                    }
                });

        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_living_playback_status", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isPlayback) {
                        // Every status change re-runs initPlaybackControls, which either inflates
                        // and shows the playback controls or shows the normal bar again.
                        mIsPlaybackMode = isPlayback;
                        initPlaybackControls();
                    }
                });

        newSignInTipsLayout.applyTheme(true);
        // Confirming the sign-in tip starts check-in only when the host is a LivingRoomActivity;
        // any other host ignores the tap.
        newSignInTipsLayout.setOnConfirmListener(new NewSignInTipsLayout.OnConfirmListener() {
            @Override
            public void onConfirm() {
                FragmentActivity activity = getActivity();
                if (activity instanceof LivingRoomActivity) {
                    ((LivingRoomActivity) activity).doNewUserCheckIn();
                }
            }
        });

        // Activity-scoped, so the tip state is shared with the activity and any other fragment
        // using this view model.
        mNewUserSignTaskViewModel = ViewModelProviders.of(requireActivity()).get(NewUserSignTaskViewModel.class);
        mNewUserSignTaskViewModel.getTipsState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (isShow) {
                    newSignInTipsLayout.setVisibility(View.VISIBLE);
                } else {
                    newSignInTipsLayout.setVisibility(View.GONE);
                }
            }
        });

        // The tip timer starts after the tips observer is registered, so the visibility of
        // newSignInTipsLayout follows the timer's state changes.
        mNewUserSignTaskViewModel.startTipTimer();
    }

    private void openGiftDialog() {
        // Opening the gift panel is requested by posting 0 on the "open_gift_dialog" bus rather
        // than showing a dialog here.
        NiMoMessageBus.getInstance().getObservable("open_gift_dialog").setValue(0);
    }

    private void showBarrageBubbleTip() {
        // The shake guide plays at most once, guarded by the shown flag kept in
        // LandBarrageChatStatusHelper.
        if (!LandBarrageChatStatusHelper.getInstance().isChatRoomGuideAnimShown()) {
            playBubbleAnimation();
            LandBarrageChatStatusHelper.getInstance().markChatRoomGuideAnimShown();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_media_player_land_bottom;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 sends the pending barrage text and request code 1 sends the pending gift,
        // each only on RESULT_OK. After an OK result the pending value is cleared even when there
        // is no activity to send from; any other result keeps it.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (mPendingBarrageText != null && getActivity() != null) {
                ViewModelProviders.of(getActivity()).get(BarrageViewModel.class)
                        .sendNormalMessage(getActivity(), mPendingBarrageText, LivingRoomManager.getInstance().getCurrentRoomId());
            }
            mPendingBarrageText = null;
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (mPendingGift != null && getActivity() != null) {
                ViewModelProviders.of(getActivity()).get(GiftViewModel.class)
                        .sendGift(getContext(), LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(), mPendingGift, mPendingGiftCount, false, null, null);
            }
            mPendingGift = null;
            mPendingGiftCount = 0;
        }
    }

    /**
     * Pending gift, count and barrage text are read and reset only by onActivityResult.
     */
    private int mPendingGiftCount;
    private String mPendingBarrageText;
    private GiftItem mPendingGift;

    @Override
    public void onClick(View v) {
        HashMap map;
        switch (v.getId()) {
            case R.id.tv_input:
                //点击留言框
                EventBusManager.postIfHasSubscriber(new LivingClickEvent(1015, 0));
                map = new HashMap();
                map.put("screen", "full");
                map.put("way", "game");
                DataTrackerManager.getInstance().track("live_talk_enter", map);
                break;
            case R.id.imv_face:
                //点击表情框
                EventBusManager.postIfHasSubscriber(new LivingClickEvent(1015, 1));
                map = new HashMap();
                // The tracked rank depends on the level property: 3 sends mRank (possibly -1), 2
                // sends "0", 1 sends "no", and any other level leaves the rank key out.
                if (LivingRoomManager.getInstance().getLevelProperty().getPropertiesValue() == 3) {
                    map.put("rank", "" + mRank);
                } else if (LivingRoomManager.getInstance().getLevelProperty().getPropertiesValue() == 2) {
                    map.put("rank", "0");
                } else if (LivingRoomManager.getInstance().getLevelProperty().getPropertiesValue() == 1) {
                    map.put("rank", "no");
                }
                DataTrackerManager.getInstance().track("usr/click/s-emoji/liveroom", map);
                DataTrackerManager.getInstance().track("usr/click/emoji/entrance", null);
                break;

            // The main bar button and the inflated playback button share one handler, so both
            // toggle the same mIsPlaying.
            case R.id.living_land_bottom_play:
            case R.id.living_player_playback_play:
                togglePlayPause();
                break;
            case R.id.iv_barrage_chat_bubble_setting:
                // Order matters: the click is posted on the bus first, then the bubble's shake
                // offset is cleared before the chat mode is toggled and tracked.
                NiMoMessageBus.getInstance()
                        .getObservable("barrage_chat_setting_clicked")
                        .post(1);
                resetBubbleTranslation();
                handleChatSettingClicked();
                LandDataTrackerHelper.trackBarragePanelClick();
                break;
            default:
                break;
        }
    }

    private void togglePlayPause() {
        EventCenter<Integer> eventCenter = new LineChangeEvent();
        // The flag flips before tracking, so "continue" is reported when the tap resumes playback
        // and "pause" when it pauses.
        mIsPlaying = !mIsPlaying;
        DataTrackerManager.getInstance().track(
                "pause_button_click",
                new HashMap<String, String>() {{
                    put("result", mIsPlaying ? "continue" : "pause");
                }}
        );
        // With playback controls inflated the replay player is driven. Setting visibleLiveData
        // also redraws the inline icon through its observer, and the time proxy is switched
        // together with the player. If there is no replay player, only the flag changes.
        if (mIsPlaybackViewInflated) {  //控制回看视频
            RoomReplayPlayer replayPlayer = LivingMediaSessionManager.getInstance().getReplayPlayer();
            if (replayPlayer != null) {
                mPlayBackViewModel.visibleLiveData.setValue(mIsPlaying);
                if (mIsPlaying) {
                    mPlayBackViewModel.setTimeProxyEnabled(true);
                    replayPlayer.resume();
                } else {
                    mPlayBackViewModel.setTimeProxyEnabled(false);
                    replayPlayer.pause();
                }
            }
        } else {  //控制主播视频
            // For the host stream the main icon is redrawn and a LineChangeEvent with code 1008
            // and data 1 or 0 is posted for whoever subscribes.
            refreshPlayIcon();
            eventCenter.setCode(1008);
            eventCenter.setData(mIsPlaying ? 1 : 0);
            EventBusManager.postIfHasSubscriber(eventCenter);
        }
    }

    @BindView(R.id.living_land_playback)
    ViewStub mViewStubController;

    /**
     * 回看界面初始化
     */
    private void initPlaybackControls() {

        // A ViewStub can be inflated only once; on a later call it has already left its parent and
        // inflate throws. The catch then makes the controls inflated earlier visible again, while
        // the field lookups and listeners from the first inflate stay in place.
        if (mIsPlaybackMode) {
            try {
                mIsPlaybackViewInflated = true;
                // In playback mode the normal bottom bar is hidden and replaced by the playback
                // controls.
                mBottomContainer.setVisibility(View.GONE);
                mPlaybackControlView = mViewStubController.inflate();
                mSeekBarPlayback = mPlaybackControlView.findViewById(R.id.living_player_seek_bar);
                mTvCurrentTime = mPlaybackControlView.findViewById(R.id.living_player_text_view_curr_time);
                mTvDuration = mPlaybackControlView.findViewById(R.id.living_player_text_view_total_time);
                mIvPlaybackSkip = mPlaybackControlView.findViewById(R.id.living_player_image_view_switch_screen);
                mIvPlaybackPlay = mPlaybackControlView.findViewById(R.id.living_player_playback_play);
                mIvPlaybackSkip.setOnClickListener(this);
                mIvPlaybackPlay.setOnClickListener(this);
                mIvPlaybackPlay.setVisibility(View.VISIBLE);
                NiMoLiveEvent<Boolean> visibleLiveData = mPlayBackViewModel.visibleLiveData;
                // The inline icon starts from the current visibility value, showing pause only
                // when it is exactly true.
                updateInlinePlayIcon(visibleLiveData != null && Boolean.TRUE.equals(visibleLiveData.getValue()));
                mSeekBarPlayback.setOnSeekBarChangeListener(mSeekBarChangeListener);
            } catch (Exception e) {
                if (mViewStubController != null && mPlaybackControlView != null) {
                    mViewStubController.setVisibility(View.VISIBLE);
                    mPlaybackControlView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Leaving playback mode clears the inflated flag, so play/pause goes back to the host
            // stream, and the normal bar returns.
            mIsPlaybackViewInflated = false;
            mBottomContainer.setVisibility(View.VISIBLE);
            if (mViewStubController != null && mPlaybackControlView != null) {
                mViewStubController.setVisibility(View.GONE);
                mPlaybackControlView.setVisibility(View.GONE);
            }
        }
    }

    private Runnable mSeekReplayRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the loader after the 300 ms debounce; with no target or no replay player
            // nothing happens.
            if (mSeekTargetProgress < 0) {
                return;
            }
            RoomReplayPlayer player = LivingMediaSessionManager.getInstance().getReplayPlayer();
            if (player != null) {
                player.seekTo(mSeekTargetProgress);
            }
        }
    };

    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags push progress to the view model, so the progress set by
            // updateSeekProgress does not feed back into it.
            if (fromUser) {
                int max = seekBar.getMax();
                mPlayBackViewModel.updatePlaybackProgress(progress, max);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek is issued only when the drag ends, through the debounced seekPlayback.
            seekPlayback(seekBar.getProgress());
        }
    };

    /**
     * The margin is applied on the root's next message-queue pass. A null root or a margin equal
     * to the last applied one is ignored.
     */
    private void postBottomMargin(int margin) {
        View bottomRoot = mLandBottomRoot;
        if (bottomRoot == null) {
            return;
        }
        if (margin == mLandBottomMargin) {
            return;
        }
        bottomRoot.post(() -> applyBottomMargin(margin));
    }

    private void resetBubbleTranslation() {
        if (mIvBarrageChatBubbleSetting != null) {
            // A 0-to-0 animator with zero duration puts translationY back to 0.
            ObjectAnimator resetAnimator = ObjectAnimator.ofFloat(mIvBarrageChatBubbleSetting,
                    View.TRANSLATION_Y, 0f, 0f);
            resetAnimator.setDuration(0);
            resetAnimator.start();
        }
    }

    private void playBubbleAnimation() {
        // Reset position to ensure clean animation start
        resetBubbleTranslation();

        // Each shake lifts the bubble by 10 dp, converted to pixels for this screen.
        int shakeDistance = DensityUtil.dip2px(getContext(), 10f);
        int animDuration = 1600;
        int singleShakeDuration = 75;

        // 单次抖动占整个动画时长的比例
        float singleShakeRatio = 75f / animDuration;

        // 创建translationY动画：2次抖动
        PropertyValuesHolder translationYHolder = PropertyValuesHolder.ofKeyframe(
                View.TRANSLATION_Y,
                // 初始状态：静止
                Keyframe.ofFloat(0f, 0f),

                // 第1次抖动：上升再返回
                Keyframe.ofFloat(singleShakeRatio, -shakeDistance),
                Keyframe.ofFloat(2f * singleShakeRatio, 0f),

                // 第1次、第2次抖动之间：静止期
                Keyframe.ofFloat(4f * singleShakeRatio, 0f),

                // 第2次抖动：上升再返回
                Keyframe.ofFloat(5f * singleShakeRatio, -shakeDistance),
                Keyframe.ofFloat(6f * singleShakeRatio, 0f),

                // 最终状态：静止
                Keyframe.ofFloat(singleShakeRatio * 8f, 0f),
                Keyframe.ofFloat(1f, 0f)
        );

        // 创建动画
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mIvBarrageChatBubbleSetting, translationYHolder);
        // Each 1600 ms cycle uses the ratio 75/1600 = 0.046875: up at 0.047, back at 0.094, still
        // until 0.234 up again, back at 0.281, then still from 0.375 to the end. The interpolator
        // reshapes the whole cycle's fraction before keyframes are looked up, so the real times
        // shift from these nominal points. Three cycles run, 4800 ms in all.
        animator.setDuration(animDuration);
        animator.setRepeatCount(2);                   // 动画重复2次（总共3次播放）
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    private void observeBarrageChatMode() {
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("barrage_chat_mode_changed", Integer.class)
                .observeEvent(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer mode) {
                        // A mode change updates the stored mode and icon, then plays the one-time
                        // guide shake if it has not been shown.
                        mBarrageChatMode = mode;
                        applyChatSettingMode(mode);
                        showBarrageBubbleTip();
                    }
                });
    }

    private void initChatSettingHelper() {
        // The helper owns the bubble icon; the starting mode is read from
        // LandBarrageChatStatusHelper so the icon is correct before any bus message.
        mChatSettingHelper = new LandChatSettingHelper(mIvBarrageChatBubbleSetting);
        mBarrageChatMode = LandBarrageChatStatusHelper.getInstance().getChatMode();
        applyChatSettingMode(mBarrageChatMode);
    }


    private void applyBottomMargin(int margin) {
        // The cast requires the bottom root's parent to be a FrameLayout; the field is recorded
        // only after the new margin is set.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLandBottomRoot.getLayoutParams();
        layoutParams.bottomMargin = margin;
        mLandBottomRoot.requestLayout();
        mLandBottomMargin = margin;
    }

    private void observeTouchDirection() {
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_living_touch_direction", Integer.class)
                .observeEvent(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer direction) {
                        // Touch directions toggle the chat area only outside show-live, with
                        // recommendation disabled, in landscape, outside playback and in chat mode
                        // three.
                        if(mIsLandEnterShowLive){
                            return;
                        }
                        if (!LivingRoomManager.getInstance().isRecommendEnabled()) {
                            if (isLandscape && !mIsPlaybackMode) {
                                boolean chatModeThree = LandBarrageChatStatusHelper.getInstance().isChatModeThree();
                                boolean chatRoomAreaOne = LandBarrageChatStatusHelper.getInstance().isChatRoomAreaOne();

                                // Direction 2 while in area one, or direction 1 while not in area
                                // one, toggles the chat setting once. For example, mode three,
                                // area one and direction 2 lead to one handleChatSettingClicked
                                // call.
                                if (chatModeThree && chatRoomAreaOne && direction == 2) {
                                    handleChatSettingClicked();
                                } else if (chatModeThree && !chatRoomAreaOne && direction == 1) {
                                    handleChatSettingClicked();
                                }
                            }
                        }
                    }
                });
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_land_enter_show_live", Boolean.class)
                .observeEvent(this, isShow -> onLandEnterShowLive(isShow));
    }

    private void onLandEnterShowLive(Boolean isShow) {
        // The flag is stored even when chat mode three is off, so touch directions are still
        // suppressed during show-live.
        mIsLandEnterShowLive = isShow;
        if(LandBarrageChatStatusHelper.getInstance().isChatModeThree()){
            boolean chatRoomAreaOne = LandBarrageChatStatusHelper.getInstance().isChatRoomAreaOne();

            if(mIsLandEnterShowLive){
                // On entry the current area is remembered and, if it is area one, the chat setting
                // is toggled. On exit it is toggled back only if it was toggled on entry, and the
                // flag is cleared so a second exit does nothing.
                mBarrageChatWasActive = chatRoomAreaOne;
                if(mBarrageChatWasActive){
                    handleChatSettingClicked();
                }
            }else{
                if(mBarrageChatWasActive){
                    mBarrageChatWasActive = false;
                    handleChatSettingClicked();
                }
            }
        }
    }


    private void handleChatSettingClicked() {
        LogUtil.debugWithTag(TAG, "handleChatSettingClicked=");
        if (mChatSettingHelper != null) {
            // Mode changes are delegated to LandChatSettingHelper; before initChatSettingHelper
            // runs, the call is ignored.
            mChatSettingHelper.onChatModeClick();
        }
    }

    private void initRealtimePlayback() {
        if (view_stub_realtime_playback != null) {
            View view = view_stub_realtime_playback.inflate();
            // Nulling the stub makes later calls skip inflation, so the views and listeners are
            // created only once.
            view_stub_realtime_playback = null;
            mSeekBarRealtime = view.findViewById(R.id.playback_seek_bar);
            mTvRealtimeLive = view.findViewById(R.id.tv_return_live);
            mTvRealtimeLive.setOnClickListener(v -> onRealtimeLiveClick(v));
            mSeekBarRealtime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Starting a drag shows return-to-live; on release it hides only if the bar
                    // ended at max.
                    mTvRealtimeLive.setVisibility(View.VISIBLE);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (seekBar.getProgress() == seekBar.getMax()) {
                        mTvRealtimeLive.setVisibility(View.GONE);
                    }
                    // The released position is posted as a fraction, e.g. progress 30 of max 100
                    // gives 0.3, which the playbackStateLiveData observer then applies.
                    mPlayBackViewModel.playbackStateLiveData.setValue((float) seekBar.getProgress() / seekBar.getMax());
                }
            });
        }
    }

    private void onRealtimeLiveClick(View v) {
        // Jumping to live fills the bar and posts ratio 1, which makes the state observer hide the
        // return-to-live label.
        mSeekBarRealtime.setProgress(mSeekBarRealtime.getMax());
        mPlayBackViewModel.playbackStateLiveData.setValue(1f);
    }

    private void onRecommendShow(Integer margin) {
        // Null margins are ignored; other values go through postBottomMargin's same-value check.
        if (margin != null) {
            postBottomMargin(margin);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Chat settings are tracked on every configuration change that leaves the fragment in
        // landscape.
        if (isLandscape) {
            LandDataTrackerHelper.trackDailyChatSettings();
        }
    }

    private void initNewUserTask() {
        if (newUserTaskView != null) {
            // The task entrance is shown or hidden according to the AB test flag.
            if (ABTestManager.getInstance().isNewTaskLiveShow()) {
                newUserTaskView.setVisibility(View.VISIBLE);
            } else {
                newUserTaskView.setVisibility(View.GONE);
            }
        }
        mNewUserTaskListener = new NewUserTaskHelper.INewUserTask() {
            @Override
            public void onTaskChanged(int doneNum, String change) {
                if (newUserTaskView != null) {
                    // Each task update passes the change text, the count done and the fixed value
                    // 4 to the entrance view.
                    newUserTaskView.updateEntrance(change, doneNum, 4);
                }
            }
        };
        // Registered under the fragment's name; onDestroyView removes it with the same key, so the
        // helper does not call a dead view.
        NewUserTaskHelper.INSTANCE.addListener("LivingBottomInfoLandFragment", mNewUserTaskListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NewUserTaskHelper.INSTANCE.removeListener("LivingBottomInfoLandFragment");
        // The bubble translation is reset when the view goes, so a running shake does not leave it
        // offset.
        resetBubbleTranslation();
    }

    @OnClick(R.id.iv_gift)
    public void onGiftClick() {
        HashMap map = new HashMap();
        map.put("type", UserMgr.getInstance().hasUserInfo() ? "logined" : "nologin");
        map.put("screen", "full");
        map.put("way", "game");
        // Tracks the click first, then requests the gift panel both through a SingleTapEvent and
        // through the gift-dialog bus.
        DataTrackerManager.getInstance().track("live_gift_click", map);
        //礼物点击,直接弹起礼物面板
        EventBusManager.postIfHasSubscriber(new SingleTapEvent(1000, false));
        openGiftDialog();
        //礼物按钮小红点
        red_point.setVisibility(View.GONE);
        // The red dot is cleared in three places: the view, the saved preference and the bus, so
        // other observers of that bus can hide their dots too.
        SharedPreferenceManager.putBoolean("living_preference", "transdown_gift_red_point", false);
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_transdown_gift_red_point", Boolean.class).setValue(false);

        HashMap hashMap = new HashMap();
        hashMap.put("Login", UserMgr.getInstance().hasUserInfo() ? "login" : "not_login");
        hashMap.put("place", "mobile_fullscreen");
        DataTrackerManager.getInstance().track("room_gift_click", hashMap);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Events that arrive after the activity is destroyed or the fragment is detached are
        // dropped.
        if (CommonViewUtil.isActivityDestroyed(getActivity()) || !isAdded()) {
            return;
        }
        int type = eventCenter.getCode();
        if (type == 47) {
            // 收到快捷回复通知
            QuickChatEvent quickChatEvent = (QuickChatEvent) eventCenter.getData();
            // Empty or null message lists are ignored and leave any current replies on screen.
            ArrayList<String> temp = quickChatEvent.messages;
            if (temp == null || temp.isEmpty()) {
                return;
            }
            NiMoMessageBus.getInstance()
                    .getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class)
                    .setValue(quickChatEvent.messages);

            //n秒消失
            removeTask(mClearQuickChatRunnable);
            // The pending clear is cancelled and rescheduled, so each new batch restarts the
            // countdown; the event's userId field is taken as seconds, e.g. 5 gives 5000 ms.
            postDelayedTask(mClearQuickChatRunnable, quickChatEvent.userId * 1000L);
        } else if (type == 45) {
            //直播间礼物按钮小红点
            red_point.setVisibility(View.VISIBLE);
            // Saving true makes the dot reappear when initViews runs again.
            SharedPreferenceManager.putBoolean("living_preference", "transdown_gift_red_point", true);
        }
    }

    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Base;
    }

    @Override
    public Animator createNodeAnimator(View view, boolean isVisible) {
        Animator animator;
        // Both branches build the same vertical slide and differ only in the direction flag; the
        // listener passed in takes no action.
        if (isVisible) {
            animator = LivingNoteVisible.createVerticalSlide(view, true, new SlideChangedListener());
        } else {
            animator = LivingNoteVisible.createVerticalSlide(view, false, new SlideChangedListener());
        }
        return animator;
    }

    private static class SlideChangedListener implements LivingNoteVisible.OnVisibleChangedListener {

        @Override
        public void onVisibleChanged(boolean isStart) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnHotWordsSendEvent event) {
        throw null;
    }
}
