/*
 * Shows a full-screen dialog that the back key and outside touches cannot cancel; it previews a
 * recommended live room and opens that room when a countdown ends. newInstance packs the room and
 * its source context into arguments, and onCreate reads them, decides whether this is the game-end
 * variant and works out the tracking fields. onCreateView attaches the shared main player to the
 * preview frame, starts the stream and runs a 200 ms interval countdown, and onPlayStateChanged
 * shows the frame once playback reports state 101. The enter button, the frame click in game-end
 * mode and the end of the countdown all go through enterLivingRoom, which sets hasNavigated so
 * that onDestroy leaves the channels only when no navigation happened. Each show, click and close
 * sends a tracking event, and the game-end flag picks which parameters are sent.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.tagview.NewEventTagLayout;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.views.widget.CircleProgressView;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingStatusEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.VideoPlayerStatusListener;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.calnorel.wupbean.nimo_buss.ActivityLabelView;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 推荐直播间弹窗
 */
public class PushRecommendRoomDialog extends BaseDialogFragment implements VideoPlayerStatusListener {

    /**
     * Container that the main player attaches to; only onPlayStateChanged makes it visible.
     */
    private NiMoAutoAdjustFrameLayout recommendFrame;

    private RoomBean roomBean;

    /**
     * Countdown subscription, disposed in onDestroy so that no tick reaches a destroyed view.
     */
    private Disposable countdownDisposable;

    /**
     * Set by enterLivingRoom. It stops a second automatic enter and tells onDestroy not to leave
     * the channels.
     */
    private boolean hasNavigated = false;
    private String from;
    private long currentAnchorId;
    private String currentType;

    //推荐类型 recommendType:1工会2五分钟3热门4关注的主播5活动
    private int recommendType;

    private String abStrategy; //ABtest策略 当前策略是否为默认的策略
    private String dateSource; //推荐直播间数据来源
    private String listSource; //请求直播间列表的list的Page标记
    /**
     * True only when from is "off_line", currentType is "game" and recommendType is -1. It selects
     * the alternate layout, an 8 s countdown instead of 3 s, larger corners and the game_endlive
     * tracking events.
     */
    private boolean isGameEndLive;

