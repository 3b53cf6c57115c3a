/*
 * Shows the screen for a room whose anchor is offline: last stream time, a follow button, a
 * next-live notice with a book or vote button, and a preview of a recommended live room that
 * switches to that room after a countdown. Construction inflates the layout and, when the context
 * is a FragmentActivity, registers LiveData and message-bus observers on shared view models; the
 * current-room observer binds the RoomBean, which fetches follow status and the next-live notice
 * and starts the recommendation request. Recommendation cards make a RoomLivePlayer preload a
 * stream. When it reports state 101 while hidden, the preview appears and a five-second countdown
 * calls switchToNextRoom, deferred while the activity is not resumed. bookStatus, voteType,
 * nextLiveTimestamp and isFollowing are shared by observers and click handlers to choose the
 * buttons and text shown, and onDetachedFromWindow releases the player, timers and observers.
 */
package com.dallevex.nimo.livingroom.widget.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ShowCoverConfig;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.viewcache.ViewContextKt;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.component.utils.StringUtil;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.RoomLivePlayer;
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker;
import com.dallevex.nimo.livingroom.manager.status.VideoPlayerStatusListener;
import com.dallevex.nimo.livingroom.utils.CardUtilKt;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.livingroom.viewmodel.BirthdayViewModel;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.widget.status.base.StatusBase;
import com.dallevex.nimo.livingroom.widget.status.base.StatusParamBase;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowFromWebEvent;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.sdk.api.HYConstant;
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityStatusData;
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityStatusItem;
import com.calnorel.wup.nimo_buss.BookRsp;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.FollowStatusAndCount;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp;
import com.calnorel.wup.nimobase.VoteBroadData;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 主播关播布局
 */
