/*
 * Floating entry in the live room that shows either a lottery countdown or, when no lottery is
 * running, an invite button; handleLotteryData chooses between them from the incoming
 * LotteryEventData and a remote HomeInvite switch. Showing a lottery writes a showing flag and
 * bullet text into the LivingRoomManager singleton, and the no-lottery path resets them, so other
 * room code sees the same state. A red dot stays visible until the user first taps the lottery,
 * and that fact is kept in shared preferences under first_inlottery. The flags stored by
 * updateBackground are read later by onMeasure and handleLotteryData, so its latest call decides
 * the square sizing and whether the invite may appear.
 */
package com.dallevex.nimo.livingroom.widget.floating.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeInvite;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.widget.StorkeTextView;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.calnorel.wup.nimobase.LotteryEventData;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.Map;

public class LotteryLayout extends FrameLayout {
    private ImageView lotteryAnim;
    private ImageView inviteView;
    private ImageView redPoint;
    private StorkeTextView countDown;
    /**
     * Set from updateBackground's landscape flag. It makes onMeasure force a square size, it
     * blocks the invite entry, and click tracking reports it as position 1.
     */
    private boolean isSquare;
    private FrameLayout rootLayout;
    private String fromSource;
    /**
     * Set from updateBackground's selected flag; while true the invite entry is not offered.
     */
    private boolean isSelected;
    /**
     * Copied from the room manager each time a lottery is shown, and reported in click tracking as
     * multinode or normal.
     */
    private boolean isMultiNode = false;

