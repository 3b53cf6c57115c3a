/*
 * Shows an offline-room notice card with the streamer avatar, last stream time and room type. It
 * also shows either the next scheduled live with a book/share/vote button, or a not-on-live or
 * open-notifications prompt. When built with a fragment, it binds to activity-scoped
 * NiMoLivingRoomInfoViewModel and BirthdayViewModel. Their observers write shared fields
 * (nextLiveTimestamp, bookStatus, voteType, nextLiveDate, nextLiveDesc, roomBean) that click
 * handlers and later observers read. A next-live notice triggers queryBookStatus and
 * fetchVoteData, whose results set the button label and icon, and the notice plus birthday status
 * picks one of three themes.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.viewcache.ViewContextKt;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.BirthdayViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.share.utils.ShareContentBuilder;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityStatusData;
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityStatusItem;
import com.calnorel.wup.nimo_buss.BookRsp;
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp;
import com.calnorel.wup.nimobase.VoteBroadData;

import huya.com.libcommon.CommonApplication;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OfflineNoticeView extends FrameLayout {

    private Context context;
    private View inflatedView = null;
    private LinearLayout cardLayout;
    private RelativeLayout topBackground;
    private RelativeLayout bottomBackground;
    private AvatarView avatarView;
    private TextView lastStreamText;
    private TextView roomTypeText;
    private TextView nextLiveText;
    private ImageView badgeIcon;
    private LinearLayout bookButton;
    private TextView scheduleButtonText;
    private ImageView voteIcon;
    private ImageView voteArrow;
    /**
     * Held weakly and set only by the three-argument constructor; with the other constructors it
     * stays null, so observeLiveData returns early and no view model or observer is bound.
     */
    private WeakReference<Fragment> fragmentRef;
    private TextView pushSettingsText;
    private PathLottieView animationView;
    /**
     * Created in onAttachedToWindow and disposed and cleared in onDetachedFromWindow, so auto-play
     * changes reach the views only while attached.
     */
    private Disposable liveSubscription;
    /**
     * Assigned only by bindRoomInfo with a non-null room; the tracking methods skip logging and
     * the share method falls back to empty values while it is null.
     */
    private RoomBean roomBean;
    private TextView nextLiveDescText;

    /**
     * -1 until the first bookLiveData result arrives, which lets that first result skip the
     * success toast; every check in this class treats 1 as booked.
     */
    private int bookStatus = -1;
    /**
     * 1 only when vote data reports type 1 and bVoteStatus false, otherwise -1; together with
     * bookStatus == 1 it switches the button from share to vote.
     */
    private int voteType = -1;
    private String voteId = "";
    private NiMoLivingRoomInfoViewModel liveRoomViewModel = null;
    private BirthdayViewModel birthdayViewModel = null;
    private boolean mIsLiveEnd = false;
    /**
     * observeLiveData runs its body at most once per instance; the flag is set before the fragment
     * check, so a call that returned early for lack of a fragment is not retried.
     */
    private boolean isObserverViewModelData = false;
    /**
     * 0 means no schedule; the value is passed to the formatter as is, unlike the room end time,
     * which is seconds scaled by 1000.
     */
    private long nextLiveTimestamp;
    /**
     * Start time only, formatted MM/dd HH:mm without the label or end time; it and nextLiveDesc
     * fill the share text.
     */
    private String nextLiveDate = "";
    private String nextLiveDesc = "";
    private boolean isAutoPlay = false;

    public OfflineNoticeView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public OfflineNoticeView(Context context, Fragment fragment, boolean isLiveEnd) {
        super(context);
        this.context = context;
        // Must be assigned before initViews, because initViews calls observeLiveData, which reads
        // fragmentRef to find the activity and lifecycle owner.
        fragmentRef = new WeakReference<>(fragment);
        this.mIsLiveEnd = isLiveEnd;
        initViews();
    }

    public OfflineNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public OfflineNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    // region 生命周期方法
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The current value is read first so the field is correct before the subscription delivers
        // anything.
        isAutoPlay = LivingRoomManager.getInstance().getAutoPlayState().getPropertiesValue();
        liveSubscription = LivingRoomManager.getInstance().getAutoPlayState().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean value) throws Exception {
                isAutoPlay = value;
                // When auto-play turns off while booked with a known schedule, book status is
                // queried again and the result comes back through the bookLiveData observer.
                if (bookStatus == 1 && nextLiveTimestamp > 0 && !value) {
                    liveRoomViewModel.queryBookStatus(LivingRoomManager.getInstance().getCurrentAnchorId(), nextLiveTimestamp);
                }
                // This only changes views when there is no schedule and no booking; in every other
                // state it returns without effect.
                updateOfflineView();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing stops the callback from touching the views after detach; clearing the field
        // lets a later attach subscribe again.
        if (liveSubscription != null) {
            liveSubscription.dispose();
            liveSubscription = null;
        }
    }
    // endregion

    // region Lottie动画方法
    public void playLottieAnimation() {
        if (animationView != null) {
            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
        }
    }

    public void hideLottieAnimation() {
        if (animationView != null) {
            // INVISIBLE keeps the animation's layout space, so hiding it does not shift the card.
            animationView.setVisibility(View.INVISIBLE);
            animationView.cancelAnimation();
        }
    }
    // endregion

    public void setmIsLiveEnd(boolean isLiveEnd) {
        mIsLiveEnd = isLiveEnd;
    }

    public int getContentHeight() {
        // Sums the heights declared in the two background views' layout params and uses the
        // measured height when either view or its params are missing.
        if (topBackground != null && bottomBackground != null && topBackground.getLayoutParams() != null && bottomBackground.getLayoutParams() != null) {
            return topBackground.getLayoutParams().height + bottomBackground.getLayoutParams().height;
        }
        return getMeasuredHeight();
    }

    private void initViews() {
        // Lets child views draw beyond this view's bounds.
        setClipChildren(false);
        // Passing this as the root attaches the inflated layout to this FrameLayout, so
        // findViewById on this and on inflatedView search the same tree.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_offline_view, this);

        cardLayout = inflatedView.findViewById(R.id.card_layout);
        badgeIcon = inflatedView.findViewById(R.id.badge_icon);
        topBackground = findViewById(R.id.top_background);
        bottomBackground = findViewById(R.id.bottom_background);
        avatarView = findViewById(R.id.iv_avatar);
        lastStreamText = findViewById(R.id.last_stream_text);
        roomTypeText = findViewById(R.id.room_type_text);
        nextLiveText = findViewById(R.id.next_live_text);
        nextLiveDescText = findViewById(R.id.next_live_desc_text);
        bookButton = findViewById(R.id.book_button);
        // Gives the book button a rounded background in the purple border-button color with a dp4
        // radius.
        bookButton.setBackground(new CornersDrawable(
                ResourceUtils.getColor2(huya.com.libcommon.R.color.common_borderbutton_purple),
                CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4)
        ));
        scheduleButtonText = findViewById(R.id.schedule_button_text);
        pushSettingsText = findViewById(R.id.push_settings_text);

        voteIcon = findViewById(R.id.vote_entrance);
        voteArrow = findViewById(R.id.vote_arrow_icon);
        // 始终显示vote入口
        voteIcon.setVisibility(VISIBLE);

        animationView = findViewById(R.id.lotti_animation_view);

        // Rounds the card's corners with a dp6 radius.
        CommonExtensionsKt.setRoundCorners(cardLayout, ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp6));

        // Called from every constructor; it binds view models only if fragmentRef was already set.
        observeLiveData();
        bindClickListeners();
    }

    /**
     * Observer of currentRoomLiveData. A null room leaves the views and roomBean unchanged.
     */
    private void bindRoomInfo(RoomBean roomBean) {
        if (roomBean != null) {
            avatarView.setAvatarAndCrown(roomBean.getAnchorAvatarUrl(), roomBean.getDynamicAvatarBoxUrl());
            avatarView.setVisibility(VISIBLE);
            // The listener captures the parameter, so it opens the page of the room bound at that
            // time.
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalUtil.Companion.openPersonalPage(getContext(),
                            roomBean.getAnchorId(), "VideoPage", PersonalUtil.FromEnum.FROM_LIVE.ordinal());
                }
            });
            SimpleDateFormat endLiveFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            // The cast makes the multiplication use long arithmetic, so a seconds value around
            // 1.7e9 becomes milliseconds without overflowing 32 bits.
            String endLiveTime = TimeUtils.formatWithLocalZone(((long) roomBean.getEndLiveTime()) * 1000, endLiveFormat);
            lastStreamText.setText("Last Stream：" + endLiveTime);
            roomTypeText.setText(roomBean.getRoomTypeName());
            this.roomBean = roomBean;
        }
    }

    /**
     * Used when the schedule falls in a type-2 status window; it differs from applyBirthdayTheme
     * only in the two background drawables.
     */
    private void applyDefaultTheme() {
        topBackground.setBackgroundResource(R.drawable.bg_living_notice_top_365);
        bottomBackground.setBackgroundResource(R.drawable.bg_living_notice_bottom_365);
        lastStreamText.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.white));
        roomTypeText.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.white));
        nextLiveText.setTextColor(Color.parseColor("#FF342480"));
        nextLiveDescText.setTextColor(Color.parseColor("#80342480"));
        badgeIcon.setVisibility(VISIBLE);
    }

    /**
     * Used when the schedule falls in a type-1 status window; text colors and badge visibility
     * match applyDefaultTheme.
     */
    private void applyBirthdayTheme() {
        topBackground.setBackgroundResource(R.drawable.bg_living_notice_top_birthday);
        bottomBackground.setBackgroundResource(R.drawable.bg_living_notice_bottom_birthday);
        lastStreamText.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.white));
        roomTypeText.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.white));
        nextLiveText.setTextColor(Color.parseColor("#FF342480"));
        nextLiveDescText.setTextColor(Color.parseColor("#80342480"));
        badgeIcon.setVisibility(VISIBLE);
    }

    /**
     * Used when there is no notice, no status list, or no window containing the schedule; it uses
     * grey and level-2 text colors and is the only theme that hides the badge.
     */
    private void applyOfflineTheme() {
        topBackground.setBackgroundResource(R.drawable.bg_live_room_header);
        bottomBackground.setBackgroundResource(R.drawable.bg_live_room_bottom);
        lastStreamText.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.color_ff999999));
        roomTypeText.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.color_ff999999));
        nextLiveText.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.common_text_white));
        nextLiveDescText.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.common_text_level2));
        badgeIcon.setVisibility(GONE);
    }

    private void openVoteDialog() {
        String anchorId = String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId());
        JsUrlBuilder urlBuilder = new JsUrlBuilder();
        // The URL is the configured voteForSchedule base with the current anchor id added as the
        // _anchorId parameter.
        String url = urlBuilder.startUrl((String) AppConfig.voteForSchedule.getValue()).append("_anchorId", anchorId).build();
        // The dialog is shown only when the context resolves to a valid BaseActivity, whose
        // fragment manager hosts the web view; otherwise the call does nothing.
        if (ViewContextKt.contextToActivity(context) instanceof BaseActivity) {
            if (CommonViewUtil.isValidActivity(ViewContextKt.contextToActivity(context))) {
                LivingWebViewDialogManager.getInstance().showTransparentWebView(((BaseActivity) ViewContextKt.contextToActivity(context)).getSupportFragmentManager(), url, "bottom_vote_for_next_time", false);
            }
        }
    }

    private void updateOfflineView() {
        // Acts only when there is no schedule and no booking.
        if (nextLiveTimestamp <= 0 && bookStatus != 1) {
            // The plain not-on-live text shows when notifications are enabled or auto-play is off.
            // Only with notifications disabled and auto-play on does it show the notification tip
            // and the push settings link.
            if (NotificationsUtils.isNotificationEnabled(getContext()) || !LivingRoomManager.getInstance().getAutoPlayState().getPropertiesValue()) {
                nextLiveText.setText(R.string.live_preview_notonlive);
                nextLiveText.setVisibility(VISIBLE);
                bookButton.setVisibility(GONE);
                nextLiveDescText.setVisibility(GONE);
                pushSettingsText.setVisibility(GONE);
            } else {
                nextLiveText.setText(ResourceUtils.getString2(R.string.streamer_offlive_notopen_notification_tips));
                nextLiveText.setVisibility(VISIBLE);
                bookButton.setVisibility(GONE);
                nextLiveDescText.setVisibility(GONE);
                pushSettingsText.setVisibility(VISIBLE);
                // Logged on every call that takes this path, including each auto-play emission
                // while attached.
                trackShowOpenPush();
            }
        }
    }

    /**
     * Logs the given event with the anchor id under the streameruid key; nothing is logged before
     * a room is bound.
     */
    private void trackViewEvent(String event) {
        if (roomBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("streameruid", roomBean.getAnchorId() + "");
            DataTrackerManager.getInstance().track(event, map);
        }
    }

    /**
     * Same pattern as trackViewEvent but under the udbid key and a fixed click event.
     */
    private void trackOpenPushClickEvent() {
        if (roomBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("udbid", roomBean.getAnchorId() + "");
            DataTrackerManager.getInstance().track("click/nonlive_open_push_button", map);
        }
    }

    private void trackShowOpenPush() {
        if (roomBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("udbid", roomBean.getAnchorId() + "");
            DataTrackerManager.getInstance().track("show/nonlive_open_push_button", map);
        }
    }

    private void bindClickListeners() {
        // 预约按钮点击事件
        bookButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled during a click. The vote and share branches re-enable
                // it at once. In the book branch it stays disabled until the bookLiveData observer
                // re-enables it, unless no book request is sent.
                bookButton.setClickable(false);
                // When booked, the button opens the vote page if a vote is pending and shares the
                // schedule otherwise; neither sends a request.
                if (bookStatus == 1) {
                    if (voteType == 1) {
                        bookButton.setClickable(true);
                        openVoteDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put("from", "channel");
                        DataTrackerManager.getInstance().track("usr/click/scheduled", map);
                    } else {
                        bookButton.setClickable(true);
                        shareScheduleEvent();
                        // tracker
                        Map<String, String> map = new HashMap<>();
                        map.put("from", "offlive_room_share");
                        DataTrackerManager.getInstance().track("usr/click/schedule_share_button", map);
                    }
                } else {
                    // The book request is sent only for a logged-in user with a bound view model;
                    // otherwise the button is re-enabled here because no result will arrive.
                    if (UserMgr.getInstance().hasUserInfo() && liveRoomViewModel != null) {
                        liveRoomViewModel.bookLive(LivingRoomManager.getInstance().getCurrentAnchorId(), nextLiveTimestamp);
                    } else {
                        bookButton.setClickable(true);
                    }

                    // With auto-play off, a click also posts true on the follow-click message bus
                    // key.
                    if (!LivingRoomManager.getInstance().getAutoPlayState().getPropertiesValue()) {
                        NiMoMessageBus.getInstance().getObservable("messagebus_living_follow_click").setValue(true);
                    }

                    // With notifications disabled, the guide dialog opens only if the fragment and
                    // its activity still exist, but the push click is tracked either way.
                    if (!NotificationsUtils.isNotificationEnabled(CommonApplication.getContext())) {
                        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().getActivity() != null) {
                            DialogEjectManager.showNotificationGuideDialog(fragmentRef.get().getActivity(), 3);
                        }
                        // track
                        trackViewEvent("usr/click/liveroom_livepreview_push");
                    }

                    // tracker
                    Map<String, String> map = new HashMap<>();
                    map.put("from", "channel");
                    // Logged on every unbooked click, whether or not a book request was sent.
                    DataTrackerManager.getInstance().track("usr/click/schedule", map);
                }
            }
        });

        voteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This disables the book button, not this icon. The bookLiveData observer
                // re-enables it once the cancel result arrives; without a cancel it is re-enabled
                // at once.
                bookButton.setClickable(false);

                // Cancels only when booked with no pending vote; in vote mode or when unbooked,
                // the icon click does nothing besides re-enabling the button.
                if (bookStatus == 1 && voteType != 1) {
                    // 取消预约
                    if (liveRoomViewModel != null) {
                        liveRoomViewModel.cancelBook(LivingRoomManager.getInstance().getCurrentAnchorId(), nextLiveTimestamp);
                    }
                    // The click is tracked even when no view model is bound and no cancel request
                    // is sent.
                    Map<String, String> map = new HashMap<>();
                    map.put("from", "channel");
                    DataTrackerManager.getInstance().track("usr/click/scheduled", map);
                } else {
                    bookButton.setClickable(true);
                }
            }
        });

        pushSettingsText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the push settings screen by class name through PageFly.
                PageFly.startPage(getContext(), "com.dallevex.nimo.features.push.ui.PushSettingActivity");
                trackOpenPushClickEvent();
            }
        });
    }

    //分享日程
    private void shareScheduleEvent() {
        //埋点参数
        LivingShareEvent.ShareEventData shareData = new LivingShareEvent.ShareEventData();
        // Share type 32, position 1 and event id 1013 are passed on as given.
        shareData.setShareType(32);
        shareData.setShareSuccess(false);
        // The source is LivingConstant.roomBaseUrl followed by the current room id.
        shareData.setSource(LivingConstant.roomBaseUrl + LivingRoomManager.getInstance().getCurrentRoomId());
        shareData.setPosition(1);
        // The platform field receives the formatted share text: the own-room template takes date
        // and description, and the other-room template takes anchor name, date and description.
        if (roomBean != null) {
            shareData.setPlatform(
                    roomBean.anchorId == UserMgr.getInstance().getUdbUserId() ?
                            String.format(ResourceUtils.getString2(R.string.personal_page_schedule_share_by_self), nextLiveDate, nextLiveDesc) :
                            String.format(ResourceUtils.getString2(R.string.personal_page_schedule_share_by_other), roomBean.anchorName, nextLiveDate, nextLiveDesc)
            );
        }

        // The schedule and anchor values go into ShareContentBuilder's shared fields before the
        // event is posted.
        ShareContentBuilder.Companion.setScheduleDate(nextLiveDate);
        ShareContentBuilder.Companion.setScheduleDesc(nextLiveDesc);
        ShareContentBuilder.Companion.setAnchorName(roomBean != null ? roomBean.anchorName : "");
        ShareContentBuilder.Companion.setAnchorId(roomBean != null ? roomBean.anchorId : 0L);

        // Posted only when the event bus has a subscriber for it.
        EventBusManager.postIfHasSubscriber(new LivingShareEvent(1013, shareData));
    }

    private void observeLiveData() {
        if (isObserverViewModelData) {
            return;
        }
        isObserverViewModelData = true;
        // Without a live fragment and activity, nothing is bound and all view model fields stay
        // null.
        if (fragmentRef == null || fragmentRef.get() == null || fragmentRef.get().getActivity() == null) {
            return;
        }
        // Both view models come from the activity's store, so they are the same instances other
        // components of that activity get.
        liveRoomViewModel = ViewModelProviders.of(fragmentRef.get().getActivity())
                .get(NiMoLivingRoomInfoViewModel.class);

        birthdayViewModel = ViewModelProviders.of(fragmentRef.get().getActivity())
                .get(BirthdayViewModel.class);

        // Every observer uses the fragment as lifecycle owner, so updates arrive only while the
        // fragment is started and stop when it is destroyed.
        liveRoomViewModel.currentRoomLiveData.observe(fragmentRef.get(), this::bindRoomInfo);
        liveRoomViewModel.nextLiveNoticeLiveData.observe(fragmentRef.get(), new Observer<NextLiveNoticeRsp>() {
            @Override
            public void onChanged(NextLiveNoticeRsp rsp) {
                // 当前生日活动status列表
                if (birthdayViewModel != null && birthdayViewModel.getStatusInfo().getValue() != null) {
                    updateWithStatus(rsp, birthdayViewModel.getStatusInfo().getValue().getStatusList());
                } else {
                    updateWithStatus(rsp, null);
                }
                // 端上预约
                if (rsp != null && rsp.nextLiveNoticeTimestamp > 0) {
                    nextLiveTimestamp = rsp.nextLiveNoticeTimestamp;
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
                    String formattedTime = TimeUtils.formatWithLocalZone(nextLiveTimestamp, dateFormat);
                    String scheduleText = ResourceUtils.getString2(R.string.live_preview_nextlive) + ": " + formattedTime;
                    nextLiveDate = formattedTime;
                    // 若服务端传了结束时间
                    if (rsp.nextLiveNoticeEndTime > 0) {
                        formattedTime = TimeUtils.formatWithLocalZone(rsp.nextLiveNoticeEndTime, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                        scheduleText += "-" + formattedTime;
                    }
                    nextLiveText.setText(scheduleText);
                    nextLiveText.setVisibility(VISIBLE);
                    // An empty description hides the text view, but nextLiveDesc keeps its earlier
                    // value.
                    if (!TextUtils.isEmpty(rsp.desc)) {
                        nextLiveDesc = rsp.desc;
                        nextLiveDescText.setText(rsp.desc);
                        nextLiveDescText.setVisibility(VISIBLE);
                    } else {
                        nextLiveDescText.setVisibility(GONE);
                    }

                    trackViewEvent("sys/show/liveroom_live_preview");
                    // The book button appears here only when notifications are disabled; otherwise
                    // it becomes visible when the bookLiveData observer receives the status
                    // result.
                    if (!NotificationsUtils.isNotificationEnabled(CommonApplication.getContext())) {
                        bookButton.setVisibility(VISIBLE);
                        //tracker
                        trackViewEvent("sys/show/liveroom_livepreview_push");
                    }

                    //查询预约状态
                    liveRoomViewModel.queryBookStatus(LivingRoomManager.getInstance().getCurrentAnchorId(), nextLiveTimestamp);

                    // vote请求
                    liveRoomViewModel.fetchVoteData(LivingRoomManager.getInstance().getCurrentRoomId());
                    //日程有后隐藏
                    pushSettingsText.setVisibility(GONE);
                } else {
                    nextLiveTimestamp = 0;
                    updateOfflineView();
                }
            }
        });

        liveRoomViewModel.bookLiveData.observe(fragmentRef.get(), new Observer<BookRsp>() {
            @Override
            public void onChanged(BookRsp rsp) {
                // Any non-null result shows the button, hides the push link and re-enables clicks,
                // ending the disabled state set by the click handlers.
                if (rsp != null) {
                    LogUtil.debugWithTag("OfflineNoticeView", rsp.toString());

                    bookButton.setVisibility(VISIBLE);
                    pushSettingsText.setVisibility(GONE);
                    bookButton.setClickable(true);
                    // The first result is stored silently; any later result reporting 1 shows the
                    // success toast while the fragment is not hidden, and opens the vote page if a
                    // vote is pending.
                    if (bookStatus == -1) {
                        // 首次查询，不弹窗
                        bookStatus = rsp.bookStatus;
                    } else {
                        bookStatus = rsp.bookStatus;
                        if (fragmentRef != null && fragmentRef.get() != null && !fragmentRef.get().isHidden() && (bookStatus == 1)) {
                            ToastUtil.showShortResource(R.string.schedule_success_toast);
                            if (voteType == 1) {
                                openVoteDialog();
                            }
                        }
                    }
                    // Icon width is dp12 by default and dp16 only in the booked-without-vote
                    // state, which also shows the arrow.
                    float iconWidth = CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp12);
                    // Three states: booked with a pending vote shows the vote label and icon,
                    // booked without one shows the share label, scheduled icon and arrow, and
                    // unbooked shows the schedule label and icon.
                    if (bookStatus == 1) {
                        if (voteType == 1) {
                            scheduleButtonText.setText(R.string.schedule_vote_entrance2);
                            voteIcon.setImageResource(huya.com.libcommon.R.drawable.ic_personal_schedule_vote);
                            voteIcon.setVisibility(VISIBLE);
                            voteArrow.setVisibility(GONE);

                            if (roomBean != null) {
                                Map<String, String> map = new HashMap<>();
                                map.put("uid", String.valueOf(roomBean.anchorId));
                                map.put("from", "channel");
                                DataTrackerManager.getInstance().track("sys/pageshow/schedule_vote_button", map);
                            }
                        } else {
                            scheduleButtonText.setText(R.string.live_screenshot_button);
                            voteIcon.setImageResource(huya.com.libcommon.R.drawable.ic_personal_scheduled);
                            voteIcon.setVisibility(VISIBLE);
                            voteArrow.setVisibility(VISIBLE);
                            iconWidth = CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp16);

                            Map<String, String> map = new HashMap<>();
                            map.put("from", "offlive_room_share");
                            DataTrackerManager.getInstance().track("sys/show/schedule_share_button", map);
                        }
                    } else {
                        scheduleButtonText.setText(R.string.schedule_schedule);
                        voteIcon.setImageResource(huya.com.libcommon.R.drawable.ic_personal_schedule);
                        voteIcon.setVisibility(VISIBLE);
                        voteArrow.setVisibility(GONE);
                    }

                    // The width is written into the existing layout params only when they exist.
                    if (voteIcon.getLayoutParams() != null) {
                        voteIcon.getLayoutParams().width = (int) iconWidth;
                    }
                }
            }
        });

        liveRoomViewModel.voteLiveData.observe(fragmentRef.get(), new Observer<VoteBroadData>() {
            @Override
            public void onChanged(VoteBroadData voteBroadData) {
                if (voteBroadData != null && voteBroadData.votedata != null) {
                    // A vote counts as pending only when it is type 1 and bVoteStatus is false;
                    // any other data clears voteType and voteId.
                    if (!voteBroadData.votedata.bVoteStatus && voteBroadData.votedata.iVoteType == 1) {
                        voteType = 1;
                        voteId = voteBroadData.votedata.sVoteId;
                    } else {
                        voteType = -1;
                        voteId = "";
                    }
                    // Only the label changes here; the vote icon and width are set by the next
                    // bookLiveData result.
                    if (bookStatus == 1 && voteType == 1) {
                        scheduleButtonText.setText(R.string.schedule_vote_entrance2);
                        if (roomBean != null) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", String.valueOf(roomBean.anchorId));
                            map.put("from", "channel");
                            DataTrackerManager.getInstance().track("sys/pageshow/schedule_vote_button", map);
                        }
                    }
                } else {
                    voteType = -1;
                    voteId = "";
                }
            }
        });
        birthdayViewModel.getStatusInfo().observe(fragmentRef.get(), new Observer<BirthdayActivityStatusData>() {
            @Override
            public void onChanged(BirthdayActivityStatusData statusData) {
                //生日活动更新的时候，判断当前的nextLiveTime在不在这个范围，若在更新视图
                NextLiveNoticeRsp noticeRsp = null;
                // A birthday status change reevaluates the theme against the notice currently held
                // by the view model.
                if (liveRoomViewModel != null && liveRoomViewModel.nextLiveNoticeLiveData != null) {
                    noticeRsp = liveRoomViewModel.nextLiveNoticeLiveData.getValue();
                }

                if (statusData != null) {
                    updateWithStatus(noticeRsp, statusData.getStatusList());
                } else {
                    updateWithStatus(noticeRsp, null);
                }
            }
        });
    }

    private void updateWithStatus(NextLiveNoticeRsp noticeRsp, List<BirthdayActivityStatusItem> statusList) {
        // A missing notice or an empty or missing status list always gives the offline theme.
        if (noticeRsp == null || statusList == null || statusList.size() == 0) {
            applyOfflineTheme();
        } else {
            boolean showDefault = false;
            boolean showBirthday = false;
            // The first item in list order whose window contains the schedule decides the theme,
            // with both ends inclusive. For example, if a type-2 item comes before a type-1 item
            // and both windows contain the timestamp, the default theme wins. Items of other types
            // are skipped, and startTime and endTime are compared in the same unit as
            // nextLiveNoticeTimestamp.
            for (BirthdayActivityStatusItem item : statusList) {
                // 生日活动标识
                if (item.type == 1 && noticeRsp.nextLiveNoticeTimestamp >= item.startTime && noticeRsp.nextLiveNoticeTimestamp <= item.endTime) {
                    showBirthday = true;
                    break;
                }

                // 365活动标识
                if (item.type == 2 && noticeRsp.nextLiveNoticeTimestamp >= item.startTime && noticeRsp.nextLiveNoticeTimestamp <= item.endTime) {
                    showDefault = true;
                    break;
                }
            }
            if (showBirthday) {
                applyBirthdayTheme();
            } else if (showDefault) {
                applyDefaultTheme();
            } else {
                applyOfflineTheme();
            }
        }
    }
}
