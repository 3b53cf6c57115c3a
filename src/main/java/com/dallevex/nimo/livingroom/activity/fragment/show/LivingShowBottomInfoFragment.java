/*
 * Drives the bottom bar of a show room: gift, quick gift, share, link, message and more buttons,
 * plus a playback controller inflated from a ViewStub for playback rooms. initViewsAndEvents
 * subscribes to the activity-scoped NiMoLivingRoomInfoViewModel and to NiMoMessageBus channels.
 * Room updates pass through applyRoomState, which swaps the normal bar for the playback bar, and
 * playback data flows through updatePlayback into the seek bar and time labels. Seek bar drags go
 * back to the view model and end in a queued seekTo on the media session manager. Granted storage
 * permissions, delivered through LivingShowBottomInfoFragment$OnGrantedListener, start a clip
 * recording.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.bean.LivingPlaybackBean;
import com.dallevex.nimo.livingroom.event.LinkWaitListViewEvent;
import com.dallevex.nimo.livingroom.event.LivingShareEvent;
import com.dallevex.nimo.livingroom.manager.LivingInputBarManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.Share.ShareRemindGuide;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.livingroom.viewmodel.GiftViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.widget.UploadWaterpotProgressView;
import com.dallevex.nimo.livingroom.widget.dialog.LivingShowLinkDialog;
import com.dallevex.nimo.livingroom.widget.dialog.LivingShowMoreDialog;
import com.dallevex.nimo.livingroom.widget.show.LinkWaitListView;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.widget.ShareImageView;
import com.dallevex.nimoplayer.utils.TimeUtil;

import huya.com.anotation.FragmentPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.permission.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.widget.ViewTooltip;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * FragmentPermission marks the fragment whose OnGranted, OnDenied, OnNeverAsk and OnShowRationale
 * methods receive storage permission results. It is both the click and the touch listener for the
 * same buttons, so each button gets press-scale feedback as well as its click action.
 */