public class StatusAnchorOffLineLayout extends FrameLayout implements StatusBase, View.OnClickListener,
        VideoPlayerStatusListener {

    /**
     * Y of the last ACTION_DOWN, compared with the ACTION_UP position in onTouchEvent to detect an
     * upward swipe.
     */
    private float touchDownY;
    /**
     * Set by bindRoomBean; the tracking helpers send nothing while it is still null.
     */
    private RoomBean roomBean;
    private ViewGroup contentContainer;
    private ViewGroup topBackground;
    private ViewGroup bottomBackground;
    private ImageView coverView;
    private FrameLayout playerContainer;
    private NiMoAnimationView countdownAnimation;
    private TextView countdownText;
    private TextView scheduleButton;
    private TextView pushSettingButton;
    private AvatarView avatarView;
    private TextView lastStreamView;
    private TextView followButton;
    private TextView roomTypeView;
    private TextView noticeTitleView;
    private TextView noticeDescView;
    private ImageView closeButton;
    private ImageView noticeIconView;
    /**
     * Copied from AnchorOffLineLayoutParam in setParams (0 for any other param type); the follow
     * trackers compare it with R.string.starshow_liveover_guide to choose the "from" value.
     */
    private int guideType;

    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private BirthdayViewModel birthdayViewModel;
    private LivingRoomViewModel livingRoomViewModel;
    /**
     * First live room of the first filtered recommendation card; while non-null an upward swipe
     * switches to it, and it supplies the preview stream, cover image and tracking data.
     */
    private LiveRoomView roomView;
    /**
     * Observers are kept in fields so that onDetachedFromWindow, and the replace steps in
     * bindRoomBean, can remove exactly the instances that were registered.
     */
    private Observer roomObserver;
    private Observer cardsObserver;
    private Observer webFollowObserver;
    private Observer nextNoticeObserver;
    private Observer bookObserver;
    private Observer voteObserver;
    private Observer followStatusObserver;
    private Observer liveShowObserver;
    private Observer<LiveRoomListView> liveRoomListObserver;
    private Observer<BirthdayActivityStatusData> birthdayStatusObserver;

    /**
     * Start of the next announced live from the notice response, or 0 when there is none; it is
     * the time key passed to bookLive, cancelBook and queryBookStatus, and refreshOfflineView acts
     * only while it is not positive.
     */
    private long nextLiveTimestamp;
    /**
     * Preview player created in updateRecommendCards; its status listener is cleared before
     * leaveChannel2 so no state callback arrives after the switch or detach.
     */
    private RoomLivePlayer livePlayer;
    private Disposable countdownDisposable;
    /**
     * Set at the start of switchToNextRoom; autoSwitchRoomIfReady returns at once afterwards, so
     * the countdown's last tick and its onComplete cannot both switch rooms.
     */
    private boolean roomChangeDone = false;
    /**
     * Set when the countdown ends while the host activity is not resumed;
     * onWindowVisibilityChanged then retries the automatic switch.
     */
    private boolean pendingRecommend = false;

    /**
     * Filtered recommendation cards, cleared and refilled on each update; only the first card is
     * read.
     */
    private List cardList = new ArrayList();
    private boolean isFollowing = false;
    private Disposable liveStateDisposable;
    /**
     * -1 until the first book response arrives; bookObserver uses the -1 to tell the initial
     * status query from a later book or cancel, so the success toast follows only a later
     * response. 1 means booked, as the inline comments mark.
     */
    private int bookStatus = -1;
    /**
     * 1 when the vote data holds an open vote (bVoteStatus false) with iVoteType 1, otherwise -1;
     * with bookStatus 1 it turns the schedule button into the vote entrance.
     */
    private int voteType = -1;
    private String voteId = "";
    /**
     * Passed unchanged as the last argument of loadShowRecommend.
     */
    private int liveType = 2;
    /**
     * Main-looper handler that runs player callbacks on the UI thread; onDetachedFromWindow clears
     * its queue so a posted startCountdown cannot run after detach.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Constructor context; handlers cast it to Activity, FragmentActivity and BaseActivity, so
     * this layout has to be created with an activity context.
     */
    private Context hostContext;

    /**
     * Each constructor stores the context before initView so every later handler can reach the
     * host activity.
     */
    public StatusAnchorOffLineLayout(Context context) {
        super(context);
        this.hostContext = context;
        initView(context);
    }

    public StatusAnchorOffLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.hostContext = context;
        initView(context);
    }

    public StatusAnchorOffLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.hostContext = context;
        initView(context);
    }

    /**
     * Identifies this view to the StatusBase host as the offline-anchor status.
     */
    @Override
    public TypeDef getAlertType() {
        return TypeDef.LivingShowAnchorOffine;
    }

    /**
     * The layout itself is the view the host shows.
     */
    @Override
    public View getAlert() {
        return this;
    }

    private void initView(Context context) {
        // Announces that the offline screen is up; switchToNextRoom posts false on the same
        // channel when leaving for a recommended room.
        NiMoMessageBus.getInstance().getObservable("messagebus_show_room_live_end").post(true);
        // Being clickable makes super.onTouchEvent consume ACTION_DOWN, so this view keeps getting
        // the gesture through ACTION_UP for the swipe check instead of passing touches to views
        // underneath.
        this.setClickable(true);
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_show_room_live_end, this, true);
        contentContainer = layout.findViewById(R.id.content_layout);
        noticeIconView = layout.findViewById(R.id.iv_notice_icon);
        topBackground = layout.findViewById(R.id.tv_top_background);
        bottomBackground = layout.findViewById(R.id.tv_bottom_background);
        avatarView = layout.findViewById(R.id.iv_avatar);
        lastStreamView = layout.findViewById(R.id.tv_last_stream);
        followButton = layout.findViewById(R.id.tv_follow);
        roomTypeView = layout.findViewById(R.id.tv_room_type);
        coverView = layout.findViewById(R.id.iv_cover);
        playerContainer = layout.findViewById(R.id.fl_player_container);
        countdownAnimation = layout.findViewById(R.id.view_countdown);
        countdownText = layout.findViewById(R.id.tv_countdown);
        noticeTitleView = layout.findViewById(R.id.tv_notice_title);
        noticeDescView = layout.findViewById(R.id.tv_notice_desc);
        scheduleButton = layout.findViewById(R.id.schedule_anchor);
        pushSettingButton = layout.findViewById(R.id.push_setting_button);
        // Corner sizes and padding derive from the dp2 dimension in pixels: if it resolves to 4
        // px, the content corners are 12 px, cover and player corners 24 px, and the schedule
        // button gets 24 px horizontal and 4 px vertical padding.
        int cornerRadius = (int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp2);
        int largeRadius = cornerRadius * 6;
        CommonExtensionsKt.setRoundCorners(contentContainer, cornerRadius * 3);
        CommonExtensionsKt.setExtendedRoundCorners(coverView, largeRadius);
        CommonExtensionsKt.setExtendedRoundCorners(playerContainer, largeRadius);
        scheduleButton.setPadding(
                largeRadius,
                cornerRadius,
                largeRadius,
                cornerRadius);

        closeButton = layout.findViewById(R.id.iv_close);
        PathLottieView lottieView = layout.findViewById(R.id.lottie_guide_follow);
        // The follow-guide animation is never shown on this screen.
        lottieView.setVisibility(View.GONE);
        followButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Runs after every view is found because LiveData observers registered here can receive a
        // stored value at once, and they write to these views.
        bindViewModels();
        scheduleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until bookObserver receives a response and re-enables
                // it. The vote path and a logged-out book tap re-enable it at once because they
                // send no request.
                scheduleButton.setClickable(false);
                // Default event for an unbooked tap; replaced below when the room is already
                // booked.
                String report = "usr/click/schedule";
                // 未预约时点击为预约，已预约时点击为取消预约或打开投票
                if (bookStatus == 1/* 1:已预定 */) {
                    report = "usr/click/scheduled";
                    if (voteType == 1) {// 现有预约后有投票，打开投票
                        scheduleButton.setClickable(true);
                        showVoteDialog();
                    } else {
                        // 取消预约
                        roomInfoViewModel.cancelBook(LivingRoomManager.getInstance().getCurrentAnchorId(), nextLiveTimestamp);
                    }
                } else { // 预约
                    // Booking needs a logged-in user; when logged out no request is sent, but the
                    // follow and notification steps below still run.
                    if (UserMgr.getInstance().hasUserInfo()) {
                        roomInfoViewModel.bookLive(LivingRoomManager.getInstance().getCurrentAnchorId(), nextLiveTimestamp);
                    } else {
                        scheduleButton.setClickable(true);
                    }
                    // Booking also follows the anchor when the shared follow state is false, by
                    // routing through onClick, which opens login if the user is logged out.
                    if (!(Boolean) LivingRoomManager.getInstance().getFollowStateProperty().getPropertiesValue()) {
                        followButton.performClick();
                    }
                    // With system notifications off, the tap also shows the notification guide
                    // dialog and reports that it was shown.
                    if (!NotificationsUtils.isNotificationEnabled(CommonApplication.getContext())) {
                        DialogEjectManager.showNotificationGuideDialog((Activity) hostContext, 3);
                        trackStreamerEvent("usr/click/liveroom_livepreview_push");
                    }
                }

                // Every tap is reported once, as "usr/click/scheduled" for a booked room or
                // "usr/click/schedule" otherwise, whichever branch ran.
                HashMap<String, String> params = new HashMap<>();
                params.put("from", "channel");
                DataTrackerManager.getInstance().track(report, params);
            }
        });

        pushSettingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the push settings screen by class name, then reports the click with the
                // anchor id.
                PageFly.startPage(getContext(), "com.dallevex.nimo.features.push.ui.PushSettingActivity");
                reportOpenPushClick();
            }
        });

    }

    /**
     * Registers all view-model and message-bus observers against the activity lifecycle; with a
     * non-FragmentActivity context nothing is registered and the view models stay null.
     */
    private void bindViewModels() {
        if (getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getContext();
            roomInfoViewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class);
            birthdayViewModel = ViewModelProviders.of(activity).get(BirthdayViewModel.class);

            // Refreshes follow status when a web page reports value 1 for an anchor while a user
            // is logged in; an anchor id that does not parse as a long is caught and only printed.
            webFollowObserver = new Observer<FollowFromWebEvent>() {
                @Override
                public void onChanged(FollowFromWebEvent followTipEvent) {
                    if (followTipEvent != null && followTipEvent.getValue() == 1 && !TextUtils.isEmpty(followTipEvent.getAnchorId())
                            && UserMgr.getInstance().hasUserInfo()) {
                        try {
                            long anchorId = Long.parseLong(followTipEvent.getAnchorId());
                            refreshFollowStatus(anchorId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };

            NiMoMessageBus.getInstance().getOrCreateObservable("updateWebFollowList", FollowFromWebEvent.class)
                    .observeEvent(activity, webFollowObserver);

            // For every non-null room emission the bean is rebound; the LivingRoomViewModel and
            // its cards observer are created only on the first emission because the null check on
            // livingRoomViewModel guards them.
            roomObserver = (new Observer<RoomBean>() {
                @Override
                public void onChanged(RoomBean roomBean) {
                    if (roomBean != null) {
                        bindRoomBean(roomBean);
                        if (livingRoomViewModel == null) {
                            livingRoomViewModel = ViewModelProviders.of(activity).get(LivingRoomViewModel.class);
                            cardsObserver = new Observer<ArrayList<Card>>() {
                                @Override
                                public void onChanged(ArrayList arrayList) {
                                    updateRecommendCards(arrayList);
                                }
                            };
                            livingRoomViewModel.showRecommendData.observe(activity, cardsObserver);
                        }
                        // 按投放渠道请求推荐的下一个直播间
                        if (LivingRoomManager.getInstance().isH5Page()) {
                            // Requests a next room only from an H5 entry with the AB switch on,
                            // templateType 2, a recent first install and an attribution ad group
                            // or ad containing "liveshow"; liveRoomListObserver then opens the
                            // first result.
                            if (ABTestManager.getInstance().isLiveShowDpDevOpen()
                                    && roomBean != null && roomBean.templateType == 2
                                    && ScoreUtils.isFirstInstallRecent()
                                    && ((AppFlyerSdk.getInstance().getAdgroup() != null && AppFlyerSdk.getInstance().getAdgroup().contains("liveshow"))
                                    || (AppFlyerSdk.getInstance().getAfAd() != null && AppFlyerSdk.getInstance().getAfAd().contains("liveshow")))) {
                                roomInfoViewModel.fetchLiveRoomList(roomBean.id, roomBean.anchorId);
                                LogUtil.info("LivingRoomActivity", "LivingRoomActivity push recommend dialog showNextRoom: request nextRoom");
                            }
                        } else {
                            LogUtil.info("LivingRoomActivity", "LivingRoomActivity push recommend dialog showNextRoom: is not from h5");
                        }
                        // Recommendations are requested only while showRecommendData holds no
                        // value, so later room emissions after cards have arrived do not fetch
                        // again.
                        if (livingRoomViewModel != null && livingRoomViewModel.showRecommendData.getValue() == null) {
                            fetchRoomRecommend(roomBean);
                        }
                    }
                }
            });

            roomInfoViewModel.currentRoomLiveData.observe(activity, roomObserver);

            // The theme is picked first for every emission, null included, because
            // chooseNoticeTheme falls back to the offline theme when data is missing; the null
            // check below covers only the text and buttons.
            nextNoticeObserver = (new Observer<NextLiveNoticeRsp>() {
                @Override
                public void onChanged(NextLiveNoticeRsp rsp) {
                    if (birthdayViewModel != null && birthdayViewModel.getStatusInfo().getValue() != null) {
                        chooseNoticeTheme(rsp, birthdayViewModel.getStatusInfo().getValue().getStatusList());
                    } else {
                        chooseNoticeTheme(rsp, null);
                    }

                    if (rsp != null) {
                        if (rsp.nextLiveNoticeTimestamp > 0) {
                            nextLiveTimestamp = rsp.nextLiveNoticeTimestamp;
                            // 设置预计开播时间
                            SimpleDateFormat timeFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
                            // Start is formatted as "MM/dd HH:mm" in the local zone; when an end
                            // time exists only its "HH:mm" is appended after a dash, so both times
                            // share the start's date.
                            String bookStartTime = TimeUtils.formatWithLocalZone(nextLiveTimestamp, timeFormat);
                            String title = ResourceUtils.getString2(R.string.live_preview_nextlive) + ": " + bookStartTime;
                            if (rsp.nextLiveNoticeEndTime > 0) {
                                String bookEndTime = TimeUtils.formatWithLocalZone(rsp.nextLiveNoticeEndTime, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                                title = title + "-" + bookEndTime;
                            }
                            noticeTitleView.setText(title);
                            noticeTitleView.setVisibility(VISIBLE);

                            if (!TextUtils.isEmpty(rsp.desc)) {
                                noticeDescView.setText(rsp.desc);
                                noticeDescView.setVisibility(VISIBLE);
                            } else {
                                noticeDescView.setVisibility(GONE);
                            }

                            // 开播信息上报
                            trackStreamerEvent("sys/show/liveroom_live_preview");
                            // The schedule button is hidden here and shown again only when
                            // notifications are off; any later book response in bookObserver makes
                            // it visible regardless.
                            scheduleButton.setVisibility(GONE);
                            if (!NotificationsUtils.isNotificationEnabled(CommonApplication.getContext())) {
                                scheduleButton.setVisibility(VISIBLE);
                                trackStreamerEvent("sys/show/liveroom_livepreview_push");
                            }
                            // 显示时去获取预约按钮状态
                            if (getVisibility() == VISIBLE) {
                                // Book status and vote data are queried only while this layout is
                                // visible; their observers then set the schedule button's text and
                                // style.
                                roomInfoViewModel.queryBookStatus(LivingRoomManager.getInstance().getCurrentAnchorId(), nextLiveTimestamp);
                                // 获取主播的投票数据
                                roomInfoViewModel.fetchVoteData(LivingRoomManager.getInstance().getCurrentRoomId());
                            }
                        } else {
                            // No upcoming live: the timestamp is reset so refreshOfflineView shows
                            // the not-live text or the push-setting prompt.
                            nextLiveTimestamp = 0;
                            refreshOfflineView();
                        }
                    }

                }
            });

            roomInfoViewModel.nextLiveNoticeLiveData.observe(activity, nextNoticeObserver);

            liveRoomListObserver = new Observer<LiveRoomListView>() {
                @Override
                public void onChanged(LiveRoomListView rsp) {
                    // Only the first listed room is used; it is opened in a new living room
                    // activity with its ids, template type and room type as extras, tagged
                    // "show_recommend".
                    if (rsp != null && rsp.liveRoomViewList != null && rsp.liveRoomViewList.size() > 0) {
                        LiveRoomView roomView = rsp.liveRoomViewList.get(0);
                        Intent intent = new Intent();
                        intent.setClassName(hostContext, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "show_recommend");
                        bundle.putLong("roomId", roomView.id);
                        bundle.putLong("anchorId", roomView.anchorId);
                        bundle.putInt("templateType", roomView.templateType);
                        bundle.putLong("room_type_list", roomView.roomType);

                        intent.putExtras(bundle);
                        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(hostContext, intent, GameRoomUtils.liveRoomViewToRoomBean(roomView));

                    }
                }
            };

            roomInfoViewModel.liveRoomListLiveData.observe(activity, liveRoomListObserver);

            bookObserver = (new Observer<BookRsp>() {
                @Override
                public void onChanged(BookRsp bookRsp) {
                    // Any non-null response, first query or later action, makes the schedule
                    // button visible and clickable again and hides the push-setting button, which
                    // shares the same place.
                    if (bookRsp != null) {
                        LogUtil.debugWithTag("StatusAnchorOffLineLayout", bookRsp.toString());
                        scheduleButton.setVisibility(VISIBLE);
                        scheduleButton.setClickable(true);
                        pushSettingButton.setVisibility(GONE);
                        // The first response only records the status; a later one that reports
                        // booked while visible shows the success toast and opens the vote dialog
                        // when an open vote is pending.
                        if (bookStatus == -1) {
                            bookStatus = bookRsp.bookStatus;
                        } else {
                            bookStatus = bookRsp.bookStatus;
                            if (getVisibility() == VISIBLE && bookStatus == 1/* 1:已预定 */) {
                                ToastUtil.showShortResource(R.string.schedule_success_toast);
                                if (voteType == 1) {
                                    showVoteDialog();
                                }
                            }
                        }

                        // Button state: booked with a pending vote shows the vote entrance and
                        // reports its display, booked alone shows the grey scheduled state,
                        // anything else shows the schedule action.
                        if (bookStatus == 1/* 1:已预定 */) {
                            if (voteType == 1) {
                                scheduleButton.setBackgroundResource(R.drawable.btn_ffffffff_00c4ff_1ba0e0_radius9);
                                scheduleButton.setText(R.string.schedule_vote_entrance2);
                                if (roomBean != null) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("uid", String.valueOf(roomBean.anchorId));
                                    params.put("from", "channel");
                                    DataTrackerManager.getInstance().track("sys/pageshow/schedule_vote_button", params);
                                }
                            } else {
                                scheduleButton.setBackgroundResource(R.drawable.btn_ffc7c7c7_radius9);
                                scheduleButton.setText(R.string.schedule_scheduled);
                            }
                        } else {
                            scheduleButton.setBackgroundResource(R.drawable.btn_ffffffff_00c4ff_1ba0e0_radius9);
                            scheduleButton.setText(R.string.schedule_schedule);
                        }
                    }
                }
            });

            roomInfoViewModel.bookLiveData.observe(activity, bookObserver);

            voteObserver = new Observer<VoteBroadData>() {
                @Override
                public void onChanged(VoteBroadData data) {
                    if (data != null) {
                        // Only an open vote (bVoteStatus false) of iVoteType 1 counts; other data,
                        // and a null emission, reset voteType to -1 and voteId to empty.
                        if (data.votedata != null && !data.votedata.bVoteStatus && data.votedata.iVoteType == 1) {
                            voteType = 1;
                            voteId = data.votedata.sVoteId;
                        } else {
                            voteType = -1;
                            voteId = "";
                        }
                        // Vote data can arrive after the book response, so the vote entrance is
                        // applied here too when the room is already booked.
                        if (bookStatus == 1 /* 1:已预定 */ && voteType == 1) {
                            scheduleButton.setBackgroundResource(R.drawable.btn_ffffffff_00c4ff_1ba0e0_radius9);
                            scheduleButton.setText(R.string.schedule_vote_entrance2);
                            if (roomBean != null) {
                                Map<String, String> params = new HashMap<>();
                                params.put("uid", String.valueOf(roomBean.anchorId));
                                params.put("from", "channel");
                                DataTrackerManager.getInstance().track("sys/pageshow/schedule_vote_button", params);
                            }
                        }
                    } else {
                        voteType = -1;
                        voteId = "";
                    }
                }
            };

            // Birthday status changes re-run the theme choice with the latest notice value.
            birthdayStatusObserver = data -> onBirthdayStatusChanged(data);
            birthdayViewModel.getStatusInfo().observe(activity, birthdayStatusObserver);
            roomInfoViewModel.voteLiveData.observe(activity, voteObserver);
        }
    }

    /**
     * Combines the new birthday data with the current notice value so the theme matches whichever
     * of the two arrives last; null data picks the offline theme.
     */
    private void onBirthdayStatusChanged(BirthdayActivityStatusData it) {
        NextLiveNoticeRsp nextLiveNoticeRsp = null;
        if (roomInfoViewModel != null && roomInfoViewModel.nextLiveNoticeLiveData != null) {
            nextLiveNoticeRsp = roomInfoViewModel.nextLiveNoticeLiveData.getValue();
        }
        if (it != null) {
            chooseNoticeTheme(nextLiveNoticeRsp, it.statusList);
        } else {
            chooseNoticeTheme(nextLiveNoticeRsp, null);
        }
    }

    /**
     * Reports a tap on the push-setting button with the anchor id; nothing is sent before a room
     * is bound.
     */
    private void reportOpenPushClick() {
        if (roomBean != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("udbid", roomBean.getAnchorId() + "");
            DataTrackerManager.getInstance().track("click/nonlive_open_push_button", params);
        }
    }

    /**
     * Acts only when there is no upcoming live and the room is not booked; otherwise the notice
     * views set by the notice and book observers are left as they are.
     */
    private void refreshOfflineView() {
        if (nextLiveTimestamp <= 0 && bookStatus != 1) {
            // A user who follows the anchor but has notifications off gets the push-setting
            // prompt; everyone else gets the plain not-live text with every button hidden.
            if (!NotificationsUtils.isNotificationEnabled(getContext()) && isFollowing) {
                noticeTitleView.setText(ResourceUtils.getString2(R.string.streamer_offlive_notopen_notification_tips));
                noticeTitleView.setVisibility(VISIBLE);
                scheduleButton.setVisibility(GONE);
                noticeDescView.setVisibility(GONE);
                pushSettingButton.setVisibility(VISIBLE);
                reportOpenPushShow();
            } else {
                noticeTitleView.setText(R.string.live_preview_notonlive);
                noticeTitleView.setVisibility(VISIBLE);
                scheduleButton.setVisibility(GONE);
                noticeDescView.setVisibility(GONE);
                pushSettingButton.setVisibility(GONE);
            }
        }
    }

    /**
     * Reports that the push-setting prompt became visible, keyed by anchor id; skipped while no
     * room is bound.
     */
    private void reportOpenPushShow() {
        if (roomBean != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("udbid", roomBean.getAnchorId() + "");
            DataTrackerManager.getInstance().track("show/nonlive_open_push_button", params);
        }
    }

    /**
     * Birthday theme: event backgrounds, white header text, fixed purple notice colours and the
     * notice icon shown.
     */
    private void applyBirthdayTheme() {
        topBackground.setBackgroundResource(R.drawable.bg_living_notice_top_birthday);
        bottomBackground.setBackgroundResource(R.drawable.bg_living_notice_bottom_birthday);
        lastStreamView.setTextColor(ResourceUtils.getColorOrDefault(getContext(), huya.com.libcommon.R.color.white));
        roomTypeView.setTextColor(ResourceUtils.getColorOrDefault(getContext(), huya.com.libcommon.R.color.white));
        noticeTitleView.setTextColor(Color.parseColor("#FF342480"));
        noticeDescView.setTextColor(Color.parseColor("#80342480"));
        noticeIconView.setVisibility(VISIBLE);
    }

    /**
     * Same colours and icon as the birthday theme, with the other event's background drawables.
     */
    private void applyPromoTheme() {
        topBackground.setBackgroundResource(R.drawable.bg_living_notice_top_365);
        bottomBackground.setBackgroundResource(R.drawable.bg_living_notice_bottom_365);
        lastStreamView.setTextColor(ResourceUtils.getColorOrDefault(getContext(), huya.com.libcommon.R.color.white));
        roomTypeView.setTextColor(ResourceUtils.getColorOrDefault(getContext(), huya.com.libcommon.R.color.white));
        noticeTitleView.setTextColor(Color.parseColor("#FF342480"));
        noticeDescView.setTextColor(Color.parseColor("#80342480"));
        noticeIconView.setVisibility(VISIBLE);
    }

    /**
     * Default theme with grey header text, standard notice colours and the notice icon hidden; it
     * undoes either event theme.
     */
    private void applyOfflineTheme() {
        topBackground.setBackgroundResource(R.drawable.bg_living_notice_top);
        bottomBackground.setBackgroundResource(R.drawable.bg_living_notice_bottom);
        lastStreamView.setTextColor(ResourceUtils.getColorOrDefault(getContext(), huya.com.libcommon.R.color.color_ff999999));
        roomTypeView.setTextColor(ResourceUtils.getColorOrDefault(getContext(), huya.com.libcommon.R.color.color_ff999999));
        noticeTitleView.setTextColor(ResourceUtils.getColorOrDefault(getContext(), huya.com.libcommon.R.color.common_text_white));
        noticeDescView.setTextColor(ResourceUtils.getColorOrDefault(getContext(), huya.com.libcommon.R.color.common_text_level2));
        noticeIconView.setVisibility(GONE);
    }

    /**
     * Items are checked in list order and the first whose inclusive window [startTime, endTime]
     * contains the next-live start wins: type 1 gives the birthday theme, type 2 the promo theme,
     * other types are skipped. Example: items {type 2, 100..200} and {type 1, 150..300} with a
     * timestamp of 160 pick the promo theme because it comes first.
     */
    private void chooseNoticeTheme(NextLiveNoticeRsp rsp, List<BirthdayActivityStatusItem> statusItems) {
        if (rsp == null || statusItems == null || statusItems.size() == 0) {
            applyOfflineTheme();
            return;
        }

        // With no upcoming live the response's timestamp is not positive, so only a window
        // starting at or before it could match.
        for (BirthdayActivityStatusItem item : statusItems) {

            if (item.type == 1) {
                if (rsp.nextLiveNoticeTimestamp >= item.startTime
                        && rsp.nextLiveNoticeTimestamp <= item.endTime) {
                    applyBirthdayTheme();
                    return;
                }
            }

            if (item.type == 2) {
                if (rsp.nextLiveNoticeTimestamp >= item.startTime
                        && rsp.nextLiveNoticeTimestamp <= item.endTime) {
                    applyPromoTheme();
                    return;
                }
            }

        }
        applyOfflineTheme();
    }

    /**
     * Fetches follow status only for a logged-in user, a created view model and a positive anchor
     * id; the result reaches followStatusObserver.
     */
    private void refreshFollowStatus(long anchorId) {
        if (UserMgr.getInstance().hasUserInfo()) {
            if (roomInfoViewModel != null && anchorId > 0) {
                roomInfoViewModel.fetchFollowStatus(anchorId);
            }
        }
    }

    private void showVoteDialog() {
        String anchorId = String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId());
        // Vote page URL is the configured voteForSchedule value with the current anchor id
        // appended as "_anchorId".
        String url = new JsUrlBuilder()
                .startUrl((String) AppConfig.voteForSchedule.getValue())
                .append("_anchorId", anchorId)
                .build();

        // The dialog opens only when the host resolves to a live BaseActivity, whose fragment
        // manager it uses.
        Activity activity = ViewContextKt.contextToActivity(hostContext);
        if (activity instanceof BaseActivity && CommonViewUtil.isActivityAlive(activity)) {
            LivingWebViewDialogManager.getInstance().showTransparentWebView(((BaseActivity) activity).getSupportFragmentManager(),
                    url, "bottom_vote_for_next_time", false);
        }
    }

    /**
     * Sends an event with the anchor id as "streameruid"; skipped while no room is bound.
     */
    private void trackStreamerEvent(String action) {
        if (roomBean != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("streameruid", "" + roomBean.getAnchorId());
            DataTrackerManager.getInstance().track(action, params);
        }
    }

    /**
     * "from" is "overlive" for the live-over guide type and "nolive" otherwise; "situation" maps
     * link room status 1 to "connect", 2 to "pk" and anything else to "normal".
     */
    private void trackFollowClick() {
        HashMap<String, String> params = new HashMap<>();
        if (guideType == R.string.starshow_liveover_guide) {
            params.put("from", "overlive");
        } else {
            params.put("from", "nolive");
        }
        params.put("way", "click");
        params.put("type", UserMgr.getInstance().hasUserInfo() ? "logined" : "no_login");

        if (AnchorLinkManager.getInstance().getRoomStatus() == 1) {
            params.put("situation", "connect");
        } else if (AnchorLinkManager.getInstance().getRoomStatus() == 2) {
            params.put("situation", "pk");
        } else {
            params.put("situation", "normal");
        }
        DataTrackerManager.getInstance().track("starshow_follow_click", params);
    }

    /**
     * Same parameters as the click event, sent under the follow-success event name.
     */
    private void trackFollowSuccess() {
        HashMap<String, String> params = new HashMap<>();

        if (guideType == R.string.starshow_liveover_guide) {
            params.put("from", "overlive");
        } else {
            params.put("from", "nolive");
        }
        params.put("way", "click");
        params.put("type", UserMgr.getInstance().hasUserInfo() ? "logined" : "no_login");

        if (AnchorLinkManager.getInstance().getRoomStatus() == 1) {
            params.put("situation", "connect");
        } else if (AnchorLinkManager.getInstance().getRoomStatus() == 2) {
            params.put("situation", "pk");
        } else {
            params.put("situation", "normal");
        }
        DataTrackerManager.getInstance().track("starshow_follow_success", params);
    }

    /**
     * Runs at most one automatic switch; when the host activity is not resumed it only marks the
     * switch as pending for onWindowVisibilityChanged.
     */
    private void autoSwitchRoomIfReady() {
        if (roomChangeDone) {
            return;
        }
        boolean isResumed = ((BaseActivity) hostContext).isResumed();
        if (!isResumed) {
            pendingRecommend = true;
            return;
        }
        LiveRoomRecommendDataTracker.trackLiveClick(roomView, "auto");
        switchToNextRoom();
    }

    /**
     * Click tracking and the self-start guide run before the null check, so they happen even when
     * no room is bound and no follow request is sent.
     */
    private void followCurrentAnchor() {
        trackFollowClick();
        NotificationsUtils.showSelfStartGuide((Activity) hostContext);
        if (roomBean != null) {
            LivingRoomUtil.followAnchor(
                    roomBean.getAnchorId(),
                    roomBean.getId(),
                    LivingRoomUtil.ContentType.LIVE,
                    LivingRoomManager.getInstance().getNormalizedPageTag(),
                    new Consumer<FollowResult>() {
                        @Override
                        public void accept(FollowResult o) throws Exception {
                            // A failure with response code 16004 is handled like success for the
                            // UI (button hidden, isFollowing true) but is not tracked as a follow
                            // success.
                            if (o.isSuccess()) {
                                trackFollowSuccess();
                                isFollowing = true;
                                followButton.setVisibility(GONE);
                            } else if (!o.isSuccess() && o.getResponseCode() == 16004) {
                                isFollowing = true;
                                followButton.setVisibility(GONE);
                            } else {
                                isFollowing = false;
                                followButton.setVisibility(VISIBLE);
                            }
                        }
                    });
        }
    }

    /**
     * Follow needs login: a logged-out tap opens login with request code 4016 and a bundle marking
     * a follow from templateType 2.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_follow) {
            if (UserMgr.getInstance().hasUserInfo()) {
                followCurrentAnchor();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("from", "follow_anchor");
                bundle.putInt("templateType", 2);
                LoginUtil.openLogin((Activity) hostContext, 4016, bundle);
            }
        } else if (v.getId() == R.id.iv_avatar) {
            // The avatar tap is always reported; the personal page opens only once a room is
            // bound.
            DataTrackerManager.getInstance().track("sys/show/personalpage/starshow-unlive", null);
            if (roomBean != null) {
                //跳转个人中心
                PersonalUtil.Companion.openPersonalPage(getContext(), roomBean.getAnchorId(), "VideoPage", PersonalUtil.FromEnum.FROM_LIVE.ordinal());
            }
        } else if (v.getId() == R.id.iv_close) {
            // Close is handed to whatever listens on the close channel; this view does not remove
            // itself.
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_room_close", Boolean.class).setValue(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Release order: player listener cleared before leaving the channel, countdown disposed,
        // and pending handler posts removed, so no timer or player callback touches views after
        // detach.
        super.onDetachedFromWindow();
        if (livePlayer != null) {
            livePlayer.setStatusListener(null);
            livePlayer.leaveChannel2();
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }

        mainHandler.removeCallbacksAndMessages(null);

        if (liveStateDisposable != null) {
            liveStateDisposable.dispose();
        }

        // Message-bus observers are removed by hand because they are registered on the bus, not
        // only on this view's lifecycle.
        if (webFollowObserver != null) {
            NiMoMessageBus.getInstance().getOrCreateObservable("updateWebFollowList", FollowFromWebEvent.class)
                    .removeObserver(webFollowObserver);
        }

        if (liveShowObserver != null) {
            NiMoMessageBus.getInstance().getOrCreateObservable("show_follow_living_show_anchor_offine", Integer.class)
                    .removeObserver(liveShowObserver);
        }

        // All room-info observers are created in the same branch of bindViewModels, so a non-null
        // roomObserver means the other four exist too; the follow-status observer is created later
        // and is checked on its own.
        if (roomInfoViewModel != null && roomObserver != null) {
            roomInfoViewModel.currentRoomLiveData.removeObserver(roomObserver);
            roomInfoViewModel.nextLiveNoticeLiveData.removeObserver(nextNoticeObserver);
            roomInfoViewModel.bookLiveData.removeObserver(bookObserver);
            roomInfoViewModel.voteLiveData.removeObserver(voteObserver);
            roomInfoViewModel.liveRoomListLiveData.removeObserver(liveRoomListObserver);
            if (followStatusObserver != null) {
                roomInfoViewModel.followStatusLiveData.removeObserver(followStatusObserver);
            }
        }

        if (livingRoomViewModel != null && cardsObserver != null) {
            livingRoomViewModel.showRecommendData.removeObserver(cardsObserver);
        }

        if (birthdayViewModel != null && birthdayStatusObserver != null) {
            birthdayViewModel.getStatusInfo().removeObserver(birthdayStatusObserver);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A swipe counts when the finger rises more than 60 pixels between down and up: down at
        // 800 and up at 700 gives 100 and switches, up at 760 gives 40 and does not.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Swiping switches only once a recommended room exists.
                if (touchDownY - event.getY() > 60 && roomView != null) {
                    // 确认由下到上的滑动
                    manualSwitchRoom();
                }
                break;
        }
        // The superclass still handles the event so clicks and the clickable state keep working
        // after the swipe check.
        return super.onTouchEvent(event);
    }

    /**
     * Manual switches, by swipe, cover or player tap, are tracked as "click" before the shared
     * switch runs.
     */
    private void manualSwitchRoom() {
        LiveRoomRecommendDataTracker.trackLiveClick(roomView, "click");
        switchToNextRoom();
    }

    /**
     * roomChangeDone is set first so a later countdown tick or onComplete cannot start another
     * switch; the preview is hidden and its channel left before the host is asked to change rooms.
     */
    private void switchToNextRoom() {
        roomChangeDone = true;
        if (playerContainer != null) {
            playerContainer.setVisibility(INVISIBLE);
        }
        if (livePlayer != null) {
            livePlayer.setStatusListener(null);
            livePlayer.leaveChannel2();
        }
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("autoChangeRoom", Boolean.class)
                .setValue(true);
        NiMoMessageBus.getInstance().getObservable("messagebus_show_room_live_end").post(false);
    }

    /**
     * Only the first filtered card's first live room is used; the player preloads its stream into
     * the container, which stays invisible until onPlayStateChanged shows it.
     */
    private void updateRecommendCards(ArrayList data) {
        cardList.clear();
        List result = CardUtilKt.filterCardsByType(data);
        if (!result.isEmpty()) {
            cardList.addAll(result);
            if (cardList.get(0) != null) {
                if (((Card) cardList.get(0)).liveRoomView != null && !((Card) cardList.get(0)).liveRoomView.isEmpty()) {
                    roomView = ((Card) cardList.get(0)).liveRoomView.get(0);
                    if (roomView != null) {
                        livePlayer = new RoomLivePlayer();
                        livePlayer.setMainPlayer(false);
                        livePlayer.attachTo(playerContainer);
                        livePlayer.updatePunishmentVoice(false);
                        livePlayer.setStatusListener(this);
                        livePlayer.setScaleMode(HYConstant.ScaleMode.AspectFit);
                        livePlayer.preloadStream(MultiCodeUtil.resolveMultiCode(roomView.templateType), roomView.anchorId, roomView.id, roomView.templateType, false, false, roomView.mStreamPkg, "show_recommend_off");
                        playerContainer.setVisibility(INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Recommendations are requested only when the room's lcid is numeric: "3" becomes room type 3,
     * while a non-numeric value sends no request. 50 and liveType are passed through unchanged.
     */
    private void fetchRoomRecommend(RoomBean bean) {
        if (bean != null) {
            long anchorId = bean.getAnchorId();
            String roomTypeList = bean.getLcid();
            if (StringUtil.isNumeric(roomTypeList)) {
                long roomType = Long.parseLong(roomTypeList);
                livingRoomViewModel.loadShowRecommend(anchorId, roomType, 50, liveType);
            }
        }
    }

    /**
     * Reacts only to state 101 while the container is not visible, so once the preview is shown
     * further state reports cannot restart the countdown; the work is posted to the main thread
     * because it changes views.
     */
    @Override
    public void onPlayStateChanged(NiMoPlayState playerState) {
        if (playerContainer != null && playerContainer.getVisibility() != VISIBLE && playerState != null && playerState.state == 101) {
            mainHandler.post(() -> startCountdown());
        }
    }

    /**
     * Shows the preview, loads the recommended anchor's avatar as the cover, makes cover and
     * player tappable and starts the countdown that ends in autoSwitchRoomIfReady.
     */
    private void startCountdown() {
        // Video height follows screen width times the aspect ratio: width 1080 with ratio 0.5625
        // gives (int) 607.5 = 607 px, centred; a ratio of 0 or less keeps the current layout
        // params.
        if (livePlayer.getAspectRatio() > 0) {
            View videoView = livePlayer.getVideoView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoView.getLayoutParams();
            params.height = (int) (DensityUtil.getScreenWidth(getContext()) * livePlayer.getAspectRatio());
            params.gravity = Gravity.CENTER;
            videoView.requestLayout();
        }

        ImageLoadManager.getInstance().with(hostContext)
                .setAnimationType(3)
                .imageRequestUrlReplace(new ShowCoverConfig().createCoverReplace())
                .url(roomView.anchorAvatarUrl)
                .into(coverView);

        coverView.setOnClickListener(v -> onCoverClick(v));
        playerContainer.setOnClickListener(v -> onPlayerAreaClick(v));
        playerContainer.setVisibility(VISIBLE);

        LiveRoomRecommendDataTracker.trackLiveView(roomView);

        // 5000 / 200 gives 25 ticks, one every 200 ms, emitted on the main thread.
        long countdownDuration = 5000;
        long countdownInterval = 200;

        countdownDisposable = Observable.interval(countdownInterval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(countdownDuration / countdownInterval)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        // Tick n leaves 5000 - (n + 1) * 200 ms, floored at 0: tick 0 leaves 4800,
                        // tick 23 leaves 200 and tick 24 leaves 0, which triggers the switch.
                        long remained = Math.max(countdownDuration - (tick + 1) * countdownInterval, 0);
                        if (remained > 0) {
                            countdownAnimation.setVisibility(VISIBLE);
                            // Seconds are rounded to nearest: 4800 ms shows 5, 600 ms shows 1 and
                            // 400 ms shows 0, because (400 + 500) / 1000 is 0 in long division.
                            Long seconds = Long.valueOf((remained + 500) / 1000);
                            countdownText.setText(ResourceUtils.getFormattedStringFrom(getContext(), R.string.gameoff_recommend3, seconds));
                        } else {
                            autoSwitchRoomIfReady();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows the last tick; the second call returns early after a
                        // switch, or marks the switch pending again while the activity is not
                        // resumed.
                        autoSwitchRoomIfReady();
                    }
                });


    }

    /**
     * Cover tap counts as a manual switch.
     */
    private void onCoverClick(View view) {
        manualSwitchRoom();
    }

    /**
     * Player tap counts as a manual switch.
     */
    private void onPlayerAreaClick(View view) {
        manualSwitchRoom();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Retries a switch that was deferred while paused; pendingRecommend is not cleared, but
        // roomChangeDone stops any repeat once the switch has run.
        if (visibility == VISIBLE && pendingRecommend) {
            autoSwitchRoomIfReady();
        }
    }

    /**
     * The bean is stored even when getEndLiveTime is not positive, but then the method returns
     * before filling views, fetching data or registering the follow observers.
     */
    private void bindRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
        if (roomBean.getEndLiveTime() <= 0) {
            return;
        }
        avatarView.setAvatarAndCrown(roomBean.getAnchorAvatarUrl(), roomBean.getDynamicAvatarBoxUrl());
        avatarView.setVisibility(VISIBLE);
        SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        // End time is multiplied by 1000 before formatting as "MM-dd HH:mm" in the local zone, so
        // getEndLiveTime is read in seconds.
        String lastStreamDate = TimeUtils.formatWithLocalZone(roomBean.getEndLiveTime() * 1000L, timeFormat);
        lastStreamView.setText("Last Stream：" + lastStreamDate);
        roomTypeView.setText(roomBean.getRoomTypeName());

        roomInfoViewModel.fetchFollowStatus(roomBean.getAnchorId());
        roomInfoViewModel.fetchNextLiveNotice(roomBean.getAnchorId());

        // Repeated room emissions replace the previous follow observer, leaving one registered on
        // followStatusLiveData.
        if (followStatusObserver != null) {
            roomInfoViewModel.followStatusLiveData.removeObserver(followStatusObserver);
        }
        followStatusObserver = new Observer<FollowStatusAndCount>() {
            @Override
            public void onChanged(FollowStatusAndCount followStatusAndCount) {
                // followed == 1 hides the follow button; any other value, or a null result, shows
                // it.
                if (followStatusAndCount != null && followStatusAndCount.followed == 1) {
                    LogUtil.debugFormat("StatusAnchorOffLineLayout", "data.isFollow=%b", true);
                    followButton.setVisibility(GONE);
                    isFollowing = true;
                } else {
                    LogUtil.debugWithTag("StatusAnchorOffLineLayout", "data.isFollow=FALSE");
                    followButton.setVisibility(VISIBLE);
                    isFollowing = false;
                    // On the recent page the shared follow-state property is also watched, so a
                    // follow elsewhere hides the button; the earlier subscription is disposed
                    // first to keep only one.
                    if (LivingRoomManager.getInstance().isRecentPage()) {
                        if (liveStateDisposable != null) {
                            liveStateDisposable.dispose();
                        }
                        liveStateDisposable = LivingRoomManager.getInstance().getFollowStateProperty().subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean followed) {
                                isFollowing = followed;
                                if (followButton != null) {
                                    followButton.setVisibility(followed ? GONE : VISIBLE);
                                }
                                refreshOfflineView();
                            }
                        });
                    }
                    if (getVisibility() == VISIBLE) {
                        // While booked with an upcoming live, book status is queried again so the
                        // schedule button reflects the server state.
                        if (bookStatus == 1/* 1:已预定 */ && nextLiveTimestamp > 0) {
                            roomInfoViewModel.queryBookStatus(LivingRoomManager.getInstance().getCurrentAnchorId(), nextLiveTimestamp);
                        }
                    }
                }
                // Runs after either branch so the push prompt follows the new isFollowing value.
                refreshOfflineView();
            }
        };

        roomInfoViewModel.followStatusLiveData.observe((FragmentActivity) hostContext, followStatusObserver);

        // Replaced like the follow observer so a rebind leaves one listener; a message of 5 on
        // this channel follows the current anchor.
        if (liveShowObserver != null) {
            NiMoMessageBus.getInstance().getOrCreateObservable("show_follow_living_show_anchor_offine", Integer.class)
                    .removeObserver(liveShowObserver);
        }
        liveShowObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer from) {
                if (from != null && from == 5) {
                    followCurrentAnchor();
                }
            }
        };
        NiMoMessageBus.getInstance().getOrCreateObservable("show_follow_living_show_anchor_offine", Integer.class)
                .observeEvent((FragmentActivity) hostContext, liveShowObserver);
    }

    /**
     * Carries the guide type that setParams copies into guideType.
     */
    public static class AnchorOffLineLayoutParam implements StatusParamBase {
        public int guideType;
        public StatusSimple.OnOperateListener operateListener;

        public AnchorOffLineLayoutParam(int guideType, StatusSimple.OnOperateListener operateListener) {
            this.guideType = guideType;
            this.operateListener = operateListener;
        }
    }

    /**
     * Matching params set the guide type and make the layout visible, which the notice and follow
     * observers check before querying book status; any other params reset guideType to 0 and leave
     * visibility as it is.
     */
    @Override
    public void setParams(StatusParamBase params) {
        if (params instanceof AnchorOffLineLayoutParam) {
            guideType = ((AnchorOffLineLayoutParam) params).guideType;
            setVisibility(VISIBLE);
        } else {
            guideType = 0;
        }
    }
}