    /**
     * The Bundle keys written here must match the ones onCreate reads back.
     */
    public static PushRecommendRoomDialog newInstance(RoomBean roomBean, String from, long currentAnchorId, String currentType, int recommendType) {
        PushRecommendRoomDialog dialogFragment = new PushRecommendRoomDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomBean", roomBean);
        bundle.putString("from", from);
        bundle.putLong("currentAnchorId", currentAnchorId);
        bundle.putString("currentType", currentType);
        bundle.putInt("recommendType", recommendType);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onPlayStateChanged(final NiMoPlayState state) {
        if (recommendFrame != null && recommendFrame.getVisibility() != View.VISIBLE) {
            if (state != null && state.state == 101) {
                recommendFrame.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isGameEndLive && LivingMediaSessionManager.getInstance().getVideoRatio() > 0) {
                            View view = LivingMediaSessionManager.getInstance().getMainPlayer().getVideoView();
                            ((FrameLayout.LayoutParams) view.getLayoutParams()).height = (int) (recommendFrame.getLayoutParams().width * LivingMediaSessionManager.getInstance().getVideoRatio());
                            ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = Gravity.CENTER;
                            view.requestLayout();
                        }
                        recommendFrame.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change closes the dialog when canShowDialog accepts the host activity.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LandInputDialog);
        setCancelable(false);
        // Without arguments roomBean stays null, and later code falls back to "0" or skips
        // room-dependent work.
        if (getArguments() != null) {
            roomBean = (RoomBean) getArguments().getSerializable("roomBean");
            from = getArguments().getString("from");
            currentAnchorId = getArguments().getLong("currentAnchorId");
            currentType = getArguments().getString("currentType");
            recommendType = getArguments().getInt("recommendType");
            isGameEndLive = "off_line".equals(from) && "game".equals(currentType)
                    && recommendType == -1;
        }
        // "C" when the offline recommend data type is the default one, otherwise "D".
        abStrategy = ABTestManager.getInstance().isOfflineRecommendDataTypeDefault() ? "C" : "D";
        // Only a dialog opened from a list carries that list's page tag; for any other source the
        // tag is empty.
        listSource = "list".equals(from)
                ? LivingRoomManager.getInstance().getCurrentPageTag()
                : "";
        // Types with no case here, such as -1 in game-end mode, leave dateSource null, and that
        // null is then put into the tracking maps.
        switch (recommendType) {
            case 1:
                dateSource = "guild";
                break;
            case 3:
                dateSource = "popular";
                break;
            case 4:
                dateSource = "follower";
                break;
            case 2:
                dateSource = "5minutes";
                break;
            case 5:
                dateSource = "event";
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 倒计时结束自动进入直播间
        int roomFrameLayoutId = isGameEndLive
                ? R.layout.recommend_room_dialog_fragment_v1 : R.layout.recommend_room_dialog_fragment;
        int cornerRadius = ResourceUtils.getDimensionPixelSize2(isGameEndLive
                ? huya.com.libcommon.R.dimen.dp12 : huya.com.libcommon.R.dimen.dp2);
        // 8000 ms or 3000 ms. With 200 ms ticks this gives 40 or 15 ticks through take below.
        long counteTimeMs = (isGameEndLive ? 8 : 3) * 1000;
        // 1.加载布局
        View view = LayoutInflater.from(getActivity()).inflate(roomFrameLayoutId, null, false);
        // Reversed in onDestroy.
        LivingRoomManager.getInstance().setFullScreenMode(true);
        // 2.视频播放
        recommendFrame = view.findViewById(R.id.recommend_frame);
        HYMVideoLayout videoLayout = LivingMediaSessionManager.getInstance().createVideoLayout();
        // The video view is set on the player before the player is attached to the container.
        LivingMediaSessionManager.getInstance().getMainPlayer().setVideoView(videoLayout);
        LivingMediaSessionManager.getInstance().getMainPlayer().attachContainer(recommendFrame);
        // The listener is registered before the stream starts, so state changes caused by
        // startMediaSession can reach onPlayStateChanged.
        LivingMediaSessionManager.getInstance().setStatusListener(this);
        // 3.启动播放流
        LivingFloatingVideoUtil.startMediaSession(roomBean, false, "pushRecommend");
        // The player's main role is handed back with setMainPlayer(true) in onDestroy.
        LivingMediaSessionManager.getInstance().getMainPlayer().setMainPlayer(false);

        final CircleProgressView circleProgressView = view.findViewById(R.id.progressView);
        final TextView countdownText = view.findViewById(R.id.tv_countdown);
        EventBusManager.postIfHasSubscriber(new LivingStatusEvent(1089, null));
        // The interval ticks on an io scheduler and is observed on the main thread, so the views
        // below are only touched on the UI thread.
        countdownDisposable = Observable.interval(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(counteTimeMs / 200)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Tick n leaves total - (n+1)*200 ms. For 3000 ms, tick 0 leaves 2800,
                        // shown as (2800+500)/1000 = "3s". The last tick, 14, leaves 0 and
                        // triggers autoEnterRoom.
                        long currentValue = Math.max(counteTimeMs - (aLong + 1) * 200, 0);
                        if (currentValue > 0) {
                            if (isGameEndLive) {
                                countdownText.setText(ResourceUtils.getFormattedString(R.string.gameoff_recommend3, (currentValue + 500) / 1000));
                            } else {
                                circleProgressView.setProgress((float) currentValue / counteTimeMs);
                                countdownText.setText(String.format("%ss", ((currentValue + 500) / 1000)));
                            }
                        } else {
                            autoEnterRoom();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Fires right after the final tick has already entered; the hasNavigated
                        // guard in autoEnterRoom turns this second call into a no-op.
                        autoEnterRoom();
                    }
                });
        // 封面图
        String avatarUrl = LivingRoomUtil.getRoomCoverUrl(roomBean);
        // When the cover URL is empty, the anchor avatar is used as the blurred background
        // instead.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = roomBean != null ? roomBean.getAnchorAvatarUrl() : null;
        }
        ImageView roomCoverIv = view.findViewById(R.id.iv_room_cover);
        ImageLoadManager.getInstance().with(getActivity()).setAnimationType(3).
                imageRequestUrlReplace(new ImageRequestUrlReplaceImpl().setBlur(10)).
                placeHolder(huya.com.libcommon.R.drawable.place_holder_list).rectRoundCorner(cornerRadius).url(avatarUrl)
                .into(roomCoverIv);
        CommonExtensionsKt.setRoundCorners(recommendFrame, cornerRadius);
        // Only the game-end layout has the rounded video root and the clickable preview frame.
        if (isGameEndLive) {
            View frameLayout = view.findViewById(R.id.vg_video_root);
            CommonExtensionsKt.setExtendedRoundCorners(frameLayout,
                    ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp16));
            recommendFrame.setOnClickListener(this::onFrameClick);
        }
        // Tag choice in priority order: the game-end activity label or superscript, then the
        // follow avatar, then the plain superscript text. At most one of them is shown.
        if (roomBean != null) {
            // 需要优先于折扣标签的判定
            if (isGameEndLive && (hasLabelContent(roomBean.getLabelView())
                    || !TextUtils.isEmpty(roomBean.getSuperscriptText()))) {
                NewEventTagLayout eventTagLayout = ((NewEventTagLayout) view.findViewById(R.id.discount_tag_layout))
                        .clearTag()
                        .setImageScaleType(ImageView.ScaleType.FIT_START);
                eventTagLayout.setSuperscript(roomBean.superscriptText, roomBean.superscriptType)
                        .setCornerRadiusByMode(cornerRadius,
                                !CommonUtil.isRtlLocale() ? 1005 : 1006)
                        .setActivityLabel(roomBean.getLabelView())
                        .applyState();
            } else if (roomBean.isFollow()) {
                View textFollowing = view.findViewById(R.id.text_following);
                textFollowing.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().with(getActivity())
                        .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                        .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .asCircle()
                        .url(roomBean.getAnchorAvatarUrl())
                        .into(view.findViewById(R.id.circle_avatar_view));
            } else if (!TextUtils.isEmpty(roomBean.getSuperscriptText())) {
                TextView textSuperscript = (TextView) view.findViewById(R.id.discount_tag_text);
                textSuperscript.setVisibility(View.VISIBLE);
                textSuperscript.setText(roomBean.getSuperscriptText());
            }
        }

