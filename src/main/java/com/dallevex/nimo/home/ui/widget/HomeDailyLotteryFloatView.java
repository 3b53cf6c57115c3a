/*
 * Manages a floating daily-lottery entry on the home page: an icon, a remaining-times badge and a
 * tips bubble. updateSwitchData stores the switch data, reports a shown event, then shows or hides
 * the view and fills it. The tips bubble is gated by an A/B flag, a cutoff date, one showing per
 * process, and a counter and date kept in shared preferences per activity id. Clicks on the icon
 * are forwarded to the registered listener.
 */
package com.dallevex.nimo.home.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.tracker.HomeDataReport;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.TimeUtils;

import huya.com.image.manager.ImageLoadManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HomeDailyLotteryFloatView extends RelativeLayout {

    private ImageView lotteryImage;
    private TextView timesText;
    private FrameLayout tipsLayout;
    private OnDailyLotteryListener dailyLotteryListener;
    private DailyLotterySwitchDataBean switchData;
    /**
     * Static, so it is shared by every instance; the tips can appear at most once per process.
     */
    private static boolean tipsShownOnce;
    public HomeDailyLotteryFloatView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public HomeDailyLotteryFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomeDailyLotteryFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.view_home_daily_lottery_float_group, this);
        tipsLayout = findViewById(R.id.rlDailyLotteryTips);
        lotteryImage = findViewById(R.id.imgDailyLottery);
        timesText = findViewById(R.id.tvDailyLotteryTimes);
        lotteryImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dailyLotteryListener != null) {
                    dailyLotteryListener.onClick();
                }
            }
        });

    }

    private void refreshLottery(DailyLotterySwitchDataBean data) {
       // A null bean or status 0 hides the whole view, and nothing else is refreshed.
       if (data == null || data.getStatus() == 0) {
           setVisibility(View.GONE);
           return;
       }
        this.setVisibility(View.VISIBLE);
        showTipsLayout();
        String lotteryIcon = ABTestManager.getInstance().getDailyLotteryIcon();
        if (TextUtils.isEmpty(lotteryIcon)) {
            // Falls back to the bundled asset when the A/B test gives no icon URL.
            lotteryIcon = "file:///android_asset/anim/daily_lottery/daily_lottery.webp";
        }
        ImageLoadManager.getInstance().with(getContext()).url(lotteryIcon).dontAnimate().placeHolder(R.drawable.lottery_default).into(lotteryImage);
        // Logged-in users see the real count, which is hidden when zero. Logged-out users always
        // see "1".
        if (UserMgr.getInstance().hasUserInfo()) {
            if (data.getLotteryTimes() > 0) {
                timesText.setVisibility(View.VISIBLE);
                timesText.setText(String.valueOf(data.getLotteryTimes()));
                LogUtil.info("HomePageFragment", "HomePageFragment : refreshDailyLotteryView times: " + data.getLotteryTimes());
            } else {
                timesText.setVisibility(View.INVISIBLE);
            }
        } else {
            timesText.setVisibility(View.VISIBLE);
            timesText.setText("1");
        }

    }

    private void trackShown(DailyLotterySwitchDataBean dailyLotterySwitchDataBean) {
        // Fires only when the view is not yet visible but the new data will show it, so refreshes
        // of an already visible view are not counted again.
        if (getVisibility() != VISIBLE && dailyLotterySwitchDataBean != null && dailyLotterySwitchDataBean.getStatus() != 0) {
            DataTrackerManager.getInstance().track("room_raffle_shown", null);
        }
    }
    private Calendar parseCalendar(String dateString, int defaultYear, int defaultMonth, int defaultDay) {
        int year = defaultYear;
        int month = defaultMonth;
        int day = defaultDay;

        if (!TextUtils.isEmpty(dateString)) {
            // Expects "year-month-day" with exactly three parts; anything else keeps the defaults.
            // A non-numeric part makes parseInt throw NumberFormatException, which the caller
            // catches.
            String[] parts = dateString.split("-");
            if (parts != null && parts.length == 3) {
                year = Integer.parseInt(parts[0]);
                // Example: "2024-3-15" gives year 2024, month index 2 and day 15.
                month = Integer.parseInt(parts[1]) - 1; // Calendar month starts from 0
                day = Integer.parseInt(parts[2]);

                // 确保值是正确的
                year = year >= 0 ? year : 2023;
                // Negative values are replaced: year by 2023, month by 0, day by 1. Values that
                // are too large are left for Calendar to handle.
                month = month >= 0 ? month : 0;
                day = day >= 0 ? day : 1;
            }
        }

        // Only the date fields are set, so the result keeps the current time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        return calendar;
    }

    private void saveTipsTime(String from) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;  // Months are zero-based, so add 1
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        StringBuilder stringBuilder = new StringBuilder();
        // Stores today without zero padding, for example "2024-3-5", which parseCalendar reads
        // back.
        stringBuilder.append(year).append("-").append(month).append("-").append(day);
        LogUtil.info("HomePageFragment", "HomePageFragment : showDailyLotteryTipsLayout from: " + from + ",stringBuilder: " + stringBuilder);

        // The key carries the activity id, or nothing when no data has arrived, so each activity
        // keeps its own tips history.
        SharedPreferenceManager.putString("home_preference", "key_daily_lottery_tips_time" + (switchData != null ? switchData.getActivityId() : ""), stringBuilder.toString());
    }


    private void showTipsLayout() {
        if (!ABTestManager.getInstance().isLotteryTipsShow()) {
            if (tipsLayout != null) tipsLayout.setVisibility(GONE);
            return;
        }
        try {
            // The A/B test supplies the last date for tips. A missing or malformed value falls
            // back to 1 January 2024.
            Calendar specifiedDate = parseCalendar(ABTestManager.getInstance().getLotteryShowTimeTips(), 2024, 0, 1);
            Date currentDate = new Date();
            boolean shouldShow = currentDate.before(specifiedDate.getTime());
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            LogUtil.info("HomePageFragment", "HomePageFragment : showDailyLotteryTipsLayout currentDate: " + dateFormat.format(currentDate) + ", specifiedDate: " + dateFormat.format(specifiedDate.getTime()));
            if (!shouldShow) {
                if (tipsLayout != null) {
                    tipsLayout.setVisibility(GONE);
                }
                return;
            }

            if (tipsShownOnce) {
                if (tipsLayout != null) {
                    tipsLayout.setVisibility(GONE);
                }
                return;
            }

            // Set before the preference check, so even a run that the four-day rule suppresses
            // uses up this process's one chance.
            tipsShownOnce = true;
            String activityId = switchData != null ? switchData.getActivityId() : "";
            // A missing entry reads as "1", so the first eligible run stores "2" and still shows
            // the tips.
            String lastTime = SharedPreferenceManager.getString("home_preference",
                    "key_daily_lottery_tips_time" + activityId,
                    "1");

            LogUtil.info("HomePageFragment", "HomePageFragment : showDailyLotteryTipsLayout lastTime: " + lastTime);

            // "1", "2" and "3" count the first shows; after that the stored date limits the tips to every 4 days
            if ("1".equals(lastTime)) {
                SharedPreferenceManager.putString("home_preference",
                        "key_daily_lottery_tips_time" + activityId, "2");
            } else if ("2".equals(lastTime)) {
                SharedPreferenceManager.putString("home_preference",
                        "key_daily_lottery_tips_time" + activityId, "3");
            } else if ("3".equals(lastTime)) {
                saveTipsTime("3");
            } else {
                // A stored date is parsed with a fallback of 1 December 2023.
                Calendar lastTimeC = parseCalendar(lastTime, 2023, 11, 1);
                int daysBetween = TimeUtils.daysBetween(lastTimeC.getTime(), currentDate);
                LogUtil.info("HomePageFragment", "HomePageFragment : showDailyLotteryTipsLayout diffDays: " + daysBetween);

                // Example: a count of 3 keeps the tips hidden, while 4 shows them and restarts the
                // window from today.
                if (daysBetween >= 4) {
                    saveTipsTime("else");
                } else {
                    shouldShow = false;
                }
            }

            if (tipsLayout != null) {
                if (shouldShow) {
                    tipsLayout.setVisibility(VISIBLE);
                    // Auto-hides the tips after 8000 ms, unless the hosting activity is already
                    // invalid by then.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The cast means this view must be created with an Activity context.
                            if (!CommonViewUtil.isActivityInvalid((Activity) getContext())
                                    && tipsLayout != null) {
                                tipsLayout.setVisibility(GONE);
                            }
                        }
                    }, 8000);
                } else {
                    tipsLayout.setVisibility(GONE);
                }
            }

        } catch (Exception e) {
            // Any error, such as a malformed date from the parse step, leaves the tips hidden
            // instead of crashing the home page.
            e.printStackTrace();
            LogUtil.info("HomePageFragment", "HomePageFragment : showDailyLotteryTipsLayout catch: " + e.getMessage());
            if (tipsLayout != null) {
                tipsLayout.setVisibility(GONE);
            }
        }
    }


    public void resetLottery() {
        // Hides the times badge and reloads the icon, but leaves the view's own visibility
        // unchanged.
        timesText.setVisibility(View.INVISIBLE);
        showTipsLayout();
        String lotteryIcon = ABTestManager.getInstance().getDailyLotteryIcon();
        if (TextUtils.isEmpty(lotteryIcon)) {
            lotteryIcon = "file:///android_asset/anim/daily_lottery/daily_lottery.webp";
        }
        ImageLoadManager.getInstance().with(getContext()).url(lotteryIcon).dontAnimate()
                .placeHolder(R.drawable.lottery_default).into(lotteryImage);
        HomeDataReport.reportCoinBoxShown();
    }

    public void updateSwitchData(DailyLotterySwitchDataBean switchData) {
        this.switchData = switchData;
        // Must come before refreshLottery, because trackShown checks the visibility that
        // refreshLottery is about to change.
        trackShown(switchData);
        LogUtil.info("HomePageFragment", "HomePageFragment : rlDailyLotteryPanel 2 VISIBLE");
        refreshLottery(switchData);
    }

    public void setOnDailyLotteryListener(OnDailyLotteryListener onDailyLotteryListener) {
        this.dailyLotteryListener = onDailyLotteryListener;
    }

    public interface OnDailyLotteryListener {
        void onClick();
    }
}
