/*
 * Left-side tool strip of the live room, holding a clip button, an upload progress ring and a
 * screen-lock toggle. bindEvents, run from initViewsAndEvents, wires the clicks and subscribes to
 * the room-info and lock-enable observables and to five message-bus channels. Those observers
 * write the shared fields roomBean, lockVisible, clipTipShown, landscapeEntered and tooltipView,
 * which onClick and the tooltip callbacks then read. A clip click requests storage permissions
 * through PermissionCompat, and the result comes back through the annotated handlers, where a
 * grant starts a clip. The lock state itself is held by LivingRoomManager; this class flips it and
 * swaps the icons and the clip area's visibility.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.livingroom.event.ScreenLockVisibleNodesEvent;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.livingroom.widget.UploadWaterpotProgressView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.anotation.FragmentPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.permission.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.widget.ViewTooltip;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 直播间左侧工具栏
 */
@FragmentPermission
public class LivingLeftToolFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {
    public static final String TAG = "LivingLeftToolFragment";
    @BindView(R.id.living_left_container)
    LinearLayout living_left_container;
    @BindView(R.id.view_progress)
    UploadWaterpotProgressView view_progress;
    @BindView(R.id.imv_clip)
    ImageView imv_clip;
    @BindView(R.id.imv_progress_bg)
    ImageView imv_progress_bg;
    @BindView(R.id.flt_clip)
    FrameLayout flt_clip;

    // 锁屏
    @BindView(R.id.imv_lock)
    ImageView imvLock;
    @BindView(R.id.flt_lock)
    FrameLayout fltLock;

    /**
     * Set true when the watch-time tip is shown and reset to false whenever any tooltip hides.
     * onClick reports it as "tip" or "notip", and updateLandscapeState reads it.
     */
    private boolean clipTipShown = false;
    /**
     * Holds the only tooltip this class tracks. showTooltip overwrites it, and each close path
     * calls closeNow and then sets it to null.
     */
    private ViewTooltip.TooltipView tooltipView = null;
    /**
     * Replaced on every room-info emission. The tracking code in onClick and in the watch-time
     * observer reads the anchor id and room type from it.
     */
    private RoomBean roomBean;
    /**
     * Mirrors the last non-null lock-enable value. It chooses the "2" over the "1" variant of the
     * tracking event names.
     */
    private boolean lockVisible = false;
    /**
     * Wall-clock millis captured when the lock is turned on, used to work out the lock period on
     * unlock.
     */
    private long lockStartTime;
    /**
     * Video path built for the most recent clip request.
     */
    private String clipSessionId;

    /**
     * Last value from the landscape channel; once true, the watch-time tip is no longer shown.
     */
    private boolean landscapeEntered = false;