        // The show event uses the game-end keys or the general recommend keys. The same split is
        // repeated in onViewClick and trackClick.
        Map<String, String> trackerParams = new HashMap<>();
        trackerParams.put("recommenduser_id", roomBean != null
                ? String.valueOf(roomBean.getAnchorId()) : "0");
        //直播间关闭后推荐报数
        if (isGameEndLive) {
            trackerParams.put("anchor_id", String.valueOf(currentAnchorId));
            DataTrackerManager.getInstance().track("show/game_endlive_guide_popup", trackerParams);
            // Game-end mode also reports a live-view show event through trackRoomEvent.
            trackRoomEvent(2);
        } else {
            trackerParams.put("source", from);
            trackerParams.put("user_id", String.valueOf(currentAnchorId));
            trackerParams.put("type", currentType);
            trackerParams.put("strategy", abStrategy);
            trackerParams.put("date_source", dateSource);
            trackerParams.put("from", listSource);
            DataTrackerManager.getInstance().track("sys/pageshow/off_recommend", trackerParams);
        }
        return view;
    }

    @OnClick({R.id.close_btn, R.id.btn_enter_room, R.id.dialog_dismiss})
    public void onViewClick(View v) {
        int i = v.getId();
        if (i == R.id.close_btn || i == R.id.dialog_dismiss) {
            Map<String, String> clickParams = new HashMap<>();
            clickParams.put("recommenduser_id", roomBean != null
                    ? String.valueOf(roomBean.getAnchorId()) : "0");
            if (isGameEndLive) {
                clickParams.put("anchor_id", String.valueOf(currentAnchorId));
                DataTrackerManager.getInstance().track("click/game_endlive_guide_popupclose", clickParams);
            } else {
                clickParams.put("source", from);
                clickParams.put("user_id", String.valueOf(currentAnchorId));
                clickParams.put("type", currentType);
                clickParams.put("strategy", abStrategy);
                clickParams.put("date_source", dateSource);
                clickParams.put("from", listSource);
                DataTrackerManager.getInstance().track("usr/click/off_recommend/close", clickParams);
            }
            dismissAllowingStateLoss();
        } else if (i == R.id.btn_enter_room) {
            trackClick("click");
            enterLivingRoom();
        }
    }

    /**
     * Registered only in game-end mode, and it behaves exactly like the enter button.
     */
    private void onFrameClick(View view) {
        trackClick("click");
        enterLivingRoom();
    }

    /**
     * status is "click" for user taps and "auto" for the countdown. In game-end mode a live click
     * event is also sent through trackRoomEvent(1).
     */
    private void trackClick(String status) {
        Map<String, String> trackerParams = new HashMap<>();
        trackerParams.put("recommenduser_id", roomBean != null
                ? String.valueOf(roomBean.getAnchorId()) : "0");
        trackerParams.put("status", status);
        if (isGameEndLive) {
            trackerParams.put("anchor_id", String.valueOf(currentAnchorId));
            DataTrackerManager.getInstance().track("click/game_endlive_guide_popup", trackerParams);
            trackRoomEvent(1);
        } else {
            trackerParams.put("source", from);
            trackerParams.put("user_id", String.valueOf(currentAnchorId));
            trackerParams.put("type", currentType);
            trackerParams.put("strategy", abStrategy);
            trackerParams.put("date_source", dateSource);
            trackerParams.put("from", listSource);
            DataTrackerManager.getInstance().track("usr/click/off_recommend", trackerParams);
        }
    }

    private void autoEnterRoom() {
        // Makes sure at most one automatic enter happens, even though both the last tick and
        // onComplete call this method.
        if (hasNavigated) {
            return;
        }
        trackClick("auto");
        enterLivingRoom();
    }

    /**
     * Type 1 sends a live click event and type 2 a live view event; any other value builds the map
     * but sends nothing.
     */
    public final void trackRoomEvent(int type) {
        Map<String, String> trackerParams = new HashMap<>();
        trackerParams.put("position", "0");
        trackerParams.put("recommenduser_id", roomBean != null
                ? String.valueOf(roomBean.getAnchorId()) : "0");
        trackerParams.put("category_id", roomBean != null
                ? String.valueOf(roomBean.getRoomType()) : "0");
        trackerParams.put("strategy", !TextUtils.isEmpty(abStrategy) ? abStrategy : "");
        trackerParams.put("datasource", roomBean != null
                ? String.valueOf(roomBean.getSource()) : "");
        trackerParams.put("from", "game_recommend_off");
        if (type == 1) {
            DataTrackerManager.getInstance().track("usr/click/live/click", trackerParams);
        } else if (type == 2) {
            DataTrackerManager.getInstance().track("sys/pageshow/live/view", trackerParams);
        }
    }

    private boolean hasLabelContent(ActivityLabelView labelView) {
        // True when the label is non-null and has either an image URL or text.
        return labelView != null
                && (!TextUtils.isEmpty(labelView.imageUrl) || !TextUtils.isEmpty(labelView.text));
    }

    /**
     * 进入直播间
     */
    private void enterLivingRoom() {
        // Set before the null checks. So even when no activity or room is available, onDestroy
        // treats the dialog as navigated and does not leave the channels.
        hasNavigated = true;
        if (getActivity() != null && roomBean != null) {
            Intent intent = new Intent();
            // The target activity is named by a class-name string, so renaming that class breaks
            // navigation without a compile error.
            intent.setClassName(getActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
            intent.putExtra("from", isGameEndLive
                    ? "game_endlive_guide_popup" : "off_recommend");
            intent.putExtra("roomId", roomBean.getId());
            intent.putExtra("anchorId", roomBean.getAnchorId());
            intent.putExtra("room_type_list", roomBean.getRoomType());
            intent.putExtra("templateType", roomBean.getTemplateType());
            LivingFloatingVideoUtil.gotoLivingRoom(getActivity(), intent);
        }
        // The dialog is dismissed whether or not navigation happened.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        LivingMediaSessionManager.getInstance().setStatusListener(null);
        LivingMediaSessionManager.getInstance().getMainPlayer().setMainPlayer(true);
        // 未进入推荐直播间时离开频道
        if (!hasNavigated) {
            LivingMediaSessionManager.getInstance().leaveAllChannel();
            EventBusManager.postIfHasSubscriber(new LivingStatusEvent(1054, null));
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        LivingRoomManager.getInstance().setFullScreenMode(false);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams wl = getDialog().getWindow().getAttributes();
            if (wl != null) {
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                wl.height = WindowManager.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(wl);
            }
        }
    }
}