@FragmentPermission
public class LivingShowBottomInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG5 = "LivingShowBottomInfoFragment";
    @BindView(R.id.btn_gift)
    ImageView mBtnSendGift;
    @BindView(R.id.btn_share)
    ShareImageView mBtnShare;
    @BindView(R.id.living_show_bottom_root)
    RelativeLayout mBottomContainer;
    @BindView(R.id.btn_link_anchor)
    ImageView btn_link_anchor;
    @BindView(R.id.btn_quick_gift)
    ImageView mBtnQuickGift;
    @BindView(R.id.tv_link_waiting_count)
    TextView mTvLinkWaitingCount;
    @BindView(R.id.red_point)
    ImageView red_point;
    @BindView(R.id.flt_more)
    FrameLayout flt_more;
    @BindView(R.id.imv_more)
    ImageView imv_more;
    @BindView(R.id.imv_progress_bg)
    ImageView imv_progress_bg;
    @BindView(R.id.view_progress)
    UploadWaterpotProgressView view_progress;
    /**
     * Activity-scoped, so sendGift gets the same instance again through ViewModelProviders. It is
     * assigned in initViewsAndEvents, and the playback helpers read playbackBean from it.
     */
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;

    /**
     * Previous room seen by the room observers. It is assigned only after applyRoomState has run,
     * so that method can compare the old id with the new one.
     */
    private RoomBean roomBean;
    /**
     * Gift sent by the quick-gift button. It is filled by loadQuickGift and replaced by each
     * quickGiftChange bus value; while it is null the button does nothing.
     */
    private GiftItem quickGiftItem;

    /**
     * True only when the "from" argument is exactly "float".
     */
    boolean isFromFloat;
    @BindView(R.id.living_show_playback)
    ViewStub mViewStubController;
    /**
     * Controller views from the inflated ViewStub. They stay null until a playback room is
     * applied, and the update helpers check for null before using them.
     */
    private View playbackView;
    private SeekBar playbackSeekBar;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private ImageView playButton;

    /**
     * Tooltip currently tracked; showTooltip sets it and its onHide callback clears it. The upload
     * progress observer opens a new tooltip only while this is null.
     */
    private ViewTooltip.TooltipView tooltipView = null;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_show_bottom_info;
    }

    @Override
    protected void onFirstUserVisible() {
        // Fetches the gift only if a room has arrived by now; otherwise the sticky quickGiftChange
        // value supplies it.
        loadQuickGift();
    }

    /**
     * Looks up the quick gift for the current room id. It is skipped while the room is unknown or
     * its id is 0 or less, which leaves the previous item in place. It does not refresh the button
     * icon.
     */
    private void loadQuickGift() {
        if (roomBean != null && roomBean.getId() > 0) {
            quickGiftItem = GiftDataListManager.getInstance().getQuickGift(roomBean.getId());
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // The gift red dot persists across sessions: event code 45 turns it on, a gift button
        // click turns it off, and it starts hidden.
        boolean isShowReDPoint = SharedPreferenceManager.ReadBooleanPreferences(
                "living_preference",
                "transdown_gift_red_point",
                false);
        if (isShowReDPoint) {
            red_point.setVisibility(View.VISIBLE);
        }

        if (getContext() != null) {
            // Attached here and released in onDestroyView; skipped while the fragment has no
            // context.
            LinkWaitListView.getInstance().attach(getContext());
        }

        // Sticky, so a quick gift posted before this fragment subscribed is delivered at once;
        // each value also reloads the button icon.
        NiMoMessageBus.getInstance().with("quickGiftChange", GiftItem.class).observeSticky(this, new Observer<GiftItem>() {
            @Override
            public void onChanged(@Nullable GiftItem giftItem) {
                quickGiftItem = giftItem;
                loadQuickGiftIcon();
            }
        });

        //分享提示点击后按钮变化
        NiMoMessageBus.getInstance().with("showShareRemind", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        // The share animation starts only when the posted value is true and
                        // ShareRemindGuide.shouldRemind() agrees; each start is tracked.
                        if (aBoolean && ShareRemindGuide.shouldRemind()) {
                            mBtnShare.start(2);
                            trackShareGuideShown();
                        }
                    }
                });
        // Shows the initial waiting badge before any link wait event arrives.
        refreshLinkWaitingCount();
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing key or any other value leaves isFromFloat false.
            isFromFloat = bundle.getString("from", "").equals("float");
        }

        // 当前界面数据
        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        roomInfoViewModel.roomInfo.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean bean) {
                if (bean == null) return;

                // Must run before roomBean is replaced, because applyRoomState detects a room
                // switch by comparing the stored id with this bean's id.
                applyRoomState(bean);
                roomBean = bean;
            }
        });

        NiMoMessageBus.getInstance().with("show_room_isplay_change", RoomBean.class).observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean roomBean) {
                if (roomBean != null) {
                    // Same handling as the roomInfo observer, fed from a bus channel; null values
                    // are ignored.
                    applyRoomState(roomBean);
                    LivingShowBottomInfoFragment.this.roomBean = roomBean;
                }
            }
        });

        //显示导出结束状态
        NiMoMessageBus.getInstance().with("messagebus_upload_video_finish", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isOk) {
                if (!CommonViewUtil.isValidActivity(getActivity()) || !isAdded()) {
                    return;
                }

                // Any non-null result, true or false, ends the upload. Progress resets,
                // isUploading clears so the More dialog allows clipping again, the more icon
                // replaces the progress views, and any tracked tooltip closes.
                if (isOk != null) {
                    view_progress.setProgress(0);
                    isUploading = false;
                    imv_progress_bg.setVisibility(View.GONE);
                    view_progress.setVisibility(View.GONE);
                    imv_more.setVisibility(View.VISIBLE);
                    if (tooltipView != null) {
                        tooltipView.closeNow();
                        tooltipView = null;
                    }
                    return;
                }
            }
        });

        //显示导出进度信息
        NiMoMessageBus.getInstance().with("messagebus_upload_video_progress", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer progress) {
                if (CommonViewUtil.isValidActivity(getActivity()) || !isAdded()) {
                    return;
                }
                // Values of 0 or more mark an upload in progress. The upload tooltip opens only
                // while none is tracked, so repeated progress posts do not stack tooltips.
                if (progress != null && progress > -1) {
                    isUploading = true;
                    imv_more.setVisibility(View.GONE);
                    imv_progress_bg.setVisibility(View.VISIBLE);
                    view_progress.setVisibility(View.VISIBLE);
                    view_progress.setProgress(progress);
                    if (tooltipView == null) {
                        showTooltip(imv_progress_bg, ResourceUtils.getString(R.string.app_clip_upload), false, false);
                    }
                    return;
                }
            }
        });

        //显示录屏中的提示
        NiMoMessageBus.getInstance().with("messagebus_cliping_video", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isClipVideo) {
                if (CommonViewUtil.isValidActivity(getActivity()) || !isAdded()) {
                    return;
                }
                // true shows the generating tooltip above the more icon; false closes whatever
                // tooltip is tracked.
                if (isClipVideo != null && imv_more != null) {
                    if (isClipVideo) {
                        showTooltip(imv_more, ResourceUtils.getString(R.string.app_clip_generating), false, false);
                        return;
                    } else if (tooltipView != null) {
                        tooltipView.closeNow();
                        tooltipView = null;
                    }
                }
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_cliping_video_click", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isClipVideo) {
                if (CommonViewUtil.isValidActivity(getActivity()) || !isAdded()) {
                    return;
                }
                // Any non-null value requests both storage permissions. The result comes back
                // through the OnGrantedListener to startClipRecording or to the denial handlers.
                if (isClipVideo != null) {
                    PermissionCompat.requestPermission(LivingShowBottomInfoFragment.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }

            }
        });

        NiMoMessageBus.getInstance().with("messagebus_watch_live_60s", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isClipVideo) {
                // Reads the changePlayer channel's current value without observing it; the value 1
                // suppresses the guide.
                Object type = NiMoMessageBus.getInstance().with("changePlayer", Integer.class).getValue();
                if (type != null && (int) type == 1) {
                    return;
                }
                if (CommonViewUtil.isValidActivity(getActivity()) || !isAdded()) {
                    return;
                }

                // Shows the guide tooltip, which closes on a tap or after 3000 ms, and records in
                // preferences that it was shown. Tracking needs roomBean for the anchor and game
                // ids, so it is skipped while the room is unknown.
                if (isClipVideo != null && isClipVideo && imv_more != null) {
                    showTooltip(imv_more, ResourceUtils.getString(R.string.video_newfunction_tips2), true, true);
                    SharedPreferenceManager.WriteBooleanPreferences("living_preference", "show_clip_video_guide_new", true);

                    HashMap<String, String> map = new HashMap<>();
                    if (roomBean != null) {
                        map.put("anchor", roomBean.getAnchorId() + "");
                        map.put("gameid", roomBean.getRoomType() + "");
                        DataTrackerManager.getInstance().onEvent("starroom_cliptips_show", map);
                    }
                }

            }
        });

        NiMoMessageBus.getInstance().with("messagebus_get_link_push_success", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer aBoolean) {
                // Only the value 1 hides the input bar dialog, using both the fragment's and the
                // activity's fragment managers.
                if (aBoolean != null && aBoolean == 1) {
                    LogManager.wi(TAG5, "MESSAGEBUS_GET_LINK_PUSH_SUCCESS:  integer:" + aBoolean);
                    if (getActivity() != null) {
                        LivingInputBarManager.getInstance().hideInputBarDialog(getCompatFragmentManager(), getActivity().getSupportFragmentManager());
                    }
                }
            }
        });

        roomInfoViewModel.playbackData.observe(this, new Observer<LivingPlaybackBean>() {
            @Override
            public void onChanged(@Nullable LivingPlaybackBean bean) {
                if (bean == null || playbackSeekBar == null) return;
                // The time format is cached on the bean and recomputed when it is missing or when
                // the duration no longer equals the seek bar max. For example, a bar max of 600
                // with a new duration of 1200 forces a recompute. The time helpers read the format
                // through roomInfoViewModel.playbackBean.
                if (bean.timeFormat == null || bean.duration != playbackSeekBar.getMax()) {
                    bean.timeFormat = TimeUtil.getTimeFormat(bean.duration);
                }
                updatePlayback(bean.curr, bean.duration, bean.forceUpdate);
            }
        });

        // 注册按钮触摸事件处理
        btn_link_anchor.setOnTouchListener(this);
        mBtnShare.setOnTouchListener(this);
        mBtnQuickGift.setOnTouchListener(this);
        mBtnSendGift.setOnTouchListener(this);
        flt_more.setOnTouchListener(this);
    }

    /**
     * Works out whether the room changed and whether it is a playback room. Example: previous id
     * 10, new id 12 with isPlayback 1 gives shouldReset and shouldPlayback both true. The play
     * state is forced back to playing, seek progress is zeroed and the playback bar is shown. A
     * first room (roomBean null) never counts as a switch.
     */
    private void applyRoomState(@NonNull RoomBean bean) {
        // 房间切换
        boolean shouldReset = roomBean != null && roomBean.getId() != bean.getId();

        // 房间类型切换
        boolean shouldPlayback = bean.isPlayback() > 0;

        // The view model's playing flag is pushed only when the room is unchanged; a switch resets
        // the local flag to playing instead.
        if (!shouldReset) {
            roomInfoViewModel.setPlaying(shouldPlayback);
        }

        // 如果和上次不一致, 则需重置
        if (shouldReset) {
            playing = true;
            if (playButton != null) {
                playButton.setImageResource(R.drawable.living_bottom_pause_normal);
            }
        }
        if (shouldPlayback) {
            try {
                if (shouldReset) {
                    roomInfoViewModel.setSeekProgress(0, 0);
                }
                mBottomContainer.setVisibility(View.GONE);
                // ViewStub.inflate throws IllegalStateException when called again, because the
                // stub has already left the view hierarchy. The catch handles that repeat by
                // making the previously inflated controller visible again; its listeners were set
                // on the first inflate.
                playbackView = mViewStubController.inflate();
                playbackSeekBar = ButterKnife.findById(playbackView, R.id.living_player_seek_bar);
                currentTimeView = ButterKnife.findById(playbackView, R.id.living_player_text_view_curr_time);
                totalTimeView = ButterKnife.findById(playbackView, R.id.living_player_text_view_total_time);
                playButton = ButterKnife.findById(playbackView, R.id.living_land_bottom_play);
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.living_bottom_pause_normal);
                playButton.setOnClickListener(playClickListener);
                playbackSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
            } catch (Exception e) {
                // playbackView null here means the first inflate itself failed, so there is
                // nothing to show.
                if (mViewStubController == null || playbackView == null) return;
                mViewStubController.setVisibility(View.VISIBLE);
                playbackView.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-playback rooms show the normal bar; the controller is hidden only if it was ever
            // inflated.
            mBottomContainer.setVisibility(View.VISIBLE);
            if (mViewStubController == null || playbackView == null) return;
            mViewStubController.setVisibility(View.GONE);
            playbackView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a dark tooltip above the given icon and stores it in tooltipView. isAutoHide closes
     * it after 3000 ms and isClickHide lets a tap dismiss it. onHide clears tooltipView, so later
     * checks see that no tooltip is tracked.
     */
    private void showTooltip(ImageView imageView, String content, boolean isClickHide, boolean isAutoHide) {
        tooltipView = ViewTooltip.on(imageView)
                .color(ResourceUtils.getColor(R.color.color_cc000000))
                .textColor(ResourceUtils.getColor(R.color.color_ffffff))
                .textSize(TypedValue.COMPLEX_UNIT_SP, 13)
                .autoHide(isAutoHide, 3000)
                .clickToHide(isClickHide)
                .align(ViewTooltip.ALIGN.CENTER)
                .position(ViewTooltip.Position.TOP)
                .text(content)
                .corner(15)
                .distanceWithView(4)
                .textMaxWidth((int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp200))
                .onHide(new ViewTooltip.ListenerHide() {
                    @Override
                    public void onHide(View view) {
                        LogManager.d(TAG5, "Tooltip onHide ");
                        tooltipView = null;
                    }
                })
                .onDisplay(new ViewTooltip.ListenerDisplay() {
                    @Override
                    public void onDisplay(View view) {
                        LogManager.d(TAG5, "Tooltip onDisplay");
                    }
                })
                .withShadow(false)
                .show();
    }

    /**
     * Tracks the share-remind display with fixed screen and live type values.
     */
    private void trackShareGuideShown() {
        Map<String, String> map = new HashMap<>();
        map.put("screen", "2");
        map.put("livetype", "2");
        DataTrackerManager.getInstance().onEvent(LivingConstant.SHARE_REMIND_SHOW, map);
    }

    /**
     * Loads the icon only when the gift has a resource with a non-empty icon URL; otherwise the
     * button keeps its current image.
     */
    private void loadQuickGiftIcon() {
        if (quickGiftItem != null && quickGiftItem.getTGiftResource() != null
                && !CommonUtil.isEmpty(quickGiftItem.getTGiftResource().sIcon)) {
            ImageLoadManager.getInstance().with(getContext())
                    .url(quickGiftItem.getTGiftResource().sIcon).into(mBtnQuickGift);
        }
    }

    /**
     * Sets the waiting badge: 5 shows "5", 150 shows "99+", and 0 or less hides the badge.
     */
    private void refreshLinkWaitingCount() {
        int count = LivingShowLinkManager.getInstance().getWaitingCount();
        if (count > 0) {
            mTvLinkWaitingCount.setVisibility(View.VISIBLE);
            if (count > 99) {
                mTvLinkWaitingCount.setText("99+");
            } else {
                mTvLinkWaitingCount.setText(String.valueOf(count));
            }
        } else {
            mTvLinkWaitingCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;
        if (CommonViewUtil.isValidActivity(getActivity()) || !isAdded()) {
            return;
        }
        switch (eventCenter.getEventCode()) {
            case 5001:
                // Code 5001 opens the gift dialog preselecting the gift id when the payload is a
                // positive Integer; any other payload opens it with id 0.
                Object obj = eventCenter.getData();
                if (obj instanceof Integer && (Integer) obj > 0) {
                    openGiftDialog((int) obj);
                } else {
                    openDefaultGiftDialog();
                }
                break;
            case 45:
                // Code 45 shows the gift red dot and stores it so the dot survives a restart.
                red_point.setVisibility(View.VISIBLE);
                SharedPreferenceManager.WriteBooleanPreferences(
                        "living_preference",
                        "transdown_gift_red_point", true);
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkWaitEvent(LinkWaitListViewEvent event) {
        // Only types 111, 112 and 122 refresh the badge; other types are ignored. The main-thread
        // mode matters because the refresh touches views.
        if (event.getType() == 111 ||
                event.getType() == 112 ||
                event.getType() == 122) {
            refreshLinkWaitingCount();
        }
    }


    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // Closes any tracked tooltip so it does not outlive the view, and releases the
        // LinkWaitListView attached in initViewsAndEvents.
        super.onDestroyView();
        if (tooltipView != null) {
            tooltipView.closeNow();
            tooltipView = null;
        }
        LinkWaitListView.getInstance().release();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick({R.id.btn_gift, R.id.btn_share, R.id.btn_link_anchor, R.id.btn_quick_gift,R.id.tv_message, R.id.flt_more})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_gift:
                // Opening the gift list clears the red dot both on screen and in preferences.
                openDefaultGiftDialog();
                red_point.setVisibility(View.GONE);
                SharedPreferenceManager.WriteBooleanPreferences(
                        "living_preference",
                        "transdown_gift_red_point", false);
                break;
            case R.id.btn_link_anchor:
                // If linking is unsupported a toast is shown. Otherwise the link dialog opens when
                // the manager allows it, and the waiting list opens when it does not. The click is
                // tracked in every case.
                if (LivingRoomUtil.isLinkSupported()) {
                    if (LivingShowLinkManager.getInstance().canShowLinkDialog()) {
                        showDialogFragment(LivingShowLinkDialog.newInstance(), "LivingShowLinkDialog");
                    } else {
                        LinkWaitListView.getInstance().show();
                    }
                } else {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.starshow_guestlive_obsstream_limit));
                }
                DataTrackerManager.getInstance().onEvent("starshow_guestlive_detailstuneup_click", null);
                break;
            case R.id.btn_share:
                // checkShareRemind must run before showRemindImage, because it inspects the
                // button's current drawable to decide whether to track the click.
                checkShareRemind(mBtnShare);
                mBtnShare.showRemindImage();
                shareRoom();
                break;
            case R.id.btn_quick_gift:
                // The click does nothing until a quick gift is known.
                if (quickGiftItem != null) {
                    sendQuickGift(quickGiftItem, 1, true);
                }
                break;
            case R.id.flt_more:
                LivingShowMoreDialog mDialog = LivingShowMoreDialog.newInstance();
                mDialog.setRoomBean(roomBean);
                // Clipping is disabled in the More dialog while an upload is in progress.
                mDialog.setClipDisabled(isUploading);
                showDialogFragment(mDialog, "LivingShowMoreDialog");
                break;
            case R.id.tv_message:
                //添加发送消息
                LivingInputBarManager.getInstance().showInputBarDialogBasic(getCompatFragmentManager(), 2, false);
                //添加埋点统计
                DataTrackerManager.getInstance().onEvent("starshow_talk_enter", null);
                // A second, generic talk-entry event is tracked with way set to starshow.
                HashMap<String, String> params = new HashMap<>();
                params.put("way", "starshow");
                DataTrackerManager.getInstance().onEvent("live_talk_enter", params);
                break;
        }
    }

    /**
     * Compares the constant state of the button's current drawable with that of the normal share
     * drawable. If they are equal, it only logs. If they differ, it tracks a share entry click. It
     * returns early when either drawable has no constant state.
     */
    private void checkShareRemind(ShareImageView btn) {
        Drawable.ConstantState now = btn.getDrawable().getCurrent().getConstantState();
        Drawable.ConstantState normal = getResources().getDrawable(R.drawable.living_title_share_normal).getConstantState();
        if (now == null || normal == null) return;
        if (now.equals(getResources().getDrawable(R.drawable.living_title_share_normal).getConstantState())) {
            LogManager.d("pzy102", "shouldShareRemind-true");
        } else {
            LogManager.d("pzy102", "shouldShareRemind-false");
            trackShareEntry();
        }
    }

    private void trackShareEntry() {
        Map<String, String> map = new HashMap<>();
        map.put("screen", "fullscreen");
        map.put("livetype", "starshow");
        DataTrackerManager.getInstance().onEvent(LivingConstant.SHARE_REMIND_CLICK, map);
    }


    /**
     * Builds share data for the current room and posts it on the event bus with code 1013 for
     * another component to perform the share. The share content is a prefix plus the room id.
     */
    private void shareRoom() {
        LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
        data.setShowPopup(false);
        data.setShareType(6);
        data.setShareTitle(ShareUtil.getShareTitle());
        data.setShareContent(LivingConstant.SHARE_CONTENT_PREFIX + LivingRoomManager.getInstance().getRoomId());
        data.setShareStatus(2);
        // The room info property is cast to RoomBean, so it must hold one here.
        List<HomeRoomScreenShotBean> screenShotBeans = ((RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue()).getRoomScreenshots();
        if (screenShotBeans != null && screenShotBeans.size() > 0) {
            // Only the first screenshot is used; if it is missing or has an empty URL, no share
            // URL is set.
            if (!CommonUtil.isEmpty(screenShotBeans.get(0).getUrl())) {
                data.setShareUrl(screenShotBeans.get(0).getUrl());
            }
        }
        EventBusManager.post(new LivingShareEvent(1013, data));
    }

    /**
     * Tracks the click with the login state, then posts the gift id on open_gift_dialog.
     * openDefaultGiftDialog passes 0.
     */
    private void openGiftDialog(int giftId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "nologin");
        params.put("screen", "full");
        params.put("way", "starshow");
        DataTrackerManager.getInstance().onEvent("live_gift_click", params);
        NiMoMessageBus.getInstance().with("open_gift_dialog").post(giftId);
    }

    private void openDefaultGiftDialog() {
        openGiftDialog(0);
    }

    private void sendQuickGift(GiftItem quickGiftItem, int giftNum, boolean isQuickGiftBtn) {
        sendGift(quickGiftItem, giftNum, "", 0, isQuickGiftBtn);
    }

    /**
     * Time of the last accepted send, -1 before any; sendGift drops sends within 50 ms of it.
     */
    private long lastGiftClickTime = -1;

    /**
     * Logged-out users are sent to LoginActivity with request code 52 and a bundle naming the gift
     * origin; quick-gift clicks are also tracked as no_login, and nothing is sent. Otherwise a
     * send needs more than 50 ms since the last accepted one. For example, clicks at 1000 and 1040
     * ms send once, while 1000 and 1060 ms send twice.
     */
    private void sendGift(GiftItem gift, int giftNum, String packetId, int isCombo, boolean isQuickGiftBtn) {
        if (!UserMgr.getInstance().isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("bussiness_type", 2);
            LoginActivity.startFromFragment(LivingShowBottomInfoFragment.this, 52, bundle);
            if (isQuickGiftBtn) {
                HashMap<String,String> params = new HashMap();
                params.put("type","no_login");
                DataTrackerManager.getInstance().onEvent("starshow_quickgift_click",params);
            }
            return;
        }
        long now = System.currentTimeMillis();
        // 防止短时间内重复送礼
        if (now - lastGiftClickTime > 50 && getActivity() != null) {
            GiftViewModel giftViewModel = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
            // The room is read fresh from the view model here, not from the roomBean field.
            RoomBean roomBean = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class).roomInfo.getValue();
            giftViewModel.sendGiftWithTag(getActivity(), roomBean, gift, giftNum, packetId, isCombo, isQuickGiftBtn);
            lastGiftClickTime = now;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.btn_gift:
            case R.id.btn_share:
            case R.id.btn_link_anchor:
            case R.id.btn_quick_gift:
            case R.id.flt_more:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setScaleX(0.75f);
                    v.setScaleY(0.75f);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                }
                break;
        }
        return false;
    }

    /**
     * True from the first upload progress post until the finish post; the More dialog receives it
     * to disable clipping.
     */
    private boolean isUploading = false;

    @OnGranted({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void startClipRecording() {
        String path = LivingMediaSessionManager.getClipVideoPath("nimo_clip_video_" + System.currentTimeMillis());
        LivingMediaSessionManager.getInstance().startClip(30 * 1000, 0, path);
    }

    @OnDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void onStorageDenied() {
        ToastUtil.showShort(ResourceUtils.getString(R.string.screenshot_nomorenotice_remind)
                .concat(ResourceUtils.getString(R.string.power_readstorage_require).concat(",")
                        .concat(ResourceUtils.getString(R.string.power_writestorage_require))));

    }

    @OnNeverAsk({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void onStorageNeverAsk() {
        ToastUtil.showShort(ResourceUtils.getString(R.string.screenshot_nomorenotice_remind)
                .concat(ResourceUtils.getString(R.string.power_readstorage_require).concat(",")
                        .concat(ResourceUtils.getString(R.string.power_writestorage_require))));
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void showStorageRationale() {
    }

    /**
     * Skips the update when both values are 0 or less, unless forced. For example, (0, 0, false)
     * changes nothing, while (0, 0, true) resets the bar.
     */
    private void updatePlayback(int curr, int duration, boolean force) {
        if (curr > 0 || duration > 0 || force) {
            updateProgress(curr, duration, force);
            updateCurrentTime(curr);
            updateTotalTime(duration);
        }
    }

    /**
     * A positive time always updates the label. A time of 0 or less only fills the label while it
     * is empty, so a stray zero does not overwrite a shown position.
     */
    private void updateCurrentTime(int curr) {
        if (currentTimeView == null) return;
        if (curr > 0) {
            currentTimeView.setText(TimeUtil.formatTime(roomInfoViewModel.playbackBean.timeFormat, curr));
        } else if (CommonUtil.isEmpty(currentTimeView.getText().toString())) {
            currentTimeView.setText(TimeUtil.formatTime(roomInfoViewModel.playbackBean.timeFormat, curr));
        }
    }

    /**
     * Durations of 0 or less are ignored, so the total keeps its last value.
     */
    private void updateTotalTime(int duration) {
        if (totalTimeView == null || duration <= 0) return;
        totalTimeView.setText(TimeUtil.formatTime(roomInfoViewModel.playbackBean.timeFormat, duration));
    }

    /**
     * A non-forced update with curr 0 or less is dropped once the bar shows progress, which keeps
     * the current position. Buffer example: bufferPercentage 40 and duration 600 give a secondary
     * progress of 0.4 * 600 = 240.
     */
    private void updateProgress(int curr, int duration, boolean force) {
        if (playbackSeekBar == null) return;
        if (playbackSeekBar.getProgress() > 0 && curr <= 0 && !force) return;
        playbackSeekBar.setMax(duration);
        playbackSeekBar.setProgress(curr);
        updateBufferProgress((int) ((float) roomInfoViewModel.playbackBean.bufferPercentage * 1.0f / 100.0f * duration));
    }

    private void updateBufferProgress(int progress) {
        playbackSeekBar.setSecondaryProgress(progress);
    }

    /**
     * Local play/pause state, starting as playing; a room switch resets it to true.
     */
    private boolean playing = true;

    /**
     * Flips playing, pushes it to the view model, pauses or resumes the media session, then shows
     * the pause icon while playing and the play icon while paused.
     */
    private View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.living_land_bottom_play) {
                playing = !playing;
                if (playing) {
                    roomInfoViewModel.setPlaying(true);
                    LivingMediaSessionManager.getInstance().resume();
                } else {
                    roomInfoViewModel.setPlaying(false);
                    LivingMediaSessionManager.getInstance().pause();
                }
                playButton.setImageResource(playing ? R.drawable.living_bottom_pause_normal : R.drawable.living_bottom_play_normal);
            }
        }
    };

    /**
     * A value of -1 means no seek is pending; seekRunnable skips negative values.
     */
    private int pendingSeekProgress = -1;
    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            if (pendingSeekProgress < 0) return;
            LivingMediaSessionManager.getInstance().seekTo(pendingSeekProgress);
        }
    };

    /**
     * Turns off progress sync in the view model, stores the target, and removes any pending
     * seekRunnable before queuing it again with 300. Back-to-back calls therefore leave one queued
     * seek for the latest position.
     */
    private void scheduleSeek(int progress) {
        roomInfoViewModel.progressSyncEnabled = false;
        pendingSeekProgress = progress;
        NiMoLoaderManager.getInstance().removeRunAsync(seekRunnable);
        NiMoLoaderManager.getInstance().execute(seekRunnable, 300);
    }

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update the view model. Calls to setProgress from updateProgress
            // arrive with fromUser false and are ignored, so playback updates do not echo back as
            // seeks.
            if (fromUser) {
                roomInfoViewModel.setSeekProgress(progress, seekBar.getMax());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The media seek is requested only when the user releases the thumb, not during the
            // drag.
            scheduleSeek(seekBar.getProgress());
        }
    };

}