    @Override
    protected void onFirstUserVisible() {
        // Forces the room to start unlocked the first time the fragment becomes visible.
        LivingRoomManager.getInstance().setScreenLocked(false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_left_tool_layout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return living_left_container;
    }

    @Override
    protected void initViewsAndEvents() {
        bindEvents();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    @Override
    public Animator getNoteAnimator(View noteRoot, boolean visible) {
        // Visible uses the enter animator and hidden uses the exit animator, with true and false
        // passed as their second argument respectively.
        return visible ? LivingNoteVisible.enterAnimator(noteRoot, true, null) : LivingNoteVisible.exitAnimator(noteRoot, false, null);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object presenter) {
                super.attachView(presenter);
            }
        };
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_clip: {
                // Closes any tip still on screen before the click is handled, so no stale tooltip
                // stays over the button.
                if(tooltipView != null){
                    tooltipView.closeNow(); // 关闭tip
                    tooltipView = null;
                }
                // When the function check fails, the method returns before the permission request
                // and before the click is tracked.
                if(!LivingRoomUtil.checkFunctionEnable(getContext(), "game_clip", true, 51)){
                    return;
                }
                // The outcome arrives later through the annotated handlers, so the tracking below
                // runs whether or not permission is granted.
                PermissionCompat.requestPermission(LivingLeftToolFragment.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                HashMap<String,String> properties = new HashMap<>();
                // Reports "tip" only while the watch-time tip is flagged as shown and has not yet
                // hidden.
                properties.put("time", clipTipShown?"tip":"notip");
                properties.put("anchor", "" + roomBean.getAnchorId());
                properties.put("gameid", "" + roomBean.getRoomType());
                DataTrackerManager.getInstance().onEvent(lockVisible? "room_clip2_click" : "room_clip1_click", properties);
                break;
            }
            case R.id.imv_lock:
                // Returns the new state, so true here means the screen has just been locked.
                boolean isLocked = toggleScreenLock();
                if (isLocked) {
                    // INVISIBLE rather than GONE keeps the clip area's space in the layout while
                    // locked.
                    flt_clip.setVisibility(View.INVISIBLE);
                    imvLock.setImageResource(R.drawable.ic_lock_screen_selector);
                    EventBusManager.post(new ScreenLockVisibleNodesEvent(true));
                    lockStartTime = System.currentTimeMillis();
                } else {
                    flt_clip.setVisibility(View.VISIBLE);
                    imvLock.setImageResource(R.drawable.ic_unlock_screen_selector);
                    EventBusManager.post(new ScreenLockVisibleNodesEvent(false, true));
                    // Worked example: locked at 10000 ms and unlocked at 12500 ms gives 2500 ms,
                    // which integer division turns into 2 seconds. A lock shorter than 1000 ms
                    // gives 0 and is not reported.
                    long period = System.currentTimeMillis() - lockStartTime;
                    period = period / 1000;
                    if(period > 0){
                        HashMap<String,String> properties = new HashMap<>();
                        properties.put("period", String.valueOf(period));
                        DataTrackerManager.getInstance().onEvent("use/useperiod/lock/liveroon", properties);
                    }
                }

                // Tracked on every toggle, in both directions.
                HashMap<String, String> properties = new HashMap<>();
                properties.put("type", isLocked ? "lock" : "unlock");
                DataTrackerManager.getInstance().onEvent("usr/click/lockbutton/liveroom", properties);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the tip together with the view, so it does not stay attached to views that are
        // being torn down.
        if (tooltipView != null) {
            tooltipView.closeNow();
            tooltipView = null;
        }
    }

    @SuppressLint("CheckResult")
    private void bindEvents() {
        imv_clip.setOnClickListener(this);
        imvLock.setOnClickListener(this);
        imv_progress_bg.setOnClickListener(this);
        // bindUntilEvent(DESTROY) ends both subscriptions when the fragment is destroyed.
        LivingRoomManager.getInstance().getRoomBeanObservable().compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean roomInfo) {
                LivingLeftToolFragment.this.roomBean = roomInfo;
            }
        });
        LivingRoomManager.getInstance().getLockEnableObservable().compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isRoomServer) {
                // Null emissions are ignored. Otherwise the lock icon and its frame are shown or
                // hidden together.
                if (isRoomServer != null) {
                    LivingLeftToolFragment.this.lockVisible = isRoomServer;
                    imvLock.setVisibility(LivingLeftToolFragment.this.lockVisible ? View.VISIBLE : View.GONE);
                    fltLock.setVisibility(LivingLeftToolFragment.this.lockVisible ? View.VISIBLE : View.GONE);
                }
            }
        });
        NiMoMessageBus.getInstance().with("messagebus_upload_video_finish", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean upload_video_finished) {
                // Skips updates when the activity is no longer valid or the fragment is detached.
                if (!CommonViewUtil.isValidActivity(getActivity()) || !isAdded()) {
                    return;
                }
                // Any non-null value, true or false, puts the clip button back in place of the
                // progress ring. Nothing changes while the screen is locked.
                if (upload_video_finished != null && !isScreenLocked()) {
                    view_progress.setProgress(0);
                    imv_progress_bg.setVisibility(View.GONE);
                    view_progress.setVisibility(View.GONE);
                    imv_clip.setVisibility(View.VISIBLE);
                    if (tooltipView != null) {
                        tooltipView.closeNow();
                        tooltipView = null;
                        // Keep-visible is released only when a tooltip was actually closed here.
                        LivingLeftToolFragment.this.setNoteKeepVisible(false, true);
                    }
                }
            }
        });
        NiMoMessageBus.getInstance().with("messagebus_upload_video_progress", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer video_progress) {
                if(CommonViewUtil.isValidActivity(getActivity()) || !isAdded()){
                    return;
                }
                // A value of 0 or more swaps the clip button for the progress ring, while null or
                // negative values leave the UI as it is.
                if (!isScreenLocked() && video_progress != null && video_progress > -1) {
                    imv_clip.setVisibility(View.GONE);
                    imv_progress_bg.setVisibility(View.VISIBLE);
                    view_progress.setVisibility(View.VISIBLE);
                    view_progress.setProgress(video_progress);
                    // Only the first update shows the upload tip and pins the note visible; later
                    // updates just move the ring.
                    if(tooltipView == null){
                        LivingLeftToolFragment.this.setNoteKeepVisible(true, true);
                        showTooltip(imv_progress_bg, ResourceUtils.getString(R.string.app_clip_upload), false, false);
                    }
                }
            }
        });
        NiMoMessageBus.getInstance().with("messagebus_cliping_video", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean cliping) {
                if(CommonViewUtil.isValidActivity(getActivity()) || !isAdded()){
                    return;
                }
                if (cliping != null && imv_clip != null && !isScreenLocked()) {
                    // True pins the note and shows the generating tip. False closes the tip, if
                    // one is tracked, and releases the pin.
                    if(cliping){
                        LivingLeftToolFragment.this.setNoteKeepVisible(true, true);
                        showTooltip(imv_clip, ResourceUtils.getString(R.string.app_clip_generating), false, false);
                    }else{
                        if(tooltipView != null){
                            tooltipView.closeNow();
                            tooltipView = null;
                            LivingLeftToolFragment.this.setNoteKeepVisible(false, true);
                        }
                    }
                }
            }
        });
        NiMoMessageBus.getInstance().with("messagebus_watch_live_60s", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean view_live) {
                // Once landscape has been entered, the watch-time tip is never shown by this
                // observer.
                if(landscapeEntered){
                    LogManager.d("dq-rec", "show live return clip tips");
                    return;
                }
                if(CommonViewUtil.isValidActivity(getActivity()) || !isAdded()){
                    return;
                }
                if (view_live != null && view_live && imv_clip != null && !isScreenLocked()) {
                    LivingLeftToolFragment.this.setNoteKeepVisible(true, true);
                    // Flags the tip so that a later clip click reports "tip" and a landscape entry
                    // hides the note.
                    clipTipShown = true;
                    // With clickToHide and autoHide both true, this tip goes away on tap or after
                    // 3000 ms, and either way its onHide callback runs.
                    showTooltip(imv_clip, ResourceUtils.getString(R.string.video_newfunction_tips2), true, true);
                    // Persists that the new-function guide has been shown.
                    SharedPreferenceManager.WriteBooleanPreferences("living_preference", "clip_video_guide_new", true);
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("anchor", "" + roomBean.getAnchorId());
                    properties.put("gameid", "" + roomBean.getRoomType());
                    DataTrackerManager.getInstance().onEvent(lockVisible ? "room_cliptips2_show" : "room_cliptips1_show", properties);
                }
            }
        });
        // The lambda parameter shadows the field of the same name; updateLandscapeState is what
        // writes the field.
        NiMoMessageBus.getInstance().with("messagebus_land_enter_show_live",Boolean.class).observe(this, (landscapeEntered) -> {
            updateLandscapeState(landscapeEntered);
        });
    }

    private void updateLandscapeState(Boolean landscapeEntered){
        // Null is treated as false.
        this.landscapeEntered = landscapeEntered != null && landscapeEntered;
        // The note is hidden only when the watch-time tip is currently flagged and landscape has
        // been entered.
        if(clipTipShown && this.landscapeEntered){
            hideNote();
        }
    }

    /**
     * Builds a dark, rounded tooltip to the right of the view, limited to a 200dp text width, and
     * stores it in tooltipView in place of any earlier reference. autoHide uses a 3000 ms delay.
     */
    private void showTooltip(ImageView view, String text, boolean clickToHide, boolean autoHide) {
        tooltipView = ViewTooltip.on(view)
                .color(ResourceUtils.getColor(R.color.color_cc000000))
                .textColor(ResourceUtils.getColor(R.color.color_ffffff))
                .textSize(TypedValue.COMPLEX_UNIT_SP, 13)
                .autoHide(autoHide, 3000L)
                .clickToHide(clickToHide)
                .align(ViewTooltip.ALIGN.CENTER)
                .position(ViewTooltip.Position.RIGHT)
                .text(text)
                .corner(15)
                .distanceWithView(4)
                .textMaxWidth((int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp200))
                .onHide(new ViewTooltip.ListenerHide() {
                    @Override
                    public void onHide(View view) {
                        LogManager.d(TAG, "Tooltip onHide ");
                        // Every hide, whether by tap, timeout or closeNow, clears the tip flag and
                        // releases the note's keep-visible state.
                        clipTipShown = false;
                        LivingLeftToolFragment.this.setNoteKeepVisible(false, true);
                    }
                })
                .onDisplay(new ViewTooltip.ListenerDisplay() {
                    @Override
                    public void onDisplay(View view) {
                        LogManager.d(TAG, "Tooltip onDisplay");
                    }
                })
                .withShadow(false)
                .show();
    }


    @OnGranted({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void startClipRecording() {
        // The file name is the prefix followed by the current epoch millis, so repeated clips get
        // distinct paths.
        clipSessionId = LivingMediaSessionManager.getVideoPath("nimo_clip_video_" + System.currentTimeMillis());
        // Passes 30 * 1000 = 30000 as the first argument and 0 as the second, along with the new
        // path.
        LivingMediaSessionManager.getInstance().clipVideo(30 * 1000, 0, clipSessionId);
    }

    @OnDenied({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void onClipPermissionDenied() {
        // The toast joins three strings, with a comma only between the read and write
        // requirements.
        ToastUtil.showShort(ResourceUtils.getString(R.string.screenshot_nomorenotice_remind)
                .concat(ResourceUtils.getString(R.string.power_readstorage_require)).concat(",")
                .concat(ResourceUtils.getString(R.string.power_writestorage_require)));
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void onClipPermissionRationale() {

    }

    @OnNeverAsk({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void onClipPermissionNeverAsk() {
        // Shows the same text as the denied case.
        ToastUtil.showShort(ResourceUtils.getString(R.string.screenshot_nomorenotice_remind)
                .concat(ResourceUtils.getString(R.string.power_readstorage_require)).concat(",")
                .concat(ResourceUtils.getString(R.string.power_writestorage_require)));
    }

    private boolean isScreenLocked() {
        return LivingRoomManager.getInstance().isScreenLocked();
    }

    /**
     * Reads the current state, stores its inverse and returns that inverse: unlocked (false)
     * becomes locked (true).
     */
    private boolean toggleScreenLock() {
        boolean isLocked = LivingRoomManager.getInstance().isScreenLocked();
        LivingRoomManager.getInstance().setScreenLocked(!isLocked);
        return !isLocked;
    }

}