    public LotteryLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public LotteryLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LotteryLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.lottery_floating_layout, this);
        lotteryAnim = findViewById(R.id.lottery_anim);

        countDown = findViewById(R.id.count_down);
        countDown.setStrokeGradient("#ffe36543", "#ffe36543", "#FFFFFFFF", 2, 1);
        countDown.setShadow(1, 0, 0, "#FFFFFFFF");

        redPoint = findViewById(R.id.red_point);
        inviteView = findViewById(R.id.invite_view);
        rootLayout = findViewById(R.id.llt_root);

        // The stored first_inlottery flag defaults to true, so the dot shows until something
        // writes false.
        setRedPointVisible(isFirstInLottery());

        inviteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query string carries the login state at tap time; for a guest it ends in
                // ?tab=1&isLogin=0&from=liveroom.
                String url = Constant.INVITED_REWARD_URL;
                if (UserMgr.getInstance().isLoggedIn()) {
                    url += "?tab=1&isLogin=1&from=liveroom";
                } else {
                    url += "?tab=1&isLogin=0&from=liveroom";
                }
                WebBrowserActivity.launch(getContext(), url, "");
                DataTrackerManager.getInstance().onEvent("invite_room_click", null);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both sides take the larger measured side: a 60 by 40 measurement gives a size of max(60,
        // 40) = 60 for each.
        if (isSquare) {
            int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
            int measureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            setMeasuredDimension(measureSpec, measureSpec);
        }
    }

    public void onStart() {
    }

    public void onEnd() {
    }

    public void setPersonNum(int num) {
    }

    /**
     * Hiding also stores first_inlottery as false, so the dot stays off in later sessions; showing
     * writes nothing.
     */
    public void setRedPointVisible(boolean show) {
        redPoint.setVisibility(show ? VISIBLE : GONE);
        if (!show) {
            SharedPreferenceManager.WriteBooleanPreferences("living_preference", "first_inlottery", false);
        }
    }

    public void setCountDownText(String text) {
        if (countDown != null) {
            countDown.setText(text);
        }
    }

    /**
     * The value goes to TimeUtils.formatCountdown unchanged; showLottery passes lCountDown
     * multiplied by 1000.
     */
    public void setCountDownText(long time) {
        if (countDown != null) {
            setCountDownText(TimeUtils.formatCountdown(time));
        }
    }

    /**
     * @return 是否展示了抽奖或邀请入口
     **/
    public boolean handleLotteryData(LotteryEventData lotteryEventData) {
        // Show tracking runs before any branch is chosen; trackPrizeShow does nothing when the
        // data is null.
        trackPrizeShow(lotteryEventData);
        // Only iEventStatus 1 counts as a running lottery. Null data or any other status falls
        // through and clears the shared lottery flag and bullet text.
        if (lotteryEventData != null && lotteryEventData.iEventStatus == 1) {
            showLottery(lotteryEventData);
        } else {
            LivingRoomManager.getInstance().getLotteryShowingProperty().setPropertiesValue(false);
            LivingRoomManager.getInstance().getLotteryBulletProperty().setPropertiesValue("");
            HomeInvite homeInvite = SwitchManager.getInstance().getSwitch(HomeInvite.class);
            // The invite appears only if the switch exists and is on and the view is neither
            // landscape nor selected. Otherwise false is returned, and no view visibility is
            // changed here.
            if (homeInvite != null && homeInvite.isStatus()
                    && !isSquare && !isSelected) {
                showInvite();
            } else {
                return false;
            }
        }
        return true;
    }

    public void showLottery(LotteryEventData lotteryEventData) {
        rootLayout.setVisibility(VISIBLE);
        // The stored flag is read again because an earlier tap may have cleared it.
        setRedPointVisible(isFirstInLottery());

        inviteView.setVisibility(GONE);

        isMultiNode = (boolean) LivingRoomManager.getInstance().getMultiNodeProperty().getPropertiesValue();
        onStart();
        // For example, an lCountDown of 90 becomes 90000 before formatting.
        setCountDownText(lotteryEventData.lCountDown * 1000);
        setPersonNum(lotteryEventData.iPopularityCount);
        // A new listener replaces the old one on every call and captures this call's data, so a
        // tap posts and tracks the most recently shown lottery.
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusManager.post(new EventCenter(1021,
                        lotteryEventData));

                // Only the first tap changes anything here: it hides the dot and stores
                // first_inlottery as false.
                if (isFirstInLottery()) {
                    setRedPointVisible(false);
                }
                trackPrizeClick(lotteryEventData);
            }
        });
        LivingRoomManager.getInstance().getLotteryShowingProperty().setPropertiesValue(true);
        // A null bullet is stored as an empty string, the same value handleLotteryData writes when
        // no lottery runs.
        if (lotteryEventData.sBulletContent != null) {
            LivingRoomManager.getInstance().getLotteryBulletProperty().setPropertiesValue(lotteryEventData.sBulletContent);
        } else {
            LivingRoomManager.getInstance().getLotteryBulletProperty().setPropertiesValue("");
        }
    }

    public void showInvite() {
        // Hides both the lottery root and its red dot so that only the invite button remains.
        rootLayout.setVisibility(GONE);
        redPoint.setVisibility(GONE);
        inviteView.setVisibility(VISIBLE);
    }

    private boolean isFirstInLottery() {
        return SharedPreferenceManager.ReadBooleanPreferences("living_preference",
                "first_inlottery", true);
    }

    /**
     * Replaces the countdown text with the activity-ended string and leaves the root visible.
     */
    public void showEnd() {
        onEnd();
        setCountDownText(ResourceUtils.getString(R.string.float_activity_end));
    }

    public void setFrom(String from) {
        this.fromSource = from;
    }

    public void updateBackground(boolean landscape, boolean selected) {
        isSelected = selected;
        isSquare = landscape;

        // Either flag alone selects the dark drawable.
        if (landscape || isSelected) {
            setBackgroundResource(R.drawable.bg_living_float_black);
        } else {
            setBackgroundResource(R.drawable.bg_living_float_white);
        }

    }

    /**
     * Maps iEventType 1 to 4 onto comment, share, fans and gift, and iCreaterType 1 or 2 onto
     * match or streamer; any other value leaves that key out. Each non-null call sends
     * home_enterroom_prize, and live_prizeicon_show is sent with the same map only when the status
     * is 1.
     */
    private void trackPrizeShow(LotteryEventData lotteryEventData) {
        if (lotteryEventData != null) {
            Map<String, String> map = new HashMap<String, String>();
            if (lotteryEventData.iEventType == 1) {
                map.put("type", "comment");
            } else if (lotteryEventData.iEventType == 2) {
                map.put("type", "share");
            } else if (lotteryEventData.iEventType == 3) {
                map.put("type", "fans");
            } else if (lotteryEventData.iEventType == 4) {
                map.put("type", "gift");
            }
            map.put("from", lotteryEventData.lAnchorUid + "");

            if (lotteryEventData.iCreaterType == 1) {
                map.put("livetype", "match");
            } else if (lotteryEventData.iCreaterType == 2) {
                map.put("livetype", "streamer");
            }

            // fromSource stays null until setFrom is called, and a HashMap accepts a null value.
            map.put("source", fromSource);
            DataTrackerManager.getInstance().onEvent("home_enterroom_prize", map);

            if (lotteryEventData.iEventStatus == 1) {
                DataTrackerManager.getInstance().onEvent("live_prizeicon_show", map);
            }
        }
    }

    private void trackPrizeClick(LotteryEventData lotteryEventData) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("from", LivingRoomManager.getInstance().getAnchorId() + "");

        // The status comes from the shared showing property: true reports waiting and false
        // reports open.
        map.put("status", (boolean) LivingRoomManager.getInstance().getLotteryShowingProperty().getPropertiesValue() ? "waiting" : "open");
        map.put("position", isSquare ? "1" : "2");

        // Fans-type events (type 3) go under their own event name. They report yes only when the
        // room badge status on the message bus equals 1, and a missing value counts as no.
        if (lotteryEventData.iEventType == 3) {
            boolean isHighlighted = false;

            Integer badgeStatus = (Integer) NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class).getValue();
            if (badgeStatus != null && badgeStatus == 1) {
                isHighlighted = true;
            }
            map.put("type", isHighlighted ? "yes" : "no");
            DataTrackerManager.getInstance().onEvent("live_prizeicon_fans_click", map);
        } else {
            map.put("activity", isMultiNode ? "multinode" : "normal");
            // A room sort of 1 reports match; any other sort reports streamer.
            map.put("livetype", ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).getRoomSort() == 1 ? "match" : "streamer");
            if (lotteryEventData.iEventType == 2) {
                map.put("type", "share");
            } else if (lotteryEventData.iEventType == 1) {
                map.put("type", "comment");
            } else if (lotteryEventData.iEventType == 4) {
                map.put("type", "gift");
            }
            DataTrackerManager.getInstance().onEvent("live_prizeicon_click", map);
        }
    }
}
