/*
 * Drives a fixed-size floating live-room icon that shows either an active prize event with a
 * countdown or, when no event runs, an optional invite entry. Callers set the listener, source and
 * layout style, then pass events to updateEvent. updateEvent logs analytics, switches between
 * showActiveState and showEndedState, and writes the quick-chat and title properties of
 * LivingRoomManager. One click handler routes taps by which state is visible: the prize path posts
 * bus event 1021, clears the first-time hint and notifies the listener, while the ended path opens
 * the invite page. A shared-preference flag keeps the first-time hint visible until
 * updateHintState(false) clears it.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.HomeInvite;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.LotteryEventData;

import huya.com.libcommon.R;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class LotteryLayout extends FrameLayout {

    public interface ClickListener {

        void onClick();
    }

    private TextView countDownView;
    private ImageView lotteryIcon;
    private ImageView endIcon;
    private FrameLayout container;
    /**
     * Compared with 1 in setLayoutStyle and with 2 and 3 in updateEvent, where types 2 and 3 never
     * get the invite icon.
     */
    private int roomType;

    /**
     * Also reported in click tracking, as position 1 when at the top and 2 otherwise.
     */
    private boolean isTopPosition;

    ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Null until updateEvent receives an active event; onPrizeClick does nothing while it is null.
     */
    private LotteryEventData eventData;
    private String source;

    /**
     * Refreshed from the mic-on property on each showActiveState and reported as the activity
     * field of non-fan click events.
     */
    private boolean isMultiNode = false;

    public LotteryLayout(@NonNull Context context) {
        super(context);

        initView();
    }

    public void setCountDownText(String countDownText) {
        if (countDownView != null) {
            countDownView.setText(countDownText);
            // Null or empty text hides the countdown view; any other text shows it.
            if (TextUtils.isEmpty(countDownText)) {
                countDownView.setVisibility(View.GONE);
            } else {
                countDownView.setVisibility(View.VISIBLE);
            }
        }
    }

    public LotteryLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public LotteryLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public void setFrom(String from) {
        source = from;
    }

    private void openInviteReward() {
        String url = Constant.INVITED_REWARD_URL;
        // Both URL variants open tab 1 from the live room and differ only in the isLogin flag,
        // which is 1 when user info exists and 0 otherwise.
        if (UserMgr.getInstance().hasUserInfo()) {
            url = url + "?tab=1&isLogin=1&from=liveroom";
        } else {
            url = url + "?tab=1&isLogin=0&from=liveroom";
        }

        WebBrowserActivity.launch(getContext(), url, "");
        DataTrackerManager.getInstance().track("invite_room_click", null);
    }

    private void onPrizeClick() {
        if (eventData == null) {
            return;
        }
        // Runs in a fixed order: bus post, hint update, listener callback, then tracking.
        // trackClick reads eventData fields directly, which the early return keeps non-null.
        EventBusManager.postIfHasSubscriber(new EventCenter(1021, eventData));

        // Clearing the hint on this first click also persists the flag, so later initView and
        // showActiveState calls keep the hint hidden.
        if (isFirstInLottery()) {
            updateHintState(false);
        }
        if (null != clickListener) {
            clickListener.onClick();
        }

        trackClick(eventData);
    }

    private void initView() {
        inflate(getContext(), R.layout.floating_layout_lottery_layout, this);

        countDownView = findViewById(R.id.count_down_view);
        lotteryIcon = findViewById(R.id.first_inlottery);
        endIcon = findViewById(R.id.lottery_end);
        container = findViewById(R.id.lottery_layout);

        this.setLayoutParams(new LayoutParams(
                ResourceUtils.getDimensionPixelSize(R.dimen.dp48),
                ResourceUtils.getDimensionPixelSize(R.dimen.dp44)
        ));

        // The hint starts visible only while the stored first-time flag is still true.
        updateHintState(isFirstInLottery());

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The prize container takes priority; when neither it nor the end icon is visible,
                // a tap does nothing.
                if (container.getVisibility() == View.VISIBLE) {
                    onPrizeClick();
                } else if (endIcon.getVisibility() == View.VISIBLE) {
                    openInviteReward();
                }
            }
        });
    }

    private boolean isFirstInLottery() {
        // Defaults to true, so the hint shows until updateHintState(false) has stored false.
        return SharedPreferenceManager.getBoolean(
                "living_preference",
                "first_inlottery",
                true);
    }

    private void trackEnterRoom(LotteryEventData eventData) {
        if (eventData != null) {
            Map<String, String> map = new HashMap<>();
            // Event types 1 to 4 map to comment, share, fans and gift, and other values leave type
            // unset. source is null unless setFrom was called.
            if (eventData.iEventType == 1) {
                map.put("type", "comment");
            } else if (eventData.iEventType == 2) {
                map.put("type", "share");
            } else if (eventData.iEventType == 3) {
                map.put("type", "fans");
            }else if (eventData.iEventType == 4) {
                map.put("type", "gift");
            }
            map.put("from", eventData.lAnchorUid + "");

            if (eventData.iCreaterType == 1) {
                map.put("livetype", "match");
            } else if (eventData.iCreaterType == 2) {
                map.put("livetype", "streamer");
            }
            map.put("source", source);

            DataTrackerManager.getInstance().track("home_enterroom_prize", map);

            // The impression event is sent only for status 1, the same status updateEvent treats
            // as active.
            if (eventData.iEventStatus == 1) {
                DataTrackerManager.getInstance().track("live_prizeicon_show", map);
            }
        }
    }

    private void trackClick(LotteryEventData eventData) {
        Map<String, String> map = new HashMap<>();
        map.put("from", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
        // status reads the quick-chat flag that showActiveState and updateEvent write: waiting
        // when true, open when false.
        map.put("status", LivingRoomManager.getInstance().getQuickChatEnabledProperty().getPropertiesValue() ? "waiting" : "open");
        map.put("position", isTopPosition ? "1" : "2");

        // Fan events (type 3) go to a separate event whose type field is yes only when the room
        // badge status equals 1; a missing value counts as no.
        if (eventData.iEventType == 3) {
            Integer badgeStatus = NiMoMessageBus.getInstance()
                    .getOrCreateObservable("messagebus_current_room_badge_status", Integer.class)
                    .getValue();
            map.put("type", badgeStatus == null || badgeStatus != 1 ? "no" : "yes");

            DataTrackerManager.getInstance().track("live_prizeicon_fans_click", map);
        } else {
            map.put("activity", isMultiNode ? "multinode" : "normal");
            RoomBean anchorRoom = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
            // Room sort 1 reports match; any other sort reports streamer.
            map.put("livetype", anchorRoom.getRoomSort() == 1 ? "match" : "streamer");

            if (eventData.iEventType == 2) {
                map.put("type", "share");
            } else if (eventData.iEventType == 1) {
                map.put("type", "comment");
            } else if (eventData.iEventType == 4) {
                map.put("type", "gift");
            }

            DataTrackerManager.getInstance().track("live_prizeicon_click", map);
        }
    }

    public void setEndedText() {
        setCountDownText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.float_activity_end));
    }

    public void setLayoutStyle(boolean isTopPosition, int roomType) {
        this.roomType = roomType;
        this.isTopPosition = isTopPosition;

        // A top position or any room type other than 1 gets the first background with white
        // countdown text; only a non-top type-1 room gets the other set. Call this before
        // updateEvent, which reads both fields to decide on the invite icon.
        if (isTopPosition || roomType != 1) {
            container.setBackgroundResource(2131231642);
            countDownView.setTextColor(ResourceUtils.getColor(getContext(), R.color.white));
            countDownView.setBackgroundResource(R.drawable.eventtimer_bg);
        } else {
            container.setBackgroundResource(2131231643);
            countDownView.setTextColor(ResourceUtils.getColor(getContext(), R.color.common_text_level1));
            countDownView.setBackgroundResource(R.drawable.eventtimerbg_2);
        }
    }

    public void showEndedState() {
        // Hiding the container and showing the end icon makes later taps open the invite page
        // instead of the prize path.
        container.setVisibility(GONE);
        lotteryIcon.setVisibility(GONE);
        endIcon.setVisibility(VISIBLE);
    }

    public void showActiveState(LotteryEventData eventData) {
        container.setVisibility(VISIBLE);
        updateHintState(isFirstInLottery());
        endIcon.setVisibility(GONE);

        isMultiNode = LivingRoomManager.getInstance().getMicOnProperty().getPropertiesValue();

        // The countdown is multiplied by 1000L to milliseconds in long arithmetic, so 90 becomes
        // 90000 before formatting.
        setCountDownText(TimeUtils.formatMinutesSecondsUtc(eventData.lCountDown * 1000L));
        LivingRoomManager.getInstance().getQuickChatEnabledProperty().setPropertiesValue(true);
        // The room title takes the event's bullet text, or an empty string when it has none,
        // replacing any earlier title.
        if (eventData.sBulletContent != null) {
            LivingRoomManager.getInstance().getTitleProperty().setPropertiesValue(eventData.sBulletContent);
        } else {
            LivingRoomManager.getInstance().getTitleProperty().setPropertiesValue("");
        }
    }

    public void updateHintState(boolean needShowPrize) {
        lotteryIcon.setVisibility(needShowPrize ? VISIBLE : GONE);
        // Hiding the hint also persists the flag so it stays hidden later; showing it writes
        // nothing.
        if (!needShowPrize) {
            SharedPreferenceManager.putBoolean("living_preference", "first_inlottery", false);
        }
    }

    public boolean updateEvent(LotteryEventData eventData) {
        trackEnterRoom(eventData);
        // No data or any status other than 1 counts as inactive: quick chat is turned off and the
        // title cleared before the invite check.
        if(eventData == null || eventData.iEventStatus != 1) {
            LivingRoomManager.getInstance().getQuickChatEnabledProperty().setPropertiesValue(false);
            LivingRoomManager.getInstance().getTitleProperty().setPropertiesValue("");

            HomeInvite homeInvite = SwitchManager.getInstance().getConfig(
                    HomeInvite.class
            );

            boolean shouldShowInviteIcon = homeInvite != null && homeInvite.isStatus();
            // The invite icon needs the HomeInvite switch on, a non-top position and a room type
            // other than 2 or 3. The return value tells the caller whether this view has something
            // to show: true for the invite or an active event, false otherwise.
            if(shouldShowInviteIcon && !isTopPosition && roomType != 2 && roomType != 3) {
                showEndedState();
                return true;
            } else {
                return false;
            }
        } else {
            this.eventData = eventData;

            showActiveState(eventData);
            return true;
        }
    }
}
